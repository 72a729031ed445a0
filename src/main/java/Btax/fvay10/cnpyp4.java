/*
 * Pro-rates two deductions by a ratio of two pairs of amounts, using one of two option flags, and
 * then writes their sum to mFVA60_0480. That field feeds ccr's credit base and its cap on
 * mFVA60_0485. When neither flag is set, every result is zero.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp4 extends calc {
 @Override
 public void docalc() {
    long deduction4;
    long deductionself;
    long totalperlines23c;
    long totalperlines24c;
    double percentage;
    double percentageself;
    long grouping1;
    long grouping2;
    long groupinga;
    long groupingb;
    long groupingc;
    long groupingd;
    long deductionperapp;
    long maxdeductionperapp;
    long maxdeductionself;

    setBoolean("rbFVANPYP4", true);
    totalperlines23c = getLong("mFVAPY_0082");
    totalperlines24c =  getLong("mFVAPY_0081");
    grouping2 = setLong("mFVAPY_0084", getLong("mFVA60_0410"));
    grouping1 = setLong("mFVAPY_0083", getLong("mFVA60_0405"));

    groupinga = getLong("mFVAPY_0086");
    groupingb = getLong("mFVAPY_0085");
    groupingc = setLong("mFVAPY_0089", getLong("mFVA60_0585"));
    groupingd = setLong("mFVAPY_0088", getLong("mFVA60_0425"));

    // rbFVA760PY is tested first, so it wins if both flags are set. The ratio is a plain fraction
    // that is divided by 100 again when applied. For example, 0082=3000 and 0084=6000 give 0.5,
    // and with 0585=10000 the cap is 10000 * 0.5 / 100 = 50, after which mFVAPY_0086 limits it.
    if (B("rbFVA760PY") == true ) {
         // A zero denominator gives a ratio of 0 rather than an infinite or NaN double.
         percentage = setDouble("fFVAPY_0091", (grouping2 == 0 ) ? 0 : totalperlines23c*1.0/grouping2);
         percentageself = setDouble("fFVAPY_0090", (grouping1 == 0 ) ? 0 : totalperlines24c*1.0/grouping1);
         maxdeductionperapp = setLong("mFVAPY_0093", groupingc * percentage / 100);
         maxdeductionself = setLong("mFVAPY_0092", groupingd * percentageself / 100);
         deductionperapp = setLong("mFVAPY_0095",
                      Math.min(groupinga, maxdeductionperapp));
         deductionself = setLong("mFVAPY_0094",
                      Math.min(groupingb, maxdeductionself));

    } else if (B("rbFVA763") == true ) {
        percentage = setDouble("fFVAPY_0091", (totalperlines23c == 0 ) ? 0 : grouping2*1.0/totalperlines23c);
        percentageself = setDouble("fFVAPY_0090", (totalperlines24c == 0 ) ? 0 : grouping1*1.0/totalperlines24c);
        maxdeductionperapp = setLong("mFVAPY_0093", groupinga * percentage / 100);
        maxdeductionself = setLong("mFVAPY_0092", groupingb * percentageself / 100);
        deductionperapp = setLong("mFVAPY_0095",
                      Math.min(groupingc, maxdeductionperapp));
        deductionself = setLong("mFVAPY_0094",
                      Math.min(groupingd, maxdeductionself));

    } else {
        setDouble("fFVAPY_0091", 0.0);
        setDouble("fFVAPY_0090", 0.0);
        setLong("mFVAPY_0093", 0);
        setLong("mFVAPY_0092", 0);
        deductionperapp =  setLong("mFVAPY_0095", 0);
        deductionself =    setLong("mFVAPY_0094", 0);

    }

    deduction4 = setLong("mFVAPY_0096", deductionperapp + deductionself);
    setLong("mFVA60_0480", deduction4);
    setBoolean("PVANPYP4", deduction4 > 0);
       setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));

 }
}
