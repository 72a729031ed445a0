/*
 * Computes the exemption deduction: 3650 times the count in mF1040_0355, reduced once AGI
 * (mF1040_0770) passes a threshold set by filing status, with the result posted to mF1040_0810.
 * Between the threshold and the cap, the reduction is 2% for each started divisor step of excess,
 * and only one third of that reduction is taken. Past the cap, a flat 2433 per exemption is used.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl42 extends calc {
    /**
     * Thresholds m_ex_1 through m_ex_5 match rbF1040_FS1 through FS5, except that FS5 uses m_ex_2
     * below.
     */
    public static long m_ex_1 = 166800; //Adjusted gross income threshold, single
    public static long m_ex_2 = 250200;
    public static long m_ex_3 = 125100;
    public static long m_ex_4 = 208500;
    public static long m_ex_5 = 250200;
    /**
     * Per-exemption amount, used in full when AGI is at or under the threshold and as line2 when
     * AGI is above it.
     */
    public static long m_ex = 3650;

    public void docalc() {
        addTitle("Deduction for Exemptions Worksheet - Line 42");
        // AGIT and divisor stay 0 when no filing-status flag is set.
        long AGIT = 0;
        long divisor = 0;
        if (B("rbF1040_FS1")) {
            AGIT = m_ex_1;
            divisor = 2500;
        } else if (B("rbF1040_FS2") || B("rbF1040_FS5")) {
            AGIT = m_ex_2;
            divisor = 2500;
        } else if (B("rbF1040_FS3")) {
            AGIT = m_ex_3;
            // Married filing separately uses half the usual divisor, in line with its halved cap
            // of 61250.
            divisor = 1250;
        } else if (B("rbF1040_FS4")) {
            AGIT = m_ex_4;
            divisor = 2500;
        }
        long line3 = getLong("mF1040_0770"); //Adjusted gross income
        long line2, line4, line5, line6, line8, line10, line9;
        float line7;
        if (line3 > AGIT) {
            setBoolean("rbFWL42_0010", false);
            setBoolean("rbFWL42_0012", true);
            line2 = setLong("mFWL42_0020", m_ex * getLong("mF1040_0355"));
            line3 = setLong("mFWL42_0030", line3);
            line4 = setLong("mFWL42_0040", AGIT);
            line5 = setLong("mFWL42_0050", line3 - line4);
            // Past the cap the amount is fixed at 2433 per exemption, and lines 7 to 9 are zero.
            if (line5 > (B("rbF1040_FS3") ? 61250: 122500)) {
                setBoolean("rbFWL42_0052",true);
                setBoolean("rbFWL42_0054",false);
                line6 = setLong("mFWL42_0060",2433 * getLong("mF1040_0355"));
                line7 = setFloat("fFWL42_0070",0);
                line8 = setLong("mFWL42_0080",0);
                line9 = nsetLong("mFWL42_0085",0);
                line10 = setLong("mFWL42_0090",2433 * getLong("mF1040_0355"));
            } else {
                setBoolean("rbFWL42_0052",false);
                setBoolean("rbFWL42_0054",true);
                // Steps are rounded up: an excess of 10001 with divisor 2500 gives 4.0004, which
                // becomes 5 steps. Example: single, AGI 176800, excess 10000, 4 steps, line7 0.08;
                // two exemptions make line2 7300, line8 584, line9 about 194.67, and line10 is
                // 7300 minus line9.
                line6 = setLong("mFWL42_0060",(long)Math.ceil(line5 / (double)divisor));
                line7 = setFloat("fFWL42_0070", (float) (.02 * line6));
                line8 = setLong("mFWL42_0080",line2 * line7);
                line9 = setLong("mFWL42_0085",line8 / 3.0);
                line10 = nsetLong("mFWL42_0090",line2 - line9);
            }
            setLong("mF1040_0810",line10);
        } else {
            // At or under the threshold the reduction lines are zeroed and the full amount is
            // posted; line3 is shown as 0 here, while line4 still shows the threshold.
            line2 = setLong("mFWL42_0020", 0);
            line3 = setLong("mFWL42_0030", 0);
            line4 = setLong("mFWL42_0040", AGIT);
            line5 = setLong("mFWL42_0050", 0);
            line6 = setLong("mFWL42_0060", 0);
            line7 = setFloat("fFWL42_0070", 0);
            line8 = setLong("mFWL42_0080", 0);
            line9 = nsetLong("mFWL42_0085", 0);
            setBoolean("rbFWL42_0010",true);
            setBoolean("rbFWL42_0012",false);
            line10 = setLong("mFWL42_0090", m_ex * getLong("mF1040_0355"));
            setLong("mF1040_0810",line10);
        }
        addMsg("2.",line2);
        addMsg("3.",line3);
        addMsg("4.",line4);
        addMsg("5.",line5);
        addMsg("6.",line6);
        addMsg("7.",line7);
        addMsg("8.",line8);
        addMsg("9.",line9);
        addMsg("10. Deduction for exemptions",line10);
    }
}
