/*
 * Marks the form present and sets P5405 when mF5405_0470 is nonzero.
 */
package Btax.f5405y10;

import Btax.base.calc;

public class c5405 extends calc {

  public void docalc() {
    setBoolean( "rbF5405", true);
  // ---------- check box ----------

  setBoolean( "P5405", getLong( "mF5405_0470") != 0);
  }
}
