/*
 * Picks a fixed amount from the count in mFWL64A_0025 and limits it by mF1040_1180. It then takes
 * 5% of that and scales the 5% by the fraction in fFNC40_0375.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart5 extends calc {
   public void docalc() {
      addTitle("North Carolina D-400TC Part 5");
      setBoolean("rbFNC400PART5", true);
      long mc = this.getLong("mFWL64A_0025");

      this.setString("sFNC40_0310F30L2", "0" + mc);
      // Only counts 0, 1 and 2 have their own amounts; any other count, including a negative one,
      // falls to 5657.
      long amt = mc == 0L ? 457L : (mc == 1L ? 3043L : (mc == 2L ? 5028L : 5657L));

      mc = this.setLong("mFNC40_0820", Math.min(amt, this.getLong("mF1040_1180")));
      amt = this.setLong("mFNC40_0825", (double)mc * 0.05D);
      this.setLong("mFNC40_0830", this.getDouble("fFNC40_0375") * (double)amt);
      this.setBoolean("PNC400PART5", amt > 0L);
   }
}
