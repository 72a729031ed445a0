package Btax.wisconsin2010;

import Btax.base.calc;

public class cschh2 extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule Schedule H, Schedule 2");
		setBoolean("rbFWISCHH2", true);
		long h0425 = setLong("mFWIH3_0425", getLong("mFWIH3_0380"));
		long h0430 = getLong("mFWIH3_0430L3");
		// Line 0430L3 is a percent, so 5000 at 30 gives 1500. A zero percent gives 0.
		setLong("mFWIH3_0435", h0430 == 0 ? 0.0 : h0425 * h0430 / 100.0);
		setBoolean("PWIH3", getLong("mFWIH3_0420") > 0 || getLong("mFWIH3_0435") > 0 || getLong("mFWIH3_0465") > 0);
	}

}
