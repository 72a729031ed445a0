/*
 * Fills the mFVA60/rbFVA60 header, identification and filing-status fields from mF1040, FPREP and
 * FST values. It then counts the fa, ea and dependent entries per filing column and multiplies
 * them by fixed rates. Next it builds two income totals whose rounded ratio scales the amount
 * passed to cva.CalcTax. Between stages, optional steps run through CallSub, gated by
 * rbFVA763ADJP1 to 5 and rbFVASCHCR. Values read after each call come from the shared key store,
 * so the order of calls and reads matters. It ends by comparing tax with the summed amounts and
 * netting in mFVA60_0515 to give 0525 or 0530.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c763 extends calc {
    public void docalc() {

        setLong("mFVA60_0350", getLong("mF1040_1180"));
        setString("sFVA60_0300F1L10", "TAXSOFTWAR");
        setString("sFVA60_0300F11L31", getString("rFPREP_1340"));
        setString("telFVA60_0300F42L10", getString("telFPREP_1420"));
        setString("sFVA60_0300F52L13", getString("chFPREP_1338"));

        setBoolean("rbFVA60_DATER", true);

        setBoolean("rbFVA60_DATEGF", true);

        setBoolean("rbFVA60_PACKEDFORMS", true);

        // Only a strictly positive mF1040_1180 sets this box; zero or a negative amount leaves it
        // false.
        setBoolean("rbFVA60_0315F76", getLong("mF1040_1180") > 0);

        setBoolean("rbFVA60_0305F54", getBoolean("rbF1040_1303"));

        setString("sFVA60_0305F1", "V");
        setString("sFVA60_0305F2", "N");

        // Each box depends only on whether the date exists, not on its value; a null date clears
        // it.
        setBoolean("rbFVA60_0305F74", (getDate("dF1040_0020") != null));

        setBoolean("rbFVA60_0305F75", (getDate("dF1040_0040") != null));

        setString("telFVA60_0305F24L10", getString("telCOTEL"));

        // Both boxes also require PVADJ, so when PVADJ is false they are cleared even if the
        // rbFVADJ choice is set.
        setBoolean("rbFVA60_0305F61", B("rbFVADJ_0060") && B("PVADJ"));

        setBoolean("rbFVA60_0305F62", B("rbFVADJ_0061") && B("PVADJ"));

        setBoolean("rbFVA60_0305F63", B("rbFPREP"));

        // Sets F71C0 to the opposite of F71C7, so after this line exactly one of the two is true.
        setBoolean("rbFVA60_0305F71C0", !B("rbFVA60_0305F71C7"));
        setString("sFVA60_0305F76L5", "09007");

        setBoolean("rbFVA763", true);

        setBoolean("PVA763", true);

        // Builds sFST_0110 from RPad(chFST_90110, 3) followed by one marker for rbFVA60_901102 and
        // one for rbFVA60_901103, each either X or a space and appended in that order; if RPad
        // gives "AB " and only 901103 is set, the result is "AB  X".
        String s = RPad(getString("chFST_90110"), 3);
        if (B("rbFVA60_901102")) {
            s = s + "X";
        } else {
            s = s + " ";
        }
        if (B("rbFVA60_901103")) {
            s = s + "X";
        } else {
            s = s + " ";
        }
        setString("sFST_0110", s);

        // Stores the text after the first space of chFST_90110, trimmed, so "12 ABC" gives "ABC".
        // With no space, indexOf returns -1 and substring(-1) throws; the catch swallows this and
        // any other exception, leaving sFST_0105 unchanged.
        try {
            String t = getString("chFST_90110");
            setString("sFST_0105", t.substring(t.indexOf(" ")).trim());
        } catch (Exception e) {
            // don't care
        }

        // default the filing status boxes from the federal return when none is checked
        if (B("rbFVA60_0305F3C1") ||
                B("rbFVA60_0305F3C2") ||
                B("rbFVA60_0305F3C3") ||
                B("rbFVA60_0305F3C4")) {
            // nothing
        } else {
            // FS1, FS4 and FS5 all map to column C1, and FS4 also sets rbFVA60_0305F4C4. Column C3
            // is never set in this block, and FS3 selects C4.
            setBoolean("rbFVA60_0305F3C1", B("rbF1040_FS1") || B("rbF1040_FS4") || B("rbF1040_FS5"));
            setBoolean("rbFVA60_0305F4C4", B("rbF1040_FS4"));
            setBoolean("rbFVA60_0305F3C2", B("rbF1040_FS2"));
            setBoolean("rbFVA60_0305F3C4", B("rbF1040_FS3"));
        }
        // For EZ returns the box copies rbF1040_0784. Otherwise it is set when rbF1040_0160 is
        // clear, or, for FS2, when either 0160 or 0163 is clear.
        setBoolean("rbFVA60_0305F19",
                B("rbF1040EZ") ? B("rbF1040_0784") :
                        B("rbF1040_FS2") ? !B("rbF1040_0160") || !B("rbF1040_0163") :
                                !B("rbF1040_0160"));

        // d1 and d2 are 0-or-1 counts taken from the same flags; a non-EZ FS2 return with 0160 and
        // 0163 both set gives d1=1 and d2=1, so personalExemptions=2.
        long d1 = (long) (B("rbF1040EZ") ? B("rbF1040_0784") ? 0 : 1 :
                B("rbF1040_FS2") ? B("rbF1040_0160") ? 1 : 0 :
                        B("rbF1040_0160") ? 1 : 0);
        long d2 = (B("rbF1040EZ") ? B("rbF1040_0784") ? 0 :
                B("rbF1040_FS2") ? 1 : 0 :
                B("rbF1040_FS2") ? B("rbF1040_0163") ? 1 : 0 : 0);
        long personalExemptions = d1 + d2;

        // fa1/fa2 and ea1/ea2 are 0-or-1 counts, and the second of each pair counts only when
        // rbF1040_FS2 is set.
        long fa1 = B("rbF1040_0772") ? 1 : 0;
        long fa2 = B("rbF1040_FS2") && B("rbF1040_0776") ? 1 : 0;

        long ea1 = B("rbF1040_0774") ? 1 : 0;
        long ea2 = B("rbF1040_FS2") && B("rbF1040_0778") ? 1 : 0;
        // Sum of three mF1040 counts, used unchanged in every filing column below.
        long dependentCount =
                getLong("mF1040_0240") +
                        getLong("mF1040_0247") +
                        getLong("mF1040_0350");

        // When column C4 is set, the pair is split, with fa1 going to F6L1 and fa2 to F13L1.
        // Otherwise F6L1 holds both and F13L1 is 0. For example, fa1=1 and fa2=1 give 2 and 0
        // without C4, and 1 and 1 with it.
        setLong("mFVA60_0305F6L1", B("rbFVA60_0305F3C4") ? fa1 : (fa1 + fa2));
        setLong("mFVA60_0305F13L1", B("rbFVA60_0305F3C4") ? fa2 : 0);
        // Each per-column field receives the count only when its own column box is set, so
        // unchecked columns stay 0; C4 and C5 take fa1 and fa2 separately.
        setLong("mFVA60_9305F6C1", B("rbFVA60_0305F3C1") ? (fa1 + fa2) : 0);
        setLong("mFVA60_9305F6C2", B("rbFVA60_0305F3C2") ? (fa1 + fa2) : 0);
        setLong("mFVA60_9305F6C3", B("rbFVA60_0305F3C3") ? (fa1 + fa2) : 0);
        setLong("mFVA60_9305F6C4", B("rbFVA60_0305F3C4") ? fa1 : 0);
        setLong("mFVA60_9305F6C5", B("rbFVA60_0305F3C4") ? fa2 : 0);

        // Same split as the fa counts above, applied to ea1 and ea2.
        setLong("mFVA60_0305F7L1", B("rbFVA60_0305F3C4") ? ea1 : (ea1 + ea2));
        setLong("mFVA60_0305F14L1", B("rbFVA60_0305F3C4") ? ea2 : 0);
        setLong("mFVA60_9305F7C1", B("rbFVA60_0305F3C1") ? (ea1 + ea2) : 0);
        setLong("mFVA60_9305F7C2", B("rbFVA60_0305F3C2") ? (ea1 + ea2) : 0);
        setLong("mFVA60_9305F7C3", B("rbFVA60_0305F3C3") ? (ea1 + ea2) : 0);
        setLong("mFVA60_9305F7C4", B("rbFVA60_0305F3C4") ? ea1 : 0);
        setLong("mFVA60_9305F7C5", B("rbFVA60_0305F3C4") ? ea2 : 0);

        setLong("mFVA60_0305F8L2", dependentCount);
        setLong("mFVA60_9305F8L2C1", B("rbFVA60_0305F3C1") ? dependentCount : 0);
        setLong("mFVA60_9305F8L2C2", B("rbFVA60_0305F3C2") ? dependentCount : 0);
        setLong("mFVA60_9305F8L2C3", B("rbFVA60_0305F3C3") ? dependentCount : 0);
        setLong("mFVA60_9305F8L2C4", B("rbFVA60_0305F3C4") ? dependentCount : 0);
        setLong("mFVA60_9305F8L2C5",
                B("rbFVA60_0305F3C4") ?
                        0 : 0);

        // Each column total adds a fixed base of 1, or 2 for C2, to that column's dependent count;
        // C2 with 3 dependents gives mFVA60_9380 = 5.
        setLong("mFVA60_9375",
                B("rbFVA60_0305F3C1") ? 1 + getLong("mFVA60_9305F8L2C1") : 0);
        setLong("mFVA60_9380",
                B("rbFVA60_0305F3C2") ? 2 + getLong("mFVA60_9305F8L2C2") : 0);
        setLong("mFVA60_9385",
                B("rbFVA60_0305F3C3") ? 1 + getLong("mFVA60_9305F8L2C3") : 0);
        setLong("mFVA60_9390",
                B("rbFVA60_0305F3C4") ? 1 + getLong("mFVA60_9305F8L2C4") : 0);
        setLong("mFVA60_9395",
                B("rbFVA60_0305F3C5") ? 1 + getLong("mFVA60_9305F8L2C4") : 0);

        // Each column total is multiplied by 930, so a total of 5 gives 4650.
        setLong("mFVA60_9350", getLong("mFVA60_9375") * 930);
        setLong("mFVA60_9355", getLong("mFVA60_9380") * 930);
        setLong("mFVA60_9360", getLong("mFVA60_9385") * 930);
        setLong("mFVA60_9365", getLong("mFVA60_9390") * 930);
        setLong("mFVA60_9370", getLong("mFVA60_9395") * 930);

        // Adds the ea and fa counts for each column, and the lines below multiply each sum by 800;
        // C1 with fa=1 and ea=1 gives 2, then 1600.
        setLong("mFVA60_9325", getLong("mFVA60_9305F7C1") + getLong("mFVA60_9305F6C1"));
        setLong("mFVA60_9330", getLong("mFVA60_9305F7C2") + getLong("mFVA60_9305F6C2"));
        setLong("mFVA60_9335", getLong("mFVA60_9305F7C3") + getLong("mFVA60_9305F6C3"));
        setLong("mFVA60_9340", getLong("mFVA60_9305F7C4") + getLong("mFVA60_9305F6C4"));
        setLong("mFVA60_9345", getLong("mFVA60_9305F7C5") + getLong("mFVA60_9305F6C5"));

        setLong("mFVA60_9300", getLong("mFVA60_9325") * 800);
        setLong("mFVA60_9305", getLong("mFVA60_9330") * 800);
        setLong("mFVA60_9310", getLong("mFVA60_9335") * 800);
        setLong("mFVA60_9315", getLong("mFVA60_9340") * 800);
        setLong("mFVA60_9320", getLong("mFVA60_9345") * 800);
        // The base count is 2 for column C2 or C3 and 1 otherwise. F10L2 then adds dependents, fa
        // and ea, so C2 with 3 dependents, F6L1=2 and F7L1=0 gives 2+3+2+0 = 7.
        setLong("mFVA60_0305F5", B("rbFVA60_0305F3C2") || B("rbFVA60_0305F3C3") ? 2 : 1);
        setLong("mFVA60_0320F73L2", getLong("mFVA60_0305F5") + getLong("mFVA60_0305F8L2"));
        setLong("mFVA60_0320F75", getLong("mFVA60_0305F6L1") + getLong("mFVA60_0305F7L1"));
        setLong("mFVA60_0305F10L2", getLong("mFVA60_0320F73L2") + getLong("mFVA60_0320F75"));
        setString("mFVA60_0320F76L2", "");
        setString("mFVA60_0320F78", "");

        setBoolean("PVA7P", false);

        // The value returned by each setLong is kept in a local for the totals below. The paired
        // 0795 to 0855 amounts are only read from the store, not computed here.
        long mFVA60_0720 = setLong("mFVA60_0720", getLong("mF1040_0375"));
        long mFVA60_0795 = getLong("mFVA60_0795");
        long mFVA60_0725 = setLong("mFVA60_0725", getLong("mF1040_0380"));
        long mFVA60_0800 = getLong("mFVA60_0800");
        long mFVA60_0730 = setLong("mFVA60_0730", getLong("mF1040_0394"));
        long mFVA60_0805 = getLong("mFVA60_0805");
        long mFVA60_0735 = setLong("mFVA60_0735", getLong("mF1040_0430"));
        long mFVA60_0810 = getLong("mFVA60_0810");
        long mFVA60_0740 = setLong("mFVA60_0740", getLong("mF1040_0440"));
        long mFVA60_0815 = getLong("mFVA60_0815");
        long mFVA60_0745 = setLong("mFVA60_0745", getLong("mF1040_0450"));
        long mFVA60_0820 = getLong("mFVA60_0820");
        long mFVA60_0750 = setLong("mFVA60_0750", getLong("mF1040_0470"));
        long mFVA60_0825 = getLong("mFVA60_0825");
        // The only line here that combines two mF1040 amounts.
        long mFVA60_0755 = setLong("mFVA60_0755", getLong("mF1040_0480") + getLong("mF1040_0495"));
        long mFVA60_0760 = setLong("mFVA60_0760", getLong("mF1040_0510"));
        long mFVA60_0830 = getLong("mFVA60_0830");
        long mFVA60_0765 = setLong("mFVA60_0765", getLong("mF1040_0520"));
        long mFVA60_0835 = getLong("mFVA60_0835");
        long mFVA60_0775 = setLong("mFVA60_0775", getLong("mF1040_0590"));
        long mFVA60_0845 = getLong("mFVA60_0845");

        // mFVA60_0780 comes from mFVAPJ_0053 rather than mF1040, while 0785, 0850 and 0855 are
        // only read.
        long mFVA60_0780 = setLong("mFVA60_0780", getLong("mFVAPJ_0053"));
        long mFVA60_0850 = getLong("mFVA60_0850");
        long mFVA60_0785 = getLong("mFVA60_0785");
        long mFVA60_0855 = getLong("mFVA60_0855");

        // Total of the thirteen 07xx amounts above.
        long mFVA60_0790 = setLong("mFVA60_0790", mFVA60_0720 +
                mFVA60_0725 +
                mFVA60_0730 +
                mFVA60_0735 +
                mFVA60_0740 +
                mFVA60_0745 +
                mFVA60_0750 +
                mFVA60_0755 +
                mFVA60_0760 +
                mFVA60_0765 +
                mFVA60_0775 +
                mFVA60_0780 +
                mFVA60_0785);
        // Total of the twelve 08xx amounts that pair with the 07xx lines.
        long mFVA60_0860 = setLong("mFVA60_0860",
                mFVA60_0795 +
                        mFVA60_0800 +
                        mFVA60_0805 +
                        mFVA60_0810 +
                        mFVA60_0815 +
                        mFVA60_0820 +
                        mFVA60_0825 +
                        mFVA60_0830 +
                        mFVA60_0835 +
                        mFVA60_0845 +
                        mFVA60_0850 +
                        mFVA60_0855);

        // percentage of 0860 over 0790, rounded to one decimal place
        double fFVA60_0865 = setDouble("fFVA60_0865", 1.0 * (long) (mFVA60_0790 == 0 ? 0 : ((1000.0 * mFVA60_0860 / mFVA60_0790) + 0.5)) / 10);

        // fFVA60_0865 above is 0 whenever 0790 is 0, which avoids dividing by zero. With
        // 0860=12345 and 0790=50000, the ratio times 1000 is 246.9; adding 0.5 and truncating
        // gives 247, then 24.7. This line stores ten times that value in mFVA60_0865 and passes
        // setLong's result on to mFVA60_0415.
        setLong("mFVA60_0415", setLong("mFVA60_0865", 10.0 * fFVA60_0865));
        setDouble("fFVA60_0415", fFVA60_0865);

        long mFVA60_0310F33L12 = setLong("mFVA60_0310F33L12", getLong("mF1040_0750"));

        // Each optional step runs only when its rbFVA763ADJP flag is set; otherwise its PVA763ADJP
        // flag is forced false.
        if (B("rbFVA763ADJP1")) {
            CallSub(new cva763adjp1());
        } else {
            setBoolean("PVA763ADJP1", false);
        }

        // Runs after the cva763adjp1 step, so mFVA60_0310F57L12 and the four 0315 amounts below
        // reflect any value that step stored. 0315F64L12 is read only after cva763adjp2.
        long mFVA60_0315F1L12 = setLong("mFVA60_0315F1L12", mFVA60_0310F33L12 + getLong("mFVA60_0310F57L12"));
        long mFVA60_0315F25L5 = getLong("mFVA60_0315F25L5");
        long mFVA60_0315F30L5 = getLong("mFVA60_0315F30L5");
        long mFVA60_0315F40L12 = getLong("mFVA60_0315F40L12");
        long mFVA60_0315F52L12 = getLong("mFVA60_0315F52L12");

        if (B("rbFVA763ADJP2")) {
            CallSub(new cva763adjp2());
        } else {
            setBoolean("PVA763ADJP2", false);
        }

        // F13L12 is F1L12 minus the sum of the five 0315 amounts, a sum also stored as 0320F1L12;
        // for example, 60000 - 8000 = 52000.
        long mFVA60_0320F13L12 = setLong("mFVA60_0320F13L12", mFVA60_0315F1L12 -
                setLong("mFVA60_0320F1L12", mFVA60_0315F25L5 + mFVA60_0315F30L5 + mFVA60_0315F40L12 + mFVA60_0315F52L12 + getLong("mFVA60_0315F64L12")));

        long mFVA60_0370;
        // With rbFSCHA set, 0370 is mFSCHA_0520 less mFSCHA_0090, and that amount is subtracted
        // only when rbFSCHA_0093 is set. Without rbFSCHA, both 0320 lines are zeroed and 0370
        // copies mF1040_0789A.
        if (B("rbFSCHA")) {
            long mFVA60_0320F49L12 = setLong("mFVA60_0320F49L12", getLong("mFSCHA_0520"));
            long mFVA60_0320F61L12 = setLong("mFVA60_0320F61L12", B("rbFSCHA_0093") ? getLong("mFSCHA_0090") : 0);
            mFVA60_0370 = nsetLong("mFVA60_0370", mFVA60_0320F49L12 - mFVA60_0320F61L12);
        } else {
            setLong("mFVA60_0320F49L12", 0);
            setLong("mFVA60_0320F61L12", 0);
            mFVA60_0370 = setLong("mFVA60_0370", getLong("mF1040_0789A"));
        }

        // The list names the eight 800-rate and 930-rate products for columns C1 to C4.
        long mFVA60_0375 = setLong("mFVA60_0375", getLongTotal("mFVA60_", "9300,9305,9310,9315,9350,9355,9360,9365"));

        if (B("rbFVA763ADJP3")) {
            CallSub(new cva763adjp3());
        } else {
            setBoolean("PVA763ADJP3", false);
        }

        long mFVA60_0385 = getLong("mFVA60_0385");
        // 0385 is read after cva763adjp3 so it reflects that step, and 0405 then subtracts 0370 +
        // 0375 + 0385 from F13L12.
        long mFVA60_0395 = setLong("mFVA60_0395", mFVA60_0370 + mFVA60_0375 + mFVA60_0385);
        long mFVA60_0405 = setLong("mFVA60_0405", mFVA60_0320F13L12 - mFVA60_0395);
        // Scales 0405 by the percentage; 40000 at 24.7 gives 9880, which cva.CalcTax turns into
        // 0425.
        long mFVA60_0420 = setLong("mFVA60_0420", mFVA60_0405 * fFVA60_0865 / 100);
        long mFVA60_0425 = setLong("mFVA60_0425", cva.CalcTax(mFVA60_0420));
        // Splits the VA withholding into the W2 part (0455) and the remainder (0450), so the two
        // always add up to getStateWithholding("VA").
        long mFVA60_0450 = setLong("mFVA60_0450", getStateWithholding("VA") - getW2StateWithholdingS("VA"));
        long mFVA60_0455 = setLong("mFVA60_0455", getW2StateWithholdingS("VA"));
        long mFVA60_0465 = getLong("mFVA60_0465");
        long mFVA60_0470 = getLong("mFVA60_0470");

        if (B("rbFVA763ADJP4")) {
            CallSub(new cva763adjp4());
        } else {
            setBoolean("PVA763ADJP4", false);
        }

        // 0475 and 0480 are read after cva763adjp4, and 0485 after ccr, so those steps must run
        // first.
        long mFVA60_0475 = getLong("mFVA60_0475");
        long mFVA60_0480 = getLong("mFVA60_0480");

        if (B("rbFVASCHCR")) {
            CallSub(new ccr());
        } else {
            setBoolean("PVACR", false);
        }

        long mFVA60_0485 = getLong("mFVA60_0485");
        long mFVA60_0490 = setLong("mFVA60_0490", mFVA60_0450 + mFVA60_0455 + mFVA60_0465 + mFVA60_0470 + mFVA60_0475 + mFVA60_0480 + mFVA60_0485);
        long mFVA60_0500;
        long mFVA60_0495;
        // At most one of 0495 and 0500 is nonzero. With 0425=1500 and 0490=1200, 0495=300 and
        // 0500=0, and equal values leave both at 0.
        if (mFVA60_0425 > mFVA60_0490) {
            mFVA60_0495 = nsetLong("mFVA60_0495", mFVA60_0425 - mFVA60_0490);
            mFVA60_0500 = setLong("mFVA60_0500", 0);
        } else {
            mFVA60_0495 = nsetLong("mFVA60_0495", 0);
            mFVA60_0500 = setLong("mFVA60_0500", mFVA60_0490 - mFVA60_0425);
        }

        if (B("rbFVA763ADJP5")) {
            CallSub(new cva763adjp5());
        } else {
            setBoolean("PVA763ADJP5", false);
        }

        // Read after the cva763adjp5 step so it reflects any value that step stored.
        long mFVA60_0515 = getLong("mFVA60_0515");

        long mFVA60_0520 = setLong("mFVA60_0520", mFVA60_0515);
        // A positive 0495 is increased by 0520; otherwise 0520 is netted against 0500. With
        // 0500=400, 0520=150 gives 0530=250, while 0520=600 gives 0525=200. Each branch zeroes the
        // other field.
        if (mFVA60_0495 > 0) {
            setLong("mFVA60_0525", mFVA60_0495 + mFVA60_0520);
            setLong("mFVA60_0530", 0);
        } else if (mFVA60_0520 > mFVA60_0500) {
            setLong("mFVA60_0525", mFVA60_0520 - mFVA60_0500);
            setLong("mFVA60_0530", 0);
        } else {
            setLong("mFVA60_0525", 0);
            setLong("mFVA60_0530", mFVA60_0500 - mFVA60_0520);
        }
    }
}
