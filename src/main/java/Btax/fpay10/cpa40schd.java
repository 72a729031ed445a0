/*
 * Computes the PA Schedule D totals. A loop takes the difference of two input lines for each gain
 * line and sums those differences. The D-1 and D-71 sub-calculations run when their flags are set,
 * and they write mFPASD_1280 and mFPASD_1320 into the shared field store. The grand total is
 * stored in mFPASD_1430 and copied to mFPA40_0380.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schd extends calc {
 public  void  docalc(){
	setBoolean("rbFPA40SCHD",true);
	addTitle("PA Schedule D");
	long aa=0;
	// each result line is the line 20 above it minus the line 10 above it; line numbers are zero-padded to four digits
	for (int l=60;l<=1260;l+=60){
		String line=""+l;
		if (l<100)line="00"+line;
		else if (l<1000) line="0"+line;
		String line1=""+(l-20);
		if ((l-20)<100)line1="00"+line1;
		else if ((l-20)<1000) line1="0"+line1;
		String line2=""+(l-10);
		if ((l-10)<100)line2="00"+line2;
		else if ((l-10)<1000) line2="0"+line2;
		long ab=setLong("mFPASD_"+line, getLong("mFPASD_"+line1)-getLong("mFPASD_"+line2));
        setBoolean("rbFPASD_9"+line,ab<0);

		aa+=ab;
	}
	long bm=setLong("mFPASD_1270",aa);
    setBoolean("rbFPASD_91270",bm<0);
    // D-1 stores its result in mFPASD_1280, so it must run before that field is read below. When
    // D-1 is off, its print flag is cleared instead.
    if (B("rbFPA40SCHD1"))CallSub(new cpa40schd1());
    else setBoolean("PPAD1",false);
    long bk = getLong("mFPASD_1280");
    long bd= setLong("mFPASD_1310",getLong("mFPASD_1290")-getLong("mFPASD_1300"));
    long bs = getLong("mFPASD_1320");
    if (B("rbFPASCH71"))CallSub(new cpa40schd71());
    else setBoolean("PPAD7",false); 
    setBoolean("rbFPASD_91320",bs<0);
    long bl=getLong("mFPASD_1330");
    // The total adds the loop sum, the D-1 and D-71 results, the 1290-1300 difference, the
    // 1380-1390 difference and the remaining lines.
    long bm1=setLong("mFPASD_1430",bm+bk+bd+bs+bl+
    		 nsetLong("mFPASD_1400",getLong("mFPASD_1380")-getLong("mFPASD_1390"))+
    				 getLong("mFPASD_1410")+getLong("mFPASD_1420")+getLong("mFPASD_1425")
    		      	  );
    setBoolean("rbFPASD_91430",bm1<0);
    setBoolean("rbFPASD_91330",bl<0); 
    setBoolean("PPASD",bm1!=0);
    setLong("mFPA40_0380", bm1);
 }
}
