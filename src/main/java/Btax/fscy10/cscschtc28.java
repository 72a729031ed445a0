package Btax.fscy10;

import Btax.base.calc;

public class cscschtc28 extends calc{

	/**
	 * Only half of line 30 counts: ln25 of 1,000 with ln30 of 400 gives line 40 of 1,200.
	 */
	public void docalc(){
		addTitle("South Carolina State TC-28 SC QUALITY FORUM CREDIT 2010");
		setBoolean("rbFSCSCHTC28",true);
		setString("sFSC28_0015L10",getString("rF1040_9000"));
		setString("sFSC28_0020L14",getString("rF1040_9020"));
		
		// line35: (ln30 * 50%)
		long line35 = setLong("mFSC28_0035",(getLong("mFSC28_0030") * 0.50f));
		
		// line40: (ln25+ln35)
		long line40 = setLong("mFSC28_0040",getLong("mFSC28_0025")+line35);
	    
	    
	    setBoolean("PSC28",(line40>0));
		setLong("mFSC40_0805",line40);
		if(B("PSC28")){
			setBoolean("rbFSC1040TC",true);
		}
			
	}
	
}
