/*
 * Sums seven Schedule 511-C amounts into mFOK51_0455 and raises POK511C when the sum is above
 * zero, so a total of zero or less leaves the flag false.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sc extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-C");
        setBoolean("rbFOK511C", true);
        
        long l1 = getLong("mFOK51_0435");
        long l2 = getLong("mFOK51_0440");
        long l3 = getLong("mFOK51_0445");
        long l4 = getLong("mFOK51_0450");
        long l5 = getLong("mFOK51_0780");
        long l6 = getLong("mFOK51_0720");
        long l7 = getLong("mFOK51_0660");
       
        long line0455 = setLong("mFOK51_0455", l1 + l2 + l3 + l4 + l5 + l6 + l7);

        setBoolean("POK511C", line0455 > 0L);
    }
}
