/*
 * Copies seven amounts from mFWIH2, mFWI01 and mFWIF2 fields into Schedule WRA fields, reads 9005
 * as entered, and sets PWIWRA when any of the eight is nonzero.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwra extends calc {
    public void docalc() {
        addTitle("Wisconsin Schedule WRA");
        setBoolean("rbFWRA", true);

        long l1 = setLong("mFWIWRA_9000", getLong("mFWIH2_0320"));
        long l2 = getLong("mFWIWRA_9005");
        long l3 = setLong("mFWIWRA_9010", getLong("mFWI01_0890"));
        long l4 = setLong("mFWIWRA_9015", getLong("mFWI01_0855"));
        long l5 = setLong("mFWIWRA_9020", getLong("mFWI01_0860"));
        long l6 = setLong("mFWIWRA_9025", getLong("mFWI01_0610"));
        long l7 = setLong("mFWIWRA_9030", getLong("mFWIF2_1400"));
        long l8 = setLong("mFWIWRA_9035", getLong("mFWI01_0840"));
        setBoolean("PWIWRA", l1 != 0 || l2 != 0 || l3 != 0 || l4 != 0
		   || l5 != 0 || l6 != 0 || l7 != 0 || l8 != 0);
    }
}
