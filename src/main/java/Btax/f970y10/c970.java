/*
 * Marks Form 970 present and sets P970 when date dF970_0050 is filled. For a 1065 return only, it
 * checks each listed answer against its matching statement field. It reports "Statement required"
 * on the answer when that statement is empty.
 */
package Btax.f970y10;

import Btax.base.calc;

public class c970 extends calc {
	public void docalc() {
		addTitle("Form 970 Application to Use LIFO Inventory Method");
		setBoolean("rbF970", true);
		// P970 is only ever set true here, never cleared to false.
		if (getDate("dF970_0050") != null) {setBoolean("P970", true);}
		if (B("rbF1065")) {
			// The test here is a filled date, not a checkbox: a date with no 0055 statement raises
			// the error.
			if (!isEmpty("dF970_0050") && isEmpty("@F970_0055")) {addError("Statement required", "dF970_0050");}
			if (B("rbF970_0080") && isEmpty("@F970_0090")) {addError("Statement required", "rbF970_0080");}
			if (B("rbF970_0110") && isEmpty("@F970_0120")) {addError("Statement required", "rbF970_0110");}
			if (B("rbF970_0160") && isEmpty("@F970_0170")) {addError("Statement required", "rbF970_0160");}
			if (B("rbF970_0200") && isEmpty("@F970_0210")) {addError("Statement required", "rbF970_0200");}
			if (B("rbF970_0290") && isEmpty("@F970_0300")) {addError("Statement required", "rbF970_0290");}
			if (B("rbF970_0410") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0410");}
			// Answers 0440 through 0510 all share statement 0500. One missing statement raises a
			// separate error on each of those boxes that is checked.
			if (B("rbF970_0440") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0440");}
			if (B("rbF970_0450") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0450");}
			if (B("rbF970_0460") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0460");}
			if (B("rbF970_0470") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0470");}
			if (B("rbF970_0480") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0480");}
			if (B("rbF970_0490") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0490");}
			if (B("rbF970_0510") && isEmpty("@F970_0500")) {addError("Statement required", "rbF970_0510");}
			if (B("rbF970_0560") && isEmpty("@F970_0570")) {addError("Statement required", "rbF970_0560");}
			// Answers 0350 through 0400 share statement 0420 with answer 0410.
			if (B("rbF970_0350") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0350");}
			if (B("rbF970_0360") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0360");}
			if (B("rbF970_0370") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0370");}
			if (B("rbF970_0380") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0380");}
			if (B("rbF970_0390") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0390");}
			if (B("rbF970_0400") && isEmpty("@F970_0420")) {addError("Statement required", "rbF970_0400");}
		}
	}
}
