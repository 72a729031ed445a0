package Btax.kentucky2010;

import Btax.base.calc;
import Btax.fkyy10.c740;

public class ckywkshtce extends calc{
	public void docalc(){
		addTitle("Kentucky Worksheet C");
		setBoolean("rbFKYWKSHTCE", true);
		setBoolean("PKYWC", !this.isEmpty("sFKYWC_0010L35"));
			long c85 = setLong("mFKYWC_0075", getLong("mFKY74_0415") + getLong("mFKY74_0410"));
			long c95 = nsetLong("mFKYWC_0085",c85 - getLong("mFKYWC_0080"));
			// The tax on the full amount minus the tax on the reduced amount, capped by 0105, is
			// carried to 740 line 0805.
			long c90100 = setLong("mFKYWC_0090", c740.CalcTax(getLong("mFKY74_0305F26L2"), c85));
			long c8595 = setLong("mFKYWC_0095", c740.CalcTax(getLong("mFKY74_0305F26L2"), c95));
			long c90100a8595 = nsetLong("mFKYWC_0100",c90100 - c8595);
			long c110 = setLong("mFKYWC_0110",Math.min(c90100a8595,getLong("mFKYWC_0105")));
			setLong("mFKY74_0805", c110);
		
		
	}
}
