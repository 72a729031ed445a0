/*
 * Multiplies each of two entered counts by 10, posts their sum to mFSC40_0730, and sets PSC10 and
 * rbFSC1040TC when either product is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-10, Base Closure/Federal Facility Employment Reduction Hiring Credit
//
// ---------------------------------------------------------------------------

public class cscschtc10 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-10, Base Closure/Federal Facility Employment Reduction Hiring Credit
		addTitle("South Carolina State Taxes BASE CLOSURE/FEDERAL FACILITY EMPLOYMENT REDUCTION HIRING CREDIT 2010");
		setBoolean("rbFSCSCHTC10",true);
		setString("sFSC10_0015L10", getString("rF1040_9000"));
		setString("sFSC10_0020L14", getString("rF1040_9020"));
		long	mFSC10_0025L12 = getLong("mFSC10_0025");

		long	mFSC10_0030L14 = getLong("mFSC10_0030");

		// The multiplication is in float and setLong does the conversion: 3 gives 30.
		long	mFSC10_0035L16 = setLong("mFSC10_0035",(mFSC10_0030L14 * 10.0f));

		long	mFSC10_0040L18 = getLong("mFSC10_0040");

		long	mFSC10_0045L20 = getLong("mFSC10_0045");

		long	mFSC10_0050L22 = setLong("mFSC10_0050",(mFSC10_0045L20 * 10.0f));
		// The flag is based on the two products, not on the stored total, so a negative product
		// can offset the total while the flag stays true.
		boolean	PSC10L24 = (mFSC10_0035L16 > 0) || (mFSC10_0050L22 > 0);

		setBoolean("PSC10",PSC10L24);

		long	mFSC40_0730var = setLong("mFSC40_0730",(mFSC10_0035L16 + mFSC10_0050L22));
		if(B("PSC10"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}

}
