/*
 * Fills Form 505NR for a nonresident. It copies names and SSNs, computes tax on the full income in
 * mFMDNR_0090 with c502.CalcTax, and works out an adjusted income. A standard deduction is bounded
 * by filing group. The ratio of adjusted income to mFMD05_0525, rounded to four digits, prorates
 * the deduction and the other subtractions. A second ratio, of the reduced income to the full
 * income, apportions the tax.
 */
package Btax.maryland;

import Btax.base.calc;
import Btax.fmdy10.c502;

public class c505nr extends calc { // Non-Resident Form 505
    public void docalc() {
        double mulPC;
        long mIncome, mTax, mTaxable, mAI, mDeduct, mMinAI;
        String sA, sB;
        addTitle("Form 505NR Maryland");
        setBoolean("rbFMD505NR", true);  // Create 505NR
        setString("sFMDNR_0010L15", getString("rF1040_9000"));
        setString("sFMDNR_0020L1", getString("sF1040_9010"));
        setString("sFMDNR_0030L20", getString("rF1040_9020"));
        setString("ssnFMDNR_0040L9", getString("ssnF1040_0010"));
        setString("sFMDNR_0050L15", getString("sF1040_9040"));
        setString("sFMDNR_0060L1", getString("sF1040_9050"));
        setString("sFMDNR_0070L20", getString("sF1040_9060"));
        setString("ssnFMDNR_0080L9", getString("ssnF1040_0030"));
        mIncome = setLong("mFMDNR_0090", getLong("mFMD05_0760"));
        // The second CalcTax argument is true when any of the FS2, FS4 or FS5 filing boxes is set.
        mTax = setLong("mFMDNR_0100", c502.CalcTax(mIncome, B("rbF1040_FS2") || B("rbF1040_FS4") || B("rbF1040_FS5")));
        mTaxable = setLong("mFMDNR_0110", getLong("mFMD05_0525"));

        mAI = setLong("mFMDNR_0160", setLong("mFMDNR_0120", getLong("mFMD05_0695")) - setLong("mFMDNR_0150", setLong("mFMDNR_0130", getLong("mFMD05_0700")) + setLong("mFMDNR_0140", getLong("mFMD05_0705")) +
                nsetLong("mFMDNR_0145", (getLong("mFMD05_0675") - getLong("mFMD05_0700")))));
        if (!B("rbFSCHA")) {
            if (!B("rbFMD05_0370C1") && !B("rbFMD05_0370C3") && !B("rbFMD05_0370C6")) {
                // Takes 15% of adjusted income, held between 3000 and 4000, or between 1500 and
                // 2000 in the other branch. 22000 gives 3300, and 20000 and 26667 are the points
                // where 15% meets those bounds.
                mDeduct = (long) (mAI < 20000 ? 3000 : (mAI >= 26667 ? 4000 : 0.15 * mAI));
            } else {
                mDeduct = (long) (mAI < 10000 ? 1500 : (mAI >= 13333 ? 2000 : 0.15 * mAI));
            }
        } else
            mDeduct = 0;
        mMinAI = setLong("mFMDNR_0170", mDeduct);

        // A zero mTaxable or a negative income gives 0, and income above mTaxable gives 1, which
        // keeps the ratio within 0 to 1.
        if (mTaxable == 0)
            mulPC = 0;
        else if (mAI < 0)
            mulPC = 0;
        else if (mAI > mTaxable)
            mulPC = 1;
        else
            mulPC = mAI * 1.0 / mTaxable;
          sA = "";
          // Rounds to four decimals through text: 0.05 gives 500, padded to 0000500, and its last
          // four digits make .0500. Anything that rounds to 10000 is shown as 1.000.
          if (mulPC * 10000 + 0.5 >= 10000) sA="1.000";
          else {
            sB=("0000" + (long) (mulPC * 10000 + 0.5));
            sA=("." + sB.substring(sB.length() - 4));
          }

        setString("sFMDNR_0180", sA);
        try {
            // Parsing the text back makes the prorations below use the rounded ratio; if parsing
            // fails, the unrounded value stays.
            mulPC = Double.valueOf(sA).doubleValue();
        } catch (Exception e) {
        }
        // Each subtraction is prorated by the ratio first: with a ratio of .5 and a deduction of
        // 3000, 0190 gets 1500.
        mAI = setLong("mFMDNR_0230", nsetLong("mFMDNR_0210", mAI - setLong("mFMDNR_0190", mMinAI * mulPC) - setLong("mFMDNR_0200", getLong("mFMD05_0735") * mulPC))
                - setLong("mFMDNR_0220", getLong("mFMD05_0750") * mulPC));

        mTax = setLong("mFMDNR_0240", mTax);

        if (mAI < 0)
            mulPC = 0;
        else if (mAI > mIncome)
            mulPC = 1;
        else
            mulPC = mAI * 1.0 / mIncome;
          sA = "";
          if (mulPC * 10000 + 0.5 >= 10000) sA="1.000";
          else {
            sB=("0000" + (long) (mulPC * 10000 + 0.5));
            sA=("." + sB.substring(sB.length() - 4));
          }

        setString("sFMDNR_0250", sA);
        // The tax share uses the second ratio as a double, not the four-digit text stored in 0250.
        nsetLong("mFMDNR_0260", mTax * mulPC);
        nsetLong("mFMDNR_0270", mAI * .0125);
        setBoolean("PMDNR", true);
    } // docalc
}
