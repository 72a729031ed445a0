package Btax.wisconsin2010;

import Btax.base.calc;

public class cschfc extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule FC Wisconsin Farmland Preservation Credit Claim");
		setBoolean("rbFWISCHFC", true);
		long l0190 = setLong("mFWIFC_0190", getLong("mFWI01_0380"));
		long l0195 = getLong("mFWIFC_0195");
		long l0200 = setLong("mFWIFC_0200", setLong("mFWIFC_0590", getLongTotal("mFWIFC_", "0430,0460,0490")));
		setLong("mFWIFC_9000", 0L);
		setLong("mFWIFC_9010", 0L);

		long l0900 = setLong("mFWIFC_0900", l0190 + l0195 + l0200 + getLong("mFWIFC_0220") + getLong("mFWIFC_0230")
				+ getLong("mFWIFC_0600") + getLong("mFWIFC_0610") + getLong("mFWIFC_0620") + getLong("mFWIFC_0630")
				+ getLong("mFWIFC_0820") + getLong("mFWIFC_0650") + getLong("mFWIFC_0640") + getLong("mFWIFC_0660"));

		long l1000 = setLong("mFWIF2_1000", l0900);
		setLong("mFWIF2_1240", l1000 + getLong("mFWIF2_1780") + getLong("mFWIF2_1670") + getLong("mFWIF2_1680") + getLong("mFWIF2_1740") + getLong("mFWIF2_1700")
				+ getLong("mFWIF2_1770") + getLong("mFWIF2_1750") + getLong("mFWIF2_1720") + getLong("mFWIF2_1730") + getLong("mFWIF2_1790")
				+ getLong("mFWIF2_1800") + getLong("mFWIF2_1810") + getLong("mFWIF2_1760") + getLong("mFWIF2_1840"));
		long f1260 = Math.min(getLong("mFWIF2_1250"), 6000L);
		f1260 = setLong("mFWIF2_1260", f1260);
		nsetLong("mFWIF2_1280", f1260 - getLong("mFWIF2_1270"));
		long L1290 = getLong("mFWIF2_1290");
		long L1310;
		long L1330;
		long L1350;
		getLong("mFWIF2_1370");
		long L1380 = 0;
		long L1390 = 0;
		long L1400 = 0;
		// only the selected option carries a share of line 1290
		if (B("rbFWIF2_1300")) {
			L1310 = setLong("mFWIF2_1310", L1290);
			L1330 = setLong("mFWIF2_1330", 0);
			L1350 = setLong("mFWIF2_1350", 0);
		} else if (B("rbFWIF2_1320")) {
			L1310 = setLong("mFWIF2_1310", 0);
			L1330 = setLong("mFWIF2_1330", L1290 * .8);
			L1350 = setLong("mFWIF2_1350", 0);
		} else if (B("rbFWIF2_1340")) {
			L1310 = setLong("mFWIF2_1310", 0);
			L1330 = setLong("mFWIF2_1330", 0);
			L1350 = setLong("mFWIF2_1350", L1290 * .7);
		} else {
			L1310 = setLong("mFWIF2_1310", 0);
			L1330 = setLong("mFWIF2_1330", 0);
			L1350 = setLong("mFWIF2_1350", 0);
		}

		L1380 = setLong("mFWIF2_1380", f1260 * 0.1);
		L1390 = getLong("mFWIF2_1390");
		L1380 = setLong("mFWIF2_1380", f1260 * 0.1);
		// With no option chosen and every input zero, the credit is 0 and neither page is flagged
		// for printing.
		L1400 = setLong("mFWIF2_1400", Math.max(getLong("mFWIF2_1390"), Math.max(L1380, Math.max(L1310, Math.max(L1330, Math.max(L1350,Math.max(L1380,L1390)))))));
		setLong("mFWI01_0705", L1400);

		setBoolean("PWIFC", L1400 > 0);
		setBoolean("PWIF2", L1400 > 0);
	}

}
