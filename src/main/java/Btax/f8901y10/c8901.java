/*
 * Titles the form, sets rbF8901, and sets P8901 only when sF8901_0010_0 holds a value.
 */
package Btax.f8901y10;

import Btax.base.calc;

public class c8901 extends calc{
    
    public void docalc()
    {
	addTitle("Form 8901 - Information on Qualifying Children Who Are Not Dependents");
	setBoolean("rbF8901",true);
	setBoolean("P8901",!isNull("sF8901_0010_0"));
    }
}
