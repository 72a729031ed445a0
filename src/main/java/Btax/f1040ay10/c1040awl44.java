/*
 * Computes tax on taxable income (mF1040_0820) in the same steps as c1040awl43, but with
 * thresholds of 67900, 45500 and 33950, and posts it to mF1040_0860. The part of line6 under the
 * line8 threshold adds no tax: line21a sums only the 15% amount and CalcTax on line7. The final
 * tax is the smaller of that sum and CalcTax on all of line1.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl44 extends calc {
    public void docalc() {
        addTitle("Qualified and Capital Gain Tax Worksheet - Line 28");
        //Line 1
        long line1 = setLong("mFWL44_0010",getLong("mF1040_0820"));
        long line2 = getLong("mF1040_0396");
        //Line 3
        long line3 = getLong("mF1040_0450");
        //Line 4
        long line4 = setLong("mFWL44_0020",line2);
        long line5 = setLong("mFWL44_0030",line3);
        long line6 = setLong("mFWL44_0040",line4 + line5);
        //Line 7
        long line7 = nsetLong("mFWL44_0070",line1 - line6);
        //Line 8
        long line8a = B("rbF1040_FS2") || B("rbF1040_FS5") ? 67900 : B("rbF1040_FS4") ? 45500 : 33950;
        long line8 = setLong("mFWL44_0080",Math.min(line1,line8a));
        //Line 9,10
        long line9, line10;
        // When line7 is at or above the threshold, there is no room in the untaxed band, so line9
        // and line10 are 0 and rbFWL44_0164 sends all of line6 to the 15% lines.
        if (line7 >= line8) {
            setBoolean("rbFWL44_0092",true);
            setBoolean("rbFWL44_0094",false);
            line9 = setLong("mFWL44_0090",0);
            line10 = setLong("mFWL44_0100",0);
            setLong("mFWL44_0130",0);
            setBoolean("rbFWL44_0162",false);
            setBoolean("rbFWL44_0164",true);

        } else {
            setBoolean("rbFWL44_0092",false);
            setBoolean("rbFWL44_0094",true);
            line9 = setLong("mFWL44_0090",line7);
            line10 = setLong("mFWL44_0100",line8 - line9);
            // When line10 equals line6, all of line6 fits under the threshold, and rbFWL44_0162
            // then zeroes the 15% lines below. The flag must be set before B reads it in the next
            // block.
            if (line6 == line10) {
                setBoolean("rbFWL44_0162",true);
                setBoolean("rbFWL44_0164",false);
            } else {
                setBoolean("rbFWL44_0162",false);
                setBoolean("rbFWL44_0164",true);
            }

        }
        //Line 16,17,18,20
        long line16, line17, line18, line20;
        if (B("rbFWL44_0162")) {
            line16 = setLong("mFWL44_0160",0);
            line17 = setLong("mFWL44_0170",0);
            line18 = setLong("mFWL44_0180",0);
            line20 = setLong("mFWL44_0220",0);
        } else {
            line16 = setLong("mFWL44_0160",Math.min(line1,line6));
            line17 = setLong("mFWL44_0170",line10);
            line18 = setLong("mFWL44_0180",line16 - line17);
            // Example: single, line1 40000, line6 10000, line7 30000, threshold 33950. Then line10
            // is 3950 and adds no tax, line18 = 10000 − 3950 = 6050, and setLong receives 907.5 as
            // a double.
            line20 = setLong("mFWL44_0220",.15 * line18);
        }
        //Line 14
        int status = 1;
        if (B("rbF1040_FS1")) status = 1;
        else if (B("rbF1040_FS2")) status = 2;
        else if (B("rbF1040_FS3")) status = 3;
        else if (B("rbF1040_FS4")) status = 4;
        else if (B("rbF1040_FS5")) status = 5;
        long line14 = setLong("mFWL44_0260",c1040a.CalcTax(line7,status));
        //Line 21
        long line21a = line20 + line14;
        long line21b = setLong("mFWL44_0280",c1040a.CalcTax(line1,status));
        // Taking the min keeps the total no higher than regular tax on all of line1.
        long line21 = setLong("mFWl41_0270",Math.min(line21a,line21b));
        //Line 22
        long line22 = setLong("mFWL44_0290",line21);
        addMsg("17. Tax on all taxable income",line22);
        setLong("mF1040_0860",line22);
    }
}
