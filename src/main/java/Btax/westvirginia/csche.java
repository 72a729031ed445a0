package Btax.westvirginia;

import Btax.base.calc;

public class csche extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule E");
		setBoolean("rbFWVNRSCHE", T);
		setBoolean("rbFWVSE_9065CRS", getString("chFWVSE_0065").startsWith("RS"));
		setBoolean("rbFWVSE_9065CNR", getString("chFWVSE_0065").startsWith("NR"));
		setBoolean("rbFWVSE_9065CPY", getString("chFWVSE_0065").startsWith("PY"));
		long rc15=getLong("mFWVSE_0015");
		long tax20=setLong("mFWVSE_0020", getLong("mFWV40_0385"));
		long rin25=getLong("mFWVSE_0025");
		long nri30=setLong("mFWVSE_0030", getString("chFWVSE_0065").startsWith("RS") ?
				getLong("mFWV40_0365") : getLong("mFWVSA_0365"));
		// Multiplying before the long division keeps precision: tax 1000, 0025 of 5000 and a base
		// of 40000 give 125. A zero in 0015 or the base gives 0 and avoids dividing by zero.
		long prorated35=setLong("mFWVSE_0035", 
				rc15== 0 || nri30 == 0? 0:tax20*rin25/nri30);
		//tax on income without line 25
		long tx40=setLong("mFWVSE_0040", 
				getString("chFWVSE_0065").startsWith("RS") ?
				getLong("mFWV40_0380")-rin25:nri30-rin25);
		long ctax45=setLong("mFWVSE_0045", 
				c140.CalcTax(tx40,B("rbFWV40_0305F22C3"), F));
		long tax50=setLong("mFWVSE_0050",tax20 - ctax45); 
		long rcd55=setLong("mFWVSE_0055",   
				tax20 - getLongTotal("mFWVSCAP_", 
			"0020,0025,0030,0035,0040,0045,0050,0055,0060,0065,0070,0075,0080,0085,0090"));
		//Actual Credit
	long   actcr60=setLong("mFWVSE_0060",   	
		Math.min(rc15,
	    Math.min(tax20,
	    Math.min(prorated35,
		Math.min(tax50,rcd55)))));
setLong("mFWVSCAP_0015",actcr60);
setBoolean("PWVSE", actcr60 !=0);		
	}
}
