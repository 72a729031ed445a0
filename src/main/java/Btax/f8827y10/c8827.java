/*
 * Sums three credit inputs and limits them against regular tax less a tentative minimum tax,
 * storing the allowed amount into a Form 1120 field and the rest, after subtracting the 0520
 * amount, as a carryforward.
 */
package Btax.f8827y10;

import Btax.base.calc;

public class c8827 extends calc {

  public void docalc() {
    long amt = getLong("mF8827_0100");
    amt += getLong("mF8827_0110");
    amt += getLong("mF8827_0120");

    long ftc = setLong("mF8827_0130", amt);

    amt = getLong("mF1120_2330");
    long ftc3 = setLong("mF8827_0140", amt);
    // Uses the Form 4626 amount when that form is active, else 25% of tax above 25000, so 100000
    // gives 18750.
    long ftc4 = nsetLong("mF8827_0150", B("rbF4626")
        ? getLong("mF4626_0340")
        : 0.25 * (ftc3 - 25000));
    ftc3 = nsetLong("mF8827_0160", ftc3 - ftc4); // reg tax less tentative minimum tax

    amt = getLong("mF8827_0500"); // other credits
    long r28 = setLong("mF8827_0510", amt + ftc3);
    amt = Math.min(ftc, r28);
    long r30 = setLong("mF8827_0520", amt);
    long r31 = setLong("mF8827_0530", Math.min(ftc, ftc3));
    nsetLong("mF8827_0540", r30 - r31);
    setLong("mF1120_2210", r31);

    setBoolean("P8827", r31 > 0);
    ftc -= r30;
    ftc = nsetLong("mF8827_0180", ftc);
    addMsg("8b. Minimum tax credit", r31);
    addMsg("9. Minimum tax credit carryforward to 2011", ftc);
  }
}
