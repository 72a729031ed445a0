/*
 * Sets P1098E when the first 0020 entry holds non-blank text, sets rbF1098E, and passes fields
 * 0020 and 0090 to setAcctNo.
 */
package Btax.f1098ey10;

import Btax.base.calc;

public class cform_1098e extends calc {
   public cform_1098e(){}
   public void docalc() {
         setBoolean("P1098E", (!getString("rF1098E_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1098-E, Student Loan Interest Statement");
         setBoolean("rbF1098E", true);

         setAcctNo("F1098E", "0020", "0090");
   }
}
