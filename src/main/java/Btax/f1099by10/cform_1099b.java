/*
 * Sets P1099B when the first 0020 entry has non-whitespace text, sets rbF1099B, then passes fields
 * 0020 and 0090 to setAcctNo.
 */
package Btax.f1099by10;

import Btax.base.calc;

public class cform_1099b extends calc {
   public cform_1099b(){}
   public void docalc() {
         setBoolean("P1099B", (!getString("rF1099B_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1099-B, Proceeds From Broker and Barter Exchange Transactions");
         setBoolean("rbF1099B", true);

         setAcctNo("F1099B", "0020", "0090");
   }
}
