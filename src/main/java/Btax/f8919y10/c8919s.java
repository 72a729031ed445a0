package Btax.f8919y10;

import Btax.base.calc;

public class c8919s extends calc {
	public void docalc() {
		setBoolean("rbF8919S", true);
		addTitle("Form 8919 Uncollected Social Security and Medicare Wages");
		long wages = setLong("mF8919S_0330", getLongTotal("mF8919S_", "0080,0140,0200,0260,0320"));
		// This is the same calculation on the S fields, using 106800 as the base.
		setLong("mF8919S_0390", setLong("mF8919S_0370", setLong("mF8919S_0360", Math.min(wages, 
				nsetLong("mF8919S_0350", 106800 - setLong("mF8919S_0340", 
						getLong("mFSCHSES_0088") + (B("P4137S") ? getLong("mF4137S_0230") : 0))))) * 0.062) +
						setLong("mF8919S_0380", wages * 0.0145));
		setBoolean("P8919S", wages > 0);
	}
}
