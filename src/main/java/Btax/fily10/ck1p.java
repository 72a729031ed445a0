/*
 * Fills the K-1-P schedule with a fixed period string, sets PILP1 and PILP2 when sFILP1_0020L35 is
 * present, and stores fFILP1_9040L7 scaled by one million, so 0.25 stores 250000.
 */
package Btax.fily10;

import Btax.base.calc;

public class ck1p extends calc {

    @Override
    public void docalc() {

    addTitle("Illinois Schedule K1P State Taxes");

        setString("sFILP1_0045L6","201012");
    
        setBoolean("rbFILP1_0090",true);
            setBoolean("rbFILSCHK1P",true);

FILPR_0020L35:      setBoolean("PILP1",  !     isNull("sFILP1_0020L35")     );
FILPR_002:           setBoolean("PILP2",  !     isNull("sFILP1_0020L35")     );

FILPR_004:           setLong("mFILP1_0040L7",  1e6* getDouble("fFILP1_9040L7")   );
    
    }

}
