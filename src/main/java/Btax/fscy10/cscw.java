package Btax.fscy10;

import Btax.base.calc;

/*		SC GENERATED FORM PAGE
 * I-333
 */
public class cscw extends calc{

	public void docalc(){
		addTitle("South Carolina State Form I-333 STATE OF SOUTH CAROLINA DEPARTMENT OF REVENUE 2010");
		setBoolean("rbFSCSW",true);
		setString("sFSCSW_0015L10",getString("rF1040_9000"));
		setString("sFSCSW_0020L14",getString("rF1040_9020"));
		
		long line25 = setLong("mFSCSW_0025", getLong("mFSCHSE_0088"));
		long line30 = setLong("mFSCSW_0030", getLong("mFSCHSES_0088"));
		// Lines 35 and 40 remove lines 25 and 30, and lines 45 and 50 add them back, so 45 and 50
		// equal mF1040_TEI and mF1040_SEI.
		long line35 = setLong("mFSCSW_0035", (getLong("mF1040_TEI") - line25));
		long line40 = setLong("mFSCSW_0040", (getLong("mF1040_SEI") - line30));
		long line45 = setLong("mFSCSW_0045", (line25 + line35));
		long line50 = setLong("mFSCSW_0050", (line30 + line40));
		long line55 = setLong("mFSCSW_0055", (getLong("mF1040_0640") + getLong("mF1040_0650") + getLong("mF1040_0670") + getLong("mF1040_0700") + getLongTotal("mFSCRR_", "0240,0250,0260,0290")));
		long line60 = getLong("mFSCSW_0060");
		long line65 = nsetLong("mFSCSW_0065", (line45 - line55));
		long line70 = nsetLong("mFSCSW_0070",  (line50 - line60));

		// Line 80 is 0.7% of line 75. For example, 20,000 gives 140, and anything from 30,000 up
		// reaches the 210 cap.
		long line75 = nsetLong("mFSCSW_0075",  (Math.min(line65, line70)));		
		// line80: Line75 * 0.007f; rounding and minimum of $0, maximum of $210
		long line80 = (long)(line75 * 0.007f + 0.5);
		// Adding 0.5 before the cast rounds a positive amount to the nearest dollar; a negative
		// line 75 ends up at 0.
		if (line80 < 0){
			line80 = 0;
		} else if (line80 > 210){
			line80 = 210;
		}
		
		setBoolean("PSCSW",(setLong("mFSCSW_0080",  line80)>0));
	}
	
}
