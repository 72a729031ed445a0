/*
 * Runs c401s and marks PNC1S when rbFNC401S is set, and otherwise clears both flags. It then lists
 * a single PDF in slot 0 when PNC1S is set.
 */
package Btax.nc401s;

import Btax.base.calc;
import Btax.fncy10.c401s;

public class cncs extends calc {
   public void docalc() {
      addTitle("North Caroline State Taxes");
      if (this.B("rbFNC401S")) {
         this.setBoolean("PNC1S", true);
         this.CallSub(new c401s());
      } else {
         this.setBoolean("rbFNC401S", false);
         this.setBoolean("PNC1S", false);
      }

      int statePages = 0;
      if (this.B("PNC1S")) {
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc401sy10.pdf");
         ++statePages;
      }

      // This write ends the page list at slot 1 when a page was added, or at slot 0 when none was.
      this.setBoolean("rbFSTATE_" + statePages, false);
   }
}
