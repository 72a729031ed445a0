/*
 * Totals five amounts, four of them copied from other forms, takes a quarter of that total, caps
 * it at the mFRI40_9025 amount, and prints the schedule only when the capped result is nonzero.
 */
package Btax.friy10;

import Btax.base.calc;

public class cschii extends calc {

   public void docalc() {
      setBoolean("rbFRI1040SCHII",      true);

      // Example: a total of 4000 gives 1000 in mFRI40_9075, and with 800 in mFRI40_9025 the stored
      // result is 800.
      boolean printSchedule = ((setLong("mFRI40_9080",
                       Math.min(setLong("mFRI40_9400", getLong("mFRI40_9025")),
                                setLong("mFRI40_9075",
                                setLong("mFRI40_9070",
                                setLong("mFRI40_0525",      getLong("mF1040_0925")) +
                                setLong("mFRI40_0530",      getLong("mF1040_0930")) +
                                setLong("mFRI40_0535",      getLong("mF8396_0170")) +
                                        getLong("mFRI40_0540") +
                                setLong("mFRI40_0545",      getLong("mF1040_1015") +
                                                            getLong("mF1040_1210"))) * 0.25)))) != 0);

      setBoolean("PRI1040SCHII",        printSchedule);
   }
}
