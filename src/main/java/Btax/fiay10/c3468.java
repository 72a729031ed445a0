/*
 * Sums mFIA68_7110 through 7120, allows the smaller of that sum and mFIA40_0610, passes the sum
 * minus mFIA40_0610 through nsetLong into mFIA68_7140, and sets PIA68 when either result is
 * positive.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c3468 extends calc {
	public void docalc() {
		String ssn= getString("ssnF1040_0010");
		setString("ssnFIA68_7100",nstrip(ssn));
		addTitle("IA 3468 Investment Tax Credit");
		setBoolean("rbFIA3468",true);
		
		getLong("mFIA68_7105");
		
		long payment = setLong("mFIA68_7125",getLong("mFIA68_7110")+getLong("mFIA68_7115")+getLong("mFIA68_7120"));
		long tax = setLong("mFIA68_7130",getLong("mFIA40_0610"));
		long allowed = setLong("mFIA68_7135",Math.min(payment, tax));
		long carry = nsetLong("mFIA68_7140",payment-tax);
		setBoolean("PIA68", allowed>0||carry>0);
		
	}

}
