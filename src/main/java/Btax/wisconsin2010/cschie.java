package Btax.wisconsin2010;

import Btax.base.calc;

public class cschie extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule IE");
		setBoolean("rbFWISCHIE", true);
		long sum = getLong("mFWIIE_0100") + getLong("mFWIIE_0120");
		long l0140 = setLong("mFWIIE_0140", sum);
		long l0160 = getLong("mFWIIE_0160");
		setLong("mFWIIE_0180", l0140 + l0160);
		// Only lines 0100 and 0120 reach credit line 0190. Line 0160 affects line 0180 alone.
		setLong("mFWICR_0190", l0140);
		setBoolean("PWIIE", l0140 > 0);
	}

}
