/*
 * Turns each of six checkbox groups into a value and sums them into mFRI40_0465, together with
 * mFRI40_9110. mFRI40_9110 is 2 when both rbFRI40_0305F12CY and rbF1040_FS2 are set, 1 when only
 * the first is set, and 0 otherwise. The schedule prints only when the total is nonzero. Within a
 * group the boxes are tested in order, so the first checked box decides the value: 1, 5, 10, or
 * the amount in that group's own field, and 0 when no box is checked.
 */
package Btax.friy10;

import Btax.base.calc;

public class cschiv extends calc {

   public void docalc() {
      setBoolean("rbFRI1040SCHIV",      true);

      // Each inner setLong stores its part before the sum, so all seven parts are saved even when
      // the total is zero. Example: rbFRI40_9115 checked gives 1, rbFRI40_0305F12CY with
      // rbF1040_FS2 gives 2, and rbFRI40_9180 with 25 in mFRI40_9185 gives 25, for a total of 28.
      boolean printSchedule = ((setLong("mFRI40_0465",
                     setLong("mFRI40_0560",             B("rbFRI40_9115") ? 1 :
                                                        B("rbFRI40_9120") ? 5 :
                                                        B("rbFRI40_9125") ? 10 :
                                                        B("rbFRI40_9130") ? getLong("mFRI40_9135") : 0) +
                     setLong("mFRI40_9110",             B("rbFRI40_0305F12CY") ? B("rbF1040_FS2") ? 2 : 1 : 0) +

                     setLong("mFRI40_0565",             B("rbFRI40_9165") ? 1 :
                                                        B("rbFRI40_9170") ? 5 :
                                                        B("rbFRI40_9175") ? 10 :
                                                        B("rbFRI40_9180") ? getLong("mFRI40_9185") : 0) +

                     setLong("mFRI40_0570",             B("rbFRI40_9250") ? 1 :
                                                        B("rbFRI40_9255") ? 5 :
                                                        B("rbFRI40_9260") ? 10 :
                                                        B("rbFRI40_9265") ? getLong("mFRI40_9270") : 0) +

                     setLong("mFRI40_0575",             B("rbFRI40_9275") ? 1 :
                                                        B("rbFRI40_9280") ? 5 :
                                                        B("rbFRI40_9285") ? 10 :
                                                        B("rbFRI40_9290") ? getLong("mFRI40_9300") : 0) +

                     setLong("mFRI40_0580",             B("rbFRI40_9305") ? 1 :
                                                        B("rbFRI40_9310") ? 5 :
                                                        B("rbFRI40_9315") ? 10 :
                                                        B("rbFRI40_9320") ? getLong("mFRI40_9325") : 0) +

                     setLong("mFRI40_0585",             B("rbFRI40_9330") ? 1 :
                                                        B("rbFRI40_9335") ? 5 :
                                                        B("rbFRI40_9340") ? 10 :
                                                        B("rbFRI40_9345") ? getLong("mFRI40_9350") : 0))) != 0);

      setBoolean("PRI1040SCHIV",        printSchedule);
   }
}
