package Btax.wisconsin2010;

import Btax.base.calc;

/**
 * Works out a percentage from lines 0380, 0385L5 and 0395, and applies it to line 0415.
 */
public class cschh1 extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule Schedule H, Schedule 1");
		setBoolean("rbFWISCHH1", true);
		long h3380 = getLong("mFWIH3_0380");
		long h3L5 = getLong("mFWIH3_0385L5");
		// A zero divisor gives 0. Long division drops the remainder.
		long h0390 = setLong("mFWIH3_0390", h3L5 == 0 ? 0 : h3380 / h3L5);
		long h0395 = getLong("mFWIH3_0395");
		long h0400 = setLong("mFWIH3_0400", h0390 + h0395);
		long h0405 = setLong("mFWIH3_0405", h3380 + h0395);
		// percentage of line 0400 in line 0405
		long h0410 = setLong("mFWIH3_0410", h0405 == 0 ? 0f : h0400 * 100f / h0405);
		// Line 0400 of 300 against line 0405 of 1200 gives 25, and line 0415 of 4000 then gives
		// 1000.
		long h0420 = setLong("mFWIH3_0420", getLong("mFWIH3_0415") * h0410 / 100.0);
		setBoolean("PWIH3", h0420 > 0 || getLong("mFWIH3_0435") > 0 || getLong("mFWIH3_0465") > 0);
	}

}
