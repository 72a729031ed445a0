/*
 * Turns the rbFDC40 flag on, then runs the DC calculation through cdc.
 */
package Btax.fdcy10;

import Btax.base.calc;

public class cdc1040i extends calc {

    public void docalc() {
        setBoolean("rbFDC40", true);
        CallSub(new cdc());
    }
}
