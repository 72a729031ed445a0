/*
 * Sets the rbF990SO and P990SO flags to true and computes nothing else.
 */
package Btax.f990soy10;

import Btax.base.calc;

public class c990so extends calc {

	public c990so() {
		}

	public void docalc() {
setBoolean("rbF990SO",true);
setBoolean("P990SO",true);


	}
}
