/*
 * Sums the repeating Form 2439 entries into totals 1A through 1D and 2, and checks each entry
 * along the way. Entries are indexed from 0, and the scan stops at the first index whose 0060
 * field is null, so a gap ends it. Any entry found turns on the print flag.
 */
package Btax.f2439y10;

import Btax.base.calc;

public class c2439 extends calc {

	/**************************************************************************
	 *  This is the recomputation routine for Form 2439
	 */

	public void docalc() {
		addTitle("Form 2439 Notice to Shareholder for Undistributed Long-Term Capital Gains");
		setBoolean("rbF2439", true);

		boolean printForm = false;

		long t1a=0;
		long t1b=0;
		long t1c=0;
		long t1d=0;
		long t2 = 0;

		for (int i=0; ; i++) {
			if (isNull("rF2439_0060_" + i))
				break;
			printForm = true;
			t1a += getLong("mF2439_0190_" + i);
			t1b += getLong("mF2439_0210_" + i);
			t1c += getLong("mF2439_0220_" + i);
			t1d += getLong("mF2439_0225_" + i);
			t2 += getLong("mF2439_0230_" + i);

			if (isNull("einF2439_0120_" + i))
				addError("This is required.", "einF2439_0120_" + i);

			// An error is raised only when the SSN matches neither the taxpayer nor the spouse
			// SSN, ignoring case.
			if (!getString("ssnF2439_0130_" + i).equalsIgnoreCase(getString("ssnF1040_0010"))
					&& !getString("ssnF2439_0130_" + i).equalsIgnoreCase(getString("ssnF1040_0030")))
				addError("Must be Taxpayer or Spouse SSN", "ssnF2439_0130_" + i);
		}

		// With no entries, the totals are written as 0 and the flag as false.
		pFlag("P2439", printForm);
		setLong("mF2439_1A", t1a);
		setLong("mF2439_1B", t1b);
		setLong("mF2439_1C", t1c);
		setLong("mF2439_1D", t1d);
		setLong("mF2439_2", t2);
	}

// end of c2439 class
}
