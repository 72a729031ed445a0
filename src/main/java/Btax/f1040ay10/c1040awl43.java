/*
 * Computes tax on taxable income (mF1040_0820) by the method in the worksheet title and posts it
 * to mF1040_0860. line6, the sum of mF1040_0396 and mF1040_0450, is split into a part taxed at 5%
 * up to the line8 threshold and a part taxed at 15% beyond it. The remainder, line7, is taxed by
 * c1040a.CalcTax, and the final tax is the smaller of that total and CalcTax on all of line1.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl43 extends calc {
    public void docalc() {
        addTitle("Qualified and Capital Gain Tax Worksheet - Line 28");
        //Line 1
        long line1 = setLong("mFWL43_0010",getLong("mF1040_0820"));
        long line2 = getLong("mF1040_0396");
        //Line 3
        long line3 = getLong("mF1040_0450");
        //Line 4
        long line4 = setLong("mFWL43_0020",line2);
        long line5 = setLong("mFWL43_0030",line3);
        long line6 = setLong("mFWL43_0040",line4 + line5);
        //Line 7
        long line7 = nsetLong("mFWL43_0070",line1 - line6);
        //Line 8
        long line8a = B("rbF1040_FS2") || B("rbF1040_FS5") ? 58100 : B("rbF1040_FS4") ? 38900 : 29050;
        long line8 = setLong("mFWL43_0080",Math.min(line1,line8a));
        //Line 9,10,13
        long line9, line10, line13;
        // When line7 already reaches the threshold, nothing falls in the 5% band, and rbFWL43_0164
        // sends all of line6 to the 15% lines.
        if (line7 >= line8) {
            setBoolean("rbFWL43_0092",true);
            setBoolean("rbFWL43_0094",false);
            line9 = setLong("mFWL43_0090",0);
            line10 = setLong("mFWL43_0100",0);
            line13 = setLong("mFWL43_0130",0);
            setBoolean("rbFWL43_0162",false);
            setBoolean("rbFWL43_0164",true);

        } else {
            setBoolean("rbFWL43_0092",false);
            setBoolean("rbFWL43_0094",true);
            line9 = setLong("mFWL43_0090",line7);
            line10 = setLong("mFWL43_0100",line8 - line9);
            line13 = setLong("mFWL43_0130",.05 * line10);
            // When line10 equals line6, the whole of line6 fits in the 5% band, and rbFWL43_0162
            // makes the block below zero the 15% lines. These flags must be set before that B
            // check reads them.
            if (line6 == line10) {
                setBoolean("rbFWL43_0162",true);
                setBoolean("rbFWL43_0164",false);
            } else {
                setBoolean("rbFWL43_0162",false);
                setBoolean("rbFWL43_0164",true);
            }

        }
        //Line 16,17,18,20
        long line16, line17, line18, line20;
        if (B("rbFWL43_0162")) {
            line16 = setLong("mFWL43_0160",0);
            line17 = setLong("mFWL43_0170",0);
            line18 = setLong("mFWL43_0180",0);
            line20 = setLong("mFWL43_0220",0);
        } else {
            line16 = setLong("mFWL43_0160",Math.min(line1,line6));
            line17 = setLong("mFWL43_0170",line10);
            line18 = setLong("mFWL43_0180",line16 - line17);
            // Example: single, line1 30000, line6 5000, line7 25000, threshold 29050. Then line10
            // is 4050, taxed at 5% as 202.5, and line18 is 950, taxed at 15% as 142.5.
            line20 = setLong("mFWL43_0220",.15 * line18);
        }
        //Line 14
        int status = 1;
        // status defaults to 1 when no filing-status flag is set.
        if (B("rbF1040_FS1")) status = 1;
        else if (B("rbF1040_FS2")) status = 2;
        else if (B("rbF1040_FS3")) status = 3;
        else if (B("rbF1040_FS4")) status = 4;
        else if (B("rbF1040_FS5")) status = 5;
        long line14 = setLong("mFWL43_0260",c1040a.CalcTax(line7,status));
        //Line 21
        long line21a = line13 + line20 + line14;
        long line21b = setLong("mFWL43_0280",c1040a.CalcTax(line1,status));
        long line21 = setLong("mFWl41_0270",Math.min(line21a,line21b));
        //Line 22
        long line22 = setLong("mFWL43_0290",line21);
        addMsg("17. Tax on all taxable income",line22);
        setLong("mF1040_0860",line22);
    }
}
