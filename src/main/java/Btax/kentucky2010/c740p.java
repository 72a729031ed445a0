package Btax.kentucky2010;

import Btax.base.calc;

public class c740p extends calc{
	public void docalc(){
		addTitle("Kentucky Pension Income Exclusion");
		setBoolean("rbFKY740P", true);
		
		long l60 = setLong("mFKYSP_0110", getLongTotal("mFKYSP_", "0060,0080,0100"));
		long l65 = setLong("mFKYSP_0115", getLongTotal("mFKYSP_", "0065,0085,0105"));
		// 0250 and 0255 first hold the sum of their listed lines, then the next two steps add 0110
		// and 0115 to them.
		long l140 = setLong("mFKYSP_0250", getLongTotal("mFKYSP_", "0140,0170,0200,0230,0240"));
		long l145 = setLong("mFKYSP_0255", getLongTotal("mFKYSP_", "0145,0175,0205,0235,0245"));
		l140 = setLong("mFKYSP_0250", l140 + l60);
		l145 = setLong("mFKYSP_0255", l145 + l65);
	
		// Each column's 0260 amount is capped at 41110; for example, 50000 becomes 41110.
		long l260 = setLong("mFKYSP_0270", Math.min(41110, getLong("mFKYSP_0260")));
		long l265 = setLong("mFKYSP_0275", Math.min(41110, getLong("mFKYSP_0265")));
	
		
		l60 = setLong("mFKYSP_0280", l140 + l260);
		l65 = setLong("mFKYSP_0285", l145 + l265);
		
		setLong("mFKYSM_0120", l60);
		setLong("mFKYSM_0240", l65);
		setBoolean("PKYSP", (l60 != 0 || l65 != 0));
	}
}
