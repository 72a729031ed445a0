/*
 * Sets the rbF990SI and P990SI flags to true and computes nothing else.
 */
package Btax.f990siy10;

import Btax.base.calc;

public class c990si extends calc {

	public c990si() {
		}

	public void docalc() {
setBoolean("rbF990SI",true);
setBoolean("P990SI",true);

	}
}
