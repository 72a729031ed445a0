/*
 * Adds the report title and always flags this schedule as used, with no calculation.
 */
package Btax.northdakota;

import Btax.base.calc;

public class cndschptc extends calc {
	public void docalc() {
		addTitle("North Dakota State Taxes");
		setBoolean("PNDPC",true);
	}
}
