/*
 * Computes taxable Social Security benefits in two columns, where each step reads locals set by
 * earlier steps, so statement order matters. Each column subtracts a base amount and a second
 * threshold chosen by filing-status checkboxes, then caps the taxable part at 85% of the benefits.
 * The first column writes its results to mFMTV1_0025 and mFMTV2_0110, and the second to
 * mFMTV1_0220 and mFMTV2_0305. PMTFW is raised when any of these four results is nonzero.
 */
package Btax.montana;

import Btax.base.calc;

public class cmtfw extends calc {

    public void docalc() {
        addTitle("Montana Worksheet VIII - Social Security Benefits");
        setBoolean("rbFMFW", true);

        // Two parallel columns run side by side: fields 0015 to 0115 and 0120 to 0220. The second
        // column uses only the rbFMT02_9015C3A to C3C amounts.
        long a5 = setLong("mFMTFW_0015", getLong("mFWL20_0010"));
        // Unlike 0015, which is copied from mFWL20_0010, the second column's benefit total is read
        // as already entered.
        long a150 = getLong("mFMTFW_0120");

        // Half the benefits; 20000 gives 10000.
        long a10 = setLong("mFMTFW_0020", a5 * 0.50f);
        long c150 = setLong("mFMTFW_0125", a150 * 0.5f);

        long a15 = setLong("mFMTFW_0025", getLongTotal("mFMT02_", "0355,0360,0370,0380,0385,0395,0400,0405,0415,0425,0430,0435,0440,0460"));
        long c160 = setLong("mFMTFW_0130", getLongTotal("mFMT02_", "0830,0835,0845,0855,0860,0865,0870,0875,0885,0895,0900,0905,0910,0925"));
        long a20 = setLong("mFMTFW_0030", getLongTotal("mFMTV1_", "0005,0010,0015,0020,0030,0035,0040,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090,0095,0100") + getLong("mFMT02_0365"));
        long c170 = setLong("mFMTFW_0135", getLongTotal("mFMTV1_", "0200,0205,0210,0215,0225,0230,0235,0240,0245,0250,0255,0260,0265,0270,0275,0280,0285,0290,0295") + getLong("mFMT02_0840"));

        long a25 = setLong("mFMTFW_0035", a10+a15+a20);
        long c180 = setLong("mFMTFW_0140", c150+c160+c170);

        long a30 = setLong("mFMTFW_0040", getLongTotal("mFMT02_", "0470,0475,0480,0485,0490,0495,0500,0505,0515,0520") + getLongTotal("mFMTV2_","0010,0015,0020,0025,0030,0035,0040,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090,0095,0100,0105,0115,0120,0125,0130,0135,0140,0145,0150,0155,0160,0165,0170,0175"));
        long c185 = setLong("mFMTFW_0145", getLongTotal("mFMT02_", "0935,0940,0945,0950,0955,0960,0965,0970,0980,0985") + getLongTotal("mFMTV2_","0200,0205,0210,0215,0220,0225,0230,0235,0240,0245,0250,0255,0260,0265,0270,0275,0280,0285,0290,0295,0300,0310,0315,0320,0325,0330,0335,0340,0345,0350,0355,0360,0365,0370"));

        long a35 = nsetLong("mFMTFW_0045", a25-a30);
        long c190 = nsetLong("mFMTFW_0150", c180-c185);

        // The first matching checkbox wins, tested in the order C2, then C1 or C4, then C3A to
        // C3C. If none is set, the base is 0.
        long a40 = setLong("mFMTFW_0050",
                (B("rbFMT02_9015C2")) ? 32000 :
                        (B("rbFMT02_9015C1") || B("rbFMT02_9015C4")) ? 25000 :
                                (B("rbFMT02_9015C3A") || B("rbFMT02_9015C3B") || B("rbFMT02_9015C3C")) ? 16000 :
                                        0);
        long c195 = setLong("mFMTFW_0155", (B("rbFMT02_9015C3A") || B("rbFMT02_9015C3B") || B("rbFMT02_9015C3C")) ? 16000 : 0);

        long a45 = nsetLong("mFMTFW_0055", a35-a40);
        long c200 = nsetLong("mFMTFW_0160", c190-c195);

        long a50 = setLong("mFMTFW_0060", B("rbFMT02_9015C2") ? 12000 : (B("rbFMT02_9015C1") || B("rbFMT02_9015C4")) ? 9000 : (B("rbFMT02_9015C3A") || B("rbFMT02_9015C3B") || B("rbFMT02_9015C3C")) ? 6000 : 0);
        long c205 = setLong("mFMTFW_0165", (B("rbFMT02_9015C3A") || B("rbFMT02_9015C3B") || B("rbFMT02_9015C3C")) ? 6000 : 0);

        long a55 = nsetLong("mFMTFW_0065", a45-a50);
        long c210 = nsetLong("mFMTFW_0170", c200-c205);

        // Trace for C1: benefits 20000 give a10 10000; other income 25000 with no adjustments
        // gives a35 35000. Then a45 is 10000, a50 9000, a55 1000 and a60 9000.
        long a60 = setLong("mFMTFW_0070", Math.min(a45,a50));
        long c215 = setLong("mFMTFW_0175", Math.min(c200,c205));

        long a65 = setLong("mFMTFW_0075", (a60 * 0.5f));
        long c220 = setLong("mFMTFW_0180", (c215 * 0.5f));

        long a70 = setLong("mFMTFW_0080", Math.min(a10,a65));
        long c225 = setLong("mFMTFW_0185", Math.min(c150,c220));

        // Trace: 85% of 1000 is 850, so a80 is 4500 plus 850, or 5350.
        long a75 = nsetLong("mFMTFW_0085", (a55 * 0.85));
        long c230 = nsetLong("mFMTFW_0190", (c210 * 0.85));

        long a80 = setLong("mFMTFW_0090", a70+a75);
        long c235 = setLong("mFMTFW_0195", c225+c230);

        long a85 = setLong("mFMTFW_0095", (a5 * 0.85));
        long c240 = setLong("mFMTFW_0200", (a150 * 0.85));

        // Trace: the cap is 85% of 20000, or 17000, so a90 stays 5350.
        long a90 = setLong("mFMTFW_0100", Math.min(a80,a85));
        long c245 = setLong("mFMTFW_0205", Math.min(c235,c240));

        long a95 = setLong("mFMTFW_0105", getLong("mFWL20_0180"));
        // The second column's subtraction amount is read as entered, while the first copies it
        // from mFWL20_0180.
        long c250 = getLong("mFMTFW_0210");

        // a100 and a105 are opposite differences of the same two values, each passed through
        // nsetLong.
        long a100 = nsetLong("mFMTFW_0110", a90-a95);
        setLong("mFMTV1_0025", a100);
        long c255 = nsetLong("mFMTFW_0215", c245-c250);
        setLong("mFMTV1_0220", c255);

        long a105 = nsetLong("mFMTFW_0115", (a95-a90));
        setLong("mFMTV2_0110", a105);
        long c260 = nsetLong("mFMTFW_0220", (c250-c245));
        setLong("mFMTV2_0305", c260);

        setBoolean("PMTFW", (a100 != 0 || c255 != 0 || a105 != 0 || c260 != 0));
    }

}
