package Btax.fscy10;

import Btax.base.calc;

/* SCH-TC-9 CREDIT FOR CHILD CARE PROGRAM GENERATED FORM PAGE */
public class cscschtc9 extends calc{

	/**
	 * Lines 150 and 185 each cap half of an expense total at 3,000 per count on lines 140 and 175.
	 * A count of 2 allows 6,000.
	 */
	public void docalc(){
		addTitle("South Carolina State Taxes SC SCH. TC-9 CREDIT FOR CHILD CARE PROGRAM 2010");
		setBoolean("rbFSCSCHTC9",true);
		setString("sFSCT9_0015L10",getString("rF1040_9000"));
		setString("sFSCT9_0020L14",getString("rF1040_9020"));
		
		
		// Line 55: (ln25 + ln30 + ln35 + ln40 + ln45 + ln50)	
		// Line 45: copy of ln85
		long line45 = setLong("mFSCT9_0045", getLong("mFSCT9_0085")); 
		// Line 55 adds lines 25 through 50, with line 45 first copied from line 85.
		long line55 = setLong("mFSCT9_0055", getLong("mFSCT9_0025") + getLong("mFSCT9_0030") + getLong("mFSCT9_0035") + getLong("mFSCT9_0040")  
				+ line45 
				+ getLong("mFSCT9_0050"));
		
		// Line 65: ∑
		// "ADD line 55 and line 60."
		long line65 = setLong("mFSCT9_0065", line55 + getLong("mFSCT9_0060"));
		
		// Line 75: (lesser of ln55, 200,000 or ln70)
		long line70 = setLong("mFSCT9_0070",  (200000L - getLong("mFSCT9_0060")));
		// Line 70 is what remains of the 200,000 limit after line 60. With ln60 of 50,000, line 75
		// is at most 150,000.
		long line75 = setLong("mFSCT9_0075", (Math.min(line55, Math.min(200000L, line70))));
		
		// Line 80: (ln 75 * 50%)
		long line80 = setLong("mFSCT9_0080",  line75 * 0.50f);
		
		// Line 130: (ln 110 + ln 115 + ln120 + ln 125)
		long line130 = setLong("mFSCT9_0130",  getLong("mFSCT9_0110") + getLong("mFSCT9_0115") + getLong("mFSCT9_0120") + getLong("mFSCT9_0125"));

		// Line 135: (ln 130 * 50%)
		long line135 = setLong("mFSCT9_0135",  line130 * 0.50f); 

		// Line 145: (ln 140 * $3,000)
		long line145 = setLong("mFSCT9_0145", getLong("mFSCT9_0140") * 3000L);

		// Line 150: (Min(ln 135,ln 145)
		long line150 = setLong("mFSCT9_0150",  (Math.min(line135, line145))); 
		
		
		// Line 165: (ln 155 + ln 160)
		long line165 = setLong("mFSCT9_0165",  getLong("mFSCT9_0155") + getLong("mFSCT9_0160"));
		
		// Line 170: (ln 165 * 50%)
		long line170 = setLong("mFSCT9_0170",  line165 * 0.50f);
		
		// Line 180: (ln 175 * $3,000)
		long line180 = setLong("mFSCT9_0180", getLong("mFSCT9_0175") * 3000L);
		
		// Line 185: (Min(ln 170,ln 180)
		long line185 = setLong("mFSCT9_0185",  (Math.min(line170, line180))); 
		
		// Line 220: (Min (ln210, ln215))
		// for temp line 190 value
		long line190 = setLong("mFSCT9_0190",  line80);
		// Lines 190, 195 and 200 copy lines 80, 150 and 185; line 210 adds them to line 205.
		long line195 = setLong("mFSCT9_0195",  line150);
		long line200 = setLong("mFSCT9_0200",  line185);
		
		long line210 = setLong("mFSCT9_0210", ((line190 + line195 + line200) + getLong("mFSCT9_0205")));
		
		// for temp line 215 value
		long line215 = getLong("mFSCT9_0215");
		// Line 215 is used as entered, so line 220 is the lesser of it and line 210.
		long line220 = setLong("mFSCT9_0220",  (Math.min(line210, line215))); 	
		
		setBoolean("PSCT9",(line220>0));
		setLong("mFSC40_0725", line220);		

		if(B("PSCT9")){
			setBoolean("rbFSC1040TC",true);
		}
		
		
	}
	
}
