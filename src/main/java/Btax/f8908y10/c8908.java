/*
 * Multiplies the counts on 0020 and 0040 by 2000 and 1000, adds the 0060 amount, and stores the
 * total on 0070. P8908 follows whether that total is positive.
 */
package Btax.f8908y10;

import Btax.base.calc;

public class c8908 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8908 - Energy Efficient Home Credit");
	setBoolean("rbF8908",true);


	long x20=0,x40=0,x50=0,x60=0,x70=0,x30=0;
	x20=getLong("mF8908_0020");
	x30=setLong("mF8908_0030",(x20*2000));
	x40=getLong("mF8908_0040");
	// Example: 3 on 0020 and 2 on 0040 give 6000 plus 2000, so 8000 before 0060 is added.
	x50=setLong("mF8908_0050",(x40*1000));
	x60=getLong("mF8908_0060");
	x70=setLong("mF8908_0070",x30+x50+x60);
	pFlag("P8908",x70>0);
	addMsg("4. Total  Energy Efficient Home Credit",x70);
    }
}
