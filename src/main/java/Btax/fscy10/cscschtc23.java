package Btax.fscy10;

import Btax.base.calc;

public class cscschtc23 extends calc{

	/**
	 * Same steps as TC-22. Line 60 keeps whatever part of ln45 the tax cap on line 55 leaves out.
	 */
	public void docalc(){
		addTitle("South Carolina State Taxes TC-23 CREDIT FOR TEXTILES REHABILITATION");
		setBoolean("rbFSCSCHTC23",true);
		setString("sFSC23_0015L10",getString("rF1040_9000"));
		setString("sFSC23_0020L14",getString("rF1040_9020"));


		// line30: (ln25 * 25%)
		long line30 = setLong("mFSC23_0030",(getLong("mFSC23_0025") * 0.25f));
		
		// line35: (ln30 * 20%)
		long line35 = setLong("mFSC23_0035",(0.20f * line30));
		
		// line45: (ln35 + ln40)
		long line45 = setLong("mFSC23_0045",line35+getLong("mFSC23_0040"));
		
		// line55: (lesser of ln45 or 50)
		long line55 = setLong("mFSC23_0055",Math.min(line45,setLong("mFSC23_0050",getLong("mFSC40_0385"))));
		
		// line60: (ln45 - ln55)
		nsetLong("mFSC23_0060",(line45 - line55));
		
		// A zero or negative line 55 leaves PSC23 false, so csctc puts 0 on line 780.
		setBoolean("PSC23",(line55>0));
		setLong("mFSC40_0780",line55);
		if(B("PSC23")){
			setBoolean("rbFSC1040TC",true);
		}
		
			
	}
	
}
