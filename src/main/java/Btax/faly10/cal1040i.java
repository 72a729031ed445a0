/*
 * Turns on the Form 40 flag and sets rbFALS2_0540 true when any of four ALS2 entries is present.
 * It then passes a new cal to CallSub so the return list is built.
 */
package Btax.faly10;

import Btax.base.calc;

public class cal1040i extends calc {

    @Override
    public void docalc () {

      setBoolean( "rbFAL40_0305F1C1", true);

       // The flag is false only when sFALS2_0545 is null and all three amounts are zero.
       if (   ( isNull("sFALS2_0545") && getLong("mFALS2_0550") == 0L )
         &&   ( getLong("mFALS2_0555") == 0L &&  getLong("mFALS2_0560") == 0L ) ) {
	 setBoolean( "rbFALS2_0540", false);
      }
      else {
	 setBoolean( "rbFALS2_0540", true);
      }

// Create the state returns according to the folders
         CallSub ( new cal());

  }
}
