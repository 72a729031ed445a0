/*
 * Sums six Schedule F lines into mFLASF_0120, passes the total to mFLA40_0470, and prints the
 * schedule only when it is positive.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschf extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule F State Taxes");
    setBoolean("rbFLASCHF",true);
    long c1=setLong("mFLASF_0120",
      getLong("mFLASF_0010")+getLong("mFLASF_0030")+getLong("mFLASF_0050")
      +getLong("mFLASF_0070")+getLong("mFLASF_0090")+getLong("mFLASF_0110"));
    setLong("mFLA40_0470",c1);
    setBoolean("PLASCHF",c1>0);
  }
}
