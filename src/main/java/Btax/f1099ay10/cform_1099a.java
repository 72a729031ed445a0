/*
 * Sets P1099A only for a non-blank first 0020 entry, so whitespace-only text sets it false;
 * rbF1099A is always set.
 */
package Btax.f1099ay10;

import Btax.base.calc;

public class cform_1099a extends calc {
   public cform_1099a(){}
   public void docalc() {
         setBoolean("P1099A", (!getString("rF1099A_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-A, Acquisition or Abandonment of Secured Property");
         setBoolean("rbF1099A", true);

         setAcctNo("F1099A", "0020", "0090");
   }
}
