/*
 * Computes the New York CT-3 lines from mFNY20_0110 onward. It fills header fields and reports
 * required or blocking choices through addError. It then derives an income total, a bracketed tax
 * on it, two weighted bases and a fixed amount from a table, and takes the largest of these as the
 * tax. Schedule and credit subroutines run mid-way, and later lines read flags and fields they may
 * set, so each CallSub must stay ahead of its readers. The last lines net the tax and added
 * amounts against 1170 in both directions.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyct3 extends calc {
	public void docalc() {
		addTitle("New York CT3 Part 5");

		// fill in header
		setBoolean("rbF8453_STLC",true);
		setString("sF8453_STGC","NYST");
		setString("sF8453_STST","CT3");
		setString("sF8453_STCA","CORP");
		setString("sF8453_STSV","");

		setString("stateF8453_ST","NY");

		setBoolean("rbFNYCT3",true);
		setBoolean("PNYCT3",true);

		double tax;
		// If B("rbFPREP") holds, only rbFNYCT_9300 is required; otherwise both the 9400 text and
		// rbFNYCT_9410 are. The 9420 check adds its error in either case.
		if(B("rbFPREP")){
			if( !B("rbFNYCT_9300")){
				addError("This is required","rbFNYCT_9300");
			}
		} else {
		  if( isNull("sFNYCT_9400")){
				addError("This is required","sFNYCT_9400");
			}
			if( !B("rbFNYCT_9410")){
				addError("This is required","rbFNYCT_9410");
			}
		}
		if( B("rbFNYCT_9420")){
			addError("You can not E-file","rbFNYCT_9420");
		}
		long mFNY20_0210;
		// 0110 is copied from mF1120_0490 and then added to 0120 through 0200 to give 0210.
		mFNY20_0210=setLong("mFNY20_0210",
			setLong("mFNY20_0110",
				getLong("mF1120_0490"))+
			getLong("mFNY20_0120")+
			getLong("mFNY20_0130")+
			getLong("mFNY20_0140")+
			getLong("mFNY20_0150")+
			getLong("mFNY20_0160")+
			getLong("mFNY20_0170")+
			getLong("mFNY20_0180")+
			getLong("mFNY20_0190")+
			getLong("mFNY20_0200"));
		long mFNY20_0220=getLong("mFNY20_0220");
		long mFNY20_0230=getLong("mFNY20_0230");
		long mFNY20_0240=getLong("mFNY20_0240");
		long mFNY20_0250=getLong("mFNY20_0250");
		long mFNY20_0290;
		// 0280 sums the six entries 0220–0270, and 0290 is 0210 less it. 0250 is kept in a local
		// because 0840 copies it again later.
		mFNY20_0290=setLong("mFNY20_0290",
			mFNY20_0210-
			setLong("mFNY20_0280",
				mFNY20_0220+
				mFNY20_0230+
				mFNY20_0240+
				mFNY20_0250+
				getLong("mFNY20_0260")+
				getLong("mFNY20_0270")));


		long mFNY20_0300=getLong("mFNY20_0300");
		long mFNY20_0310;
		mFNY20_0310=setLong("mFNY20_0310",
			mFNY20_0290-
			mFNY20_0300);

		long mFNY20_0340;
		// 0290 is split into 0300 and the remainder 0310, each with its own factor. For 0290 =
		// 100,000, 0300 = 40,000 and factors 0.5 and 1.0, 0320 = 20,000, 0330 = 60,000 and 0340 =
		// 80,000.
		mFNY20_0340=setLong("mFNY20_0340",
			setLong("mFNY20_0320",
				mFNY20_0300*getDouble("fFNY20_0380"))+
			setLong("mFNY20_0330",
				mFNY20_0310*getDouble("fFNY20_0390")));

		long mFNY20_0350=getLong("mFNY20_0350");
		long mFNY20_0360;
		mFNY20_0360=setLong("mFNY20_0360",
			mFNY20_0340+
			mFNY20_0350);

		// bracketed rate on line 0360
		if(mFNY20_0360<290000){
			tax=mFNY20_0360*0.065;
		}else{
			// The first bracket ends at 290,000 × 0.065 = 18,850, so the second starts from that
			// sum: 300,000 gives 18,850 + 10,000 × 0.071 = 19,560. Between 350,000 and 390,000 an
			// extra 0.0435 of the excess over 350,000 is added, which reaches about 27,690 just
			// below 390,000. That matches 390,000 × 0.071 = 27,690 in the last branch.
			if(mFNY20_0360<350000){
				tax=18850.0+((mFNY20_0360-290000)*0.071);
			} else {
				if(mFNY20_0360<390000){
					tax=18850.0+((mFNY20_0360-290000)*0.071)+((mFNY20_0360-350000)*0.0435);
				} else {
					tax=mFNY20_0360*0.071;
				}
			}
		}
		long mFNY20_0370;
		mFNY20_0370=nsetLong("mFNY20_0370",tax);

		long mFNY20_0400=getLong("mFNY20_0400");
		long mFNY20_0410=getLong("mFNY20_0410");
		long mFNY20_0420;
		mFNY20_0420=setLong("mFNY20_0420",
			mFNY20_0400-
			mFNY20_0410);

		long mFNY20_0430=getLong("mFNY20_0430");
		long mFNY20_0440;
		mFNY20_0440=setLong("mFNY20_0440",
			mFNY20_0420+
			mFNY20_0430);

		getLong("mFNY20_0450");

		long mFNY20_0460=getLong("mFNY20_0460");
		long mFNY20_0470=getLong("mFNY20_0470");
		long mFNY20_0480;
		mFNY20_0480=setLong("mFNY20_0480",
			mFNY20_0460-
			mFNY20_0470);

		long mFNY20_0490=getLong("mFNY20_0490");
		long mFNY20_0500;
		mFNY20_0500=setLong("mFNY20_0500",
			mFNY20_0480+
			mFNY20_0490);

		getLong("mFNY20_0510");

		long mFNY20_0520=getLong("mFNY20_0520");
		long mFNY20_0530=getLong("mFNY20_0530");
		long mFNY20_0540;
		mFNY20_0540=setLong("mFNY20_0540",
			mFNY20_0520-
			mFNY20_0530);

		long mFNY20_0550=getLong("mFNY20_0550");
		long mFNY20_0560;
		mFNY20_0560=setLong("mFNY20_0560",
			mFNY20_0540+
			mFNY20_0550);

		long mFNY20_0570=getLong("mFNY20_0570");
		long mFNY20_0580;
		mFNY20_0580=setLong("mFNY20_0580",
			mFNY20_0560-
			mFNY20_0570);

		long mFNY20_0590=getLong("mFNY20_0590");
		long mFNY20_0600;
		mFNY20_0600=setLong("mFNY20_0600",
			mFNY20_0580-
			mFNY20_0590);

		long mFNY20_0610=getLong("mFNY20_0610");
		long mFNY20_0620;
		mFNY20_0620=setLong("mFNY20_0620",
			mFNY20_0600-
			mFNY20_0610);

		long mFNY20_0630;
		// 0600 is split the same way as 0290: 0610 × fFNY20_0670 gives 0630, and the remainder
		// 0620 is weighted by 0680 further down.
		mFNY20_0630=setLong("mFNY20_0630",
			mFNY20_0610*getDouble("fFNY20_0670"));

		// Each schedule subroutine runs only when its radio is set; otherwise its PNYCT3SCHA flag
		// is written false here. The factor choices for 0680 and 1000 below read these flags.
		if(B("rbFNYCT3SCHA1") ){
			CallSub(new cnyct3scha_p1());
		}else{
			setBoolean("PNYCT3SCHA1",false);
		}

		if(B("rbFNYCT3SCHA2") ){
			CallSub(new cnyct3scha_p2());
		}else{
			setBoolean("PNYCT3SCHA2",false);
		}

		if(B("rbFNYCT3SCHA3") ){
			CallSub(new cnyct3scha_p3());
		}else{
			setBoolean("PNYCT3SCHA3",false);
		}

		if(B("rbFNYCT3SCHA4") ){
			CallSub(new cnyct3scha_p4());
		}else{
			setBoolean("PNYCT3SCHA4",false);
		}

		long mFNY20_0650;
		long mFNY20_0640;
		long mFNY20_0660;

		// 0680 takes the factor of the first schedule flagged, in the order 1, 2, 3 (fields 1960,
		// 2040, 2360). If none is flagged it is 0.0, which makes 0640 zero.
		setDouble("fFNY20_0680",B("PNYCT3SCHA1")?getDouble("fFNY20_1960"):
			B("PNYCT3SCHA2")?getDouble("fFNY20_2040"):
			B("PNYCT3SCHA3")?getDouble("fFNY20_2360"):
				0.0);
		mFNY20_0640=setLong("mFNY20_0640",mFNY20_0620*getDouble("fFNY20_0680"));
		mFNY20_0650=setLong("mFNY20_0650",
			mFNY20_0630+
			mFNY20_0640);

		// 0660 is 0.15% of 0650, so 2,000,000 gives 3,000.
		mFNY20_0660=nsetLong("mFNY20_0660",
			mFNY20_0650*
			0.0015);
		getDouble("fFNY20_0690");

		long mFNY20_0700;
		// 0700 copies 0290, and 0840 copies 0250, which 0280 had subtracted, so 0850 includes it
		// again.
		mFNY20_0700=setLong("mFNY20_0700",
			mFNY20_0290);
		long mFNY20_0710=getLong("mFNY20_0710");
		long mFNY20_0720=getLong("mFNY20_0720");
		long mFNY20_0730=getLong("mFNY20_0730");
		long mFNY20_0740=getLong("mFNY20_0740");
		long mFNY20_0750=getLong("mFNY20_0750");
		long mFNY20_0760=getLong("mFNY20_0760");
		long mFNY20_0770=getLong("mFNY20_0770");
		long mFNY20_0780=getLong("mFNY20_0780");
		long mFNY20_0790;
		mFNY20_0790=setLong("mFNY20_0790",
			mFNY20_0700 +
			mFNY20_0710 +
			mFNY20_0720 +
			mFNY20_0730 +
			mFNY20_0740 +
			mFNY20_0750 +
			mFNY20_0760 +
			mFNY20_0770 +
			mFNY20_0780);

		long mFNY20_0800=getLong("mFNY20_0800");
		long mFNY20_0810=getLong("mFNY20_0810");
		getLong("mFNY20_0820");

		long mFNY20_0830;
		mFNY20_0830=setLong("mFNY20_0830",
			mFNY20_0790+
			mFNY20_0800+
			mFNY20_0810);

		long mFNY20_0840;
		mFNY20_0840=setLong("mFNY20_0840",
			mFNY20_0250);

		long mFNY20_0850;
		mFNY20_0850=setLong("mFNY20_0850",
			mFNY20_0830+
			mFNY20_0840);

		long mFNY20_0860=getLong("mFNY20_0860");
		long mFNY20_0870;
		mFNY20_0870=setLong("mFNY20_0870",
			mFNY20_0850-
			mFNY20_0860);

		long mFNY20_0880=getLong("mFNY20_0880");
		long mFNY20_0890=getLong("mFNY20_0890");
		long mFNY20_0900;
		mFNY20_0900=setLong("mFNY20_0900",
			mFNY20_0880+
			mFNY20_0890);

		long mFNY20_0910=getLong("mFNY20_0910");
		long mFNY20_0920;
		mFNY20_0920=setLong("mFNY20_0920",
			mFNY20_0900-
			mFNY20_0910);
		long mFNY20_0930=setLong("mFNY20_0930",
			mFNY20_0870-
			mFNY20_0920);

		// 1000 checks schedules 1, 2 and 4 (fields 1960, 2040, 2680), where 0680 checks 3 instead
		// of 4. 0950 always uses fFNY20_1010.
		setDouble("fFNY20_1000",
			B("PNYCT3SCHA1")?getDouble("fFNY20_1960"):
			B("PNYCT3SCHA2")?getDouble("fFNY20_2040"):
			B("PNYCT3SCHA4")?getDouble("fFNY20_2680"):
			0.0);

		long mFNY20_0940;
		long mFNY20_0950;
		long mFNY20_0960;
		long mFNY20_0970;
		long mFNY20_0980;
		long mFNY20_0990;
		mFNY20_0940=setLong("mFNY20_0940", mFNY20_0930 * getDouble("fFNY20_1000"));
		mFNY20_0950=	setLong("mFNY20_0950",	mFNY20_0920 * getDouble("fFNY20_1010"));
		mFNY20_0960 =	setLong("mFNY20_0960", 	mFNY20_0940 + mFNY20_0950);
		mFNY20_0970 =setLong("mFNY20_0970",  mFNY20_0350);
		mFNY20_0980=	setLong("mFNY20_0980",mFNY20_0960 - mFNY20_0970);
		// 0990 is 1.5% of 0960 less 0970, a copy of 0350. For 0960 = 500,000 and 0350 = 20,000
		// this is 480,000 × 0.015 = 7,200.
		mFNY20_0990 =nsetLong("mFNY20_0990", (mFNY20_0980* 0.015));
		long mFNY20_1020=setLong("mFNY20_1020",mFNY20_0370);
		long mFNY20_1030=setLong("mFNY20_1030",mFNY20_0660);
		long mFNY20_1040=getLong("mFNY20_1040");
		// The tests are strict, so 1040 = 100,000 still gets 25 and 100,001 gets 75.
		long mFNY20_1050=setLong("mFNY20_1050",(mFNY20_1040>25000000 ? 5000:
			mFNY20_1040>5000000? 3500:
			mFNY20_1040>1000000? 1500:
			mFNY20_1040>500000?500:
			mFNY20_1040>250000?175:
			mFNY20_1040>100000?75:
			25));
		// 1060 is the largest of 0990, 0370, 0660 and 1050, so the table amount in 1050 acts as a
		// floor.
		long mFNY20_1060=setLong("mFNY20_1060",
			Math.max( mFNY20_0990,
				Math.max(mFNY20_1020,
					Math.max(mFNY20_1030,mFNY20_1050))));

		getLong("mFNY20_1070");
		long mFNY20_1080=getLong("mFNY20_1080");
		long mFNY20_1090;
		mFNY20_1090=setLong("mFNY20_1090",
			mFNY20_1060+
			mFNY20_1080);

		// When cct47 or cct43 is not called, its line (1420 or 1390) is written zero here, before
		// the 1710 total below reads it.
		if(B("rbFNYCT47") ){
			CallSub(new cct47());
		}else{
			setBoolean("PNY47",false);
			setLong("mFNY20_1420",0);
		}

		if(B("rbFNYCT43") ){
			CallSub(new cct43());
		}else{
			setBoolean("PNY43",false);
			setLong("mFNY20_1390",0);
		}

		setLong("mFNY20_1710",
			getLongTotal("mFNY20_",
				"1360,"+
				"1370,"+
				"1380,"+
				"1390,"+
				"1400,"+
				"1410,"+
				"1420,"+
				"1430,"+
				"1440,"+
				"1450,"+
				"1460,"+
				"1470,"+
				"1480,"+
				"1490,"+
				"1500,"+
				"1510,"+
				"1520,"+
				"1530,"+
				"1540,"+
				"1550,"+
				"1560,"+
				"1570,"+
				"1580,"+
				"1590,"+
				"1600,"+
				"1610,"+
				"1620,"+
				"1630,"+
				"1640,"+
				"1650,"+
				"1660,"+
				"1670,"+
				"1680,"+
				"1690,"+
				"1700"));
		setLong("mFNY20_1800",
			getLongTotal("mFNY20_",
				"1730,"+
				"1740,"+
				"1750,"+
				"1760,"+
				"1770,"+
				"1780,"+
				"1790"));

		long mFNY20_1710=setLong("mFNY20_1710",
			getLongTotal("mFNY20_",
				"1360,"+
				"1370,"+
				"1380,"+
				"1390,"+
				"1400,"+
				"1410,"+
				"1420,"+
				"1430,"+
				"1440,"+
				"1450,"+
				"1460,"+
				"1470,"+
				"1480,"+
				"1490,"+
				"1500,"+
				"1510,"+
				"1520,"+
				"1530,"+
				"1540,"+
				"1550,"+
				"1560,"+
				"1570,"+
				"1580,"+
				"1590,"+
				"1600,"+
				"1610,"+
				"1620,"+
				"1630,"+
				"1640,"+
				"1650,"+
				"1660,"+
				"1670,"+
				"1680,"+
				"1690,"+
				"1700"));

		getLong("mFNY20_1720");
		long mFNY20_1100;
		mFNY20_1100=setLong("mFNY20_1100",
			mFNY20_1710);
		// 1130 below takes the larger of 1090 less 1100 and this amount.
		long mFNY20_1120=setLong("mFNY20_1120",
			Math.max(mFNY20_0990,
				mFNY20_1050));
		// 1110 is 1090 less the 1710 total copied into 1100. For 1090 = 10,000, 1100 = 4,000 and
		// 1120 = 7,200, 1110 = 6,000 and 1130 = 7,200.
		long mFNY20_1110=nsetLong("mFNY20_1110",
			mFNY20_1090-mFNY20_1100);
			long mFNY20_1130=setLong("mFNY20_1130",
					Math.max(mFNY20_1110,
						mFNY20_1120));

		long mFNY20_1140=getLong("mFNY20_1140");
		long mFNY20_1150;
		// 1150 is zero whenever 1140 is positive. Otherwise it is 30% of 1130 above 100,000, 25%
		// above 1,000, and 0 at 1,000 or less. So 50,000 gives 12,500.
		mFNY20_1150=setLong("mFNY20_1150",
			mFNY20_1140>0?0:mFNY20_1130>100000?mFNY20_1130*.30:mFNY20_1130>1000?mFNY20_1130*.25:0);
		long mFNY20_1160;
		mFNY20_1160=setLong("mFNY20_1160",
			mFNY20_1130+
			mFNY20_1140+
			mFNY20_1150);

		long mFNY20_1730 = getLong("mFNY20_1730");
		long mFNY20_1740 = getLong("mFNY20_1740");
		long mFNY20_1750 = getLong("mFNY20_1750");
		long mFNY20_1760 = getLong("mFNY20_1760");
		long mFNY20_1770 = getLong("mFNY20_1770");
		long mFNY20_1780 = getLong("mFNY20_1780");
		long mFNY20_1790 = getLong("mFNY20_1790");
		long mFNY20_1170;
		// 1170 takes the value returned for 1800, the sum of 1730 through 1790.
		mFNY20_1170=setLong("mFNY20_1170",
			setLong("mFNY20_1800",
				mFNY20_1730+
				mFNY20_1740+
				mFNY20_1750+
				mFNY20_1760+
				mFNY20_1770+
				mFNY20_1780+
				mFNY20_1790));

		long mFNY20_1180;
		mFNY20_1180=nsetLong("mFNY20_1180",
			mFNY20_1160-
			mFNY20_1170);

		long mFNY20_1190 = getLong("mFNY20_1190");
		long mFNY20_1200 = getLong("mFNY20_1200");
		long mFNY20_1210 = getLong("mFNY20_1210");
		long mFNY20_1220;
		mFNY20_1220=setLong("mFNY20_1220",
			mFNY20_1180+
			mFNY20_1190+
			mFNY20_1200+
			mFNY20_1210);

		long mFNY20_1230 = getLong("mFNY20_1230");
		long mFNY20_1240 = getLong("mFNY20_1240");
		long mFNY20_1250 = getLong("mFNY20_1250");
		long mFNY20_1260 = getLong("mFNY20_1260");

		long mFNY20_1270;
		// 1270 adds 1230–1260 to 1160 and 1190–1210 but leaves out 1180. It is then compared with
		// 1170 both ways: for 1270 = 9,000 and 1170 = 7,000, the differences are 2,000 for 1280
		// and −2,000 for 1290.
		mFNY20_1270=setLong("mFNY20_1270",
			mFNY20_1160+
			mFNY20_1190+
			mFNY20_1200+
			mFNY20_1210+
			mFNY20_1230+
			mFNY20_1240+
			mFNY20_1250+
			mFNY20_1260);

		long mFNY20_1280;
		mFNY20_1280=nsetLong("mFNY20_1280",
			mFNY20_1270-
			mFNY20_1170);

		long mFNY20_1290;
		mFNY20_1290=	nsetLong("mFNY20_1290",
			mFNY20_1170-
			mFNY20_1270);
		long mFNY20_1300 = getLong("mFNY20_1300");
		long mFNY20_1310;
		// 1310 and 1330 take 1300 and then 1320 in turn from 1290.
		mFNY20_1310=nsetLong("mFNY20_1310",
			mFNY20_1290-
			mFNY20_1300);
		long mFNY20_1320 = getLong("mFNY20_1320");
		long mFNY20_1330;
		mFNY20_1330=nsetLong("mFNY20_1330",
			mFNY20_1310-
			mFNY20_1320);
		getLong("mFNY20_1340");

		getLong("mFNY20_1350");

  }
}
