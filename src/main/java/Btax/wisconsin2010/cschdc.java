package Btax.wisconsin2010;

import Btax.base.calc;

public class cschdc extends calc {
	// WISCONSIN SCHEDULE DC
	public void docalc() {
		addTitle("Wisconsin Schedule DC Recycling Surcharge");
		setBoolean("rbFWISCHDC", true);

		long line0100 = getLong("mFWIDC_0100");
		long line0110 = getLong("mFWIDC_0110");
		long line0120 = setLong("mFWIDC_0120", line0100 + line0110);
		long line0130 = getLong("mFWIDC_0130");
		long line0140 = setLong("mFWIDC_0140", line0120 + line0130);
		long line0150 = getLong("mFWIDC_0150");
		long line0160 = setLong("mFWIDC_0160", line0140 + line0150);

		long line0170 = getLong("mFWIDC_0170");
		long line0180 = getLong("mFWIDC_0180");
		// The two rates are 1.75% and 2.5%, and each double product is handed to setLong. For
		// 10,000 they give 175 and 250.
		long line0190 = setLong("mFWIDC_0190", line0170 * 0.0175);
		long line0200 = setLong("mFWIDC_0200", line0180 * 0.025);
		long line0210 = setLong("mFWIDC_0210", line0190 + line0200);
		long line0220 = getLong("mFWIDC_0220");
		long line0230 = setLong("mFWIDC_0230", line0210 + line0220);
		long line0240 = getLong("mFWIDC_0240");
		long line0250 = setLong("mFWIDC_0250", line0230 + line0240);

		long line0260 = getLong("mFWIDC_0260");
		long line0270 = getLong("mFWIDC_0270");
		long line0280 = setLong("mFWIDC_0280", line0260 + line0270);

		double line0290calc = 0.03;
		long line0290 = setLong("mFWIDC_0290", line0280 * line0290calc);
		long line0300 = getLong("mFWIDC_0300");
		long line0310 = setLong("mFWIDC_0310", line0290 + line0300);
		long line0320 = getLong("mFWIDC_0320");
		long line0330 = setLong("mFWIDC_0330", line0310 + line0320);

		long line0430 = getLong("mFWIDC_0430");
		long line0520 = getLong("mFWIDC_0520");
		long line0550 = setLong("mFWIDC_0550", line0430 * line0520 / 100.0);
		long line0440 = getLong("mFWIDC_0440");
		long line0530 = getLong("mFWIDC_0530");
		long line0560 = setLong("mFWIDC_0560", line0440 * line0530 / 100.0);
		long line0450 = getLong("mFWIDC_0450");
		long line0540 = getLong("mFWIDC_0540");
		long line0570 = setLong("mFWIDC_0570", line0450 * line0540 / 100.0);
		long line0580 = setLong("mFWIDC_0580", line0550 + line0560 + line0570);
		long line0590 = getLong("mFWIDC_0590");

		long line0600 = setLong("mFWIDC_0600", line0580 - line0590);

		setLong("mFWICR_0150", line0160 + line0250 + line0330);
		// The first two subtotals count only when positive, while the third counts for any
		// non-zero value.
		setBoolean("PWIDC", line0160 > 0 || line0250 > 0 || line0330 != 0);
	}
}
