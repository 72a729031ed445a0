/*
 * Marks the veterans credit form and sets PWIVV when any one of the boxes 0200 to 0230 is checked.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwivv extends calc {
    public void docalc() {
	addTitle("Wisconsin Veterans and Surviving Spouses Property Tax Credit");
	setBoolean("rbFWIVV", true);
	setBoolean("PWIVV", B("rbFWIVV_0200") || B("rbFWIVV_0210") ||
        	B("rbFWIVV_0220") || B("rbFWIVV_0230"));
    }
}
