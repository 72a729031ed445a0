/*
 * Computes a combined factor from two groups of five amount-and-base pairs, an entered factor and
 * one further ratio. Each group's amounts and bases are summed into stored totals, and the totals
 * are divided, giving 0 when the base total is zero. The two group ratios, the entered fFNY20_2310
 * and the last ratio are added into fFNY20_2350. fFNY20_2360 takes that sum unless it is exactly
 * zero, in which case it takes the second group's ratio.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3scha_p3 extends calc {
    public void docalc() {
        this.addTitle("New York CT3 Schedule A Part 4");
        this.setBoolean("rbFNYCT3SCHA3", true);
        this.setBoolean("PNYCT3SCHA3", true);
        long numerator1 = this.getLong("mFNY20_2050");
        long denominator1 = this.getLong("mFNY20_2060");
        long numerator2 = this.getLong("mFNY20_2070");
        long denominator2 = this.getLong("mFNY20_2080");
        long numerator3 = this.getLong("mFNY20_2090");
        long denominator3 = this.getLong("mFNY20_2100");
        long numerator4 = this.getLong("mFNY20_2110");
        long denominator4 = this.getLong("mFNY20_2120");
        long numerator5 = this.getLong("mFNY20_2130");
        long denominator5 = this.getLong("mFNY20_2140");
        long numeratorTotal = this.setLong("mFNY20_2150", numerator1 + numerator2 + numerator3 + numerator4 + numerator5);
        long denominatorTotal = this.setLong("mFNY20_2160", denominator1 + denominator2 + denominator3 + denominator4 + denominator5);
        // Amounts totalling 300 over bases totalling 1200 give 0.25; the ratio is taken on the
        // totals, not averaged pair by pair.
        double firstRatio = this.setDouble("fFNY20_2170", denominatorTotal == 0L ? 0.0D : (double)numeratorTotal * 1.0D / (double)denominatorTotal);
        numerator1 = this.getLong("mFNY20_2180");
        denominator1 = this.getLong("mFNY20_2190");
        numerator2 = this.getLong("mFNY20_2200");
        denominator2 = this.getLong("mFNY20_2210");
        numerator3 = this.getLong("mFNY20_2220");
        denominator3 = this.getLong("mFNY20_2230");
        numerator4 = this.getLong("mFNY20_2240");
        denominator4 = this.getLong("mFNY20_2250");
        numerator5 = this.getLong("mFNY20_2260");
        denominator5 = this.getLong("mFNY20_2270");
        numeratorTotal = this.setLong("mFNY20_2280", numerator1 + numerator2 + numerator3 + numerator4 + numerator5);
        denominatorTotal = this.setLong("mFNY20_2290", denominator1 + denominator2 + denominator3 + denominator4 + denominator5);
        double secondRatio = this.setDouble("fFNY20_2300", denominatorTotal == 0L ? 0.0D : (double)numeratorTotal * 1.0D / (double)denominatorTotal);
        // fFNY20_2310 is read as entered and goes into the sum unchanged.
        double factor = this.getDouble("fFNY20_2310");
        long amount = this.getLong("mFNY20_2320");
        long total = this.getLong("mFNY20_2330");
        // This last ratio also stores 0 when its base is zero, so an empty pair adds nothing to
        // the sum.
        double lastRatio = this.setDouble("fFNY20_2340", total == 0L ? 0.0D : (double)amount * 1.0D / (double)total);
        factor = this.setDouble("fFNY20_2350", firstRatio + secondRatio + factor + lastRatio);
        this.setDouble("fFNY20_2360", factor == 0.0D ? secondRatio : factor);
    }
}
