/*
 * Marks the resident return as selected, then runs the West Virginia calculation.
 */
package Btax.fwvy10;

import Btax.base.calc;

public class cwv1040i extends calc
{
    public void docalc()
    {
        setBoolean("rbFWVIT140", true);
        this.CallSub(new cwv());
    }
}
