/*
 * Adds five Form 40 amounts into the Schedule D total, copies it to mFLA40_0475, and prints the
 * schedule only when that total is positive.
 */
package Btax.flay10;

import Btax.base.calc;

public class cschd extends calc{
  public void docalc(){
    addTitle("Louisiana Schedule D");
    setBoolean("rbFLASCHD",true);
    long cc=setLong("mFLA40_9470",
	getLong("mFLA40_0535")+getLong("mFLA40_0540")+
	getLong("mFLA40_0545")+getLong("mFLA40_0550")+getLong("mFLA40_0555"));
    setLong("mFLA40_0475",cc);
    setBoolean("PLASCHD",cc>0);
  }
}
