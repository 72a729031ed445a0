package Btax.fmoy10;

import Btax.base.calc;

public class cmoa1 extends calc {
	public void docalc() {
		addTitle("Missouri Schedule A Part I");
		setBoolean("rbFMOAP1", true);		// use this set of calcs

		long m0360 = setLong("mFMO40_0360", getLongTotal("mFMOFA_", "0020,0060,0070,0080,0090"));
		long m0365 = setLong("mFMO40_0365", getLongTotal("mFMOFA_", "0025,0065,0075,0085,0095"));
		long m0370 = setLong("mFMO40_0370", getLongTotal("mFMOFA_", "0110,0120,0190,0200,0210,0230,0245"));
		long m0375 = setLong("mFMO40_0375", getLongTotal("mFMOFA_", "0115,0125,0195,0205,0215,0235,0250"));
		// The part prints whenever any of the four totals is nonzero, including negative totals.
		setBoolean("PMOAP1", m0360!=0||m0365!=0||m0370!=0||m0375!=0);
	}
}
