/*
 * Applies graduated rates of 1 to 5 percent to five entered amounts. It adds the entered 0085 to
 * their sum and posts the total to mFSC40_0735. PSC11 and rbFSC1040TC are set when the total is
 * positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-11, Economic Impact Zone Property Investment Credit
//
// ---------------------------------------------------------------------------

public class cscschtc11 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-11, Economic Impact Zone Property Investment Credit
		addTitle("South Carolina State Taxes ECONOMIC IMPACT ZONE PROPERTY INVESTMENT CREDIT 2010");
		setBoolean("rbFSCSCHTC11",true);
		setString("sFSC11_0015L10", getString("rF1040_9000"));
		setString("sFSC11_0020L14", getString("rF1040_9020"));
		long	mFSC11_0030L12 = getLong("mFSC11_0030");

		// Each float product goes to setLong for conversion. At 1 percent, 100000 gives 1000.
		long	mFSC11_0035L14 = setLong("mFSC11_0035",(mFSC11_0030L12 * 0.01f));
		long	mFSC11_0040L16 = getLong("mFSC11_0040");

		long	mFSC11_0045L18 = setLong("mFSC11_0045",(mFSC11_0040L16 * 0.02f));
		long	mFSC11_0050L20 = getLong("mFSC11_0050");

		long	mFSC11_0055L22 = setLong("mFSC11_0055",(mFSC11_0050L20 * 0.03f));
		long	mFSC11_0060L24 = getLong("mFSC11_0060");

		long	mFSC11_0065L26 = setLong("mFSC11_0065",(mFSC11_0060L24 * 0.04f));
		long	mFSC11_0070L28 = getLong("mFSC11_0070");

		long	mFSC11_0075L30 = setLong("mFSC11_0075",(mFSC11_0070L28 * 0.05f));
		// 0080 is the sum of the five rated amounts. For 100000 at each line it is 1000 + 2000 +
		// 3000 + 4000 + 5000 = 15000.
		long	mFSC11_0080L32 = setLong("mFSC11_0080",(mFSC11_0035L14 + mFSC11_0045L18 + mFSC11_0055L22 + mFSC11_0065L26 + mFSC11_0075L30));
		long	mFSC11_0085L34 = getLong("mFSC11_0085");

		// The entered 0085 is added without any rate.
		long	mFSC11_0090L36 = setLong("mFSC11_0090",(mFSC11_0080L32 + mFSC11_0085L34));
		boolean	PSC11L38 = mFSC11_0090L36 > 0;

		setBoolean("PSC11",PSC11L38);

		long	mFSC40_0735L40 = setLong("mFSC40_0735",mFSC11_0090L36);
		if(B("PSC11"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
