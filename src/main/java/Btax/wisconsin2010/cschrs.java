package Btax.wisconsin2010;

import Btax.base.calc;

public class cschrs extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule RS Recycling Surcharge");
		setBoolean("rbFWISCHRS", true);
		long amount = nErrGetLong("mFWIRS_0200");

		// 0.2% of the amount, rounded, kept between 25 and 9800
		long surcharge = (long) (amount * 0.002 + 0.5);
		// e.g. 100000 gives 200, and 5000 gives 10, which is raised to 25. Zero gives no surcharge
		// but a minimum of 25.
		surcharge = setLong("mFWIRS_0210", amount == 0 ? 0 : surcharge < 25 ? 25 : surcharge > 9800 ? 9800 : surcharge);
		long minimum = setLong("mFWIRS_0220", amount == 0 ? 25 : 0);
		setLong("mFWI01_0735", surcharge + minimum);
		setBoolean("PWIRS", surcharge > 0 || minimum > 0);
	}

}
