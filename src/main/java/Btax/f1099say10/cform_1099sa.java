/*
 * Sets the 1099-SA presence flag, title, display flag and account number, then checks that each
 * row's trimmed distribution code is one of 1 to 6.
 */
package Btax.f1099say10;

import Btax.base.calc;

/**
 * Management of Form 1099-SA
 */
public class cform_1099sa extends calc {
	public void docalc() {
		setBoolean("P1099SA", !getString("rF1099SA_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-SA, Distributions From an HSA, MSA or Medicare+Choice MSA");

		setBoolean("rbF1099SA", true); /* if edit report, show */
		setAcctNo("F1099SA", "0020", "0090");


		for(int r=0; r<100; r++) { /* at most 100 rows */
			String s = getString("rF1099SA_0020_"+r);
			// The key is not trimmed, so a key made only of spaces does not end the loop and its
			// row is still checked.
			if (s.equalsIgnoreCase("")) break;

			s = getString("sF1099SA_0120_"+r).trim();

			// Codes such as "7" or "01" fail this test.
			if (! (s.equalsIgnoreCase("1") || s.equalsIgnoreCase("2") || s.equalsIgnoreCase("3") ||
				   			  s.equalsIgnoreCase("4") || s.equalsIgnoreCase("5") || s.equalsIgnoreCase("6")))
			addError("You must enter a distribution code from 1 to 6", "sF1099SA_0120_"+r);

		} /* for r */


	} /* docalc() */

} /* cform_1099sa */
