/*
 * Computes the standard deduction as a base chosen by filing status, possibly capped by an amount
 * built from mF1040_EI, plus an added amount per count in mF1040_0783. The total is posted to
 * mF1040_0789.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl40 extends calc {
    /**
     * Base amounts for filing statuses rbF1040_FS1 through FS5, in that order; because they are
     * public static, other code can read or change them.
     */
    public static long m_sd_1 =5700;
    public static long m_sd_2 =11400;
    public static long m_sd_3 =5700;
    public static long m_sd_4 =8400;
    public static long m_sd_5 =11400;
    public static long m_sd_s =1100;
    public static long m_sd_m = 1400;

    public void docalc() {
        addTitle("Form 1040A Worksheet Line 24");
        // 4850 is kept only when no filing-status flag is set.
        long line2 = 4850; //Default amount
        if (B("rbF1040_FS1")) line2 = m_sd_1;
        else if (B("rbF1040_FS2")) line2 = m_sd_2;
        else if (B("rbF1040_FS3")) line2 = m_sd_3;
        else if (B("rbF1040_FS4")) line2 = m_sd_4;
        else if (B("rbF1040_FS5")) line2 = m_sd_5;
        line2 = setLong("mFWL40_0040",line2);
        //Line 3
        long line3;
        long line4;
        // The full base applies when rbF1040_0160 is set and, on a joint return, rbF1040_0163 is
        // set as well; in every other case the base is capped.
        if (B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163"))) {
            setBoolean("rbFWL40_0008", false);
            setBoolean("rbFWL40_0004", true);
            line3 = setLong("mFWL40_0010",0);
            line4 = setLong("mFWL40_0050",line2);
        }
        else {
            setBoolean("rbFWL40_0008", true);
            setBoolean("rbFWL40_0004",false);
            // The cap is mF1040_EI + 300 with a floor of 950. At 650 both forms give 950, so the
            // cap has no jump at that point. Example: 2000 gives a cap of 2300.
            if(getLong("mF1040_EI") > 650) line3 = setLong("mFWL40_0010",getLong("mF1040_EI") + 300);
            else line3 = setLong("mFWL40_0010",950);
            line4 = setLong("mFWL40_0050",Math.min(line2,line3));
        }
        //Line 5
        long line5a = getLong("mF1040_0783");
        // The added amount is 1400 per count for FS1 or FS4 and 1100 otherwise; two counts for a
        // single filer add 2800.
        long line5b = (B("rbF1040_FS1") || B("rbF1040_FS4")) ? m_sd_m : m_sd_s;
        long line5 = setLong("mFWL40_0052",line5a * line5b);
        //Line 6
        long line6 = setLong("mFWL40_0060",line4 + line5);
        setLong("mF1040_0789",line6);
        addMsg("1.",line2);
        addMsg("3.",line3);
        addMsg("4.",line4);
        addMsg("5.",line5);
        addMsg("6. Standard Deduction",line6);
    }
}
