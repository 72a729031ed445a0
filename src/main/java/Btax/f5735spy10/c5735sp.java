/*
 * Computes 0340 as 0300 times the 0310/0320 ratio, subtracts 0350 to get 0360, and flags the
 * schedule when 0360 is nonzero. When rbF573P_II is set, it also derives further amounts, halves
 * three of them and combines results into 0590.
 */
package Btax.f5735spy10;

import Btax.base.calc;

public class c5735sp extends calc {

  public void docalc() {
    addTitle( "Form 5735 Schedule P");
    setBoolean( "rbF5735SP", true);
    // For example, 0300 = 1000, 0310 = 1 and 0320 = 4 give a ratio of 0.25 and 0340 = 250; with
    // 0350 = 50, 0360 is 200.
    setBoolean( "P5735SP", setLong( "mF573P_0360", setLong( "mF573P_0340", getLong( "mF573P_0300") * setFloat( "fF573P_0330", getLong( "mF573P_0310")*1.0f / getLong( "mF573P_0320"))) - getLong( "mF573P_0350")) != 0);

    if( B( "rbF573P_II")) {
      long line0450 = setLong( "mF573P_0450", getLong( "mF573P_0370") - setLong( "mF573P_0440", setLong( "mF573P_0420", getLong( "mF573P_0380") + getLong( "mF573P_0390") + getLong( "mF573P_0400") + getLong( "mF573P_0410")) - getLong( "mF573P_0430")));
      long line0510 = setLong( "mF573P_0510", getLong( "mF573P_0460") + setLong( "mF573P_0490", Math.max( getLong( "mF573P_0470"), getLong( "mF573P_0480"))) + getLong( "mF573P_0500"));
      long line0520 = setLong( "mF573P_0520", line0450 - line0510);
      // Each of these halves is a float product passed to setLong.
      setLong( "mF573P_0530", line0450 * .5f);
      setLong( "mF573P_0540", line0510 * .5f);
      setLong( "mF573P_0550", line0520 * .5f);
    }

    if( B( "rbF573P_II")) {
      // Reads 0520 and 0550 back from the fields written in the block above, so it must run after
      // that block; 0590 = (0470 - 0480) + 0520 - 0550.
      setLong( "mF573P_0590", setLong( "mF573P_0560", getLong( "mF573P_0470") - getLong( "mF573P_0480")) + setLong( "mF573P_0570", getLong( "mF573P_0520")) - setLong( "mF573P_0580", getLong( "mF573P_0550")));
    }
  }
}
