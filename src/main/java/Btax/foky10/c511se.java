/*
 * Schedule 511-E takes the larger of 20 percent of 0425 (copied from mFSCH2_0339) and 5 percent of
 * two summed federal amounts. It then scales that figure by the percentage that 0430 is of 0350,
 * held at 100, and stores the result in 0490.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511se extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-E");
        setBoolean("rbFOK511E", true);
        
        long line0425 = setLong("mFOK51_0425", getLong("mFSCH2_0339"));
        
        long line9080 = setLong("mFOK51_9080", line0425 * 0.20000000000000001D);
        
        long line9110 = setLong("mFOK51_9110", getLong("mF1040_0955") + getLong("mF1040_1187"));
       
        long line9085 = setLong("mFOK51_9085", line9110 * 0.050000000000000003D);
        
        // 20 percent of 3000 (600) against 5 percent of 10000 (500) keeps 600.
        long line9420 = setLong("mFOK51_9420", Math.max(line9080, line9085));
        
        long line9090 = setLong("mFOK51_9090", getLong("mFOK51_0430"));
        
        long line9100 = setLong("mFOK51_9100", getLong("mFOK51_0350"));
       
        // percentage of income, capped at 100
        long line9430 = 0L;
        // A zero 0350 sets the percentage, and so the result, to zero instead of dividing by zero.
        if(line9100 == 0L)
        	line9430 = setLong("mFOK51_9430", 0L);
        else
        	line9430 = setLong("mFOK51_9430", line9100 == 0L ? 0L : line9090 > line9100 ? 100L : (line9090 * 100D) / line9100);
        
        // A base of 1000 with 25000 over 50000 gives 50 percent and 500.
        long line0490 = nsetLong("mFOK51_0490", (line9420 * line9430) / 100D);
        
        setBoolean("POK511E", line0490 > 0);
    }
}
