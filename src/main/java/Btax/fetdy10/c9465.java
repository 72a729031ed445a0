package Btax.fetdy10;

import Btax.base.calc;

public class c9465 extends calc {

	public void docalc() {
		
		setBoolean("rbF9465", true);
		addTitle("Form 9465 Installment Agreement Request");

		setLong("mF9465_0280", getLong("mF1040_1290"));
		// Stays FORM 1040 when no return type flag is set; otherwise the first set flag wins.
		setString("chF9465_0260", "FORM 1040");
		if (B("rbF1040")) {
			setString("chF9465_0260", "FORM 1040");
		} else if (B("rbF1040A")) {
			setString("chF9465_0260", "FORM 1040A");
		} else if (B("rbF1040EZ")) {
			setString("chF9465_0260", "FORM 1040EZ");
		}
		setBoolean("P9465", true);
	}
}
