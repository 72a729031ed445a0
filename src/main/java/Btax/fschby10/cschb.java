/*
 * Builds Schedule B interest and dividend results from keyed values that `docalc` reads with
 * `getString`/`getLong` and writes with `setString`/`setLong`. It runs in order: seller-financed
 * mortgage entries, then interest rows, then dividend rows. Each group of rows lands either on
 * fixed form lines or on an "STM" statement. Totals, adjustment lines, the Form 8815 exclusion and
 * the flags and 1040 keys are then derived from those placements. The fields hold per-run
 * statement flags and line counters, and both are reset before each section uses them.
 */
package Btax.fschby10;

import Btax.base.calc;

public class cschb extends calc {
	/**
	 * True only when the interest rows were written to a statement, so the statement reference is
	 * kept afterwards.
	 */
	boolean b0030 = false;
	boolean b0300 = false;
	String s0030 = "";
	String s0300 = "";
	/**
	 * Next statement line to write; it starts at 1 because d0 is always blanked first.
	 */
	int c0030 = 1;
	int c0300 = 1;

	public void docalc() {

		String stmt;
		String sKey, mKey;
		long longTotal;
		long exclusion;
		long taxableInterest;
		int idx, idx2;

		addTitle("Form 1040 Schedule B - Interest and Ordinary Dividends for 1040 Filers");

		setBoolean("rbFSCH1", true);
		setBoolean("rbFSCHB", true);


		// if both seller financed mortgage entries are filled, list them on a statement,
		// otherwise copy the filled one to the form line
		stmt = getString("*FSCH1_0010");
		// When both amounts are nonzero, both entries go to a statement and the single form line
		// is emptied. An existing key starting with "STM" is reused, so repeated runs do not
		// allocate new statements.
		if (getLong("mFSCH1_0015A") != 0L && getLong("mFSCH1_0015B") != 0L) {
			if (!(stmt.startsWith("STM"))) {
				stmt = getNextStmt();
				setString("*FSCH1_0010", stmt);
			}
			setLong("mFSCH1_0015", 0L);
			setString("ssnFSCH1_0012", "");
			setString("sFSCH1_0011", "");
			setString("sFSCH1_0010", "");
			setString(stmt + "d" + "0", "");
			idx = 1;
			setString(stmt + "d" + idx++, "FORM 1040 SCHEDULE B SELLER FIN MTG");
			setString(stmt + "d" + idx++, "NAME                     ADDRESS                           SSN      AMOUNT      ");
			// Column widths 25, 34 and 9 line up with the header text written just above.
			setString(stmt + "d" + idx++, RPad(getString("sFSCH1_0010A"), 25)
					+ RPad(getString("sFSCH1_0011A"), 34) + RPad(nstrip(getString("ssnFSCH1_0012A")), 9)
					+ nfix("mFSCH1_0015A"));
			setString(stmt + "d" + idx++, RPad(getString("sFSCH1_0010B"), 25)
					+ RPad(getString("sFSCH1_0011B"), 34) + RPad(nstrip(getString("ssnFSCH1_0012B")), 9)
					+ nfix("mFSCH1_0015B"));
		} else if (getLong("mFSCH1_0015A") == 0L && getLong("mFSCH1_0015B") != 0L) {
			// use 10B
			setString("*FSCH1_0010", "");
			// Only entry B has an amount, so it is copied straight to the form line and no
			// statement is used.
			setString("sFSCH1_0010", getString("sFSCH1_0010B"));
			setString("sFSCH1_0011", getString("sFSCH1_0011B"));
			setString("ssnFSCH1_0012", getString("ssnFSCH1_0012B"));
			setLong("mFSCH1_0015", getLong("mFSCH1_0015B"));
		} else if (getLong("mFSCH1_0015A") != 0L && getLong("mFSCH1_0015B") == 0L) {
			// use 10A
			setString("*FSCH1_0010", "");
			setString("sFSCH1_0010", getString("sFSCH1_0010A"));
			setString("sFSCH1_0011", getString("sFSCH1_0011A"));
			setString("ssnFSCH1_0012", getString("ssnFSCH1_0012A"));
			setLong("mFSCH1_0015", getLong("mFSCH1_0015A"));
		}

		else {
			// Neither amount is set, so only the statement reference is dropped.
			setString("*FSCH1_0010", "");
		}
		// A zero amount is shown as blank rather than 0.
		if (getLong("mFSCH1_0015A") == 0L)
			setString("mFSCH1_0015A", "");
		if (getLong("mFSCH1_0015B") == 0L)
			setString("mFSCH1_0015B", "");

		// displays interest if it exists

		b0030 = false;
		c0030 = 1; // line counter used when writing long interest amounts to stmt
		// A stored value is treated as a statement id only if it starts with "STM"; anything else
		// is discarded.
		stmt = getString("*FSCH1_0030");
		if (!(stmt.startsWith("STM")))
			stmt = ""; // don't use interest statement incorrectly
		// Rows are counted up to the first blank payer name, so any row after a gap is ignored
		// everywhere below.
		idx = 0;
		// step 1 count the number of interest lines filled and write first six until over
		while (!getString("rFSCH1_8000_" + idx).equalsIgnoreCase("")) {
			idx++;
		}
		// Up to six rows fit on the form lines; more than six sends every row to the statement.
		if (idx <= 6) {
			for (idx = 0; !getString("rFSCH1_8000_" + idx).equalsIgnoreCase(""); idx++) {
				// The key is zero-padded and then cut to its last four characters. For example,
				// idx 0 gives "0030" with amount "0040", and idx 5 gives "00130", which becomes
				// "0130", with amount "0140".
				sKey = "00" + (30 + idx * 20);
				if (sKey.length() > 4)
					sKey = sKey.substring(sKey.length() - 4);
				setString("sFSCH1_" + sKey, getString("rFSCH1_8000_" + idx));
				mKey = "00" + (30 + idx * 20 + 10);
				if (mKey.length() > 4)
					mKey = mKey.substring(mKey.length() - 4);
				setString("mFSCH1_" + mKey, getString("mFSCH1_8010_" + idx));
			}
			// clean out rest of items if something got deleted
			for (; idx < 6; idx++) {
				sKey = "00" + (30 + idx * 20);
				if (sKey.length() > 4)
					sKey = sKey.substring(sKey.length() - 4);
				setString("sFSCH1_" + sKey, "");
				mKey = "00" + (30 + idx * 20 + 10);
				if (mKey.length() > 4)
					mKey = mKey.substring(mKey.length() - 4);
				setString("mFSCH1_" + mKey, "");
			}
			// The statement total is zero in form-line mode, so the sum below does not include it.
			setLong("mFSCH1_0040A", 0L);
		} else { // more than six items so write to interest print field

			if (stmt.trim().equalsIgnoreCase(""))
				stmt = getNextStmt();
			setString(stmt + "d" + "0", "");
			// The title goes on d1 and the header on d2, so payer rows start at d3.
			setString(stmt + "d" + c0030++, "SCHEDULE B INTEREST INCOME");
			setString(stmt + "d" + c0030++, RPad("INTEREST PAYER", 50)
					+ RPad("AMOUNT", 12));
			b0030 = true;
			longTotal = 0;
			for (idx = 0; !getString("rFSCH1_8000_" + idx).equalsIgnoreCase(""); idx++) {
				// The first six form lines are blanked because the total below adds both those
				// lines and 0040A; leaving them filled would count those rows twice.
				if (idx < 6) {
					sKey = "00" + (30 + idx * 20);
					if (sKey.length() > 4)
						sKey = sKey.substring(sKey.length() - 4);
					setString("sFSCH1_" + sKey, "");
					mKey = "00" + (30 + idx * 20 + 10);
					if (mKey.length() > 4)
						mKey = mKey.substring(mKey.length() - 4);
					setString("mFSCH1_" + mKey, "");
				}
				setString(stmt + "d" + c0030, RPad(getString("rFSCH1_8000_" + idx),
						50)
						+ nfix("mFSCH1_8010_" + idx));
				setString(stmt + "a" + c0030++, "");
				longTotal += getLong("mFSCH1_8010_" + idx);
			}
			// clear any old lines left past the last row
			clearLinesFrom(stmt, c0030);
			// 0040A carries the full statement total into the interest sum.
			setLong("mFSCH1_0040A", longTotal);
		}
		// keep the statement only if interest was written to it
		if (b0030)
			setString("*FSCH1_0030", stmt);
		else
			setString("*FSCH1_0030", "");

		// check for dividends if it exists

		b0300 = false;
		c0300 = 1; // line counter used when writing long dividend amounts to stmt

		stmt = getString("*FSCH1_0300");
		if (!(stmt.startsWith("STM")))
			stmt = ""; // don't use divndend statement incorrectly

		idx = 0;
		// step 1 count the number of dividend lines filled and write first ten until over
		while (!getString("rFSCH1_8100_" + idx).equalsIgnoreCase(""))
			idx++;

		// Dividends follow the same scheme with ten form lines: idx 9 gives name key "0480" and
		// amount key "0490".
		if (idx <= 10) {
			for (idx = 0; !getString("rFSCH1_8100_" + idx).equalsIgnoreCase(""); idx++) {
				sKey = "00" + (300 + idx * 20);
				if (sKey.length() > 4)
					sKey = sKey.substring(sKey.length() - 4);
				setString("sFSCH1_" + sKey, getString("rFSCH1_8100_" + idx));
				mKey = "00" + (300 + idx * 20 + 10);
				if (mKey.length() > 4)
					mKey = mKey.substring(mKey.length() - 4);
				setString("mFSCH1_" + mKey, getString("mFSCH1_8110_" + idx));
			}
			// clean out rest of items if something got deleted
			for (; idx < 10; idx++) {
				sKey = "00" + (300 + idx * 20);
				if (sKey.length() > 4)
					sKey = sKey.substring(sKey.length() - 4);
				setString("sFSCH1_" + sKey, "");
				mKey = "00" + (300 + idx * 20 + 10);
				if (mKey.length() > 4)
					mKey = mKey.substring(mKey.length() - 4);
				setString("mFSCH1_" + mKey, "");
			}
			setLong("mFSCH1_0310A", 0L);
		} else {
			// more than ten items so write to dividend print field
			if (stmt.trim().equalsIgnoreCase(""))
				stmt = getNextStmt();
			setString(stmt + "d" + "0", "");
			setString(stmt + "d" + c0300++, "SCHEDULE B DIVIDEND INCOME");
			setString(stmt + "d" + c0300++, RPad("DIVIDEND PAYER", 50)
					+ RPad("AMOUNT", 12));
			b0300 = true;
			longTotal = 0;
			// Each row is written to the statement, and any of the first ten form lines it would
			// have used is blanked so it is not summed twice with 0310A.
			for (idx2 = 0; !getString("rFSCH1_8100_" + idx2).equalsIgnoreCase(""); idx2++) {
				if (idx2 < 10) {
					sKey = "00" + (300 + idx2 * 20);
					if (sKey.length() > 4)
						sKey = sKey.substring(sKey.length() - 4);
					setString("sFSCH1_" + sKey, "");
					mKey = "00" + (300 + idx2 * 20 + 10);
					if (mKey.length() > 4)
						mKey = mKey.substring(mKey.length() - 4);
					setString("mFSCH1_" + mKey, "");
				}
				setString(stmt + "d" + c0300, RPad(getString("rFSCH1_8100_" + idx2),
						50)
						+ nfix("mFSCH1_8110_" + idx2));
				setString(stmt + "a" + c0300++, "");
				longTotal += getLong("mFSCH1_8110_" + idx2);
			}
			// clear any old lines left past the last row
			clearLinesFrom(stmt, c0300);
			setLong("mFSCH1_0310A", longTotal);
			// 0310, the first dividend form line, is held at zero while 0310A carries the
			// statement total.
			setLong("mFSCH1_0310", 0L);
		}
		// keep the statement only if dividends were written to it
		if (b0300)
			setString("*FSCH1_0300", stmt);
		else {
			// clear any old lines left in an unused statement
			if (stmt.startsWith("STM")) {
				// An "STM" dividend statement that is no longer needed is wiped from d0 so stale
				// rows do not print.
				clearLinesFrom(stmt, 0);
			}
			setString("*FSCH1_0300", "");
		}
		if (getLong("mFSCH1_0015") == 0L)
			setString("mFSCH1_0015", "");
		// - Schedule B -- Part I Interest:
		setLong("mFSCH1_0025", getLong("mFSCH1_0015A") + getLong("mFSCH1_0015B"));
		if (getLong("mFSCH1_0025") == 0L)
			setString("mFSCH1_0025", "");
		if (getLong("mFSCH1_0040") == 0L)
			setString("mFSCH1_0040", "");
		if (getLong("mFSCH1_0060") == 0L)
			setString("mFSCH1_0060", "");
		if (getLong("mFSCH1_0080") == 0L)
			setString("mFSCH1_0080", "");
		if (getLong("mFSCH1_0100") == 0L)
			setString("mFSCH1_0100", "");
		if (getLong("mFSCH1_0120") == 0L)
			setString("mFSCH1_0120", "");
		if (getLong("mFSCH1_0140") == 0L)
			setString("mFSCH1_0140", "");
		// Only one of 0040A or the six form lines can be nonzero here, so this is the gross
		// interest. Seller-financed 1000 plus rows of 400 and 100 gives 1500.
		longTotal = getLongTotal("mFSCH1_", "0025,0040,0040A,0060,0080,0100,0120,0140");
		// The subtotal line shows only when an adjustment line exists, but `longTotal` keeps the
		// gross either way.
		if (getLong("mFSCH1_0240") == 0L && getLong("mFSCH1_0260") == 0L
				&& getLong("mFSCH1_0280") == 0L && getLong("mFSCH1_0282") == 0L
				&& getLong("mFSCH1_0284") == 0L)
			setLong("mFSCH1_0220", 0L); // don't write subtotal unless other activity
			else
			setLong("mFSCH1_0220", longTotal);
		if (getLong("mFSCH1_0220") == 0L)
			setString("mFSCH1_0220", "");
		if (getLong("mFSCH1_0240") == 0L)
			setString("mFSCH1_0240", "");
		if (getLong("mFSCH1_0260") == 0L)
			setString("mFSCH1_0260", "");
		if (getLong("mFSCH1_0280") == 0L)
			setString("mFSCH1_0280", "");
		if (getLong("mFSCH1_0282") == 0L)
			setString("mFSCH1_0282", "");
		if (getLong("mFSCH1_0284") == 0L)
			setString("mFSCH1_0284", "");

		// set or clear the line descriptions
		if (getLong("mFSCH1_0220") != 0L && !isOverride("chFSCH1_0160"))
			setString("chFSCH1_0160", "INTEREST SUBTOTAL");
			else if (!isOverride("chFSCH1_0160"))
			setString("chFSCH1_0160", "");

		// Each description is set from its amount unless the user has overridden it; an overridden
		// text is never changed.
		if (getLong("mFSCH1_0240") != 0L && !isOverride("chFSCH1_0230"))
			setString("chFSCH1_0230", "NOMINEE DISTRIBUTION");
			else if (!isOverride("chFSCH1_0230"))
			setString("chFSCH1_0230", "");

		if (getLong("mFSCH1_0260") != 0L && !isOverride("chFSCH1_0250"))
			setString("chFSCH1_0250", "ACCRUED INTEREST");
			else if (!isOverride("chFSCH1_0250"))
			setString("chFSCH1_0250", "");

		if (getLong("mFSCH1_0280") != 0L && !isOverride("chFSCH1_0270"))
			setString("chFSCH1_0270", "TAX-EXEMPT INTEREST");
			else if (!isOverride("chFSCH1_0270"))
			setString("chFSCH1_0270", "");

		// The tax-exempt amount is also passed to the 1040 key, even though it is subtracted
		// below.
		setLong("mF1040_0385", getLong("mFSCH1_0280"));

		if (getLong("mFSCH1_0282") != 0L && !isOverride("chFSCH1_0281"))
			setString("chFSCH1_0281", "OID ADJUSTMENT");
			else if (!isOverride("chFSCH1_0281"))
			setString("chFSCH1_0281", "");

		if (getLong("mFSCH1_0284") != 0L && !isOverride("chFSCH1_0283"))
			setString("chFSCH1_0283", "ABP ADJUSTMENT");
			else if (!isOverride("chFSCH1_0283"))
			setString("chFSCH1_0283", "");

		// Net interest is gross minus nominee, accrued, tax-exempt, OID and ABP amounts. Gross
		// 1500 with nominee 200 and tax-exempt 300 gives 1000.
		longTotal = setLong("mFSCH1_0288",
				longTotal - getLongTotal("mFSCH1_", "0240,0260,0280,0282,0284"));

		// Form 8815 is computed first so that its 0290 result is current when it is read below.
		if (B("rbF8815")) {
			Sub("Btax.f8815y10.c8815");
		}

		if (B("P8815"))
			exclusion = setLong("mFSCH1_0289", getLong("mF8815_0290"));
			else
			exclusion = setLong("mFSCH1_0289", 0L);

		// A positive exclusion needs Form 8815 to be selected and must match its 0290 value;
		// otherwise an error is attached to 0289.
		if (exclusion > 0L && !B("rbF8815"))
			addError("You must fill in Form 8815", "mFSCH1_0289");
			else if (exclusion > 0L && exclusion != getLong("mF8815_0290"))
			addError("Must equal Form 8815 Line 14", "mFSCH1_0289");

		// Taxable interest is net minus exclusion. Net 1000 with a 250 exclusion gives 750, and
		// that value goes to the 1040.
		taxableInterest = setLong("mFSCH1_0290", longTotal - exclusion);
		setLong("mF1040_0380", taxableInterest);

		// - Schedule B - Part II Dividends:

		if (getLong("mFSCH1_0310") == 0L)
			setString("mFSCH1_0310", "");

		if (getLong("mFSCH1_0330") == 0L)
			setString("mFSCH1_0330", "");

		if (getLong("mFSCH1_0350") == 0L)
			setString("mFSCH1_0350", "");

		if (getLong("mFSCH1_0370") == 0L)
			setString("mFSCH1_0370", "");

		if (getLong("mFSCH1_0390") == 0L)
			setString("mFSCH1_0390", "");

		if (getLong("mFSCH1_0410") == 0L)
			setString("mFSCH1_0410", "");

		if (getLong("mFSCH1_0430") == 0L)
			setString("mFSCH1_0430", "");

		if (getLong("mFSCH1_0450") == 0L)
			setString("mFSCH1_0450", "");

		if (getLong("mFSCH1_0470") == 0L)
			setString("mFSCH1_0470", "");

		if (getLong("mFSCH1_0490") == 0L)
			setString("mFSCH1_0490", "");

		// Gross dividends; as with interest, only one of 0310A or the ten form lines is nonzero.
		longTotal =
				getLongTotal("mFSCH1_", "0310,0310A,0330,0350,0370,0390,0410,0430,0450,0470,0490");
		// The dividend subtotal is shown only when there is a nominee amount to subtract from it.
		if (getLong("mFSCH1_0520") != 0L)
			setLong("mFSCH1_0499", longTotal);
			else
			setLong("mFSCH1_0499", 0L);

		// blank out the subtotals if appropriate
		if (getLong("mFSCH1_0499") == 0L)
			setString("mFSCH1_0499", "");

		if (getLong("mFSCH1_0520") == 0L)
			setString("mFSCH1_0520", "");

		if (getLong("mFSCH1_0499") != 0L && !isOverride("chFSCH1_0495"))
			setString("chFSCH1_0495", "DIVIDEND SUBTOTAL");
			else if (!isOverride("chFSCH1_0495"))
			setString("chFSCH1_0495", "");

		if (getLong("mFSCH1_0520") != 0L && !isOverride("chFSCH1_0510"))
			setString("chFSCH1_0510", "NOMINEE DISTRIBUTION");
			else if (!isOverride("chFSCH1_0510"))
			setString("chFSCH1_0510", "");

		// Net dividends are gross minus nominee. Gross 900 with nominee 100 gives 800.
		longTotal = setLong("mFSCH1_0525", longTotal - getLong("mFSCH1_0520"));
		// Schedule B is printed when either net amount is positive, when Form 8815 applies, or
		// when the first interest or dividend row is named.
		setBoolean("PSCHB", (longTotal > 0L) || taxableInterest > 0L || B("P8815")
				|| !isNull("rFSCH1_8000_0") || !isNull("rFSCH1_8100_0"));
		setBoolean("PSCH1", false);
		// Only net dividends reach the 1040; the nominee amount is already removed.
		setLong("mF1040_0394", longTotal);

		// truncate any excess space in file (i.e. no line 2)
		setString("sFSCH1_0011A", (getString("sFSCH1_0011A1") + " " + getString("sFSCH1_0011A2")
				+ " " + getString("stateFSCH1_0011A3") + " " + getString("zipFSCH1_0011A3")).trim());

		// truncate any excess space in file (i.e. no line 2)
		setString("sFSCH1_0012A", (getString("sFSCH1_0012A1") + " " + getString("sFSCH1_0012A2")
				+ " " + getString("stateFSCH1_0012A3") + " " + getString("zipFSCH1_0012A3")).trim());

	}

	// Blanks the statement's d and a lines from line c up to the first blank d line.
	private void clearLinesFrom(String stmt, int c) {
		// Stops at the first blank d line, so cleanup relies on earlier writes being contiguous
		// from c.
		while (!getString(stmt + "d" + c).equalsIgnoreCase("")) {
			setString(stmt + "d" + c, "");
			setString(stmt + "a" + c++, "");
		}
	}
}
