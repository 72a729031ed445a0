/*
 * Marks IT-258 and sets PNY258 when sFNY258_0010L30 is non-empty.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit258 extends calc {
	public void docalc (){
		addTitle("New York IT-258");
		setBoolean("rbFNYIT258",true);

		setBoolean("PNY258",!isEmpty("sFNY258_0010L30"));
  }
}
