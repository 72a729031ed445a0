/*
 * Sets the rbF990SM and P990SM flags to true and computes nothing else.
 */
package Btax.f990smy10;

import Btax.base.calc;

public class c990sm extends calc {

	public c990sm() {
		}

	public void docalc() {
	setBoolean("rbF990SM",true);
	setBoolean("P990SM",true);


	}
}
