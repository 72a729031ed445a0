package Btax.fscy10;

import Btax.base.calc;

/* SCH-TC-7A PALMETTO SEED CAPITAL CREDIT GENERATED FORM PAGE */
public class cscschtc7a extends calc {

	public void docalc(){
		addTitle("South Carolina State Taxes PALMETTO SEED CAPITAL CREDIT 2010");
		setBoolean("rbFSCSCHTC7A",true);
		setString("sFSC7A_0015L10",getString("rF1040_9000"));
		setString("sFSC7A_0020L14",getString("rF1040_9020"));
		
		// Only a positive line 25 marks this schedule as used; nothing is computed here.
		setBoolean("PSC7A",(getLong("mFSC7A_0025")>0));
	}
	
}
