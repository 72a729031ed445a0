/*
 * Totals Schedule G credits into mFLASG_0200, passes the total to mFLA40_0415, and prints the
 * schedule only for a positive total.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschg extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule G State Taxes");
    setBoolean("rbFLASCHG",true);
    // 0030 is 0020 times 100 and 0050 is 40% of 0040. 0070 is 10% of 0060 capped at 25, so a 0060
    // of 400 adds 25, not 40.
    long c1=setLong("mFLASG_0200",getLong("mFLA40_0325F68L2")
      +setLong("mFLASG_0030",getLong("mFLASG_0020")*100)
      +setLong("mFLASG_0050",getLong("mFLASG_0040")*0.4)
      +setLong("mFLASG_0070",Math.min(25.0,getLong("mFLASG_0060")*0.1))
      +getLong("mFLASG_0090")
      +getLong("mFLASG_0110")
      +getLong("mFLASG_0130")
      +getLong("mFLASG_0150")
      +getLong("mFLASG_0170")
      +getLong("mFLASG_0190"));
    setLong("mFLA40_0415",c1);
    setBoolean("PLASCHG",c1>0);
  }
}
