/*
 * A shorter form of the c1040awl51 calculation with no income-based reduction. The count in
 * mFWL53_0012 times 1000 is capped by mF1040_0860 minus the sum of three 1040 lines, and the
 * result goes to mF1040_0955, the same field that c1040awl51 writes.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl53 extends calc  {

	public c1040awl53 () {}

	public void docalc() {
		addTitle("Form 1040A Worksheet Lines 33");
		long b1_0010 = 0;long b1_0012 = 0;
		long b1_0020 = 0;long b1_0030 = 0;long b1_0060 = 0;
		long b1_0070 = 0;

		b1_0012 = getLong("mFWL53_0012");
		// The count and the amount are mirrored into the FWL52 fields so that worksheet shows the
		// same figures.
		setLong("mFWL52_0012", b1_0012);
		b1_0010 = setLong("mFWL53_0010",b1_0012 * 1000);
		setLong("mFWL52_0010", b1_0010);
		b1_0020 = setLong("mFWL53_0020", getLong("mF1040_0860"));
		b1_0030 = setLong("mFWL53_0030", (getLong("mF1040_0925") + getLong("mF1040_0930") +
			getLong("mF1040_0950")));
		if(b1_0020 == b1_0030) {
			setBoolean("rbFWL53_0062", true); setBoolean("rbFWL53_0064",false);
			b1_0060 = setLong("mFWL53_0060", 0);
			b1_0070 = setLong("mFWL53_0070", 0);
		} else {
			setBoolean("rbFWL53_0062", false); setBoolean("rbFWL53_0064",true);
			b1_0060 = setLong("mFWL53_0060", b1_0020 - b1_0030);
			// The smaller amount wins, and on a tie 0010 is used: 2000 against 2000 gives 2000.
			if (b1_0010 > b1_0060) {
				setBoolean("rbFWL53_0072", true); setBoolean("rbFWL53_0074",false);
				b1_0070 = setLong("mFWL53_0070", b1_0060);
			} else {
				setBoolean("rbFWL53_0074", true); setBoolean("rbFWL53_0072",false);
				b1_0070 = setLong("mFWL53_0070", b1_0010);
			}
		}
		setBoolean("rbF8812", (B("rbFWL53_0072")) || (B("rbFWL53_0062")));
		nsetLong("mF1040_0955", b1_0070);
		setBoolean("rbFWL53", (b1_0010 > 0));

		addMsg("1.",b1_0010);
		addMsg("2.",b1_0020);
		addMsg("3.",b1_0030);
		addMsg("4.",b1_0060);
		addMsg("5. Child Tax Credit",b1_0070);
	}
}
