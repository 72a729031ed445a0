package Btax.wisconsin2010;

import Btax.base.calc;

public class cschhr extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule HR");
		setBoolean("rbFWISCHHR", true);

		getLong("mFWIHR_0100");
		long l0110 = getLong("mFWIHR_0110");
		// 5% of line 0110, so 20000 gives 1000.
		long l0120 = setLong("mFWIHR_0120", l0110 * .05);
		long l0130 = getLong("mFWIHR_0130");
		long l0140 = setLong("mFWIHR_0140", l0120 + l0130);
		long l0150 = getLong("mFWIHR_0150");
		setLong("mFWIHR_0160", l0140 + l0150);
		long l0170 = getLong("mFWIHR_0170");
		// 25% of line 0170, capped at 10000, so 50000 gives 10000.
		long l0180 = setLong("mFWIHR_0180", Math.min(.25 * l0170, 10000));
		long l0190 = getLong("mFWIHR_0190");
		long l0200 = setLong("mFWIHR_0200", l0180 + l0190);
		setBoolean("PWIHR", l0200 != 0);
	}

}
