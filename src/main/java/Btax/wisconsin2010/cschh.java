package Btax.wisconsin2010;

import Btax.base.calc;

public class cschh extends calc {

	public void docalc() {
		setString("ssnFWISH_0055", getString("ssnF1040_0030"));
		setString("sFWISH_0060", getString("rF1040_9020"));
		setString("sFWISH_0065", getString("sF1040_9060"));
		setString("sFWISH_0070", getString("rF1040_9000"));
		setString("sFWISH_0072", getString("sF1040_9040"));
		setString("sFWISH_0075", getString("sF1040_0080"));
		setString("sFWISH_0085", getString("sF1040_0083"));
		setString("sFWISH_0095", getString("stateF1040_0087"));
		setString("zipFWISH_0100", getString("zipF1040_0087"));
		addTitle("Wisconsin Schedule Schedule H");
		setBoolean("rbFWISCHH", true);

		long l0185 = setLong("mFWISH_0185", getLong("mFWI01_0380"));
		long l0190 = setLong("mFWISH_0190", 0L);
		long l0195 = setLong("mFWISH_0195", 0L);
		long l0200 = setLong("mFWISH_0200", 0L);
		long l0205 = setLong("mFWISH_0205", l0190 + l0195 + l0200);
		long l0210 = setLong("mFWISH_0210", 0L);
		long rent = getLongTotal("mFWISH_"
				,"0220,0225,0227,0235,0247,0248,0249,0230,0245,0246");
		long l0250 = setLong("mFWISH_0250", l0185 + l0205 + l0210 + rent);
		long l0378 = setLong("mFWIH2_0378", l0250);
		long tot = getLongTotal("mFWIH2_", "0254,0340,0345,0360,0370,0325,0330,0335");
		long l0255 = setLong("mFWIH2_0255", tot + l0378);
		long d0260 = setLong("mFWIH2_0260", getLong("mF1040_0240") + getLong("mF1040_0247"));
		// Each counted item removes 250, e.g. a total of 2 gives a 500 deduction.
		long d0265 = setLong("mFWIH2_0265", 250L*d0260);
		setLong("mFWIH2_0270", l0255 - d0265);
		long d0275;
		if (B("rbFWISCHH2")) {
			d0275 = setLong("mFWIH2_0275", getLong("mFWIH3_0435"));
		} else if (B("rbFWISCHH1")) {
			d0275 = setLong("mFWIH2_0275", getLong("mFWIH3_0420"));
		} else if (B("rbFWISCHH3")) {
			d0275 = setLong("mFWIH2_0275", 0L);
		} else {
			d0275 = getLong("mFWIH2_0275");
		}
		long d0285 = setLong("mFWIH2_0285", getLong("mFWIH2_0280") * 0.2);
		long t0290 = getLong("mFWIH2_0290");
		long d0295 = setLong("mFWIH2_0295", t0290 * 0.25);
		long d0300;
		if (B("rbFWISCHH3")) {
			// Schedule 3 replaces the summed amount entirely.
			d0300 = setLong("mFWIH2_0300", getLong("mFWIH3_0465"));
		} else {
			d0300 = setLong("mFWIH2_0300", d0275 + d0285 + d0295);
		}
		// e.g. 1600 is capped to 1450.
		long d0305 = setLong("mFWIH2_0305", Math.min(1450L, d0300));
		long d0310 = getLong("mFWIH2_0310");
		nsetLong("mFWIH2_0315", d0305 - d0310);
		long l0320 = getLong("mFWIH2_0320");
		setBoolean("PWISCHH", l0320>0);
		setBoolean("PWIH2", l0320>0);
		setBoolean("PWISH", l0320>0);
	}

}
