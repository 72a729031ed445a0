/*
 * Computes Schedule 511-D as a base amount, 0405 plus 1000 for each unit of F20L2, scaled by the
 * share that 0430 is of 0375. The result is stored in 0415 and 0465.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sd extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-D");
        setBoolean("rbFOK511D", true);
        
        long l1 = getLong("mFOK51_0405");
        long l2 = getLong("mFOK51_0305F20L2");
        long line9000 = setLong("mFOK51_9000", l1);
       
        // A value of 2 in F20L2 gives 2000.
        long line9010 = setLong("mFOK51_9010", 1000L * l2);
        
        long line9020 = setLong("mFOK51_9020", line9000 + line9010);
        
        long line9030 = setLong("mFOK51_9030", getLong("mFOK51_0430"));
        
        long line9040 = setLong("mFOK51_9040", getLong("mFOK51_0375"));
       
        // percentage of income, capped at 100
        long line9050 = 0L;
        if(line9040 == 0L)
        	line9050 = setLong("mFOK51_9050", 0L);
        else
        	line9050 = setLong("mFOK51_9050", line9030 > line9040 ? 100L : (line9030 * 100D) / line9040);
        
        // A base of 4000 at 75 percent gives 3000, which is also copied to 0465.
        long line0415 = nsetLong("mFOK51_0415", (line9020 * line9050) / 100D);
        setLong("mFOK51_0465", line0415);
        setBoolean("POK511D", line0415 > 0L);
    }
}
