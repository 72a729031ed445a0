package Btax.wisconsin2010;

import Btax.base.calc;

public class cschdm extends calc {
	// WISCONSIN SCHEDULE DM
	public void docalc() {
		addTitle("Wisconsin Schedule DM");
		setBoolean("rbFWISCHDM", true);

		setLong("mFWIDM_0320", getLongTotal("mFWIDM_", "0100,0120,0140,0160,0180,0200,0220,0240,0260,0300"));

		long line0340 = getLong("mFWIDM_0340");
		long line0360 = getLong("mFWIDM_0360");
		long line0380 = setLong("mFWIDM_0380", line0340 + line0360);
		// The remaining room is kept in mFWIDM_9010. With 50,000 in mFWIDM_9000 the cap is
		// 150,000.
		long line0400 = setLong("mFWIDM_0400", Math.min(line0380, nsetLong("mFWIDM_9010", 200000 - getLong("mFWIDM_9000"))));
		setLong("mFWICR_0220", line0400);
		setBoolean("PWIDM", line0400 > 0);
	}
}
