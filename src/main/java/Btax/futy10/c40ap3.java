/*
 * Totals five nonrefundable credit fields into mFUT40_0920, which c40 subtracts from the tax, and
 * flags printing when that total is nonzero.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40ap3 extends calc {
    public void docalc () {

	addTitle("Utah State Taxes UT40A Part 3 - Nonrefundable Credits");
	setBoolean("rbFUTC40AP3", true);
	
	setBoolean("PUTC40AP3",(setLong("mFUT40_0920",
				 getLongTotal("mFUT40_","0895,0900,0905,0910,0915"))!=0));
	return;
	
    }
}
