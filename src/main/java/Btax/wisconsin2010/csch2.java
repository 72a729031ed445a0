/*
 * Computes a Wisconsin Schedule 2 credit from two parallel columns, built from mF1040_TEI and
 * mF1040_SEI less their own self-employment fields. It takes the smaller of the two net columns,
 * caps it at 16,000, applies 3% with a 480 ceiling, and posts the result to mFWI01_0450.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

// WISCONSIN SCHEDULE 2
public class csch2 extends calc {
	public void docalc() {
		addTitle("Wisconsin Schedule 2");
		setBoolean("rbFWISCH2", true);

		long line1690 = setLong("mFWIS1_1690", getLong("mF1040_TEI") - getLong("mFSCHSE_0030") - getLong("mFSCHSE_0040"));
		long line1740 = setLong("mFWIS1_1740", getLong("mF1040_SEI") - getLong("mFSCHSES_0030") - getLong("mFSCHSES_0040"));
		long line1700 = setLong("mFWIS1_1700", getLong("mFSCHSE_0030") + getLong("mFSCHSE_0040"));
		long line1750 = setLong("mFWIS1_1750", getLong("mFSCHSES_0030") + getLong("mFSCHSES_0040"));
		long line1710 = setLong("mFWIS1_1710", line1690 + line1700);
		long line1760 = setLong("mFWIS1_1760", line1740 + line1750);
		long line1720 = setLong("mFWIS1_1720", getLong("mFWL25_0090") + getLong("mF1040_0624") + getLong("mF1040_0650"));
		long line1770 = setLong("mFWIS1_1770", getLong("mFWL25_0092"));
		long line1730 = nsetLong("mFWIS1_1730", line1710 - line1720);
		long line1780 = nsetLong("mFWIS1_1780", line1760 - line1770);
		// This is the smaller net of the two columns, which then feeds the 16,000 cap on the next
		// line.
		long line1785 = Math.min(line1730, line1780);
		long line1790 = setLong("mFWIS1_1790", Math.min(16000L, line1785));
		double line1800calc = setDouble("fFWIS1_9010", 0.03);
		// 3% of the 16,000 cap is exactly 480, so both limits agree. A capped base of 10,000 gives
		// 300.
		long line1800 = setLong("mFWIS1_1800", Math.min(480.0, line1800calc * line1790));
		setLong("mFWI01_0450", line1800);
		// This is the same PWIS1 flag that csch1 sets, so whichever of the two runs later decides
		// its value.
		setBoolean("PWIS1", line1800 > 0);
	}
}
