/*
 * Scales the amount left after the mFRI40_9080 result that cschii stores by the ratio of
 * mFRI40_0550 to mFRI40_9000, caps it by that remainder and by mFRI40_0555, and prints only a
 * nonzero result.
 */
package Btax.friy10;

import Btax.base.calc;

public class cschiii extends calc {

   public void docalc() {
      setBoolean("rbFRI1040SCHIII",     true);

      long remainingAmount = setLong("mFRI40_9400", getLong("mFRI40_9025") - getLong("mFRI40_9080"));
      // Example: a remainder of 1000 and a ratio of 300/600 give 500, and 400 in mFRI40_0555 caps
      // the result at 400.
      boolean printSchedule = 0 != (setLong("mFRI40_9425", 
                          Math.min(remainingAmount,
                          Math.min(setLong("mFRI40_9415", remainingAmount * 
                                   setDouble("fFRI40_9410", getLong("mFRI40_0550") * 1.0 /
                                   setLong("mFRI40_9405", getLong("mFRI40_9000")))),
                                   getLong("mFRI40_0555")))));

      setBoolean("PRI1040SCHIII",       printSchedule);
   }
}
