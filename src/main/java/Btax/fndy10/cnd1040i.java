/*
 * Forces rbFNDND1 true, then runs cnd, so cnd always takes its cnd1 branch.
 */
package Btax.fndy10;

import Btax.base.calc;

public class cnd1040i extends calc
{
    public void docalc()
    {
        setBoolean("rbFNDND1",true);
        CallSub (new cnd());
    }
}
