/*
 * Turns on the EZ return flag, then runs the full Montana calculation.
 */
package Btax.montana;

import Btax.base.calc;

public class cmt1040i extends calc {
  //////////////////////////////////////////////////////////////////////
  public void docalc() {
    setBoolean("rbFMT2EZ",true);
    CallSub(new cmt());
  }
}
