/*
 * Computes the New York CT-3-S figures for an S corporation. It fills the state e-file header
 * fields and checks the preparer and signature answers. It then runs the chosen attachment
 * subcalculations, copies federal 1120S amounts onto state fields, and works down to the tax,
 * payment and balance fields. Unchosen attachments get their P flags cleared, and cnys reads those
 * flags when it lists the forms, so this calculation must run before that list is built.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3s extends calc {
    public void docalc() {
        // These fields identify the state submission in the shared 8453 e-file header; cnyct4
        // writes the same set with CT4 as the form code.
        setBoolean("rbF8453_STLC", true);
        setString("sF8453_STGC", "NYST");
        setString("sF8453_STST", "CT3S");
        setString("sF8453_STCA", "CORP");
        setString("sF8453_STSV", "");
        setString("stateF8453_ST", "NY");
        // With rbFPREP set, rbFNYCT_9300 must also be set; without rbFPREP, sFNYCT_9400 must be
        // filled and rbFNYCT_9410 must be set, or an error is added.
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

        // Answering rbFNYCT_9420 adds an error whichever preparer branch ran above.
        if (this.B("rbFNYCT_9420")) {
            addError("You can not E-file", "rbFNYCT_9420");
        }

        addTitle("New York CT3S");
        this.setBoolean("rbFNYCT3S", true);
        this.setBoolean("PNYCT3S", true);
        // A chosen attachment runs its own subcalculation; an unchosen one has its P flag set
        // false, so cnys leaves that form out of the list.
        if (this.B("rbFNYMM")) {
            CallSub(new cct3m4m());
        } else {
            this.setBoolean("PNYMM", false);
        }

        if (this.B("rbFNYCT34SH")) {
            CallSub(new cct34sh());
        } else {
            this.setBoolean("PNY34", false);
        }

        if (this.B("rbFNYCT3SATTA")) {
            CallSub(new cct3satt_scha());
        }

        // The three Schedule B subcalculations run in this order, and fFNY3S_0050 below reads
        // fFNYAS_1100 only after they have run.
        if (this.B("rbFNYCT3SATTB")) {
            CallSub(new cct3satt_schbp1s1());
            CallSub(new cct3satt_schbp1s2());
            CallSub(new cct3satt_schbp1t());
        } else {
            this.setBoolean("PNYAS", false);
        }

        this.setLong("mFNY3S_3040", this.getLong("mF1120S_0183"));
        // Without attachment A the percentage is fixed at 100; with it, the value already entered
        // is left in place.
        if (!this.B("rbFNYCT3SATTA")) {
            this.setDouble("fFNY3S_0040", 100.0D);
        } else {
            this.getDouble("fFNY3S_0040");
        }

        if (!this.B("rbFNYCT3SATTB")) {
            this.setDouble("fFNY3S_0050", 100.0D);
        } else {
            this.setDouble("fFNY3S_0050", this.getDouble("fFNYAS_1100"));
        }

        // Federal 1120S amounts are copied one-to-one onto the state fields; three of them, 0360
        // to 0380, are stored with their sign flipped.
        this.setLong("mFNY3S_0140", this.getLong("mF1120S_2800"));
        this.setLong("mFNY3S_0150", this.getLong("mF1120S_2810"));
        this.setLong("mFNY3S_0160", this.getLong("mF1120S_2820"));
        this.setLong("mFNY3S_0170", this.getLong("mF1120S_2850"));
        this.setLong("mFNY3S_0180", this.getLong("mF1120S_2860"));
        this.setLong("mFNY3S_0190", this.getLong("mF1120S_2870"));
        this.setLong("mFNY3S_0200", this.getLong("mF1120S_2880"));
        this.setLong("mFNY3S_0210", this.getLong("mF1120S_2890"));
        this.setLong("mFNY3S_0220", this.getLong("mF1120S_2920"));
        this.setLong("mFNY3S_0230", this.getLong("mF1120S_2930"));
        this.setLong("mFNY3S_0240", this.getLong("mF1120S_3560"));
        this.setLong("mFNY3S_0250", this.getLong("mF1120S_3570"));
        this.setLong("mFNY3S_0260", this.getLong("mF1120S_3840"));
        this.setLong("mFNY3S_0270", this.getLong("mF1120S_3850"));
        this.setLong("mFNY3S_0280", this.getLong("mF1120S_3920"));
        this.setLong("mFNY3S_0290", this.getLong("mF1120S_3930"));
        this.setLong("mFNY3S_0300", this.getLong("mF1120S_4320"));
        this.setLong("mFNY3S_0310", this.getLong("mF1120S_4400"));
        this.setLong("mFNY3S_0320", this.getLong("mF1120S_4460"));
        this.setLong("mFNY3S_0330", this.getLong("mF1120S_4330"));
        this.setLong("mFNY3S_0340", this.getLong("mF1120S_4340"));
        this.setLong("mFNY3S_0350", this.getLong("mF1120S_4410"));
        this.setLong("mFNY3S_0360", -this.getLong("mF1120S_4350"));
        this.setLong("mFNY3S_0370", -this.getLong("mF1120S_4360"));
        this.setLong("mFNY3S_0380", -this.getLong("mF1120S_4420"));
        this.setLong("mFNY3S_0390", this.getLong("mF1120S_4370"));
        this.setLong("mFNY3S_0400", this.getLong("mF1120S_4430"));
        this.setLong("mFNY3S_0410", this.getLong("mF1120S_4470"));
        this.setLong("mFNY3S_0420", this.getLong("mF1120S_4380"));
        this.setLong("mFNY3S_0430", this.getLong("mF1120S_4440"));
        this.setLong("mFNY3S_0440", this.getLong("mF1120S_4480"));
        this.setLong("mFNY3S_0450", this.getLong("mF1120S_4390"));
        this.setLong("mFNY3S_0460", this.getLong("mF1120S_4450"));
        this.setLong("mFNY3S_0470", this.getLong("mF1120S_4490"));
        this.getLong("mFNY3S_0480");
        // The nested setLong calls give field 0510 = 0490 + 0500, 0530 = 0510 - 0520, and 0540
        // repeating 0530; for example 3000 + 1000 - 500 stores 3500 in all three.
        long line0540 = this.setLong("mFNY3S_0540", this.setLong("mFNY3S_0530", this.setLong("mFNY3S_0510", this.getLong("mFNY3S_0490") + this.getLong("mFNY3S_0500")) - this.getLong("mFNY3S_0520")));
        long line0550 = this.getLong("mFNY3S_0550");
        // 25% of line 540 when it exceeds 1000 and nothing is entered on line 550
        long line0560 = this.setLong("mFNY3S_0560", line0540 > 1000L && line0550 == 0L ? line0540 * 0.25D : 0.0D);
        // An entered 0550 replaces the computed 0560: with 0540 = 4000 and 0550 empty, 0560 = 1000
        // and 0570 = 5000; with 0550 = 300, 0570 = 4300.
        long line0570 = this.setLong("mFNY3S_0570", line0540 + (line0550 > 0L ? line0550 : line0560));
        // Field 0690 totals six entered amounts, which are subtracted from 0570 to give 0700.
        long line0690 = this.setLong("mFNY3S_0690", this.getLong("mFNY3S_0590") + this.getLong("mFNY3S_0610") + this.getLong("mFNY3S_0630") + this.getLong("mFNY3S_0650") + this.getLong("mFNY3S_0670") + this.getLong("mFNY3S_0680"));
        long line0700 = this.nsetLong("mFNY3S_0700", line0570 - line0690);
        long line0710 = this.getLong("mFNY3S_0710");
        long line0720 = this.getLong("mFNY3S_0720");
        long line0730 = this.getLong("mFNY3S_0730");
        // Field 0740 adds 0710, 0720 and 0730 to the balance in 0700.
        this.setLong("mFNY3S_0740", line0700 + line0710 + line0720 + line0730);
        // Field 0790 is 0570 plus 0710, 0730 and 0750 through 0785; 0720 is not part of it.
        long line0790 = this.setLong("mFNY3S_0790", line0570 + line0710 + line0730 + this.getLong("mFNY3S_0750") + this.getLong("mFNY3S_0760") + this.getLong("mFNY3S_0770") + this.getLong("mFNY3S_0780") + this.getLong("mFNY3S_0785"));
        // Fields 0800 and 0810 take the two opposite differences of 0790 and 0690, and 0830
        // subtracts 0820 from 0810.
        this.nsetLong("mFNY3S_0800", line0790 - line0690);
        long line0810 = this.nsetLong("mFNY3S_0810", line0690 - line0790);
        this.nsetLong("mFNY3S_0830", line0810 - this.getLong("mFNY3S_0820"));
        this.getLong("mFNY3S_0840");
        this.getLong("mFNY3S_0850");
    }
}
