package Btax.f1099sy10;

import Btax.base.calc;

/**
 * Management of Form 1099-S
 */
public class cform_1099s extends calc {
	public void docalc() {
		setBoolean("P1099S", !getString("rF1099S_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-S, Proceeds From Real Estate Transactions");

		setBoolean("rbF1099S", true); /* if edit report, show */
		setAcctNo("F1099S", "0020", "0090");

		/* move a value found in the r-field over to the s-field */
		for (int r=0; ; r++) {
			if (isEmpty("rF1099S_0020_"+r)) break;
			if (isEmpty("rF1099S_0140_"+r)) continue;
			setString("sF1099S_0140_"+r, getString("rF1099S_0140_"+r));
			// Clearing the r-field means a later run has nothing left to move.
			setString("rF1099S_0140_"+r, "");
		} /* for r */

	} /* docalc() */

} /* cform_1099s */
