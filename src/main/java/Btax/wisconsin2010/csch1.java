/*
 * Adds three federal Schedule A amounts, subtracts form 1 line mFWI01_0710 through nsetLong, and
 * applies a 5% rate (also stored in fFWIS1_9000). The result is posted to mFWI01_0400.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class csch1 extends calc {
	public void docalc() {
		addTitle("Wisconsin Schedule 1");
		setBoolean("rbFWISCH1", true);
		long line1550 = setLong("mFWIS1_1550", getLong("mFSCHA_0080"));
		long line1600 = setLong("mFWIS1_1600", getLong("mFSCHA_0290"));
		long line1610 = setLong("mFWIS1_1610", getLong("mFSCHA_0380"));
		long line1650 = setLong("mFWIS1_1650", line1550 + line1600 + line1610);
		long line1660 = setLong("mFWIS1_1660", getLong("mFWI01_0710"));
		long line1670 = nsetLong("mFWIS1_1670", line1650 - line1660);
		double line1680calc = setDouble("fFWIS1_9000", 0.05);
		// With an excess of 1,000 the amount is 50.
		long line1680 = setLong("mFWIS1_1680", line1670 * line1680calc);
		setLong("mFWI01_0400", line1680);
		setBoolean("PWIS1", line1680 > 0);
	}
}
