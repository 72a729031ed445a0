/*
 * Works out a Wisconsin minimum-tax schedule in one docalc pass. It reads federal 6251 amounts and
 * Wisconsin form 1 amounts (mFWI01_), stores each schedule line through setLong or nsetLong, and
 * writes the resulting tax back to mFWI01_0440. Fields that are only read here, such as
 * mFWIMT_0230 or mFWIMT_9000, are not computed in this class, and the form 1 and 6251 fields must
 * already hold their values when docalc runs.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cmt extends calc {
	// WISCONSIN SCHEDULE MT
	public void docalc() {
		addTitle("Wisconsin Schedule MT");
		setBoolean("rbFWISCHMT", true);

		long line0200 = setLong("mFWIMT_0200", getLong("mF6251_0320"));

		long line0210 = setLong("mFWIMT_0210", getLongTotal("mFWI01_", "0625,0630,0635"));

		long line0220 = setLong("mFWIMT_0220", getLong("mF6251_0160"));
		long line0230 = getLong("mFWIMT_0230");

		long line0247 = setLong("mFWIMT_0247", line0220 + line0230 + getLong("mFWIMT_9000") + getLong("mFWIMT_9010"));
		long line0250 = setLong("mFWIMT_0250", line0210 - line0247);
		long line0260 = setLong("mFWIMT_0260", getLong("mFWI01_0375"));

		long line0270 = getLong("mFWIMT_0270");
		long line0280 = getLong("mFWIMT_0280");
		long line0287 = setLong("mFWIMT_0287", line0270 + line0280 + getLong("mFWIMT_9020"));
		long line0290 = setLong("mFWIMT_0290", line0260 - line0287);
		long line0300 = setLong("mFWIMT_0300", line0250 - line0290);

		long line0310 = setLong("mFWIMT_0310", (line0200 + line0250 + line0290 + line0300));
		long line0330 = getLong("mFWIMT_0330");

		long line9030 = setLong("mFWIMT_9030", line0310 + line0330);
		long line0360 = getLong("mFWIMT_0360");
		long line0370 = setLong("mFWIMT_0370", line9030 + line0360);

		long line0373 = setLong("mFWIMT_0373", getLong("mF6251_0150"));
		long line0376 = setLong("mFWIMT_0376", line0370 + line0373);

		long line0380 = getLong("mFWIMT_0380");
		long line0390 = nsetLong("mFWIMT_0390", line0376 - line0380);

		// exemption amount by filing status
		long line0400 = setLong("mFWIMT_0400",
			B("rbFWI01_0300F29C2") ? 58000 :
			B("rbFWI01_0300F29C1") || B("rbFWI01_0300F29C4") ? 40250 :
			B("rbFWI01_0300F29C3") ? 29000 : 0);
		long line0410 = getLong("mFWIMT_0410");
		long line0420 = getLong("mFWIMT_0420");
		long line0430 = nsetLong("mFWIMT_0430", line0400 + line0410 - line0420);

		long line0440 = setLong("mFWIMT_0440", line0390 - line0430);
		double line0450calc = 0.065;
		long line0450 = setLong("mFWIMT_0450", line0440 * line0450calc);
		long line0460 = setLong("mFWIMT_0460", getLong("mFWI01_0435"));

		long line0470 = setLong("mFWIMT_0470", line0450 - line0460);

		setLong("mFWI01_0440", line0470);
		// The schedule's print flag is raised only when the tax posted to form 1 is positive.
		setBoolean("PWISCHMT", line0470 > 0);
	}
}
