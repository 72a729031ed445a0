/*
 * Computes the earned income credit on worksheet A and posts it to mF1040_1180. docalc runs
 * CalcEic on the earned income read from mFWL64_0524. When AGI in mF1040_0770 differs and is not
 * below a limit, it runs CalcEic again on AGI and keeps the smaller result. The posted credit is
 * zeroed unless rbF1040_0160 is set and, when rbF1040_FS2 is set, rbF1040_0163 is set too.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl64a extends calc {
@Override
public void docalc() {
addTitle("Form 1040A Worksheet Line 41 Worksheet A - Earned Income Credit");
// rbFWL64A is true while the worksheet runs and is reset at the end to whether the credit is above
// zero.
setBoolean("rbFWL64A",true);
setBoolean("rbFWL64B",false);
int qc=getInt("mFWL64A_0025");
boolean fs2=B("rbF1040_FS2");
long line1=setLong("mFWL64A_0010",getLong("mFWL64_0524"));
long k=nsetLong("mFWL64A_0020",CalcEic(line1,qc,fs2));
long agi=0;
long ceitc=0;
long eic=0;
// A zero credit on earned income ends the worksheet: AGI, the AGI credit and the result are
// written as 0, and neither AGI answer is set.
if (k==0){
	agi=setLong("mFWL64A_0030",0);
	ceitc=setLong("mFWL64A_0050",0);
	eic=setLong("mFWL64A_0060",0);
	setBoolean("rbFWL64A_0042",false);
	setBoolean("rbFWL64A_0044",false);
} else {
	agi=setLong("mFWL64A_0030",getLong("mF1040_0770"));
	if (line1==agi) {
		setBoolean("rbFWL64A_0042",true);
		setBoolean("rbFWL64A_0044",false);
		ceitc=setLong("mFWL64A_0050",0);
		eic=setLong("mFWL64A_0060",k);
		setBoolean("rbFWL64A_0052",false);
		setBoolean("rbFWL64A_0054",false);
	} else {
		setBoolean("rbFWL64A_0042",false);
		setBoolean("rbFWL64A_0044",true);
		// The limit depends on whether any child counts and on rbF1040_FS2; below it the earned
		// income credit stands, so qc=0, not fs2 and agi=7400 keeps k.
		if ((qc==0 && agi<(fs2?12500:7500)) || (qc>0 && agi<(fs2?21500:16450))) {
			ceitc=setLong("mFWL64A_0050",0);
			eic=setLong("mFWL64A_0060",k);
			setBoolean("rbFWL64A_0052",true);
			setBoolean("rbFWL64A_0054",false);
		} else {
			setBoolean("rbFWL64A_0052",false);
			setBoolean("rbFWL64A_0054",true);
			ceitc=setLong("mFWL64A_0050",CalcEic(agi,qc,fs2));
			// For qc=1 and not fs2, line1=20000 gives k=2479, and agi=22000 gives
			// 3050-(22025-16449)*0.1598, rounded to 2159, so the result is 2159.
			eic=setLong("mFWL64A_0060",Math.min(k, ceitc));
		}
	}
}
setLong("mF1040_1180",eic);
if (!B("rbF1040_0160") || (B("rbF1040_FS2") &&!B("rbF1040_0163"))) setLong("mF1040_1180",0);
addMsg("Number of Qualifying children",qc);
addMsg("1.",line1);
addMsg("2.",k);
addMsg("3.",agi);
addMsg("5.",ceitc);
addMsg("6. Earned Income Credit",eic);
setBoolean("rbFWL64A",eic>0);
}
/**
 * Income is taken at the midpoint of its 50-dollar bracket, so ei=1234 gives ei2=1225. The credit
 * rises at a fixed rate, holds at eimaxcr, then falls from eipoint until it is cut off at
 * eianchor, plus 5000 when fs2.
 */
public static long CalcEic(long ei,int qc,boolean fs2){
double eitc=0.0;
long ei2=(ei/50)*50+25;
// For qc=0, eimaxcr/eiper is 5973.86, so eipoint is 13440-5974=7466 and the rate applies while ei2
// is below 5975; ei=3000 gives 3025*0.0765, rounded to 231.
if (qc==0) {
	int eianchor=13440;double eiper=0.0765;int eimaxcr=457;
	int eipoint=eianchor-(int)(eimaxcr/eiper+.5);
	if (fs2) eipoint=eipoint + 5000;
	if (ei2<(long)(eimaxcr/eiper/50)*50+25){eitc=(double)ei2*eiper;}
	else {if (ei<eipoint){
		eitc=eimaxcr;}
	else {
		if (ei<eianchor +(fs2? 5000: 0)) {
			double r;
			r=(ei2 - eipoint);
			eitc=eimaxcr - (r * eiper);
		} else eitc=0;
	}//else2
	}//else1
} else if (qc==1) {
	int eianchor=35535;double eiper=0.1598;int eimaxcr=3050;
	int eipoint=eianchor-(int)(eimaxcr/eiper+.5);
	if (fs2) eipoint=eipoint + 5000;
	// The phase-in uses 34 percent up to ei2 8975, while the phase-out uses eiper from eipoint
	// 35535-19086=16449.
	if (ei2<(long)(eimaxcr/(34.0/100)/50)*50+25){eitc=(double)ei2*(34.0/100);	}
	else {
		if (ei<eipoint) {
			eitc=eimaxcr;
		} else {
			if (ei<eianchor +(fs2? 5000: 0)){
				eitc=eimaxcr-(((double)ei2-eipoint)*eiper);
			} else eitc=0;
		}
	}//else1
} else if (qc==2) {
	int eianchor=40363;double eiper=0.2106;int eimaxcr=5036;
	int eipoint=eianchor-(int)(eimaxcr/eiper+.5);
	if (fs2) eipoint=eipoint + 5000;
	if (ei2<(long)(eimaxcr/(40.0/100)/50)*50+25){ eitc=(double)ei2*(40.0/100);	}
	else {
		if (ei<eipoint) {
			eitc=eimaxcr;
		} else {
			if (ei<eianchor +(fs2? 5000: 0)) {
				eitc=eimaxcr-(((double)ei2-eipoint)*eiper);
			} else {
				eitc=0;
			}//else2
		}//else1
	}//else0
} else if (qc>=3) {
	int eianchor=43352;double eiper=0.2106;int eimaxcr=5666;
	int eipoint=eianchor-(int)(eimaxcr/eiper+.5);
	if (fs2) eipoint=eipoint + 5000;
	if (ei2<(long)(eimaxcr/(45.0/100)/50)*50+25){eitc=(double)ei2*(45.0/100);	}
	else {
		if (ei<eipoint) {eitc=eimaxcr;	}
		else {
			if (ei<eianchor +(fs2? 5000: 0)) {
				eitc=eimaxcr-(((double)ei2-eipoint)*eiper);
			} else eitc=0;	}//else2
		}//else1
	}//else0
// A negative qc matches no branch and yields 0, as does zero or negative income.
if (eitc< 0 || ei<=0) eitc =0;
return (long)(.5+eitc);
}//eic
} //class
