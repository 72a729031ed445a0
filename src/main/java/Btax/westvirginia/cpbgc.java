package Btax.westvirginia;

import Btax.base.calc;

public class cpbgc extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule PBGC");
		// Line 0790 is 0780 less 0785, so 1200 - 200 = 1000.
		setLong("mFWV40_0790",getLong("mFWV40_0780") - getLong("mFWV40_0785"));
	}
}
