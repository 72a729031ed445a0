package Btax.f1099patry10;

import Btax.base.calc;

/**
 * Management of Form 1099-PATR
 */
public class cform_1099patr extends calc {
	public void docalc() {
		// The form counts as present only when the first row's recipient field holds non-blank
		// text.
		setBoolean("P1099PATR", !getString("rF1099PATR_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-PATR, Taxable Distributions Received From Cooperatives");

		setBoolean("rbF1099PATR", true); /* if edit report, show */
		setAcctNo("F1099PATR", "0020", "0090");
	} /* docalc() */

} /* cform_1099patr */
