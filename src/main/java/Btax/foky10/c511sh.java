/*
 * Schedule 511-H sums eighteen amounts into 9300 and mirrors the total into 9730. 9735 gets the
 * code of the single positive entry, 0 if none is positive, or 99 if more than one is. It reads
 * many of the same fields as Schedule 511-G and writes the same three outputs. It numbers them in
 * its own order, though, and gives each entry a distinct code from 1 to 18.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sh extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-H");
        setBoolean("rbFOK511H", true);
        
        // code of the single entry used, 99 when more than one
        long lcode = 0L;
        long l1 = getLong("mFOK51_0570");
        // The first positive entry sets its code and each later positive entry forces 99. A lone
        // positive 0580 yields 3 here, where 511-G yields 9; 0570 and 0875 together yield 99.
        if(l1 > 0L)
        	lcode = lcode == 0L ? 1L : 99L;
        
        long l2 = getLong("mFOK51_0575");
        if(l2 > 0L)
        	lcode = lcode == 0L ? 2L : 99L;
        
        long l3 = getLong("mFOK51_0580");
        if(l3 > 0L)
        	lcode = lcode == 0L ? 3L : 99L;
       
        long l4 = getLong("mFOK51_0585");
        if(l4 > 0L)
        	lcode = lcode == 0L ? 4L : 99L;
        
        long l5 = getLong("mFOK51_0500");
        if(l5 > 0L)
        	lcode = lcode == 0L ? 5L : 99L;
        
        long l6 = getLong("mFOK51_0705");
        if(l6 > 0L)
        	lcode = lcode == 0L ? 6L : 99L;
       
        long l7 = getLong("mFOK51_0800");
        if(l7 > 0L)
        	lcode = lcode == 0L ? 7L : 99L;
        
        long l8 = getLong("mFOK51_0810");
        if(l8 > 0L)
        	lcode = lcode == 0L ? 8L : 99L;
       
        long l9 = getLong("mFOK51_0815");
        if(l9 > 0L)
        	lcode = lcode == 0L ? 9L : 99L;
       
        long l10 = getLong("mFOK51_0825");
        if(l10 > 0L)
        	lcode = lcode == 0L ? 10L : 99L;
       
        long l11 = getLong("mFOK51_0830");
        if(l11 > 0L)
        	lcode = lcode == 0L ? 11L : 99L;
       
        long l12 = getLong("mFOK51_0835");
        if(l12 > 0L)
        	lcode = lcode == 0L ? 12L : 99L;
        
        long l13 = getLong("mFOK51_0840");
        if(l13 > 0L)
        	lcode = lcode == 0L ? 13L : 99L;
        
        long l14 = getLong("mFOK51_0845");
        if(l14 > 0L)
        	lcode = lcode == 0L ? 14L : 99L;
        
        long l15 = getLong("mFOK51_0850");
        if(l15 > 0L)
        	lcode = lcode == 0L ? 15L : 99L;
        
        long l16 = getLong("mFOK51_0855");
        if(l16 > 0L)
        	lcode = lcode == 0L ? 16L : 99L;
        
        long l17 = getLong("mFOK51_0870");
        if(l17 > 0L)
        	lcode = lcode == 0L ? 17L : 99L;
        
        long l18 = getLong("mFOK51_0875");
        if(l18 > 0L)
        	lcode = lcode == 0L ? 18L : 99L;

        // Amounts that are zero or negative leave the code alone but are still summed.
        long line9300 = nsetLong("mFOK51_9300", l1 + l2 + l3 + l4 + l5 + l6 + l7 + l8 + l9 + l10 + l11 + l12 + l13 + l14 + l15 + l16 + l17 + l18);
       
        setBoolean("POK511H", line9300 > 0L);
        // These are the same targets 511-G writes.
        setLong("mFOK51_9730", line9300);
        setLong("mFOK51_9735", lcode);
    }
}
