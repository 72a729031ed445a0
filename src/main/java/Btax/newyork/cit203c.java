/*
 * Marks IT-203-C as selected and turns PNYIT203C on only when ssnFNY203_7000 is non-null.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit203c extends calc {
	public void docalc() {
		
		addTitle ("New York 203-C");
        setBoolean ("rbFNYIT203C", true);
		setBoolean ("PNYIT203C", !(isNull("ssnFNY203_7000")));
	}
}
