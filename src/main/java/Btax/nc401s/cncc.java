/*
 * Runs c405 and marks PNC05 when rbFNC405 is set, and otherwise clears both rbFNC401S and PNC05.
 * It then lists one PDF in slot 0 when PNC05 is set.
 */
package Btax.nc401s;

import Btax.base.calc;

public class cncc extends calc {
   public void docalc() {
      addTitle("North Caroline State Taxes");
      if (this.B("rbFNC405")) {
         this.setBoolean("PNC05", true);
         this.CallSub(new c405());
      } else {
         this.setBoolean("rbFNC401S", false);
         this.setBoolean("PNC05", false);
      }

      int statePages = 0;
      if (this.B("PNC05")) {
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc405y10.pdf");
         ++statePages;
      }

      // Clearing the slot after the last page used ends the list: slot 1 when the page was added,
      // slot 0 otherwise.
      this.setBoolean("rbFSTATE_" + statePages, false);
   }
}
