package Btax.fnyy10;

import Btax.base.calc;

public class cy203 extends calc {
  public void docalc() {

    addTitle("New York Y-203");

    setString("ssnFNYY203_0005", getString("ssnF1040_0010"));
    setString("ssnFNYY203A_0100", getString("ssnF1040_0010"));
    setBoolean("rbFNYY203", true);

    // Example: 0040 = 30000, 0050 = 10000 and 0070 = 5000 give 0060 = 40000, 0080 = 35000 and 0090
    // = 175, so PNYY203 is set.
    setBoolean("PNYY203", setLong("mFNYY203_0090"
        , nsetLong("mFNYY203_0080", setLong("mFNYY203_0060", getLong("mFNYY203_0040") + getLong("mFNYY203_0050")) - getLong("mFNYY203_0070")) * 0.005) != 0);

    long line0180 = nsetLong("mFNYY203A_0180L3", getLong("mFNYY203A_0110L3") - setLong("mFNYY203A_0170L3", getLong("mFNYY203A_0120L3") + getLong("mFNYY203A_0130L3") + getLong("mFNYY203A_0140L3") + getLong("mFNYY203A_0150L3") + getLong("mFNYY203A_0160L3")));
    long line0210 = nsetLong("mFNYY203A_0210L3", line0180 - nsetLong("mFNYY203A_0205L3", getLong("mFNYY203A_0190L3") - getLong("mFNYY203A_0200L3")));
    long line0220 = setLong("mFNYY203A_0220L3", line0180);
    // percentage rounded to two decimals, capped at 100
    long line0250 = setLong("mFNYY203A_0250", setDouble("fFNYY203A_0230", line0220 == 0 ? 0 : (line0210 > line0220 ? (double) 100 : (long) ((line0210 * 100 * (double) 100 / line0220) + 0.5) / (double) 100)) * getLong("mFNYY203A_0240") / 100);

    long line0390 = getLong("mFNYY203A_0390");
    long line0400 = getLong("mFNYY203A_0400");
    long line0410 = getLong("mFNYY203A_0410");
    long line0420 = getLong("mFNYY203A_0420");
    long line0430 = getLong("mFNYY203A_0430");
    long line0440 = getLong("mFNYY203A_0440");
    long total0450 = setLong("mFNYY203A_0450", line0390 + line0410 + line0430);
    long total0460 = setLong("mFNYY203A_0460", line0400 + line0420 + line0440);
    // Each of the three ratios is 0 when its denominator is 0 and 100 when its numerator is
    // larger. Unlike 0230 they are not rounded, so 3 over 4 gives 75.0.
    double firstPercent = setDouble("fFNYY203A_0470", total0460 == 0 ? 0 : (total0450 > total0460 ? (double) 100 : total0450 * (double) 100 / total0460));
    long line0480 = getLong("mFNYY203A_0480");
    long line0490 = getLong("mFNYY203A_0490");
    double secondPercent = setDouble("fFNYY203A_0500", line0490 == 0 ? 0 : (line0480 > line0490 ? (double) 100 : line0480 * (double) 100 / line0490));
    long line0510 = getLong("mFNYY203A_0510");
    long line0520 = getLong("mFNYY203A_0520");
    double thirdPercent = setDouble("fFNYY203A_0530", line0520 == 0 ? 0 : (line0510 > line0520 ? (double) 100 : line0510 * (double) 100 / line0520));
    double percentTotal = setDouble("fFNYY203A_0540", firstPercent + secondPercent + thirdPercent);
    // average over the non-zero percentages
    double percentAverage = setDouble("fFNYY203A_0550"
            , (firstPercent == 0) && (secondPercent == 0) && (thirdPercent == 0) ? 0 : (percentTotal / ((firstPercent != 0 ? 1 : 0) + (secondPercent != 0 ? 1 : 0) + (thirdPercent != 0 ? 1 : 0))));
    // Example: ratios 75, 0 and 50 sum to 125 over two nonzero ones, an average of 62.5, so 0560 =
    // 8000 yields 5000.
    long allocated0570 = setLong("mFNYY203A_0570", getLong("mFNYY203A_0560") * percentAverage / 100);

    setBoolean("PNYY203A", (line0250 != 0) || (allocated0570 != 0));
  }
}
