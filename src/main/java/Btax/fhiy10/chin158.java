package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Form N-158 (Investment Interest Expense Deduction).
 * It computes the allowable deduction for investment interest expenses.
 */
public class chin158 extends calc
{
  /**
   * Main calculation method for Form N-158. Computes the allowable investment interest deduction.
   */
  public void docalc()
  {
    /* set title and prints */
    addTitle("Hawaii Form N-158 Investment Interest Expense Deduction");
    setBoolean("rbFHIN158", true);

    long HI17 = setLong("mFHI58_0060",
      getLong("mFHI58_0050") +
        getLong("mFHI58_0055"));

    long HI18 = getLong("mFHI58_0065");
    long HI19 = getLong("mFHI58_0070");
    long HI20 = setLong("mFHI58_0080",
      HI19 -
        getLong("mFHI58_0075"));
    long HI21 = getLong("mFHI58_0085");
    long totalDeductions = setLong("mFHI58_0090", HI18 + HI20 + HI21);
    long deduction = nsetLong("mFHI58_0100",
      totalDeductions -
        getLong("mFHI58_0095"));

    // The part not deducted is stored as HI17 minus the deduction.
    nsetLong("mFHI58_0105", HI17 - deduction);

    // The allowed amount is the smaller of mFHI58_0060 and the net figure. chin11 adds it to
    // Schedule A interest, and PHI58 prints only when it is positive.
    setBoolean("PHI58", nsetLong("mFHI58_0110", Math.min(HI17, deduction)) > 0);
  }

}
