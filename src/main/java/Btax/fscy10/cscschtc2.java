/*
 * Takes 4 percent of a total of listed lines, capped at 25000. The result goes to mFSC40_0705, and
 * PSCT2 and rbFSC1040TC are set when it is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-2, Minority Business Credit
//
// ---------------------------------------------------------------------------

public class cscschtc2 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-2, Minority Business Credit
		addTitle("South Carolina State Taxes TC-2 MINORITY BUSINESS CREDIT 2010");
		setBoolean("rbFSCSCHTC2",true);
		setString("sFSCT2_0015L10", getString("rF1040_9000"));
		setString("sFSCT2_0020L14", getString("rF1040_9020"));
		long	mFSCT2_0050L16 = setLong("mFSCT2_0050",getLongTotal("mFSCT2_","0045,9040,9090,9140,9190,9240,9290"));
		// The comparison is in float. 700000 gives 28000, which the cap reduces to 25000.
		long	mFSCT2_0055L18 = setLong("mFSCT2_0055",(Math.min(25000f,mFSCT2_0050L16 * 0.04f)));
		boolean	PSCT2L20 = mFSCT2_0055L18 > 0;

		setBoolean("PSCT2",PSCT2L20);

		long	mFSC40_0705var = setLong("mFSC40_0705",mFSCT2_0055L18);
		if(B("PSCT2"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
