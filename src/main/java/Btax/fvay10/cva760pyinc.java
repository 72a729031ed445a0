/*
 * docalc returns at once, so calling it changes no field.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva760pyinc extends calc {
	public void docalc() {
		return;
	}
}
