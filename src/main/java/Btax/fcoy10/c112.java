package Btax.fcoy10;

import Btax.base.calc;

/**
 * Fills Colorado Form 112 from federal 1120 amounts and runs the CR and Schedule C subforms when
 * their flags are on.
 */
public class c112 extends calc{
public void docalc(){
	addTitle("Colorado Form 112");
	setBoolean("rbFCO112",true);
	setBoolean("PCO12",true);
	if(B("rbFCOSC"))
		CallSub(new c112_c());
	else 
		setBoolean("PCOSC",false);
	if(getDate("dFCO12_2090")==null)
		addError("This is required","dFCO12_2090");

	//mFCO12_1000 Colorado taxable income:
    long FCO12_1000=setLong("mFCO12_1000",getLong("mF1120_0530"));
	//mFCO12_1010 taxable income from sources outside US
	//mFCO12_1020 1000 less 1010
    long FCO12_1020=setLong ("mFCO12_1020",FCO12_1000 -getLong("mFCO12_1010"));
	//mFCO12_1030 from federal return
	long FCO12_1030=setLong ("mFCO12_1030",getLong("mF1120_0500"));
	//mFCO12_1040 state income tax permuted to be deducted on Fed return
	long FCO12_1040=getLong ("mFCO12_1040");
	//mFCO12_1050 income not included in ccolorado and not deductible from Federal
	long FCO12_1050=getLong("mFCO12_1050");
	//mFCO12_1060 1020+1030+1040+1050
	long FCO12_1060 = setLong ("mFCO12_1060",FCO12_1020+FCO12_1030+FCO12_1040+FCO12_1050);
	//mFCO12_1070 dividends and capital gain if not subject to 3%
	long FCO12_1070 =getLong("mFCO12_1070");


	long FCO12_1080 =getLong("mFCO12_1080");
	long FCO12_1090 = getLong("mFCO12_1090");
	long FCO12_1100 =   getLong ("mFCO12_1100");
	long FCO12_1110 = setLong ("mFCO12_1110",FCO12_1070+FCO12_1080+FCO12_1090+FCO12_1100);
	long FCO12_1120 = setLong ("mFCO12_1120",FCO12_1060-FCO12_1110);
	long FCO12_1130 = getLong ("mFCO12_1130");
	long FCO12_1140 = getLong ("mFCO12_1140");
	long FCO12_1150 = setLong ("mFCO12_1150",FCO12_1130 - FCO12_1140);
	// 4.63% of line 1150; e.g. 100000 gives 4630.
	long FCO12_1160 = setLong ("mFCO12_1160", FCO12_1150 * .0463);
	// CR runs once line 1160 is set, since it reads that tax, and before 1170 and 1220 read its
	// totals.
	if(B("rbFCO112CR"))
		CallSub(new c112cr());
	else 
		setBoolean("PCO1R",false);
	// The CR credit total is capped at the tax on line 1160.
	long FCO12_1170 =  setLong ("mFCO12_1170",Math.min(FCO12_1160,getLong ("mFCO1R_1960")));
	long FCO12_1190 = getLong ("mFCO12_1190");

	// 1180 is the tax left after credits; 1200 adds 1190 to it.
	long FCO12_1200 =  setLong ("mFCO12_1200",nsetLong("mFCO12_1180", FCO12_1160 - FCO12_1170) + FCO12_1190) ;
	long FCO12_1210 = getLong ("mFCO12_1210");
	long FCO12_1220 = setLong ("mFCO12_1220",getLong ("mFCO1R_1970"));
	long FCO12_1230 = setLong ("mFCO12_1230",FCO12_1210 + FCO12_1220);


	long FCO12_1240 = getLong ("mFCO12_1240");
	long FCO12_1250 = getLong ("mFCO12_1250");
	long FCO12_1260 = getLong ("mFCO12_1260");
	// 1270 and 1280 are the same difference with opposite signs; e.g. 1200=500, 1230=800 and the
	// rest 0 give -300 and 300.
	long FCO12_1270 = nsetLong ("mFCO12_1270",FCO12_1200 - FCO12_1230 + FCO12_1240 + FCO12_1250 + FCO12_1260 );
	long FCO12_1280 = nsetLong ("mFCO12_1280",FCO12_1230 - FCO12_1200 - FCO12_1240 - FCO12_1250 - FCO12_1260 );
	long FCO12_1290 = getLong ("mFCO12_1290");
	long FCO12_1300 =  nsetLong("mFCO12_1300",FCO12_1280  - FCO12_1290);




}
}
