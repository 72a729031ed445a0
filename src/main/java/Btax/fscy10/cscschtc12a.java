/*
 * Multiplies each of four entered counts by 175 and restates the products in 0085–0100. It posts
 * their sum to mFSC40_0745 and sets PSC2A and rbFSC1040TC when the sum is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-12A, Credit for Employers Hiring Recipients of Family Independence Payments
//
// ---------------------------------------------------------------------------

public class cscschtc12a extends calc {

	public void docalc() {
		// South Carolina Schedule TC-12A, Credit for Employers Hiring Recipients of Family Independence Payments
		addTitle("South Carolina State Taxes CREDIT FOR EMPLOYERS HIRING RECIPIENTS OF FAMILY INDEPENDENCE PAYMENTS 2010");
		setBoolean("rbFSCSCHTC12A",true);
		setString("sFSC2A_0015L10", getString("rF1040_9000"));
		setString("sFSC2A_0020L14", getString("rF1040_9020"));
		long	mFSC2A_0025L12 = getLong("mFSC2A_0025");
		long	mFSC2A_0030L14 = getLong("mFSC2A_0030");

		// This is whole-number multiplication, so 3 gives 525 exactly with no float conversion.
		long	mFSC2A_0035L16 = setLong("mFSC2A_0035",(mFSC2A_0030L14 * 175));
		long	mFSC2A_0040L18 = getLong("mFSC2A_0040");

		long	mFSC2A_0045L20 = getLong("mFSC2A_0045");

		long	mFSC2A_0050L22 = setLong("mFSC2A_0050",(mFSC2A_0045L20 * 175));
		long	mFSC2A_0055L24 = getLong("mFSC2A_0055");

		long	mFSC2A_0060L26 = getLong("mFSC2A_0060");

		long	mFSC2A_0065L28 = setLong("mFSC2A_0065",(mFSC2A_0060L26 * 175));
		long	mFSC2A_0070L30 = getLong("mFSC2A_0070");

		long	mFSC2A_0075L32 = getLong("mFSC2A_0075");

		long	mFSC2A_0080L34 = setLong("mFSC2A_0080",(mFSC2A_0075L32 * 175));
		long	mFSC2A_0085 = setLong("mFSC2A_0085",mFSC2A_0035L16);
		long	mFSC2A_0090 = setLong("mFSC2A_0090",mFSC2A_0050L22);
		long	mFSC2A_0095 = setLong("mFSC2A_0095",mFSC2A_0065L28);
		long	mFSC2A_0100 = setLong("mFSC2A_0100",mFSC2A_0080L34);
		long	mFSC2A_0105 = setLong("mFSC2A_0105",(mFSC2A_0085 + mFSC2A_0090 + mFSC2A_0095 + mFSC2A_0100));
		// The comparison is strict, so a sum of zero leaves PSC2A false and leaves rbFSC1040TC as
		// it was.
		boolean	PSC2AL36 = mFSC2A_0105 > 0;

		setBoolean("PSC2A",PSC2AL36);

		long	mFSC40_0745var = setLong("mFSC40_0745",(mFSC2A_0105));
		if(B("PSC2A"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
