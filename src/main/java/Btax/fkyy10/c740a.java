/*
 * Computes the Kentucky itemized deductions from the mFSCHA_ fields and from the combined income
 * on mFKY74_0390 and 0395, so c740 must store those two lines before calling it. Three groups are
 * reduced by a share of that combined income (7.5, 10 and 2 percent), other groups are added
 * straight, and the seven results sum to a205. It then blanks the later schedule lines and hands
 * the result back by writing 0400 as 0 and 0405 as a205, with PKYA telling c740 whether to use
 * them.
 */
package Btax.fkyy10;

import Btax.base.calc;

public class c740a extends calc {

    public void docalc() {

    addTitle("Kentucky Itemized Deductions");

    setBoolean("rbFKY740A",true);

    long a50 = setLong("mFKYA_0050", getLong("mFSCHA_0015"));

    // The combined income is shown here only when a50 is positive.
    long a55 = setLong("mFKYA_0055", a50 > 0 ? getLong("mFKY74_0390") + getLong("mFKY74_0395") : 0);

    long a60;
    if (a50 != 0) {

        // 7.5 percent of both columns together, so a combined 40000 gives 3000.
        a60 = setLong("mFKYA_0060", .075 * (getLong("mFKY74_0390") + getLong("mFKY74_0395")));

    } else {

        a60 = setLong("mFKYA_0060", 0);

    }

    // This is the amount above the threshold; for example, a50 = 4000 against a threshold of 3000
    // gives 1000.
    long a65 = nsetLong("mFKYA_0065", a50 - a60);

    long a70 = getLong("mFKYA_0070");

    long a75 = setLong("mFKYA_0075", getLong("mFSCHA_0100"));

    long a80 = setLong("mFKYA_0080", getLong("mFSCHA_0110"));

    long a85 = setLong("mFKYA_0085", getLong("mFSCHA_0140"));

    long a90 = setLong("mFKYA_0090", a70 + a75 + a80 + a85);

    long a95 = setLong("mFKYA_0095", getLong("mFSCHA_0160"));

    long a100 = setLong("mFKYA_0100", getLong("mFSCHA_0195"));

    long a105 = setLong("mFKYA_0105", getLong("mFSCHA_0203"));

    long a9010 = getLong("mFKYA_9010");

    long a110 = setLong("mFKYA_0110", getLong("mFSCHA_0207"));

    long a115 = setLong("mFKYA_0115", a95 + a100 + a105 + a110);

    long a120 = setLong("mFKYA_0120", getLong("mFSCHA_0350"));

    long a125 = setLong("mFKYA_0125", getLong("mFSCHA_0360"));

    long a130 = getLong("mFKYA_0130");

    long a135 = getLong("mFKYA_0135");

    long a140 = setLong("mFKYA_0140", a120 + a125 + a130 + a135);

    long a145 = setLong("mFKYA_0145", getLong("mFSCHA_0390"));

    long a150 = setLong("mFKYA_0150", a145 > 0 ? getLong("mFKY74_0390") + getLong("mFKY74_0395") : 0);

    long a155;
    if (a145 != 0) {

        // Ten percent of the combined income, so 40000 gives 4000; with a145 = 5000, a160 becomes
        // 1000.
        a155 = setLong("mFKYA_0155", .10 * (getLong("mFKY74_0390") + getLong("mFKY74_0395")));

    } else {

        a155 = setLong("mFKYA_0155", 0);

    }

    long a160 = nsetLong("mFKYA_0160", a145 - a155);

    long a165 = setLong("mFKYA_0165", getLong("mFSCHA_0410"));

    long a170 = setLong("mFKYA_0170", getLong("mFSCHA_0415"));

    long a175 = setLong("mFKYA_0175", getLong("mFSCHA_0435"));

    long a180 = setLong("mFKYA_0180", a165 + a170 + a175);

    long a185 = setLong("mFKYA_0185", a180 > 0 ? getLong("mFKY74_0390") + getLong("mFKY74_0395") : 0);

    long a190;
    if (a180 != 0) {

        // Two percent of the combined income, so 40000 gives 800.
        a190 = setLong("mFKYA_0190", .02 * (getLong("mFKY74_0390") + getLong("mFKY74_0395")));

    } else {

        a190 = setLong("mFKYA_0190", 0);

    }

    long a195 = nsetLong("mFKYA_0195", a180 - a190);

    long a200 = getLong("mFKYA_0200");

    // Seven parts are added: the three amounts above their thresholds, three straight sums and the
    // entered 0200.
    long a205 = nsetLong("mFKYA_0205", a65 + a90 + a115 + a140 + a160 + a195 + a200);

    // A total of zero or less leaves PKYA false, so c740 falls back to its fixed 2210 amount even
    // though this subclass ran.
    setBoolean("PKYA",a205 > 0);

    // Clear the remaining schedule lines
    setString("fFKYA_0210","");

    setString("fFKYA_0215","");

    setString("mFKYA_0220","");

    setString("mFKYA_0225","");

    setString("fFKYA_0230","");

    setString("fFKYA_0285","");

    setString("mFKYA_0235","");

    setString("mFKYA_0240","");

    setString("mFKYA_0245","");

    setString("mFKYA_0250","");

    setString("mFKYA_0255","");

    setString("mFKYA_0260","");

    setString("mFKYA_0265","");

    setString("mFKYA_0270","");

    setString("mFKYA_0275","");

    setString("mFKYA_0280","");

    setString("mFKYA_0290","");

    setString("mFKYA_0295","");

    setString("mFKYA_0300","");

    setString("mFKYA_0305","");

    setString("mFKYA_0310","");

    setString("mFKYA_0315","");

    setString("mFKYA_0320","");

    setString("mFKYA_0325","");

    setString("mFKYA_0330","");

    setString("mFKYA_0335","");

    // c740 reads these two fields when PKYA is true: the first column gets no deduction and the
    // second column gets the whole total.
    setLong("mFKY74_0400",0);
    setLong("mFKY74_0405", a205);

    setBoolean("PKY740AW", false);
  }

}
