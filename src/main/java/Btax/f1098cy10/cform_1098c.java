/*
 * Sets P1098C true only when the first 0020 entry is non-blank after trimming, adds the title,
 * then calls setAcctNo.
 */
package Btax.f1098cy10;

import Btax.base.calc;

public class cform_1098c extends calc {
   public cform_1098c(){}
   public void docalc() {
         setBoolean("P1098C", (!getString("rF1098C_0020_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1098-C, Contributions of Motor Vehicles, Boats and Airplanes");
         setBoolean("rbF1098C", true);

         setAcctNo("F1098C", "0020", "0090");
   }
}
