package Btax.fetdy10;

import Btax.base.calc;

public class c56 extends calc {

	public void docalc() {
		
		addTitle("Form 56 Application for Automatic Extension of Time to File U.S. Individual Income Tax Return");
		setBoolean("P56", true);
		// Carries sF56_0610 into sF8879_0120; nothing else is computed.
		setString("sF8879_0120", getString("sF56_0610"));
	}
}
