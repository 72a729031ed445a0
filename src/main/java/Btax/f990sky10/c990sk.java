/*
 * Sets the schedule K flags, then for each row from index 0 until isNull reports rF990K_0010_,
 * sets 0390 to 0370 plus 0380.
 */
package Btax.f990sky10;

import Btax.base.calc;

public class c990sk extends calc {

	public c990sk() {
		}

	public void docalc() {
setBoolean("rbF990SK",true);
setBoolean("P990SK",true);

	int n;
	n=0;
	while (!isNull("rF990K_0010_"+n)) {
		setDouble("fF990K_0390_"+n,(getDouble("fF990K_0370_"+n) + getDouble("fF990K_0380_"+n)));
	n++;
	}

	}
}
