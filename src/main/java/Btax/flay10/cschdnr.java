/*
 * Adds five Form 40 amounts into mFLA40_0470, copies the sum to mFLA40_0490, and prints the
 * nonresident Schedule D only when it is positive.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschdnr extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule D NR");
    setBoolean("rbFLASCHDNR",true);
    long cc=setLong("mFLA40_0470",
	getLong("mFLA40_0550")+getLong("mFLA40_0555")+
	getLong("mFLA40_0560")+getLong("mFLA40_0565")+getLong("mFLA40_0570"));
    setLong("mFLA40_0490",cc);
    setBoolean("PLASCHDNR",cc>0);
  }
}
