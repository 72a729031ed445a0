/*
 * Sets the rbF990SN and P990SN flags to true and computes nothing else.
 */
package Btax.f990sny10;

import Btax.base.calc;

public class c990sn extends calc {

	public c990sn() {
		}

	public void docalc() {
setBoolean("rbF990SN",true);
setBoolean("P990SN",true);


	}
}
