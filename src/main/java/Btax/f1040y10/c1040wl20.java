package Btax.f1040y10;

import Btax.base.calc;

/**
 *  Line 20a and 20b Social Security Benefits Worksheet
 *
 *  <p>
 *  For use with Form 1040 Line 20a and 20b, Social Security Benefits
 *
 */
public class c1040wl20 extends calc {

	@Override
	public void docalc() {
		addTitle("Form 1040 Worksheet Lines 20a and 20b, Social Security Benefits Worksheet");

		long l1040_0553 = setLong("mFWL20_0010", getLong("mF1040_0553"));	// Line 1
		// Integer division drops an odd dollar: 12001 gives 6000.
		long l0020 = setLong("mFWL20_0020", l1040_0553 / 2);              	// Line 2  Multiply line 1 by 50% (0.5)

		long l0030 = setLong("mFWL20_0030",			// Line 3  Total of income amounts from Form 1040
			getLong("mF1040_0375") +
			getLong("mF1040_0380") +
			getLong("mF1040_0394") +
			getLong("mF1040_0420") +
			getLong("mF1040_0430") +

			getLong("mF1040_0440") +
			getLong("mF1040_0450") +

			getLong("mF1040_0470") +
			getLong("mF1040_0480") +
			getLong("mF1040_0495") +

			getLong("mF1040_0510") +

			getLong("mF1040_0520") +

			getLong("mF1040_0552") +
			getLong("mF1040_0590"));
	long l0040 = setLong("mFWL20_0040", getLong("mF1040_0385"));		// Line 4
	long l0050 = setLong("mFWL20_0050", l0020 + l0030 + l0040);	// Line 5  Add Lines 2, 3, and 4

	// Adjustments to Income
	long l0060 = setLong("mFWL20_0060",
		getLong("mF1040_0623") +
		getLong("mF1040_0624") +
		getLong("mF1040_0635") +

		getLong("mF1040_0637") +
		getLong("mF1040_0640") +
		getLong("mF1040_0650") +
		getLong("mF1040_0670") +

		getLong("mF1040_0680") +
		getLong("mF1040_0697") +
		getLong("mF1040_0700") +
		getLong("mF1040_0735")
	);

	// Every branch below assigns each of these, so the messages at the end can report all of them.
	long l0070;
	long l0080;
	long l0090;
	long l0100;
	long l0110;
	long l0120;
	long l0130;
	long l0140;
	long l0150;
	long l0160;
	long l0170;
	long l0180;

	if (l0060 < l0050) {								// 6 is less than Line 5?
		setBoolean("rbFWL20_0072",false);
		setBoolean("rbFWL20_0074",true);
		l0070 = setLong("mFWL20_0070", l0050 - l0060);

		if (B("rbF1040_FS3") && B("rbF1040_FS3L")) {
			setBoolean("rbFWL20_0092",false);
			setBoolean("rbFWL20_0094",false);
			l0080 = setLong("mFWL20_0080", 0);
			l0090 = setLong("mFWL20_0090", 0);
			l0100 = setLong("mFWL20_0100", 0);
			l0110 = setLong("mFWL20_0110", 0);
			l0120 = setLong("mFWL20_0120", 0);
			l0130 = setLong("mFWL20_0130", 0);
			l0140 = setLong("mFWL20_0140", 0);
			l0150 = setLong("mFWL20_0150", 0);
			l0160 = setLong("mFWL20_0160", l0070 * 0.85);
			l0170 = setLong("mFWL20_0170", l1040_0553 * 0.85);
		} else {

			l0080 = 25000;											// Line 8  $25,000
			if (B("rbF1040_FS2")) { l0080 = 32000; }
			setLong("mFWL20_0080", l0080);
			if (l0080 < l0070) {									// Line 8 less than Line 7
				setBoolean("rbFWL20_0092",false);
				setBoolean("rbFWL20_0094", true);
				l0090 = setLong("mFWL20_0090", l0070 - l0080);		// Line 9  Subtract Line 8 from Line 7.

				long l10 = 9000;									// Line 10  $9,000
				if (B("rbF1040_FS2")) { l10 = 12000; }
				l0100 = setLong("mFWL20_0100", l10);

				l0110 = nsetLong("mFWL20_0110", l0090 - l0100);
				l0120 = setLong("mFWL20_0120", Math.min(l0090, l0100));
				l0130 = setLong("mFWL20_0130", l0120 / 2);
				l0140 = setLong("mFWL20_0140", Math.min(l0020,l0130));
				l0150 = setLong("mFWL20_0150", l0110 * 0.85);
				l0160 = setLong("mFWL20_0160", l0140 + l0150);
				l0170 = setLong("mFWL20_0170", l1040_0553 * 0.85);
			} else {
				setBoolean("rbFWL20_0092",true);
				setBoolean("rbFWL20_0094",false);

				l0090 = setLong("mFWL20_0090", 0);
				l0100 = setLong("mFWL20_0100", 0);
				l0110 = setLong("mFWL20_0110", 0);
				l0120 = setLong("mFWL20_0120", 0);
				l0130 = setLong("mFWL20_0130", 0);
				l0140 = setLong("mFWL20_0140", 0);
				l0150 = setLong("mFWL20_0150", 0);
				l0160 = setLong("mFWL20_0160", 0);
				l0170 = setLong("mFWL20_0170", 0);

				setLong("mFWL20_0180", 0);
				// In the not-over-base case, rbF1040_FS3 without rbF1040_FS3L also writes "D" into
				// chF1040_0555.
				if ((B("rbF1040_FS3") && !B("rbF1040_FS3L"))) {
					setString("chF1040_0555", "D");

				}
			}
		}

		l0180 = setLong("mFWL20_0180", Math.min(l0160, l0170));            // 18. Enter the smaller of line 16 or 17

	} else {													// No taxable Social Security
		setBoolean("rbFWL20_0072",true);
		setBoolean("rbFWL20_0074",false);
		setBoolean("rbFWL20_0092",true);
		setBoolean("rbFWL20_0094",false);

		l0070 = setLong("mFWL20_0070", 0);
		l0080 = setLong("mFWL20_0080", 0);
		l0090 = setLong("mFWL20_0090", 0);
		l0100 = setLong("mFWL20_0100", 0);
		l0110 = setLong("mFWL20_0110", 0);
		l0120 = setLong("mFWL20_0120", 0);
		l0130 = setLong("mFWL20_0130", 0);
		l0140 = setLong("mFWL20_0140", 0);
		l0150 = setLong("mFWL20_0150", 0);
		l0160 = setLong("mFWL20_0160", 0);

		l0170 = setLong("mFWL20_0170", 0);

		l0180 = setLong("mFWL20_0180", 0);
	}

	setLong("mF1040_0557", l0180);	// Taxable Social Security on 1040 Line 20b

	addMsg("1.", l1040_0553);
	addMsg("2.", l0020);
	addMsg("3.", l0030);
	addMsg("4.", l0040);
	addMsg("5.", l0050);
	addMsg("6.", l0060);
	addMsg("7.", l0070);
	addMsg("8.", l0080);
	addMsg("9.", l0090);
	addMsg("10.", l0100);
	addMsg("11.", l0110);
	addMsg("12.",l0120);
	addMsg("13.",l0130);
	addMsg("14.",l0140);
	addMsg("15.",l0150);
	addMsg("16.",l0160);
	addMsg("17.",l0170);
	addMsg("18. Taxable Social Security", l0180);
	}
}
