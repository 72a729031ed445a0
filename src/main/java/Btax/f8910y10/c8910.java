/*
 * Runs three parallel columns (fields 08x, 17x and 26x). Each column subtracts one input from
 * another, takes 10% capped at 4000, and adds a base amount. It then splits the result by a
 * per-column fraction into a business part and a personal remainder. The business parts plus 0300
 * form 0310. The personal remainders are limited on 0390 by the tax from mF1040_0920, less credits
 * from 1040 fields and, when flagged, from Form 8834 and a schedule.
 */
package Btax.f8910y10;

import Btax.base.calc;

public class c8910 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8910 - Renewable Electricity Production Credit");
	setBoolean("rbF8910",true);
	long c80,c170,c260,m81,m171,m261,m82,m172,m262;
	long m83=0,m173=0,m263=0,m84=0,m174=0,m264=0,m86=0,m176=0,m266=0;
	long m87=0,m177=0,m267=0,m100=0,m190=0,m280=0;
	long x290=0,x300=0,x310=0,x320=0,x330=0,x340=0,x350=0,x360=0,x370=0,x380=0,x390=0;
	double m90=0,m180=0,m270=0;
	
	c80=getLong("mF8910_0080");
	c170=getLong("mF8910_0170");
	c260=getLong("mF8910_0260");

	m82=getLong("mF8910_0082");
	m172=getLong("mF8910_0172");
	m262=getLong("mF8910_0262");

	m81=getLong("mF8910_0081");
	m171=getLong("mF8910_0171");
	m261=getLong("mF8910_0261");

	m83=setLong("mF8910_0083",m81-m82);
	m173=setLong("mF8910_0173",m171-m172);
	m263=setLong("mF8910_0263",m261-m262);

	// Example: 0081 of 50000 minus 0082 of 10000 gives 40000; 10% is 4000, which the cap leaves
	// unchanged.
	m84=nsetLong("mF8910_0084",m83*0.1);
	m174=nsetLong("mF8910_0174",m173*0.1);
	m264=nsetLong("mF8910_0264",m263*0.1);

	m86=nsetLong("mF8910_0086",Math.min(m84,4000));
	m176=nsetLong("mF8910_0176",Math.min(m174,4000));
	m266=nsetLong("mF8910_0266",Math.min(m264,4000));

	m87=nsetLong("mF8910_0087",c80+m86);
	m177=nsetLong("mF8910_0177",c170+m176);
	m267=nsetLong("mF8910_0267",c260+m266);
	// The 0090, 0180 and 0270 fractions are read as doubles; the business share is the column
	// total times the fraction, and the personal share is the rest.
	m90=getDouble("mF8910_0090");
	m180=getDouble("mF8910_0180");
	m270=getDouble("mF8910_0270");
	m100=nsetLong("mF8910_0100",m87*m90);
	m190=nsetLong("mF8910_0190",m177*m180);
	m280=nsetLong("mF8910_0280",m267*m270);
	x290=setLong("mF8910_0290",m100+m190+m280);
	x300=getLong("mF8910_0300");
	x310=setLong("mF8910_0310",x290+x300);

	// Example: a column total of 5000 with fraction 0.6 gives 3000 business on 0100 and 2000
	// personal on 0320.
	x320=nsetLong("mF8910_0320",m87-m100);
	x330=nsetLong("mF8910_0330",m177-m190);
	x340=nsetLong("mF8910_0340",m267-m280);

	x350=nsetLong("mF8910_0350",x320+x330+x340);

	x360=setLong("mF8910_0360",getLong("mF1040_0920"));

	long x8834=0;
	long xSch3=0;
	long x23a=0;
	long x25a=0;
	long x36a=0;
	long x36c=0;

	// Form 8834 and schedule amounts count only when their P flags are set; otherwise they stay
	// zero.
	if (B("P8834"))
	    {
		x8834= getLong("mF8834_0620");
	    }
	if (B("PSCHR"))
	    {
		xSch3=getLong("mFSCH3_0290");
	    }

	x23a=getLong("mF1040_0923");
	x25a=getLong("mF1040_0925");
	x36a=getLong("mF1040_0935");
	x36c=getLong("mF1040_0950");

	x370=setLong("mF8910_0370",x23a+x25a+x36a+x36c+x8834+xSch3);

	// Math.max keeps the remaining tax at zero or above, so credits above the tax leave no
	// personal credit on 0390.
	x380=setLong("mF8910_0380",Math.max(0,x360-x370));
	x390=setLong("mF8910_0390",Math.min(x350,x380));

	// P8910 is set if either the business total or the allowed personal credit is positive.
	setBoolean("P8910",x310>0 || x390>0);
	addMsg("15. Business/investment use part of credit", x310);
	addMsg("21. Personal use part of credit", x390);
    }
}
