/*
 * Takes 20 percent of 10 percent of 0025 and adds the entered 0040. It limits that sum by
 * mFSC40_0385, posts the result to mFSC40_0770 and stores the excess in 0060.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-21, Certified Historic Structure
//
// ---------------------------------------------------------------------------

public class cscschtc21 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-21, Certified Historic Structure
		addTitle("South Carolina State Taxes CREDIT FOR A CERTIFIED HISTORIC STRUCTURE");
		setBoolean("rbFSCSCHTC21",true);
		setString("sFSC21_0015L10", getString("rF1040_9000"));
		setString("sFSC21_0020L14", getString("rF1040_9020"));
		long	mFSC21_0025L12 = getLong("mFSC21_0025");

		long	mFSC21_0030L14 = setLong("mFSC21_0030",(mFSC21_0025L12 * 0.1f));
		// The two steps give 2 percent overall. 100000 becomes 10000 and then 2000, with setLong
		// converting each float product in turn.
		long	mFSC21_0035L16 = setLong("mFSC21_0035",(mFSC21_0030L14 * 0.2f));
		long	mFSC21_0040L18 = getLong("mFSC21_0040");

		long	mFSC21_0045L20 = setLong("mFSC21_0045",(mFSC21_0035L16 + mFSC21_0040L18));
		long	mFSC21_0050L22 = setLong("mFSC21_0050",(getLong("mFSC40_0385")));
		long	mFSC21_0055L24 = setLong("mFSC21_0055",(Math.min(mFSC21_0045L20,mFSC21_0050L22)));
		// With 0045 = 2500 and mFSC40_0385 = 1800, 0055 is 1800 and this remainder is 700.
		long	mFSC21_0060L26 = nsetLong("mFSC21_0060",(mFSC21_0045L20 - mFSC21_0055L24));

		boolean	PSC21L28 = mFSC21_0055L24 > 0;

		setBoolean("PSC21",PSC21L28);

		long	mFSC40_0770var = setLong("mFSC40_0770",(mFSC21_0055L24));
		if(B("PSC21"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
