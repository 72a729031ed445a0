/*
 * Schedule 511-F takes 5 percent of federal 1180 and scales it by the share that 0430 is of 0350,
 * held at 100 by Math.min, storing the result in 0795.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sf extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-F");
        setBoolean("rbFOK511F", true);
        
        long line9420 = setLong("mFOK51_9420", getLong("mF1040_1180"));
        
        long line9430 = setLong("mFOK51_9430", line9420 * 0.050000000000000003D);
        
        long line9400 = setLong("mFOK51_9400", getLong("mFOK51_0430"));
        
        long line9410 = setLong("mFOK51_9410", getLong("mFOK51_0350"));
       
        long line9440 = 0L;
        // A zero 0350 sets the share to zero instead of dividing.
        if(line9410 == 0L)
        	line9440 = setLong("mFOK51_9440", 0L);
        else
        	line9440 = setLong("mFOK51_9440", line9410 == 0L ? 0L : Math.min(100D, (line9400 * 100D) / line9410));
        
        // A 0430 of 20000 over a 0350 of 80000 gives 25, so a 5 percent figure of 400 yields 100.
        long line0795 = nsetLong("mFOK51_0795", (line9430 * line9440) / 100D);
        
        setBoolean("POK511F", line0795 > 0);
    }
}
