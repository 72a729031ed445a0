/*
 * Adds the Schedule F title and sets its two flags; no amounts are computed.
 */
package Btax.westvirginia;

import Btax.base.calc;

public class cschf extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule F");
		setBoolean("rbFWVSCHF", T);
		setBoolean("PWVSF", T);
	}
}
