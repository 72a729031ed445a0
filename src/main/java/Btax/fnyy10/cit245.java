/*
 * Marks New York IT-245 as present by setting its form flag and PNY245 to true on every call; no
 * amounts are calculated.
 */
package Btax.fnyy10;

import Btax.base.calc;

public class cit245 extends calc {
    @Override
    public void docalc() {
        addTitle( "New York IT-245" );
        //----------------------------------------------------------------------------------------------------------------------------------------------
        setBoolean( "rbFNYIT245", true );
        //----------------------------------------------------------------------------------------------------------------------------------------------


        //---- PNY245 -------------------------------------------------
        setBoolean( "PNY245", true );
    }
}
