/*
 * Does the same calculation for the spouse: it copies the spouse's name and SSN, ticks the spouse
 * box, computes receipts minus expenses, and records the same over-5000 and loss errors.
 */
package Btax.fschcezy10;

import Btax.base.calc;

public class cform_schcezs extends calc {
    public void docalc() {
        setString("sFSCHCES_0010", getString("sF1040_0070"));
        setString("ssnFSCHCES_0015", getString("ssnF1040_0030"));
        // These box settings are the reverse of the taxpayer form's, so if both forms run, the
        // later one's setting stands.
        if (B("rbF1040")) {
            setBoolean("rbFSCHCE_T", false);
            setBoolean("rbFSCHCE_S", true);
        }
        long met = setLong("mFSCHCES_0120", getLong("mFSCHCES_0090") -  getLong("mFSCHCES_0110"));;
        // The limit here is 5000, the same as the taxpayer form's.
        if (getLong("mFSCHCES_0110") > 5000) 
            addError("If more than $5000, you must use Schedule C", "mFSCHCES_0110");
        if (met < 0)
            addError("If <0 you must use Schedule C", "mFSCHCES_0120");
        
        setBoolean("PSCHCES", met >= 0);
        addTitle("Form 1040 Schedule C-EZ, Spouse Net Profit From Business");
        addMsg("3. $" + met);
    }
}
