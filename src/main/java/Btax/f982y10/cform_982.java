/*
 * Marks Form 982 present and sets P982 true unconditionally, then checks related boxes, amounts
 * and statements for agreement.
 */
package Btax.f982y10;

import Btax.base.calc;

public class cform_982 extends calc {
	public void docalc() {
		addTitle("+Form 982 Reduction of Tax Attributes Due to Discharge of Indebtedness");
		setBoolean("rbF982", true);
		setBoolean("P982", true);
		// Only when 0020, 0030 and 0050 are all unchecked: checking 0040 then requires mF982_0150
		// to be zero or below.
		if (!B("rbF982_0020") && !B("rbF982_0030") && !B("rbF982_0050")) {
			if (B("rbF982_0040") && getLong("mF982_0150") > 0) {addError("Must be 0.", "mF982_0150");}
		}
		if (B("rbF982_0100") && isEmpty("*F982_0085")) {addError("Statement required", "rbF982_0100");}
		if (B("rbF982_0050") && !B("rbF982_0090")) {addError("Must be checked", "rbF982_0090");}
	}
}
