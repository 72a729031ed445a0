/*
 * Marks the W-2G form present when row 0's 0020 field is non-blank, titles it, and calls setAcctNo
 * for fields 0020 to 0090.
 */
package Btax.fw2gy10;

import Btax.base.calc;

public class cform_w2g extends calc {
   public void docalc () {
     setBoolean("PW2G", !getString("rFW2G_0020_0" ).trim().equalsIgnoreCase(""));
     addTitle("Form W-2G, Certain Gambling Winnings");
     setBoolean("rbFW2G", true);
     setAcctNo("FW2G", "0020", "0090");
   }
}
