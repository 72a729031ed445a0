/*
 * Marks Form 972 present; P972 is set for any nonzero mF0972_0300, negative included.
 */
package Btax.f972y10;

import Btax.base.calc;

public class c972 extends calc {
	public void docalc() {
		addTitle("+Form 972 Consent of Shareholder to Include Specific Amount in Gross Income");
		setBoolean("rbF972", true);
		setBoolean("P972", (getLong("mF0972_0300") != 0));
	}
}
