/*
 * Marks Form 8716 active and turns on its print flag only when the date field dF8716_0340 holds a
 * value.
 */
package Btax.f8716y10;

import Btax.base.calc;

public class c8716 extends calc {
  public void docalc() {
  addTitle("Form 8716 - Election To Have a Tax Year Other Than a Required Tax Year");
  setBoolean("rbF8716",true);
  setBoolean("P8716",getDate("dF8716_0340") != null);
  }
}
