/*
 * Builds three weighted ratios and their average. For each pair of fields the first amount is
 * multiplied by 0.6 and divided by its total, and a zero total gives 0. The three ratios are
 * summed and divided by three; for example 1000 over 2000 stores 600 and a ratio of 0.3.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3scha_p1 extends calc {
    public void docalc() {
        this.addTitle("New York CT3 Schedule A Part 1");
        this.setBoolean("rbFNYCT3SCHA1", true);
        this.setBoolean("PNYCT3SCHA1", true);
        long amount = this.getLong("mFNY20_1830");
        long total = this.getLong("mFNY20_1840");
        long weighted = this.setLong("mFNY20_1850", amount * 0.6D);
        double firstRatio = this.setDouble("fFNY20_1860", total == 0L ? 0.0D : (double)weighted * 1.0D / (double)total);
        amount = this.getLong("mFNY20_1870");
        total = this.getLong("mFNY20_1880");
        weighted = this.setLong("mFNY20_1890", amount * 0.6D);
        double secondRatio = this.setDouble("fFNY20_1900", total == 0L ? 0.0D : (double)weighted * 1.0D / (double)total);
        amount = this.getLong("mFNY20_1910");
        total = this.getLong("mFNY20_1920");
        weighted = this.setLong("mFNY20_1930", amount * 0.6D);
        double thirdRatio = this.setDouble("fFNY20_1940", total == 0L ? 0.0D : (double)weighted * 1.0D / (double)total);
        // A pair with a zero total still counts as one of the three in the average.
        double ratioSum = this.setDouble("fFNY20_1950", firstRatio + secondRatio + thirdRatio);
        // average of the three ratios
        this.setDouble("fFNY20_1960", ratioSum / 3.0D);
    }
}
