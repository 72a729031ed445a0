/*
 * Sets the WI-1 flag, then hands the whole calculation to cwi.
 */
package Btax.fwiy10;

import Btax.base.calc;
import Btax.wisconsin2010.cwi;

public class cwi1040i extends calc {
	public void docalc() {
		setBoolean("rbFWI1",true);
		CallSub(new cwi());
	}
}
