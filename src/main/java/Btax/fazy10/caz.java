/*
 * Tags the return as AZ, runs the 140A calculation when rbFAZ140A is set, and lists each resulting
 * 140A page file in numbered rbFSTATE_ and sFSTATE_ slots.
 */
package Btax.fazy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class caz extends calc
{
  public void docalc()
  {
    addTitle("Arizonia State Taxes");
    if (BTaxApplet.ini.isTest())
      setString("stateF1040_0087S", "AZ");
    else {
      setString("stateF1040_0087S", "AZ");
    }
    int count = 1;
    if (B("rbFAZ140A"))
      CallSub(new caz140a());
    else {
      // Cleared so that a PAZ40A value left from an earlier run cannot add 140A pages.
      setBoolean("PAZ40A", false);
    }
    if (B("PAZ40A")) {
      setBoolean("rbFSTATE_" + count, true);
      setString("sFSTATE_" + count, "daz/faz140a_1y10.pdf");
      count++;
      setBoolean("rbFSTATE_" + count, true);
      setString("sFSTATE_" + count, "daz/faz140a_2y10.pdf");
      count++;
    }
    // Clears the slot after the last filled one, which is slot 1 when no 140A pages were added.
    setBoolean("rbFSTATE_" + count, false);
  }
}
