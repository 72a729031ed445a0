/*
 * Only adds the Form 2350 title and sets its P2350 presence flag.
 */
package Btax.fetdy10;

import Btax.base.calc;

public class c2350 extends calc {

	public void docalc() {
		
		addTitle("Form 2350 Application for Automatic Extension of Time to File U.S. Individual Income Tax Return");
		setBoolean("P2350", true);
	}
}
