package Btax.kentucky2010;

import Btax.base.calc;
import Btax.fkyy10.c740;

public class c740schj extends calc{
	public void docalc(){
		addTitle("Kentucky Pension Income Exclusion");
		setBoolean("rbFKY740J", true);
		
		
		long l10 = setLong("mFKYSJ_0010", getLong("mFKY74_0415"));
		long l20 = getLong("mFKYSJ_0020");
		long l30 = nsetLong("mFKYSJ_0030",l10-l20);
		long l40 = setLong("mFKYSJ_0040", c740.CalcTax(getLong("mFKY74_0305F26L2"), l30));	
		long l50 = getLong("mFKYSJ_0050");
		// One third of 0020, for example 9000 gives 3000; the same third is recorded again on 0100
		// and 0140.
		l20 = setLong("mFKYSJ_0060", l20/3f);
		long l70 = setLong("mFKYSJ_0070",l50+l20);
		long l80 = setLong("mFKYSJ_0080", c740.CalcTax(getLong("mFKY74_0305F26L2"), l70));
		long l90 = getLong("mFKYSJ_0090");
		l20 = setLong("mFKYSJ_0100",l20);
		long l110 = setLong("mFKYSJ_0110",l90+l20);
		long l120 = setLong("mFKYSJ_0120", c740.CalcTax(getLong("mFKY74_0305F26L2"), l110));
		long l130 = getLong("mFKYSJ_0130");
		l20 = setLong("mFKYSJ_0140",l20);
		long l150 = setLong("mFKYSJ_0150",l130+l20);
		long l160 = setLong("mFKYSJ_0160", c740.CalcTax(getLong("mFKY74_0305F26L2"), l150));     
		long l170 = setLong("mFKYSJ_0170",l40+l80+l120+l160);
		long l180 = setLong("mFKYSJ_0180", c740.CalcTax(getLong("mFKY74_0305F26L2"), l50));
		long l190 = setLong("mFKYSJ_0190", c740.CalcTax(getLong("mFKY74_0305F26L2"), l90));
		long l200 = setLong("mFKYSJ_0200",	c740.CalcTax(getLong("mFKY74_0305F26L2"), l130));
		long l210 = setLong("mFKYSJ_0210",l180+l190+l200);
		long l220 = nsetLong("mFKYSJ_0220",l170-l210);
		setBoolean("PKYSJ", l220 < c740.CalcTax(getLong("mFKY74_0305F26L2"), l10));
	}
}
