/*
 * Fills the Form 8586 credit lines: 0130 totals 0110 and 0120, and 0150 is 0130 less 0140 only in
 * the B("rbF1041") case. P8586 is set when 0130 or 0140 is positive.
 */
package Btax.f8586y10;

import Btax.base.calc;

public class cform_8586 extends calc
{
public void docalc()
{
    addTitle("Form 8586 - Low-Income Housing Credit");

    setBoolean("rbF8586", true);

    if (B("P8609")) {
        setLong("mF8586_0020", 1);
        setLong("mF8586_0110", getLong("mF8609A_0210"));
    }

    long fAmt = nErrGetLong("mF8586_0110");
    long tfAmt= nErrGetLong("mF8586_0120");
    long gAmt = setLong("mF8586_0130",(fAmt + tfAmt));
    long hAmt = 0;

    if (B("rbF1041")) {
        hAmt = getLong("mF8586_0140");
        setLong("mF8586_0150", gAmt - hAmt);
    } else {
        // Outside that case 0140 is forced to 0, so only gAmt can set P8586.
        hAmt = setLong("mF8586_0140", 0);
        setLong("mF8586_0150", 0);
    }

  addMsg("4.", tfAmt);
  addMsg("5. Total current year credit", gAmt);

  pFlag("P8586", (hAmt > 0 || gAmt > 0));
   
}

}
