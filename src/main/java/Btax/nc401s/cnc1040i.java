/*
 * Forces rbFNC400 on and runs cnc, so the full calculation and its four base pages are always
 * included.
 */
package Btax.nc401s;

import Btax.base.calc;

public class cnc1040i extends calc {
   public void docalc() {
      this.setBoolean("rbFNC400", true);
      this.CallSub(new cnc());
   }
}
