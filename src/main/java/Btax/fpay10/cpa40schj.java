/*
 * Totals the PA Schedule J lines into mFPASJ_0380, copies the total to mFPA40_0390, and sets the
 * print flag when the total is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schj extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHJ",true);
	addTitle("PA Schedule J");
	long ae=setLong("mFPASJ_0380",getLongTotal("mFPASJ_","0035,0060,0090,0120,0150,0180,"+
			"0210,0240,0270,0300,0330,0360,0370"));
	setLong("mFPA40_0390",ae);
	setBoolean("PPASJ",ae!=0);
 }
}
