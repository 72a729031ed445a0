package Btax.kentucky2010;

import Btax.base.calc;

public class ckywkshtde extends calc{
	public void docalc(){
		addTitle("Kentucky Worksheet D");
		setBoolean("rbFKYWKSHTDE", true);
		setBoolean("PKYWD", !this.isEmpty("sFKYWD_0010L35"));
		long d45 = getLong("mFKYWD_0045");
		long d50 = setLong("mFKYWD_0050", getLong("mFKY74_0870"));
		// The smaller of the entered 0045 and 740 line 0870 is carried to 0875.
		long d55 = setLong("mFKYWD_0055", Math.min(d45,d50));		
		setLong("mFKY74_0875", d55);
		
	}
}
