/*
 * Declares a calc subclass whose docalc body is empty.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct38_schc extends calc
{
    public void docalc()
    {
    }
}
