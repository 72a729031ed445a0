/*
 * Shows the 6847 schedule, titles it and sets rbFFIRE_FEDST, with no calculation.
 */
package Btax.f6847y10;

import Btax.base.calc;

/**
 * Form 6847
 */
public class cform_6847 extends calc
{
	/**
	 * docalc
	 */
    public void docalc()
    {
        setBoolean("P6847", true);
        addTitle("Form 6847");
        setBoolean("rbFFIRE_FEDST", true);
    }
}
