/*
 * Sets the rbF990SR and P990SR flags to true and computes nothing else.
 */
package Btax.f990sry10;

import Btax.base.calc;

public class c990sr extends calc {

	public c990sr() {
		}

	public void docalc() {


setBoolean("rbF990SR",true);
setBoolean("P990SR",true);
	}
}
