/*
 * Marks the return state as NC and runs c400 when rbFNC400 is set. It then fills numbered
 * rbFSTATE_/sFSTATE_ slots, starting at 1, with the PDF pages to print: four base pages when
 * rbFNC400 is set, then two more when PNC400PART4 is set.
 */
package Btax.nc401s;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fncy10.c400;

public class cnc extends calc {
   public void docalc() {
      addTitle("North Carolina State Taxes");
      // Both branches write the same state code, so test mode does not change the result here.
      if (BTaxApplet.ini.isTest()) {
         this.setString("stateF1040_0087S", "NC");
      } else {
         this.setString("stateF1040_0087S", "NC");
      }

      // The counter advances after each page so the next page takes the next free slot: with both
      // groups present, the pages fill slots 1–4 and 5–6.
      int statePages = 1;
      if (this.B("rbFNC400")) {
         this.CallSub(new c400());
      } else {
         this.setBoolean("PNC400", false);
      }

      if (this.B("rbFNC400")) {
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400_1y10.pdf");
         ++statePages;
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400_2y10.pdf");
         ++statePages;
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400_3y10.pdf");
         ++statePages;
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400_4y10.pdf");
         ++statePages;
      }

      // PNC400PART4 is read only after c400 has run. If rbFNC400 is off, these two pages take
      // slots 1 and 2 instead.
      if (this.B("PNC400PART4")) {
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400tc_1y10.pdf");
         ++statePages;
         this.setBoolean("rbFSTATE_" + statePages, true);
         this.setString("sFSTATE_" + statePages, "dnc/fnc400tc_2y10.pdf");
         ++statePages;
      }

   }
}
