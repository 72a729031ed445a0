/*
 * Sets P1098CI true only when the first 0030 entry has non-blank text after trimming, then adds
 * the title.
 */
package Btax.f1098cy10;

import Btax.base.calc;

public class c1098ci extends calc {
   public c1098ci(){}
   public void docalc() {
         setBoolean("P1098CI", (!getString("rF1098CI_0030_0").trim().equalsIgnoreCase("")));
         addTitle("Form 1098-C, Contributions of Motor Vehicles, Boats and Airplanes");
         setBoolean("rbF1098CI", true);
   }
}
