package Btax.fscy10;

import Btax.base.calc;

public class cscschtc24 extends calc{

	/**
	 * Example: ln25 of 50,000 gives ln30 of 5,000. Line 45 caps ln35 plus ln30 at the tax in
	 * mFSC40_0385.
	 */
	public void docalc(){
		addTitle("South Carolina State Taxes TC-24 COMMERCIALS CREDIT Effective June 30, 2009");
		setBoolean("rbFSCSCHTC24",true);
		setString("sFSC24_0015L10",getString("rF1040_9000"));
		setString("sFSC24_0020L14",getString("rF1040_9020"));


		// line30: (ln25 * 10 %)
		long line30 = setLong("mFSC24_0030",(getLong("mFSC24_0025") * 0.10f));
		
		// line40: (ln35 + ln30)
		long line40 = setLong("mFSC24_0040",getLong("mFSC24_0035")+line30);
		
		// line45: (lesser of ln40 or [mFSC40_0385])
		long line45 = setLong("mFSC24_0045",Math.min(line40,getLong("mFSC40_0385")));
				
		// line50: (ln 40 - ln 45)
		nsetLong("mFSC24_0050",(line40 - line45));
		
		
		// Only a positive line 45 sets PSC24, which csctc needs before it carries line 45.
		setBoolean("PSC24",(line45>0));
		setLong("mFSC40_0785",line45);
		if(B("PSC24")){
			setBoolean("rbFSC1040TC",true);
		}
		
			
	}
	
}
