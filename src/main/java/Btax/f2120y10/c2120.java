/*
 * Marks Form 2120 as present, sets its print flag and year, then checks the entered fields and
 * posts errors against the field names that fail. The required-field checks run first. Then the
 * four SSN entries are compared with the taxpayer SSN, and, when none of the filing-status flags
 * FS1, FS3, FS4 or FS5 is set, with the spouse SSN as well.
 */
package Btax.f2120y10;

import Btax.base.calc;

public class c2120 extends calc {

	/**************************************************************************
	 *  This is a check for Form 2120, Multiple Support Declaration
	 */

	public void docalc() {
		// Set on every run, so the form is marked present no matter how many errors the checks
		// below post.
		setBoolean("rbF2120", true);
		addTitle("Form 2120 Multiple Support Delclaration");

		// P2120 follows whether line 0020 has a value.
		setBoolean("P2120", !isNull("rF2120_0020"));
		// The year is copied from getTaxYear on every run, whatever the other fields hold.
		setString("yF2120_0010", getTaxYear());


		// Check 5 - ssn
		if (isEmpty("ssnF2120_0050"))
			addError("This is required", "ssnF2120_0050");

		// Check 8 - state
		if (getString("stateF2120_0080").trim().length() < 2)
			addError("This is required", "stateF2120_0080");

		// Check 8 - zip
		if (isEmpty("zipF2120_0080"))
			addError("This is required", "zipF2120_0080");

		// Check 17 - ssn
		if (B("rbF1040_FS1") || B("rbF1040_FS3") || B("rbF1040_FS4") || B("rbF1040_FS5")) {
			// Comparisons ignore case. In this branch only the taxpayer SSN is checked, so an
			// entry equal to the spouse SSN passes.
			if (getString("ssnF2120_0050").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0050");

			if (getString("ssnF2120_0110").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0110");

			if (getString("ssnF2120_0170").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0170");

			if (getString("ssnF2120_0230").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0230");
		}
		else {
			// Otherwise each entry is checked against both the taxpayer and the spouse SSN.
			if (getString("ssnF2120_0050").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0050");

			// The isEmpty guard keeps a blank entry from being flagged when the spouse SSN is also
			// blank, since equalsIgnoreCase treats two empty strings as equal.
			if (!isEmpty("ssnF2120_0050") && getString("ssnF2120_0050").equalsIgnoreCase(getString("ssnF1040_0030")))
				addError("Must not be spouse", "ssnF2120_0050");

			if (getString("ssnF2120_0110").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0110");

			if (!isEmpty("ssnF2120_0110") && getString("ssnF2120_0110").equalsIgnoreCase(getString("ssnF1040_0030")))
				addError("Must not be spouse", "ssnF2120_0110");

			// This branch checks entry 0230 before 0170, the reverse of the first branch, so
			// errors for 0230 are added first.
			if (getString("ssnF2120_0230").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0230");

			if (!isEmpty("ssnF2120_0230") && getString("ssnF2120_0230").equalsIgnoreCase(getString("ssnF1040_0030")))
				addError("Must not be spouse", "ssnF2120_0230");

			if (getString("ssnF2120_0170").equalsIgnoreCase(getString("ssnF1040_0010")))
				addError("Must not be taxpayer", "ssnF2120_0170");

			if (getString("ssnF2120_0170").equalsIgnoreCase(getString("ssnF1040_0030")))
				addError("Must not be spouse", "ssnF2120_0170");
		}


	}

// end of c2120 class
}
