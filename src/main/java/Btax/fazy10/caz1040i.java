/*
 * Forces the 140A selection on, then runs the Arizona state step.
 */
package Btax.fazy10;

import Btax.base.calc;

public class caz1040i extends calc
{
  public void docalc()
  {
    setBoolean("rbFAZ140A", true);
    CallSub(new caz());
  }
}
