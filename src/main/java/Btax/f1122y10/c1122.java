/*
 * Marks Form 1122 present and sets P1122 when rF1122_5000_0 holds a value.
 */
package Btax.f1122y10;

import Btax.base.calc;

public class c1122 extends calc {
	public void docalc() {
	  setBoolean("rbF1122",true);
	  setBoolean("P1122",isNull("rF1122_5000_0")?false:true);
	}
}
