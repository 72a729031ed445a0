package Btax.fscy10;

import Btax.base.calc;

public class cscschtc29 extends calc{

	public void docalc(){
		addTitle("South Carolina State QUALIFIED RETIREMENT PLAN CONTRIBUTION CREDIT 2010");
		setBoolean("rbFSCSCHTC29",true);
		setString("sFSC29_0015L10",getString("rF1040_9000"));
		setString("sFSC29_0020L14",getString("rF1040_9020"));

		long line30=setLong("mFSC29_0030",(getLong("mFSC29_0025") * 0.07f));
		long line40=setLong("mFSC29_0040",Math.min(line30, getLong("mFSC29_0035")));
		double line45=getDouble("fFSC29_9045") ;
		// The percentage is also stored times 100, so 45.5 becomes 4550.
		setLong("mFSC29_0045L5",(line45*100));
		long line50=setLong("mFSC29_0050",Math.min(line40, ((getLong("mFSC29_0035") * line45)/100)));
		
		setBoolean("PSC29",(line50 > 0));
		setLong("mFSC40_0755",line50);
		if(B("PSC29")){
			setBoolean("rbFSC1040TC",true);
		}
			
	}
	
}
