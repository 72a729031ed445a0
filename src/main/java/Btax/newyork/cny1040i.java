/*
 * Marks IT-201 and writes each CS radio as its CF partner's inverse, then runs cny.
 */
package Btax.newyork;

import Btax.base.calc;
import Btax.fnyy10.cny;

public class cny1040i extends calc {
	public void docalc (){
		setBoolean("rbFNYIT201",true);
		setBoolean("rbFNY201_1000CS",!B("rbFNY201_1000CF"));
		setBoolean("rbFNY201_1010CS",!B("rbFNY201_1010CF"));
		CallSub(new cny());
  }
}
