package Btax.fscy10;

import Btax.base.calc;

/* SCH-TC-5 SCENIC RIVERS TAX CREDIT GENERATED FORM PAGE */
public class cscschtc5 extends calc{

	public void docalc(){
		addTitle("South Carolina State Taxes Form SCH. TC-5 SCENIC RIVERS TAX CREDIT 2010");
		setBoolean("rbFSCSCHTC5",true);
		setString("sFSCT5_0015L10",getString("rF1040_9000"));
		setString("sFSCT5_0020L14",getString("rF1040_9020"));

		// Line 40: (ln 30 - ln35 )
		// Line 50: (ln 40 + ln45 )	
		long line40 = nsetLong("mFSCT5_0040", getLong("mFSCT5_0030") - getLong("mFSCT5_0035"));
		setLong("mFSCT5_0050", line40 + getLong("mFSCT5_0045"));

		
		// Line 105: ∑
		// "ADD lines 60 through 100"
		long line105TotalValue = setLong("mFSCT5_0105", getLongTotal("mFSCT5_", "0060,0070,0080,0090,0100"));
		// Only lines 60 through 100 make up the credit. Line 105 goes to mFSC40_0695, and only a
		// positive total sets PSCT5.
		setLong("mFSC40_0695", line105TotalValue);		
 
		setBoolean("PSCT5",(line105TotalValue > 0));
		if(B("PSCT5")){
			setBoolean("rbFSC1040TC",true);
		}
		
	}
	
}
