package Btax.f8845y10;

import Btax.base.calc;

/**
 * f8845y10 — Form 8845, Indian Employment Credit.
 *
 * The credit is 20% of the excess of this year's amount over the preceding year's amount,
 * plus the amount on line 5; for Form 1041 the amount on mF8845_0080 is subtracted.
 */
public class cform_8845 extends calc {

    /**
     * Example: 50,000 this year against 30,000 gives 20,000 and a 4,000 credit.
     */
    public void docalc() {
        this.addTitle("Form 8845 - Indian Employment Credit");
        this.setBoolean("rbF8845", true);

        // line 1 current year amount
        long bLine1 = this.nErrGetLong("mF8845_0020");
        // line 2 preceding year amount
        long bLine2 = this.nErrGetLong("mF8845_0030");

        // line 3
        long bLine3 = this.setLong("mF8845_0040", Math.max(0L, bLine1 - bLine2));

        // line 4
        long bLine4 = this.setLong("mF8845_0050", bLine3 * 0.2D);
        // line 5
        long bLine5 = this.nErrGetLong("mF8845_0060");

        // line 6
        long bLine6 = this.setLong("mF8845_0070", bLine4 + bLine5);

        long bLine80 = this.getLong("mF8845_0080");
        // Only Form 1041 gets mF8845_0090 as line 6 less mF8845_0080; other returns get zero.
        if (this.B("rbF1041") == true) {
            this.setLong("mF8845_0090", bLine6 - bLine80);
        } else {
            this.setLong("mF8845_0090", 0L);
        }

        // The flag follows line 6 whatever the Form 1041 amount is.
        this.pFlag("P8845", bLine6 > 0L);

        this.addMsg("1.", bLine1);
        this.addMsg("2.", bLine2);
        this.addMsg("3.", bLine3);
        this.addMsg("4.", bLine4);
        this.addMsg("5.", bLine5);
        this.addMsg("6. Total current year credit", bLine6);
    }
} // class cform_8845
