/*
 * Totals five refundable credit fields into mFUT40_0655, including any credit c40s placed there,
 * and c40 then subtracts this total.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40ap4 extends calc {
    public void docalc () {

	addTitle("Utah State Taxes UT40A Part 4 - Refundable Credits");
	setBoolean("rbFUTC40AP4", true);

	long B51;
	    B51 = setLong ("mFUT40_0655",
		      getLongTotal("mFUT40_","0735,0740,0745,0750,0755"));
	setBoolean("PUTC40AP4", B51!=0);
	
    }
}
