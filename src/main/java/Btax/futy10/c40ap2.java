/*
 * Totals five deduction fields into mFUT40_0585, which c40 subtracts for flineC, and flags
 * printing only when that total is nonzero.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40ap2 extends calc {
    public void docalc () {
	
	addTitle("Utah State Taxes UT40A Part 2 - Other Deductions");
	setBoolean("rbFUTC40AP2", true);
	long B30 = setLong ("mFUT40_0585",
	              getLongTotal("mFUT40_","0700,0705,0710,0715,0720"));

	setBoolean("PUTC40AP2", B30 != 0);
	
    }
}
