package Btax.fmoy10;

import Btax.base.calc;

public class cmo1040i extends calc {
	/**
	 * Entry point that turns on the 1040 calcs, then builds the package.
	 */
	public void docalc() {
		setBoolean("rbFMO40", true);			// use Missouri Form 1040 calcs

		CallSub(new cmo());
	}
}
