/*
 * Computes three parallel columns that each turn an entered cost into a credit capped at
 * credit_limit. It sums the three column credits with a pass-through amount into mF8834_0430 and
 * copies that total to mF8834_9001. A second block stores, for each column, the cost less its
 * computed base, ten percent of that difference, and the room left under the cap. P8834 is flagged
 * from the total or from two other fields that are only read here.
 */
package Btax.f8834y10;

public class cform_8834 extends Btax.base.calc {

  public void docalc() {
    addTitle("Form 8834 - Qualified Electric Vehicle Credit");
    setBoolean("rbF8834", true);

    long credit_limit = 2500;
    long cost_auto = getLong("mF8834_0120");
    long cost_bustruck = getLong("mF8834_0230");
    long cost_refuel = getLong("mF8834_0340");

    double fx_pergage = getDouble("fF8834_0130");
    double fx_pergage_minibus = getDouble("fF8834_0240");
    double fx_perpump_pergun = getDouble("fF8834_0350");

    // each column: cost times factor, less the prior amount, 10% of that, capped at credit_limit
    long auto_base = setLong("mF8834_0140", cost_auto*fx_pergage);
    long auto_prior = getLong("mF8834_0150");
    long auto_net = setLong("mF8834_0160", auto_base - auto_prior);
    long l5_amt = setLong("mF8834_0170", auto_net * 0.10);
    long auto_credit = setLong("mF8834_0180", Math.min(l5_amt,credit_limit));

    long bustruck_base = setLong("mF8834_0250", cost_bustruck*fx_pergage_minibus);
    long bustruck_prior = getLong("mF8834_0260");
    long bustruck_net = setLong("mF8834_0270", bustruck_base - bustruck_prior);
    long l11_amt = setLong("mF8834_0280", bustruck_net * 0.10);
    long bustruck_credit = setLong("mF8834_0290", Math.min(l11_amt,credit_limit));

    long refuel_base = setLong("mF8834_0360", cost_refuel * fx_perpump_pergun);
    long refuel_prior = getLong("mF8834_0370");
    long refuel_net = setLong("mF8834_0380", refuel_base - refuel_prior);
    long refuel_amt = setLong("mF8834_0390", refuel_net * 0.10);
    long refuel_credit = setLong("mF8834_0400", Math.min(refuel_amt,credit_limit));

    // Each column is already capped at 2500, so this sum is at most 7500 before the pass-through
    // amount is added.
    long total_credit = setLong("mF8834_0410", auto_credit + bustruck_credit + refuel_credit);
    long passthru_credit = getLong("mF8834_0420");
    long current_credit = setLong("mF8834_0430", total_credit + passthru_credit);
    setLong("mF8834_9001",current_credit);

    long l24_automobcost = setLong("mF8834_0440", cost_auto - auto_base);
    setLong("mF8834_0450", l24_automobcost * 0.10);
    // This is the room left under the column cap; with the 2500 credit from the example above it
    // is 0.
    nsetLong("mF8834_0460", credit_limit - auto_credit);

    long l28_bustruck = setLong("mF8834_0480", cost_bustruck - bustruck_base);
    setLong("mF8834_0500", l28_bustruck * 0.10);
    nsetLong("mF8834_0510", credit_limit - bustruck_credit);

    long refuel_remaining = setLong("mF8834_0530", cost_refuel - refuel_base);
    setLong("mF8834_0540", refuel_remaining * 0.10);
    nsetLong("mF8834_0550", credit_limit - refuel_credit);

    long amount_0620 = getLong("mF8834_0620");
    long amount_0840 = getLong("mF8834_0840");

    // The flag also turns on when mF8834_0620 or mF8834_0840 is nonzero, even if the computed
    // credit is zero or negative.
    pFlag("P8834", current_credit > 0 || amount_0620 != 0 || amount_0840 != 0);
  }

}
