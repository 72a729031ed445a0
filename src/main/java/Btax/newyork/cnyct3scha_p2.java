/*
 * Divides mFNY20_2020 by mFNY20_2030 into fFNY20_2040, storing 0 instead of dividing when the
 * divisor is zero.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3scha_p2 extends calc {
    public void docalc() {
        this.addTitle("New York CT3 Schedule A Part 2");
        this.setBoolean("rbFNYCT3SCHA2", true);
        this.setBoolean("PNYCT3SCHA2", true);
        long amount = this.getLong("mFNY20_2020");
        long total = this.getLong("mFNY20_2030");
        this.setDouble("fFNY20_2040", total == 0L ? 0.0D : (double)amount * 1.0D / (double)total);
    }
}
