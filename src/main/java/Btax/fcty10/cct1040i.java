/*
 * Selects the regular Connecticut 1040 and runs the full state calculation.
 */
package Btax.fcty10;

import Btax.base.calc;

public class cct1040i extends calc {
    public void docalc() {
        setBoolean("rbFCT1040", true);
        CallSub(new cct());
    }
}
