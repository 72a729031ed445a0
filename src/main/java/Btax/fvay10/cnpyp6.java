/*
 * Builds a running total in three stages, storing each stage (0119, 0131, 0133), and copies the
 * final value to mFVA60_0515. The part flag is set when that value is positive.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp6 extends calc {
 @Override
 public void docalc() {
     long total;

     setBoolean("rbFVANPYP6", true);

     total = setLong("mFVAPY_0119",
            getLongTotal("mFVAPY_", "0104,0106"));
     total = setLong("mFVAPY_0131",
             total + getLongTotal("mFVAPY_", "0121,0123,0126,0128,0130"));
     total = setLong("mFVAPY_0133", total + getLong("mFVAPY_0132"));
     setLong("mFVA60_0515", total);
     setBoolean("PVANPYP6", total > 0);

     setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));

 }
}
