/*
 * Adds up the part 1–3 amounts whose PNC400PART flags are set, so it depends on those flags being
 * set first. It then computes a 7% figure on mFNC40_0600 less 2% of mF1040_0770 and adds it and a
 * set of mFNC40 amounts into a total. That total is capped by mFNC40_0845 and, after adding
 * mFNC40_0805, by mFNC40_0410. PNC400PART4 is set when the final amount is positive.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart4 extends calc {
   public void docalc() {
      addTitle("North Carolina D-400TC Part 4");
      setBoolean("rbFNC400PART4", true);
      long parts = (B("PNC400PART1") ? this.getLong("mFNC40_0690") : 0L) + (B("PNC400PART2") ? this.getLong("mFNC40_0580") : 0L) + (B("PNC400PART3") ? this.getLong("mFNC40_0635") : 0L);
      parts = this.setLong("mFNC40_0585", parts);
      long mc = this.getLong("mFNC40_0600");
      long jj = 0L;
      long kk = 0L;
      long mm = 0L;
      long captax = 0L;
      captax = mc;
      // Adding 0.5 before the cast rounds halves up for non-negative products, and any negative
      // result is clamped to zero.
      long inctax = (long)((double)this.getLong("mF1040_0770") * 0.02D + 0.5D);
      if (inctax < 0L) {
         inctax = 0L;
      }

      mc -= inctax;
      // Worked case: mc 10000 and mF1040_0770 50000 give inctax 1000, so mc is 9000. That gives jj
      // 630, and a fraction of 0.5 gives kk (long)315.5, which is 315.
      if (mc > 0L) {
         jj = (long)((double)mc * 0.07D + 0.5D);
         if (this.getDouble("fFNC40_0375") > 0.0D) {
            kk = (long)Math.min((double)jj, (double)jj * this.getDouble("fFNC40_0375") + 0.5D);
         } else {
            kk = jj;
         }
      }

      mc = this.setLong("mFNC40_0750", kk);
      // mm is still 0 at this point, so mFNC40_0435 and mFNC40_0760 are both written as zero and
      // add nothing to the sum.
      mc += parts + this.getLong("mFNC40_0595") + this.getLong("mFNC40_0590") + this.getLong("mFNC40_0605") + this.getLong("mFNC40_0610") + this.getLong("mFNC40_0615") + this.getLong("mFNC40_0740") + this.getLong("mFNC40_0770") + this.getLong("mFNC40_0775") + this.getLong("mFNC40_0780") + this.setLong("mFNC40_0435", mm) + this.setLong("mFNC40_0760", 0L);
      mc = this.setLong("mFNC40_0785", mc);
      mc = this.setLong("mFNC40_0795", Math.min(mc, this.setLong("mFNC40_0790", this.getLong("mFNC40_0845"))));
      captax = this.getLong("mFNC40_0805");
      // The capped total plus mFNC40_0805 is limited by mFNC40_0410, and the same value is copied
      // to mFNC40_0415.
      mc = this.setLong("mFNC40_0810", Math.min(this.getLong("mFNC40_0410"), mc + captax));
      this.setLong("mFNC40_0415", mc);
      this.setBoolean("PNC400PART4", mc > 0L);
   }
}
