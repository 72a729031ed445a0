/*
 * Selects form 105 and runs the Mississippi state calculation.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class cms1040i extends calc {

    public cms1040i() {
    }

    public void docalc() {

        setBoolean("rbFMS80105",true);
        CallSub(new cms());
    }

}
