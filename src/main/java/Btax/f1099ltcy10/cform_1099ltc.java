package Btax.f1099ltcy10;

import Btax.base.calc;

/**
 * Management of Form 1099-LTC
 */
public class cform_1099ltc extends calc {
	public void docalc() {
		// The form counts as present only when the first row's recipient field holds non-blank
		// text.
		setBoolean("P1099LTC", !getString("rF1099LTC_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-LTC, Long-Term Care and Accelerated Death Benefits");

		setBoolean("rbF1099LTC", true); /* if edit report, show */
		setAcctNo("F1099LTC", "0020", "0090");
	} /* docalc() */

} /* cform_1099ltc */
