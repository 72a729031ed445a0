/*
 * Sets a print flag for each consecutive row whose rFCT99M_0020 field exists, and stops at the
 * first missing row.
 */
package Btax.fcty10;

import Btax.base.calc;

public class c1099misc extends calc {
    public void docalc() {
	addTitle("Connecticut Form 1099-Misc");
	setBoolean("rbFCT99M",true);
	int i;
	for (i=0;!isNull("rFCT99M_0020_"+i);i++) {
	    setBoolean("PCT99M",true);
	    setBoolean("PCT99M_"+i,true);
	}
	// After the loop, i is one past the last row, so clearing this flag ends the flagged list;
	// with no rows, PCT99M_0 is cleared and PCT99M is left unchanged.
	setBoolean("PCT99M_"+i,false);
    }
}
