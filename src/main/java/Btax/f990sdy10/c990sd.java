/*
 * Computes a schedule's part totals, and each part is enabled by its own checkbox. A disabled part
 * has its computed fields set to zero, so no earlier result remains once a part is unchecked.
 * Repeating parts are summed row by row, stepping the index until the first row whose identifier
 * field isNull.
 */
package Btax.f990sdy10;

import Btax.base.calc;

public class c990sd
    extends calc {
  public void docalc() {
    setBoolean("rbF990SD", true); // schedule is always filed
    setBoolean("P990SD", true); // schedule is always printed
    long tot;
    if (B("rbF990SD_VI")) { // if part VI is filed
      setLong("mF990D_0365",
		    getLongTotal("mF990D_", "0280,0300,0320,0340,0360"));
    }
    else {
      setLong("mF990D_0365", 0);
    }

    if (B("rbF990SD_VII")) {
      // Part VII starts from two fixed amounts, 1010 and 1030, and adds each row's 0010 amount;
      // rows after the first null marker are not counted.
      tot = getLong("mF990D_1010") + getLong("mF990D_1030");
      for (int i = 0; ! isNull("rF990D7_0005_" + i); i++) {
	tot += getLong("mF990D7_0010_" + i);
      }
      setLong("mF990D_0370", tot);
    }
    else {
      setLong("mF990D_0370", 0);
    }

    if (B("rbF990SD_VIII")) {
      tot = 0;
      for (int i = 0; ! isNull("rF990D8_0010_" + i); i++) {
	tot += getLong("mF990D8_0015_" + i);
      }
      setLong("mF990D_0375", tot);
    }
    else {
      setLong("mF990D_0375", 0);
    }

    if (B("rbF990SD_IX")) {
      tot = 0;
      for (int i = 0; ! isNull("rF990D9_0010_" + i); i++) {
	tot += getLong("mF990D9_0015_" + i);
      }
      setLong("mF990D_0380", tot);
    }
    else {
      setLong("mF990D_0380", 0);
    }

    if (B("rbF990SD_X")) {
      tot = 0;
      for (int i = 0; ! isNull("rF990DX_0010_" + i); i++) {
	tot += getLong("mF990DX_0015_" + i);
      }
      setLong("mF990D_0385", tot);
    }
    else {
      setLong("mF990D_0385", 0);
    }

    if (B("rbF990SD_XI")) {
      // Part XI copies two main-form amounts and stores their difference in 0395. It then adds the
      // five-line sum 0425 to give 0430, so 500-200 plus 50 = 350.
      long a = setLong("mF990D_0388", getLong("mF0990_2185"));
      long b = setLong("mF990D_0390", getLong("mF0990_2880"));
      long c = setLong("mF990D_0395",
		       a - b);
      long e = setLong("mF990D_0425",
		       getLong("mF990D_0400") +
		       getLong("mF990D_0405") +
		       getLong("mF990D_0410") +
		       getLong("mF990D_0415") +
		       getLong("mF990D_0420"));
      setLong("mF990D_0430", c + e);
    }
    else {
      setLong("mF990D_0388", 0);
      setLong("mF990D_0390", 0);
      setLong("mF990D_0395", 0);
      setLong("mF990D_0425", 0);
      setLong("mF990D_0430", 0);
    }

    if (B("rbF990SD_XII")) {
      long c = getLong("mF990D_0440") + getLong("mF990D_0445") + getLong("mF990D_0450") +
	  getLong("mF990D_0455");
      long d = setLong("mF990D_0460", c);
      long f = setLong("mF990D_0465", getLong("mF990D_0435") - d);
      long g = setLong("mF990D_0480", getLong("mF990D_0470") + getLong("mF990D_0475"));
      setLong("mF990D_0485", f + g);
    }
    else {
      setLong("mF990D_0460", 0);
      setLong("mF990D_0465", 0);
      setLong("mF990D_0480", 0);
      setLong("mF990D_0485", 0);
    }

    if (B("rbF990SD_XIII")) {
      long c = getLong("mF990D_0495") + getLong("mF990D_0500") + getLong("mF990D_0505") +
	  getLong("mF990D_0510");
      long d = setLong("mF990D_0515", c);
      long f = setLong("mF990D_0520", getLong("mF990D_0490") - d);
      long g = setLong("mF990D_0535", getLong("mF990D_0525") + getLong("mF990D_0530"));
      setLong("mF990D_0540", f + g);
    }
    else {
      setLong("mF990D_0515", 0);
      setLong("mF990D_0520", 0);
      setLong("mF990D_0535", 0);
      setLong("mF990D_0540", 0);
    }


  }
}
