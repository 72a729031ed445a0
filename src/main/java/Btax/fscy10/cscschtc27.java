package Btax.fscy10;

import Btax.base.calc;

public class cscschtc27 extends calc{

	/**
	 * Line 40 takes all of line 30 when line 35 is zero, else that percentage of it. For example,
	 * ln30 of 800 with ln35 of 60 gives 480.
	 */
	public void docalc(){
		addTitle("South Carolina State TC-27 HEALTH INSURANCE CREDIT 2010");
		setBoolean("rbFSCSCHTC27",true);
		setString("sFSC27_0015L10",getString("rF1040_9000"));
		setString("sFSC27_0020L14",getString("rF1040_9020"));


		// line30: (ln25 * 50%)
	    long line30 = setLong("mFSC27_0030",(getLong("mFSC27_0025") * 0.50f));
	    
	    // line35: when PSCRR then copy [mFSCRR_0485] else 0
	    long line35 = setLong("mFSC27_0035",B("PSCRR")?getLong("mFSCRR_0485"):0);
	    
	    // line40: when ln35 = 0 then ln30 else (ln30*ln35)/100
	    long line40 = setLong("mFSC27_0040",(line35==0)?line30:(line30*line35)/100f);
	    
		// line50: (lesser of ln40 or line 45)
		long line50 = setLong("mFSC27_0050",Math.min(line40,getLong("mFSC27_0045")));
		
	    
		setBoolean("PSC27",(line50>0));
		setLong("mFSC40_0800",line50);
		if(B("PSC27")){
			setBoolean("rbFSC1040TC",true);
		}
			
	}
	
}
