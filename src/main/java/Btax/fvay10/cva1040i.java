/*
 * Selects form 760 and then runs the full Virginia calculation in cva.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva1040i extends calc {
	public void docalc() {
		setBoolean("rbFVA760", true);
		CallSub(new cva());
	}
}
