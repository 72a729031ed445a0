/*
 * Fills the nonresident schedule fields from mF1040_ values, then derives a base figure, a ratio
 * of b0870 to mFIL40_0360 and a tax of 3 percent on what is left after mFIL40_0440, scaled by that
 * ratio, is taken off. Amounts are kept in locals and chained: b0480 feeds b9487, which with b0670
 * gives b0690, then b0750, b0870, b0920 and b0930. Results go back to mFIL40_0470 and mFIL40_0490,
 * and the ratio is stored as text and as a percentage in fFILNB_0890, which cicr reads when PILNB
 * is set. It reads mFIL40_0230 and mFIL40_0330, which cschm writes, so cschm has to run first for
 * current values.
 */
package Btax.fily10;

import Btax.base.calc;

public class c1040nr extends calc {

    @Override
    public void docalc() {

        addTitle("Illinois Schedule CR State Taxes");

        // Marks the nonresident schedule as selected; at the end this flag is passed to B to set
        // both PILNB and PILNR.
        setBoolean("rbFIL1040NR", true);


                                //*******************  Residency Status NR ***************// 
FILNR_0180:     setLong("mFILNR_0180", getLong("mF1040_0375"));
FILNR_0200:     setLong("mFILNR_0200", getLong("mF1040_0380"));
FILNR_0220:     setLong("mFILNR_0220", getLong("mF1040_0394"));
FILNR_0240:     setLong("mFILNR_0240", getLong("mF1040_0420"));
FILNR_0260:     setLong("mFILNR_0260", getLong("mF1040_0430"));
FILNR_0280:     setLong("mFILNR_0280", getLong("mF1040_0440"));
FILNR_0300:     setLong("mFILNR_0300", getLong("mF1040_0450"));
FILNR_0320:     setLong("mFILNR_0320", getLong("mF1040_0470"));
FILNR_0340:     setLong("mFILNR_0340", getLong("mF1040_0480"));
FILNR_0360:     setLong("mFILNR_0360", getLong("mF1040_0495"));
FILNR_0380:     setLong("mFILNR_0380", getLong("mF1040_0510"));
FILNR_0400:     setLong("mFILNR_0400", getLong("mF1040_0520"));
FILNR_0420:     setLong("mFILNR_0420", getLong("mF1040_0552"));
FILNR_0440:     setLong("mFILNR_0440", getLong("mF1040_0557"));
FILNR_0460:     setLong("mFILNR_0460", getLong("mF1040_0590"));
                // Totals the odd-numbered fields 0190 through 0470, which this method reads but
                // never writes, so the total reflects whatever those fields already hold; the
                // even-numbered copies made above do not enter it.
                long b0480 = setLong("mFILNR_0480", getLong("mFILNR_0190")
                                        + getLong("mFILNR_0210")
                                        + getLong("mFILNR_0230")
                                        + getLong("mFILNR_0250")
                                        + getLong("mFILNR_0270")
                                        + getLong("mFILNR_0290")
                                        + getLong("mFILNR_0310")
                                        + getLong("mFILNR_0330")
                                        + getLong("mFILNR_0350")
                                        + getLong("mFILNR_0370")
                                        + getLong("mFILNR_0390")
                                        + getLong("mFILNR_0410")
                                        + getLong("mFILNR_0430")
                                        + getLong("mFILNR_0450")
                                        + getLong("mFILNR_0470"));

                // The same total is kept under a second NB key and in b9487, the starting point
                // for b0690 below.
                long b9487 = setLong("mFILNB_9487", b0480);

                                        // Schedule NR
                long b0488 = setLong("mFILNB_0488", getLong("mF1040_0623"));
                long b0490 = setLong("mFILNB_0490", getLong("mF1040_0624"));
                long b0495 = setLong("mFILNB_0495", getLong("mF1040_0635"));
                long b9510 = setLong("mFILNB_9510", getLong("mF1040_0637"));
                long b0525 = setLong("mFILNB_0525", getLong("mF1040_0640"));
                long b0535 = setLong("mFILNB_0535", getLong("mF1040_0650"));
                long b0550 = setLong("mFILNB_0550", getLong("mF1040_0670"));
                long b0570 = setLong("mFILNB_0570", getLong("mF1040_0680"));
                long b0590 = setLong("mFILNB_0590", getLong("mF1040_0697"));
                long b0610 = setLong("mFILNB_0610", getLong("mF1040_0700"));
                long b0630 = setLong("mFILNB_0630", getLong("mF1040_0702"));
                long b0650 = setLong("mFILNB_0650", getLong("mF1040_0705"));
                long b0665 = setLong("mFILNB_0665", getLong("mF1040_0710"));
// mFILNB_0667 is mF1040_0740 less those thirteen copies; for example 50000 less copies summing to
// 8000 stores 42000. Nothing later in this method reads it.
FILNB_0667:     setLong("mFILNB_0667", getLong("mF1040_0740")
                                        - b0488
                                        - b0490
                                        - b0495
                                        - b9510
                                        - b0525
                                        - b0535
                                        - b0550
                                        - b0570
                                        - b0590
                                        - b0610
                                        - b0630
                                        - b0650
                                        - b0665);

                // These thirteen locals read the odd-numbered NB fields beside the copied ones,
                // which are not written here, and feed only the b0670 sum.
                long ALine49 = getLong("mFILNB_0489");
                long ALine58 = getLong("mFILNB_0591");
                long ALine67 = getLong("mFILNB_0496");
                long ALine68 = getLong("mFILNB_0520");
                long ALine69 = getLong("mFILNB_0526");
                long ALine70 = getLong("mFILNB_0536");
                long ALine71 = getLong("mFILNB_0560");
                long ALine72 = getLong("mFILNB_0580");
                long ALine73 = getLong("mFILNB_0600");
                long ALine74 = getLong("mFILNB_0620");
                long ALine75 = getLong("mFILNB_0640");
                long ALine76 = getLong("mFILNB_0660");
                long ALine77 = getLong("mFILNB_0666");
FILNB_0668:     getLong("mFILNB_0668");

                long b0670 = setLong("mFILNB_0670", ALine49
                                        + ALine58
                                        + ALine67
                                        + ALine68
                                        + ALine69
                                        + ALine70
                                        + ALine71
                                        + ALine72
                                        + ALine73
                                        + ALine74
                                        + ALine75
                                        + ALine76
                                        + ALine77);
FILNB_0680:     setLong("mFILNB_0680", getLong("mF1040_0750"));
                // b0690 is the NR total minus b0670, for example 30000 - 5000 = 25000, and is the
                // base the following additions build on.
                long b0690 = setLong("mFILNB_0690", b9487
                                        - b0670
                                        );
// 0710, 0730, 0760, 0800 and 0840 copy mFIL40_ values, but the sums below read the neighbouring
// fields 0720, 0740, 0770, 0810 and 0850 instead.
FILNB_0710:     setLong("mFILNB_0710", getLong("mFIL40_0210"));
                long ALine82 = getLong("mFILNB_0720");
FILNB_0730:     setLong("mFILNB_0730", getLong("mFIL40_0230"));
                // b0750 adds 0720 and 0740 to b0690; b0860 then totals 0770, 0810 and 0850, and
                // b0870 is the difference of the two, stored through nsetLong.
                long b0750 = setLong("mFILNB_0750", b0690
                                        + ALine82
                                        + getLong("mFILNB_0740")
                                        );
FILNB_0760:     setLong("mFILNB_0760", getLong("mFIL40_0280"));
                long ALine86 = getLong("mFILNB_0770");
FILNB_0800:     setLong("mFILNB_0800", getLong("mFIL40_0300"));
                long ALine88 = getLong("mFILNB_0810");
FILNB_0840:     setLong("mFILNB_0840", getLong("mFIL40_0330"));
                long b0860 = setLong("mFILNB_0860", ALine86
                                        + ALine88
                                        + getLong("mFILNB_0850")
                                        );
                long b0870 = nsetLong("mFILNB_0870", b0750 - b0860);
// The same difference is also written back to mFIL40_0470.
FILNB_0870:     setLong("mFIL40_0470", b0870);
                long b0880 = setLong("mFILNB_0880", getLong("mFIL40_0360"));

                // ratio rounded to three decimals, "1" when it would exceed one
FILNB_9890:       setString("fFILNB_9890",
                                        (b0880 == 0)? "0"
                                        : (b0870 > b0880)? "1"
                                        : "" + (long) ((double) b0870 / b0880 * 1000.0 + 0.5) / 1000.0 );
                                        
                                        
                // The ratio is parsed back from the stored text; if parsing throws, AA stays 0,
                // which zeroes both the percentage and b0910.
                double AA = 0;
                try {AA = Double.valueOf(getString("fFILNB_9890"));
                } catch (Exception e) { }
// The ratio is kept as a percentage, 0.247 becoming 24.7, and cicr uses it when PILNB is set.
FILNB_0890: setDouble("fFILNB_0890", AA * 100);
                long b0900 = setLong("mFILNB_0900", getLong("mFIL40_0440"));
                // b0910 scales mFIL40_0440 by the ratio, for example 2000 * 0.247 = 494, and b0920
                // takes it off b0870 before b0930 applies the 3 percent rate.
                long b0910 = nsetLong("mFILNB_0910", b0900
                                        * (AA));
                long b0920 = nsetLong("mFILNB_0920", b0870
                                        - b0910
                                        );
                long b0930 = nsetLong("mFILNB_0930", b0920
                                        * (0.03)
                                        );
// The tax goes to mFIL40_0490, which csched reads as the tax that limits its credit.
FIL40_0490:     setLong("mFIL40_0490", b0930);

// Both flags take the same value; cil checks PILNR to add the two NR pages, and cicr checks PILNB
// to choose the nonresident percentage.
IlR1a:          setBoolean("PILNB", B("rbFIL1040NR"));
IlR1b:          setBoolean("PILNR", B("rbFIL1040NR"));
 
    }

}
