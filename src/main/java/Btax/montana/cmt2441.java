/*
 * Computes a reduced amount from 0015 using income 0020, the sum of mFMT02_0565 and mFMT02_1025.
 * Below 18000 the full 0015 is kept and the phase-out lines are zero; otherwise 0040 is 0015 less
 * the reduction, and PMT2M marks a positive result.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt2441 extends calc {
  public void docalc() {
    addTitle("Montana Child and Dependent Care Expense Deduction");
    setBoolean("rbFMT2441M", true);
    long mFMT2M_0010 = getLong("mFMT2M_0010");
    long mFMT2M_0015 = getLong("mFMT2M_0015");
    long mFMT2M_0020 = setLong("mFMT2M_0020", getLong("mFMT02_0565") + getLong("mFMT02_1025"));
    if(mFMT2M_0020 < 18000) {
      setBoolean("PMT2M", mFMT2M_0015 > 0);
      long mFMT2M_0025 = setLong("mFMT2M_0025", 0);
      long mFMT2M_0030 = setLong("mFMT2M_0030", 0);
      long mFMT2M_0035 = setLong("mFMT2M_0035", 0);
      long mFMT2M_0040 = setLong("mFMT2M_0040", mFMT2M_0015);
    } else {
      // Income above 18000 reduces the deduction by half of the excess
      long mFMT2M_0025 = setLong("mFMT2M_0025", 18000);
      // Example: income 20000 leaves an excess of 2000 and a reduction of 1000, so 0015 = 1500
      // gives 500.
      long mFMT2M_0030 = nsetLong("mFMT2M_0030",  mFMT2M_0020 - mFMT2M_0025);
      long mFMT2M_0035 = setLong("mFMT2M_0035", mFMT2M_0030 * 0.5f);
      long mFMT2M_0040 = nsetLong("mFMT2M_0040", mFMT2M_0015 - mFMT2M_0035);
      setBoolean("PMT2M", mFMT2M_0040 > 0);
    }
  }
}
