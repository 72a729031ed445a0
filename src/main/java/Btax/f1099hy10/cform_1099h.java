/*
 * Sets P1099H true only for a non-blank first 0020 entry, always sets rbF1099H, and then calls
 * setAcctNo.
 */
package Btax.f1099hy10;

import Btax.base.calc;

public class cform_1099h extends calc {
   public cform_1099h(){}
   public void docalc() {
         setBoolean("P1099H", (!getString("rF1099H_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-H - Health Coverage Tax Credit");
         setBoolean("rbF1099H", true);

         setAcctNo("F1099H", "0020", "0090");
   }
}
