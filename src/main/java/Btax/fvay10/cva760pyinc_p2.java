/*
 * Selects part 2 of the 760PY income worksheet, marks it for printing and recomputes PVAPI from
 * the four part flags.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva760pyinc_p2 extends calc {
	public void docalc() {
		setBoolean("rbFVA760PYINC2", true);
		setBoolean("PVA760PYINC2", true);
		setBoolean("PVAPI", (B("rbFVA760PYINC1A") || B("rbFVA760PYINC1B") || B("rbFVA760PYINC2") || B("rbFVA760PYINC3")));
	}

}
