/*
 * Computes the taxpayer's simplified business profit: it copies name and SSN from the 1040 fields,
 * ticks the taxpayer box, subtracts expenses from receipts, and records errors for expenses above
 * 5000 or for a loss.
 */
package Btax.fschcezy10;

import Btax.base.calc;

public class cform_schcez extends calc {
    public void docalc() {
        setString("sFSCHCE_0010", getString("rF1040_0060A"));
        setString("ssnFSCHCE_0015", getString("ssnF1040_0010"));
        if (B("rbF1040")) {
            setBoolean("rbFSCHCE_T", true);
            setBoolean("rbFSCHCE_S", false);
        }
        long met = setLong("mFSCHCE_0120", getLong("mFSCHCE_0090") -  getLong("mFSCHCE_0110"));;
        if (getLong("mFSCHCE_0110") > 5000) 
            addError("If more than $5000, you must use Schedule C", "mFSCHCE_0110");
        if (met < 0)
            addError("If <0 you must use Schedule C", "mFSCHCE_0120");
        
        // PSCHCE is set only for zero or positive profit.
        setBoolean("PSCHCE", met >= 0);
        addTitle("Form 1040 Schedule C-EZ, Net Profit From Business");
        addMsg("3. $" + met);
    }
}
