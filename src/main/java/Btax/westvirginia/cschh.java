/*
 * Adds the Schedule H title and sets its two flags; c140 runs it only when rbFWVSCHH is set.
 */
package Btax.westvirginia;

import Btax.base.calc;

public class cschh extends calc {
	public void docalc() {
		addTitle("West Virginia Schedule H");
		setBoolean("rbFWVSCHH", T);
		setBoolean("PWVSH", T);
	}
}
