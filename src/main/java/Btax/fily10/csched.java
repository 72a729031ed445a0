/*
 * Totals the listed ED amounts, then takes the smallest of 500, 25 percent of the total above 250,
 * and the mFIL40_0490 tax less 0520 and 0526; a total of 1250 with a tax of 400 and 100 subtracted
 * gives 250. PILED is set when the result is positive, and both figures go to mFIL4B_ fields.
 */
package Btax.fily10;

import Btax.base.calc;

public class csched extends calc {

    @Override
    public void docalc() {

    addTitle("Illinois Schedule ED State Taxes");

             setBoolean("rbFILSCHED",true);


    long b0310=setLong("mFILED_0310",getLongTotal("mFILED_", "0040,0080,0120,0160,0200,0240,0280,0287,0297,0307"));
    long ALine19=setLong("mFILED_0400",
            Math.min(500,Math.min(
            setLong("mFILED_0340",nsetLong("mFILED_0330",b0310-setLong("mFILED_0320",250))*0.25),
            nsetLong("mFILED_0390",setLong("mFILED_0350",getLong("mFIL40_0490"))-
            setLong("mFILED_0380",setLong("mFILED_0360",getLong("mFIL40_0520"))+setLong("mFILED_0370",getLong("mFIL40_0526"))))
            ))
        )
        ; 

        setBoolean("PILED",ALine19>0);                         ;

        long b0534=setLong("mFIL4B_0534",b0310);
        long b0536=setLong("mFIL4B_0536",ALine19);


    }

}
