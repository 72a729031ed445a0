/*
 * Turns rbFOK511 on before running cok, so cok always calls c511.
 */
package Btax.foky10;

import Btax.base.calc;

public class cok1040i extends calc {
  public void docalc() {
    setBoolean("rbFOK511",true);
    CallSub(new cok());
  }
}
