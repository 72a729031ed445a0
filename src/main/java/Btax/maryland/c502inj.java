/*
 * Copies the names, SSNs and address from the 1040 fields into the injured spouse form, then gives
 * it a title and turns on its flags.
 */
package Btax.maryland;

import Btax.base.calc;

public class c502inj extends calc { // Injured Spouse
    public void docalc() {
        setString("sFMDIN_0020L15", getString("rF1040_9000"));
        setString("sFMDIN_0030L1", getString("sF1040_9010"));
        setString("sFMDIN_0040L20", getString("rF1040_9020"));
        setString("ssnFMDIN_0050", getString("ssnF1040_0010"));
        setString("sFMDIN_0070L15", getString("sF1040_9040"));
        setString("sFMDIN_0080L1", getString("sF1040_9050"));
        setString("sFMDIN_0090L20", getString("sF1040_9060"));
        setString("ssnFMDIN_0100", getString("ssnF1040_0030"));
        setString("sFMDIN_0120L30", getString("sF1040_0080"));
        setString("sFMDIN_0140L22", getString("sF1040_0083"));
        setString("stateFMDIN_0150", getString("stateF1040_0087"));
        setString("zipFMDIN_0160", getString("zipF1040_0087"));
        
        // Setting rbFMD502INJ keeps the box that cmd tests before it calls this class, and PMDIN
        // makes cmd add the 502INJ PDF to the state page list.
        addTitle("Form 502INJ Injured Spouse Claim Form");        setBoolean("rbFMD502INJ",true);
        setBoolean("PMDIN", true);
    }

}
