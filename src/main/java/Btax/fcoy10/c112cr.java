package Btax.fcoy10;

import Btax.base.calc;

public class c112cr extends calc{
	public void docalc() {
		addTitle("Colorado Form 112 CR");
		setBoolean("rbFCO112CR",true);
		// PCO1R is the print flag that ccoc checks when deciding whether to add the CR page to the
		// output list.
		setBoolean("PCO1R",true);
		// Inputs 1610 through 1940 are read up front; the even-numbered ones feed the sum at 1950.
		long FCO1R_1610=getLong("mFCO1R_1610");
		long FCO1R_1620=getLong("mFCO1R_1620");
		long FCO1R_1630=getLong("mFCO1R_1630");
		long FCO1R_1640=getLong("mFCO1R_1640");
		long FCO1R_1650=getLong("mFCO1R_1650");
		long FCO1R_1660=getLong("mFCO1R_1660");
		long FCO1R_1670=getLong("mFCO1R_1670");
		long FCO1R_1680=getLong("mFCO1R_1680");
		long FCO1R_1690=getLong("mFCO1R_1690");
		long FCO1R_1700=getLong("mFCO1R_1700");
		long FCO1R_1710=getLong("mFCO1R_1710");
		long FCO1R_1720=getLong("mFCO1R_1720");
		long FCO1R_1730=getLong("mFCO1R_1730");
		long FCO1R_1740=getLong("mFCO1R_1740");
		long FCO1R_1750=getLong("mFCO1R_1750");
		long FCO1R_1760=getLong("mFCO1R_1760");
		long FCO1R_1770=getLong("mFCO1R_1770");
		long FCO1R_1780=getLong("mFCO1R_1780");
		long FCO1R_1790=getLong("mFCO1R_1790");
		long FCO1R_1800=getLong("mFCO1R_1800");
		long FCO1R_1810=getLong("mFCO1R_1810");
		long FCO1R_1820=getLong("mFCO1R_1820");
		long FCO1R_1830=getLong("mFCO1R_1830");
		long FCO1R_1840=getLong("mFCO1R_1840");
		long FCO1R_1850=getLong("mFCO1R_1850");
		long FCO1R_1860=getLong("mFCO1R_1860");
		long FCO1R_1870=getLong("mFCO1R_1870");
		long FCO1R_1880=getLong("mFCO1R_1880");
		long FCO1R_1890=getLong("mFCO1R_1890");
		long FCO1R_1900=getLong("mFCO1R_1900");
		long FCO1R_1910=getLong("mFCO1R_1910");
		long FCO1R_1920=getLong("mFCO1R_1920");
		long FCO1R_1930=getLong("mFCO1R_1930");
		long FCO1R_1940=getLong("mFCO1R_1940");
		long FCO1R_1010=setLong("mFCO1R_1010",getLong("mFCO12_1160") );
		long FCO1R_1020=nsetLong("mFCO1R_1020",1000-FCO1R_1710);
		long FCO1R_1030=getLong("mFCO1R_1030");
		long FCO1R_1040=nsetLong("mFCO1R_1040",FCO1R_1030*.01);
		long FCO1R_1050=getLong("mFCO1R_1050");
		long FCO1R_1060=nsetLong("mFCO1R_1060",FCO1R_1040+FCO1R_1050);
		long FCO1R_1070=nsetLong("mFCO1R_1070",Math.min(FCO1R_1060,FCO1R_1020));
		// Example: with 1010 at 8000, 1080 is 5000, 1090 is 0.5 times 3000, which is 1500, and
		// 1100 is 6500 before 1710 is subtracted at 1120.
		long FCO1R_1080=nsetLong("mFCO1R_1080",Math.min(FCO1R_1010,5000));
		long FCO1R_1090=nsetLong("mFCO1R_1090",.5*(FCO1R_1010-5000));
		long FCO1R_1100=setLong("mFCO1R_1100",FCO1R_1080+FCO1R_1090);
		long FCO1R_1110=setLong("mFCO1R_1110",FCO1R_1710);
		long FCO1R_1120=nsetLong("mFCO1R_1120",FCO1R_1100-FCO1R_1110);
		long FCO1R_1130=getLong("mFCO1R_1130");
		long FCO1R_1140=setLong("mFCO1R_1140",.03*FCO1R_1130);
		long FCO1R_1150=getLong("mFCO1R_1150");
		long FCO1R_1160=setLong("mFCO1R_1160",FCO1R_1140+FCO1R_1150);
		// 1170 is the smaller of 1160 and 1120, so this credit never exceeds the limit built at
		// 1120.
		long FCO1R_1170=setLong("mFCO1R_1170",Math.min(FCO1R_1160,FCO1R_1120));


		long FCO1R_1180=getLong("mFCO1R_1180");
		long FCO1R_1190=getLong("mFCO1R_1190");
		long FCO1R_1200=nsetLong("mFCO1R_1200",FCO1R_1180-FCO1R_1190);
		long FCO1R_1210=nsetLong("mFCO1R_1210",FCO1R_1200*500);
		long FCO1R_1220=getLong("mFCO1R_1220");
		long FCO1R_1230=getLong("mFCO1R_1230");
		long FCO1R_1240=getLong("mFCO1R_1240");
		long FCO1R_1250=getLong("mFCO1R_1250");
		long FCO1R_1260=getLong("mFCO1R_1260");
		long FCO1R_1270=setLong("mFCO1R_1270",FCO1R_1210+FCO1R_1220+FCO1R_1230+FCO1R_1240+FCO1R_1250+FCO1R_1260);
		long FCO1R_1280=setLong("mFCO1R_1280",Math.min(FCO1R_1010-FCO1R_1170,FCO1R_1270));
		long FCO1R_1290=getLong("mFCO1R_1290");
		long FCO1R_1300=getLong("mFCO1R_1300");
		long FCO1R_1310=setLong("mFCO1R_1310",FCO1R_1290+FCO1R_1300);
		// Example: 1310 of 200000 gives 1320 = min(100000, 50000) = 50000 and 1330 = 25000; if
		// 1300 is 30000, then 1340 is 25000 and 1350 is 25000.
		long FCO1R_1320=setLong("mFCO1R_1320",Math.min(100000,.25*FCO1R_1310));
		long FCO1R_1330=setLong("mFCO1R_1330",.5*FCO1R_1320);
		long FCO1R_1340=setLong("mFCO1R_1340",Math.min(FCO1R_1300,FCO1R_1330));
		long FCO1R_1350=nsetLong("mFCO1R_1350",FCO1R_1320-FCO1R_1340);
		long FCO1R_1360=setLong("mFCO1R_1360",Math.min(FCO1R_1290,FCO1R_1350));
		long FCO1R_1370=setLong("mFCO1R_1370",Math.min(FCO1R_1320+FCO1R_1340,100000));
		long FCO1R_1380=getLong("mFCO1R_1380");
		long FCO1R_1390=setLong("mFCO1R_1390",FCO1R_1370+FCO1R_1380);
		long FCO1R_1400=setLong("mFCO1R_1400",Math.min(FCO1R_1010-FCO1R_1170 - FCO1R_1280,FCO1R_1390));
		long FCO1R_1410=getLong("mFCO1R_1410");
		long FCO1R_1420=nsetLong("mFCO1R_1420",Math.min(50000,.25*FCO1R_1410));
		long FCO1R_1430=getLong("mFCO1R_1430");
		long FCO1R_1440=setLong("mFCO1R_1440",FCO1R_1420+FCO1R_1430);
		long FCO1R_1450=setLong("mFCO1R_1450",Math.min(FCO1R_1010-FCO1R_1170-FCO1R_1280 - FCO1R_1400, FCO1R_1440));
		long FCO1R_1460=getLong("mFCO1R_1460");
		long FCO1R_1470=getLong("mFCO1R_1470");
		long FCO1R_1480=getLong("mFCO1R_1480");
		long FCO1R_1490=setLong("mFCO1R_1490",FCO1R_1470+FCO1R_1480);
		long FCO1R_1510=setLong("mFCO1R_1510",.5*FCO1R_1490);
		long FCO1R_1520=setLong("mFCO1R_1520",FCO1R_1460-FCO1R_1510);
		long FCO1R_1530=setLong("mFCO1R_1530",.03*FCO1R_1520);
		long FCO1R_1540=setLong("mFCO1R_1540",.25*FCO1R_1530);
		long FCO1R_1550=getLong("mFCO1R_1550");
		long FCO1R_1560=getLong("mFCO1R_1560");
		long FCO1R_1570=getLong("mFCO1R_1570");
		long FCO1R_1580=getLong("mFCO1R_1580");
		long FCO1R_1590=setLong("mFCO1R_1590",FCO1R_1540+FCO1R_1550+FCO1R_1560+FCO1R_1570+FCO1R_1580);
		long FCO1R_1600=setLong("mFCO1R_1600",Math.min(FCO1R_1010-FCO1R_1170-FCO1R_1280-FCO1R_1400-FCO1R_1450,FCO1R_1590));
		// 1950 adds 1600 to the even-numbered inputs 1620 through 1940, which are summed with no
		// cap.
		long FCO1R_1950=setLong("mFCO1R_1950",FCO1R_1600+FCO1R_1620+FCO1R_1640+FCO1R_1660+FCO1R_1680+FCO1R_1700+FCO1R_1720+FCO1R_1740+FCO1R_1760+FCO1R_1780+FCO1R_1800+FCO1R_1820+FCO1R_1840+FCO1R_1860+FCO1R_1880+FCO1R_1900+FCO1R_1920+FCO1R_1940);
		long FCO1R_1960=setLong("mFCO1R_1960",FCO1R_1070+FCO1R_1170+FCO1R_1280+FCO1R_1400+FCO1R_1450+FCO1R_1950);
		long FCO1R_1970=getLong("mFCO1R_1970");
		// Back to Form 112 Section 2
	}
}
