/*
 * Computes a District of Columbia DC 40 return from federal 1040 values held in named fields,
 * writing each result with setLong or setBoolean and reading it back through getLong or B. docalc
 * runs from top to bottom: a one-time reset, filing status, income and subtractions, exemptions,
 * tax, credits, payments and finally the refund or balance due. The classes cschi, cschs, cschu
 * and cschh run through CallSub at fixed points, and later steps read fields they write, so the
 * order of those calls matters. CalcTax holds the rate brackets and is static, so it also serves
 * the recomputed tax under status C3.
 */
package Btax.fdcy10;

import Btax.base.calc;
import Btax.dc2010.cschi;
import Btax.dc2010.cschs;
import Btax.dc2010.cschu;
import Btax.dc2010.cschh;

public class c40 extends calc {

    /**
     * Lookup table of 21 rows by 10 columns. The row is a filing-status offset (0, 4, 13 or 17)
     * plus a code for the extra boxes checked: each age box counts 1, and each blindness box
     * counts 2, or 3 for status C2. The column is the mF1040_0355 value minus one, so
     * values 1 to 10 are covered. Rows 4 to 12 hold 0 in their first column.
     */
    public long[][] dc_lcc =
    {{131,205,277,351,435,546,654,765,873,984}, //0
     {119,191,265,337,417,525,636,744,855,963},
     {119,191,265,337,417,525,636,744,855,963},
     {105,179,251,325,396,507,615,726,834,945},
     {0,435,543,654,762,873,981,1092,1200,1311},
     {0,397,507,615,726,834,945,1053,1164,1272},//5
     {0,373,468,579,687,798,906,1017,1125,1236},
     {0,397,507,615,726,834,945,1053,1164,1272},
     {0,373,468,579,687,798,906,1017,1125,1236},
     {0,347,432,540,651,759,870,978,1089,1197},
     {0,373,468,579,687,798,906,1017,1125,1236},//10
     {0,347,432,540,651,759,870,978,1089,1197},
     {0,323,395,504,612,723,831,942,1050,1161},
     {191,265,337,417,525,636,744,855,963,1074},
     {179,251,325,397,507,615,726,834,945,1053},
     {179,251,325,397,507,615,726,834,945,1053},//15
     {165,239,311,385,486,597,705,816,924,1035},
     {167,239,313,385,489,597,708,816,927,1035},
     {153,227,299,373,468,579,687,798,906,1017},
     {153,227,299,373,468,579,687,798,906,1017},
     {141,213,287,359,450,558,669,777,888,996} //20
    };

    /**
     * Local names often differ from the field they are stored in: line440 ends up in mFDC40_0435
     * and line445 in mFDC40_0450. Go by the field key when changing a step.
     */
    public void docalc() {
        long threshold;

        // The reset runs only while rbFDC40_TY2010 is unset. It blanks mFDC40_0350 through
        // mFDC40_0985 in steps of 5, deletes row 0 of four tables, then sets the flag so that
        // later runs keep what is stored.
        if (B("rbFDC40_TY2010")) {
        }
        else {
            for(int i = 350; i< 990; i=i+5)
                setString("mFDC40_0"+i, "");
            tr.DeleteRow("FDCSU", 0);
            tr.DeleteRow("FDC4N", 0);
            tr.DeleteRow("FDCSS", 0);
            tr.DeleteRow("FDCSI", 0);
            setBoolean("rbFDC40_TY2010", true);
        }
        addTitle("District of Columbia DC 40");
         setBoolean("rbFDC40", true);
        setBoolean("PDC40", true);
        setString("sFDC40_0300F1L10", "TAXSOFTWAR");
        setString("sFDC40_0300F11L31", getString("rFPREP_1340"));
        setString("telFDC40_0300F42L10", getString("telFPREP_1420"));
        setString("sFDC40_0300F52L13", getString("chFPREP_1338"));

        // Filing status is derived from the federal return only when the C3 box is not checked,
        // so a user's choice of it is kept.
        if (!B("rbFDC40_0305F6C3")) {
            // With no federal 0160 box, or a 1040EZ with 0784 checked, status C7 is chosen and the
            // other boxes are cleared. Otherwise FS1 to FS4 map to C1, C2, C4 and C5.
            if((B("rbF1040EZ") &&  B("rbF1040_0784")) || !B("rbF1040_0160")) {
                setBoolean("rbFDC40_0305F6C7", true);
                setBoolean("rbFDC40_0305F6C1", false);
                setBoolean("rbFDC40_0305F6C2", false);
                setBoolean("rbFDC40_0305F6C3", false);
                setBoolean("rbFDC40_0305F6C4", false);
                setBoolean("rbFDC40_0305F6C5", false);

            }
            else {
                setBoolean("rbFDC40_0305F6C7", false);
                setBoolean("rbFDC40_0305F6C1", B("rbF1040_FS1"));
                setBoolean("rbFDC40_0305F6C2", B("rbF1040_FS2"));
                setBoolean("rbFDC40_0305F6C4", B("rbF1040_FS3"));
                setBoolean("rbFDC40_0305F6C5", B("rbF1040_FS4"));
            }
        }

        // Fields that are read here without being set (0375, 0390 and 0405 to 0415) are used as
        // already stored.
        setLong("mFDC40_0350", getLong("mF1040_0375"));
        setLong("mFDC40_0355", getLong("mF1040_0440"));
        setLong("mFDC40_0360", getLong("mF1040_0450"));
        setLong("mFDC40_0365", getLong("mF1040_0510"));
        long line370 = setLong("mFDC40_0370", getLong("mF1040_0770"));
        long line375 = getLong("mFDC40_0375");
        if (B("rbFDCSCHI"))
            CallSub(new cschi());
        else
            setBoolean("PDCSI", false);
        long line380 = setLong("mFDC40_0380", B("PDCSI") ? getLong("mFDCSI_0080") : 0);
        long line385 = setLong("mFDC40_0385", line370 + line375 + line380);

        long line390 = getLong("mFDC40_0390");
        long line395 = setLong("mFDC40_0395", getLong("mF1040_0420"));
        long line400 = setLong("mFDC40_0400", getLong("mF1040_0557"));
        long line405 = getLong("mFDC40_0405");
        long line410 = getLong("mFDC40_0410");
        long line415 = getLong("mFDC40_0415");
        long line420 = setLong("mFDC40_0420", B("PDCSI") ? getLong("mFDCSI_0240") : 0);
        long line425 = setLong("mFDC40_0425", line390 + line395 + line400 + line405 + line410 + line415 + line420);
        // line430 is 0385 minus the subtractions in 0425, with no floor at zero.
        long line430 = setLong("mFDC40_0430", line385 - line425);

        setBoolean("rbFDC40_0305F3CS", !B("rbFSCHA"));
        setBoolean("rbFDC40_0305F3CI", B("rbFSCHA"));

        if (B("rbFDC40_0305F3CI")) {
            setBoolean("rbFDCSCHS", true);
        }
        // This reads mFDC40_0305F3L2 as stored before it is rewritten below. A count above 1, or
        // above 2 for status C2, forces schedule S.
        if (getLong("mFDC40_0305F3L2") > ((B("rbFDC40_0305F6C2")) ? 2 : 1))
            setBoolean("rbFDCSCHS", true);

        // Each flag adds 1 to the exemption count, 0050 adds the three federal dependent counts,
        // and C2 or C3 adds a spouse plus the spouse's two boxes. For example, status C2 with the
        // 0160 box set, no other boxes and two dependents gives 1 + 2 + 1 = 4 in 0090.
        long fss0010l1 = setLong("mFDCSS_0010L1", B("rbF1040_0160") ? 1 : 0);
        long fss0020l1 = setLong("mFDCSS_0020L1", B("rbFDC40_0305F6C5") ? 1 : 0);
        long fss0030l1 = setLong("mFDCSS_0030L1", B("rbF1040_0772") ? 1 : 0);
        long fss0040l1 = setLong("mFDCSS_0040L1", B("rbF1040_0774") ? 1 : 0);
        long fss0050l2 = setLong("mFDCSS_0050L2", getLong("mF1040_0240")
                                         +getLong("mF1040_0247")+ getLong("mF1040_0350"));
        long fss0060l1 = setLong("mFDCSS_0060L1", (B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) ? 1 : 0);
        long fss0070l1 = setLong("mFDCSS_0070L1", ((B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) && B("rbF1040_0776")) ? 1 : 0);
        long fss0080l1 = setLong("mFDCSS_0080L1", ((B("rbFDC40_0305F6C2") || B("rbFDC40_0305F6C3")) && B("rbF1040_0778")) ? 1 : 0);
        long fss0090l2 = setLong("mFDCSS_0090L2", fss0010l1+  fss0020l1+  fss0030l1+  fss0040l1+  fss0050l2+  fss0060l1+  fss0070l1+  fss0080l1);
        // Any extra box, any dependent or status C5 needs schedule S; 0010 and 0060 alone do not.
        if ((fss0020l1 > 0 ) || (fss0030l1 > 0) || (fss0040l1 > 0) || (fss0050l2 > 0) || (fss0070l1 > 0) || (fss0080l1 > 0) )
            setBoolean("rbFDCSCHS", true);
        long line305f3l2= setLong("mFDC40_0305F3L2", fss0090l2);

        if (B("rbFDC40_0305F5"))
            setBoolean("rbFDCSCHS", true);
        if (B("rbFDCSCHS"))
            CallSub(new cschs());
        else
            setBoolean("PDCSS", false);

        long line440;
        long fdc40_9230,fdc40_9240,fdc40_9250, fdc40_9270,fdc40_9280,fdc40_9290,fdc40_9300,fdc40_9310,fdc40_9320,fdc40_9330,fdc40_9340;
        long fdc40_9360,fdc40_9370,fdc40_9380,fdc40_9410,fdc40_9420,fdc40_9430, fdc40_9440,fdc40_9450;

        // Four worksheet variants are chosen by F7, the standard or itemized box and rbFSCHA_0510.
        // Each one turns on only its own flag among 9210, 9260, 9350 and 9390. The final else
        // turns on none and uses a flat 2000 for C3 or C4, and 4000 otherwise.
        if (B("rbFDC40_0305F7") && B("rbFDC40_0305F3CS")) {
            // exemption amount worksheet
            setBoolean("rbFDC40_9210", true);
            setBoolean("rbFDC40_9260", false);
            setBoolean("rbFDC40_9350", false);
            setBoolean("rbFDC40_9390", false);
            long fdc40_9220 = setLong("mFDC40_9220", (B("rbFDC40_0305F6C4") || B("rbFDC40_0305F6C3")) ? 2000 : 4000);
            fdc40_9230 = setLong("mFDC40_9230", getLong("mFDC40_0305F8L2"));
            // The yearly amount over 12 is multiplied by the month count in mFDC40_0305F8L2. For
            // 4000 and 6 months, that is 6 times the stored value of 4000 / 12.0 (about 333.33).
            fdc40_9240 = setLong("mFDC40_9240", (fdc40_9220/ 12.0f));
            fdc40_9250 = setLong("mFDC40_9250", fdc40_9230  *  fdc40_9240 );
            line440 = fdc40_9250;
        }
        else if (B("rbFDC40_0305F7") && B("rbFSCHA_0510")) {
            // exemption amount worksheet
            setBoolean("rbFDC40_9210", false);
            setBoolean("rbFDC40_9260", true);
            setBoolean("rbFDC40_9350", false);
            setBoolean("rbFDC40_9390", false);
            fdc40_9270 = setLong("mFDC40_9270", getLong("mFSCHA_0520"));
            fdc40_9280 = setLong("mFDC40_9280", getLong("mFWL28_0010"));
            // This is 9270 as a whole percent of 9280. For 30000 over 60000 it stores 50, so 9310
            // becomes 50 * 50 / 100 = 25 and 9330 becomes 9320 times 50.
            fdc40_9290 = setLong("mFDC40_9290", 100.0f * fdc40_9270 / fdc40_9280);
            fdc40_9300 = getLong("mFDC40_9300");
            long fdc9290x = fdc40_9290;
            fdc40_9310 = setLong("mFDC40_9310", fdc9290x * fdc9290x/100.0f);
            fdc40_9320 = getLong("mFDC40_9320");
            fdc40_9330 = setLong("mFDC40_9330", fdc40_9320 * fdc9290x);
            fdc40_9340 = setLong("mFDC40_9340", fdc40_9310 - fdc40_9330);
            line440 = fdc40_9340;
        }
        else if (B("rbFDC40_0305F3CI") && !B("rbFSCHA_0510")) {
            //exemption amount worksheet
            setBoolean("rbFDC40_9210", false);
            setBoolean("rbFDC40_9260", false);
            setBoolean("rbFDC40_9350", true);
            setBoolean("rbFDC40_9390", false);
            fdc40_9360 = setLong("mFDC40_9360", getLong("mFSCHA_0520"));
            fdc40_9370 = setLong("mFDC40_9370", getLong("mFSCHA_0090"));
            // line440 is mFSCHA_0520 minus mFSCHA_0090, stored through nsetLong.
            fdc40_9380 = nsetLong("mFDC40_9380", fdc40_9360 - fdc40_9370);
            line440 = fdc40_9380;
        }
        else if (B("rbFDC40_0305F3CI") && !B("rbFDC40_0305F7") && B("rbFSCHA_0510")) {
            //exemption amount worksheet
            setBoolean("rbFDC40_9210", false);
            setBoolean("rbFDC40_9260", false);
            setBoolean("rbFDC40_9350", false);
            setBoolean("rbFDC40_9390", true);
            long fdc9400x = setLong("mFDC40_9400", getLong("mFSCHA_0520"));
            fdc40_9410 = setLong("mFDC40_9410", getLong("mFWL28_0010"));

            fdc40_9420 = setLong("mFDC40_9420", 100.0f * fdc9400x / fdc40_9410);
            fdc40_9430 = setLong("mFDC40_9430", getLong("mFSCHA_0090"));
            fdc40_9440 = getLong("mFDC40_9440") ;
            // line440 here is 9400 minus the stored 9440; 9420 and 9430 are only stored.
            fdc40_9450 = setLong("mFDC40_9450", fdc9400x - fdc40_9440);
            line440 = fdc40_9450;
        }
        else {
            setBoolean("rbFDC40_9210", false);
            setBoolean("rbFDC40_9260", false);
            setBoolean("rbFDC40_9350", false);
            setBoolean("rbFDC40_9390", false);
            line440 = (B("rbFDC40_0305F6C4") || B("rbFDC40_0305F6C3")) ? 2000 : 4000;
        }
        line440 = setLong("mFDC40_0435", line440);

        long line195 = setLong("mFDC40_0440", getLong("mF1040_0789R"));
        long line445;
        // Each exemption counts 1675, or 139.58 per month when F7 is set. Three exemptions over 12
        // months give 139.58 * 3 * 12 = 5024.88 before setLong.
        if (B("rbFDC40_0305F7"))
            line445 = setLong("mFDC40_0450", 139.58 * line305f3l2 * getLong("mFDC40_0305F8L2"));
        else
            line445 = setLong("mFDC40_0450", 1675 * line305f3l2);
        // 0455 is the total of the two amounts above, and 0460 is what remains of line430, which
        // may be negative.
        long line450 = setLong("mFDC40_0455", line440 + line445);
        long line455 = setLong("mFDC40_0460", line430 - line450);
        long line460;
        // With F5 set, the tax in 0465 is kept as stored instead of coming from CalcTax.
        if (B("rbFDC40_0305F5"))
            line460 = getLong("mFDC40_0465");
        else
            line460 = setLong("mFDC40_0465", CalcTax(line455));

        threshold = getLong("mFDC40_9460");
        long fdc40_9470 = getLong("mFDC40_9470");
        long fdc40_9480 = setLong("mFDC40_9480", line430);
        // 9490 is 9470 as a percent of line430, and 9510 applies that percent to the tax. For
        // 20000 over 50000 it stores 40, so a tax of 2000 gives 800.
        long fdc40_9490 = setLong("mFDC40_9490", fdc40_9470 * 100.0 / fdc40_9480);
        long fdc40_9500 = setLong("mFDC40_9500", line460);
        long fdc40_9510 = setLong("mFDC40_9510", fdc40_9500 *fdc40_9490/100.0f);
        // Capped at the mFDC40_9460 amount. Only a positive result fills mFDCSU_0060 and turns its
        // page on; otherwise mFDCSU_0060 is 0.
        long fdc40_9520 = setLong("mFDC40_9520", Math.min(threshold, fdc40_9510));

        if (fdc40_9520 > 0) {
            setLong("mFDCSU_0060", fdc40_9520);
            setBoolean("PDCSU", true);
        }
        else
            setLong("mFDCSU_0060", 0);
        long line470 = getLong("mFSCH2_0339");
        long line465 = setLong("mFDC40_0470", line470);
        long line475 = setLong("mFDC40_0475", 0.32 * line465);
        // When rbFDCSCHU is off, this clears PDCSU even if the step above set it. 0480 then reads
        // whatever mFDCSU_0130 holds.
        if (B("rbFDCSCHU"))
            CallSub(new cschu());
        else
            setBoolean("PDCSU", false);
        long line480 = setLong("mFDC40_0480", getLong("mFDCSU_0130"));

       // Credits so far never take taxLeft below 0, and the table credit below is limited to
       // taxLeft.
       long taxLeft = line460 - (line475+line480);
       if (taxLeft < 0) taxLeft = 0;
       long line182=0;
       // x starts at -10 so that with no status box set the row index is negative and the lookup
       // fails.
       long x = -10;
       if (B("rbFDC40_0305F6C1"))
           x = 0;
       else if (B("rbFDC40_0305F6C4") || B("rbFDC40_0305F6C3"))
           x = 13;
       else if (B("rbFDC40_0305F6C5"))
           x = 17;
       else if (B("rbFDC40_0305F6C2"))
           x = 4;
       // Any lookup outside the 21 by 10 table is caught and leaves line182 at 0. This covers a
       // negative row and an mF1040_0355 value above 10 or below 0. A value of 0 is looked up as
       // 1.
       try {
           int y = (int) getLong("mF1040_0355");
           if (y == 0) y = 1;
           // table row: filing-status offset plus the code of the checked extra boxes
           long boxCode = fss0030l1+  2 * fss0040l1;
           if (B("rbFDC40_0305F6C2"))
               boxCode = fss0030l1 + fss0070l1 + 3 * (fss0040l1 + fss0080l1);
           // For status C5 (x = 17), one age box and mF1040_0355 = 3, the row is 18 and the column
           // 2, giving 299.
           line182 = dc_lcc[(int)(x+ boxCode)][y-1];
       }
       catch (Exception ig) {
       }
        long fdc40_0485 = Math.min(taxLeft, line182);

        long line485;
        // This is 35% of mF1040_1180, with .49 added before truncation; 1000 gives 350.
        threshold = (long) (getLong("mF1040_1180") * .35 + .49f);
        // The table credit goes to 0485 only when it exceeds that threshold and mF1040_0915 is not
        // positive; 0500 is then zeroed. Status C3 replaces the credit with CalcTax of taxable
        // income less 2500, floored at 0.
        if (fdc40_0485 > threshold && getLong("mF1040_0915") <= 0) {
            long line184 = fdc40_0485;
            if (B("rbFDC40_0305F6C3")) {
                long taxincom = (B("rbF1040EZ")) ? getLong("mF1040_0815") : getLong("mF1040_0789");
                taxincom -= 2500;
                if (taxincom < 0) taxincom = 0;
                line184 = CalcTax(taxincom);
            }
            line485 = setLong("mFDC40_0485", line184);
            long line500 = setLong("mFDC40_0500", 0);
            setLong("mFDC40_0305F10L2", 0);
        }
        else if (line455 <= 0) {
            line485 = setLong("mFDC40_0485", 0);
            long line500 = setLong("mFDC40_0305F10L2", 0);
            setLong("mFDC40_0500", 0);
        }
        else {
            line485 = setLong("mFDC40_0485", 0);
            long line500 = setLong("mFDC40_0305F10L2", getLong("mFWL66A_0025"));
        }
        long line500 = getLong("mFDC40_0500");
        long line505;
        // 0505 is 40% of 0500, scaled by months over 12 when F7 is set. 500 for 6 months gives
        // 0.40 * 500 * 6 / 12 = 100.
        if (B("rbFDC40_0305F7"))
            line505 = setLong("mFDC40_0505", 0.40 * line500 * getLong("mFDC40_0305F8L2")/12.0);
        else
            line505 = setLong("mFDC40_0505", 0.40 *line500);
        // 0490 holds 0475 + 0480 + 0485, and 0495 holds the tax minus that sum.
        long line495 = nsetLong("mFDC40_0495", line460 - setLong("mFDC40_0490", line475+line480+line485));

        long line240 = setLong("mFDC40_9560", getLong("mFDC40_0495") + getLong("mFDCSU_0170"));

        // cschh runs after 0495 and 9560 are stored and before 0510 is read.
        if (B("rbFDCSCHH"))
            CallSub(new cschh());
        else
            setBoolean("PDCSH", false);

        long line510 = getLong("mFDC40_0510");
        long line220 = getLong("mFDCSU_0170");
        long line515 = setLong("mFDC40_0515", line220);

        long line520 = setLong("mFDC40_0520", getStateWithholding("DC"));
        long line525 = getLong("mFDC40_0525");
        long line530 = getLong("mFDC40_0530");
        long line535 = setLong("mFDC40_0535", line505 + line510 + line515 + line520 + line525 + line530);
        long line545 = getLong("mFDC40_0545");


        long line550 = setLong("mFDC40_9550", getLong("mFDCSU_0210"));
        // line540 starts as mFDCSU_0220 and keeps that value in the else branch below, where it
        // feeds 0585.
        long line540 = setLong("mFDC40_9540", getLong("mFDCSU_0220"));
        long line575 = getLong("mFDC40_0575");
        long line570 = getLong("mFDC40_0570");
        long line580 = setLong("mFDC40_0580", line570 + line575 );

        long line560;
        // When payments exceed the tax, 0540 holds the overpayment and 0560 holds it less 0555
        // (0545 plus 0550), with 0565 and 0585 zeroed. Otherwise 0565 is the tax minus payments,
        // and 0585 adds line540, 0565 and 0580.
        if (line535 > line495) {
            line540 = nsetLong("mFDC40_0540", line535 - line495);
            long line555 = setLong("mFDC40_0555", line545 + line550);
            line560 = nsetLong("mFDC40_0560", line540 - line555);
            long line565 = setLong("mFDC40_0565", 0);
            long line585 = setLong("mFDC40_0585", 0);
        }
        else {
            nsetLong("mFDC40_0540", 0);
            long line555 = setLong("mFDC40_0555", 0);
            line560 = nsetLong("mFDC40_0560", 0);
            long line565 = setLong("mFDC40_0565", line495 - line535);
            long line585 = setLong("mFDC40_0585", line540 + line565 + line580);
        }
    }

    /**
     * Income from 51 up to 99999 is cut to a multiple of 50 and 25 is added. Rates are then 4% up
     * to 10000, 6% above that up to 40000, and 8.5% beyond. For 12345 the income becomes 12325, so
     * the tax is 400 + 2325 * .06 + .49 = 539.99, truncated to 539. Income of 50 or less, negative
     * included, gives 0.
     */
    public static long CalcTax(long taxincom) {
        long line184=0;
        if (taxincom <= 0) {
            long fproperty = 0;
        }
        if (taxincom <= 50)
            taxincom = 0;
        else if (taxincom < 100000) {
            taxincom /= 50;
            taxincom *= 50;
            taxincom += 25;
        }
        line184 = (long) (taxincom <= 10000 ?
                          taxincom * .04 + .49 :
                          taxincom <= 40000 ?
                          400 + (taxincom - 10000) * .06 + .49 :
                          2200 + (taxincom - 40000) * .085 + .50);
        return line184;
    }
}
