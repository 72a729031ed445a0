package Btax.fkyy10;

import Btax.base.calc;

public class c2201k extends calc {

	public void docalc() {
 		addTitle("Kentucky Pension Income Exclusion");
 		setBoolean("rbFKY2210K",true);

 		long l065=
		setLong("mFKYK_0065",setLong("mFKYK_0060",getLong("mFKY74_0355"))*.67);
 		long l070=this.getLong("mFKYK_0070");
 		long l110;
 		// Lines are only worked when 0070 reaches 67% of 0060; otherwise every line is zeroed.
 		if(l070>=l065) {
 			long l075=this.getLong("mFKYK_0080");
 	 		setLong("mFKYK_0085",getLong("mFKY74_0480"));
 	 		long l090=
				setLong("mFKYK_0090",getLong("mFKY74_0455"));
 	 		long l105=
 	 			nsetLong("mFKYK_0105",setLong("mFKYK_0095",l090*.7)-setLong("mFKYK_0100",getLong("mFKY74_0480")));
 	 		l110=
 	 			setLong("mFKYK_0110",l105>0?Math.max(25,l105*.1):0);
 		} else{
 			setLong("mFKYK_0085",0);
 			setLong("mFKYK_0090",0);
 			setLong("mFKYK_0095",0);
 			setLong("mFKYK_0100",0);
 			setLong("mFKYK_0105",0);
 			l110=
 			setLong("mFKYK_0110",0);
		}
 		setBoolean("PKY2210K",l110>0);
	}
}
