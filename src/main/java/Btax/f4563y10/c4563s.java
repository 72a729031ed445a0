/*
 * Spouse counterpart of the Form 4563 calculation. It builds the same eight-amount total into
 * mF4563S_0460, takes the name and number from Form 1040 fields 0070 and 0030, and sets P4563S
 * when the total is nonzero.
 */
package Btax.f4563y10;

import Btax.base.calc;

public class c4563s extends calc
{ 
  public c4563s() {}
  
  public void docalc() {
    addTitle("Form 4563 - Spouse Exclusion of Income for Bona Fide Residents of American Samoa");
    setBoolean("rbF4563S", true);
    setString("sF4563S_0010", getString("sF1040_0070"));
    setString("ssnF4563S_0020", getString("ssnF1040_0030"));
    long total = setLong("mF4563S_0460", getLong("mF4563S_0370") + getLong("mF4563S_0380") + getLong("mF4563S_0390") + getLong("mF4563S_0400") + getLong("mF4563S_0410") + getLong("mF4563S_0420") + getLong("mF4563S_0430") + getLong("mF4563S_0450"));
    setBoolean("P4563S", total != 0L);
    addMsg("15.", total);
  }
}
