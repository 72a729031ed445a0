package Btax.f1040y10;

import Btax.base.calc;

/**
 * Line 11 worksheet, run from c1040p972a. It reads that worksheet's lines 0140, 0020 and 0210 and
 * writes its result back to mFP972A_0240.
 */
public class c1040p972b extends calc {

	@Override
	public void docalc() {
		addTitle("Publication 972 Child Tax Credit Line 11 Worksheet");

		// The caller clears this flag on its paths that skip this worksheet.
		setBoolean("rbFP972B", true);

		// Amount from Worksheet 1
		long l17 = getLong("mFP972A_0140");
		long l0010 = setLong("mFP972B_0010", l17);

		long l0020 = setLong("mFP972B_0020", getLong("mF1040_EI"));		// Earned Income

		long l0050;
		if (l0020 > 3000) {
			setBoolean("rbFP972B_0030",false);
			setBoolean("rbFP972B_0040",true);
			l0050 = setLong("mFP972B_0050", l0020 - 3000);		// Earned income over $3000
		} else {
			setBoolean("rbFP972B_0030",true);
			setBoolean("rbFP972B_0040",false);
			l0050 = setLong("mFP972B_0050", 0);
		}
		// Example: earned income 10000 leaves 7000 over 3000, and 15% of that is 1050.
		long l0060 = setLong("mFP972B_0060", l0050 * 0.15);

		long l20 = getLong("mFP972A_0020"); 						// From Worksheet 1
		long l0130;
		// Line 0020 is 1000 per child, so this branch applies with three or more children.
		if (l20 >= 3000) {
			setBoolean("rbFP972B_0070", false);
			setBoolean("rbFP972B_0080", true);
			// When the 15% amount already exceeds line 0010, lines 0090 to 0130 are zeroed.
			if (l0060 > l0010) {
				setLong("mFP972B_0090",0);
				setLong("mFP972B_0100",0);
				setLong("mFP972B_0110",0);
				setLong("mFP972B_0120",0);
				l0130 = setLong("mFP972B_0130",0);
			} else {
				long f8812_13 = getLong("mF8812_0075A");		// From Form 8812
				long l0090 = setLong("mFP972B_0090",f8812_13);
				long f8812_10 = getLong("mFP972B_0100A");
				long f8812_11a = getLong("mF1040_0640");		// From Form 1040
				long f8812_18a = getLong("mF1040_1080");		// From Form 1040
				long l0100 = setLong("mFP972B_0100", f8812_10 + f8812_11a + f8812_18a);
				long l0110 = setLong("mFP972B_0110", l0090 + l0100);
				long f8812_38a = getLong("mF1040_1180");		// From Form 1040
				long f8812_38b = getLong("mF1040_1188");		// From Form 1040
				long l0120 = setLong("mFP972B_0120", f8812_38a + f8812_38b);
				l0130 = nsetLong("mFP972B_0130", l0110 - l0120);
			}
		} else {
			setBoolean("rbFP972B_0070", true);
			setBoolean("rbFP972B_0080", false);
			setLong("mFP972B_0090", 0);
			setLong("mFP972B_0100", 0);
			setLong("mFP972B_0110", 0);
			setLong("mFP972B_0120", 0);
			l0130 = setLong("mFP972B_0130", 0);
		}

		// With fewer than three children and no earned income over 3000, line 0210 is carried back
		// unchanged and the rest is skipped.
		if (B("rbFP972B_0070")) {
			if (l0060 == 0) {
				setLong("mFP972B_0140", 0);
				setBoolean("rbFP972B_0150",false);
				setBoolean("rbFP972B_0160",false);
				setLong("mFP972B_0170", 0);
				setBoolean("rbFP972B_0175",false);
				setLong("mFP972B_0180", 0);
				setLong("mFP972B_0190", 0);
				setLong("mFP972B_0200", 0);
				setLong("mFP972A_0240", getLong("mFP972A_0210"));
				return;	// --- No further calcs needed
			}
		}

		// Enter the larger of line 0060 or line 0130
		long l0140a = setLong("mFP972B_0140", Math.max(l0060, l0130));
		if (l0140a > l0010) {
			setBoolean("rbFP972B_0150",false);
			setBoolean("rbFP972B_0160",true);
			setLong("mFP972B_0170", 0);
		} else {
			setBoolean("rbFP972B_0150",true);
			setBoolean("rbFP972B_0160",false);
			setLong("mFP972B_0170", l0010 - l0140a);
		}
		setBoolean("rbFP972B_0175",true);

		// Each form amount counts only when that form's flag is set.
		long l0180 = setLong("mFP972B_0180",
				(B("P8396") ? getLong("mF8396_0170") : 0) + 		// Form 8396
				(B("P8859") ? getLong("mF8859_0230") : 0) + 		// Form 8859
				(B("P5695") ? getLong("mF5695_0335") : 0));
		long l0190 = setLong("mFP972B_0190", getLong("mFP972A_0210"));

		setLong("mFP972B_0200", l0180 + l0190);                     // Add lines 0180 and 0190

		// Carry back to the Child Tax Credit Worksheet
		setLong("mFP972A_0240", getLong("mFP972B_0200"));
	}
}
