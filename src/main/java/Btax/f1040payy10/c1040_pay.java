/*
 * Fills in and checks the Form 1040 payment record. The amount comes from the chosen extension or
 * estimate form, or from the 1040 itself. The payment date defaults from a fixed deadline and is
 * range-checked against it. The phone and form-type fields fall back to defaults when empty, and a
 * 9-character sFPAY_0030 is required.
 */
package Btax.f1040payy10;

import Btax.base.calc;

import java.util.Date;

/**
 * 1040 Payment.
 */
public class c1040_pay extends calc {
  public void docalc() {
	addTitle("Form 1040 - Payment");

	setBoolean("rbFPAY", true);

	if (isNull("telFPAY_0090")) addError("This is required","telFPAY_0090");

  	// With rbFETD set, the first checked form in this order supplies the amount. If none is
  	// checked, mFPAY_0060 keeps whatever value it already had.
  	if	(B("rbFETD")) {
		if (B("rbF4868")) {
			setLong("mFPAY_0060", getLong("mF4868_0150"));
		} else if (B("rbF2350")) {
			setLong("mFPAY_0060", getLong("mF2350_0270"));
		} else if (B("rbF1040ES")) {
			setLong("mFPAY_0060", getLong("mF1040ES_1200"));
		} else if (B("rbF1040ES1")) {
			setLong("mFPAY_0060", getLong("mF1040ES_0110"));
		} else if (B("rbF1040ES2")) {
			setLong("mFPAY_0060", getLong("mF1040ES_0120"));
		} else if (B("rbF1040ES3")) {
			setLong("mFPAY_0060", getLong("mF1040ES_0130"));
		} else if (B("rbF1040ES4")) {
			setLong("mFPAY_0060", getLong("mF1040ES_0140"));
		}
	} else {
		setLong("mFPAY_0060", getLong("mF1040_1290"));
	}


	setLong("mFPAY_0070", getLong("mFPAY_0060"));

	// future_date is the payment deadline; both the default date and the checks below compare
	// against it.
	Date future_date = new Date("04/18/2011");
	Date today = new Date();

	// Only an empty date gets a default: the deadline while today is earlier than it, otherwise
	// today.
	if (isEmpty("dFPAY_0080")) {
		if (today.before(future_date)) {
			setDate("dFPAY_0080", future_date);
		}else{
			setDate("dFPAY_0080", today);
		}
	}



	Date proposed = getDate("dFPAY_0080");

	// Only the first failing check adds an error. For example, with today before 4/18/2011 and a
	// proposed date of 5/1/2011, the first two checks pass and the third reports the error.
	if ( proposed.before(new Date("01/01/2011")) ) {
		addError("Must be after 1/1/2011", "dFPAY_0080");
	} else 	if ( proposed.after(new Date("12/31/2011")) ) {
		addError("Must be before 12/31/2011", "dFPAY_0080");
	} else 	if ( today.before(future_date)	 && proposed.after(future_date )) {
		addError("Must be on or before 4/18/2011", "dFPAY_0080");
	} else 	if ( today.after(future_date)	 && proposed.after(today)) {
		addError("Must be todays date", "dFPAY_0080");
	}


	if (isEmpty("telFPAY_0090")) setString("telFPAY_0090", getString("telCOTEL"));

	// Every matching flag overwrites the one before it, so the last checked form wins. With
	// rbF1040 and rbF4868 both set, the result is "4868E".
	if (isEmpty("sFPAY_0070")) {
		if (B("rbF1040")) setString("sFPAY_0070", "1040E");
		if (B("rbF1040A")) setString("sFPAY_0070", "1040A");
		if (B("rbF1040EZ")) setString("sFPAY_0070", "1040Z");
		if (B("rbF4868")) setString("sFPAY_0070", "4868E");
		if (B("rbF2350")) setString("sFPAY_0070", "2350E");
		if (B("rbF1040ES")) setString("sFPAY_0070", "1040S");
	}

	if (getString("sFPAY_0030").length() != 9) addError("Must be 9 digits", "sFPAY_0030");
	else if (isEmpty("sFPAY_0030")) addError("This is required", "sFPAY_0030");

  }
}
