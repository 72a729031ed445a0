/*
 * Takes 25 percent of 0025, limited by the entered 0035, and adds the entered 0045. It caps that
 * at 52500 and then at mFSC40_0385, posts the allowed amount to mFSC40_0765 and stores the unused
 * remainder in 0070.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-19, Gift of Conservation Land
//
// ---------------------------------------------------------------------------

public class cscschtc19 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-19, Gift of Conservation Land
		addTitle("South Carolina State Taxes CREDIT FOR A GIFT OF LAND FOR CONSERVATION OR A QUALIFIED CONSERVATION CONTRIBUTION OF REAL PROPERTY AFTER MAY 31, 2001");
		setBoolean("rbFSCSCHTC19",true);
		setString("sFSC19_0015L10", getString("rF1040_9000"));
		setString("sFSC19_0020L14", getString("rF1040_9020"));
		long	mFSC19_0025L12 = getLong("mFSC19_0025");

		long	mFSC19_0030L14 = setLong("mFSC19_0030",(mFSC19_0025L12 * 0.25f));
		long	mFSC19_0035L16 = getLong("mFSC19_0035");

		// For 0025 = 400000, 25 percent is 100000; an entered 0035 of 60000 limits it to 60000.
		long	mFSC19_0040L18 = setLong("mFSC19_0040",(Math.min(mFSC19_0030L14,mFSC19_0035L16)));
		long	mFSC19_0045L20 = getLong("mFSC19_0045");

		long	mFSC19_0050L22 = setLong("mFSC19_0050",(mFSC19_0040L18 + mFSC19_0045L20));
		long	mFSC19_0055L24 = setLong("mFSC19_0055",(Math.min(52500,mFSC19_0050L22)));
		long	mFSC19_0060L26 = setLong("mFSC19_0060",getLong("mFSC40_0385"));
		// With 0050 = 60000 and mFSC40_0385 = 30000, the caps give 52500 and then 30000. The
		// remainder in 0070 is 60000 - 30000 = 30000.
		long	mFSC19_0065L28 = setLong("mFSC19_0065",(Math.min(mFSC19_0055L24,mFSC19_0060L26)));
		long	mFSC19_0070L30 = nsetLong("mFSC19_0070",(mFSC19_0050L22 - mFSC19_0065L28));

		// The flag tests the allowed amount, not 0050, so it is false when mFSC40_0385 is zero or
		// below.
		boolean	PSC19L32 = mFSC19_0065L28 > 0;

		setBoolean("PSC19",PSC19L32);

		long	mFSC40_0765var = setLong("mFSC40_0765",(mFSC19_0065L28));
		if(B("PSC19"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
