/*
 * Forces the full 200 form flag, then runs the cde state calculation.
 */
package Btax.fdey10;

import Btax.base.calc;

public class cde1040i extends calc {
  public cde1040i() { }
  public void docalc() {
    setBoolean("rbFDE200",true);
    CallSub(new cde());
  }
}
