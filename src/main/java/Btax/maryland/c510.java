/*
 * Marks the return as a Form 510 filing instead of 500, and fills the 8453 state codes, using PART
 * for a 1065 return and CORP otherwise.
 */
package Btax.maryland;

import Btax.base.calc;

public class c510 extends calc { // Form 510 Filing
    public void docalc() {
        addTitle("Form 500 Maryland");
        setBoolean("rbFMDC500", false);
        setBoolean("PMDC5", false);
        setBoolean("rbFMDC510", true);
        setBoolean("PMDC0", true);
        setString("sF8453_STGC","MDST");
        setString("sF8453_STST","MD510");
        if (B("rbF1065"))
            setString("sF8453_STCA","PART");
        else
            setString("sF8453_STCA","CORP");
        setString("sF8453_STSV","");
    }
}
