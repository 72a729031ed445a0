/*
 * Marks Schedule C as selected and printable, so ccoc queues its page.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class c112_c extends calc {
	public void docalc(){
		addTitle("Colorado Form 112 Sch C");
		 setBoolean("rbFCOSC",true);
		 setBoolean("PCOSC",true);
	}
}
