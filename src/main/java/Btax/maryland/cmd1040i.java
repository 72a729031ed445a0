/*
 * Turns on EL101 and 502, and EL102 only when rbF1040_DPAY is set, then runs cmd.
 */
package Btax.maryland;

import Btax.base.calc;

public class cmd1040i extends calc { // Files 1040i

    public void docalc() {
        setBoolean("rbFMDEL101", true);
        setBoolean("rbFMD502", true);
        setBoolean("rbFMDEL102", B("rbF1040_DPAY"));
        CallSub(new cmd());
    }

}
