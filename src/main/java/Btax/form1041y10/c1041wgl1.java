package Btax.form1041y10;

import Btax.base.calc;
import Btax.f1041y10.c1041;

public class c1041wgl1 extends calc {
    public void docalc() {
        addTitle("Form 1041 - Qualified Dividends Tax Worksheet - Schedule G, line 1a");

        // Labels follow the worksheet lines; there is no line 9, so no c9.
        long c1,c2,c3,c4,c5,c6,c7,c8,c10,c11,c12,c13,c14,c15,c16,c17;
        long retval;

        c1 = setLong("mFWGL1_0010", getLong("mF1041_0580"));
        c2 = setLong("mFWGL1_0020", getLong("mF1041_0325"));
        c3 = setLong("mFWGL1_0030", getLong("mF4952_0090"));
        c4 = nsetLong("mFWGL1_0040", c2-c3);
        c5 = nsetLong("mFWGL1_0050", c1-c4);
        c6 = setLong("mFWGL1_0060", Math.min(c1, 2300));
        // rbFWGL1_0072/0074 and rbFWGL1_0102/0104 are each set as opposite pairs, exactly one true
        // per pair on every path.
        if(c5>=c6) {
            setBoolean("rbFWGL1_0072", true);
            setBoolean("rbFWGL1_0074", false);
            c7 = setLong("mFWGL1_0070", 0);
            c8 = setLong("mFWGL1_0080", 0);
            setBoolean("rbFWGL1_0102", false);
            setBoolean("rbFWGL1_0104", true);
            // Example: c1=5000, c2-c3=1000 gives c4=1000, c5=4000, c6=2300; c5>=c6, so c10=1000,
            // c12=1000, c13=150.
            c10 = setLong("mFWGL1_0100", Math.min(c1, c4));
            // c8 is zero in this branch, so c12 equals c10.
            c11 = setLong("mFWGL1_0110", c8);
            c12 = setLong("mFWGL1_0120", c10-c11);
            c13=setLong("mFWGL1_0130",c12*0.15);
        }else{
            setBoolean("rbFWGL1_0072", false);
            setBoolean("rbFWGL1_0074", true);
            c7 = setLong("mFWGL1_0070", c5);
            c8 = setLong("mFWGL1_0080", c6-c7);
            // When c4 equals c8, lines 10 to 13 are all zeroed.
            if(c4==c8) {
                setBoolean("rbFWGL1_0102", true);
                setBoolean("rbFWGL1_0104", false);
                c10 = setLong("mFWGL1_0100", 0);
                c11 = setLong("mFWGL1_0110", 0);
                c12 = setLong("mFWGL1_0120", 0);
                c13 = setLong("mFWGL1_0130", 0);
            }
            else{
                setBoolean("rbFWGL1_0102", false);
                setBoolean("rbFWGL1_0104", true);
                c10 = setLong("mFWGL1_0100", Math.min(c1, c4));
                c11 = setLong("mFWGL1_0110",c8);
                c12 = setLong("mFWGL1_0120", c10-c11);
                c13 = setLong("mFWGL1_0130", c12*0.15);
            }
        }
        c14=setLong("mFWGL1_0140",c1041.CalcTax(c5));
        c15=setLong("mFWGL1_0150",c13+c14);
        c16=setLong("mFWGL1_0160",c1041.CalcTax(c1));
        // Never more than the plain tax on all of c1.
        retval = setLong("mFWGL1_0170",Math.min(c15,c16));

        addMsg("1.",c1);
        addMsg("2.",c2);
        addMsg("3.",c3);
        addMsg("4.",c4);
        addMsg("5.",c5);
        addMsg("6.",c6);
        addMsg("7.",c7);
        addMsg("8.",c8);
        addMsg("10.",c10);
        addMsg("11.",c11);
        addMsg("12.",c12);
        addMsg("13.",c13);
        addMsg("14.",c14);
        addMsg("15.",c15);
        addMsg("16.",c16);
        addMsg("Tax an all taxable income 17.",retval);
    }
}
