package Btax.f1040y10;

import Btax.base.calc;

/**
 * Simplified Method Worksheet - Form 1040 Line 16
 */
public class c1040wl16 extends calc {

	/**
	 * Writes only the title and sets no amounts.
	 */
	@Override
	public void docalc() {
		addTitle("Simplified Method Worksheet - Line 16");
	}
}
