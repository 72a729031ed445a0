package Btax.fschay10;

import Btax.base.calc;

@SuppressWarnings("serial")
public class cschawl28 extends calc {
	public void docalc() {
		addTitle("Form 1040 Schedule A Line 28 Itemized Deductions Worksheet");
// 1.
		long act1 = setLong("mFWL28_0010", getLongTotal("mFSCHA_", "0080,0150,0290,0380,0390,0465,0495"));

// 2.
		long act2 = setLong("mFWL28_0020", getLongTotal("mFSCHA_", "0080,0207,0390"));
		long act3;
		long act4;
		long act5;
		long act6;
		long act7;
		long act8;
		long act9;
		long act10;
		long act11;
		long act12;
		if (act2 < act1) {
			setBoolean("rbFWL28_0032", false);
			setBoolean("rbFWL28_0034", true);
// 3.
			act3 = nsetLong("mFWL28_0030", act1 - act2);
// 4.
			act4 = setLong("mFWL28_0040", act3 * .80);
// 5.
			act5 = setLong("mFWL28_0050", getLong("mF1040_0770"));
// 6.
			act6 = setLong("mFWL28_0060", B("rbF1040_FS3") ? 83400 : 166800);
			if (act6 < act5) {
				setBoolean("rbFWL28_0072", false);
				setBoolean("rbFWL28_0074", true);
// 7.
				act7 = nsetLong("mFWL28_0070", act5 - act6);
// 8
				act8 = setLong("mFWL28_0080", act7 * .03);
// 9
				act9 = setLong("mFWL28_0090", Math.min(act4, act8));
// 10
				act10 = setLong("mFWL28_0094", act9 / 1.5);
// 11
				act11 = nsetLong("mFWL28_0098", act9 - act10);
// 12
				act12 = setLong("mFWL28_0100", act1 - act11);
				setLong("mFSCHA_0520", act12); // Itemized Deductions
				// mF1040_0789 is only raised, never lowered, so a larger amount already stored
				// there is kept.
				if (act12 > getLong("mF1040_0789"))
					setLong("mF1040_0789", act12);
				setBoolean("rbFSCHA_0510", true);
				setBoolean("rbFSCHA_0500", false);
			} else {

				setBoolean("rbFWL28_0072", true);
				setBoolean("rbFWL28_0074", false);
//	 	7.
				act7 = setLong("mFWL28_0070", 0);
//	 	8
				act8 = setLong("mFWL28_0080", 0);
//	 	9
				act9 = setLong("mFWL28_0090", 0);
//	 	10
				act10 = setLong("mFWL28_0094", 0);
// 11
				act11 = nsetLong("mFWL28_0098", 0);
// 12
				act12 = setLong("mFWL28_0100", 0);
				setBoolean("rbFSCHA_0510", false);
				setBoolean("rbFSCHA_0500", true);
			}
		} else {
			setBoolean("rbFWL28_0032", true);
			setBoolean("rbFWL28_0034", false);
//	3.
			act3 = setLong("mFWL28_0030", 0);
//	4.
			act4 = setLong("mFWL28_0040", 0);
//	5.
			act5 = setLong("mFWL28_0050", 0);
//	6.
			act6 = setLong("mFWL28_0060", 0);
//	7.
			act7 = setLong("mFWL28_0070", 0);
//	8
			act8 = setLong("mFWL28_0080", 0);
//	9
			act9 = setLong("mFWL28_0090", 0);
//	10
			act10 = setLong("mFWL28_0094", 0);
//	 	11
			act11 = nsetLong("mFWL28_0098", 0);
//	 	12
			act12 = setLong("mFWL28_0100", 0);
			setBoolean("rbFSCHA_0510", false);
			setBoolean("rbFSCHA_0500", true);
		}
		addMsg("1.", act1);
		addMsg("2.", act2);
		addMsg("3.", act3);
		addMsg("4.", act4);
		addMsg("5.", act5);
		addMsg("6.", act6);
		addMsg("7.", act7);
		addMsg("8.", act8);
		addMsg("9.", act9);
		addMsg("10.", act10);
		addMsg("11.", act11);
		addMsg("12. Total Itemized Deductions", act12);
	}
}
