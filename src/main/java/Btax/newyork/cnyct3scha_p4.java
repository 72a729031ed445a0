/*
 * Computes a combined factor from two groups of five amount-and-base pairs, an entered factor and
 * one further ratio. Each group's amounts and bases are summed into stored totals, and the totals
 * are divided, giving 0 when the base total is zero. The two group ratios, the entered fFNY20_2630
 * and the last ratio are added into fFNY20_2670. fFNY20_2680 takes that sum unless it is exactly
 * zero, in which case it takes the second group's ratio.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3scha_p4 extends calc {
    public void docalc() {
        this.addTitle("New York CT3 Schedule A Part 4");
        this.setBoolean("rbFNYCT3SCHA4", true);
        this.setBoolean("PNYCT3SCHA4", true);
        // Amount fields run from 2370 to 2410 and base fields from 2430 to 2470, so each pair
        // draws on two separate number ranges, with totals in 2420 and 2480.
        long numerator1 = this.getLong("mFNY20_2370");
        long denominator1 = this.getLong("mFNY20_2430");
        long numerator2 = this.getLong("mFNY20_2380");
        long denominator2 = this.getLong("mFNY20_2440");
        long numerator3 = this.getLong("mFNY20_2390");
        long denominator3 = this.getLong("mFNY20_2450");
        long numerator4 = this.getLong("mFNY20_2400");
        long denominator4 = this.getLong("mFNY20_2460");
        long numerator5 = this.getLong("mFNY20_2410");
        long denominator5 = this.getLong("mFNY20_2470");
        long numeratorTotal = this.setLong("mFNY20_2420", numerator1 + numerator2 + numerator3 + numerator4 + numerator5);
        long denominatorTotal = this.setLong("mFNY20_2480", denominator1 + denominator2 + denominator3 + denominator4 + denominator5);
        // Amounts totalling 300 over bases totalling 1200 give 0.25; the ratio is taken on the
        // totals.
        double firstRatio = this.setDouble("fFNY20_2490", denominatorTotal == 0L ? 0.0D : (double)numeratorTotal * 1.0D / (double)denominatorTotal);
        numerator1 = this.getLong("mFNY20_2500");
        denominator1 = this.getLong("mFNY20_2560");
        numerator2 = this.getLong("mFNY20_2510");
        denominator2 = this.getLong("mFNY20_2570");
        numerator3 = this.getLong("mFNY20_2520");
        denominator3 = this.getLong("mFNY20_2580");
        numerator4 = this.getLong("mFNY20_2530");
        denominator4 = this.getLong("mFNY20_2590");
        numerator5 = this.getLong("mFNY20_2540");
        denominator5 = this.getLong("mFNY20_2600");
        numeratorTotal = this.setLong("mFNY20_2550", numerator1 + numerator2 + numerator3 + numerator4 + numerator5);
        denominatorTotal = this.setLong("mFNY20_2610", denominator1 + denominator2 + denominator3 + denominator4 + denominator5);
        double secondRatio = this.setDouble("fFNY20_2620", denominatorTotal == 0L ? 0.0D : (double)numeratorTotal * 1.0D / (double)denominatorTotal);
        // fFNY20_2630 is read as entered and goes into the sum unchanged.
        double factor = this.getDouble("fFNY20_2630");
        long amount = this.getLong("mFNY20_2640");
        long total = this.getLong("mFNY20_2650");
        double lastRatio = this.setDouble("fFNY20_2660", total == 0L ? 0.0D : (double)amount * 1.0D / (double)total);
        factor = this.setDouble("fFNY20_2670", firstRatio + secondRatio + factor + lastRatio);
        this.setDouble("fFNY20_2680", factor == 0.0D ? secondRatio : factor);
    }
}
