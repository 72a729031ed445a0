/*
 * Walks the earned income credit eligibility questions and decides whether the earned income step
 * runs. Each answer is a pair of yes/no flags such as rbFWL66_0112 and rbFWL66_0114. A pair is
 * filled only when neither flag is set or a rule forces it, so answers already given survive a
 * rerun. Two locals carry the outcome: ws=1 runs the earned income step that fills rbFWL66A, and
 * noEic=1 writes "NO" to chF1040_1183 unless that field is overridden.
 */
package Btax.f1040ay10;

import Btax.base.calc;

import java.util.Date;

public class c1040awl66 extends calc {
@Override 
public void docalc() {
addTitle("Form 1040A Worksheet Line 41 Worksheet - Earned Income Credit");
int ws=0; // 1 sends the return on to worksheet A
int noEic=0; // 1 answers "NO" on the credit line
long qc=0;
qc=getLong("mFWL66A_0025");
long agi=0;
agi=getLong("mF1040_0770");
boolean fs2=B("rbF1040_FS2");
// AGI must be under a limit picked by qc and rbF1040_FS2. For qc=2 and not fs2 the limit is 40363,
// so AGI of exactly 40363 fails and falls to the branch that sets ws=0 and clears the later
// answers.
if ((qc==0 && agi<(fs2?18470:13460)) 
|| (qc==1 && agi<(fs2?40545:35535))
|| (qc==2 && agi<(fs2?45373:40363))
|| (qc>=3 && agi<(fs2?48362:43352))){
  setBoolean("rbFWL66_0112",true);
  setBoolean("rbFWL66_0114",false);
 // With neither answer given, 0122 is chosen; choosing 0124 ends the walk with noEic=1.
 if (!B("rbFWL66_0122") && !B("rbFWL66_0124")){
	 setBoolean("rbFWL66_0122",true);
	 setBoolean("rbFWL66_0124",false);
}
 if (B("rbFWL66_0124")) {noEic=1;ws=0;
 } else {
	// married filing separately?
	if (B("rbF1040_FS3")){setBoolean("rbFWL66_0132",true);
		setBoolean("rbFWL66_0134",false);
		ws=0;
	} else { // not married filing separately
		setBoolean("rbFWL66_0132",false);
		setBoolean("rbFWL66_0134",true);
		// answer is no if foreign earned income elected to be excluded
		if (B("P2555") || B("P2555S") || B("P2555Z") || B("P2555ZS")){
			setBoolean("rbFWL66_0142",true);
			setBoolean("rbFWL66_0144",false);
			ws=0;
		} else {// foreign earned income not excluded
			setBoolean("rbFWL66_0142",false);
			setBoolean("rbFWL66_0144",true);
			// The four copied amounts are summed into 0218, and the 3100 test reads that total
			// back, so it must be written first.
			setLong("mFWL66_0210",getLong("mF1040_0380"));
			setLong("mFWL66_0212",getLong("mF1040_0385"));
			setLong("mFWL66_0214",getLong("mF1040_0394"));
			nsetLong("mFWL66_0216",getLong("mF1040_0450"));
			setLong("mFWL66_0218",getLongTotal("mFWL66_","0210,0212,0214,0216"));
			// A total over 3100 ends the walk with ws=0 while leaving noEic at 0.
			if (getLong("mFWL66_0218")>3100) {
				setBoolean("rbFWL66_0222",true);
				setBoolean("rbFWL66_0224",false);
			} else {
				setBoolean("rbFWL66_0222",false);				
				setBoolean("rbFWL66_0224",true);
			}
			// any qualifying children?
			if (qc>0) {
				setBoolean("rbFWL66_0252",true);
				setBoolean("rbFWL66_0254",false);
			} else {
				setBoolean("rbFWL66_0252",false);
				setBoolean("rbFWL66_0254",true);
			}
			// total above over 3100?
			if (B("rbFWL66_0222")) {ws=0;
			} else {
			if (B("rbFWL66_0252")) {
				// 0312 becomes yes when unanswered and rbF1040_0160 is missing, or rbF1040_0163 is
				// missing under fs2; otherwise an unanswered pair defaults to 0314.
				if (!B("rbFWL66_0312") && (!B("rbF1040_0160") || (B("rbF1040_FS2") && !B("rbF1040_0163")) )) {
					setBoolean("rbFWL66_0312",true);
					setBoolean("rbFWL66_0314",false);
				} else if (!B("rbFWL66_0312") && !B("rbFWL66_0314")) {
					setBoolean("rbFWL66_0312",false);
					setBoolean("rbFWL66_0314",true);
				} else if (!B("rbFWL66_0312") && !B("rbFWL66_0314")) { 
					setBoolean("rbFWL66_0312",false);
					setBoolean("rbFWL66_0314",true);
				}
				// qc count more than 0?
				if (qc>0 && !B("rbFWL66_0322") && !B("rbFWL66_0324")) {
					setBoolean("rbFWL66_0322",true);
					setBoolean("rbFWL66_0324",false);
				}
				// Order matters: 0322 sets ws=1, 0312 then overrides with noEic=1 and ws=0, and
				// 0314 sets ws=1 again.
				if (B("rbFWL66_0322")) ws=1;
					if (B("rbFWL66_0312")) {noEic=1; ws=0;}
					if (B("rbFWL66_0314")) ws=1;
			} else {
				setBoolean("rbFWL66_0312",false);
				setBoolean("rbFWL66_0314",false);
				setBoolean("rbFWL66_0322",false);
				setBoolean("rbFWL66_0324",false);			}
				// This runs whether or not children count. With none (0254), or with 0324 chosen,
				// the questions 0402 to 0444 are asked; otherwise all of them are cleared.
				boolean rb12=B("rbFWL66_0254") || B("rbFWL66_0324");
				if (!rb12){
				setBoolean("rbFWL66_0412",false);
				setBoolean("rbFWL66_0414",false);
				setBoolean("rbFWL66_0422",false);
				setBoolean("rbFWL66_0424",false);
				setBoolean("rbFWL66_0432",false);
				setBoolean("rbFWL66_0434",false);
				setBoolean("rbFWL66_0442",false);
				setBoolean("rbFWL66_0444",false);
				} else {
					// This uses the no-child limits for any qc. With qc=1, not fs2, 0324 chosen
					// and AGI 20000, 0404 is set and noEic=1.
					if (getLong("mF1040_0770")<(fs2?18470:13460)) {
						setBoolean("rbFWL66_0402",true);
						setBoolean("rbFWL66_0404",false);
					} else {
						setBoolean("rbFWL66_0402",false);
						setBoolean("rbFWL66_0404",true);
					}
				if (B("rbFWL66_0402")) {
					if (!B("rbFWL66_0412") && (!B("rbF1040_0160") || (B("rbF1040_FS2")&& !B("rbF1040_0163")) )) {
						if (!B("rbFWL66_0412") && !B("rbFWL66_0414")) {
							setBoolean("rbFWL66_0412",true);	setBoolean("rbFWL66_0414",false);}
					} else if (!B("rbFWL66_0412") && !B("rbFWL66_0414")) {
						setBoolean("rbFWL66_0412",false); setBoolean("rbFWL66_0414",true);}
				}
				if (B("rbFWL66_0404")) {noEic=1;
				ws=0;
				setBoolean("rbFWL66_0412",false);
				setBoolean("rbFWL66_0414",false);
				setBoolean("rbFWL66_0422",false);
				setBoolean("rbFWL66_0424",false);
				setBoolean("rbFWL66_0432",false);
				setBoolean("rbFWL66_0434",false);
				setBoolean("rbFWL66_0442",false);
				setBoolean("rbFWL66_0444",false);
				} else { // 404 not true
					if (B("rbFWL66_0412")) {noEic=1;
						ws=0;
					setBoolean("rbFWL66_0422",false);
					setBoolean("rbFWL66_0424",false);
					setBoolean("rbFWL66_0432",false);
					setBoolean("rbFWL66_0434",false);
					setBoolean("rbFWL66_0442",false);
					setBoolean("rbFWL66_0444",false);
					} else {
						// When rbF1040_0160 is present, and rbF1040_0163 too under fs2, an
						// unanswered 0422 pair defaults to no. Otherwise 0422 is forced to yes,
						// unless rbF1040_ADV is set and an answer exists.
						if (B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163"))) {
							if (!B("rbFWL66_0422") && !B("rbFWL66_0424")) {
							setBoolean("rbFWL66_0422",false);
							setBoolean("rbFWL66_0424",true);
							} 
						} else {
							if (B("rbF1040_ADV") &&(B("rbFWL66_0422") || B("rbFWL66_0424")) ) {
								// keep the answer already given
							} else {
								setBoolean("rbFWL66_0422",true); setBoolean("rbFWL66_0424",false);}
						}	
						// Dates are tested only when neither rbF1040_0772 nor rbF1040_0776 is set;
						// otherwise an unanswered pair defaults to 0434.
						if (!B("rbF1040_0772") && !B("rbF1040_0776")) {
							if (B("rbF1040_ADV") && (B("rbFWL66_0432") || B("rbFWL66_0434")) ) {
								// keep the answer already given
							} else  {
								// The answer is no (0434) when a date is after 1/1/1986 or before
								// 1/2/1946. A null date matches neither, and dF8879_0040 is
								// checked only when fs2.
								Date age25Cutoff = new Date ("1/1/1986");
								Date age65Cutoff = new Date ("1/2/1946");
								// The checks run in order: a later taxpayer date, a later spouse
								// date, an earlier taxpayer date, then an earlier spouse date.
								// after and before are strict, so a date equal to a cutoff passes.
								if (getDate("dF8879_0010")!=null && getDate("dF8879_0010").after(age25Cutoff)){
									setBoolean("rbFWL66_0432",false);
									setBoolean("rbFWL66_0434",true);
								} else {
									if (B("rbF1040_FS2") && getDate("dF8879_0040")!=null && getDate("dF8879_0040").after(age25Cutoff)) {
									setBoolean("rbFWL66_0432",false);
									setBoolean("rbFWL66_0434",true);
									} else {
										if (getDate("dF8879_0010")!=null && getDate("dF8879_0010").before(age65Cutoff)){
											setBoolean("rbFWL66_0432",false);
											setBoolean("rbFWL66_0434",true);
										} else {
											if (B("rbF1040_FS2") && getDate("dF8879_0040")!=null && getDate("dF8879_0040").before(age65Cutoff)) {
												setBoolean("rbFWL66_0432",false);
												setBoolean("rbFWL66_0434",true);
											} else {
												setBoolean("rbFWL66_0432",true);
												setBoolean("rbFWL66_0434",false);
											}
										}
									}
								}	
							}
						} else if (!B("rbFWL66_0432") && !B("rbFWL66_0434")) {
							setBoolean("rbFWL66_0432",false);
							setBoolean("rbFWL66_0434",true);
						}
							// 0442 defaults to yes when unanswered.
							if (!B("rbFWL66_0442") && !B("rbFWL66_0444")) {
							setBoolean("rbFWL66_0442",true);
							setBoolean("rbFWL66_0444",false);
						}
							// The first set flag decides. 0412 or 0444 refuse the credit with
							// noEic=1, 0422 or 0434 only stop the walk, and with none of them
							// ws=1.
							if (B("rbFWL66_0412")){ noEic=1;
							ws=0;
							} else if (B("rbFWL66_0422")) {
								ws=0;
							} else if (B("rbFWL66_0434")){
								ws=0;
							} else if (B("rbFWL66_0444")) {
								ws=0;
								noEic=1;
							} else ws=1;
						}
					}
				}
			}
		} // else foreign earned NOT excluded
	}// else other than MFS	
 }
} else { // not eligible due to income limit
	setBoolean("rbFWL66_0112",false);
	setBoolean("rbFWL66_0114",true);
	 ws=0;
}
	if (ws==1) {
		// A Schedule SE with a positive 0081 amount, for either spouse when fs2, marks 0512;
		// otherwise an unanswered pair defaults to 0514.
		if ((B("PSCHSE") && getLong("mFSCHSE_0081")>0) || ((B("rbF1040_FS2") && B("PSCHSES") && getLong("mFSCHSES_0081")>0)) ){
			setBoolean("rbFWL66_0512",true);
			setBoolean("rbFWL66_0514",false);
		} else
			if (!B("rbFWL66_0512") && ! B("rbFWL66_0514")) {
				setBoolean("rbFWL66_0512",false); setBoolean("rbFWL66_0514",true);}
		setLong("mFWL66_0520",getLong("mF1040_0375"));
		setLong("mFWL66_0522",getLong("mF1040_0373")+getLong("mF1040_0364")+getLong("mF1040_0357"));
		setLong("mFWL66_0523",getLong("mF1040_1185"));
		long x5;
		// A nonzero mF1040_1176 replaces the sum of 0520, 0522 and 0523 as the earned income
		// figure.
		x5=setLong("mFWL66_0524",getLong("mF1040_1176")!=0?getLong("mF1040_1176"):getLongTotal("mFWL66_","0520,0522,0523"));
		// Earned income is held to the same limits as AGI, and 0542 is copied to rbFWL66A, the
		// flag c1040awl66a also sets and resets.
		if ((qc==0 && x5<(fs2?18470:13460)) ||
			(qc==1 && x5<(fs2?40545:35535)) ||
			(qc==2 && x5<(fs2?45373:40363)) ||
			(qc>=3 && x5<(fs2?48362:43352))) {
				setBoolean("rbFWL66_0542",true);
				setBoolean("rbFWL66_0544",false);
		}
		else {
			setBoolean("rbFWL66_0542",false);
			setBoolean("rbFWL66_0544",true);
		} 
		setBoolean("rbFWL66A",B("rbFWL66_0542"));
	} else {
		// not eligible: clear the remaining answers
		setBoolean("rbFWL66_0512",false);
		setBoolean("rbFWL66_0514",false);
		setBoolean("rbFWL66_0532",false);
		setBoolean("rbFWL66_0534",false);
		setBoolean("rbFWL66_0542",false);
		setBoolean("rbFWL66_0544",false);
		setBoolean("rbFWL66A",false);
	}
    setBoolean("rbFWL66",true);
    // noEic is only 0 or 1, so unless chF1040_1183 is overridden it is always rewritten, to "NO"
    // or to "".
    if (noEic==1 && !isOverride("chF1040_1183")) setString("chF1040_1183","NO");
    else if (noEic==0 && !isOverride("chF1040_1183")) setString("chF1040_1183","");
}

}
