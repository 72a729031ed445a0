/*
 * Sets its schedule flag, and sets PDC4N when either of two text fields is non-empty.
 */
package Btax.dc2010;

import Btax.base.calc;

public class cschn extends calc {

	public void docalc() {
		addTitle("District of Columbia Sch N");
		setBoolean("rbFDCSCHN",true);
		setBoolean("PDC4N",! isEmpty("sFDC4N_0190L11") || ! isEmpty("sFDC4N_0220L11"));
	}

}
