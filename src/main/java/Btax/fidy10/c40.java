/*
 * Fills state return fields in one pass of docalc, from federal return values and linked forms:
 * identity and filing status, dependents, income and deductions, tax from CalcTax, credits and
 * added taxes, payments, then the amount due or refunded. Every step reads and writes named fields
 * through the inherited getters and setters, so later steps depend on fields set earlier and
 * statement order matters. Linked sub-calculations run through CallSub at fixed points, and some
 * of their fields are zeroed when their flag is off. Two blocks clear fields only once, guarded by
 * a flag that they then set.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c40 extends calc {
	public void docalc() {
		// The presence flags for forms 75, 55, 56 and 4C start each pass off, and later steps
		// decide which are turned on again.
		setBoolean("rbFID75", false);
		setBoolean("PID75", false);
		setBoolean("rbFID55", false);
		setBoolean("PID55", false);
		setBoolean("rbFID56", false);
		setBoolean("PID56", false);
		setBoolean("rbFID4C", false);
		setBoolean("PID4C", false);
		int filingStatus;
		long l, l1, n;
		long exemptCredit;

		// Runs only while rbFID40_TY07 is off: the loop blanks mFID40_0400 through mFID40_0980 in
		// steps of 10, which is 59 fields, and then sets the flag so later passes leave those
		// fields alone.
		if (!B("rbFID40_TY07")) {
			for (int i = 400; i < 990; i += 10)
				setString("mFID40_0" + i, "");
			setBoolean("rbFID40_TY07", true);
		}

		setString("sFID40_0300F1L10", "TAXSOFTWAR");
		setString("sFID40_0300F42L10", getString("telFPREP_1420"));

		setBoolean("rbFID40_0305F20CB", false);
		setBoolean("rbFID40_0305F20CA", true);

		setBoolean("rbFID40_DATER", true);
		setBoolean("rbFID40_0305F32C1", !isNull("chFID40_0305F33"));

		// Each piece is passed to RPad with a width, here 32 + 3 and below 16 + 1 + 16 + 1 plus a
		// space, so both strings total 35 characters when RPad returns exactly that width.
		setString("sFID40_0060", RPad(getString("rF1040_9020"), 32) + RPad(getString("sF1040_9021"), 3));
		setString("sFID40_0065", RPad(getString("sF1040_9060"), 32) + RPad(getString("sF1040_9061"), 3));
		setString("sFID40_0070",
				RPad(getString("rF1040_9000"), 16) + RPad(getString("sF1040_9010"), 1) + RPad(getString("sF1040_9040"), 16)
						+ RPad(getString("sF1040_9050"), 1) + " ");

		setString("chFID40_0305F26L1", "");
		setString("chFID40_0305F27L1", "");
		setBoolean("rbFID40_0305F27C1", false);
		setBoolean("rbFID40_0305F27C2", false);
		setBoolean("rbFID40_0305F27C3", false);
		setBoolean("rbFID40_0305F27C4", false);
		setBoolean("rbFID40_0305F27C5", false);
		setBoolean("rbFID40_0305F26C1", false);
		setBoolean("rbFID40_0305F26C2", false);
		setBoolean("rbFID40_0305F26C3", false);
		setBoolean("rbFID40_0305F26C4", false);
		setBoolean("rbFID40_0305F26C5", false);

		setBoolean("rbFID40_0305F1C1", B("rbFPREP"));
		setLong("mFID40_FSIZE", 5);
		setLong("mFID40_FMULT", 100);

		addTitle("Idaho Individual Income Tax Return");

		setBoolean("rbFID40_0150C1", false);
		setBoolean("rbFID40_0150C2", false);
		setBoolean("rbFID40_0150C3", false);
		setBoolean("rbFID40_0150C4", false);
		setBoolean("rbFID40_0150C5", false);
		// Stays 1 when no status button is on, but then no rbFID40_0150C box is checked, so the
		// exemption and base amounts below come out 0 while CalcTax still uses the single
		// schedule.
		filingStatus = 1;
		if (B("rbF1040_FS1")) {
			setBoolean("rbFID40_0150C1", true);
			filingStatus = 1;
		} else if (B("rbF1040_FS2")) {
			setBoolean("rbFID40_0150C2", true);
			filingStatus = 2;
		} else if (B("rbF1040_FS3")) {
			setBoolean("rbFID40_0150C3", true);
			filingStatus = 3;
		} else if (B("rbF1040_FS4")) {
			setBoolean("rbFID40_0150C4", true);
			filingStatus = 4;
		} else if (B("rbF1040_FS5")) {
			setBoolean("rbFID40_0150C5", true);
			filingStatus = 5;
		}

		// mFID40_9000 sums two 0/1 indicators and three federal values, each also stored in its
		// own field, and it later multiplies the per-person amount on mFID40_0490.
		setLong("mFID40_9000",
				setLong("mFID40_0305F6L1", B("rbF1040_0160") ? 1 : 0) + setLong("mFID40_0305F7L1", B("rbF1040_0163") ? 1 : 0)
						+ setLong("mFID40_0305F8L2", getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350")));

		l1 = 0;
		for (int i = 0; !isNull("rF1040_0170_" + i); i++) {
			l1++;
			if (l1 == 1) {
				setString("sFID40_0310F1L10", getString("rF1040_0170_" + i));
				setString("sFID40_0310F11L15", getString("sF1040_0171_" + i));
				setString("ssnFID40_0310F26L9", getString("ssnF1040_0175_" + i));

			} else if (l1 == 2) {
				setString("sFID40_0310F35L10", getString("rF1040_0170_" + i));
				setString("sFID40_0310F45L15", getString("sF1040_0171_" + i));
				setString("ssnFID40_0310F60L9", getString("ssnF1040_0175_" + i));

			} else if (l1 == 3) {
				setString("sFID40_0315F1L10", getString("rF1040_0170_" + i));
				setString("sFID40_0315F11L15", getString("sF1040_0171_" + i));
				setString("ssnFID40_0315F26L9", getString("ssnF1040_0175_" + i));

			} else if (l1 == 4) {
				setString("sFID40_0315F35L10", getString("rF1040_0170_" + i));
				setString("sFID40_0315F45L15", getString("sF1040_0171_" + i));
				setString("ssnFID40_0315F60L9", getString("ssnF1040_0175_" + i));

			} else if (l1 > 4 && l1 < 16) {
				setString("sFID39_0" + (340 + l1 * 15) + "L10", getString("rF1040_0170_" + i));
				setString("sFID39_0" + (345 + l1 * 15) + "L15", getString("sF1040_0171_" + i));
				setString("sFID39_0" + (350 + l1 * 15), getString("ssnF1040_0175_" + i));
			}
		}
		// Blanks each slot after the last dependent so that values from a longer earlier list do
		// not stay; with 2 dependents it clears slots 3 to 15. Slot 16 matches no branch, and with
		// 16 or more counted the loop does not run.
		while (l1 < 16) {
			l1++;
			if (l1 == 1) {
				setString("sFID40_0310F1L10", "");
				setString("sFID40_0310F11L15", "");
				setString("ssnFID40_0310F26L9", "");

			} else if (l1 == 2) {
				setString("sFID40_0310F35L10", "");
				setString("sFID40_0310F45L15", "");
				setString("ssnFID40_0310F60L9", "");

			} else if (l1 == 3) {
				setString("sFID40_0315F1L10", "");
				setString("sFID40_0315F11L15", "");
				setString("ssnFID40_0315F26L9", "");

			} else if (l1 == 4) {
				setString("sFID40_0315F35L10", "");
				setString("sFID40_0315F45L15", "");
				setString("ssnFID40_0315F60L9", "");

			} else if (l1 > 4 && l1 < 16) {
				setString("sFID39_0" + (340 + l1 * 15) + "L10", "");
				setString("sFID39_0" + (345 + l1 * 15) + "L15", "");
				setString("sFID39_0" + (350 + l1 * 15), "");
			}
		}
		l = setLong("mFID40_0195", getLong("mF1040_0750"));

		if (B("rbFID39R"))
			CallSub(new c39r());
		else {
			setBoolean("PID39", false);
			setLong("mFID40_0355", 0);
			setLong("mFID40_0360", 0);
			setLong("mFID40_0400", 0);
		}

		// mFID40_9001 keeps mFID40_0195 + mFID40_0355 before mFID40_0360 is subtracted to give
		// adjusted income.
		long adjustedIncome = setLong("mFID40_0365", setLong("mFID40_9001", l + getLong("mFID40_0355")) - getLong("mFID40_0360"));
		l = setLong("mFID40_0370", B("rbFSCHA") ? getLong("mFSCHA_0520") : 0);
		n = B("rbFSCHA") ? getLong("mFSCHA_0090") : 0;
		// With both flags on, a whole percent of mFSCHA_0090 over mFWL28_0030 is rounded, then
		// applied to mFSCHA_0090 and rounded again; 2000 over 8000 gives 25 percent and so 500,
		// which goes on mFID40_0375 and is subtracted from mFID40_0370.
		if (B("rbFSCHA") && B("rbFSCHA_0510"))
			n = (long) (0.5 + ((long) (0.5 + n * 100d / getLong("mFWL28_0030"))) * getLong("mFSCHA_0090") / 100d);
		l = nsetLong("mFID40_9010", l - setLong("mFID40_0375", n));

		// Counts the checked boxes among 0305F12 to F15 and multiplies by 1300 for status boxes 1
		// and 4, by 1050 for 2, 3 and 5, or by 0 if none is checked; two boxes with status 2 give
		// 2100.
		exemptCredit = ((B("rbFID40_0305F12C1") ? 1 : 0) + (B("rbFID40_0305F14C1") ? 1 : 0) + (B("rbFID40_0305F13C1") ? 1 : 0)
				+ (B("rbFID40_0305F15C1") ? 1 : 0)) * (B("rbFID40_0150C1") ? 1300
						: B("rbFID40_0150C2") ? 1050
								: B("rbFID40_0150C3") ? 1050 : B("rbFID40_0150C4") ? 1300 : B("rbFID40_0150C5") ? 1050 : 0);
		n = B("rbFID40_0150C1") ? 5350
				: B("rbFID40_0150C2") ? 10700
						: B("rbFID40_0150C3") ? 5350 : B("rbFID40_0150C4") ? 7850 : B("rbFID40_0150C5") ? 10700 : 0;
		// With the box on, the base becomes the smaller of itself and max(mF1040_EI + 250, 800);
		// single with 300 gives min(800, 5350) = 800. The exemption amount is added either way.
		if (B("rbFID40_0305F16C1"))
			n = Math.min(Math.max(getLong("mF1040_EI") + 250, 800), n) + exemptCredit;
		else
			n += exemptCredit;
		// Subtracts the larger of the net in l and n, which is kept on mFID40_0380, from adjusted
		// income to give mFID40_9020. Then it subtracts mFID40_0385, which is mF1040_0810 when
		// rbF1040 is on and otherwise 3400 per unit of mF1040_0355.
		long taxableIncome = nsetLong("mFID40_0390", setLong("mFID40_9020", adjustedIncome - Math.max(l, setLong("mFID40_0380", n)))
				- setLong("mFID40_0385", B("rbF1040") ? getLong("mF1040_0810") : 3400 * getLong("mF1040_0355")));
		// l1 carries the tax into the credits section, and c39r runs a second time after the tax
		// lines are written.
		l1 = setLong("mFID40_9100", setLong("mFID40_0395", CalcTax(filingStatus, taxableIncome)));
		if (B("rbFID39R"))
			CallSub(new c39r());

		// PAGE 2

		l = getLong("mFID40_0400");
		n = getLong("mFID40_0405");
		long o = getLong("mFID40_0410");
		long p = getLong("mFID40_0415");

		if (B("rbFID55"))
			CallSub(new c55());
		else
			setBoolean("PID55", false);

		if (B("rbFID49R"))
			CallSub(new c49r());
		else
			setBoolean("PID4R", false);

		if (B("rbFID68R"))
			CallSub(new c68r());
		else
			setBoolean("PID8R", false);

		if (B("rbFID69R"))
			CallSub(new c69r());
		else
			setBoolean("PID6R", false);

		if (B("PID49") || B("PID67") || B("PID68") || B("PID69") || B("PID55") || B("PID4R") || B("PID8R") || B("PID6R")) {
			setBoolean("rbFID44", true);
			CallSub(new c44());
		} else {
			setBoolean("rbFID44", false);
			setBoolean("PID44", false);
			setLong("mFID40_0420", 0);
			setLong("mFID40_0435", 0);
		}

		// mFID40_9110 totals the credit lines and mFID40_9120 is the tax minus that total; l takes
		// what nsetLong returns.
		l = nsetLong("mFID40_9120", l1 - setLong("mFID40_9110", l + n + o + p + getLong("mFID40_0420")));

		if (B("rbFID75"))
			CallSub(new c75());
		else {
			setBoolean("PID75", false);
			setLong("mFID40_0420", 0);
			setLong("mFID40_9140", 0);
			setLong("mFID40_0485", 0);
			setLong("mFID40_0480", 0);
		}

		l1 = setLong("mFID40_0450", l + getLong("mFID40_0425") + getLong("mFID40_0430") + getLong("mFID40_0435")
				+ getLong("mFID40_0440") + setLong("mFID40_0445", (B("rbFID40_0305F17C1") ? 0 : 10)));

		l = getLong("mFID40_0455");
		n = getLong("mFID40_0460");
		o = getLong("mFID40_0465");
		p = getLong("mFID40_0470");
		l1 = setLong("mFID40_9130", l1 + l + n + o + p + getLong("mFID40_0475") + getLong("mFID40_0480"));

		// Second one-time reset, guarded by rbFID40_2010 like the block at the top.
		if (!B("rbFID40_2010")) {
			setLong("mFID40_0475", 0);
			setLong("mFID40_0480", 0);
			setLong("mFID40_0495", 0);
			setLong("mFID40_9140", 0);
			setLong("mFID40_0500", 0);
			setLong("mFID40_0505", 0);
			setLong("mFID40_0515", 0);
			setLong("mFID40_0525", 0);
			setLong("mFID40_0530", 0);
			setLong("mFID40_0545", 0);
			setLong("mFID40_0550", 0);

			setBoolean("rbFID40_2010", true);
		}

		l = setLong("mFID40_0485", 0);
		// 50 per unit of mFID40_9000 when taxable income is under 1000, else 30, plus 20 for each
		// of boxes F12C1 and F13C1; taxable 800 with 2 units and one box gives 120.
		n = setLong("mFID40_0490", (taxableIncome < 1000 ? 50 : 30) * getLong("mFID40_9000")
				+ 20 * ((B("rbFID40_0305F12C1") ? 1 : 0) + (B("rbFID40_0305F13C1") ? 1 : 0)));

		if (B("rbFID39R"))
			CallSub(new c39r());
		else {
			setBoolean("PID39", false);
			setLong("mFID40_0495", 0);
		}

		// mFID40_0510 holds the W2 state withholding fetched for "ID" and is added with the other
		// payment lines.
		long payments = setLong("mFID40_9150",
				l + n + getLong("mFID40_0495") + getLong("mFID40_9140") + setLong("mFID40_0510", getW2StateWithholding("ID"))
						+ getLong("mFID40_0515"));

		// If the total in l1 exceeds payments, the difference is due, 0525 + 0530 go on
		// mFID40_9160, and the refund is 0. Otherwise n is 0, so the refund is payments minus the
		// total; paying 1500 on 1200 gives 300.
		if (l1 > payments) {
			l = nsetLong("mFID40_0520", l1 - payments);
			n = setLong("mFID40_9160", getLong("mFID40_0525") + getLong("mFID40_0530"));
			o = setLong("mFID40_0535", l + n);
			setLong("mFID40_0540", 0);

		} else {
			setLong("mFID40_0520", 0);
			n = setLong("mFID40_9160", 0);
			o = setLong("mFID40_0535", 0);
			setLong("mFID40_0540", payments - l1 - n);
			getLong("mFID40_0545");
			getLong("mFID40_0550");
		}

		l1 = getLong("mFID40_9180");
		l = getLong("mFID40_9190");

		// The box was set at the top from whether chFID40_0305F33 is filled, and only then
		// mFID40_9200 = (n + o) + mFID40_9180 − mFID40_9190.
		if (B("rbFID40_0305F32C1")) {
			l1 = setLong("mFID40_9200", setLong("mFID40_9170", n + o) + l1 - l);
		} else {
			setLong("mFID40_9170", 0);
			setLong("mFID40_9200", 0);
		}

		// PAGE 3

		setLong("mFID40_0545", 0);
		// This line and the ones after it, with 0545 just above, set page 3 lines through 0785 to
		// 0 on every pass.
		setLong("mFID40_0550", 0);
		setLong("mFID40_0555", 0);
		setLong("mFID40_0560", 0);
		setLong("mFID40_0565", 0);
		setLong("mFID40_0570", 0);
		setLong("mFID40_0575", 0);
		setLong("mFID40_0580", 0);
		setLong("mFID40_0585", 0);
		setLong("mFID40_0590", 0);
		setLong("mFID40_0595", 0);
		setLong("mFID40_0600", 0);
		setLong("mFID40_0605", 0);
		setLong("mFID40_0610", 0);
		setLong("mFID40_0615", 0);
		setLong("mFID40_0620", 0);
		setLong("mFID40_0625", 0);
		setLong("mFID40_0630", 0);
		setLong("mFID40_0635", 0);
		setLong("mFID40_0640", 0);
		setLong("mFID40_0645", 0);
		setLong("mFID40_0650", 0);
		setLong("mFID40_0655", 0);
		setLong("mFID40_0660", 0);
		setLong("mFID40_0665", 0);
		setLong("mFID40_0670", 0);
		setLong("mFID40_0675", 0);
		setLong("mFID40_0680", 0);
		setLong("mFID40_0685", 0);
		setLong("mFID40_0690", 0);
		setLong("mFID40_0695", 0);
		setLong("mFID40_0700", 0);
		setLong("mFID40_0705", 0);
		setLong("mFID40_0710", 0);
		setLong("mFID40_0715", 0);
		setLong("mFID40_0720", 0);
		setLong("mFID40_0725", 0);
		setLong("mFID40_0730", 0);
		setLong("mFID40_0735", 0);
		setLong("mFID40_0740", 0);
		setLong("mFID40_0745", 0);
		setLong("mFID40_0750", 0);
		setLong("mFID40_0755", 0);
		setLong("mFID40_0760", 0);
		setLong("mFID40_0765", 0);
		setLong("mFID40_0770", 0);
		setLong("mFID40_0775", 0);
		setLong("mFID40_0780", 0);
		setLong("mFID40_0785", 0);
	}

	/**
	 * Example: single income 1000 becomes 1025, and 1025 × .016 = 16.4 gives 16; joint income 3000
	 * becomes 3025, giving 40.7 + 481 × .036 = 58.016 and so 58. Income under 50, including
	 * negative income, gives 0.
	 */
	public static long CalcTax(int filingStatus, long income) {
		long result = 0;
		long t = income;

		// below 10000 the tax is taken at the middle of a 50-wide table row
		if (t < 50)
			t = 0;
		else if (t < 10000)
			t = income / 50 * 50 + 25;

		// Status 2, 4 and 5 use this schedule, while 1, 3 and any other value use the single one.
		// Each base is about the tax at its lower bound, for example 2544 × .016 = 40.704 against
		// 40.7. The top bracket uses income, which equals t above 10000.
		if (filingStatus == 2 || filingStatus == 4 || filingStatus == 5) {
			if (t <= 2544) // joint
				result = (long) ((0 + (t - 0) * .016) + 0.5);
			else if (t <= 5088)
				result = (long) ((40.7 + (t - 2544) * .036) + 0.5);
			else if (t <= 7632)
				result = (long) ((132.30 + (t - 5088) * .041) + 0.5);
			else if (t <= 10176)
				result = (long) ((236.60 + (t - 7632) * .051) + 0.5);
			else if (t <= 12720)
				result = (long) ((366.34 + (t - 10176) * .061) + 0.5);
			else if (t <= 19080)
				result = (long) ((521.54 + (t - 12720) * .071) + 0.5);
			else if (t <= 50882)
				result = (long) ((973.10 + (t - 19080) * .074) + 0.5);
			else
				result = (long) ((3326.38 + (income - 50882) * .078) + 0.5);
		} else {
			if (t <= 1272) // single , mfs
				result = (long) ((0 + (t - 0) * .016) + 0.5);
			else if (t <= 2544)
				result = (long) ((20.35 + (t - 1272) * .036) + 0.5);
			else if (t <= 3816)
				result = (long) ((66.15 + (t - 2544) * .041) + 0.5);
			else if (t <= 5088)
				result = (long) ((118.30 + (t - 3816) * .051) + 0.5);
			else if (t <= 6360)
				result = (long) ((183.17 + (t - 5088) * .061) + 0.5);
			else if (t <= 9540)
				result = (long) ((260.77 + (t - 6360) * .071) + 0.5);
			else if (t <= 25441)
				result = (long) ((486.55 + (t - 9540) * .074) + 0.5);
			else
				result = (long) ((1663.19 + (income - 25441) * .078) + 0.5);
		}
		// Adding 0.5 before the cast rounds half up, since every amount here is non-negative.
		return result;
	}
}
