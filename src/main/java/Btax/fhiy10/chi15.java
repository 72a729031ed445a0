/*
 * Fills the Hawaii N-11 resident return from federal 1040 values held in the field store that
 * calc's get and set methods reach, computing it in one pass of docalc. Filing status, exemption
 * counts and dependent rows are copied first. The income and adjustment columns are then totalled,
 * and their ratio gives the percentage 9000, which prorates itemized deductions, the standard
 * deduction and exemptions. N-158, N-615 and the credit schedule run through CallSub before the
 * lines that read their fields, and tax comes from chin11.CalcTax. The pass ends by placing the
 * payment total against 0740 into 0805 when it is larger, or into 0845 when it is not.
 */
package Btax.fhiy10;

import Btax.base.calc;

public class chi15 extends calc {


    public void docalc() {
        // Every run first resets these fields, so no value from an earlier run carries into this
        // one. The filing status boxes are not among them: they keep their value.
        setString("sFHIN1_0300F1L10",    "TAXSOFTWAR"                              );
        setString("sFHIN1_0300F11L31",   getString("rFPREP_1340")                  );
        setString("telFHIN1_0300F42L10", getString("telFPREP_1420")                );
        setString("sFHIN1_0300F52L13",   getString("chFPREP_1338")                 );
        setString("sFHIN1_0305F16L18",   getString("sF1040_1323")                  );
        setString("sFHIN1_0305F34L18",   getString("sF1040_1327")                  );
        setBoolean("rbFHIN1_0305F1",     false                                     );
        setBoolean("rbFHIN1_0305F2",     false                                     );
        // Cleared here and refilled below only when federal status 4 is copied, so it stays empty
        // whenever a Hawaii status box was already checked.
        setString("sFHIN1_0305F40L25",   ""                                        );
        setBoolean("rbFHIN1_0305F65",    false                                     );
        setString("sFHIN1_0310F1L20",    getString("sF1040_9040")                  );
        setString("sFHIN1_0310F21L10",   getString("sF1040_9050")                  );
        setString("sFHIN1_0310F31",      getString("sF1040_9060")                  );
        setString("sFHIN1_0310F66L3",    ""                                        );
        setString("sFHIN1_0305F69L4",    ""                                        );
        setString("sFHIN1_0305F73L4",    ""                                        );
        setString("sFHIN1_0310F70L3",    "N15"                                     );
        setString("sFHIN1_0310F73L4",    getString("sF1040_0050")                  );
        setString("sFHIN1_0310F77L4",    getString("sF1040_0055")                  );
        setBoolean("rbFHIN1_0315F71",    false                                     );
        setBoolean("rbFHIN1_0315F72",    false                                     );
        setString("sFHIN1_0315F1L12",    ""                                        );
        setString("sFHIN1_0315F13L10",   ""                                        );
        setBoolean("rbFHIN1_0315F23CY",  false                                     );
        setBoolean("rbFHIN1_0315F23CN",  false                                     );
        setString("sFHIN1_0315F24L11",   ""                                        );
        setBoolean("rbFHIN1_0315F35CY",  false                                     );
        setBoolean("rbFHIN1_0315F35CN",  false                                     );
        setString("sFHIN1_0315F36L11",   ""                                        );
        setString("sFHIN1_0315F47L12",   ""                                        );
        setString("sFHIN1_0315F59L10",   ""                                        );
        setBoolean("rbFHIN1_0315F69CY",  false                                     );
        setBoolean("rbFHIN1_0315F69CN",  false                                     );
        setBoolean("rbFHIN1_0315F70CY",  false                                     );
        setBoolean("rbFHIN1_0315F70CN",  false                                     );
        addTitle("Hawaii Form N-11 Individual Income Tax Return Resident");
        // Both flags are set true on every run, whatever the input.
        setBoolean("rbFHIN15",true);
        setBoolean("PHIN15",true);
        /* Take the filing status from the federal return when none is checked */
        if (
        !B("rbFHIN1_0305F39C1") && !B("rbFHIN1_0305F39C2") && !B("rbFHIN1_0305F39C3")
        && !B("rbFHIN1_0305F39C4") && !B("rbFHIN1_0305F39C5")
        ) {
            // Only the first checked federal status is taken; with none checked, all five Hawaii
            // boxes stay clear.
            if (B("rbF1040_FS1")) {
                setBoolean("rbFHIN1_0305F39C1",true);
            } else if (B("rbF1040_FS2")) {
                setBoolean("rbFHIN1_0305F39C2",true);
            } else if (B("rbF1040_FS3")) {
                setBoolean("rbFHIN1_0305F39C3",true);
            } else if (B("rbF1040_FS4")) {
                setBoolean("rbFHIN1_0305F39C4",true);
                // Status 4 also carries the federal 0150 text into the field cleared above.
                setString("sFHIN1_0305F40L25", getString("sF1040_0150"));
            } else if (B("rbF1040_FS5")) {
                setBoolean("rbFHIN1_0305F39C5",true);
            }
        }
        // filingStatus feeds chin11.CalcTax later and falls back to 1 when no box is checked,
        // while the standard deduction below falls to 0 in that case.
        long filingStatus = (
            B("rbFHIN1_0305F39C1") ? 1 :
            B("rbFHIN1_0305F39C2") ? 2 :
            B("rbFHIN1_0305F39C3") ? 3 :
            B("rbFHIN1_0305F39C4") ? 4 :
            B("rbFHIN1_0305F39C5") ? 5 :
            1
        );
        // F38 and F39 are copied from federal unless federal status is 3 and Hawaii box 2 is
        // checked; in that case they keep their stored values.
        if ( !(B("rbF1040_FS3") && B("rbFHIN1_0305F39C2")) ) {
            setBoolean("rbFHIN1_0310F38",B("rbF1040_0163"));
            setBoolean("rbFHIN1_0310F39",B("rbF1040_0776"));
        }
        // F40 counts five checked boxes (0 to 5), two of which are first copied from federal;
        // F41L2 and F43L2 add federal counts, and F45L2 is the sum. Example: two boxes, 0240 +
        // 0247 = 2 and 0350 = 1 give 5. Each setBoolean and setLong here is used for its return
        // value as well as for its write.
        long mFHIN1_0310F45L2= setLong("mFHIN1_0310F45L2",
            setLong("mFHIN1_0310F40",
                + (setBoolean("rbFHIN1_0310F36", B("rbF1040_0160")) ? 1 : 0)
                + (setBoolean("rbFHIN1_0310F37", B("rbF1040_0772")) ? 1 : 0)
                + (B("rbFHIN1_0305F65") ? 1 : 0)
                + (B("rbFHIN1_0310F38") ? 1 : 0)
                + (B("rbFHIN1_0310F39") ? 1 : 0)
            )
            + setLong("mFHIN1_0310F41L2",
                 getLong("mF1040_0240")
                +getLong("mF1040_0247")
            )
            + setLong("mFHIN1_0310F43L2",
                 getLong("mF1040_0350")
            )
        );
        // Four dependent rows are copied, four fields each; only the federal suffixes _0 to _3 are
        // read.
        setString("sFHIN1_0310F60L10", getString("rF1040_9170_0"));
        setString("sFHIN1_0315F1L20",  getString("sF1040_9171_0"));
        setString("ssnFHIN1_0315F21L9",getString("ssnF1040_9175_0"));
        setString("sFHIN1_0315F30L11", getString("sF1040_9177_0"));
        setString("sFHIN1_0315F41L10", getString("rF1040_9170_1"));
        setString("sFHIN1_0315F51L20", getString("sF1040_9171_1"));
        setString("ssnFHIN1_0320F58L9",getString("ssnF1040_9175_1"));
        setString("sFHIN1_0320F67L11", getString("sF1040_9177_1"));
        setString("sFHIN1_0325F271L10",getString("rF1040_9170_2"));
        setString("sFHIN1_0325F37L20", getString("sF1040_9171_2"));
        setString("ssnFHIN1_0325F5L9", getString("ssnF1040_9175_2"));
        setString("sFHIN1_0325F66L11", getString("sF1040_9177_2"));
        setString("sFHIN1_0330F1L10",  getString("rF1040_9170_3"));
        setString("sFHIN1_0330F11L20", getString("sF1040_9171_3"));
        setString("ssnFHIN1_0330F31L9",getString("ssnF1040_9175_3"));
        setString("sFHIN1_0330F40L11", getString("sF1040_9177_3"));

        // Each income item has two columns. The first (0350, 0360, ...) is copied from federal or
        // read as stored, and the second (0355, 0365, ...) is always read as entered. First-column
        // fields 0420, 0440 and 0470 keep their stored values.
        long mFHIN1_0350= setLong("mFHIN1_0350", getLong("mF1040_0375"));
        long mFHIN1_0355= getLong("mFHIN1_0355");
        long mFHIN1_0360= setLong("mFHIN1_0360", getLong("mF1040_0380"));
        long mFHIN1_0365= getLong("mFHIN1_0365");
        long mFHIN1_0370= setLong("mFHIN1_0370", getLong("mF1040_0394"));
        long mFHIN1_0375= getLong("mFHIN1_0375");
        long mFHIN1_0380= setLong("mFHIN1_0380", getLong("mF1040_0420"));
        long mFHIN1_0385= getLong("mFHIN1_0385");
        long mFHIN1_0390= setLong("mFHIN1_0390", getLong("mF1040_0430"));
        long mFHIN1_0395= getLong("mFHIN1_0395");
        long mFHIN1_0400= setLong("mFHIN1_0400", getLong("mF1040_0440") + getLong("mF1040_0520"));
        long mFHIN1_0405= getLong("mFHIN1_0405");
        long mFHIN1_0410= setLong("mFHIN1_0410", getLong("mF1040_0450"));
        long mFHIN1_0415= getLong("mFHIN1_0415");
        long mFHIN1_0420= getLong("mFHIN1_0420");
        long mFHIN1_0425= getLong("mFHIN1_0425");
        long mFHIN1_0430= setLong("mFHIN1_0430", getLong("mF1040_0480"));
        long mFHIN1_0435= getLong("mFHIN1_0435");
        long mFHIN1_0440= getLong("mFHIN1_0440");
        long mFHIN1_0445= getLong("mFHIN1_0445");
        long mFHIN1_0450= setLong("mFHIN1_0450", getLong("mF1040_0510"));
        long mFHIN1_0455= getLong("mFHIN1_0455");
        long mFHIN1_0460= setLong("mFHIN1_0460", getLong("mF1040_0552"));
        long mFHIN1_0465= getLong("mFHIN1_0465");
        long mFHIN1_0470= getLong("mFHIN1_0470");
        long mFHIN1_0475= getLong("mFHIN1_0475");
        // 0480 totals the thirteen first-column values and 0485 the thirteen second-column values.
        long mFHIN1_0480= setLong("mFHIN1_0480",
              mFHIN1_0350
            + mFHIN1_0360
            + mFHIN1_0370
            + mFHIN1_0380
            + mFHIN1_0390
            + mFHIN1_0400
            + mFHIN1_0410
            + mFHIN1_0420
            + mFHIN1_0430
            + mFHIN1_0440
            + mFHIN1_0450
            + mFHIN1_0460
            + mFHIN1_0470
        );
        long mFHIN1_0485= setLong("mFHIN1_0485",
             mFHIN1_0355
            +mFHIN1_0365
            +mFHIN1_0375
            +mFHIN1_0385
            +mFHIN1_0395
            +mFHIN1_0405
            +mFHIN1_0415
            +mFHIN1_0425
            +mFHIN1_0435
            +mFHIN1_0445
            +mFHIN1_0455
            +mFHIN1_0465
            +mFHIN1_0475
        );
        // Adjustments follow the same two-column pattern; first-column fields 0600, 0610 and 0620
        // are not copied from federal.
        long mFHIN1_0490= setLong("mFHIN1_0490", getLong("mF1040_0623"));
        long mFHIN1_0495= getLong("mFHIN1_0495");
        long mFHIN1_0500= setLong("mFHIN1_0500", getLong("mF1040_0624"));
        long mFHIN1_0505= getLong("mFHIN1_0505");
        long mFHIN1_0510= setLong("mFHIN1_0510", getLong("mF1040_0700"));
        long mFHIN1_0515= getLong("mFHIN1_0515");
        long mFHIN1_0520= setLong("mFHIN1_0520", getLong("mF1040_0702"));
        long mFHIN1_0525= getLong("mFHIN1_0525");
        long mFHIN1_0530= setLong("mFHIN1_0530", getLong("mF1040_0635"));
        long mFHIN1_0535= getLong("mFHIN1_0535");
        long mFHIN1_0540= setLong("mFHIN1_0540", getLong("mF1040_0637"));
        long mFHIN1_0545= getLong("mFHIN1_0545");
        long mFHIN1_0550= setLong("mFHIN1_0550", getLong("mF1040_0640"));
        long mFHIN1_0555= getLong("mFHIN1_0555");
        long mFHIN1_0560= setLong("mFHIN1_0560", getLong("mF1040_0670"));
        long mFHIN1_0565= getLong("mFHIN1_0565");
        long mFHIN1_0570= setLong("mFHIN1_0570", getLong("mF1040_0650"));
        long mFHIN1_0575= getLong("mFHIN1_0575");
        long mFHIN1_0580= setLong("mFHIN1_0580", getLong("mF1040_0680"));
        long mFHIN1_0585= getLong("mFHIN1_0585");
        long mFHIN1_0590= setLong("mFHIN1_0590", getLong("mF1040_0697"));
        long mFHIN1_0595= getLong("mFHIN1_0595");
        long mFHIN1_0600= getLong("mFHIN1_0600");
        long mFHIN1_0605= getLong("mFHIN1_0605");
        long mFHIN1_0610= getLong("mFHIN1_0610");
        long mFHIN1_0615= getLong("mFHIN1_0615");
        long mFHIN1_0620= getLong("mFHIN1_0620");
        long mFHIN1_0625= getLong("mFHIN1_0625");
        // 0630 sums fourteen first-column adjustments and 0635 the matching second column.
        long mFHIN1_0630= setLong("mFHIN1_0630",
              mFHIN1_0490
            +mFHIN1_0500
            +mFHIN1_0510
            +mFHIN1_0520
            +mFHIN1_0530
            +mFHIN1_0540
            +mFHIN1_0550
            +mFHIN1_0560
            +mFHIN1_0570
            +mFHIN1_0580
            +mFHIN1_0590
            +mFHIN1_0600
            +mFHIN1_0610
            +mFHIN1_0620
        );
        long mFHIN1_0635= setLong("mFHIN1_0635",
              mFHIN1_0495
            +mFHIN1_0505
            +mFHIN1_0515
            +mFHIN1_0525
            +mFHIN1_0535
            +mFHIN1_0545
            +mFHIN1_0555
            +mFHIN1_0565
            +mFHIN1_0575
            +mFHIN1_0585
            +mFHIN1_0595
            +mFHIN1_0605
            +mFHIN1_0615
            +mFHIN1_0625
        );
        // 0640 and 0645 are the column totals less adjustments. Both feed the ratio, and 0645 also
        // drives the SCH-A floors and the limitation below.
        long mFHIN1_0640= nsetLong("mFHIN1_0640", mFHIN1_0480 - mFHIN1_0630);
        long mFHIN1_0645= nsetLong("mFHIN1_0645", mFHIN1_0485 - mFHIN1_0635);
        /* Percentage of the second income total against the first, capped at 100 */
        long mFHIN1_9000= setLong("mFHIN1_9000", 100.0
            * ( mFHIN1_0640 == 0 ? 0 : mFHIN1_0645 > mFHIN1_0640 ? 1 : (double) mFHIN1_0645/mFHIN1_0640)
        );
        // Zero padding keeps the last three characters. For 75, "00075" becomes "075", and 100
        // stays "100". The ratio itself: 0640 = 80000 and 0645 = 60000 give 75, 0645 above 0640
        // gives 100, and 0640 = 0 gives 0.
        String schpct="000"+mFHIN1_9000;
        setString("sFHIN1_0320F55L3",schpct.substring(schpct.length()-3));

        // N-158 runs before the SCH-A block because that block reads mFHI58_0110; without the box,
        // PHI58 is cleared.
        if (B("rbFHIN158")) {
            CallSub(new chin158());
        } else {
            setBoolean("PHI58",false);
        }


        // Assigned in both branches below, so the sum after the block always has a value.
        long mFHIN1_0660,mFHIN1_0665,mFHIN1_0670,mFHIN1_0675,mFHIN1_0680,mFHIN1_0685;
        /* Form SCH-A */
        if (B("PSCHA")) {

            // Adding 0.49 and then casting truncates, so a fraction of .51 or more rounds up and
            // .50 rounds down. Example: 0645 = 40010 gives 3000.75 + 0.49 = 3001.24, cast to 3001;
            // 0015 = 5000 then leaves 1999. A negative result becomes 0.
            long mFSCHA_0020= getLong("mFSCHA_0015") - (long)(0.49 + 0.075 * mFHIN1_0645);
            if (mFSCHA_0020 < 0) mFSCHA_0020 = 0;
            // 0090 counts only while rbFSCHA_0092 is checked.
            long mFSCHA_0200=
                (B("rbFSCHA_0092") ? getLong("mFSCHA_0090") : 0) +
                getLong("mFSCHA_0100")+
                getLong("mFSCHA_0110")+
                getLong("mFSCHA_0140");
            // Includes mFHI58_0110, read from the store after the N-158 step above.
            long mFSCHA_0204= getLong("mFSCHA_0160")+
                getLong("mFSCHA_0195")+
                getLong("mFSCHA_0203")+
                getLong("mFHI58_0110");
            long mFSCHA_0380= getLong( "mFSCHA_0350")+
                getLong("mFSCHA_0360")+
                getLong("mFSCHA_0370");
            // Without P4684 the casualty amount is 0, so 0460 ends at 0 after its floor.
            long mFSCHA_0440= B("P4684") ? getLong("mF4684_0430")   : 0;
            long mFSCHA_0450= (long)(0.49+0.1 * mFHIN1_0645);
            if (mFSCHA_0450 < 0) mFSCHA_0450 = 0;
            // Example: 0440 = 6000 and 0645 = 40000 give 0450 = 4000 and 0460 = 2000.
            long mFSCHA_0460= mFSCHA_0440 - mFSCHA_0450;
            if (mFSCHA_0460 < 0) mFSCHA_0460 = 0;
            long mFSCHA_0465= getLong("mFSCHA_0410");
            long mFSCHA_0475= mFSCHA_0465+
                getLong("mFSCHA_0415")+
                getLong("mFSCHA_0435");
            // 2% of 0645. Example: 0645 = 12345 gives 246.9 + 0.49, truncated to 247.
            long mFSCHA_0480= (long)(0.49+ (0.02 * mFHIN1_0645));
            if (mFSCHA_0480 < 0) mFSCHA_0480 = 0;
            long mFSCHA_0490= mFSCHA_0475 - mFSCHA_0480;
            if (mFSCHA_0490 < 0) mFSCHA_0490 = 0;
            // Adds the stored SCH-A 0495 to the local result of the same name; the local value is
            // not written back.
            long mFSCHA_0495= mFSCHA_0490+
                getLong("mFSCHA_0495")+
                0;
            // Each SCH-A amount is prorated by the percentage. Example: 1999 * 75 / 100 = 1499.25;
            // the stored figure depends on how setLong converts the double.
            mFHIN1_0660= setLong("mFHIN1_0660", (mFSCHA_0020 * mFHIN1_9000)/100.0);
            mFHIN1_0665= setLong("mFHIN1_0665", (mFSCHA_0200 * mFHIN1_9000)/100.0);
            mFHIN1_0670= setLong("mFHIN1_0670", (mFSCHA_0204 * mFHIN1_9000)/100.0);
            mFHIN1_0675= setLong("mFHIN1_0675", (mFSCHA_0380 * mFHIN1_9000)/100.0);
            mFHIN1_0680= setLong("mFHIN1_0680", (mFSCHA_0460 * mFHIN1_9000)/100.0);
            mFHIN1_0685= setLong("mFHIN1_0685", (mFSCHA_0495 * mFHIN1_9000)/100.0);
        } else {
            // Without SCH-A, all six prorated amounts are zeroed so that stale values are not
            // summed.
            mFHIN1_0660= setLong("mFHIN1_0660",0);
            mFHIN1_0665= setLong("mFHIN1_0665",0);
            mFHIN1_0670= setLong("mFHIN1_0670",0);
            mFHIN1_0675= setLong("mFHIN1_0675",0);
            mFHIN1_0680= setLong("mFHIN1_0680",0);
            mFHIN1_0685= setLong("mFHIN1_0685",0);
        }
        // itemizedTotal is the sum of the six prorated itemized lines.
        long itemizedTotal=mFHIN1_0660+mFHIN1_0665+mFHIN1_0670+mFHIN1_0675+mFHIN1_0680+mFHIN1_0685;
        long mFHIN1_0705;
        {
            long mFHIN1_0690;
            // Amounts by box 1 to 5, or 0 when no box is checked. This figure is not prorated
            // before the comparison below, while itemizedTotal already is.
            long standardDeduction =
                (
                B("rbFHIN1_0305F39C1") ? 1500 :
                B("rbFHIN1_0305F39C2") ? 1900 :
                B("rbFHIN1_0305F39C3") ?  950 :
                B("rbFHIN1_0305F39C4") ? 1650 :
                B("rbFHIN1_0305F39C5") ? 1900 :
                0);
            // When 0645 is above 50000 for box 3, or 100000 otherwise, the total drops by the
            // lesser of 80% of the part outside 0660, 0680 and mFSCHA_0207, and 3% of the excess
            // of 0645. Example: 0645 = 120000, total 120000 with 20000 outside gives
            // min(80000, 600), leaving 119400.
            if (mFHIN1_0645 > (
                B("rbFHIN1_0305F39C3") ? 50000 : 100000
                )) {
                long x,y;
                y=itemizedTotal-(mFHIN1_0660+mFHIN1_0680+getLong("mFSCHA_0207"));
                if (y>0) {
                    y=(long)(0.8*y+0.49);
                    x=mFHIN1_0645- (
                    B("rbFHIN1_0305F39C3") ? 50000 : 100000
                    );
                    if (x>0) {
                        itemizedTotal= itemizedTotal-Math.min(y,(long)(0.03*x+0.49));
                    }
                }
            }
            // A tie picks the standard deduction, and each branch zeroes the fields of the other.
            if (itemizedTotal > standardDeduction) {
                mFHIN1_0690  = setLong("mFHIN1_0690", itemizedTotal);
                setLong("mFHIN1_0695", 0);
                setLong("mFHIN1_0700", 0);
                mFHIN1_0705  = setLong("mFHIN1_0705", mFHIN1_0645-mFHIN1_0690);
            } else {
                setLong("mFHIN1_0690", 0);
                // Example: box 1 at 75 gives 0695 = 1500 and 0700 = 1125, so 0705 = 0645 - 1125.
                long mFHIN1_0700  = setLong("mFHIN1_0700", setLong("mFHIN1_0695", standardDeduction) * mFHIN1_9000/100.0);
                mFHIN1_0705  = setLong("mFHIN1_0705", mFHIN1_0645-mFHIN1_0700);
            }
        }
        // With box 2 checked and F48 or F49 checked, both boxes give 14000. Otherwise the amount
        // is 9080 when F48 is clear and F37 checked, or when F49 is clear and F39 checked, and
        // 8040 if neither holds. All other cases use 1040 per count in F45L2; for example, 5 gives
        // 5200.
        long mFHIN1_0710= (B("rbFHIN1_0310F48") || B("rbFHIN1_0310F49")) && B("rbFHIN1_0305F39C2") ?
            setLong("mFHIN1_0710", (
                B("rbFHIN1_0305F39C2") ? (
                    (B("rbFHIN1_0310F48") && B("rbFHIN1_0310F49")) ?
                        2*7000 :
                        ((!B("rbFHIN1_0310F48") && B("rbFHIN1_0310F37")) || (!B("rbFHIN1_0310F49") && B("rbFHIN1_0310F39"))) ? 9080 :
                        8040
                    ) :
                    7000
            )) :
            setLong("mFHIN1_0710", 1040 * mFHIN1_0310F45L2);
        // 0715 prorates the exemption, for example 5200 * 75 / 100 = 3900, and 0720 is 0705 less
        // that amount.
        long mFHIN1_0720= nsetLong("mFHIN1_0720",
            mFHIN1_0705-setLong("mFHIN1_0715", mFHIN1_0710 * mFHIN1_9000 / 100.0)
        );

        // When the N-615 box is clear, PHIN615 is cleared, so the next line computes the tax.
        if (B("rbFHIN615")) {
            CallSub(new chin615());
        } else {
            setBoolean("PHIN615",false);
        }
        // With PHIN615 set, 0730 is kept as stored; otherwise chin11.CalcTax applies the filing
        // status from above to 0720.
        long amt0730 = B("PHIN615") ? getLong("mFHIN1_0730") : setLong("mFHIN1_0730",chin11.CalcTax(filingStatus,mFHIN1_0720));
        // The credit step runs before 0735 is read from mFHICR_0135.
        if (B("rbFHISCHCR")) {
            CallSub(new chischcr());
        } else {
            setBoolean("PHICR",false);
        }
        // 0735 is 0 unless PHICR is true. 0740 is 0730 minus 0735, not below zero.
        long mFHIN1_0740= nsetLong("mFHIN1_0740", amt0730 - setLong("mFHIN1_0735", B("PHICR") ? getLong("mFHICR_0135") : 0));
        // W-2 state withholding is taken for the code "HI" only.
        long mFHIN1_0745= setLong("mFHIN1_0745", getW2StateWithholding("HI"));
        long mFHIN1_0760= setLong("mFHIN1_0760", getLong("mFHIN1_0750")+getLong("mFHIN1_0755"));
        long mFHIN1_0765= getLong("mFHIN1_0765");
        long mFHIN1_0770= getLong("mFHIN1_0770");

        // 0775 and 0780 are read only after the XP1 and XP2 steps run, and XP3 runs before the
        // payment total is formed.
        if (B("rbFHISCHXP1")) {
            CallSub(new chischxp1());
        } else {
            setBoolean("PHISCHXP1",false);
        }
        long mFHIN1_0775= getLong("mFHIN1_0775");
        if (B("rbFHISCHXP2")) {
            CallSub(new chischxp2());
        } else {
            setBoolean("PHISCHXP2",false);
        }
        long mFHIN1_0780= getLong("mFHIN1_0780");
        if (B("rbFHISCHXP3")) {
            CallSub(new chischxp3());
        } else {
            setBoolean("PHISCHXP3",false);
        }
        // Total of nine payment fields; 0785 to 0795 are read straight from the store.
        long mFHIN1_0800= setLong("mFHIN1_0800",
            mFHIN1_0745
            + mFHIN1_0760
            + mFHIN1_0765
            + mFHIN1_0770
            + mFHIN1_0775
            + mFHIN1_0780
            + getLong("mFHIN1_0785")
            + getLong("mFHIN1_0790")
            + getLong("mFHIN1_0795")
        );
        long mFHIN1_0810= getLong("mFHIN1_0810");
        getLong("mFHIN1_0850");
        // When the total exceeds 0740, 0805 holds the excess. 0815 subtracts 0810, and 0840
        // subtracts the checked box amounts (2, 2, 5, 2, 2, 5, up to 18). 0845 is then 0.
        if (mFHIN1_0800 > mFHIN1_0740) {
            // Example: 0800 = 1000 and 0740 = 700 give 0805 = 300. 0810 = 50 then gives 0815 =
            // 250, and with F73 and F25 checked, 7 is subtracted, leaving 243.
            nsetLong("mFHIN1_0840",
                nsetLong("mFHIN1_0815",
                    nsetLong("mFHIN1_0805", mFHIN1_0800 - mFHIN1_0740)
                    - mFHIN1_0810)
                - (
                    (B("rbFHIN1_0315F73") ? 2 : 0)
                    +(B("rbFHIN1_0315F53") ? 2 : 0)
                    +(B("rbFHIN1_0325F25") ? 5 : 0)
                    +(B("rbFHIN1_0315F74") ? 2 : 0)
                    +(B("rbFHIN1_0315F54") ? 2 : 0)
                    +(B("rbFHIN1_0325F26") ? 5 : 0)
                )
            );
            // Keeps the other side at 0 on this branch.
            setLong("mFHIN1_0845", 0);
        } else {
            setLong("mFHIN1_0805", 0);
            setLong("mFHIN1_0815", 0);
            setLong("mFHIN1_0840", 0);
            // A tie lands here, giving 0845 = 0 and leaving the other three fields at 0.
            nsetLong("mFHIN1_0845", mFHIN1_0740 - mFHIN1_0800);
        }
    }

}
