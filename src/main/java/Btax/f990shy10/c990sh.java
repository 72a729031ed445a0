package Btax.f990shy10;

import Btax.base.calc;

public class c990sh extends calc {

	public c990sh() {
		}

	public void docalc() {
		setBoolean("rbF990SH",true);
		setBoolean("P990SH",true);


if(B("rbF990H_I")){
	long 	mF990H_0520,	mF990H_0530,	mF990H_0540,	mF990H_0550,	mF990H_0560,
		mF990H_0880,	mF990H_0890,	mF990H_0900,	mF990H_0910,	mF990H_0920;
	double	mF990H_0570,	mF990H_0930;

/*
	mF990H_0940	Sum 0520 + 0880
	mF990H_0950	Sum 0530 + 0890
	mF990H_0960	Sum 0540 + 0900
	mF990H_0970	Sum 0550 + 0910
	mF990H_0980	Sum 0560 + 0920
	mF990H_0990	Sum 0570 + 0930
*/

mF990H_0520 = setLong("mF990H_0520", getLongTotal("mF990H_","0340,0400,0460"));
// Rows sit 60 apart and columns 10 apart, so 0520 totals 0340, 0400 and 0460, and the next column,
// 0530, shifts each suffix by 10 to 0350, 0410 and 0470.
mF990H_0530 = setLong("mF990H_0530", getLongTotal("mF990H_","0350,0410,0470"));
mF990H_0540 = setLong("mF990H_0540", getLongTotal("mF990H_","0360,0420,0480"));
mF990H_0550 = setLong("mF990H_0550", getLongTotal("mF990H_","0370,0430,0490"));
mF990H_0560 = setLong("mF990H_0560", getLongTotal("mF990H_","0380,0440,0500"));
    // The sixth column is stored in a double field and summed directly rather than through
    // getLongTotal.
    mF990H_0570 = setDouble("fF990H_0570", getDouble("fF990H_0390") + getDouble("fF990H_0450") + getDouble("fF990H_0510") );

// The second block repeats the pattern over five rows, 0580 through 0820 in steps of 60.
mF990H_0880 = setLong("mF990H_0880", getLongTotal("mF990H_","0580,0640,0700,0760,0820"));
mF990H_0890 = setLong("mF990H_0890", getLongTotal("mF990H_","0590,0650,0710,0770,0830"));
mF990H_0900 = setLong("mF990H_0900", getLongTotal("mF990H_","0600,0660,0720,0780,0840"));
mF990H_0910 = setLong("mF990H_0910", getLongTotal("mF990H_","0610,0670,0730,0790,0850"));
mF990H_0920 = setLong("mF990H_0920", getLongTotal("mF990H_","0620,0680,0740,0800,0860"));
    mF990H_0930 = setDouble("fF990H_0930", getDouble("fF990H_0630") + getDouble("fF990H_0690") + getDouble("fF990H_0750") +  getDouble("fF990H_0810") + getDouble("fF990H_0870") );

// Combined lines add the two block totals column by column, so 0940 is 0520 plus 0880, and the
// double sum goes to fF990H_0990.
setLong("mF990H_0940", (mF990H_0520+mF990H_0880));
setLong("mF990H_0950", (mF990H_0530+mF990H_0890));
setLong("mF990H_0960", (mF990H_0540+mF990H_0900));
setLong("mF990H_0970", (mF990H_0550+mF990H_0910));
setLong("mF990H_0980", (mF990H_0560+mF990H_0920));
        setDouble("fF990H_0990",(mF990H_0570+mF990H_0930));
}//close if
	if(B("rbF990H_II")){
		long 	mF990H_1540,	mF990H_1550,	mF990H_1560,	mF990H_1570,	mF990H_1580
			;
		double	mF990H_1590;

// Part II totals nine rows, 1000 through 1480 in steps of 60, into 1540 to 1580, with the
// fractional column summed into fF990H_1590.
mF990H_1540 = setLong("mF990H_1540", getLongTotal("mF990H_","1000,1060,1120,1180,1240,1300,1360,1420,1480"));
mF990H_1550 = setLong("mF990H_1550", getLongTotal("mF990H_","1010,1070,1130,1190,1250,1310,1370,1430,1490"));
mF990H_1560 = setLong("mF990H_1560", getLongTotal("mF990H_","1020,1080,1140,1200,1260,1320,1380,1440,1500"));
mF990H_1570 = setLong("mF990H_1570", getLongTotal("mF990H_","1030,1090,1150,1210,1270,1330,1390,1450,1510"));
mF990H_1580 = setLong("mF990H_1580", getLongTotal("mF990H_","1040,1100,1160,1220,1280,1340,1400,1460,1520"));
    mF990H_1590 = setDouble("fF990H_1590", getDouble("fF990H_1050") + getDouble("fF990H_1110") + getDouble("fF990H_1170") +  getDouble("fF990H_1230") + getDouble("fF990H_1290") + getDouble("fF990H_1350")
       + getDouble("fF990H_1410")  + getDouble("fF990H_1470") + getDouble("fF990H_1530") );

	}//close if

	}
}
