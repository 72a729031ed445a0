/*
 * Sets P1099C only when the first 0020 entry is non-blank after trimming, then titles the form and
 * calls setAcctNo.
 */
package Btax.f1099cy10;

import Btax.base.calc;

public class cform_1099c extends calc {
   public cform_1099c(){}
   public void docalc() {
         setBoolean("P1099C", (!getString("rF1099C_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-C, Cancellation of Debt");
         setBoolean("rbF1099C", true);

         setAcctNo("F1099C", "0020", "0090");
   }
}
