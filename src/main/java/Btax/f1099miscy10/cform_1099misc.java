package Btax.f1099miscy10;

import Btax.base.calc;

/**
 * Management of Form 1099-MISC
 */
public class cform_1099misc extends calc {
	public void docalc() {

		addTitle("Form 1099-MISC, Miscellaneous Income");

		// The form counts as present only when the first row's recipient field has non-blank text.
		setBoolean("P1099MISC", !getString("rF1099MISC_0020_0").trim().equalsIgnoreCase(""));
		setBoolean("rbF1099MISC", true); /* if edit report, show */

		setAcctNo("F1099MISC", "0020", "0090");
	} /* docalc() */

} /* cform_1099misc */
