package Btax.fvay10;

import Btax.base.calc;

public class cva500 extends calc {
	public void docalc() {

		addTitle("Virginia VA500");

		setBoolean("rbF8453_STLC",true);
		setString("sF8453_STGC", "VAST");
		setString("sF8453_STST", "500");
		setString("sF8453_STCA", "CORP");
		setString("sF8453_STSV", "");
		setString("stateF8453_ST", "VA");
		setBoolean("rbFVA500", true);
		setBoolean("PVA00", true);

		CallSub(new cva500fed());

		if (B("rbFVA760ADJP2") || B("rbFVA760ADJP3")
		 || B("rbFVA760ADJP4") || B("rbFVA760ADJP5")) {
			CallSub(new cva500adj());
		} else {
			setBoolean("PVA5J", false);
		}

		//line 30
		long l30 = setLong("mFVA00_3000", getLong("mF1120_0530"));
		long l31 = getLong("mFVA00_3020");

		long l32 = setLong("mFVA00_3040", l30 + l31);
		long l33 = getLong("mFVA00_3060");
		//line 34
		long l34 = setLong("mFVA00_3080", l32 - l33);
		long l35 = getLong("mFVA00_3100");

		//line 36
		long l36 = setLong("mFVA00_3120", l34 - l35);

		// Schedule 500A reads line 3120 above and writes lines 3140, 3180 and 3200, which are read
		// below.
		if (B("rbFVA500A")) {
			CallSub(new cva500a());
		} else {
			setBoolean("PVA5A", false);
		}

		long l37 = getLong("mFVA00_3140");
		long l38 = getLong("mFVA00_3160");
		long l39 = getLong("mFVA00_3180");
		long l40 = getLong("mFVA00_3200");

		long l69 = l37;
		if (B("rbFVA00_2320")) {
			l69 = l37;
		} else {
			l69 = l36;
		}
		// The tax is 6% of the base, e.g. 10000 gives 600.
		long l70 = nsetLong("mFVA00_3220",l69 * 0.06d);
		long l71 = getLong("mFVA00_3240");


		long l72 = setLong("mFVA00_3260", l70 - l71);

		long l73 = getLong("mFVA00_3280");
		long l74 = getLong("mFVA00_3300");
		long l75 = getLong("mFVA00_3320");
		long l76 = getLong("mFVA00_3340");
		long l77 = setLong("mFVA00_3360", l73+l74+l75+l76);

		// 3380 is tax minus payments and 3500 is payments minus tax; both are computed.
		long l79 = nsetLong("mFVA00_3380", l72 - l77);

		long l78 = getLong("mFVA00_3400");
		long l81 = getLong("mFVA00_3420");
		long l82 = getLong("mFVA00_3440");
		long l80 = nsetLong("mFVA00_3460", l79 + l78 + l81 + l82);

		long l83 = nsetLong("mFVA00_3500", l77 - l72);

		long l84 = getLong("mFVA00_3520");
		long l85 = nsetLong("mFVA00_3540", l83 - l84);



		return;
	}

}
