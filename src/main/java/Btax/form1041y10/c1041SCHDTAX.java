package Btax.form1041y10;

import Btax.base.calc;
import Btax.f1041y10.c1041;

public class c1041SCHDTAX extends calc {
   public void docalc() {
    long c1,c2,c3,c4,c5,c6,c7,c8,c9;
    long c10,c11,c12,c13,c14,c15,c16,c17,c18,c19;
    long c21,c22,c23,c24,c25,c26,c27,c28,c29,c30,c31,c32,c33,c34,c35,c36;
    long retVal;
    
    addTitle("Form 1041 - Schedule D Tax Worksheet");
    
    c1 = setLong("mFDTAX_0010", getLong("mF1041_0580"));
    c2 = setLong("mFDTAX_0020", getLong("mF1041_0325"));
    c3 = setLong("mFDTAX_0030", getLong("mF4952_0090"));
    c4 = setLong("mFDTAX_0040", getLong("mF4952_0070"));
    c5 = nsetLong("mFDTAX_0050",c3-c4);
    c6 = nsetLong("mFDTAX_0060",c2-c5);
    c7 = setLong("mFDTAX_0070",Math.min(getLong("mFSCHD_1672"),getLong("mFSCHD_1720")));
    c8 = setLong("mFDTAX_0080",Math.min(c3,c4));
    c9 = nsetLong("mFDTAX_0090",c7-c8);
    c10 = setLong("mFDTAX_0100",c6+c9);
    c11 = setLong("mFDTAX_0110",getLong("mFSCHD_1678")+getLong("mFSCHD_1682"));
    c12 = setLong("mFDTAX_0120",Math.min(c9,c11));
    c13 = setLong("mFDTAX_0130",c10-c12);
    c14 = nsetLong("mFDTAX_0140",c1-c13);
    // Capped at 2300, so c1==c15 below holds exactly when c1 <= 2300: c1=1500 gives c15=1500,
    // c1=10000 gives c15=2300.
    c15 = setLong("mFDTAX_0150",Math.min(c1,2300L));
    c16 = setLong("mFDTAX_0160",Math.min(c14,c15));
    c17 = nsetLong("mFDTAX_0170",c1-c10);
    c18 = setLong("mFDTAX_0180",Math.max(c16,c17));
	// When c15 and c16 are equal, line 19 is zero, the same as c15-c16.
	if (c15==c16) {
	    c19 = setLong("mFDTAX_0190",0);
    } else {
        c19 = nsetLong("mFDTAX_0190", c15 - c16);
    }
    // Every branch must assign each of c21 to c32: addMsg below reads them all, and Java rejects a
    // path that leaves one unset.
    if (c1==c15) {
        c21 = setLong("mFDTAX_0290",0);
        c22 = setLong("mFDTAX_0300",0);
        c23 = nsetLong("mFDTAX_0310",0);
        c24 = setLong("mFDTAX_0360",0);
        c25 = setLong("mFDTAX_0390",0);
        c26 = setLong("mFDTAX_0400",0);
        c27 = setLong("mFDTAX_0410",0);
        c28 = setLong("mFDTAX_0420",0);
        c29 = setLong("mFDTAX_0430",0);
        c30 = setLong("mFDTAX_0440",0);
        c31 = setLong("mFDTAX_0450",0);
        c32 = setLong("mFDTAX_0460",0);
    }
    else {
        c21=setLong("mFDTAX_0290",Math.min(c1,c13));
        c22=setLong("mFDTAX_0300",c19);
        c23=nsetLong("mFDTAX_0310",c21-c22);
        c24=setLong("mFDTAX_0360",c23*.15);
        // With mFSCHD_1678 at zero, lines 25 to 30 are zeroed and c29 adds nothing to c31.
        if (getLong("mFSCHD_1678")==0) {
            c25 = setLong("mFDTAX_0390",0);
            c26 = setLong("mFDTAX_0400",0);
            c27 = setLong("mFDTAX_0410",0);
            c28 = setLong("mFDTAX_0420",0);
            c29 =setLong("mFDTAX_0430",0);
            c30 = setLong("mFDTAX_0440",0);
        } else {
            c25 = setLong("mFDTAX_0390",Math.min(c9,getLong("mFSCHD_1678")));
            c26 = setLong("mFDTAX_0400",c10+c18);
            c27 = setLong("mFDTAX_0410",c1);
            c28 = nsetLong("mFDTAX_0420",c26-c27);
            c29 = nsetLong("mFDTAX_0430",c25-c28);
            c30 = setLong("mFDTAX_0440",c29*.25);
        }
        c31 = setLong("mFDTAX_0450",c18+c19+c23+c29);
        c32 = setLong("mFDTAX_0460", c1-c31);
    }
    // In the c1==c15 branch c32 is zero, so this line is zero too.
    c33 = setLong("mFDTAX_0470",c32*.28);
    c34 = setLong("mFDTAX_0480",c1041.CalcTax(c18));
    c35 = setLong("mFDTAX_0490", c24+c30+c33+c34);
    c36 = nsetLong("mFDTAX_0500",c1041.CalcTax(c1));
    // Taking the minimum keeps the result no higher than the plain tax on all of line 1.
    retVal = setLong("mFDTAX_0510",Math.min(c35,c36));

        // Labels follow the worksheet lines; there is no line 20, so no c20.
        addMsg("1.",c1);
        addMsg("2.",c2);
        addMsg("3.",c3);
        addMsg("4.",c4);
        addMsg("5.",c5);
        addMsg("6.",c6);
        addMsg("7.",c7);
        addMsg("8.",c8);
        addMsg("9.",c9);
        addMsg("10.",c10);
        addMsg("11.",c11);
        addMsg("12.",c12);
        addMsg("13.",c13);
        addMsg("14.",c14);
        addMsg("15.",c15);
        addMsg("16.",c16);
        addMsg("17.",c17);
        addMsg("18.",c18);
        addMsg("19.",c19);
        addMsg("21.",c21);
        addMsg("22.",c22);
        addMsg("23.",c23);
        addMsg("24.",c24);
        addMsg("25.",c25);
        addMsg("26.",c26);
        addMsg("27.",c27);
        addMsg("28.",c28);
        addMsg("29.",c29);
        addMsg("30.",c30);
        addMsg("31.",c31);
        addMsg("32.",c32);
        addMsg("33.",c33);
        addMsg("34.",c34);
        addMsg("35.",c35);
        addMsg("36.",c36);
        addMsg("37. Tax on all taxable income including capital gains",retVal);
   }
}
