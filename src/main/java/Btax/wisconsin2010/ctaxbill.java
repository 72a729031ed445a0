/*
 * Selects the property tax bill form and sets PWIPT so cwi attaches its page.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class ctaxbill extends calc {
	public void docalc() {
		addTitle("Wisconsin Property Tax Bill");
		setBoolean("rbFWITB1", true);
		setBoolean("PWIPT", true);
	}
}
