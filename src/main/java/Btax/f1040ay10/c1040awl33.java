/*
 * Computes the student loan interest deduction: the entered interest, capped at 2500, is cut by
 * the share of modified AGI above 60000 (120000 when joint), and the remainder goes to
 * mF1040_0628. Modified AGI subtracts mF1040_0626, written by the IRA worksheet, and c1040awl34
 * reads mF1040_0628, so this calculation runs between those two.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl33 extends calc{
    public void docalc() {
        addTitle("Form 1040A Worksheet Lines 18");
        //Line 1
        long line1 = Math.min(getLong("mFWL33_0010"),2500);
        //Line 2
        long line2 = setLong("mFWL33_0020",getLong("mF1040_0600"));
        //Line 3
        long line3a = getLong("mF1040_0623");
        long line3b = getLong("mF1040_0626");
        long line3c = getLong("mF1040_0632");
        long line3 = setLong("mFWL33_0030",line3a + line3b + line3c);
        //Line 4
        long line4 = setLong("mFWL33_0040",line2 - line3);
        //Line 5
        long line5 = 60000;
        if (B("rbF1040_FS2")) line5 = 120000; //MFJ
        line5 = setLong("mFWL33_0050",line5);
        //Line 6
        long line6;
        //Line 7
        float line7;
        //Line 8
        long line8;
        if (line4 > line5) {
            setBoolean("rbFWL33_0064",true);
            setBoolean("rbFWL33_0062",false);
            line6 = setLong("mFWL33_0060",line4 - line5);
            int line6div = 15000;
            if (B("rbF1040_FS2")) line6div = 30000;
            // The reduction fraction is the excess over a 15000 span (30000 when joint), capped at
            // 1 so that line8 never exceeds line1. Example: single, line4 70000 gives line6 10000
            // and line7 ≈ 0.667, so line8 receives 2500 × 0.667 ≈ 1667 as a float.
            line7 = (float)line6 / line6div;
            if (line7 > 1) line7 = 1;
            setFloat("fFWL33_0070",line7);
            line8 = setLong("mFWL33_0080",line1 * line7);
        } else {
            setBoolean("rbFWL33_0064",false);
            setBoolean("rbFWL33_0062",true);
            line6 = setLong("mFWL33_0060",0);
            line7 = setFloat("fFWL33_0070",0);
            line8 = setLong("mFWL33_0080",0);
        }
        //Line 9
        long line9 = nsetLong("mFWL33_0090",line1 - line8);
        setLong("mF1040_0628",line9);
        addMsg("1.",line1);
        addMsg("2.",line2);
        addMsg("3.",line3);
        addMsg("4.",line4);
        addMsg("5.",line5);
        addMsg("6.",line6);
        addMsg("7.",line7);
        addMsg("8.",line8);
        addMsg("9. Student Loan Interest Deductions $",line9);
    }
}
