package Btax.fscy10;

import Btax.base.calc;

public class cscschtc25 extends calc{

	public void docalc(){
		addTitle("South Carolina State Taxes MOTION PICTURE CREDITS AFTER JUNE 30, 2009");
		setBoolean("rbFSCSCHTC25",true);
		setString("sFSC25_0015L10",getString("rF1040_9000"));
		setString("sFSC25_0020L14",getString("rF1040_9020"));


		// line30: (ln25 * 20%), line35: (lesser of ln30 or 100,000)
		long line35 = setLong("mFSC25_0035",Math.min(setLong("mFSC25_0030",(getLong("mFSC25_0025") * 0.20f)),100000L));
		
		// line45: (ln40 * 20%)
		long line45 = setLong("mFSC25_0045",(getLong("mFSC25_0040") * 0.20f));
		
		
		// Either part qualifies the schedule. Only the first part is capped: ln25 of 600,000 gives
		// 120,000, held to 100,000. mFSC40_0790 gets the sum of both parts.
		setBoolean("PSC25",((line35>0) || (line45>0)));
		setLong("mFSC40_0790",( line35 + line45));
		
		if(B("PSC25")){
			setBoolean("rbFSC1040TC",true);
		}
		
			
	}
}
