/*
 * Fills IT-203B Schedule A: 0080 is 0010 less the sum of 0020 to 0060. 0130 is the percentage that
 * 0080, less the 0090 minus 0100 difference, forms of 0080, and 0150 applies it to 0140. For
 * example, 0080 of 50000, a difference of 10000 and 0140 of 2000 give 80% and 1600. PNY23BA turns
 * on only for a nonzero 0150.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit203bscha extends calc {
	public void docalc() {
		addTitle("New York IT-203B Schedule A");
		setBoolean ("rbFNYIT203B", true);
		//    Fill in the stuff here now
		long L80 = setLong("mFNY23BA_0080L3", getLong("mFNY23BA_0010L3") -
			   setLong("mFNY23BA_0070L3", getLong("mFNY23BA_0020L3") +
									   getLong("mFNY23BA_0030L3") +
									   getLong("mFNY23BA_0040L3") +
									   getLong("mFNY23BA_0050L3") +
									   getLong("mFNY23BA_0060L3")));
		double f0130 = setDouble("fFNY23BA_0130", percentOf(
				setLong("mFNY23BA_0110", L80 - setLong("mFNY23BA_0105",
											getLong("mFNY23BA_0090L3") -
											getLong("mFNY23BA_0100L3"))),
									   setLong("mFNY23BA_0120", L80)));
		long l0150 = setLong("mFNY23BA_0150", f0130 * getLong("mFNY23BA_0140") / 100.0);
		//    Turn on the schedule if there is an amount
		setBoolean ("PNY23BA", l0150 != 0);
	}

	/**
	 * Returns 0 for a zero whole instead of dividing.
	 */
	private static double percentOf(long part, long whole) {
		return whole == 0 ? 0 : part * 100.0f / whole;
	}
}
