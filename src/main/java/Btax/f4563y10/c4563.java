/*
 * Fills Form 4563 for the filer. It copies the name and ID number from the return's company
 * fields, sums eight exclusion amounts into mF4563_0460, and sets P4563 when that total is
 * nonzero.
 */
package Btax.f4563y10;

import Btax.base.calc;

public class c4563 extends calc
{ 
  public c4563() {}
  
  public void docalc() {
    addTitle("Form 4563 - Exclusion of Income for Bona Fide Residents of American Samoa");
    setBoolean("rbF4563", true);
    setString("sF4563_0010", getString("rCONAME"));
    setString("ssnF4563_0020", getString("einCOID"));
    // The sum jumps from 0430 to 0450, so mF4563_0440 is not an addend.
    long total = setLong("mF4563_0460", getLong("mF4563_0370") + getLong("mF4563_0380") + getLong("mF4563_0390") + getLong("mF4563_0400") + getLong("mF4563_0410") + getLong("mF4563_0420") + getLong("mF4563_0430") + getLong("mF4563_0450"));
    setBoolean("P4563", total != 0L);
    addMsg("15.", total);
  }
}
