/*
 * Marks Form 926 present; P926 is set only when date dF0926_0590 is filled.
 */
package Btax.f926y10;

import Btax.base.calc;

public class c926 extends calc {
	public void docalc() {
		addTitle("Form 926 Return by a U.S. Transferor of Property to a Foreign Corporation");
		setBoolean("rbF926", true);
		setBoolean("P926", (getDate("dF0926_0590") != null));
	}
}
