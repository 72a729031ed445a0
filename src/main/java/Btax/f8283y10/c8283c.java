/*
 * Marks the corporate and partnership Form 8283 as present and prints it only when the first row's
 * entry is non-null.
 */
package Btax.f8283y10;

import Btax.base.calc;

public class c8283c extends calc {
  public void docalc() {
    addTitle("Form 8283 Noncash Charitable Contributions for Corporations and Partnerships");
    setBoolean("rbF8283C", true);
    setBoolean("P8283C", !isNull("sF8283C_0010_0"));
  }
}
