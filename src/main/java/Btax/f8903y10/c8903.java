/*
 * Computes the deduction from two parallel income blocks: the 0010–0100 set and the odd-numbered
 * 0015–0105 set. Each block subtracts summed costs from receipts and adds pass-through income.
 * When the 0105 result is positive, it is capped by an income limit read from Form 1040 or 1120
 * fields and taken at 9%. That amount is reduced by 3% of the smaller of 0100 and the capped
 * amount, then limited to half the W-2 wages. The 0230 total is written back into mF1040_0710 or
 * mF1120_0465, which the income limit also reads, so a rerun feeds the deduction back into that
 * limit.
 */
package Btax.f8903y10;

import Btax.base.calc;

public class c8903 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8903 - Domestic Production Activities Deduction");
	setBoolean("rbF8903",true);
	long x10=getLong("mF8903_0010");
	long x20=getLong("mF8903_0020");
	long x30=getLong("mF8903_0030");
	long x40=getLong("mF8903_0040");
	long x50=setLong("mF8903_0050",x20+x30+x40);
	long x60=setLong("mF8903_0060",x10-x50);
	long x70=getLong("mF8903_0070");
	long x80=nsetLong("mF8903_0080",x60+x70);
	long x90=getLong("mF8903_0090");
	long x100=nsetLong("mF8903_0100",x80-x90);

	long xn15=getLong("mF8903_0015");
	long xn25=getLong("mF8903_0025");
	long xn35=getLong("mF8903_0035");
	long xn45=getLong("mF8903_0045");
	long xn55=setLong("mF8903_0055",xn25+xn35+xn45);
	long xn65=setLong("mF8903_0065",xn15-xn55);
	
	long xn75=getLong("mF8903_0075");
	long xn85=nsetLong("mF8903_0085",xn65+xn75);
	long xn95=getLong("mF8903_0095");
	long xn105=nsetLong("mF8903_0105",xn85-xn95);
	long xn110=0;
	long xn120=0;
	long xn130=0;
	long xn137=0;
	long xn140=0;
	long xn150=getLong("mF8903_0150");
	long xn160=0;
	long xn170=getLong("mF8903_0170");
	long xn180=0;
	long xn190=0;
	    
	// With no positive income on 0105, 0137 and 0190 stay zero, so 0200 becomes 0.
	if (xn105 <=0)
	    {
		setLong("mF8903_0110",xn110);
		setLong("mF8903_0120",xn120);
		setLong("mF8903_0130",xn130);
		setLong("mF8903_0133",0L);
		setLong("mF8903_0135",0L);
		setLong("mF8903_0137",xn137);
		xn140=setLong("mF8903_0140",0L);
		setLong("mF8903_0160",xn160);
		setLong("mF8903_0180",xn180);
		setLong("mF8903_0190",xn190);
	    }
	else
	    {

		// The 1040 limit adds 0710 and 0750, the 1120 limit subtracts 0465 from 0530, and any
		// other return gets zero.
		if (B("rbF1040")) {
		    long x710=getLong("mF1040_0710");
		    long x750=getLong("mF1040_0750");
		    xn110=setLong("mF8903_0110",x710+x750);
		} else if (B("rbF1120"))
		    {
			long x530=getLong("mF1120_0530");
			long x465=getLong("mF1120_0465");
			xn110=setLong("mF8903_0110",x530-x465);
		    }
		else xn110=setLong("mF8903_0110",0L);
		// Example: 50000 on 0105 and a limit of 30000 give 30000 here.
		xn120=nsetLong("mF8903_0120",Math.min(xn105,xn110));
	   
		if (xn120 <=0)
		    {
			setLong("mF8903_0130",xn130);
			setLong("mF8903_0133",0L);
			setLong("mF8903_0135",0L);
			setLong("mF8903_0137",xn137);
			xn140=setLong("mF8903_0140",0L);
			setLong("mF8903_0160",xn160);
			setLong("mF8903_0180",xn180);
			setLong("mF8903_0190",xn190);
		    }
		else
		    {
			// Example: 30000 at 9% gives 2700; with 0100 at 20000, 0133 is 20000 and 0135 is 600,
			// so 0137 is 2100.
			xn130=setLong("mF8903_0130",xn120*0.09);
			long xn133=setLong("mF8903_0133",Math.min(x100,xn120));
			// This is 3% of the smaller of field 100 and line 12; it is taken off line 13 in field
			// 137, which line 200 uses.
			long xn135=setLong("mF8903_0135",xn133*0.03);
			xn137=setLong("mF8903_0137",xn130-xn135);
			// W-2 wages come from field 0310A rather than from direct input on 0140.
			xn140=setLong("mF8903_0140",getLong("mF8903_0310A"));
			xn160=setLong("mF8903_0160",xn140+xn150);
			xn180=setLong("mF8903_0180",xn160-xn170);
			// Example: 0140 of 8000 plus 0150 of 2000 minus 0170 of 1000 gives 9000, halved to
			// 4500.
			xn190=setLong("mF8903_0190",xn180*0.5);

		    }


	    }

	// The deduction is the smaller of the reduced 9% amount and the wage limit; in the examples
	// above that is 2100.
	long xn200=setLong("mF8903_0200",Math.min(xn137,xn190));
	long xn210=getLong("mF8903_0210");
	long xn220=getLong("mF8903_0220");

	long xn230=setLong("mF8903_0230",xn200+xn210+xn220);
	if (B("rbF1040")) 
	    {
		setLong("mF1040_0710",xn230);
	    } else if (B("rbF1120"))
	    {
		setLong("mF1120_0465",xn230);
	    }
	setBoolean("P8903",xn230>0);
	addMsg("1. Domestic production gross receipts",xn15);
	addMsg("2. Allocable cost of goods sold",xn25);
	addMsg("3. Directly allocable deductions, expenses, or losses",xn35);
	addMsg("4. Indirectly allocable deductions, expenses, or losses",xn45);
	addMsg("5.",xn55);
	addMsg("6.",xn65);
	addMsg("7. Qualified production activities income from pass-through entities",xn75);
	addMsg("10. Qualified production activities income.",xn105);
	addMsg("11. Income limitation",xn110);
	addMsg("12.",xn120);
	addMsg("13.",xn130);
	addMsg("14. Form W-2 wages",xn140);
	addMsg("15. Form W-2 wages from pass pass-through entities",xn150);
	addMsg("16.",xn160);
	addMsg("17.",xn170);
	addMsg("18.",xn180);
	addMsg("21. Domestic production activities deduction from cooperatives.",xn210);
	addMsg("22.",xn220);
	addMsg("23. Domestic production activities deduction.",xn230);
    }
}
