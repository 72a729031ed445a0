/*
 * Fills West Virginia Form 140 from federal and preparer fields, computes the resident tax and the
 * refund or balance due, and provides the tax table that Schedules A and E also call. docalc works
 * in a fixed order: header and filing status, exemption count, optional schedules, taxable income,
 * tax (through Schedule T when flagged), then payments, the credit recap and the final lines.
 * Steps mostly pass values through named fields, so each step must run after the fields it reads
 * are written.
 */
package Btax.westvirginia;

import Btax.base.calc;
import Btax.fwvy10.csctc1;
import Btax.fwvy10.cschm;
import Btax.fwvy10.cscht;

import java.util.Date;

public class c140 extends calc {
	public void docalc() {
		setString("vsFWV40_0320F15L39", "sFSUM_0190");
		setString("sFWV40_0325F1L50", getString("rEMAIL"));
		setString("vdFWV40_0325F51L8", "dFSUM_1150");
		setString("vsFWV40_0325F59L6", "sFSUM_1160");
		setString("vsFWV40_0325F65L1", "sFSUM_0280");
		setString("sFWV40_0325F66L1", "S");

		setBoolean("rbFWV40_0068R", F);
		setBoolean("rbFWV40_0062R", F);

		// Runs only while rbFWV40_2010 is unset: it blanks mFWV40_0350 through mFWV40_0995 in
		// steps of 5, then sets the flag so later runs keep entered amounts.
		if (!B("rbFWV40_2010")) {
			for (int i = 350; i < 999; i = i + 5) setString("mFWV40_0" + i, "");
			setBoolean("rbFWV40_2010", T);
		}

		//Tax Preparer Fill-in Info
		setString("sFWV40_0300F1L10", "TAXSOFTWAR");
		setString("sFWV40_0300F11L31", getString("rFPREP_1340"));
		setString("telFWV40_0300F42L10", getString("telFPREP_1420"));
		setString("sFWV40_0300F52L13", getString("chFPREP_1338"));
		setBoolean("rbFWV40_PACKEDFORMS", T);
		//Information Fill -in Info
		setString("sFWV40_0305F1L8", "");   //Filler WV01
		setString("sFWV40_0305F77L1", "A"); //Return Type
		setBoolean("rbFWV40_0305F78", getDate("dF1040_0020") != null);
		setBoolean("rbFWV40_0305F79", getDate("dF1040_0040") != null);
		//Year of the date, or 0000 when it is not set
		Date d8879 = getDate("dF8879_0010");
		if (d8879 == null) setString("sFWV40_0305F53L4", "0000");
		else setString("sFWV40_0305F53L4", d8879.getYear() + 1900 + "");
		// Splits the value at its first space, e.g. "00057 KENTUCKY" gives "00057" and "KENTUCKY".
		// With no space or a null value the call throws, and the catch leaves both fields
		// unchanged.
		try {
			String res = getString("chFST_0110");
			setString("sFST_0110", res.substring(0, res.indexOf(' ')));
			setString("sFST_0105", res.substring(res.indexOf(" ") + 1));
		} catch (Exception ee) {}
		//Formatted date, or empty when it is not set
		Date d8879_2 = getDate("dFWV40_9305F10L8");
		if (d8879_2 == null) setString("sFWV40_0305F10L8", "");
		else setString("sFWV40_0305F10L8", DATER("dFWV40_9305F10L8"));

		d8879 = getDate("dF8879_0040");
		if (d8879 == null) setString("sFWV40_0305F57L4", "0000");
		else
			setString("sFWV40_0305F57L4",
					d8879.getYear() + 1900 + "");

		//Filing Status
		setBoolean("rbFWV40_0305F22C1", B("rbF1040_FS1"));
		setBoolean("rbFWV40_0305F22C2", B("rbF1040_FS4"));
		setBoolean("rbFWV40_0305F22C3", B("rbF1040_FS3"));
		setBoolean("rbFWV40_0305F22C4", B("rbF1040_FS2"));
		setBoolean("rbFWV40_0305F22C5", B("rbF1040_FS5"));
		if (B("rbF1040_FS3")) {
			setBoolean("rbFWV40_0305F22C1", F);
			setBoolean("rbFWV40_0305F22C2", F);
			setBoolean("rbFWV40_0305F22C3", T);
			setBoolean("rbFWV40_0305F22C4", F);
			setBoolean("rbFWV40_0305F22C5", F);
			setString("sFWV40_0310F1L35", getString("sF1040_0140"));
		} else setString("sFWV40_0310F1L35", "");

		addTitle("West Virginia Form 140");
		setBoolean("rbFWVIT140", T);
		// On the short federal form the count is 1 unless rbF1040_0770 is set, plus 1 for FS2
		// unless rbF1040_0775 is set, so FS2 with neither flag gives 2. The next line adds 1 when
		// box F23C1 is checked.
		if (B("rbF1040EZ"))
			setLong("mFWV40_0305F39L2", (B("rbF1040_0770") ? 0 : 1) + (B("rbF1040_FS2") ? (B("rbF1040_0775") ? 0 : 1) : 0));
		else
			setLong("mFWV40_0305F39L2", getLong("mF1040_0355"));

		setLong("mFWV40_0305F37L2", getLong("mFWV40_0305F39L2") + (B("rbFWV40_0305F23C1") ? 1 : 0));
		long fi = getLong("mF1040_0750");
		if (B("rbFWVSCTC1"))
			CallSub(new csctc1());
		else
			setBoolean("PWVSCTC1", F);
		if (B("rbFWVSCHM"))
			CallSub(new cschm());
		else
			setBoolean("PWVSCHM", F);
		if (B("rbFWVSCHH"))
			CallSub(new cschh());
		else
			setBoolean("PWVSH", F);
		if (B("rbFWVSCHA"))
			CallSub(new cscha());
		else
			setBoolean("PWVSA", F);

		// earned income limit: none above it, else capped at it
		long eiLimit = B("rbF1040_FS3") ? 5000 : 10000;
		// Nested setLong calls store each line. 0365 is fi plus 0355 minus 0360. 0370 is earned
		// income capped at the limit, or 0 when fi exceeds it. 0375 is 2000 per exemption, or 500
		// with none. E.g. fi 8000, earned 6000, two exemptions, FS3 unset: 8000 − 6000 − 4000 =
		// −2000 goes to nsetLong.
		long taxable = nsetLong("mFWV40_0380", setLong("mFWV40_0365", fi + getLong("mFWV40_0355") - getLong("mFWV40_0360")) - setLong("mFWV40_0370", fi > eiLimit ? 0 : Math.min(getLong("mF1040_EI"), eiLimit)) - setLong("mFWV40_0375", getLong("mFWV40_0305F37L2") == 0 ? 500 : 2000 * getLong("mFWV40_0305F37L2")));
		long iiTax;
		// With Schedule T, the unrounded table tax (fse true) goes to 0705, and iiTax is read from
		// 0385 after the schedule runs. Otherwise the rounded tax is written to 0385.
		if (B("rbFWVSCHT")) {
			setLong("mFWV40_0705", CalcTax(taxable, B("rbFWV40_0305F22C3"), T));
			CallSub(new cscht());
			iiTax = getLong("mFWV40_0385");
		} else {
			setBoolean("PWVSCHT", F);
			iiTax = setLong("mFWV40_0385", CalcTax(taxable, B("rbFWV40_0305F22C3"), F));
		}
		// Sets this group by precedence: F20 (with C3), then PWVSCHT (with C4 and rbFWVSCHT), then
		// C1 for taxable under 100000 without F11C3, else C2. The rbFWVSCHT written here only
		// affects the Schedule T step on the next docalc call, since that step has already run.
		if (B("rbFWV40_0305F20")) {
			setBoolean("rbFWV40_0305F20", T);
			setBoolean("rbFWV40_0305F41C1", F);
			setBoolean("rbFWVSCHT", F);
			setBoolean("rbFWV40_0305F41C2", F);
			setBoolean("rbFWV40_0305F41C3", T);
			setBoolean("rbFWV40_0305F41C4", F);
		} else if (B("PWVSCHT")) {
			setBoolean("rbFWV40_0305F20", F);
			setBoolean("rbFWV40_0305F41C1", F);
			setBoolean("rbFWVSCHT", T);
			setBoolean("rbFWV40_0305F41C2", F);
			setBoolean("rbFWV40_0305F41C3", F);
			setBoolean("rbFWV40_0305F41C4", T);
		} else if (taxable < 100000 && !B("rbFWV40_0305F11C3")) {
			setBoolean("rbFWV40_0305F20", F);
			setBoolean("rbFWV40_0305F41C1", T);
			setBoolean("rbFWVSCHT", F);
			setBoolean("rbFWV40_0305F41C2", F);
			setBoolean("rbFWV40_0305F41C3", F);
			setBoolean("rbFWV40_0305F41C4", F);
		} else {
			setBoolean("rbFWV40_0305F20", F);
			setBoolean("rbFWV40_0305F41C1", F);
			setBoolean("rbFWVSCHT", F);
			setBoolean("rbFWV40_0305F41C2", T);
			setBoolean("rbFWV40_0305F41C3", F);
			setBoolean("rbFWV40_0305F41C4", F);
		}
		long taxab1 = setLong("mFWV40_0405", setLong("mFWV40_0395", iiTax - getLong("mFWV40_0390")) + getLong("mFWV40_0400"));
		long fwhold = setLong("mFWV40_0410", getW2StateWithholding("WV"));
		long fest = getLong("mFWV40_0415");
		// Runs after 0385 is set because the recap's Schedule E takes its tax from 0385. The
		// recap's total lands in 0420, which the payments line below adds.
		if (B("rbFWVSCTRECAP"))
			CallSub(new cscap());
		else {
			setBoolean("PWVSCAP", F);
			setLong("mFWV40_0420", 0);
		}

		long taxwi = setLong("mFWV40_0440", setLong("mFWV40_0430", fwhold + fest + getLong("mFWV40_0425") + getLong("mFWV40_0420")) - getLong("mFWV40_0435"));
		// Both directions use the same difference: tax 500 against payments 700 sends −200 to 0445
		// and 200 to 0460, each through nsetLong.
		setLong("mFWV40_0455", nsetLong("mFWV40_0445", taxab1 - taxwi) + getLong("mFWV40_0450"));
		nsetLong("mFWV40_0480", nsetLong("mFWV40_0460", taxwi - taxab1) - nsetLong("mFWV40_0475", getLong("mFWV40_0465") + getLong("mFWV40_0470")));

		setBoolean("PWV140", T);
	}

	/**
	 * Unless bf23c3 or fse is set, income first moves by integer division to the middle of its
	 * table step: 25 under 100, 100 under 25000, 60 above 25000 up to 40000, 50 under 100000, and
	 * none from 100000. Brackets tax 3%, 4%, 4.5%, 6% and 6.5%, each base equal to the tax at the
	 * bracket start (300, 900, 1575, 2775). bf23c3 halves every bracket and base. Adding .5 before
	 * the cast rounds, e.g. 12345 becomes 12350, and 2350 × .04 + 300 = 394.
	 */
	public static long CalcTax(long ltaxincome, boolean bf23c3, boolean fse) {
		long lv1;
		double dta = ltaxincome;
		if (!bf23c3 && !fse) {
			if (dta < 100.) dta = (ltaxincome / 25 * 25) + 12.5;
			else if (dta < 25000.) dta = (ltaxincome / 100 * 100) + 50;
			else if (dta < 40000.) dta = (ltaxincome - 25000) / 60 * 60 + 30 + 25000;
			else if (dta < 100000.) dta = (ltaxincome / 50 * 50) + 25;
		}

		if (!bf23c3) {
			if (ltaxincome <= 0) lv1 = 0;
			else if (dta <= 10000.) lv1 = (long) (dta * .03 + .5);
			else if (dta <= 25000.) lv1 = (long) ((dta - 10000) * .04 + 300 + .5);
			else if (dta <= 40000.) lv1 = (long) ((dta - 25000) * .045 + 300 * 3 + .5);
			else if (dta <= 60000.) lv1 = (long) ((dta - 40000) * .06 + 315 * 5 + .5);
			else lv1 = (long) ((dta - 60000) * .065 + 2775 + .5);
		} else {
			if (ltaxincome <= 0) lv1 = 0;
			else if (dta <= 5000.) lv1 = (long) (dta * .03 + .5);
			else if (dta <= 12500.) lv1 = (long) ((dta - 5000) * .04 + 300 / 2 + .5);
			else if (dta <= 20000.) lv1 = (long) ((dta - 12500) * .045 + 300 * 3 / 2 + .5);
			else if (dta <= 30000.) lv1 = (long) ((dta - 20000) * .06 + 787.5 + .5);
			else lv1 = (long) ((dta - 30000) * .065 + 1387.5 + .5);
		}
		return (lv1);
	}
}
