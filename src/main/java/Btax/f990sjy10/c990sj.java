/*
 * Sets the rbF990SJ and P990SJ flags to true and computes nothing else.
 */
package Btax.f990sjy10;

import Btax.base.calc;

public class c990sj extends calc {

	public c990sj() {
		}

	public void docalc() {
setBoolean("rbF990SJ",true);
setBoolean("P990SJ",true);

	}
}
