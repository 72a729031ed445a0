/*
 * Marks Form 8275 as present and always sets its print flag.
 */
package Btax.f8275y10;

import Btax.base.calc;

public class cform_8275 extends calc {
  public void docalc() {
    addTitle("Form 8275 - Disclosure Statement");
    setBoolean("rbF8275", true);
    setBoolean("P8275", true);
  }
}
