package Btax.fscy10;

import Btax.base.calc;

public class cscschtc3 extends calc{

	/**
	 * Example: ln30 of 6,000 plus ln35 of 4,000 is 10,000, and 25% of it is 2,500. Line 50 never
	 * exceeds 2,500, however large line 45 gets.
	 */
	public void docalc(){
		addTitle("South Carolina State Taxes TC-3 WATER RESOURCES CREDIT COMPUTATION OF TAX CREDIT");
		setBoolean("rbFSCSCHTC3",true);
		setString("sFSCT3_0015L10",getString("rF1040_9000"));
		setString("sFSCT3_0020L14",getString("rF1040_9020"));

		// Line 40: (ln30 + ln35)	
		// "cost of qualified impoundment" 
		// "water conservation system" 
		long line30Line35 = setLong("mFSCT3_0040", getLong("mFSCT3_0030") + getLong("mFSCT3_0035"));
		
		// Line 45: (ln40 ( × ) 25%)	
		long line45 = setLong("mFSCT3_0045", line30Line35 * 0.25f);
		
		// Line 50: (lesser of ln 45 or maximum amount)	
		long line50 = setLong("mFSCT3_0050", Math.min(2500L, line45));
		
		setBoolean("PSCT3",(line50>0));
		setLong("mFSC40_0710",line50);

		if(B("PSCT3")){
			setBoolean("rbFSC1040TC",true);
		}
	
	}
	
}
