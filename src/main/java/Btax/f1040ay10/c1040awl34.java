/*
 * Limits the entered tuition and fees amount (mFWL34_0040) by modified AGI and posts the result to
 * mF1040_0630. Modified AGI is mF1040_0600 less the exclusion, IRA and student loan amounts that
 * the other worksheets write.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl34 extends calc {
    public void docalc() {
        addTitle("Tuition and Fees Deduction Worksheet - Line 19");
        //Line 2
        long line2 = setLong("mFWL34_0010",getLong("mF1040_0600"));
        //Line 3
        long foreignIncomeExclusion = getLong("mF1040_0623");
        long IRADeduction = getLong("mF1040_0626");
        long interestDeduction = getLong("mF1040_0628");
        long line3 = setLong("mFWL34_0020",foreignIncomeExclusion + IRADeduction + interestDeduction);
        //Line 4
        long line4 = setLong("mFWL34_0030",line2 - line3);
        //Line 8
        long line7 = getLong("mFWL34_0040");
        long line8 = 0;
        // The thresholds double for joint filers. Example: single with line4 70000 is over 65000
        // but not over 80000, so the deduction is at most 2000. Above the top threshold the
        // deduction is 0, and the two radio flags keep whatever values they already had.
        if (line4 > (B("rbF1040_FS2") ? 160000 : 80000))
            setLong("mF1040_0630",0);
        else if (line4 > (B("rbF1040_FS2") ? 130000 : 65000)) {
            setBoolean("rbFWL34_0050",true);
            setBoolean("rbFWL34_0060", false);
            line8 = setLong("mF1040_0630",Math.min(line7, 2000));
        } else {
            setBoolean("rbFWL34_0050",false);
            setBoolean("rbFWL34_0060", true);
            line8 = setLong("mF1040_0630",Math.min(line7, 4000));
        }
        addMsg("1.",line2);
        addMsg("2.",line3);
        addMsg("3.",line4);
        addMsg("4. Tuition and fees deduction",line8);
    }
}
