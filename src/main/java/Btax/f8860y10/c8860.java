package Btax.f8860y10;

import Btax.base.calc;

public class c8860 extends calc {
	
	public void docalc() {
		long ln390,ln590,amt1,amt2;
		addTitle("Form 8860 - Qualified Zone Academy Bond Credit");
		setBoolean("rbF8860",true);

		ln390 = setLong("mF8860_0390",setLong("mF8860_0080",getLong("mF8860_0060")*getFloat("fF8860_0070")/100) + 
				setLong("mF8860_0150",getLong("mF8860_0130")*getFloat("fF8860_0140")/100) + 
				setLong("mF8860_0220",getLong("mF8860_0200")*getFloat("fF8860_0210")/100) + 
				setLong("mF8860_0290",getLong("mF8860_0270")*getFloat("fF8860_0280")/100) + 
				setLong("mF8860_0360",getLong("mF8860_0340")*getFloat("fF8860_0350")/100) + 
				getLong("mF8860_0370")
				);
		
		if ((B("rbF1120")) || (B("rbF1040")) || (B("rbF1041"))) {
				amt1 = 0;
				amt2 = 0;
				// When more than one key holds, the 1040 sources take priority over 1041, and 1041
				// over 1120.
				if (B("rbF1040")) {
					amt1 = getLong("mF1040_0915");
					amt2 = getLong("mF6251_0340");
				} else if (B("rbF1041")) {
					amt1 = getLong("mF1041_1205") + getLong("mF1041_1210");
					amt2 = getLong("mF1041_2170");
				} else if (B("rbF1120")) {
					amt1 = getLong("mF1120_1970");
					amt2 = getLong("mF4626_0140");
				}
				ln590 = setLong("mF8860_0590",Math.min(ln390,
							setLong("mF8860_0580",
								setLong("mF8860_0420",setLong("mF8860_0400",amt1) + setLong("mF8860_0410",amt2)) - 
								setLong("mF8860_0570",
						 		setLong("mF8860_0430",getLong("mF1116_1200")) + 
						 		setLong("mF8860_0445",getLong("mF1040_0925") + getLong("mF1040_0930") + getLong("mF1040_0935") + getLong("mF1040_0941") + getLong("mF1040_0923") + getLong("mF1040_0955") + getLong("mF1040_0950") + getLong("mF1040_0995")) + 
						 		setLong("mF8860_0520",getLong("mF8834_0390")) + 
						 		setLong("mF8860_0530",getLong("mF8910_0440")) + 
						 		setLong("mF8860_0540",getLong("mF8911_0220")) + 
						 		setLong("mF8860_0550",getLong("mF3800_0740")) + 
						 		setLong("mF8860_0560",getLong("mF8801_0260"))
					))));
				pFlag("P8860",ln590>0);
		} 
	}
}
