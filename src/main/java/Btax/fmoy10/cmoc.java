/*
 * Adds a page title and computes nothing else.
 */
package Btax.fmoy10;

import Btax.base.calc;

public class cmoc extends calc {
	public void docalc() {
		addTitle("Missouri Schedule A Part I");
	}

}
