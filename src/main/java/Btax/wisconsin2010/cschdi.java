package Btax.wisconsin2010;

import Btax.base.calc;

public class cschdi extends calc {
	// WISCONSIN SCHEDULE DI
	public void docalc() {
		addTitle("Wisconsin Schedule DI");
		setBoolean("rbFWISCHDI", true);

		long line0240 = setLong("mFWIDI_0240",
			getLongTotal("mFWIDI_",
				"0100,0110,0120,0130,0140,0150,0160,0170,0180,0190,0200,0210,0330,0340,0350,0230"));
		// For entered amounts of 200,000, 10% gives 20,000.
		long line0250 = nsetLong("mFWIDI_0250", line0240 * 0.1);

		long line0260 = getLong("mFWIDI_0260");
		long line0270 = nsetLong("mFWIDI_0270", line0250 + line0260);
		long line0280 = getLong("mFWIDI_0280");
		long line0290 = nsetLong("mFWIDI_0290", 50000 - line0280);

		long line0300 = setLong("mFWIDI_0300", Math.min(line0270, line0290));
		long line0310 = getLong("mFWIDI_0310");

		long line0320 = setLong("mFWIDI_0320", line0300 + line0310);
		setLong("mFWICR_0130", line0320);
		setBoolean("PWIDI", line0320 > 0);
	}
}
