/*
 * Totals five fields into mFUT40_0590, which c40 adds to total payments, and flags printing when
 * that sum is nonzero.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40ap5 extends calc {
    public void docalc () {
	addTitle("Utah State Taxes UT40A Part 5 - Refundable Credits");
	setBoolean("rbFUTC40AP5", true);

	setBoolean("PUTC40AP5",(setLong("mFUT40_0590",
				 getLongTotal("mFUT40_","0495,0505,0510,0515,0675")
	)!=0));
	
    }
}
