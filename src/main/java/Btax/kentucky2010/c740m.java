package Btax.kentucky2010;

import Btax.base.calc;

public class c740m extends calc{
	public void docalc(){
		addTitle("Kentucky Federal Adjusted Gross Income Modification");
		setBoolean("rbFKY740M", true);
		
		
		// These two lines are zeroed before the totals below, so whatever was entered there adds
		// nothing to 0105 or 0225.
		setLong("mFKYSM_0210", 0);
		setLong("mFKYSM_0075", 0);
		long addL18 = setLong("mFKYSM_0105", getLongTotal("mFKYSM_","0050,0055,0060,0065,0070,0075,0080,0100"));
		long addL19 = setLong("mFKYSM_0225", getLongTotal("mFKYSM_","0185,0190,0195,0200,0205,0210,0215,0220"));
		
		long l110 = getLong("mFKYSM_0110");
		long l230 = setLong("mFKYSM_0230", getLong("mF1040_0420"));
		long l115 = getLong("mFKYSM_0115");
		long l235 = getLong("mFKYSM_0235");
		// c740p writes 0120 and 0240, so it must run before they are read below. When it is
		// skipped, those lines are cleared.
		if (B("rbFKY740P")){
			CallSub(new c740p());
		}else{
			setBoolean("PKYSP", false);
			setLong("mFKYSM_0120", 0);
			setLong("mFKYSM_0240", 0);
		}
		long l120 = getLong("mFKYSM_0120");
		long l240 = getLong("mFKYSM_0240");
		long l125 = getLong("mFKYSM_0125");
		long l245 = setLong("mFKYSM_0245", getLong("mF1040_0577"));
		long l130 = getLong("mFKYSM_0130");
		long l250 = getLong("mFKYSM_0250");
		long l135 = getLong("mFKYSM_0135");
		long l255 = getLong("mFKYSM_0255");
		long l140 = getLong("mFKYSM_0140");
		long l260 = getLong("mFKYSM_0260");
		long l145 = getLong("mFKYSM_0145");
		long l265 = getLong("mFKYSM_0265");
		long l150 = getLong("mFKYSM_0150");
		long l270 = getLong("mFKYSM_0270");
		long l155 = getLong("mFKYSM_0155");
		long l275 = getLong("mFKYSM_0275");
		long l175 = getLong("mFKYSM_0175");
		long l280 = getLong("mFKYSM_0280");               
		long sum18 = setLong("mFKYSM_0180", l110 + l115 + l120 + l125 + l130 + l135 + l140 + l145 + l150 + l155  + l175 );
		long sum19 = setLong("mFKYSM_0285", l230 + l235 + l240 + l245 + l250 + l255 + l260 + l265 + l270 + l275  + l280 );               
		// The schedule prints only if at least one of the four totals is nonzero.
		setBoolean("PKYSM", addL18 != 0 || addL19 != 0 || sum18 != 0 || sum19 != 0);
		setLong("mFKY74_0360", addL18);
		setLong("mFKY74_0365", addL19);
		setLong("mFKY74_0380", sum18);
		setLong("mFKY74_0385", sum19);
		
		
	}
}
