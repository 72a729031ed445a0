/*
 * Adds seven Schedule 511-B amounts into mFOK51_0400, mirrors the total into 0645, and sets
 * POK511B only when the total is positive.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sb extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-B");
        setBoolean("rbFOK511B", true);
        
        long l1 = getLong("mFOK51_0390");
        long l2 = getLong("mFOK51_0395");
        long l3 = getLong("mFOK51_0625");
        long l4 = getLong("mFOK51_0630");
        long l5 = getLong("mFOK51_0635");
        long l6 = getLong("mFOK51_0715");
        long l7 = getLong("mFOK51_0640");
       
        long line0400 = setLong("mFOK51_0400", l1 + l2 + l3 + l4 + l5 + l6 + l7);
        // 0645 receives the same total, so both fields change together.
        setLong("mFOK51_0645", line0400);

        setBoolean("POK511B", line0400 > 0L);
    }
}
