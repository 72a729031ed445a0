/*
 * Marks Form 8271 as present, prints it when the first row has an entry, and fills its date from
 * the active return type.
 */
package Btax.f8271y10;

import Btax.base.calc;

public class cform_8271 extends calc {
	public void docalc() {
		addTitle("Form 8271 - Investor Reporting of Tax Shelter");
		setBoolean("rbF8271", true);
		setBoolean("P8271", !getString("rF8271_0030_0").equalsIgnoreCase(""));
		
		String taxDate = "";
		if (B("rbF1065")) {
			taxDate = getString("dF1065_0020");
		}
		if (B("rbF1120S")) {
			taxDate = getString("dF1120S_0020");
		}
		if (B("rbF1041")) {
			taxDate = getString("dF1041_0020");
		}
		// A blank date falls back to December 31 of the tax year.
		if (taxDate.trim().equalsIgnoreCase("")) {
			taxDate = "12/31/" + getTaxYear();
		}
		setString("dF8271_0020", taxDate);
	}
}
