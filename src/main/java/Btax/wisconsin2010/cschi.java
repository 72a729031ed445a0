package Btax.wisconsin2010;

import Btax.base.calc;

public class cschi extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule Schedule I");
		setBoolean("rbFWISCHI", true);
		setBoolean("PWISI", true);
		setBoolean("PWII2", true);

		long l0200 = setLong("mFWISI_0200", getLong("mF1040_0750"));
		// Lines 0210 and 0220 both come from federal line 0450, the first with its sign flipped.
		// Line 0240 is 0210 − 0220 + 0230.
		long l0240 = setLong("mFWISI_0240", nsetLong("mFWISI_0210", -getLong("mF1040_0450"))
				- nsetLong("mFWISI_0220", getLong("mF1040_0450")) + getLong("mFWISI_0230"));
		// Same pattern for federal line 0470 into line 0280.
		long l0280 = setLong("mFWISI_0280", nsetLong("mFWISI_0250", -getLong("mF1040_0470"))
				- nsetLong("mFWISI_0260", getLong("mF1040_0470")) + getLong("mFWISI_0270"));
		long tot = setLong("mFWISI_0290", l0200 + l0240 + l0280);
		// Eight pairs, each a line less the next. They are summed into line 0620 and added to line
		// 0290 at line 0630.
		long l0330 = setLong("mFWISI_0330", getLong("mFWISI_0310") - getLong("mFWISI_0320"));
		long l0370 = setLong("mFWISI_0370", getLong("mFWISI_0350") - getLong("mFWISI_0360"));
		long l0410 = setLong("mFWISI_0410", getLong("mFWISI_0390") - getLong("mFWISI_0400"));
		long l0450 = setLong("mFWISI_0450", getLong("mFWISI_0430") - getLong("mFWISI_0440"));
		long l0490 = setLong("mFWISI_0490", getLong("mFWISI_0470") - getLong("mFWISI_0480"));
		long l0530 = setLong("mFWISI_0530", getLong("mFWISI_0510") - getLong("mFWISI_0520"));
		long l0570 = setLong("mFWISI_0570", getLong("mFWISI_0550") - getLong("mFWISI_0560"));
		long l0610 = setLong("mFWISI_0610", getLong("mFWISI_0590") - getLong("mFWISI_0600"));
		long l0620 = setLong("mFWISI_0620", l0330 + l0370 + l0410 + l0450 + l0490 + l0530 + l0570 + l0610);
		setLong("mFWISI_0630", tot + l0620);
	}

}
