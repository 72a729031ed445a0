package Btax.f8844y10;

import Btax.base.calc;

/**
 * f8844y10 — Form 8844, Empowerment Zone and Renewal Community Employment Credit.
 *
 * Calculation chain: credit from qualified wages → add credits from flow-through entities →
 * subtract passive activity credit → add lines 7 to 9 → set total credit → pFlag(P8844).
 */
public class cform_8844 extends calc {

    /**
     * Line 2 credits are 20% of empowerment zone wages and 15% of renewal community wages.
     * Example: 10,000 of each gives 2,000 and 1,500, or 3,500 in all.
     */
    public void docalc() {
        this.addTitle("Form 8844 - Low-Income Housing Credit");
        this.setBoolean("rbF8844", true);

        // line 1a qualified empowerment zone wages
        long bLine1a = this.nErrGetLong("mF8844_0015");
        // line 2 credit for line 1a
        long bLine2 = this.setLong("mF8844_0020", bLine1a * 0.2D);

        // line 1b qualified renewal community wages
        long bLine1b = this.nErrGetLong("mF8844_0025");
        // line 2 credit for line 1b
        long bLine2a = this.setLong("mF8844_0027", bLine1b * 0.15D);

        // line 2 current year credit
        long bLine2c = this.setLong("mF8844_0030", bLine2 + bLine2a);
        // line 3 EZE credits from flow-through entities
        long bLine3 = this.nErrGetLong("mF8844_0040");
        // line 4 current year EZE credit
        long bLine4 = this.setLong("mF8844_0050", bLine2c + bLine3);

        // line 5 passive activity EZE credit
        long bLine5 = this.nErrGetLong("mF8844_0060");

        // line 6 = line 4 - line 5
        long bLine6 = this.setLong("mF8844_0070", bLine4 - bLine5);
        // line 7
        long bLine7 = this.nErrGetLong("mF8844_0080");

        // line 8 EZE credit carryforward
        long bLine8 = this.nErrGetLong("mF8844_0090");
        // line 9 EZE credit carryback
        long bLine9 = this.nErrGetLong("mF8844_0100");

        // line 10
        long bLine10 = this.setLong("mF8844_0120", bLine6 + bLine7 + bLine8 + bLine9);
        // Line 11 applies only to Form 1041 and is line 10 less mF8844_0124; for other filers both
        // fields are set to zero.
        long bLine11 = 0L;
        if (this.B("rbF1041") == true) {
            bLine11 = this.setLong("mF8844_0128", bLine10 - this.getLong("mF8844_0124"));
        } else {
            this.setLong("mF8844_0124", 0L);
            bLine11 = this.setLong("mF8844_0128", 0L);
        }

        // The general business credit takes line 11 for Form 1041 and line 10 for every other
        // return.
        if (this.B("rbF1041") == true) {
            this.setLong("mF8844_9001", bLine11); // general business credit
        } else {
            this.setLong("mF8844_9001", bLine10); // general business credit
        }

        // The flag follows line 10, not line 11, so it can be set even when the Form 1041 amount
        // is zero.
        this.pFlag("P8844", bLine10 > 0L);

        this.addMsg("1a. Qualified empowerment zone wages", bLine1a);
        this.addMsg("1b. Qualified renewal community wages", bLine1b);
        this.addMsg("2. Current year credit", bLine2c);
        this.addMsg("3. EZE credits from flow-through entities", bLine3);
        this.addMsg("4. Current year EZE Credit", bLine4);
        this.addMsg("5. Passive activity EZE Credit", bLine5);
        this.addMsg("6.", bLine6);
        this.addMsg("7.", bLine7);
        this.addMsg("8. EZE Credit carryforward", bLine8);
        this.addMsg("9. EZE Credit carryback", bLine9);
        this.addMsg("10. Total current year credit", bLine10);
    }
} // class cform_8844
