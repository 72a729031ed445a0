/*
 * Sets the rbF1120SN and P1120SN flags to true; computes nothing else.
 */
package Btax.f1120sny10;

import Btax.base.calc;

public class c1120sn extends calc { // F. 1120

  @Override
  public void docalc() {
    setBoolean("rbF1120SN", true);
    setBoolean("P1120SN", true);
  } // docalc

} // c1120sn
