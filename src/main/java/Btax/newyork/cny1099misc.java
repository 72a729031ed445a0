/*
 * Marks the 1099-MISC form and sets PNY99 when rFNY99_0020 is non-null.
 */
package Btax.newyork;

import Btax.base.calc;

// display 1099-MISC
public class cny1099misc extends calc {
	public void docalc (){
		String key="rFNY99";

		addTitle("New York 1099-MISC");
		setBoolean("rbFNY1099",true);

		setBoolean("PNY99",!isNull(key+"_0020"));

	}
}
