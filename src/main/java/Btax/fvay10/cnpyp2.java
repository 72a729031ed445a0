/*
 * Totals three interest fields and three dividend fields, stores the two totals on the schedule,
 * and copies them to mFVA60_0390 and mFVA60_0385.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp2 extends calc {
 @Override
 public void docalc() {
    long interesttotal;
    long dividendstotal;

    setBoolean("rbFVANPYP2", true);
    interesttotal = setLong("mFVAPY_0154",
      getLongTotal("mFVAPY_", "0146,0149,0152"));
    dividendstotal = setLong("mFVAPY_0153",
      getLongTotal("mFVAPY_", "0145,0148,0151"));
    setBoolean("PVANPYP2", (interesttotal>0) || (dividendstotal>0));

    setLong("mFVA60_0390", interesttotal);
    setLong("mFVA60_0385", dividendstotal);
    setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));

 }
}
