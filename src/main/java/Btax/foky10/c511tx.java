/*
 * Works out the percentage that F25L12 is of 0430 and applies it to 0485. The result is limited by
 * F1L12, then stored in F61L12 and 0495.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511tx extends calc
{

    public void docalc() {
        addTitle("Oklahoma State Taxes");
        setBoolean("rbFOK511TX", true);
       long base0430 = setLong("mFOK51_0310F37L12", getLong("mFOK51_0430"));
       // 20000 over 80000 gives 25; a zero 0430 gives 0 instead of a division.
       long line9500 = setLong("mFOK51_9500", base0430 == 0 ? 0F : (100F * getLong("mFOK51_0310F25L12")) / base0430);
       
       long line0310F48L12 = setLong("mFOK51_0310F48L12", (line9500 * setLong("mFOK51_0310F13L12", getLong("mFOK51_0485"))) / 100F);
       
       // The prorated amount can never exceed F1L12.
       long line0495 = nsetLong("mFOK51_0310F61L12", Math.min(line0310F48L12, getLong("mFOK51_0310F1L12")));

       setBoolean("POK511TX", line0495 > 0);
       setLong("mFOK51_0495", line0495);
       
        
    }
}
