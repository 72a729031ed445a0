/*
 * Sets rbFWISCHEIC and PWIEI to true; nothing is computed.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwieic extends calc {
    public void docalc() {
	
	addTitle("Wisconsin Schedule EIC");
	setBoolean("rbFWISCHEIC", true);
	

	setBoolean("PWIEI", true);
    }
}
