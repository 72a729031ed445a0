/*
 * Sums four blocks, each a line minus two deductions, into mFPAD7_0340, and passes the total to
 * Schedule D through mFPASD_1320.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schd71 extends calc {
 public  void  docalc(){
	setBoolean("rbFPASCH71",true);
	addTitle("PA Schedule D-71");
	// For example, 0060 = 500, 0070 = 100 and 0080 = 50 give block 0090 = 350.
	long bj=setLong("mFPAD7_0340", setLong("mFPAD7_0090",getLong("mFPAD7_0060")-
		getLong("mFPAD7_0070")-getLong("mFPAD7_0080"))+
		setLong("mFPAD7_0170",getLong("mFPAD7_0140")-getLong("mFPAD7_0150")-getLong("mFPAD7_0160"))+
		setLong("mFPAD7_0250",getLong("mFPAD7_0220")-getLong("mFPAD7_0230")-getLong("mFPAD7_0240"))+
		setLong("mFPAD7_0330",getLong("mFPAD7_0300")-getLong("mFPAD7_0310")-getLong("mFPAD7_0320")));
	setBoolean("rbFPAD7_90340",bj<0);
	 setBoolean("PPAD7",bj!=0);
	 setLong("mFPASD_1320",bj);
 }
}
