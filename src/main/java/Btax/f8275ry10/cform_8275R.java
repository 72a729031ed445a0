/*
 * Marks Form 8275-R as present and always sets its print flag.
 */
package Btax.f8275ry10;

import Btax.base.calc;

public class cform_8275R extends calc {
	public void docalc() {
		addTitle("Form 8275-R - Regulation Disclosure Statement");
		setBoolean("rbF8275R", true);
		setBoolean("P8275R", true);
	}
}
