/*
 * Marks Form 8283 as present, sets its print flag from two entry fields and reports missing
 * supporting statements.
 */
package Btax.f8283y10;

import Btax.base.calc;

public class c8283 extends calc {

	public void docalc() {

		addTitle("Form 8283 Noncash Charitable Contributions");
		setBoolean("rbF8283", true);
		// The net effect is that rbF8283_2010 always ends up true.
		if (!B("rbF8283_2010")) {
			setBoolean("rbF8283_2010", true);
		}

		// The form prints unless both entries are null, and a printed form on a 1040 return also
		// turns on rbFSCHA.
		if (isNull("sF8283_0010") && isNull("sF8283_0650")) {
			setBoolean("P8283", false);
		} else {
			setBoolean("P8283", true);
			if (B("rbF1040")) {
				setBoolean("rbFSCHA", true);
			}
		}
		// Each checked box needs its paired @ statement field, and the error is attached to the
		// box rather than to the statement.
		if (B("rbF8283_0060") && isNull("@F8283_0065")) {
			addError("Statement required", "rbF8283_0060");
		}
		if (B("rbF8283_0115") && isNull("@F8283_0120")) {
			addError("Statement required", "rbF8283_0115");
		}
		if (B("rbF8283_0170") && isNull("@F8283_0180")) {
			addError("Statement required", "rbF8283_0170");
		}
		if (B("rbF8283_0280") && isNull("@F8283_0290")) {
			addError("Statement required", "rbF8283_0280");
		}
		if (B("rbF8283_0390") && isNull("@F8283_0400")) {
			addError("Statement required", "rbF8283_0390");
		}
		if (B("rbF8283_0500") && isNull("@F8283_0510")) {
			addError("Statement required", "rbF8283_0500");
		}
		if (B("rbF8283_0530") && isNull("@F8283_0540")) {
			addError("Statement required", "rbF8283_0530");
		}
		if (B("rbF8283_0560") && isNull("@F8283_0570")) {
			addError("Statement required", "rbF8283_0560");
		}
	}
}
