/*
 * Validates Form 8862 entries and computes no amounts. It fills an empty year field with the
 * current tax year and sets the print flag from that field. Each rule that fails then attaches an
 * error message to the field concerned.
 */
package Btax.f8862y10;

import Btax.base.calc;

public class c8862 extends calc {

	public void docalc() {
		addTitle("Form 8862"); 
		setBoolean("rbF8862",true);

		if (isEmpty("yF8862_0010")) setString("yF8862_0010",getTaxYear());
		setBoolean("P8862",!(isEmpty("yF8862_0010")));

		// Any exception raised by the comparison is dropped, and in that case no year error is
		// added.
		try {
			if (!getString("yF8862_0010").equalsIgnoreCase(getTaxYear())) addError("Must be current Tax Year","yF8862_0010");
		} catch (Exception e) {}

		if (B("rbF8862_0030") == false) addError("Must be checked","rbF8862_0030");
		if ((!B("PEIC")) && (getLong("mF8862_0042") == 0)) addError("You must answer this question","mF8862_0042");
		// Day counts from 1 to 183 are rejected here. A count of zero passes this check and is
		// instead covered by the PEIC-dependent checks.
		if ((getLong("mF8862_0042") > 0) && (getLong("mF8862_0042") < 184)) addError("Must be > 183","mF8862_0042");
		if ((getLong("mF8862_0052") > 0) && (getLong("mF8862_0052") < 184)) addError("Must be > 183","mF8862_0052");
		if ((B("PEIC")) && (getLong("mF8862_0062") == 0)) addError("Must be > 0","mF8862_0062");
		// For these two rows, a short count is accepted once either of the row's date fields is
		// filled.
		if ((getLong("mF8862_0062") > 0) && (getLong("mF8862_0062") < 184) && (getDate("dF8862_0082") == null) && (getDate("dF8862_0084") == null) ) addError("Must be >183","mF8862_0062");
		if ((getLong("mF8862_0072") > 0) && (getLong("mF8862_0072") < 184) && (getDate("dF8862_0092") == null) && (getDate("dF8862_0094") == null) ) addError("Must be >183","mF8862_0072");
		if ((B("PEIC")) && (isEmpty("sF8862_0133"))) addError("This is required","sF8862_0133");
		if ((B("PEIC")) && (isEmpty("sF8862_0137"))) addError("This is required","sF8862_0137");
		if ((B("rbF8862_0290")) && (isEmpty("sF8862_0310"))) addError("This is required","sF8862_0310");
		if ((B("rbF8862_0290")) && (isEmpty("sF8862_0320"))) addError("This is required","sF8862_0320");
	}
	
}
