/*
 * Fills the K-1-T schedule like the K-1-P one, but rounds the scaled value with Math.round, so
 * 0.1234567 becomes 123457, and it writes zero to mFILT2_0470 through mFILT2_0500 on every run.
 */
package Btax.fily10;

import Btax.base.calc;

public class ck1t extends calc {

    @Override
    public void docalc() {

addTitle("Illinois Schedule K1T State Taxes");

    setString("sFILT1_0045L6","201012");


            setBoolean("rbFILSCHK1T",true);

FILTR_0020L35:      setBoolean("PILT1",  !     isNull("sFILT1_0020L35")     );
FILTR_002:           setBoolean("PILT2",  !     isNull("sFILT1_0020L35")     );

FILTR_0040:           setLong("mFILT1_0040L7",  Math.round(1e6* getDouble("fFILT1_9040L7"))   );

        long b0470=setLong("mFILT2_0470",0);
        long b0475=setLong("mFILT2_0475",0);
        long b0480=setLong("mFILT2_0480",0);
        long b0485=setLong("mFILT2_0485",0);
        long b0490=setLong("mFILT2_0490",0);
        long b0495=setLong("mFILT2_0495",0);

        long b0500=setLong("mFILT2_0500",0);

     
    }

}
