/*
 * Sums three schedule fields into mFVAPY_0102, copies the total to mFVA60_0505, and sets the part
 * flag when it is positive.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp5 extends calc {
 @Override
 public void docalc() {
     long total;


     setBoolean("rbFVANPYP5", true);

     total = setLong("mFVAPY_0102",
             getLong("mFVAPY_0097") +
             getLong("mFVAPY_0100") +
             getLong("mFVAPY_0101"));

     setLong("mFVA60_0505", total);
     setBoolean("PVANPYP5", total > 0);

     setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));

 }
}
