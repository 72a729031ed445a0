/*
 * Totals nonresident Schedule G credits into mFLA40_0790, passes the total to mFLA40_0435, and
 * prints the schedule only when it is positive.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschgnr extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule G-NR State Taxes");
    setBoolean("rbFLASCHGNR",true);
    // Three entries are scaled by 100, 0.4 and 0.1 before six more are added; this 0.1 product is
    // not capped, so a 0720 of 400 adds 40.
    long c1=setLong("mFLA40_0790",
      setLong("mFLA40_0705",getLong("mFLA40_0700")*100)
      +setLong("mFLA40_0715",getLong("mFLA40_0710")*0.4)
      +setLong("mFLA40_0725",getLong("mFLA40_0720")*0.1)
      +getLong("mFLA40_0735")
      +getLong("mFLA40_0745")
      +getLong("mFLA40_0755")
      +getLong("mFLA40_0765")
      +getLong("mFLA40_0775")
      +getLong("mFLA40_0785"));
    setLong("mFLA40_0435",c1);
    setBoolean("PLASCHGNR",c1>0);
  }
}
