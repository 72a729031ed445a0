/*
 * Takes 33 percent of the entered 0040, adds the entered 0050 and posts the sum to mFSC40_0760.
 * PSC14 and rbFSC1040TC are set when the sum is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-14, Community Development
//
// ---------------------------------------------------------------------------

public class cscschtc14 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-14, Community Development
		addTitle("South Carolina State Taxes Form SC SCH. TC-14 COMMUNITY DEVELOPMENT");
		setBoolean("rbFSCSCHTC14",true);
		setString("sFSC14_0015L10", getString("rF1040_9000"));
		setString("sFSC14_0020L14", getString("rF1040_9020"));
		long	mFSC14_0030L12 = getLong("mFSC14_0030");

		long	mFSC14_0040L16 = getLong("mFSC14_0040");

		// The float product goes to setLong for conversion. 30000 gives about 9900, so with 0050 =
		// 100 the sum is about 10000.
		long	mFSC14_0045L18 = setLong("mFSC14_0045",(mFSC14_0040L16 * 0.33f));
		long	mFSC14_0050L20 = getLong("mFSC14_0050");

		long	mFSC14_0055L22 = setLong("mFSC14_0055",(mFSC14_0045L18 + mFSC14_0050L20));
		boolean	PSC14L24 = mFSC14_0055L22 > 0;

		setBoolean("PSC14",PSC14L24);

		long	mFSC40_0760var = setLong("mFSC40_0760",mFSC14_0055L22);
		if(B("PSC14"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
