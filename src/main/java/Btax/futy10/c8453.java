/*
 * Marks Form 8453 as processed and flags it for printing.
 */
package Btax.futy10;

import Btax.base.calc;

public class c8453 extends calc {
  public void docalc() {
    addTitle("Utah State Taxes Form 8453");
    setBoolean("rbFIA8453", true);
    setBoolean("PUT8453", true);
  }
}
