/*
 * Sets P1099INT when the first 0020 entry has non-whitespace text, adds the 1099-INT title, sets
 * rbF1099INT and calls setAcctNo.
 */
package Btax.f1099inty10;

import Btax.base.calc;

public class cform_1099int extends calc {
   public cform_1099int(){}
   public void docalc() {
         setBoolean("P1099INT", (!getString("rF1099INT_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-INT - Investor Reporting of Interest");
         setBoolean("rbF1099INT", true);

         setAcctNo("F1099INT", "0020", "0090");
   }
}
