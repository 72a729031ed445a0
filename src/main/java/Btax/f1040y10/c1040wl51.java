/*
 * Works out a credit amount from a count and an income, then reduces it by an income phase-out and
 * caps it by a remaining amount. Each step is written to its own worksheet field with setLong,
 * which also returns the value so the locals x1 to x10 can chain the steps. The yes/no pairs
 * record which branch was taken. The result goes to mF1040_0955, and every step is listed with
 * addMsg.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl51 extends calc {

	public void docalc() {

		long x1;
		long x2;
		long x3;
		long x4;
		long x5;
		long x6;
		long x7;
		long x8;
		long x9;
		long x10;

		addTitle("Form 1040 Worksheet Lines 51");

		// The count in mFWL51_0012 is turned into dollars at 1,000 each, so a count of 2 gives
		// 2,000.
		x1 = setLong("mFWL51_0010", getLong("mFWL51_0012") * 1 * 1000);

		x2 = setLong("mFWL51_0120", getLong("mF1040_0750"));

		// FS3 is tested before FS2, so the threshold is 55,000 with FS3, 110,000 with FS2 and
		// 75,000 for anything else.
		x3 = setLong("mFWL51_0130", B("rbF1040_FS3") ? 55 * 1000
				: B("rbF1040_FS2") ? 110 * 1000 : 75 * 1000);

		if (x2 > x3) {
			setBoolean("rbFWL51_0160", true);
			setBoolean("rbFWL51_0150", false);
			// Rounds the excess up to the next whole 1,000, with floating division so it is not
			// truncated. For example, x2 of 100,300 and x3 of 75,000 leave 25,300, which becomes
			// 26,000.
			x4 = setLong("mFWL51_0140", Math.ceil((x2 - x3) / 1000.0) * 1000);
		} else {
			setBoolean("rbFWL51_0160", false);
			setBoolean("rbFWL51_0150", true);
			x4 = setLong("mFWL51_0140", 0);
		}

		// 5% of the rounded excess, so 26,000 gives 1,300; this is passed to setLong as a double.
		x5 = setLong("mFWL51_0170", x4 * 0.05);

		// Only an x1 above the phase-out leaves anything to cap. For example, x1 of 2,000 and x5
		// of 1,300 give x6 of 700.
		if (x1 > x5) {
			setBoolean("rbFWL51_0190", true);
			setBoolean("rbFWL51_0180", false);
			x6 = setLong("mFWL51_0200", x1 - x5);
			x7 = setLong("mFWL51_0020", getLong("mF1040_0920"));
			x8 = setLong("mFWL51_0030",
					getLong("mF1040_0923")
							+ getLong("mF1040_0925")
							+ getLong("mF1040_0935")
							+ getLong("mF1040_0940")
							+ setLong("mFWL51_0300", getLong("mF5695_0175"))
							+ setLong("mFWL51_0310", getLong("mF8834_0620"))
							+ setLong("mFWL51_0320", getLong("mF8910_0390"))
							+ setLong("mFWL51_0330", getLong("mF8936_0440"))
							+ setLong("mFWL51_0340", getLong("mFSCH3_0290")));
			if (x7 == x8) {
				setBoolean("rbFWL51_0062", true);
				setBoolean("rbFWL51_0064", false);
				x9 = setLong("mFWL51_0060", 0);
				x10 = setLong("mFWL51_0070", 0);
			} else {
				setBoolean("rbFWL51_0062", false);
				setBoolean("rbFWL51_0064", true);
				x9 = nsetLong("mFWL51_0060", x7 - x8);
				// x10 is the smaller of x6 and x9. For example, x6 of 2,000 and x9 of 1,500 give
				// 1,500.
				if (x6 > x9) {
					setBoolean("rbFWL51_0072", true);
					setBoolean("rbFWL51_0074", false);
					x10 = setLong("mFWL51_0070", x9);
				} else {
					setBoolean("rbFWL51_0074", true);
					setBoolean("rbFWL51_0072", false);
					x10 = setLong("mFWL51_0070", x6);
				}
			}
		} else {
			setBoolean("rbFWL51_0190", false);
			setBoolean("rbFWL51_0180", true);
			x6 = setLong("mFWL51_0200", 0);
			x7 = setLong("mFWL51_0020", 0);
			x8 = setLong("mFWL51_0030", 0);
			setBoolean("rbFWL51_0072", false);
			setBoolean("rbFWL51_0062", false);
			setBoolean("rbFWL51_0064", false);
			x9 = setLong("mFWL51_0060", 0);
			x10 = setLong("mFWL51_0070", 0);
		}

		// rbF8812 follows the flags for "totals equal" (0062) and "x9 chosen as the smaller"
		// (0072).
		setBoolean("rbF8812", B("rbFWL51_0072") || B("rbFWL51_0062"));

		// c1040wl53 writes this same field, so whichever worksheet runs last sets its value.
		setLong("mF1040_0955", x10);

		// The worksheet is marked as used only when x1 is above zero.
		setBoolean("rbFWL51", x1 > 0);
		addMsg("1.", x1);
		addMsg("2.", x2);
		addMsg("3.", x3);
		addMsg("4.", x4);
		addMsg("5.", x5);
		addMsg("6.", x6);
		addMsg("7.", x7);
		addMsg("8.", x8);
		addMsg("9.", x9);
		addMsg("10. Child Tax Credit", x10);

	} // docalc
} // eof
