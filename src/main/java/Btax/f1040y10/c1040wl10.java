package Btax.f1040y10;

import Btax.base.calc;

/**
 * State and Local Income Tax Refund Worksheet - Line 10
 */
public class c1040wl10 extends calc {

	@Override
	public void docalc() {
		addTitle("State and Local Income Tax Refund Worksheet - Line 10");

		long l0010 = getLong("mFWL10_0010");			// 1.
		long l0020 = getLong("mFWL10_0020");			// 2.

		long l30;
		long l40;
		// Codes 1 to 5 pick the standard deduction and the amount per box. Any other code falls
		// back to 5350 and 1300.
		switch (getInt("mFWL10_0035")) {
			case 1:
				l30 = 5700;
				l40 = 1400;
				break;
			case 2:
				l30 = 11400;
				l40 = 1100;
				break;
			case 3:
				l30 = 5700;
				l40 = 1100;
				break;
			case 4:
				l30 = 8350;
				l40 = 1400;
				break;
			case 5:
				l30 = 11400;
				l40 = 1100;
				break;
			default:
				l30 = 5350;
				l40 = 1300;
		}
		l30 = nsetLong("mFWL10_0030", l30);					// 3. 	The standard deduction based on your filing status
		long l35 = getLong("mFWL10_0045");					// Number of boxes checked
		// Example: code 1 with 2 boxes checked gives 1400 * 2 = 2800.
		l40 = nsetLong("mFWL10_0040", l40 * l35);			// 4.   Additional amount multiplied by the number of boxes checked
		long l0050 = getLong("mFWL10_0050");				// 5.
		// Line 5 is capped at 1000 for FS2 and at 500 otherwise.
		long l0100 = B("rbF1040_FS2") ? 1000 : 500;			// 6.
		l0100 = setLong("mFWL10_0100", l0100);
		long l0110 = setLong("mFWL10_0110", Math.min(l0050, l0100));
		long l0120 = getLong("mFWL10_0120");				// 8.
		long l0125 = setLong("mFWL10_0125", getLong("mFSCHA_0110"));
		long l0130 = setLong("mFWL10_0130", l30 + l40 + l0110 + l0120 + l0125);
															// 10.  Add lines 3 through 8 and line 0125

		long l0060;
		// Only the part of line 2 above line 10 can be taxable. Otherwise line 11 is 0.
		if (l0130 < l0020) {								// 10.  Is line 10 less than line 2?
			setBoolean("rbFWL10_0062",false);
			l0060 = nsetLong("mFWL10_0060", l0020 - l0130);	// 11. 	Subtract line 10 from line 2
			setBoolean("rbFWL10_0064",true);
		} else {
			setBoolean("rbFWL10_0062",true);
			setBoolean("rbFWL10_0064",false);
			l0060 = setLong("mFWL10_0060", 0);
		}

		// The taxable refund never exceeds the refund itself (line 1).
		long l0070 = nsetLong("mFWL10_0070", Math.min(l0010,l0060));

		setLong("mF1040_0420", l0070);			// Form 1040 Line 10

		addMsg("1.", l0010);
		addMsg("2.", l0020);
		addMsg("3.", l30);
		addMsg("4.", l40);
		addMsg("5.", l0050);
		addMsg("6.", l0100);
		addMsg("7.", l0110);
		addMsg("8.", l0120);
		addMsg("10.", l0130);
		addMsg("11.", l0060);
		addMsg("12. Taxable part of your refund", l0070);
	}
}
