/*
 * Titles the form, sets rbF8891, and sets P8891 only when sF8891_0020_0 holds a value.
 */
package Btax.f8891y10;

import Btax.base.calc;

public class c8891 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8891 U.S. Information Return for Beneficiaries of Certain Canadian Registered Retirement Plans");
	setBoolean("rbF8891",true);
	setBoolean("P8891",!isNull("sF8891_0020_0"));
    }
}
