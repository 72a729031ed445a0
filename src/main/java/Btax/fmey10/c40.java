/*
 * Computes the Maine individual return from federal 1040 values: it mirrors the five federal
 * filing-status flags, derives a status code 1–5, then fills each Maine line in order, with later
 * lines built from earlier ones, so the sequence cannot be reordered. CalcTax turns status and
 * taxable income into tax. The closing branch splits the balance into an amount on 0580 or an
 * amount owed on 0650/0670.
 */
package Btax.fmey10;

import Btax.base.calc;

public class c40 extends calc {
	
	public void docalc() {

		setBoolean("rbFME1040", true);
		setBoolean("PME1040", true);
		setBoolean("rbFME40_0270CS", B("rbF1040_FS1"));
		setBoolean("rbFME40_0270MJ", B("rbF1040_FS2"));
		setBoolean("rbFME40_0270MS", B("rbF1040_FS3"));
		setBoolean("rbFME40_0270HH", B("rbF1040_FS4"));
		setBoolean("rbFME40_0270QW", B("rbF1040_FS5"));

		// Later checks win if several flags are set; with none set the status stays 1.
		int filingStatus = 1;
		if (B("rbFME40_0270CS")) {
			filingStatus = 1;
		}
		if (B("rbFME40_0270MJ")) {
			filingStatus = 2;
		}
		if (B("rbFME40_0270MS")) {
			filingStatus = 3;
		}
		if (B("rbFME40_0270HH")) {
			filingStatus = 4;
		}
		if (B("rbFME40_0270QW")) {
			filingStatus = 5;
		}

		long line0340 = setLong("mFME40_0340", getLong("mF1040_0355"));

		long line0350 = setLong("mFME40_0350", getLong("mF1040_0750"));
		long line0360 = getLong("mFME40_0360");
		long line0380 = setLong("mFME40_0380", line0350 - line0360);
		// The base amount by status is followed by a per-count add-on times mF1040_0783: 1100 for
		// status MJ and 1400 otherwise, e.g. HH with a count of 1 gives 8350 + 1400 = 9750.
		long line0400 = setLong("mFME40_0400", (B("rbFME40_0270CS") ? 5700
				: (B("rbFME40_0270MJ") || B("rbFME40_0270QW")) ? 9500 : (B("rbFME40_0270HH")) ? 8350 : (B("rbFME40_0270MS")) ? 4750
						: 5700)
				+ (B("rbFME40_0270MJ") ? 1100 : 1400) * getLong("mF1040_0783"));
		long line0410 = setLong("mFME40_0410", line0340 * (2850));
		long line0420 = setLong("mFME40_0420", line0380 - line0400 - line0410);
		long line0430 = setLong("mFME40_0430", CalcTax(filingStatus, line0420));
		long line0440 = getLong("mFME40_0440");
		long line0450 = setLong("mFME40_0450", (line0420 < 2000) ? line0430 : 0);
		long line0460 = setLong("mFME40_0460", line0430 + line0440 - line0450);
		long line0470 = getLong("mFME40_0470");
		long line0480 = getLong("mFME40_0480");
		long line0490 = setLong("mFME40_0490", line0460 - line0470 - line0480);
		long line0500 = setLong("mFME40_0500", getStateWithholding("ME"));
		long line0510 = getLong("mFME40_0510");
		long line0520 = getLong("mFME40_0520");
		long line0525 = getLong("mFME40_0525");
		long line0530 = setLong("mFME40_0530", line0500 + line0510 + line0520 + line0525);
		long line0540 = nsetLong("mFME40_0540", line0530 - line0490);
		long line0550 = nsetLong("mFME40_0550", line0490 - line0530);
		long line0560 = getLong("mFME40_0560");
		long line0565 = getLong("mFME40_0565");
		long line0570 = getLong("mFME40_0570");
		long line0590 = getLong("mFME40_0590");
		long line0660 = getLong("mFME40_0660");

		if (line0550+line0560+line0565+line0570>line0540) {
			nsetLong("mFME40_0580", 0);
			setLong("mFME40_0670", nsetLong("mFME40_0650", line0550+line0560+line0565+line0570) + line0660);
		} else {
			nsetLong("mFME40_0580", line0540-line0565-line0560-line0570);
			nsetLong("mFME40_0650", 0);
			setLong("mFME40_0670", 0);
		}
	}

	public static long CalcTax(long FS, long L) {
		long t = 0;
		long L2 = L;
		// round taxable income below 100000 to the middle of its 100 bracket
		if (L2 < 50)
			L2 = 0;
		else if (L2 < 100000)
			L2 = 100 * (L2 / 100) + 50;

		// Brackets by status: for status 1 with L = 12345, L2 = 12350 gives 326 + 2300 × 0.07 =
		// 487.00, and adding 0.49 then truncating gives 487. An unlisted status leaves t at 0.
		if (FS == 1 || FS == 3) {
			if (L <= 0)
				t = 0;
			else if (L <= 5050)
				t = (long) (0.02 * (L2) + 0.49);
			else if (L <= 10050)
				t = (long) (101 + (((L2) - 5050) * 0.045) + 0.49);
			else if (L2 <= 20150)
				t = (long) (326 + (((L2) - 10050) * 0.07) + 0.49);
			else
				t = (long) (1033 + (((L2) - 20150) * 0.085) + 0.49);
		} else if (FS == 4) {
			if (L <= 0)
				t = 0;
			else if (L <= 7600)
				t = (long) (0.02 * (L2) + 0.49);
			else if (L <= 15100)
				t = (long) (152 + (((L2) - 7600) * 0.045) + 0.49);
			else if (L2 <= 30250)
				t = (long) (490 + (((L2) - 15100) * 0.07) + 0.49);
			else
				t = (long) (1551 + (((L2) - 30250) * 0.085) + 0.49);
		} else if (FS == 2 || FS == 5) {
			if (L <= 0)
				t = 0;
			else if (L <= 10150)
				t = (long) (0.02 * (L2) + 0.49);
			else if (L <= 20150)
				t = (long) (203 + (((L2) - 10150) * 0.045) + 0.49);
			else if (L2 <= 40350)
				t = (long) (653 + (((L2) - 20150) * 0.07) + 0.49);
			else
				t = (long) (2067 + (((L2) - 40350) * 0.085) + 0.49);
		}
		return t;
	}

}
