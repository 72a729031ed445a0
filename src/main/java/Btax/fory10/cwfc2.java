/*
 * Fills the Oregon Schedule WFC lines from federal and Oregon return data and works out a credit
 * from entered expense amounts. Identifying fields are copied first, and three address blocks are
 * packed into single strings. The income lines build a net figure that is stored through nsetLong,
 * and the larger of two Oregon income lines picks a percentage from one of eight tables. That
 * percentage is applied to the summed expenses and scaled again by an Oregon percentage field, and
 * PORWN is set from whether any expenses exist.
 */
package Btax.fory10;

import Btax.base.calc;

public class cwfc2 extends calc {

    @Override
    public void docalc() {

        setString("sFORWN_0050",getString("rF1040_9020"));
        setString("sFORWN_0055",getString("rF1040_9000"));
        setString("dFORWN_0060",getString("dF8879_0010"));
        setString("sFORWN_0065",getString("sF1040_9060"));
        setString("sFORWN_0070",getString("sF1040_9040"));
        setString("ssnFORWN_0075",getString("ssnF1040_0030"));
        setString("dFORWN_0080",getString("dF8879_0070"));
        // Packs one address block into a single string: its parts go through RPad with widths 35,
        // 22, 2 and 5, then four literal spaces, then the phone field at 12, so the widths add up
        // to 80. The next two lines repeat this layout for the 9140 and 9165 fields.
        setString("sFORWN_0115",RPad(getString("sFORWN_9115A"), 35)+RPad(getString("sFORWN_9115B"), 22)+ RPad(getString("stateFORWN_9115C"), 2)+RPad(getString("zipFORWN_9115D"), 5)+ "    " +RPad(getString("telFORWN_9115F"), 12));
        setString("sFORWN_0140",RPad(getString("sFORWN_9140A"), 35)+RPad(getString("sFORWN_9140B"), 22)+ RPad(getString("stateFORWN_9140C"), 2)+RPad(getString("zipFORWN_9140D"), 5)+ "    " +RPad(getString("telFORWN_9140F"), 12));
        setString("sFORWN_0165",RPad(getString("sFORWN_9165A"), 35)+RPad(getString("sFORWN_9165B"), 22)+ RPad(getString("stateFORWN_9165C"), 2)+RPad(getString("zipFORWN_9165D"), 5)+ "    " +RPad(getString("telFORWN_9165F"), 12));
        addTitle("Oregon Schedule WFC State Taxes");        
        
        setBoolean("rbFORWFC2", true);
      
        long totalIncome = setLong("mFORWN_0085", getLong("mF1040_0355")) + getLong("mFORWN_0090");
        long netIncome = setLong("mFORWN_0095", totalIncome) - setLong("mFORWN_0100", getLong("mF1040_0247"));
        long line105 = nsetLong("mFORWN_0105", netIncome);
        long amount130 = getLong("mFORWN_0130");
        long amount155 = getLong("mFORWN_0155");
        long amount180 = getLong("mFORWN_0180");
        long totalExpenses = setLong("mFORWN_0185", amount130 + amount155 + amount180);
        setLong("mFORWN_0290", getLongTotal("mFORWN_", "0210,0235,0260,0285"));
        long income295;
        if (B("rbFOR40N"))
            income295 = setLong("mFORWN_0295", getLong("mFOR40_0570"));
        else
        if (B("rbFOR40P"))
            income295 = setLong("mFORWN_0295", getLong("mFOR40_0570"));
        else
            income295 = setLong("mFORWN_0295", 0L);
        long income300;
        if (B("rbFOR40N"))
            income300 = setLong("mFORWN_0300", getLong("mFOR40_0575"));
        else
        if (B("rbFOR40P"))
            income300 = setLong("mFORWN_0300", getLong("mFOR40_0575"));
        else
            income300 = setLong("mFORWN_0300", 0L);
        long maxIncome = Math.max(income295, income300);
        setLong("mFORWN_0305", maxIncome);
        long expenses310 = setLong("mFORWN_0310", totalExpenses);
        // credit percentage from the income table selected by the line 105 value
        long creditPercent = 0L;
        // Each row checks its thresholds from highest down and takes the first one that maxIncome
        // reaches. For example, with line105 equal to 1 and maxIncome 22500, the value fails 23950
        // and 22950, passes 22000, and yields 16. A line105 value outside 1 to 8 keeps the default
        // of 0.
        if (line105 == 1L)
            creditPercent = maxIncome >= 23950L ? 0L : maxIncome >= 22950L ? 8L : maxIncome >= 22000L ? 16L : maxIncome >= 21050L ? 24L : maxIncome >= 20100L ? 32L : maxIncome >= 19150L ? 36L : 40L;
        else
        if (line105 == 2L)
            creditPercent = maxIncome >= 32100L ? 0L : maxIncome >= 30800L ? 8L : maxIncome >= 29500L ? 16L : maxIncome >= 28250L ? 24L : maxIncome >= 26950L ? 32L : maxIncome >= 25650L ? 36L : 40L;
        else
        if (line105 == 3L)
            creditPercent = maxIncome >= 40250L ? 0L : maxIncome >= 38600L ? 8L : maxIncome >= 37000L ? 16L : maxIncome >= 35400L ? 24L : maxIncome >= 33800L ? 32L : maxIncome >= 32200L ? 36L : 40L;
        else
        if (line105 == 4L)
            creditPercent = maxIncome >= 48400L ? 0L : maxIncome >= 46450L ? 8L : maxIncome >= 44500L ? 16L : maxIncome >= 42550L ? 24L : maxIncome >= 40650L ? 32L : maxIncome >= 38700L ? 36L : 40L;
        else
        if (line105 == 5L)
            creditPercent = maxIncome >= 56550L ? 0L : maxIncome >= 54250L ? 8L : maxIncome >= 52000L ? 16L : maxIncome >= 49750L ? 24L : maxIncome >= 47500L ? 32L : maxIncome >= 45200L ? 36L : 40L;
        else
        if (line105 == 6L)
            creditPercent = maxIncome >= 64700L ? 0L : maxIncome >= 62100L ? 8L : maxIncome >= 59500L ? 16L : maxIncome >= 56900L ? 24L : maxIncome >= 54350L ? 32L : maxIncome >= 51750L ? 36L : 40L;
        else
        if (line105 == 7L)
            creditPercent = maxIncome >= 72850L ? 0L : maxIncome >= 69900L ? 8L : maxIncome >= 67000L ? 16L : maxIncome >= 64100L ? 24L : maxIncome >= 61150L ? 32L : maxIncome >= 58250L ? 36L : 40L;
        else
        if (line105 == 8L)
            creditPercent = maxIncome >= 81000L ? 0L : maxIncome >= 77750L ? 8L : maxIncome >= 74500L ? 16L : maxIncome >= 71250L ? 24L : maxIncome >= 68000L ? 32L : maxIncome >= 64800L ? 36L : 40L;
        long percent315 = setLong("mFORWN_0315", creditPercent);
        long line320 = setLong("mFORWN_0320", percent315 / 100.0F * (float)expenses310);
        setLong("mFORWN_0325", line320 * getFloat("fFOR40_0690") / 100.0F);
        
        // PORWN is true only for a positive expense total; a zero or negative total leaves it
        // false.
        boolean hasExpenses = expenses310 > 0L;
        setBoolean("PORWN", hasExpenses);
    }
}
