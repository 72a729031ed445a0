/*
 * Works out dividend and interest amounts as percentages of their bases. One of four option flags
 * then decides how the two amounts are routed into two mFVA60 fields.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp1 extends calc {
 @Override
 public void docalc() {
     long interest;
     long dividends;


     setBoolean("rbFVANPYP1", true);

     // The percentage field holds a whole-number percent. A base of 2000 at 25 gives 2000 * 25 /
     // 100 = 500.
     dividends = setLong("mFVAPY_0057",
             getLong("mFVAPY_0053") *
             getDouble("fFVAPY_0055")/100);
     interest = setLong("mFVAPY_0056",
             getLong("mFVAPY_0052") *
             getDouble("fFVAPY_0054")/100);
     setBoolean("PVANPYP1", (dividends>0) || (interest>0));

     // C1 or C3 sends only the interest. C2 sends the sum of both to F25L5. C4 splits the two
     // amounts. When no flag is set, both target fields keep their earlier values.
     if ((B("rbFVA60_0305F3C1") == true) || (B("rbFVA60_0305F3C3") == true)) {
        setLong("mFVA60_0315F30L5", 0);
        setLong("mFVA60_0315F25L5", interest);

    } else if (B("rbFVA60_0305F3C2") == true) {
        setLong("mFVA60_0315F30L5", 0);
        setLong("mFVA60_0315F25L5", dividends + interest);

    } else if (B("rbFVA60_0305F3C4") == true) {
        setLong("mFVA60_0315F30L5", dividends);
        setLong("mFVA60_0315F25L5", interest );

    }


     // PVAPY is rebuilt from all six part flags, so whichever part runs last refreshes it.
     setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));

 }
 }
