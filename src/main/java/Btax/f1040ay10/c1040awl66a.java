/*
 * Computes the earned income credit on worksheet A from the earned income in mFWL66_0524 and posts
 * it to mF1040_1180. When AGI in mF1040_0770 differs from earned income and is not below a limit,
 * the credit on AGI is computed too and the smaller one is kept. The posted credit is zeroed
 * unless rbF1040_0160 is set and, under rbF1040_FS2, rbF1040_0163 is set as well.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl66a extends calc {
@Override
public void docalc() {
addTitle("Form 1040A Worksheet Line 41 Worksheet A - Earned Income Credit");
// rbFWL66A is forced true here and reset at the end to whether the credit is above zero.
setBoolean("rbFWL66A",true);
setBoolean("rbFWL66B",false);
int qc=getInt("mFWL66A_0025");
boolean fs2=B("rbF1040_FS2");
long line1=setLong("mFWL66A_0010",getLong("mFWL66_0524"));
long k=nsetLong("mFWL66A_0020",CalcEic(line1,qc,fs2));
long agi=0;
long ceitc=0;
long eic=0;
// With no credit on earned income, every later line is written as 0 and both AGI answers are
// cleared.
if (k==0){
	agi=setLong("mFWL66A_0030",0);
	ceitc=setLong("mFWL66A_0050",0);
	eic=setLong("mFWL66A_0060",0);
	setBoolean("rbFWL66A_0042",false);
	setBoolean("rbFWL66A_0044",false);
} else {
	agi=setLong("mFWL66A_0030",getLong("mF1040_0770"));
	if (line1==agi) {
		setBoolean("rbFWL66A_0042",true);
		setBoolean("rbFWL66A_0044",false);
		ceitc=setLong("mFWL66A_0050",0);
		eic=setLong("mFWL66A_0060",k);
		setBoolean("rbFWL66A_0052",false);
		setBoolean("rbFWL66A_0054",false);
	} else {
		setBoolean("rbFWL66A_0042",false);
		setBoolean("rbFWL66A_0044",true);
		// Below these AGI limits, chosen by any child and fs2, k stands as the credit, so qc=2,
		// not fs2 and agi=15000 keeps k.
		if ((qc==0 && agi<(fs2?10200:7200)) || (qc>0 && agi<(fs2?18750:15750))) {
			ceitc=setLong("mFWL66A_0050",0);
			eic=setLong("mFWL66A_0060",k);
			setBoolean("rbFWL66A_0052",true);
			setBoolean("rbFWL66A_0054",false);
		} else {
			setBoolean("rbFWL66A_0052",false);
			setBoolean("rbFWL66A_0054",true);									
			ceitc=setLong("mFWL66A_0050",CalcEic(agi,qc,fs2));
			// For qc=2 and not fs2, eipoint is 40363-23913=16450. line1=15000 gives k=5036, and
			// agi=20000 gives 5036-3575*0.2106, rounded to 4283, so the result is 4283.
			eic=setLong("mFWL66A_0060",Math.min(k, ceitc));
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
setBoolean("rbFWL66A",eic>0);
}
/**
 * Income is rounded to the midpoint of its 50-dollar bracket, so 9999 becomes 9975. The result
 * follows a phase-in at the fixed rate, a flat eimaxcr, then a phase-out that ends at eianchor,
 * plus 5000 when fs2.
 */
public static long CalcEic(long ei,int qc,boolean fs2){
double eitc=0.0;
long ei2=(ei/50)*50+25;
// For qc=0 eipoint is 13460-5974=7486. ei=8000 not fs2 gives 457-(8025-7486)*0.0765, rounded to
// 416; with fs2, eipoint moves to 12486 and the full 457 applies.
if (qc==0) {
	int eianchor=13460;double eiper=0.0765;int eimaxcr=457;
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
// Zero or negative income, or a qc below 0 that matches no branch, returns 0.
if (eitc< 0 || ei<=0) eitc =0;
return (long)(.5+eitc);
}//eic
} //class
