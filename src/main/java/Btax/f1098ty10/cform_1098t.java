/*
 * Sets rbF1098T true on every run, and P1098T only when the first 0020 entry is non-blank after
 * trimming.
 */
package Btax.f1098ty10;

import Btax.base.calc;

public class cform_1098t extends calc {
   public cform_1098t(){}
   public void docalc() {
         setBoolean("P1098T", (!getString("rF1098T_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1098-T, Tuition Payments Statement");
         setBoolean("rbF1098T", true);

         setAcctNo("F1098T", "0020", "0090");
   }
}
