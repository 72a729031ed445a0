/*
 * Only turns on two flags, the rbFNYCT34SH page selector and PNY34.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct34sh extends calc
{
    public void docalc()
    {
    	setBoolean("rbFNYCT34SH",true);
      setBoolean("PNY34",true);
    }
}
