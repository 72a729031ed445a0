package Btax.f1099oidy10;

import Btax.base.calc;

/**
 * Management of Form 1099-OID
 */
public class cform_1099oid extends calc {
	public void docalc() {
		// The form counts as present only when the first row's recipient field has non-blank text.
		setBoolean("P1099OID", !getString("rF1099OID_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-OID, Original Issue Discount");

		setBoolean("rbF1099OID", true); /* if edit report, show */
		setAcctNo("F1099OID", "0020", "0090");

	} /* docalc() */

} /* cform_1099oid */
