/*
 * Computes the credit by multiplying two quantities by their rates and removing the share given by
 * the 0300/0310 ratio. The result is then reduced by two net offsets, 0400−0410 and 0500−0510,
 * before 0600 is added on 0620. Only a 1041 return carries 0620 less 0630 onto 0640; any other
 * return stores zero there. P8907 is set when 0620 is positive.
 */
package Btax.f8907y10;

import Btax.base.calc;

public class c8907 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8907- Nonconvential Source Fuel Credit");
	setBoolean("rbF8907",true);

	long x110=0,x125=0,x170=0,x185=0,x250=0,x300=0,x310=0,x330=0,x340=0;
	long x400=0,x410=0,x420=0,x430=0;
	long x500=0,x510=0,x520=0,x530=0,x600=0,x620=0,x630=0,x640=0;
	long b140=0,b155=0;

	x110=getLong("mF8907_0110");
	x125=getLong("mF8907_0125");
	b140=getLong("mF8907_0140");
	b155=getLong("mF8907_0155");
  
	x170=setLong("mF8907_0170",x110*b140);
	x185=setLong("mF8907_0185",x125*b155);
	x250=setLong("mF8907_0250",x170+x185);
	x300=getLong("mF8907_0300");
	x310=getLong("mF8907_0310");
	// A zero 0310 gives a ratio of 0, so nothing is removed on 0330. Example: 0300 of 25 over 0310
	// of 100 gives 0.25.
	double b320=setDouble("fF8907_0320",x310==0?0.0:(double)x300*1.0/(double)x310);

	x330=setLong("mF8907_0330",x250*b320);
	x340=nsetLong("mF8907_0340",x250-x330);
 
	x400=getLong("mF8907_0400");
	x410=getLong("mF8907_0410");
	x420=nsetLong("mF8907_0420",x400-x410);
	// Example: 0340 of 900, less 0420 of 300 (0400 of 500 minus 0410 of 200), gives 600.
	x430=nsetLong("mF8907_0430",x340-x420);

	x500=getLong("mF8907_0500");
	x510=getLong("mF8907_0510");
	x520=nsetLong("mF8907_0520",x500-x510);

	x530=nsetLong("mF8907_0530",x430-x520); 
	x600=getLong("mF8907_0600");
	x620=setLong("mF8907_0620",x530+x600);

	if (B("rbF1041"))
	    {
		x630=getLong("mF8907_0630");
		x640=nsetLong("mF8907_0640",x620-x630);
	    }
	else
	    {
		x630=getLong("mF8907_0630");
		x640=nsetLong("mF8907_0640",0L);
	    }
	setBoolean("P8907",x620>0);
	addMsg("14. Credit",x620);
    }
}
