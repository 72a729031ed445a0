/*
 * Sums six Form 40 lines into mFLA40_0695, passes the total to mFLA40_0485, and prints the
 * nonresident Schedule F only when it is positive.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschfnr extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule F nr State Taxes");
    setBoolean("rbFLASCHFNR",true);
    long c1=setLong("mFLA40_0695",
      getLong("mFLA40_0640")+getLong("mFLA40_0650")+getLong("mFLA40_0660")
      +getLong("mFLA40_0670")+getLong("mFLA40_0680")+getLong("mFLA40_0690"));
    setLong("mFLA40_0485",c1);
    setBoolean("PLASCHFNR",c1>0);
  }
}
