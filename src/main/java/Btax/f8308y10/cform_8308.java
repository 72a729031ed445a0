/*
 * Marks Form 8308 as present and sets its print flag exactly when the first row's rF8308_0080_0 is
 * non-null.
 */
package Btax.f8308y10;

import Btax.base.calc;

public class cform_8308 extends calc {

	public void docalc() {
		addTitle("+Form 8308, Report of a sale or Exchange of certain partnership interests");
		setBoolean("rbF8308", true);
		if (!isNull("rF8308_0080_0")) {
			setBoolean("P8308", true);
		} else {
			setBoolean("P8308", false);
		}
	}
}
