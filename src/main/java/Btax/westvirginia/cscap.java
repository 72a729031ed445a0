package Btax.westvirginia;

import Btax.base.calc;

public class cscap extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule Credit Recap");
		setBoolean("rbFWVSCTRECAP", T);
		// Schedule E runs first because it fills 0015, which the total includes.
		if (B("rbFWVNRSCHE"))
			CallSub(new csche());
		else {
			setBoolean("PWVSE", F);
			setLong("mFWVSCAP_0015", 0);
		}
		long crec = setLong("mFWVSCAP_0095", 
				  getLongTotal("mFWVSCAP_", "0010,0015,0020,0025,0030,0035,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090,0100,0105"));
setLong("mFWV40_0420",crec);		
// Printed only when the total is nonzero.
setBoolean("PWVSCAP", crec!=0);		
	}

}
