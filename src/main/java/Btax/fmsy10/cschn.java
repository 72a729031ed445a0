/*
 * Stores the total of the listed mFMS08_ fields in mFMS08_0295.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class cschn extends calc {
  //#########################################################
  public void docalc() {
    addTitle("Mississippi Schedule N");
    setBoolean("rbFMSSCHN", true);
    // PMS108N is set only when that stored total is nonzero.
    setBoolean("PMS108N", setLong("mFMS08_0295", getLongTotal("mFMS08_", "0250,0260,0270,0280,0290")) != 0);
  }
  //#########################################################
}
