/*
 * Computes the credit as the smaller of 5% of the fuel amount on 0020 and the capital-cost limit
 * left after prior credits, then adds pass-through credits. The result is stored on 0090 and
 * copied to 9001, and each line is logged.
 */
package Btax.f8896y10;

import Btax.base.calc;

public class c8896 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8896 - Low Sulfur Diesel Fuel Production Credit");
	setBoolean("rbF8896",true);

	long xn20=getLong("mF8896_0020");
	long xn30=setLong("mF8896_0030",xn20*0.05);
	long xn40=getLong("mF8896_0040");
	long xn50=getLong("mF8896_0050");
	long xn60=nsetLong("mF8896_0060",xn40-xn50);
	long xn70=setLong("mF8896_0070",Math.min(xn60,xn30));
	long xn80=getLong("mF8896_0080");
	long xn90=setLong("mF8896_0090",xn70+xn80);
	// Only a 1041 return keeps the 0200 amount and subtracts it into 0210; every other return has
	// both fields zeroed.
	if (B("rbF1041"))
	    {
		long x200=getLong("mF8896_0200");
		setLong("mF8896_0210",xn90-x200);
	    }
	else
	    {
		setLong("mF8896_0200",0L);
		setLong("mF8896_0210",0L);
	    }
	// 9001 takes 0090 before any 1041 subtraction, so it can differ from 0210.
	setLong("mF8896_9001",xn90);

	setBoolean("P8896",xn90>0);
	addMsg("1. Low sulfur diesel fuel produced",xn20);
	addMsg("2. ",xn30);
	addMsg("3. Qualified capital costs limitation",xn40);
	addMsg("4. Total low sulfur diesel fuel production credits allowed for all prior tax years",xn50);
	addMsg("5. ",xn60);
	addMsg("6. ",xn70);
	addMsg("7. Low sulfur diesel fuel production credits from pass-through entities",xn80);
	addMsg("8. Current year credit",xn90);
    }
}
