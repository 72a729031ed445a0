/*
 * Works through instances indexed by a suffix until the first null 0005 field. Each gets a name
 * and ID, a business-use percentage applied to some expense totals, deductions capped in two tiers
 * by remaining income, depreciation at a date-adjusted rate and three carryover amounts; any
 * positive carryover sets the P8829 flag after the loop.
 */
package Btax.f8829y10;

import Btax.base.calc;

import java.util.Date;

public class c8829 extends calc {

  public void docalc() {
    long qamt = 0;
    long amt = 0;
    double damt = 0;

    addTitle("Form 8829 - Expenses for Business Use of Your Home");

    boolean p8829 = false;
    setBoolean("rbF8829", true);

    for (int ix = 0; !isNull("rF8829_0005_" + ix); ix++) {
      // A 1041 return uses the company name and EIN; otherwise a per-instance flag picks the 0060A
      // name with the EIN, else the 1040 name and SSN.
      if (B("rbF1041")) {
        setString("rF8829_0010_" + ix, getString("rCONAME"));
        setString("ssnF8829_0020_" + ix, getString("einCOID"));
      } else if (B("rbF8829_T_" + ix)) {
        setString("rF8829_0010_" + ix, getString("rF1040_0060A"));
        setString("ssnF8829_0020_" + ix, getString("einCOID"));
      } else {
        setString("rF8829_0010_" + ix, getString("sF1040_0070"));
        setString("ssnF8829_0020_" + ix, getString("ssnF1040_0030"));
      }
      damt = 0;
      double d2 = 0;
      damt = 0;

      amt = getLong("mF8829_0030_" + ix); // area used for business
      long ar2 = getLong("mF8829_0040_" + ix); // total area of home
      // Percentage of area: 200 of 2000 gives 10.0, and a zero total yields 0 instead of dividing
      // by zero.
      d2 = setDouble("fF8829_0050_" + ix, (ar2 == 0) ? 0 : 100.0 * amt / ar2);

      if (B("rbF8829_0051_" + ix)) {
        amt = getLong("mF8829_0060_" + ix); // hours of year for business use
        // Hours over 8760, a 365-day year: 2190 hours gives 0.25, turning 10% into 2.5%.
        damt = setDouble("fF8829_0070_" + ix, amt / 8760.0); // fraction of the year
        d2 = setDouble("fF8829_0080_" + ix, d2 * damt);
      } else
        d2 = setDouble("fF8829_0080_" + ix, d2);

      long r29 = 0;
      long r8 = getLong("mF8829_0090_" + ix); // gross income
      long r9 = getLong("mF8829_0100_" + ix);
      long rA = getLong("mF8829_0110_" + ix);
      long rB = getLong("mF8829_0120_" + ix);
      long rC = getLong("mF8829_0130_" + ix);
      long rD = getLong("mF8829_0140_" + ix);
      long rE = getLong("mF8829_0150_" + ix);
      // The first sum is counted in full, the second only at the business percentage below.
      long rF = setLong("mF8829_0160_" + ix, (r9 + rB + rD));
      long rG = setLong("mF8829_0170_" + ix, (rA + rC + rE));
      r29 = setLong("mF8829_0180_" + ix, rG * d2 / 100);
      long r30 = setLong("mF8829_0190_" + ix, rF + r29);
      // Income left after these, which caps the 0360 amount and, once reduced by it, the 0420
      // amount.
      long r31 = nsetLong("mF8829_0200_" + ix, r8 - r30);
      r8 = getLong("mF8829_0210_" + ix);
      rA = getLong("mF8829_0220_" + ix);
      rB = getLong("mF8829_0230_" + ix);
      rC = getLong("mF8829_0240_" + ix);
      rD = getLong("mF8829_0245_" + ix);
      rE = getLong("mF8829_0247_" + ix);
      long rF2 = getLong("mF8829_0250_" + ix);
      long r25 = getLong("mF8829_0260_" + ix);
      long r26 = getLong("mF8829_0270_" + ix);
      long r27 = getLong("mF8829_0280_" + ix);
      long r28 = getLong("mF8829_0290_" + ix);
      long r29a = getLong("mF8829_0300_" + ix);
      long r30a = setLong("mF8829_0310_" + ix, r8 + rB + rD + rF2 + r26 + r28);
      long r31a = setLong("mF8829_0320_" + ix, rA + rC + rE + r25 + r27 + r29a);
      long r33 = setLong("mF8829_0330_" + ix, r31a * d2 / 100);
      long r34 = getLong("mF8829_0340_" + ix);
      long r35 = setLong("mF8829_0350_" + ix, r30a + r33 + r34);
      long r36 = setLong("mF8829_0360_" + ix, Math.min(r31, r35));
      qamt = getLong("mF8829_0440_" + ix);
      r31 = nsetLong("mF8829_0370_" + ix, r31 - r36);
      r9 = getLong("mF8829_0380_" + ix); // excess casualty losses

      long r46 = getLong("mF8829_0460_" + ix);
      long r47 = getLong("mF8829_0470_" + ix);
      long r48 = nsetLong("mF8829_0480_" + ix, r46 - r47);
      long r49 = setLong("mF8829_0490_" + ix, r48 * d2 / 100);
      Date d = getDate("dF8829_0501_" + ix);
      double d25d = 2.564;
      // dates on or after 1/1/2010 reduce the rate by the month
      if (d == null || d.before(new Date("1/1/2010")))
        d25d = 2.564;
      else if (d != null) {
        // getMonth is zero-based, so January gives 1/24 and a rate of 2.564 * 23/24, about 2.457,
        // while December leaves 1/24 of it; missing or pre-2010 dates keep 2.564.
        damt = ((d.getMonth() * 2) + 1) / 24.0;
        d25d *= (1 - damt);
      }
      d25d = setDouble("fF8829_0500_" + ix, d25d);
      long r51 = setLong("mF8829_0510_" + ix, r49 * d25d / 100);
      r51 = setLong("mF8829_0390_" + ix, r51);
      r46 = getLong("mF8829_0400_" + ix);
      long r41 = setLong("mF8829_0410_" + ix, r9 + r46 + r51);
      long r42 = setLong("mF8829_0420_" + ix, Math.min(r31, r41));
      long r43 = setLong("mF8829_0430_" + ix, r30 + r36 + r42);

      // Carryovers: the 0430 total less the 0440 amount, the 0350 total over its cap, and the 0410
      // sum over its cap.
      r29a = nsetLong("mF8829_0450_" + ix, r43 - qamt);
      r30a = nsetLong("mF8829_0520_" + ix, r35 - r36);
      r31a = nsetLong("mF8829_0530_" + ix, r41 - r42);
      if (r29a > 0 || r30a > 0 || r31a > 0)
        p8829 = true;

    }

    pFlag("P8829", p8829);
  }
}
