/*
 * Totals Form 2440 entries: 0280 sums 0220, 0240 and 0260, 0290 sums 0230, 0250 and 0270, and 0300
 * adds both. 0310 takes the lesser of 0200 plus 0210 and that total.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwi2440 extends calc {
    public void docalc() {
        addTitle("Wisconsin Form 2440");
        setBoolean("rbFWI2440W",true);
        long l1 = getLong("mFWI2W_0200");
        long l2 = getLong("mFWI2W_0210");
        long l3 = getLong("mFWI2W_0220");
        long l4 = getLong("mFWI2W_0230");
        long l5 = getLong("mFWI2W_0240");
        long l6 = getLong("mFWI2W_0250");
        long l7 = getLong("mFWI2W_0260");
        long l8 = getLong("mFWI2W_0270");
        
        long st = setLong("mFWI2W_0280",l3+l5+l7);
        long nt = setLong("mFWI2W_0290",l4+l6+l8);
        long X = setLong("mFWI2W_0300",st+nt);
        
        long Y = setLong("mFWI2W_0310",Math.min(l1+l2,X));
        long Z = setLong("mFWI2W_0320",getLong("mF1040_0750"));
        // 0330 is federal 0750 above 15000 and is subtracted from 0310. A 0750 of 20000 and a 0310
        // of 8000 give 5000 and 3000, and PWI2W follows a nonzero 0340.
        long l11 = nsetLong("mFWI2W_0330",Z-15000);
        long l13 = nsetLong("mFWI2W_0340",Y-l11);
        setBoolean("PWI2W",l13!=0);
    }
}
