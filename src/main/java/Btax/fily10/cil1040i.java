/*
 * Selects the Illinois 1040 and runs cil, which then takes its c1040 branch.
 */
package Btax.fily10;

import Btax.base.calc;

public class cil1040i extends calc {

    @Override
    public void docalc() {

            setBoolean("rbFIL1040",true);

                                                CallSub(new cil() );

    }

}
