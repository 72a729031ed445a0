/*
 * Applies rates to six entered amounts: 20 percent for two, 15 percent for two and 10 percent for
 * two. It groups the products into four subtotals, restates them in 0115–0130 and posts their sum
 * to mFSC40_0740. PSC12 and rbFSC1040TC are set when that sum is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-12, Credit for Employers Hiring Recipients of Family Independence Payments
//
// ---------------------------------------------------------------------------

public class cscschtc12 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-12, Credit for Employers Hiring Recipients of Family Independence Payments
		addTitle("South Carolina State Taxes CREDIT FOR EMPLOYERS HIRING RECIPIENTS OF FAMILY INDEPENDENCE PAYMENTS 2010");
		setBoolean("rbFSCSCHTC12",true);
		setString("sFSC12_0015L10", getString("rF1040_9000"));
		setString("sFSC12_0020L14", getString("rF1040_9020"));
		long	mFSC12_0025L12 = getLong("mFSC12_0025");
		long	mFSC12_0030L14 = getLong("mFSC12_0030");

		// Float products go to setLong for conversion. 20 percent of 10000 gives 2000.
		long	mFSC12_0035L16 = setLong("mFSC12_0035",(mFSC12_0030L14 * 0.2f));
		long	mFSC12_0040L18 = getLong("mFSC12_0040");

		long	mFSC12_0045L20 = getLong("mFSC12_0045");

		long	mFSC12_0050L22 = setLong("mFSC12_0050",(mFSC12_0045L20 * 0.2f));
		long	mFSC12_0055L24 = getLong("mFSC12_0055");

		long	mFSC12_0060L26 = setLong("mFSC12_0060",(mFSC12_0055L24 * 0.15f));
		// This subtotal joins a 20 percent and a 15 percent line: 10000 at each gives 2000 + 1500
		// = 3500.
		long	mFSC12_0065L28 = setLong("mFSC12_0065",(mFSC12_0050L22 + mFSC12_0060L26));
		long	mFSC12_0070L30 = getLong("mFSC12_0070");

		long	mFSC12_0075L32 = getLong("mFSC12_0075");

		long	mFSC12_0080L34 = setLong("mFSC12_0080",(mFSC12_0075L32 * 0.15f));
		long	mFSC12_0085L36 = getLong("mFSC12_0085");

		long	mFSC12_0090L38 = setLong("mFSC12_0090",(mFSC12_0085L36 * 0.1f));
		// This subtotal joins a 15 percent and a 10 percent line: 10000 at each gives 1500 + 1000
		// = 2500.
		long	mFSC12_0095L40 = setLong("mFSC12_0095",(mFSC12_0080L34 + mFSC12_0090L38));
		long	mFSC12_0100L42 = getLong("mFSC12_0100");

		long	mFSC12_0105L44 = getLong("mFSC12_0105");

		long	mFSC12_0110L46 = setLong("mFSC12_0110",(mFSC12_0105L44 * 0.1f));
		long	mFSC12_0115L48 = setLong("mFSC12_0115",mFSC12_0035L16);

		long	mFSC12_0120L50 = setLong("mFSC12_0120",mFSC12_0065L28);

		long	mFSC12_0125L52 = setLong("mFSC12_0125",mFSC12_0095L40);

		long	mFSC12_0130L54 = setLong("mFSC12_0130",mFSC12_0110L46);

		long	mFSC12_0135L56 = setLong("mFSC12_0135",(mFSC12_0115L48 + mFSC12_0120L50 + mFSC12_0125L52 + mFSC12_0130L54));
		// The flag tests the same sum that is posted to mFSC40_0745 below.
		boolean	PSC12L58 = mFSC12_0135L56 > 0;

		setBoolean("PSC12",PSC12L58);

		long	mFSC40_0740var = setLong("mFSC40_0740",mFSC12_0135L56);
		if(B("PSC12"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
