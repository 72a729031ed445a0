package Btax.faly10;

import Btax.base.calc;

/**
 * Represents Alabama Schedule E, state income tax worksheet for Form 40.
 */
public class csche extends calc {

        public csche() {
        }

        public void docalc() {
            addTitle("Alabama Schedule E");
            setBoolean("rbFALSE",true);
            long t0125,t0155,t0380,t0970,t0980,t0990,t1000,t1040,t1050,t1060,t1070,t1080,
                 t1090,t1100,t1150,t2000;

            // lines 0100,0110,0120 I
            t0125=setLong("mFALSE_0125",getLong("mFALSE_0100")+getLong("mFALSE_0110")+getLong("mFALSE_0120"));
            // lines 0130,0140,0150 I
            t0155=setLong("mFALSE_0155",getLong("mFALSE_0130")+getLong("mFALSE_0140")+getLong("mFALSE_0150"));
            // lines 0350,0360,0370 I
            t0380=setLong("mFALSE_0380",getLong("mFALSE_0350")+getLong("mFALSE_0360")+getLong("mFALSE_0370"));
            // above incomes D
            t0970=setLong("mFALSE_0970",getLongTotal("mFALSE_",
                   "0170,0200,0230,0260,0290,0320,0342,0350,0390,0420,0450,0480,0510,0580,0620,0660,0700,0740"));
            // fed taxes paid D
            t0980=setLong("mFALSE_0980",getLongTotal("mFALSE_",
                   "0180,0210,0240,0270,0300,0330,0343,0360,0400,0430,0460,0490,0520,0590,0630,0670,0710,0750"));
            // reverse intangible D
            t0990=setLong("mFALSE_0990",getLongTotal("mFALSE_",
                   "0190,0220,0250,0280,0310,0340,0344,0370,0410,0440,0470,0500,0530,0600,0640,0680,0720,0760"));
            // The three lists above run in parallel, offset by 10 (0170/0180/0190). A new row must
            // go into all three at the same position.
            t1000= setLong("mFALSE_1000",t0970+t0980+t0990);
            // adjustments to income on Alabama income tax return
            t1040= setLong("mFALSE_1040",getLongTotal("mFALSE_", "1010,1020,9000"));
            // allowable above incomes
            t1050= setLong("mFALSE_1050",t0970 + getLong("mFALSE_1010"));
            // Each column adds its own adjustment line: 1010 for incomes, 1020 for federal taxes,
            // 9000 for intangibles.
            t1060= setLong("mFALSE_1060",t0980 + getLong("mFALSE_1020"));
            t1070= setLong("mFALSE_1070",t0990 + getLong("mFALSE_9000"));
            // allowable federal income taxes
            t1080=setLong("mFALSE_1080",getLong("mFALSE_0100") + getLong("mFALSE_0130") - t1050);
            // Matching columns of the two input groups, less the allowable amount: 100 + 500 - 300
            // = 300.
            t1090=setLong("mFALSE_1090",getLong("mFALSE_0110") + getLong("mFALSE_0140") - t1060);
            t1100=setLong("mFALSE_1100",getLong("mFALSE_0120") + getLong("mFALSE_0150") - t1070);
            // amount allowed
            t1150= setLong("mFALSE_1150",t1080+t1090 + t1100);
            // deductible intangible taxes
            t2000=setLong("mFALSE_2000",
                   t1150+setLong("mFALSE_1945",getLongTotal("mFALSE_","1190,1240,1290,1350")));

            // Line 2000 is posted to mFALS2_0080.
            setLong("mFALS2_0080",t2000);
            // Any nonzero total, negative ones included, includes Schedule E.
            setBoolean("PALSE", t2000  != 0 ||  t1150  != 0 ||  t0125 != 0 ||  t0155 != 0 ||
                t0380 != 0 ||   t1000  != 0 || t1040  != 0 ||  t1080   != 0 ||  t1090 != 0
                 ||   t1100  != 0 );

        }

}
