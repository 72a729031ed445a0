/*
 * Multiplies the case count on 0020 by the fixed rate 0.29717, adds the 0040 amount, and stores
 * the sum on 0050. Whether that sum is positive goes to pFlag for P8906.
 */
package Btax.f8906y10;

import Btax.base.calc;

public class c8906 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8906 - Investment Credit");
	setBoolean("rbF8906",true);

	long x20=getLong("mF8906_0020");
	double b30=0.29717;
	// Example: 1000 cases give a product of 297.17, which is passed to setLong.
	long x30=setLong("mF8906_0030",x20*b30);
	long x40=getLong("mF8906_0040");
	long x50=setLong("mF8906_0050",x30+x40);
	pFlag("P8906",x50>0);
	addMsg("1. Total number cases",x20);
	addMsg("5. Total Distiled Spirts Credit",x50);
    }
}
