/*
 * Totals sixteen listed cost lines and takes 25 percent, capped at 2500. The result goes to
 * mFSC40_0700, and PSCT1 and rbFSC1040TC are set when it is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-1, Drip/Trickle Irrigation Systems Credit
//
// ---------------------------------------------------------------------------

public class cscschtc1 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-1, Drip/Trickle Irrigation Systems Credit
		addTitle("South Carolina State Taxes TC-1 DRIP/TRICKLE IRRIGATION SYSTEMS CREDIT 2010");
		setBoolean("rbFSCSCHTC1",true);
		setString("sFSCT1_0015L10", getString("rF1040_9000"));
		setString("sFSCT1_0020L14", getString("rF1040_9020"));
		// getLongTotal gets the prefix and a comma-separated list of suffixes.
		long	mFSCT1_0165L44 =
			setLong("mFSCT1_0165",getLongTotal("mFSCT1_",
			"0030,0040,0050,0060,0065,0070,0075,0080,0090,0100,0110,0120,0130,0140,0150,0160"));
		long	mFSCT1_0170L46 = setLong("mFSCT1_0170",(mFSCT1_0165L44 * 0.25f));
		// For 14000 in costs, 25 percent is 3500, which the cap cuts to 2500.
		long	mFSCT1_0175L48 = setLong("mFSCT1_0175",Math.min(mFSCT1_0170L46,2500));

		setLong("mFSC40_0700",mFSCT1_0175L48);
		setBoolean("PSCT1", mFSCT1_0175L48 > 0);

		if(B("PSCT1"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
