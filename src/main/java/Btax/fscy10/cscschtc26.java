package Btax.fscy10;

import Btax.base.calc;

public class cscschtc26 extends calc{

	public void docalc(){
		addTitle("South Carolina State TC-26 VENTURE CAPITAL INVESTMENT CREDIT 2010");
		setBoolean("rbFSCSCHTC26",true);
		setString("sFSC26_0015L10",getString("rF1040_9000"));
		setString("sFSC26_0020L14",getString("rF1040_9020"));


		// line40: (ln25 - ln30 - ln35)
	    long line40 = setLong("mFSC26_0040",getLong("mFSC26_0025")-getLong("mFSC26_0030")-getLong("mFSC26_0035"));
	    
	    
	    // A zero or negative result leaves PSC26 false, so csctc counts this credit as 0.
	    setBoolean("PSC26",(line40>0));
		setLong("mFSC40_0795",line40);
		if(B("PSC26")){
			setBoolean("rbFSC1040TC",true);
		}
			
	}
	
}
