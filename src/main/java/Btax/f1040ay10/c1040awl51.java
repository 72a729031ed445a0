/*
 * Computes the amount written to mF1040_0955. It starts from the count in mFWL51_0012 times 1000,
 * subtracts 5% of the income above a filing-status threshold, and caps the remainder by the
 * difference between mF1040_0920 and a sum of other credit fields. Each branch sets a pair of
 * radio flags, one true and one false, to record the path taken. The else branches zero every
 * downstream field so values from an earlier run do not linger.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl51 extends calc  {

	public c1040awl51 () {}

	public void docalc() {
		addTitle("Form 1040A Worksheet Lines 33");
		long a1_0010 = 0;long a1_0012 = 0;long a1_0120 = 0;long a1_0140 = 0;
		long a1_0130 = 0;long a1_0170 = 0;long a1_0200 = 0;
		long a1_0020 = 0;long a1_0030 = 0;long a1_0300 = 0;long a1_0310 = 0;
		long a1_0320 = 0;long a1_0330 = 0;long a1_0340 = 0;long a1_0060 = 0;
		long a1_0070 = 0;

		a1_0012 = getLong("mFWL51_0012"); 
		a1_0010 = setLong("mFWL51_0010",a1_0012 * 1000);
		a1_0120 = setLong("mFWL51_0120", getLong("mF1040_0750"));
		
		// FS3 is tested first, so it wins if both flags are set: FS3 gives 55000, FS2 gives
		// 110000, and anything else gives 75000.
		a1_0130 = setLong("mFWL51_0130", (B("rbF1040_FS3") == true) ? 55000 :
			      (B("rbF1040_FS2") == true) ? 110000 : 75000);
		// Excess over the threshold, rounded up to the next multiple of 1000
		if(a1_0120 > a1_0130) { setBoolean("rbFWL51_0160", true); setBoolean("rbFWL51_0150",false);
			// Dividing by the double 1000. keeps the fraction so ceil can round up. For example,
			// an excess of 1 gives 1000 and an excess of 2500 gives 3000; integer division would
			// turn the 1 into 0.
			a1_0140 = setLong("mFWL51_0140", Math.ceil((a1_0120 - a1_0130)/1000.) * 1000);
		}
		else { setBoolean("rbFWL51_0160", false); setBoolean("rbFWL51_0150",true);	a1_0140 = setLong("mFWL51_0140", 0);    }
		// This is 5% of the rounded excess, so 3000 gives 150.
		a1_0170 = setLong("mFWL51_0170", a1_0140 * 0.05);
		// Only a starting amount above the reduction leaves anything to claim; otherwise the else
		// branch zeroes every line below.
		if(a1_0010 > a1_0170) { 
			setBoolean("rbFWL51_0190", true); setBoolean("rbFWL51_0180",false); 
			a1_0200 = setLong("mFWL51_0200", a1_0010 - a1_0170);
			a1_0020 = setLong("mFWL51_0020", getLong("mF1040_0920"));
			a1_0300 = setLong("mFWL51_0300", getLong("mF5695_0175"));
			a1_0310 = setLong("mFWL51_0310", getLong("mF8834_0620"));
			a1_0320 = setLong("mFWL51_0320", getLong("mF8910_0390"));
			a1_0330 = setLong("mFWL51_0330", getLong("mF8936_0440"));
			a1_0340 = setLong("mFWL51_0340", getLong("mFSCH3_0290"));
			a1_0030 = setLong("mFWL51_0030", (getLong("mF1040_0925") + getLong("mF1040_0930") +
				getLong("mF1040_0935") + getLong("mF1040_0940") +
				a1_0300 + a1_0310 + a1_0320 + a1_0330 + a1_0340));
			// When the amounts are equal, 0060 and the result are 0, and 0072/0074 are not
			// touched. rbF8812 still becomes true through 0062.
			if(a1_0020 == a1_0030) {
				setBoolean("rbFWL51_0062", true); setBoolean("rbFWL51_0064",false);
				a1_0060 = setLong("mFWL51_0060", 0);
				a1_0070 = setLong("mFWL51_0070", 0);
			} else {
				setBoolean("rbFWL51_0062", false); setBoolean("rbFWL51_0064",true);
				// For example, 0020 of 2000 and 0030 of 500 give 1500; with 0200 at 1000, the
				// comparison below yields 1000.
				a1_0060 = nsetLong("mFWL51_0060", a1_0020 - a1_0030);
				// The result is the smaller of the two amounts, and on a tie the 0200 amount is
				// used.
				if (a1_0200 > a1_0060) {
					setBoolean("rbFWL51_0072", true); setBoolean("rbFWL51_0074",false);
					a1_0070 = setLong("mFWL51_0070", a1_0060);
				} else {
					setBoolean("rbFWL51_0074", true); setBoolean("rbFWL51_0072",false);
					a1_0070 = setLong("mFWL51_0070", a1_0200);
				}
			}    
		} else {
			setBoolean("rbFWL51_0190", false); setBoolean("rbFWL51_0180",true);
			a1_0200 = setLong("mFWL51_0200", 0);
			a1_0020 = setLong("mFWL51_0020", 0);
			a1_0030 = setLong("mFWL51_0030", 0);
			setBoolean("rbFWL51_0062", false); setBoolean("rbFWL51_0064",false);
			setBoolean("rbFWL51_0072", false); setBoolean("rbFWL51_0074",false);
			a1_0060 = setLong("mFWL51_0060",0);
			a1_0070 = setLong("mFWL51_0070", 0);
		}
		// This is true when the result came from 0060 or when 0020 equalled 0030.
		setBoolean("rbF8812", (B("rbFWL51_0072")) || (B("rbFWL51_0062")));
		// c1040awl53 writes the same 1040 field.
		setLong("mF1040_0955", a1_0070);
		setBoolean("rbFWL51", (a1_0010 > 0));
		addMsg("1.",a1_0010);
		addMsg("2.",a1_0120);
		addMsg("3.",a1_0130);
		addMsg("4.",a1_0140);
		addMsg("5.",a1_0170);
		addMsg("6.",a1_0200);
		addMsg("7.",a1_0020);
		addMsg("8.",a1_0030);
		addMsg("9.",a1_0060);
		addMsg("10. Child Tax Credit",a1_0070);
	}
}
