/*
 * Computes two credits at 33 percent, the first capped at 15000 including the entered 0035. It
 * limits the total of 0085, 0090 and 0095 by half of mFSC40_0385 less 0095. It posts the result to
 * mFSC40_0750 and sets PSC13 and rbFSC1040TC when it is positive.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-13, Motion Picture Credits
//
// ---------------------------------------------------------------------------

public class cscschtc13 extends calc {

	public void docalc() {
		// South Carolina Schedule TC-13, Motion Picture Credits
		addTitle("South Carolina State Taxes Form SC SCH. TC-13 MOTION PICTURE CREDITS 2010");
		setBoolean("rbFSCSCHTC13",true);
		setString("sFSC13_0015L10", getString("rF1040_9000"));
		setString("sFSC13_0020L14", getString("rF1040_9020"));
		long	mFSC13_0025L14 = getLong("mFSC13_0025");
		// The float product goes to setLong. For 60000 it is about 19800.
		long	mFSC13_0030L16 = setLong("mFSC13_0030",(mFSC13_0025L14 * .33f));
		long	mFSC13_0035L18 = getLong("mFSC13_0035");

		long	mFSC13_0040L20 = setLong("mFSC13_0040",(mFSC13_0030L16 + mFSC13_0035L18));
		long	mFSC13_0045L22 = setLong("mFSC13_0045",Math.min(mFSC13_0040L20,15000));

		// The capped amount less the entered 0035. With 19800 + 1000 capped to 15000, this gives
		// 14000.
		long	mFSC13_0050L24 = setLong("mFSC13_0050",(mFSC13_0045L22 - mFSC13_0035L18));

		long	mFSC13_0055L26 = getLong("mFSC13_0055");

		long	mFSC13_0060L28 = setLong("mFSC13_0060",(mFSC13_0055L26 * .33f));

		long	mFSC13_0085L36 = getLong("mFSC13_0085");
		long	mFSC13_0090L38 = setLong("mFSC13_0090",mFSC13_0060L28);
		long	mFSC13_0095L40 = getLong("mFSC13_0095");
		long	mFSC13_0100L42 = setLong("mFSC13_0100",(mFSC13_0085L36 + mFSC13_0090L38 + mFSC13_0095L40));
		long	mFSC40_0385L44 = getLong("mFSC40_0385");

		// Half of mFSC40_0385: 40000 gives 20000.
		long	mFSC13_0105L46 = setLong("mFSC13_0105",(mFSC40_0385L44 * .5f));

		// The limit after 0095. With 0095 = 5000 the limit is 15000.
		long	mFSC13_0115L50 = nsetLong("mFSC13_0115",(mFSC13_0105L46 - mFSC13_0095L40));

		// The smaller of the total and the limit; a total of 18000 against a limit of 15000 gives
		// 15000.
		long	mFSC13_0120L52 = setLong("mFSC13_0120",(Math.min(mFSC13_0100L42,mFSC13_0115L50)));

		boolean	PSC13L54 = mFSC13_0120L52 > 0;

		setBoolean("PSC13",PSC13L54);

		long	mFSC40_0750L55 = setLong("mFSC40_0750",mFSC13_0120L52);
		if(B("PSC13"))	{
			setBoolean("rbFSC1040TC",true);
		}
	}
}
