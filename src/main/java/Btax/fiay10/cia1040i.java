package Btax.fiay10;

import Btax.base.calc;

/**
 * Selects the IA 1040 and runs the Iowa return.
 */
public class cia1040i extends calc {
    /**
     * Selects the IA 1040 first so cia takes its c1040 branch.
     */
    public void docalc() {
        setBoolean("rbFIA1040", true);
        CallSub(new cia());
    }
}
