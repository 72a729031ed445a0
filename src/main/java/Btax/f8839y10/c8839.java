package Btax.f8839y10;

import Btax.base.calc;

/**
 * c8839 — Form 8839, Qualified Adoption Expenses.
 *
 * Computes from IRS Form 8839:
 *   - Adoption credit, phased out above the modified AGI limit
 *   - Employer-provided adoption benefits: excluded and taxable benefits
 *   - Credit limit based on the tax and the other credits already taken
 */
public class c8839 extends calc {

    /**
     * Parts II and III share the same income limit and 40,000 phase-out range, but each works out
     * its own modified income.
     */
    public void docalc() {
        // Income above this limit reduces the amount over a 40,000 range; at 40,000 or more above
        // it, the reduction is complete.
        final long CREDIT_LIMIT = 182180L;         // modified AGI phase-out threshold
        final long MAX_CREDIT_PER_CHILD = 12150L;  // maximum amount per child in dollars

        this.setBoolean("rbF8839", true);
        this.addTitle("Form 8839 Qualified Adoption Expenses");

        // A child counts as entered when its first field is non-null; the per-child maximums in
        // both parts depend on these two flags.
        boolean child1 = !this.isNull("rF8839_0010");  // first child entered?
        boolean child2 = !this.isNull("sF8839_0090");  // second child entered?

        // PART II — Figuring the Credit
        // line 6: maximum amount for child 1 if entered; otherwise 0
        long line6 = this.setLong("mF8839_0170", (child1) ? MAX_CREDIT_PER_CHILD : 0);
        // line 7: maximum amount for child 2 if entered; otherwise 0
        long line7 = this.setLong("mF8839_0200", (child2) ? MAX_CREDIT_PER_CHILD : 0);

        // lines 8–9: subtract credits received in prior tax years
        long line8 = this.getLong("mF8839_0174");
        long line9 = this.getLong("mF8839_0204");

        // line 10: amount available for child 1
        long line10 = this.setLong("mF8839_0177", line6 - line8);
        // line 11: amount available for child 2
        long line11 = this.setLong("mF8839_0207", (child2) ? line7 - line9 : 0);

        // line 12: entered amount for child 1
        long line12 = this.getLong("mF8839_0180");
        // line 13: entered amount for child 2
        long line13 = this.getLong("mF8839_0210");

        // line 16 = smaller of line 10 and line 12; line 17 = smaller of line 11 and line 13
        long line16 = this.setLong("mF8839_0190", Math.min(line10, line12));
        // Each child's amount is capped at what is still available; child 2's available amount is
        // forced to 0 when that child is not entered.
        long line17 = this.setLong("mF8839_0220", Math.min(line11, line13));

        // line 18: total qualified expenses (adoption credit)
        long line18 = this.setLong("mF8839_0230", line16 + line17);

        // line 19 = line 18
        long line19 = line18;

        // modified adjusted gross income
        long recIncome = this.getLong("mF1040_0770");
        // Amounts from Forms 2555, 2555-EZ and 4563 are added only when that form is flagged
        // present; Part III repeats the same additions.
        if (this.B("P2555") == true) {
            recIncome = recIncome + this.getLong("mF2555_1260") + this.getLong("mF2555_1310");
        }
        if (this.B("P2555Z") == true) {
            recIncome += this.getLong("mF2555Z_1260");
        }
        if (this.B("P4563") == true) {
            recIncome += this.getLong("mF4563_0460");
        }
        long line20 = this.setLong("mF8839_0240", recIncome);

        // check if line 20 is greater than limit
        long line21 = 0L;
        float line22 = 0F;
        long line23 = 0L;

        // The test is strictly greater, so income exactly at the limit gets no reduction.
        if (line20 > CREDIT_LIMIT) {
            // Box is checked
            this.setBoolean("rbF8839_0255", false);
            this.setBoolean("rbF8839_0257", true);

            // line 21 is 'amount over limit'
            line21 = this.nsetLong("mF8839_0250", line20 - CREDIT_LIMIT);

            // Float division keeps the fraction; long division would give 0 for any excess under
            // 40,000. Example: 10,000 over the limit gives 0.25, so line 23 is a quarter of line
            // 19.
            float percent = line21 / 40000F; // set line 22: amount over limit / 40,000, not more than 1.0
            // The cap keeps line 23 from exceeding line 19.
            if (percent > 1.0F) {
                percent = 1.0F;
            }
            line22 = this.setFloat("fF8839_0260", percent);

            // line 23 = line 19 * line 22
            line23 = this.setLong("mF8839_0270", line19 * line22);
        } else {
            // line 20 <= limit: box "The amount is not over the limit" is checked
            this.setBoolean("rbF8839_0255", true);
            // Lines 21 to 23 are written as zero on this path.
            this.setBoolean("rbF8839_0257", false);
            this.setLong("mF8839_0250", 0);
            this.setFloat("fF8839_0260", 0);
            line23 = this.setLong("mF8839_0270", 0);
        }

        // line 24 = line 19 - line 23
        long line24 = this.setLong("mF8839_0280", line19 - line23);

        // line 25 = line 24 plus the entered amount
        long line25 = this.setLong("mF8839_0289", line24 + this.getLong("mF8839_0284"));

        // line 27 = tax from Form 1040A or Form 1040
        long line27 = 0L;
        // Tax comes from a different Form 1040 field when rbF1040A is set.
        if (this.B("rbF1040A") == true) {
            line27 = this.setLong("mF8839_0291", getLong("mF1040_0860"));
        } else {
            line27 = this.setLong("mF8839_0291", getLong("mF1040_0920"));
        }

        // line 28 = credits already taken against the tax
        long line28 = 0L;
        if (this.B("rbF1040A") == true) {
            line28 = this.getLong("mF1040_0925") + this.getLong("mF1040_0930") + this.getLong("mF1040_0935") + this.getLong("mF1040_0984") + this.getLong("mF1040_0989");
        } else {
            // On this path the last term is mFP972B_0170 only when both rbFP972B and rbFP972B_0175
            // are set; otherwise it is mF1040_0955.
            line28 = this.getLong("mF1040_0925") + this.getLong("mF1040_0930") + this.getLong("mF1040_0935") + this.getLong("mF1040_0941") + this.getLong("mF1040_0923") + (this.B("rbFP972B") && this.B("rbFP972B_0175") == true ? this.getLong("mFP972B_0170") : this.getLong("mF1040_0955"));
        }
        // The Form 8396 amount counts as a credit already taken only when that form is flagged
        // present.
        if (this.B("P8396") == true) {
            line28 += this.getLong("mF8396_0170");
        }

        // line 29 = line 28
        long line29 = 0L;
        line29 = this.setLong("mF8839_0293", line28);

        // line 30 = line 27 - line 29
        long line30 = setLong("mF8839_0295", line27 - line29);

        // line 31 = line 25 or line 30, whichever is less
        long line31 = this.setLong("mF8839_0297", Math.min(line25, line30));

        // Part III — Employee Adoption Benefits
        // line 32 = maximum amount for child 1 if entered; otherwise 0
        long line32 = this.setLong("mF8839_0310", (child1) ? MAX_CREDIT_PER_CHILD : 0);
        // line 33 = maximum amount for child 2 if entered; otherwise 0
        long line33 = this.setLong("mF8839_0330", (child2) ? MAX_CREDIT_PER_CHILD : 0);

        // lines 34–35
        long line34 = this.getLong("mF8839_0314");
        long line35 = this.getLong("mF8839_0334");

        // line 36 = line 32 - line 34, line 37 = line 33 - line 35
        long line36 = this.setLong("mF8839_0317", (child1) ? line32 - line34 : 0);
        long line37 = this.setLong("mF8839_0337", (child2) ? line33 - line35 : 0);

        // lines 38–39 = benefits entered for child 1 and child 2; line 40 = their total
        long line38 = this.getLong("mF8839_0320");
        long line39 = this.getLong("mF8839_0340");
        long line40 = this.setLong("mF8839_0350", line38 + line39);

        // line 41 = smaller of line 36 and line 38
        long line41 = this.setLong("mF8839_0360", Math.min(line36, line38));
        // line 42 = smaller of line 37 and line 39
        long line42 = this.setLong("mF8839_0370", Math.min(line37, line39));

        // line 43 = line 41 + line 42
        long line43 = this.setLong("mF8839_0380", line41 + line42);

        long line45 = 0L;
        long line46 = 0L;
        long line47 = 0L;
        long line48 = 0L;

        // With nothing excludable, the income computation is skipped and these fields are written
        // as zero, so line 49 equals all of line 40.
        if (line43 == 0L) {
            // line 44–48 = 0
            this.setLong("mF8839_0390", 0);
            this.setLong("mF8839_0400", 0);
            this.setLong("mF8839_0410", 0);
            this.setLong("mF8839_0420", 0);
            line48 = this.setLong("mF8839_0440", 0);
        } else {
            // modified adjusted gross income from Form 1040 amounts, including the benefits on line 40
            line45 = this.getLong("mF1040_0375") - this.getLong("mF1040_0369A") + line40 + this.getLong("mF1040_0380") + this.getLong("mF1040_0394") + this.getLong("mF1040_0420") + this.getLong("mF1040_0430") + this.getLong("mF1040_0440") + this.getLong("mF1040_0450") + this.getLong("mF1040_0470") + this.getLong("mF1040_0480") + this.getLong("mF1040_0495") + this.getLong("mF1040_0510") + this.getLong("mF1040_0520") + this.getLong("mF1040_0552") + this.getLong("mF1040_0557") + this.getLong("mF1040_0570") - this.getLong("mF1040_0623") - this.getLong("mF1040_0624") - this.getLong("mF1040_0635") - this.getLong("mF1040_0637") - this.getLong("mF1040_0640") - this.getLong("mF1040_0650") - this.getLong("mF1040_0670") - this.getLong("mF1040_0680") - this.getLong("mF1040_0697") - this.getLong("mF1040_0700") - this.getLong("mF1040_0735");
            // The sum above takes out mF1040_0369A, which this method writes at its end from line
            // 49, and adds the full line 40 instead; the value taken out is whatever was stored
            // before this call.
            if (this.B("P2555") == true) {
                line45 = line45 + this.getLong("mF2555_1260") + this.getLong("mF2555_1310");
            }
            if (this.B("P2555Z") == true) {
                line45 += this.getLong("mF2555Z_1260");
            }
            if (this.B("P4563") == true) {
                line45 += this.getLong("mF4563_0460");
            }
            line45 = this.setLong("mF8839_0390", line45);

            float percent = 0F;
            // This uses the same limit and range as Part II. Example: line 45 at 192,180 is 10,000
            // over, so the ratio is 0.25 and line 47 is a quarter of line 43.
            if (line45 > CREDIT_LIMIT) {
                // percent adjusted gross income line is greater than limit
                this.setBoolean("rbF8839_0395", true);
                this.setBoolean("rbF8839_0393", false);

                // line 46 is 'amount over limit'
                line46 = this.setLong("mF8839_0400", line45 - CREDIT_LIMIT);

                // line 47 = line 43 * (line 46 / 40,000), ratio not more than 1.0
                float ratio = (float) (line46 / 40000.0);
                // Dividing in double keeps the fraction before the cast to float.
                if (ratio > 1.0F) {
                    ratio = 1.0F;
                }
                percent = this.setFloat("fF8839_0410", ratio);
                line47 = this.setLong("mF8839_0420", line43 * percent);
            } else {
                // box is checked
                this.setBoolean("rbF8839_0393", true);
                this.setBoolean("rbF8839_0395", false);
                this.setLong("mF8839_0400", 0);
                this.setFloat("fF8839_0410", 0);
                line47 = this.setLong("mF8839_0420", 0);
            }
            // Line 48 is the excluded benefit and feeds line 49.
            line48 = this.setLong("mF8839_0440", line43 - line47);
        }

        // line 49
        long line49 = this.setLong("mF8839_0450", line40 - line48);
        // Both branches store line 49 in mF1040_0369A; only the checked box differs. Example:
        // 15,000 of benefits with 12,150 excluded leaves 2,850 taxable.
        if (line48 > line40) {
            this.setBoolean("rbF8839_0445", true);
            this.setBoolean("rbF8839_0442", false);
            this.setLong("mF1040_0369A", line49);
        } else {
            this.setBoolean("rbF8839_0445", false);
            this.setBoolean("rbF8839_0442", true);
            this.setLong("mF1040_0369A", line49);
        }

        // The credit goes to Form 1040 only when one of these return types is set; otherwise
        // mF1040_0993 is not written.
        if (this.B("rbF1040A") == true) {
            this.setLong("mF1040_0993", line31);
        } else if (this.B("rbF1040") == true) {
            this.setLong("mF1040_0993", line31);
        }

        // P8839P2 reads line 40 back from its stored field.
        this.setBoolean("P8839", (line49 != 0) || (line31 != 0L) || (line48 != 0L));
        this.setBoolean("P8839P2", ((this.getLong("mF8839_0350") != 0L) || (line48 != 0L) || (line49 != 0L)));
        this.addMsg("18. Adoption credit", line31);

        this.addMsg("30. Excluded benefits", line48);

        this.addMsg("31. Taxable benefits", line49);
    }
} // class c8839
