/*
 * Computes PA Schedule D-1 and returns its result to Schedule D through mFPASD_1280, which
 * cpa40schd reads after calling this class.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schd1 extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHD1",true);
	 addTitle("PA Schedule D-1");
	long as = getLong("mFPAD1_0080");
	long ap=getLong("mFPAD1_0090");
	long al=setLong("mFPAD1_0100",as-ap);
	long aa=setLong("mFPAD1_0150",setLong("mFPAD1_0130",
			getLong("mFPAD1_0110")-getLong("mFPAD1_0120"))+
			getLong("mFPAD1_0140"));
	// ratio kept scaled by 10000
	long an=setLong("mFPAD1_0190L5",nsetLong("mFPAD1_0160",as-aa)*10000f/
          setLong("mFPAD1_0180",al+nsetLong("mFPAD1_0170",ap-aa)));
	long ae=setLong("mFPAD1_0220",getLong("mFPAD1_0200")+
			getLong("mFPAD1_0210"));
	long av=getLong("mFPAD1_0230");
	// ad = ae * ratio / 10000. For example, a ratio of 2500 and ae = 8000 give 2000.
	long ad=setLong("mFPAD1_0240",ae*an/10000f);
	long ac=getLong("mFPAD1_0250");
    setBoolean("rbFPAD1_90250",ac<0);
	long am=setLong("mFPAD1_0260",ad+ac);    
    // This hand-off into the Schedule D field is what makes the D-1 result reach the main
    // schedule.
    setLong("mFPASD_1280",am);
    setBoolean("PPAD1",am!=0);
 }
}
