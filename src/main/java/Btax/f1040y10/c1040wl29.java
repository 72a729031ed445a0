package Btax.f1040y10;

import Btax.base.calc;

/**
 * Self-Employed Health Insurance Deduction Worksheet - Line 29
 */
public class c1040wl29 extends calc {

	@Override
	public void docalc() {
		addTitle("Self-Employed Health Insurance Deduction Worksheet - Line 29");

		// Line 1 Amount paid for Health Insurance
		long l0010 = getLong("mFWL29_0010");

		long l0020 = getLong("mFWL29_0020");
		long l0024 = getLong("mFWL29_0024");

		// Line 2 is line 0020 less line 0024.
		long l0028 = nsetLong("mFWL29_0028", l0020 - l0024);	// Net Profit for Line 2

		// Line 3 Smaller of line 1 or line 2
		long l0030 = setLong("mFWL29_0030", Math.min(l0028, l0010));
		setLong("mF1040_0670",l0030);

		addMsg("1. Amount paid for Health Insurance", l0010);
		addMsg("2. Net profit", l0028);
		addMsg("3. Self Employed Health Insurance Deduction", l0030);
	}
}
