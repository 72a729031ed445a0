package Btax.fscy10;

import Btax.base.calc;

/* SCH-TC-7 PALMETTO SEED CAPITAL CREDIT GENERATED FORM PAGE */
public class cscschtc7 extends calc{

	public void docalc(){
		addTitle("South Carolina State Taxes PALMETTO SEED CAPITAL CREDIT 2010");
		setBoolean("rbFSCSCHTC7",true);
		setString("sFSCT7_0015L10",getString("rF1040_9000"));
		setString("sFSCT7_0020L14",getString("rF1040_9020"));
		
		// Line 40: (line30 + line35), line30: (line25 * 30%)
		long line30 = setLong("mFSCT7_0030", getLong("mFSCT7_0025") * 0.30f );
		long line40 = setLong("mFSCT7_0040", line30 + getLong("mFSCT7_0035"));
		// Line 55 is 30% of half of line 45: ln45 of 100,000 gives ln50 of 50,000 and ln55 of
		// 15,000.
		long line55 = setLong("mFSCT7_0055",  setLong("mFSCT7_0050", getLong("mFSCT7_0045") * 0.50f) * 0.30f);
		// Line 60: ([mFSC40_0410] + ln 65)
		long line60 = setLong("mFSCT7_0060", (getLong("mFSC40_0410")+getLong("mFSCT7_0065")));
		// Line 65: Min(line40,line55,line60)
		long line65 = setLong("mFSCT7_0065", (Math.min(line40, Math.min(line55, line60))));		
		// Line 70 repeats line 40 and line 75 repeats line 65, so line 80 is the part of line 40
		// not allowed.
		long line70 = setLong("mFSCT7_0070", line40);
		setLong("mFSCT7_0075", line65);
		// Line 80: (ln 70 - ln 75)
		nsetLong("mFSCT7_0080",(line70-line65));	
		
		setBoolean("PSCT7",(line65>0));
		setLong("mFSC40_0720", line65);
		if(B("PSCT7")){
			setBoolean("rbFSC1040TC",true);
		}
		
	}
	
}
