package Btax.fetdy10;

import Btax.base.calc;

public class c4868 extends calc {

	public void docalc() {
		
		addTitle("Form 4868 Application for Automatic Extension of Time to File U.S. Individual Income Tax Return");

		nsetLong("mF4868_0140", getLong("mF4868_0120") - getLong("mF4868_0130"));
		setBoolean("P4868", true);
		
		// Only with rbFPAY set does the 0150 amount go to mFPAY_0060, tagged 4868E.
		if (B("rbFPAY")) {
			setLong("mFPAY_0060", getLong("mF4868_0150"));
			setString("sFPAY_0070", "4868E");
		}

		// 8453 line 0220 follows the same rbFPAY flag.
		setBoolean("rbF8453_0220", B("rbFPAY"));
		setBoolean("rbF1040_XML", true);
	}
}
