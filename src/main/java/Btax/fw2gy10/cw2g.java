/*
 * Flags the W-2G form present and fills a NameControl value for each entered row.
 */
package Btax.fw2gy10;

import Btax.base.calc;

public class cw2g extends calc {
   public void docalc () {
     setBoolean("PW2G", !getString("rFW2G_0020_0" ).trim().equalsIgnoreCase(""));
     addTitle("Form W-2G, Certain Gambling Winnings");
     setBoolean("rbFW2G", true);
     int i = 0;
     // Rows must be contiguous: the scan stops at the first empty 0020 field, so rows after a gap
     // are skipped.
     while (!isEmpty("rFW2G_0020_" + i)) {
        setString("sFW2G_0005_" + i, NameControl("rFW2G_0020_" + i));
        i++;
     }
   }
}
