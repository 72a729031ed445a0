package Btax.fvay10;

import Btax.base.calc;

/**
 * Sums the four 763 adjustment entries into 0059.
 */
public class cva763adjp1 extends calc {
	public void docalc() {
		setBoolean("rbFVA763ADJP1",true);

		long l0059 = getLongTotal("mFVAPJ_", "0053,0054,0056,0058");
		l0059 = setLong("mFVAPJ_0059",l0059);
		// This prints only when the total is positive, but a zero or negative total is still
		// carried to the 763.
		setBoolean("PVA763ADJP1", (l0059>0));
		setLong("mFVA60_0310F57L12",l0059);

		setBoolean("PVAPJ",
				(B("PVA763ADJP1") || B("PVA763ADJP2") || B("PVA763ADJP3") ||
				 B("PVA763ADJP4") || B("PVA763ADJP5")));

		return;
	}
}
