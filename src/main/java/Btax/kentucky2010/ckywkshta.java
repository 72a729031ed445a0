package Btax.kentucky2010;

import Btax.base.calc;
import Btax.fkyy10.c740;

public class ckywkshta extends calc{
	public void docalc(){
		addTitle("Kentucky Worksheet A");
		setBoolean("rbFKYWKSHTA", true);
	
		setString("ssnFKYWA_0010", getString("ssnF1040_0010"));
		setString("sFKYWA_0015", getString("rF1040_9000"));
		setBoolean("PKYWA", !this.isEmpty("stateFKYWA_0020"));
		
				long lA25 = setLong("mFKYWA_0025", getLong("mFKY74_0415") + getLong("mFKY74_0410"));
				long lA35 = setLong("mFKYWA_0035",lA25 + getLong("mFKYWA_0030"));
				long lA45 = nsetLong("mFKYWA_0045", lA35 - getLong("mFKYWA_0040"));
				// Taxes are computed on the starting income and on that income after the two
				// reductions, and the difference is capped by 0075; for example, 3000 - 2600 =
				// 400, and a 0075 of 300 gives 300.
				long lA55 = nsetLong("mFKYWA_0055",lA45 - getLong("mFKYWA_0050")); 
				long lA7160 = setLong("mFKYWA_0060", c740.CalcTax(getLong("mFKY74_0305F26L2"), lA55));
				long lA65 = setLong("mFKYWA_0065", c740.CalcTax(getLong("mFKY74_0305F26L2"), lA25));
				long a7160a7075 = nsetLong("mFKYWA_0070", lA65-lA7160);			
				a7160a7075 = setLong("mFKYWA_0080",Math.min(a7160a7075, getLong("mFKYWA_0075")));		
		
		// This replaces the flag set from the state field above, so the worksheet prints only when
		// the final amount is nonzero.
		setBoolean("PKYWA", a7160a7075 != 0);
		setLong("mFKY74_0680", a7160a7075);
	
	}
}
