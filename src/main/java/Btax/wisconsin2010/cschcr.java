/*
 * Totals the Schedule CR inputs into two sums. Ten lines are posted to mFWI01_0830 and three to
 * mFWI01_0845. cschdi, cschdc and cschdm write mFWICR_0130, mFWICR_0150 and mFWICR_0220, so they
 * must run before this class for those amounts to be counted.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cschcr extends calc {
	// WISCONSIN SCHEDULE CR
	public void docalc() {
		addTitle("Wisconsin Schedule CR");
		setBoolean("rbFWISCHCR", true);

		long line0100 = getLong("mFWICR_0100");
		long line0110 = getLong("mFWICR_0110");
		long line0120 = getLong("mFWICR_0120");
		long line0130 = getLong("mFWICR_0130");
		long line0140 = getLong("mFWICR_0140");
		long line0150 = getLong("mFWICR_0150");
		long line0160 = getLong("mFWICR_0160");
		long line0170 = getLong("mFWICR_0170");
		long line0180 = getLong("mFWICR_0180");
		long line0190 = getLong("mFWICR_0190");

		long line0200 = setLong("mFWICR_0200",
			line0100 +
			line0110 +
			line0120 +
			line0130 +
			line0140 +
			line0150 +
			line0160 +
			line0170 +
			line0180 +
			line0190);
		// The first total goes to form 1 as soon as it is known, separately from the second group.
		setLong("mFWI01_0830", line0200);

		long line0210 = getLong("mFWICR_0210");
		long line0220 = getLong("mFWICR_0220");
		long line0230 = getLong("mFWICR_0230");
		long line0240 = setLong("mFWICR_0240", line0210 + line0220 + line0230);

		setLong("mFWI01_0845", line0240);
		// The flag tests for non-zero, so negative totals also mark the schedule for output.
		setBoolean("PWICR", line0200 != 0 || line0240 != 0 );

	}
}
