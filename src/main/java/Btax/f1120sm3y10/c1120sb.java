/*
 * Sets the rbF1120SB and P1120SB flags to true; computes nothing else.
 */
package Btax.f1120sm3y10;

import Btax.base.calc;

public class c1120sb extends calc { // F. 1120

  @Override
  public void docalc() {
    setBoolean( "rbF1120SB", true) ;
    setBoolean( "P1120SB", true) ;
  } // docalc

} // c1120sb
