/*
 * Computes the Ohio 1040EZ along the lines of c1040 but without schedules A to D, filling the same
 * header fields. It subtracts federal mF1040_0420 when rbF1040 is set and taxes 0370 with
 * c1040.CalcTax. It then takes a flat 93 credit and a percentage credit by income band, adds
 * school district tax, and sets 0480 and 0515 from the tax less state withholding. Only the SD-100
 * subroutine runs, and it runs before the income lines.
 */
package Btax.fohy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c1040ez extends calc {

	public c1040ez() {
	}

	public void docalc() {

		if (BTaxApplet.ini.isTest()) {
			setString("sFST_0052A", "18498");
		} else if (B("rbFPREP")) {
			setString("sFST_0052A", "21781");
		} else {
			setString("sFST_0052A", "10573");
		}

		setBoolean("rbFOH40_DATER", false);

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
		if (B("POHSCHA")) { ii++; o = "1"; }
		if (B("POHSCHB")) { ii++; o = "2"; }
		if (B("POHSCHC")) { ii++; o = "3"; }
		if (B("POHSCHD")) { ii++; o = "4"; }
		if (ii > 1) { o = "5"; };
		setString("sFOH40_0310F5L1", o);

		setString("sFOH40_0310F28L1", B("rbFOH40_9320") && B("rbFOH40_9300") ? "3" : "0");

		setString("sFOH40_0310F6L1", B("rbF1040EZ") ? "2" : (B("rbF1040A") ? "1" : "0"));

		addTitle("Ohio 1040EZ State Taxes");
		setBoolean("rbFOHIT1040EZ", true);
		setBoolean("POH1040EZ", true);
		setBoolean("POH1040", false);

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

		if (B("rbFOHSD100")) {
			CallSub(new csd100());
		} else {
			setBoolean("POHSD100", false);
			setString("sFOH40_0310F30L4", "");
		}
		setBoolean("rbFOH40_0310F29CY", B("POHSD100"));
		setBoolean("rbFOH40_0310F29CN", !B("POHSD100"));

		long mFOH40_0350 = setLong("mFOH40_0350", getLong("mF1040_0750"));

		setBoolean("rbFOH40_9100", B("rbF1040EZ") || B("rbF1040A"));
		setBoolean("rbFOH40_9102", B("rbF1040"));

		// Only a full 1040 filer gets an adjustment here; with any other form, 0355 is 0 and 0360
		// equals 0350.
		setLong("mFOH40_9200", B("rbF1040") ? getLong("mF1040_0420") : 0);

		long mFOH40_0360 = setLong("mFOH40_0360", mFOH40_0350 - setLong("mFOH40_0355", getLong("mFOH40_9200")));

		setLong("mFOH40_0310F10L2", getLong("mF1040_0355"));

		long mFOH40_0370 = nsetLong("mFOH40_0370", mFOH40_0360 - setLong("mFOH40_0365", getLong("mFOH40_0310F10L2") * 1500));
		long mFOH40_0375 = setLong("mFOH40_0375", c1040.CalcTax(mFOH40_0370));

		setLong("mFOH40_9340", getLong("mF1040_0355"));

		// Example: 0370 = 8000 takes the flat 93, and two exemptions take 40 more from 0385.
		long mFOH40_0395 = nsetLong("mFOH40_0395", nsetLong("mFOH40_0385", mFOH40_0375 - setLong("mFOH40_0380", mFOH40_0370 < 10000 ? 93 : 0)) - setLong("mFOH40_0390", getLong("mFOH40_9340") * 20));
		setLong("mFOH40_0400", mFOH40_0395);

		// Unlike c1040, the bands are 20, 10, 5 and 0 percent with no filing status test, and the
		// capped credit leads straight to 0430. For example, 0370 = 60000 and 0395 = 2000 give 5
		// percent, a credit of 100.
		long mFOH40_0430 = nsetLong("mFOH40_0430", mFOH40_0395 - setLong("mFOH40_0405", Math.min(setFloat("fFOH40_9350", (mFOH40_0370 < 25000 ? 20.0f : (mFOH40_0370 < 50000 ? 10.0f : (mFOH40_0370 < 75000 ? 5.0f : 0f)))) / 100.0f * mFOH40_0395, 650)));

		long mFOH40_9210 = getLong("mFOH40_9210");
		// the rate is the last word of the school district text, in percent
		String sFST_0105 = getString("sFST_0105");
		String rateText = sFST_0105.substring(sFST_0105.lastIndexOf(' ') + 1);
		float rate = 0.0f;
		try {
			rate = Float.valueOf(rateText.trim()) / 100.0f;
		} catch (Exception e) {}
		float fFOH40_9220 = setFloat("fFOH40_9220", rate);
		// Uses the same school district rule as c1040: 9210 times the rate parsed from the last
		// word of sFST_0105, or 0 when 9202 and 9204 are both set.
		long mFOH40_9230 = setLong("mFOH40_9230", B("rbFOH40_9202") && B("rbFOH40_9204") ? 0.0f : mFOH40_9210 * fFOH40_9220);

		long mFOH40_0435 = getLong("mFOH40_0435");
		long mFOH40_0440 = setLong("mFOH40_0440", mFOH40_9230);
		long mFOH40_0445 = setLong("mFOH40_0445", mFOH40_0430 + mFOH40_0435+ mFOH40_0440);

		// Unlike c1040, the full Ohio W-2 state total is used here with no local amount taken out.
		long mFOH40_0480 = nsetLong("mFOH40_0480", mFOH40_0445 - setLong("mFOH40_0450", getW2StateWithholding("OH")));
		long mFOH40_0485 = getLong("mFOH40_0485");
		long mFOH40_0495 = getLong("mFOH40_0495");
		long mFOH40_0500 = getLong("mFOH40_0500");
		long mFOH40_0505 = getLong("mFOH40_0505");
		setLong("mFOH40_0510", mFOH40_0480 - mFOH40_0485 - mFOH40_0495 - mFOH40_0500);
		// 0480 and 0515 are the same difference taken from opposite sides, and 0450 is read back
		// from the field set just above.
		long mFOH40_0515 = nsetLong("mFOH40_0515", getLong("mFOH40_0450") - mFOH40_0445);
	}


}
