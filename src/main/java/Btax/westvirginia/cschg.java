package Btax.westvirginia;

import Btax.base.calc;

public class cschg extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule G");
		setBoolean("rbFWVSCHG", T);
		setBoolean("PWVSG", T);
		// Line 9515 totals 9500, 9505 and 9510.
		setLong("mFWV40_9515", getLongTotal("mFWV40_", "9500,9505,9510"));
	}
}
