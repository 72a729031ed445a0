/*
 * Sets P1099DIV from the first 0020 entry being non-blank, adds the Form 1099-DIV title, sets
 * rbF1099DIV and calls setAcctNo.
 */
package Btax.f1099divy10;

import Btax.base.calc;

public class cform_1099div extends calc {
   public cform_1099div(){}
   public void docalc() {
         setBoolean("P1099DIV", (!getString("rF1099DIV_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-DIV, Dividends and Distribution");
         setBoolean("rbF1099DIV", true);

         setAcctNo("F1099DIV", "0020", "0090");
   }
}
