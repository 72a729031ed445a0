/*
 * Checks only the _0 entry of field 0020 to set P1099CAP, adds the title, sets rbF1099CAP and
 * calls setAcctNo last.
 */
package Btax.f1099capy10;

import Btax.base.calc;

public class cform_1099cap extends calc {
   public cform_1099cap(){}
   public void docalc() {
         setBoolean("P1099CAP", (!getString("rF1099CAP_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-CAP, Changes in Corporate and Capital Structure");
         setBoolean("rbF1099CAP", true);

         setAcctNo("F1099CAP", "0020", "0090");
   }
}
