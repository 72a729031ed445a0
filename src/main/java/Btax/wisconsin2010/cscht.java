package Btax.wisconsin2010;

import Btax.base.calc;

public class cscht extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule T");
		setBoolean("rbFWISCHT", true);
		// Five row pairs, each a line less the next, are stored on their own lines and summed into
		// line 0300.
		long s100 = setLong(
				"mFWIST_0300",
				setLong("mFWIST_0130", getLong("mFWIST_0110") - getLong("mFWIST_0120")) + setLong("mFWIST_0170", getLong("mFWIST_0150") - getLong("mFWIST_0160"))
						+ setLong("mFWIST_0210", getLong("mFWIST_0190") - getLong("mFWIST_0200")) + setLong("mFWIST_0250", getLong("mFWIST_0230") - getLong("mFWIST_0240"))
						+ setLong("mFWIST_0290", getLong("mFWIST_0270") - getLong("mFWIST_0280"))

				);
		// Same pattern for the second section, into line 0510.
		long s300 = setLong(
				"mFWIST_0510",
				setLong("mFWIST_0340", getLong("mFWIST_0320") - getLong("mFWIST_0330")) + setLong("mFWIST_0380", getLong("mFWIST_0360") - getLong("mFWIST_0370"))
						+ setLong("mFWIST_0420", getLong("mFWIST_0400") - getLong("mFWIST_0410")) + setLong("mFWIST_0460", getLong("mFWIST_0440") - getLong("mFWIST_0450"))
						+ setLong("mFWIST_0500", getLong("mFWIST_0480") - getLong("mFWIST_0490"))

				);
		// Lines 1000 and 1360 are plain five-line totals.
		long l1000 = setLong("mFWITB_1000", getLongTotal("mFWITB_", "0790,0840,0890,0940,0990"));
		long l1360 = setLong("mFWITB_1360", getLongTotal("mFWITB_", "1150,1200,1250,1300,1350"));
		// The flags test != 0, so a negative net still shows the page.
		setBoolean("PWIST", s100 != 0 || s300 != 0);
		setBoolean("PWITB", l1000 != 0 || l1360 != 0);
	}

}
