/*
 * Schedule 511-G adds twelve amounts into 9300 and copies the total to 9730. In 9735 it records a
 * code for which entry was used: that entry's code when exactly one is positive, 0 when none is,
 * or 99 when two or more are.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511sg extends calc
{

    public void docalc() {
        addTitle("Oklahoma Schedule 511-G");
        setBoolean("rbFOK511G", true);
        
        // code of the single entry used, 99 when more than one
        long lcode = 0L;
        long l1 = getLong("mFOK51_0570");
        // Only positive amounts move the code: the first sets it, and any later one turns it to
        // 99. If only 0585 is positive, the code is 3; if 0575 and 0850 are both positive, it is
        // 99.
        if(l1 > 0L)
        	lcode = lcode == 0L ? 1L : 99L;
        
        long l2 = getLong("mFOK51_0575");
        if(l2 > 0L)
        	lcode = lcode == 0L ? 2L : 99L;
        
        long l3 = getLong("mFOK51_0585");
        if(l3 > 0L)
        	lcode = lcode == 0L ? 3L : 99L;
        
        long l4 = getLong("mFOK51_0815");
        if(l4 > 0L)
        	lcode = lcode == 0L ? 4L : 99L;
        
        long l5 = getLong("mFOK51_0850");
        if(l5 > 0L)
        	lcode = lcode == 0L ? 5L : 99L;
       
        long l6 = getLong("mFOK51_0855");
        if(l6 > 0L)
        	lcode = lcode == 0L ? 6L : 99L;
        
        long l7 = getLong("mFOK51_0875");
        if(l7 > 0L)
        	lcode = lcode == 0L ? 7L : 99L;
        
        long l8 = getLong("mFOK51_0500");
        if(l8 > 0L)
        	lcode = lcode == 0L ? 8L : 99L;
        
        long l9 = getLong("mFOK51_0800");
        if(l9 > 0L)
        	lcode = lcode == 0L ? 9L : 99L;
        
        long l10 = getLong("mFOK51_0580");
        // Entries 10 through 12 reuse code 9, so a lone 0580, 0840 or 0870 gives 9, the same as a
        // lone 0800.
        if(l10 > 0L)
        	lcode = lcode == 0L ? 9L : 99L;
        
        long l11 = getLong("mFOK51_0840");
        if(l11 > 0L)
        	lcode = lcode == 0L ? 9L : 99L;
        
        long l12 = getLong("mFOK51_0870");
        if(l12 > 0L)
        	lcode = lcode == 0L ? 9L : 99L;
        
        // Negative amounts still enter the total, though they never set a code.
        long line9300 = nsetLong("mFOK51_9300", l1 + l2 + l3 + l4 + l5 + l6 + l7 + l8 + l9 + l10 + l11 + l12);
       
        setBoolean("POK511G", line9300 > 0L);
        // 9730 receives the total and 9735 the entry code.
        setLong("mFOK51_9730", line9300);
        setLong("mFOK51_9735", lcode);
    }
}
