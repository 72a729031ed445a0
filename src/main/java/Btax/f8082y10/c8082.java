/*
 * Marks Form 8082 as present and always printed, then reports errors for a checked rbF8082_0030 on
 * 1065 returns and for two blank required fields.
 */
package Btax.f8082y10;

import Btax.base.calc;

public class c8082 extends calc {
	public void docalc() {
		addTitle("Form 8082 Notice of Inconsistent Treatment or Admistrative Adjustment Request AAR");
		setBoolean("rbF8082", true);
		
		setBoolean("P8082", true); // always print
		if (B("rbF1065") && B("rbF8082_0030")) {
			addError("No entry allowed for E-File","rbF8082_0030");
		}
		
		if (isNull("einF8082_0080")) {
			addError("This is required", "einF8082_0080");
		}
		if (isNull("sF8082_0090")) {
			addError("This is required", "sF8082_0090");
		}
		
	}
}
