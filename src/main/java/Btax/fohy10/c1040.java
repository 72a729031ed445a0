/*
 * Computes the Ohio 1040 from stored fields. It sets header and filing-status fields, then carries
 * federal mF1040_0750 through 0360 and 0370 to the tax from CalcTax, subtracts credits and adds
 * school district tax. It then compares the total with payments to fill either 0485 or 0515.
 * Schedules A to D run through CallSub and trade values with this method only through shared named
 * fields, so call order matters. Schedule A writes 0355 before 0360 is summed, and B reads 0360
 * and 0370 and writes 0380 before 0385. C and D read 0410, so they run after it.
 */
package Btax.fohy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c1040 extends calc {

	public c1040() {
	}

	public void docalc() {

		setBoolean("rbFOH40_DATER", false);
		// Until rbFOH40_2010 is set, the fields mFOH40_0400 to mFOH40_0995, in steps of 5, are
		// cleared. Setting the flag afterward keeps later passes from clearing them again.
		if (!B("rbFOH40_2010")) {
			for (int i = 400; i < 999; i += 5) {
				setString("mFOH40_0" + i, "");
			}
			setBoolean("rbFOH40_2010", true);
		}

		// Test mode takes precedence over the preparer flag in choosing one of three fixed codes.
		if (BTaxApplet.ini.isTest()) {
			setString("sFST_0052A", "18498");
		} else if (B("rbFPREP")) {
			setString("sFST_0052A", "21781");
		} else {
			setString("sFST_0052A", "10573");
		}

		setBoolean("rbFOH40_0310F70", getDate("dF1040_0020") != null);
		setBoolean("rbFOH40_0310F71", getDate("dF1040_0040") != null);
		setBoolean("rbFOH40_0310F72CY", B("rbF1040_1303"));
		setBoolean("rbFOH40_0310F72CN", !B("rbFOH40_0310F72CY"));
		setString("sFOH40_0310F34L35", getString("rEMAIL"));
		setString("sFOH40_BLOCK", "0165,0170,0175,0180,0185,0190,0195,0200,0205");

		setString("sFOH40_0300F1L10", "TAXSOFTWAR");
		setString("sFOH40_0300F11L31", getString("rFPREP_1340"));
		setString("telFOH40_0300F42L10", getString("telFPREP_1420"));
		setString("sFOH40_0300F52L13", getString("chFPREP_1338"));

		setString("sFOH40_0310F1L4", "1040");

		String o = "0";
		int ii = 0;
		// Codes 1 to 4 name the single flagged schedule, with the last flagged one winning. Code 5
		// replaces it when two or more are flagged, and 0 means none.
		if (B("POHSCHA")) { ii++; o = "1"; }
		if (B("POHSCHB")) { ii++; o = "2"; }
		if (B("POHSCHC")) { ii++; o = "3"; }
		if (B("POHSCHD")) { ii++; o = "4"; }
		if (ii > 1) { o = "5"; };
		setString("sFOH40_0310F5L1", o);

		setString("sFOH40_0310F28L1", B("rbFOH40_9320") && B("rbFOH40_9300") ? "3" : "0");

		// The EZ flag is tested before the A flag, so "2" wins if both are set.
		setString("sFOH40_0310F6L1", B("rbF1040EZ") ? "2" : (B("rbF1040A") ? "1" : "0"));

		addTitle("Ohio 1040 State Taxes");
		setBoolean("rbFOHIT1040", true);
		setBoolean("POH1040", true);
		setBoolean("POH1040EZ", false);

		// If none of the four status flags is set, the three boxes keep whatever values were
		// stored before.
		if (B("rbF1040_FS1") || B("rbF1040_FS4")) {
			setBoolean("rbFOH40_0310F8C1", true);
			setBoolean("rbFOH40_0310F8C2", false);
			setBoolean("rbFOH40_0310F8C3", false);
			setBoolean("rbFOH40_0310F8C3", false);
		} else if (B("rbF1040_FS2")) {
			setBoolean("rbFOH40_0310F8C1", false);
			setBoolean("rbFOH40_0310F8C2", true);
			setBoolean("rbFOH40_0310F8C3", false);
		} else if (B("rbF1040_FS3")) {
			setBoolean("rbFOH40_0310F8C1", false);
			setBoolean("rbFOH40_0310F8C2", false);
			setBoolean("rbFOH40_0310F8C3", true);
		}

		long mFOH40_0350 = setLong("mFOH40_0350", getLong("mF1040_0750"));

		if (B("rbFOHIT1040SCHA")) {
			CallSub(new c1040scha());
		} else {
			setBoolean("POHSCHA", false);
		}

		long mFOH40_0360 = setLong("mFOH40_0360", mFOH40_0350 + getLong("mFOH40_0355"));


		if (B("rbFOHSD100")) {
			CallSub(new csd100());
		} else {
			setBoolean("POHSD100", false);
			setString("sFOH40_0310F30L4", "");
		}
		setBoolean("rbFOH40_0310F29CY", B("POHSD100"));
		setBoolean("rbFOH40_0310F29CN", !B("POHSD100"));

		setLong("mFOH40_0310F10L2", getLong("mF1040_0355"));

		// Example: two exemptions and 0360 = 40000 give 0365 = 3000 and 0370 = 37000.
		long mFOH40_0370 = nsetLong("mFOH40_0370", mFOH40_0360 - setLong("mFOH40_0365", getLong("mFOH40_0310F10L2") * 1500));
		long mFOH40_0375 = setLong("mFOH40_0375", CalcTax(mFOH40_0370));


		if (B("rbFOHIT1040SCHB")) {
			CallSub(new c1040schb());
		} else {
			setBoolean("POHSCHB", false);
		}

		long mFOH40_0385 = nsetLong("mFOH40_0385", mFOH40_0375 - getLong("mFOH40_0380"));

		setLong("mFOH40_9340", getLong("mF1040_0355"));

		long mFOH40_0395 = nsetLong("mFOH40_0395", mFOH40_0385 - setLong("mFOH40_0390", getLong("mFOH40_9340") * 20));

		setLong("mFOH40_0400", mFOH40_0395);



		// The percentage is nonzero only with box F8C2 set, and it falls by 0370 band (20, 15, 10,
		// 5). With 0370 = 37000 it is 15, so 0395 = 1000 gives 150, while 0395 = 5000 gives 750,
		// which is cut to the 650 cap.
		long mFOH40_0410 = nsetLong("mFOH40_0410",
			mFOH40_0395 - setLong("mFOH40_0405", Math.min(setFloat("fFOH40_9350",  (!B("rbFOH40_0310F8C2")) ? 0.0f : (mFOH40_0370 < 25000) ? 20.0f : (mFOH40_0370 < 50000) ? 15.0f : ((mFOH40_0370 < 75000) ? 10.0f : 5.0f)) / 100.0f * mFOH40_0395, 650)));

		if (B("rbFOHIT1040SCHC")) {
			CallSub(new c1040schc());
		} else {
			setBoolean("POHSCHC", false);
		}


		if (B("rbFOHIT1040SCHD")) {
			CallSub(new c1040schd());
		} else {
			setBoolean("POHSCHD", false);
		}


		long mFOH40_0430 = nsetLong("mFOH40_0430", nsetLong("mFOH40_0420", mFOH40_0410 - setLong("mFOH40_0415", ((B("POHSCHC") ? getLong("mFOH40_0745") : 0) + (B("POHSCHD") ? getLong("mFOH40_0760") : 0)))) - getLong("mFOH40_0425"));

		long mFOH40_0435 = getLong("mFOH40_0435");

		long mFOH40_0440 = 0;

		long mFOH40_9210 = getLong("mFOH40_9210");
		// the rate is the last word of the school district text, in percent
		String sFST_0105 = getString("sFST_0105");
		// With no space, lastIndexOf returns -1 and the whole text is used. A text ending in "
		// 1.25" gives 0.0125, and text that does not parse leaves the rate at 0.
		String rateText = sFST_0105.substring(sFST_0105.lastIndexOf(' ') + 1);
		float rate = 0.0f;
		try {
			rate = Float.valueOf(rateText.trim()) / 100.0f;
		} catch (Exception e) {}
		float fFOH40_9220 = setFloat("fFOH40_9220", rate);

		// School district tax is 9210 times the rate unless both 9202 and 9204 are set; for
		// example, 40000 at 0.0125 adds 500.
		long mFOH40_0445 = setLong("mFOH40_0445", mFOH40_0430 + mFOH40_0435
			+ setLong("mFOH40_0440", setLong("mFOH40_9230", B("rbFOH40_9202") && B("rbFOH40_9204") ? 0.0f : mFOH40_9210 * fFOH40_9220))
		);

		long mFOH40_0450 = setLong("mFOH40_0450", getW2StateWithholding("OH") - getW2LocalWithholding("OH"));
		long mFOH40_0455 = getLong("mFOH40_0455");
		long mFOH40_0475 = setLong("mFOH40_0475", getLong("mFOH40_0460")
			+ getLong("mFOH40_0465")
			+ getLong("mFOH40_0470")
		);


		long mFOH40_0480 = setLong("mFOH40_0480", mFOH40_0450 + mFOH40_0455 + mFOH40_0475);

		long mFOH40_0490 = getLong("mFOH40_0490");
		long mFOH40_0495 = getLong("mFOH40_0495");
		long mFOH40_0500 = getLong("mFOH40_0500");
		long mFOH40_0505 = getLong("mFOH40_0505");

		// When payments equal the tax, the else branch runs and both 0485 and 0515 end up 0. Only
		// the over-payment branch subtracts 0490 to 0505 to get 0510.
		if (mFOH40_0480 > mFOH40_0445) {
			long mFOH40_0485 = nsetLong("mFOH40_0485", mFOH40_0480 - mFOH40_0445);
			long mFOH40_0515 = setLong("mFOH40_0515", 0);
			setLong("mFOH40_0510", mFOH40_0485 - mFOH40_0490 - mFOH40_0495 - mFOH40_0500 - mFOH40_0505);
		} else {
			long mFOH40_0485 = setLong("mFOH40_0485", 0);
			long mFOH40_0515 = nsetLong("mFOH40_0515", mFOH40_0445 - mFOH40_0480);
			setLong("mFOH40_0510", 0);
		}
	}


	/**
	 * Computes tax from nine brackets, each a base plus a rate on the excess, rounded half up by
	 * adding 0.5 before the cast; zero or negative income gives 0. It is static, so c1040ez reuses
	 * it. Example: 37000 becomes the midpoint 37025, so the tax is 17025 × 0.03708 + 370.9 =
	 * 1002.187, which rounds to 1002.
	 */
	public static long CalcTax(long mFOH40_0370) {
		long mFOH40_0375 = 0;
		long tax = 0;
		long taxable = mFOH40_0370;

		// below 100000 the tax is taken from the middle of a 50 dollar bracket
		if (taxable < 50) {
			taxable = 0;
		} else if (taxable < 100000) {
			taxable = mFOH40_0370 / 50 * 50 + 25;
		}


			if (mFOH40_0370 <= 0) {
				mFOH40_0375 = 0;
			} else if (taxable <= 5000) {
				mFOH40_0375 = (long) (taxable * 0.00618 + 0.5);
			} else if (taxable <= 10000) {
				mFOH40_0375 = (long) ((taxable - 5000) * 0.01236 + 30.9 + 0.5);
			} else if (taxable <= 15000) {
				mFOH40_0375 = (long) ((taxable - 10000) * 0.02473 + 92.7 + 0.5);
			} else if (taxable <= 20000) {
				mFOH40_0375 = (long) ((taxable - 15000) * 0.03091 + 216.35 + 0.5);
			} else if (taxable <= 40000) {
				mFOH40_0375 = (long) ((taxable - 20000) * 0.03708 + 370.9 + 0.5);
			} else if (taxable <= 80000) {
				mFOH40_0375 = (long) ((taxable - 40000) * 0.04327 + 1112.5 + 0.5);
			} else if (taxable <= 100000) {
				mFOH40_0375 = (long) ((taxable - 80000) * 0.04945 + 2843.3 + 0.5);
			} else if (taxable <= 200000) {
				mFOH40_0375 = (long) ((taxable - 100000) * 0.05741 + 3832.3 + 0.5);
			} else {
				mFOH40_0375 = (long) ((taxable - 200000) * 0.0624 + 9573.3 + 0.5);
			}

		return mFOH40_0375;
	}

	/**
	 * Walks W-2 indexes from 0 until rFW2_0050_i is missing, so a gap ends the scan. Each W-2 has
	 * four state slots. Each slot whose trimmed text starts with state adds its paired local
	 * amount; for example, 0370 pairs with 0407.
	 */
	public long getW2LocalWithholding(String state) {
		long result = 0;
		for (int i = 0; !isNull("rFW2_0050_" + i); i++) {
			if (getString("stateFW2_0370_" + i).trim().startsWith(state)) {
				result += getLong("mFW2_0407_" + i);
			}
			if (getString("stateFW2_0440_" + i).trim().startsWith(state)) {
				result += getLong("mFW2_0477_" + i);
			}
			if (getString("stateFW2_0490_" + i).trim().startsWith(state)) {
				result += getLong("mFW2_0527_" + i);
			}
			if (getString("stateFW2_0540_" + i).trim().startsWith(state)) {
				result += getLong("mFW2_0577_" + i);
			}
		}
		return result;
	}

}
