package Btax.f8846y10;

import Btax.base.calc;

/**
 * f8846y10 — Form 8846, Credit for Employer Social Security and Medicare Taxes Paid on
 * Certain Employee Tips.
 *
 * The credit is the creditable tips times 7.65%. Partnerships and S corporations stop at
 * line 6; other filers go on to the total current year credit on line 12.
 */
public class cform_8846 extends calc {

    /**
     * Line 4 is line 3 times 7.65%. Example: 10,000 of creditable tips gives 765.
     */
    public void docalc() {
        this.addTitle("Form 8846 - Credit for Employer Social Security and Medicare Taxes Paid on Certain Employee Tips");
        this.setBoolean("rbF8846", true);

        // line 1 tips
        long bLine1 = this.nErrGetLong("mF8846_0020");
        // line 2
        long bLine2 = this.nErrGetLong("mF8846_0030");
        // line 3
        long bLine3 = this.nsetLong("mF8846_0040", bLine1 - bLine2);

        // line 4
        long bLine4 = this.setLong("mF8846_0060", bLine3 * 0.0765D);
        // line 5
        long bLine5 = this.nErrGetLong("mF8846_0070");

        // line 6
        long bLine6 = this.setLong("mF8846_0080", bLine4 + bLine5);

        // This stays zero for partnerships and S corporations, and line 12 is then not written.
        long bTotalCredit = 0L;

        // Partnership and S corporation returns stop at line 6; every other return continues to
        // line 12.
        if (this.B("rbF1065") == false && this.B("rbF1120S") == false) {
            // line 7
            long bLine7 = this.getLong("mF8846_0090");
            // line 8
            long bLine8 = this.nsetLong("mF8846_0100", bLine6 - bLine7);
            // line 9
            long bLine9 = this.getLong("mF8846_0110");
            // line 10
            long bLine10 = this.getLong("mF8846_0115");
            // line 11
            long bLine11 = this.getLong("mF8846_0120");
            // line 12
            bTotalCredit = this.setLong("mF8846_0130", bLine8 + bLine9 + bLine10 + bLine11);

            // In this branch the flag and message use line 12 only; the other branch uses line 6
            // and lists lines 1 to 6.
            this.pFlag("P8846", bTotalCredit > 0L);
            // line 12 total credit
            this.addMsg("12. Total current year credit", bTotalCredit);
        } else {
            this.pFlag("P8846", bLine6 > 0L);

            // line 1 tips
            this.addMsg("1.", bLine1);
            // line 2
            this.addMsg("2.", bLine2);
            // line 3
            this.addMsg("3.", bLine3);
            // line 4
            this.addMsg("4.", bLine4);
            // line 5
            this.addMsg("5.", bLine5);
            // line 6 total amount of credit
            this.addMsg("6. Total current year credit", bLine6);
        }
    }
} // class cform_8846
