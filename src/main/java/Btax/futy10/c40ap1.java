/*
 * Totals five UT40A addition fields into mFUT40_0570, which c40 adds into flineA, and flags
 * printing when that total is nonzero.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40ap1 extends calc {
    public void docalc () {

	addTitle("Utah State Taxes UT40A Part I - Additions to Income");
	setBoolean("rbFUTC40AP1", true);

	long B20 = setLong ("mFUT40_0570",
		      getLongTotal("mFUT40_","0360,0390,0665,0685,0725"));
	
	setBoolean("PUTC40AP1", B20 != 0);
	 

    }
}
