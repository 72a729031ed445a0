/*
 * Stores a quarter of mFNC40_0870 in mFNC40_0875 and sets PNC400PART6 when that amount is
 * positive.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart6 extends calc {
   public void docalc() {
      addTitle("North Carolina D-400TC Part 6");
      setBoolean("rbFNC400PART6", true);
      long amt = this.setLong("mFNC40_0875", (double)this.getLong("mFNC40_0870") * 0.25D);
      this.setBoolean("PNC400PART6", amt > 0L);
   }
}
