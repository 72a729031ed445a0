package Btax.fcty10;

import Btax.base.calc;

import java.util.Date;

public class cct1040nrpy extends calc {

public void docalc() {
	// Count of withholding slots already filled; it is shared by the W-2 and 1099-R loops, so
	// 1099-R entries take the slots after the W-2 ones.
	int wx;

	//INITIALIZATION
	setDate("dFCT40_0305F57L8",new Date());
	setString("sFCT40_0300F1L10","ACME");
	setString("sFCT40_0300F11L31",getString("rFPREP_1340"));
	setString("telFCT40_0300F42L10",getString("telFPREP_1420"));
	setString("sFCT40_0300F52L13",getString("chFPREP_1338"));
	setString("sFCT40_0305F46L8","CT1040NR");
	setString("sFCT40_0305F54L3","019");
	setString("sFCT40_0310F1L30","ACME.EXAMPLE");
	setString("sFCT40_0310F31L15","ACME.EXAMPLE");
	setString("sFCT40_0310F46L4","2010");
	setString("sFCT40_0310F50L5","2010");
	setString("sFCT40_0305F29L8","20100101");
	setString("sFCT40_0305F37L8","20101231");
	setLong("mFCT40_FSIZE",11);
	setLong("mFCT40_FMULT",1000000000);
	this.addTitle("Connecticut State Taxes - CT 1040");
	setBoolean("rbFCT1040NRPY",true);
	setBoolean("PCT1040NRPY",true);	

	//FILING STATUS
	if (!B("rbFCT40_0305F45C1")&&!B("rbFCT40_0305F45C2")&&!B("rbFCT40_0305F45C3")&&!B("rbFCT40_0305F45C4")) {
		if (B("rbF1040_FS1")) {
			setBoolean("rbFCT40_0305F45C1",true);
		} else if (B("rbF1040_FS2")) {
			setBoolean("rbFCT40_0305F45C2",true);
		} else if (B("rbF1040_FS3")) {
			setBoolean("rbFCT40_0305F45C3",true);
		} else if (B("rbF1040_FS4")) {
			setBoolean("rbFCT40_0305F45C4",true);
		} else if (B("rbF1040_FS5")) {
			setBoolean("rbFCT40_0305F45C2",true);
		}
	}

	//ALTERNATE WORKSHEET
	if (B("rbFCT1040AW")) {
		this.CallSub(new cct1040aw());
	} else {
		setBoolean("PCTAW",false);
	}	

	//LINE 350
	long l350=setLong("mFCT40_0350",getLong("mF1040_0750"));

	//LINE 355
	if (B("rbFCT1040NRPYSCH1")) {
		this.CallSub(new cct1040nrpysch1());
	} else {
		setBoolean("PCT1040NRPYSCH1",false);
		setLong("mFCT40_0355",0);
		setLong("mFCT40_0365",0);
	}	
	long l355=getLong("mFCT40_0355");
	long l365=getLong("mFCT40_0365");

	//LINE 360
	long l360=setLong("mFCT40_0360",l350+l355);

	//LINE 370
	long l370=nsetLong("mFCT40_0370",l360-l365);

	//LINE 375
	if (B("rbFCTSCHCTSI")) {
		this.CallSub(new cctschctsi());
	} else {
		setBoolean("PCTSI",false);
		setLong("mFCT40_0375",0);
	}	
	long l375=getLong("mFCT40_0375");

	//LINE 380
	// Line 380 is the larger of 370 and 375.
	long l380=nsetLong("mFCT40_0380",Math.max(l370,l375));

	//LINE 385
	long l385;
	l385=0;
	double f390=0;
	long l395;
	l395=0;
	long l400;
	l400=0;
	long l405;
	l405=0;
	long l410;
	l410=0;
	long l415;
	l415=0;
	long l420;
	l420=0;
	long l425;
	l425=0;
	long l430;
	l430=0;
	long l435;
	l435=0;
	if (l380<=0) {
		l385=setLong("mFCT40_0385",0);
		f390=setDouble("fFCT40_0390",0);
		l395=setLong("mFCT40_0395",0);
		setBoolean("rbFCT1040SCH2",false);
		setBoolean("PCT1040SCH2",false);
		l400=setLong("mFCT40_0400",0);
	} else {
		// Status stays 0 if no CT box is checked, and 0 is passed to CalcTax as is.
		int status=0;
		if (B("rbFCT40_0305F45C1")) status=1;
		else if (B("rbFCT40_0305F45C2")) status=2;
		else if (B("rbFCT40_0305F45C3")) status=3;
		else if (B("rbFCT40_0305F45C4")) status=4;
		l385=setLong("mFCT40_0385",cct1040.CalcTax(l380,status));			
		f390=setDouble("fFCT40_0390",l375>=l370?1:(l370==0?0:l375*1f/l370));
		// A double is passed to setLong, e.g. 2000 of tax at 0.25 gives 500.
		l395=setLong("mFCT40_0395",l385*f390/1f);
		if (B("rbFCT1040NRPYSCH2")) {
			this.CallSub(new cct1040nrpysch2());
		} else {
			setBoolean("PCT1040NRPYSCH2",false);
			l400=setLong("mFCT40_0400",0);
		}	
		// Read back after the sub-call so the value Schedule 2 wrote to mFCT40_0400 is the one
		// used.
		l400=getLong("mFCT40_0400");
	}	
	// Written outside the branch, so the text form of the ratio is refreshed even when the ratio
	// is 0.
	setString("mFCT40_0390",cct1040.lfix4(f390));

	//LINE 405
	l405=nsetLong("mFCT40_0405",l395-l400);

	//LINE 410
	if (B("rbFCT6251")) {
		this.CallSub(new cct6251());
	} else {
		setBoolean("PCT6251",false);
		setLong("mFCT40_0410",0);
	}	
	l410=getLong("mFCT40_0410");

	//LINE 415
	l415=setLong("mFCT40_0415",l405+l410);

	//LINE 420
	l420=setLong("mFCT40_0420",0);

	//LINE 425
	l425=setLong("mFCT40_0425",0);

	//LINE 430
	l430=getLong("mFCT40_0430");

	//LINE 435
	l435=nsetLong("mFCT40_0435",l415-l430);

	//LINE 440
	long l440=0;
	if (B("rbFCT1040NRPYSCH3")) {
		this.CallSub(new cct1040nrpysch3());
	} else {
		setBoolean("PCT1040NRPYSCH3",false);
		l440=setLong("mFCT40_0440",0);
	}
	l440=getLong("mFCT40_0440");

	//LINE 450
	long l445=setLong("mFCT40_0445",l435+l440);	
	long l450=setLong("mFCT40_0450",l445);	

	//W2
	wx=0;
	long l460x=0;
	// The loop stops at the first index whose rFW2_0050 field is null, so entries must run without
	// gaps from index 0.
	for (int ix=0;;ix++) {
		if (isNull("rFW2_0050_"+ix)) break;
		// Entries flagged rbFW2_0265 are skipped entirely.
		if (B("rbFW2_0265_"+ix)) continue;
		// After seven slots are full, every one of the four state blocks that names CT is added to
		// the overflow, whereas below only the first CT block of an entry fills a slot.
		if (wx>=7) {
			if (getString("stateFW2_0370_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mFW2_0400_"+ix)+getLong("mFW2_0407_"+ix);
			}	
			if (getString("stateFW2_0440_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mFW2_0470_"+ix)+getLong("mFW2_0477_"+ix);
			}	
			if (getString("stateFW2_0490_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mFW2_0520_"+ix)+getLong("mFW2_0527_"+ix);
			}	
			if (getString("stateFW2_0540_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mFW2_0570_"+ix)+getLong("mFW2_0577_"+ix);
			}	
		} else {
			if (getString("stateFW2_0370_"+ix).trim().startsWith("CT")) {
				// Slot addressing: with wx=2 the amount goes to mFCT40_0480, the EIN to
				// einFCT40_0475 and the third value to mFCT40_9855.
				setLong("mFCT40_0"+(wx*10+460),getLong("mFW2_0400_"+ix)
					+getLong("mFW2_0407_"+ix));
				// An EIN the user overrode is left in place.
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einFW2_0040_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mFW2_0390_"+ix));
				wx++;
			} else if (getString("stateFW2_0440_"+ix).trim().startsWith("CT")) {
				setLong("mFCT40_0"+(wx*10+460),getLong("mFW2_0470_"+ix)
					+getLong("mFW2_0477_"+ix));
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einFW2_0040_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mFW2_0460_"+ix));
				wx++;
			} else if (getString("stateFW2_0490_"+ix).trim().startsWith("CT")) {
				setLong("mFCT40_0"+(wx*10+460),getLong("mFW2_0520_"+ix)
					+getLong("mFW2_0527_"+ix));
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einFW2_0040_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mFW2_0515_"+ix));
				wx++;
			} else if (getString("stateFW2_0540_"+ix).trim().startsWith("CT")) {
				setLong("mFCT40_0"+(wx*10+460),getLong("mFW2_0570_"+ix)
					+getLong("mFW2_0577_"+ix));
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einFW2_0040_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mFW2_0560_"+ix));
				wx++;
			}	
		}
	}			

	//1099R
	for (int ix=0;;ix++) {
		// Same slot logic as the W-2 loop, but with no skip flag, and only the first of the two CT
		// state blocks counts, even in the overflow.
		if (isNull("rF1099RI_0020_"+ix)) break;
		if (wx>=7) {
			if (getString("stateF1099RI_0246_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mF1099RI_0240_"+ix)
					+getLong("mF1099RI_0260_"+ix);
			} else if (getString("stateF1099RI_0286_"+ix).trim().startsWith("CT")) {
				l460x+=getLong("mF1099RI_0280_"+ix)
					+getLong("mF1099RI_0310_"+ix);
			}		
		} else {
			if (getString("stateF1099RI_0246_"+ix).trim().startsWith("CT")) {
				setLong("mFCT40_0"+(wx*10+460),getLong("mF1099RI_0240_"+ix)
					+getLong("mF1099RI_0260_"+ix));
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einF1099RI_0050_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mF1099RI_0255_"+ix));
				wx++;
	
			} else if (getString("stateF1099RI_0286_"+ix).trim().startsWith("CT")) {
				setLong("mFCT40_0"+(wx*10+460),getLong("mF1099RI_0280_"+ix)
					+getLong("mF1099RI_0310_"+ix));
				if (!isOverride("einFCT40_0"+(wx*10+455)))
					setString("einFCT40_0"+(wx*10+455),getString("einF1099RI_0050_"+ix));
				setLong("mFCT40_"+(wx*5+9845),getLong("mF1099RI_0300_"+ix));
				wx++;
			}
		}
	}	

	//CLEAR LEFT-OVERS
	for (int ix=wx;ix<7;ix++) {
		setLong("mFCT40_"+(ix*5+9845),0);
		if (!isOverride("einFCT40_0"+(ix*10+455)))
			setString("einFCT40_0"+(ix*10+455),"");
		setLong("mFCT40_0"+(ix*10+460),0);
	}

	//EIN FORMATTING
	setEinNum("mFCT40_0455","einFCT40_0455");
	setEinNum("mFCT40_0465","einFCT40_0465");
	setEinNum("mFCT40_0475","einFCT40_0475");
	setEinNum("mFCT40_0485","einFCT40_0485");
	setEinNum("mFCT40_0495","einFCT40_0495");
	setEinNum("mFCT40_0505","einFCT40_0505");
	setEinNum("mFCT40_0515","einFCT40_0515");

	//OVER-FLOW
	long l525=setLong("mFCT40_0525",l460x);

	//LINE 530
	long l530=setLong("mFCT40_0530",getLongTotal("mFCT40_","0460,0470,0480,0490,0500,0510,0520,0525"));

	//LINE 535
	long l535=getLong("mFCT40_0535");

	//LINE 540
	long l540=getLong("mFCT40_0540");

	//LINE 545
	long l545=setLong("mFCT40_0545",l530+l535+l540);

	//LINE 550
	long l550=nsetLong("mFCT40_0550",l545-l450);

	//LINE 555
	long l555=getLong("mFCT40_0555");

	//LINE 560
	long l560=0;
	if (B("rbFCT1040NRPYSCH4")) {
		this.CallSub(new cct1040nrpysch4());
	} else {
		setBoolean("PCT1040NRPYSCH4",false);
		l560=setLong("mFCT40_0560",0);
	}
	l560=getLong("mFCT40_0560");

	//LINE 590, 595
	if (l450>l545) {
		nsetLong("mFCT40_0590",0);

		//LINE 600
		long l600=getLong("mFCT40_0600");

		//LINE 605
		long l605=getLong("mFCT40_0605");

		//LINE 610
		long l610=getLong("mFCT40_0610");

		//LINE 615
		long l615=setLong("mFCT40_0615",nsetLong("mFCT40_0595",l450-l545)+l600+l605+l610);
	} else {
		nsetLong("mFCT40_0590",l550-l555-l560);
		nsetLong("mFCT40_0595",0);
		long l615=setLong("mFCT40_0615",0);
	}	

}

/**
 * Keeps only the characters 0-9 of the field named t2, in order, and stores them in t1, e.g.
 * "12-3456789" becomes "123456789"; null is treated as empty and yields "".
 */
public void setEinNum(String t1,String t2) {
	String ein=getString(t2);
	String s="0123456789";
	if (ein==null) ein="";
	String eins="";
	for (int ax=0;ax<ein.length();ax++) {
		String ax1=ein.substring(ax,ax+1);
		if (s.indexOf(ax1)!=-1) eins+=""+ax1;
	}
	setString(t1,eins);
}

}
