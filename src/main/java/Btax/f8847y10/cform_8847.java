package Btax.f8847y10;

import Btax.base.calc;

public class cform_8847 extends calc {

	public void docalc() {
		long ln1,ln2,ln3,ln4;

		addTitle("Form 8847 - Credit for Contributions to Selected Community Development Corporations");
		setBoolean("rbF8847",true);

		ln1 = nErrGetLong("mF8847_0020");
		// rbF8847A is cleared again when line 1 is zero, so it tracks the current entry.
		if (ln1 != 0) setBoolean("rbF8847A",true);
		else setBoolean("rbF8847A",false);
		// Line 2 is 5% of line 1, so 1,000 gives 50.
		ln2 = setLong("mF8847_0030", ln1 * .05);
		ln3 = nErrGetLong("mF8847_0040");
		ln4 = setLong("mF8847_0050",ln2 + ln3);

		pFlag("P8847",ln4>0);

		addMsg("1.",ln1);
		addMsg("2.",ln2);
		addMsg("3.",ln3);
		addMsg("4. Total current year credit",ln4);
	}

}
