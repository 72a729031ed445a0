/*
 * Applies a two-part charge to mFSC34_0030 and stores each step: a flat 2500 once 0030 exceeds
 * 500000, plus 1250 for each unit of the ratio of the excess to 500000. The sum is multiplied by
 * mFSC34_0060, and PSC34 is set when that product is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Form I-334
//
// ---------------------------------------------------------------------------

public class csci334 extends calc {

	public void docalc() {
		// South Carolina Form I-334
		addTitle("South Carolina State Form I-334 STATE OF SOUTH CAROLINA DEPARTMENT OF REVENUE 2010");
		setBoolean("rbFSCI334",true);
		setString("sFSC34_0015L10", getString("rF1040_9000"));
		setString("sFSC34_0020L14", getString("rF1040_9020"));
		long	mFSC34_0030L16 = getLong("mFSC34_0030");
		// The comparison is strict, so an amount of exactly 500000 gives 0 here.
		long	mFSC34_0035L18 = setLong("mFSC34_0035",(mFSC34_0030L16 > 500000) ? 2500 : 0);
		long	mFSC34_0040L20 = nsetLong("mFSC34_0040",(mFSC34_0030L16 - 500000));
		// For 0030 = 1200000 the excess is 700000, and the float quotient 1.4 goes to setLong,
		// which does the conversion to a whole number.
		long	mFSC34_0045L22 = setLong("mFSC34_0045",(mFSC34_0040L20 / (float) 500000));

		long	mFSC34_0050L24 = setLong("mFSC34_0050",(mFSC34_0045L22 * 1250));
		long	mFSC34_0055L26 = setLong("mFSC34_0055",(mFSC34_0035L18 + mFSC34_0050L24));
		long	mFSC34_0060L28 = getLong("mFSC34_0060");
		long	mFSC34_0070L32 = setLong("mFSC34_0070",(mFSC34_0055L26 * mFSC34_0060L28));


		setBoolean("PSC34",mFSC34_0070L32 > 0);
	}
}
