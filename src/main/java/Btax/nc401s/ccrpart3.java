/*
 * Builds a part amount as 100 times mFWL51_0012 and stores it in mFNC40_0630. When the fraction in
 * fFNC40_0375 is positive, the amount is scaled by it, and then PNC400PART3 is set when the result
 * is above zero.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart3 extends calc {
   public void docalc() {
      addTitle("North Carolina D-400TC Part 3");
      setBoolean("rbFNC400PART3", true);
      long mc = this.setLong("mFNC40_0630", 100L * this.getLong("mFWL51_0012"));
      long amt;
      // The fraction is applied but capped at the unscaled amount: with 500 and 0.6 the result is
      // 300, and with 1.5 Math.min keeps 500.
      if (this.getDouble("fFNC40_0375") > 0.0D) {
         amt = this.setLong("mFNC40_0635", this.nsetLong("mFNC40_0745", Math.min(mc, mc * this.getDouble("fFNC40_0375"))));
      } else {
         // With no positive fraction, mFNC40_0745 is cleared so it keeps no value from an earlier
         // run, and the full amount is used.
         this.nsetLong("mFNC40_0745", 0L);
         amt = this.setLong("mFNC40_0635", mc);
      }

      this.setBoolean("PNC400PART3", amt > 0L);
   }
}
