package Btax.fscy10;

import Btax.base.calc;

public class cscschtc22 extends calc{
	
	/**
	 * Example: ln25 of 10,000 gives ln30 of 2,500 and ln35 of 500. Line 55 caps ln45 at the tax
	 * copied from mFSC40_0385.
	 */
	public void docalc(){
		addTitle("South Carolina State Taxes CREDIT FOR A CERTIFIED HISTORIC RESIDENTIAL STRUCTURE");
		setBoolean("rbFSCSCHTC22",true);
		setString("sFSC22_0015L10",getString("rF1040_9000"));
		setString("sFSC22_0020L14",getString("rF1040_9020"));


		// line30: (ln25 * 25%)
		long line30 = setLong("mFSC22_0030",(getLong("mFSC22_0025") * 0.25f));
		
		// line35: (ln30 * 20%)
		long line35 = setLong("mFSC22_0035",(0.20f * line30));
		
		// line45: (ln35 + ln40)
		long line45 = setLong("mFSC22_0045",line35+getLong("mFSC22_0040"));
		
		// line55: (lesser of ln45 or 50)
		long line55 = setLong("mFSC22_0055",Math.min(line45,setLong("mFSC22_0050",getLong("mFSC40_0385"))));
		
		// line60: (ln45 - ln55)
		nsetLong("mFSC22_0060",(line45 - line55));
		
		// Only a positive line 55 sets PSC22 and turns on SC1040TC.
		setBoolean("PSC22",(line55>0));
		setLong("mFSC40_0775",line55);
		if(B("PSC22")){
			setBoolean("rbFSC1040TC",true);
		}
		
			
	}
	
}
