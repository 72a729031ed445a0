/*
 * Computes the New York CT-4 return. It fills the e-file header, checks the preparer and signature
 * answers, may run cct3m4m, and totals the schedule fields. It then derives income and alternative
 * tax bases, and works through credits, payments and the balance. The tax is the largest of four
 * amounts: the bracket tax on field 0360, 0.15% of a capital base, 1.5% of a further income base,
 * and a fixed amount tiered by field 1040.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct4 extends calc {
    public void docalc() {
        this.addTitle("New York CT4 Part 4");
        this.setBoolean("rbF8453_STLC", true);
        this.setString("sF8453_STGC", "NYST");
        this.setString("sF8453_STST", "CT4");
        this.setString("sF8453_STCA", "CORP");
        this.setString("sF8453_STSV", "");
        this.setString("stateF8453_ST", "NY");
        if (this.B("rbFPREP") && !this.B("rbFNYCT_9300")) {
            addError("This is required", "rbFNYCT_9300");
        } else if (!this.B("rbFPREP")) {
            if (this.isNull("sFNYCT_9400")) {
                addError("This is required", "sFNYCT_9400");
            }

            if (!this.B("rbFNYCT_9410")) {
                addError("This is required", "rbFNYCT_9410");
            }
        }

        if (this.B("rbFNYCT_9420")) {
            addError("You can not E-file", "rbFNYCT_9420");
        }

        this.setBoolean("rbFNYCT4", true);
        // When rbFNYMM is not chosen, PNYMM is cleared so that cnys leaves that form out.
        if (this.B("rbFNYMM")) {
            CallSub(new cct3m4m());
        } else {
            this.setBoolean("PNYMM", false);
        }

        // getLongTotal totals the listed mFNY20_ fields: 1710 gets the 35 fields from 1360 to
        // 1700, and 1800 gets the seven from 1730 to 1790.
        this.setLong("mFNY20_1710", this.getLongTotal("mFNY20_", "1360,1370,1380,1390,1400,1410,1420,1430,1440,1450,1460,1470,1480,1490,1500,1510,1520,1530,1540,1550,1560,1570,1580,1590,1600,1610,1620,1630,1640,1650,1660,1670,1680,1690,1700"));
        this.setLong("mFNY20_1800", this.getLongTotal("mFNY20_", "1730,1740,1750,1760,1770,1780,1790"));
        // Income starts from the federal mF1120_0490; field 0210 adds four entered adjustments,
        // and 0360 subtracts the 0280 total from it.
        long line0110 = this.setLong("mFNY20_0110", this.getLong("mF1120_0490"));
        long line0210 = this.setLong("mFNY20_0210", line0110 + this.getLong("mFNY20_0120") + this.getLong("mFNY20_0130") + this.getLong("mFNY20_0180") + this.getLong("mFNY20_0190"));
        long line0250 = this.getLong("mFNY20_0250");
        long line0280 = this.setLong("mFNY20_0280", line0250 + this.getLong("mFNY20_0260") + this.getLong("mFNY20_0270"));
        long line0360 = this.setLong("mFNY20_0360", line0210 - line0280);
        // tax on line 360 by income bracket
        long line0370;
        // At 290000 the first rate gives exactly 18850, so the second tier continues from it:
        // 300000 gives 18850 + 10000 × 0.071 = 19560. At 360000 the third tier adds 10000 × 0.0435
        // to 18850 + 4970, giving 24255. From 390000 a flat 7.1% applies, giving 27690 at that
        // point.
        if (line0360 < 290000L) {
            line0370 = this.nsetLong("mFNY20_0370", line0360 * 0.065D);
        } else if (line0360 < 350000L) {
            line0370 = this.nsetLong("mFNY20_0370", 18850.0D + (line0360 - 290000L) * 0.071D);
        } else if (line0360 < 390000L) {
            line0370 = this.nsetLong("mFNY20_0370", 18850.0D + (line0360 - 290000L) * 0.071D + (line0360 - 350000L) * 0.0435D);
        } else {
            line0370 = this.nsetLong("mFNY20_0370", line0360 * 0.071D);
        }

        long line0400 = this.getLong("mFNY20_0400");
        long line0460 = this.getLong("mFNY20_0460");
        long line0520 = this.getLong("mFNY20_0520");
        long line0410 = this.getLong("mFNY20_0410");
        long line0470 = this.getLong("mFNY20_0470");
        long line0530 = this.getLong("mFNY20_0530");
        // Each of three columns is reduced and then increased by an entered amount; only the
        // third, ending in 0560, feeds the later fields.
        long line0420 = this.setLong("mFNY20_0420", line0400 - line0410);
        long line0480 = this.setLong("mFNY20_0480", line0460 - line0470);
        long line0540 = this.setLong("mFNY20_0540", line0520 - line0530);
        long line0430 = this.getLong("mFNY20_0430");
        long line0490 = this.getLong("mFNY20_0490");
        long line0550 = this.getLong("mFNY20_0550");
        this.setLong("mFNY20_0440", line0420 + line0430);
        this.setLong("mFNY20_0500", line0480 + line0490);
        long line0560 = this.setLong("mFNY20_0560", line0540 + line0550);
        this.getLong("mFNY20_0450");
        this.getLong("mFNY20_0510");
        long line0570 = this.getLong("mFNY20_0570");
        long line0650 = this.setLong("mFNY20_0650", line0560 - line0570);
        // This is 0.15% of field 0650, so a base of 1000000 gives 1500.
        long line0660 = this.nsetLong("mFNY20_0660", line0650 * 0.0015D);
        // Field 0700 repeats 0360 and 0840 repeats 0250; their sum with 0710, less 0860, is taxed
        // at 1.5%, so 100000 gives 1500.
        long line0700 = this.setLong("mFNY20_0700", line0360);
        long line0710 = this.getLong("mFNY20_0710");
        long line0840 = this.setLong("mFNY20_0840", line0250);
        long line0850 = this.setLong("mFNY20_0850", line0700 + line0710 + line0840);
        long line0860 = this.getLong("mFNY20_0860");
        long line0980 = this.setLong("mFNY20_0980", line0850 - line0860);
        long line0990 = this.nsetLong("mFNY20_0990", line0980 * 0.015D);
        long line1020 = this.setLong("mFNY20_1020", line0370);
        long line1030 = this.setLong("mFNY20_1030", line0660);
        long line1040 = this.getLong("mFNY20_1040");
        // fixed amount chosen by the size of line 1040
        long line1050 = this.setLong("mFNY20_1050", line1040 > 25000000L ? 5000L : (line1040 > 5000000L ? 3500L : (line1040 > 1000000L ? 1500L : (line1040 > 500000L ? 500L : (line1040 > 250000L ? 175L : (line1040 > 100000L ? 75L : 25L))))));
        // largest of the computed amounts
        long line1130 = this.setLong("mFNY20_1130", Math.max(line0990, Math.max(line1020, Math.max(line1030, line1050))));
        long line1140 = this.getLong("mFNY20_1140");
        // Field 1150 is 0 whenever 1140 is positive. Otherwise it is 30% of 1130 above 100000, 25%
        // above 1000, and 0 below that, so 2000 gives 500.
        long line1150 = this.setLong("mFNY20_1150", line1140 > 0L ? 0.0D : (line1130 > 100000L ? line1130 * 0.3D : (line1130 > 1000L ? line1130 * 0.25D : 0.0D)));
        long line1160 = this.setLong("mFNY20_1160", line1130 + line1140 + line1150);
        // The sum of fields 1730 to 1790 is computed again here and written to both 1800 and 1170.
        long line1170 = this.setLong("mFNY20_1170", this.setLong("mFNY20_1800", this.getLong("mFNY20_1730") + this.getLong("mFNY20_1740") + this.getLong("mFNY20_1750") + this.getLong("mFNY20_1760") + this.getLong("mFNY20_1770") + this.getLong("mFNY20_1780") + this.getLong("mFNY20_1790")));
        long line1180 = this.nsetLong("mFNY20_1180", line1160 - line1170);
        long line1190 = this.getLong("mFNY20_1190");
        long line1200 = this.getLong("mFNY20_1200");
        long line1210 = this.getLong("mFNY20_1210");
        // Field 1220 adds 1190, 1200 and 1210 to 1180, while 1270 starts from 1160 and adds those
        // three plus 1230 through 1265.
        this.setLong("mFNY20_1220", line1180 + line1190 + line1200 + line1210);
        long line1270 = this.setLong("mFNY20_1270", line1160 + line1190 + line1200 + line1210 + this.getLong("mFNY20_1230") + this.getLong("mFNY20_1240") + this.getLong("mFNY20_1250") + this.getLong("mFNY20_1260") + this.getLong("mFNY20_1265"));
        // Fields 1280 and 1290 are the two opposite differences of 1270 and 1170; 1310 and 1330
        // then subtract 1300 and 1320 in turn.
        this.nsetLong("mFNY20_1280", line1270 - line1170);
        long line1290 = this.nsetLong("mFNY20_1290", line1170 - line1270);
        long line1310 = this.nsetLong("mFNY20_1310", line1290 - this.getLong("mFNY20_1300"));
        this.nsetLong("mFNY20_1330", line1310 - this.getLong("mFNY20_1320"));
        this.setLong("mFNY20_1812", this.getLong("mF1120_3850"));
    }
}
