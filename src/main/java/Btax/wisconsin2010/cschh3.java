package Btax.wisconsin2010;

import Btax.base.calc;

public class cschh3 extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule H, Schedule 3");
		setBoolean("rbFWISCHH3", true);
		long h0440 = getLong("mFWIH3_0440");
		long h0445 = getLong("mFWIH3_0445");
		long h0450 = setLong("mFWIH3_0450", Math.min(1450, h0440 + h0445));
		// monthly share of the capped amount
		long h0455 = setLong("mFWIH3_0455", h0450 / 12.0);
		long h0460L1 = getLong("mFWIH3_0460");
		// e.g. 1200 gives 100 a month, and 6 months give 600.
		setLong("mFWIH3_0465", h0455 * h0460L1);
		setBoolean("PWIH3", getLong("mFWIH3_0420") > 0 || getLong("mFWIH3_0435") > 0 || getLong("mFWIH3_0465") > 0);
	}

}
