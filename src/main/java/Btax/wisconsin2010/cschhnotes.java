package Btax.wisconsin2010;

import Btax.base.calc;

public class cschhnotes extends calc {

	/**
	 * Sets both flags unconditionally and computes no amounts.
	 */
	public void docalc() {
		addTitle("Wisconsin Schedule H Notes");
		setBoolean("rbFWIHC", true);
		setBoolean("PWIHC", true);
	}

}
