/*
 * Flags P9465 when mF9465_0300 is positive, copies mF1040_1290, and labels the return type.
 */
package Btax.f9465y10;

import Btax.base.calc;

public class c9465 extends calc {
	public void docalc() {
		setBoolean("rbF9465", true);
		addTitle("Form 9465 Installment Agreement Request");
		setBoolean("P9465", (getLong("mF9465_0300") > 0));
		setLong("mF9465_0280", getLong("mF1040_1290"));
		// Default label, which stays when none of the three return flags hold.
		setString("sF9465_0260", "FORM 1040");
		if (B("rbF1040")) {setString("sF9465_0260", "FORM 1040");}
		else if (B("rbF1040A")) {setString("sF9465_0260", "FORM 1040A");}
		else if (B("rbF1040EZ")) {setString("sF9465_0260", "FORM 1040EZ");}
	}
}
