/*
 * Sets P1098 from whether the first 0020 entry is non-blank once trimmed, titles the form and
 * calls setAcctNo.
 */
package Btax.f1098y10;

import Btax.base.calc;

public class cform_1098 extends calc {
   public cform_1098(){}
   public void docalc() {
         setBoolean("P1098", (!getString("rF1098_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1098, Mortgage Interest Statement");
         setBoolean("rbF1098", true);

         setAcctNo("F1098", "0020", "0090");
   }
}
