/*
 * Forces Form 740 and then runs the main Kentucky calculation in cky.
 */
package Btax.kentucky2010;

import Btax.base.calc;

public class cky1040i extends calc {
	public void docalc() {
		setBoolean("rbFKY740", true);
		CallSub(new cky());
	}
}
