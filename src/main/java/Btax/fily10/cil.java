/*
 * Entry calculation for the Illinois return: when rbFIL1040 is set it runs c1040 as a sub-step,
 * otherwise it clears PIL1040, and then it builds the ordered list of PDF pages in the
 * rbFSTATE_/sFSTATE_ slots from the form flags.
 */
package Btax.fily10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cil extends calc {

    @Override
    public void docalc() {
        addTitle("Illinois State Taxes");

            setBoolean("rbF1040_SOXML",false);

if (BTaxApplet.ini.isTest()) {
            setString("stateF1040_0087S",
                        "IL"
                        );
} else {
            setString("stateF1040_0087S",
                        "IL"
                        );
}
        // Slots start at 1, and each enabled form appends its pages in the fixed order 1040, CR,
        // NR, I-CR, M; with only PIL40 and PILNR set, slots 1 to 4 are filled.
        int i=1;
             if (B(       "rbFIL1040"   )   ) {
                                                CallSub(new  c1040()             );
         } else {           setBoolean("PIL1040" , false);}
         
          // These flags are read after the sub-step, so any value it sets is already seen here.
          if (B("PIL40")   )
          {
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040_1y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040_2y10.pdf");      i++;
          }
          
          if (B(       "PILCR"   )   )
          {
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040cr_1y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040cr_2y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040cr_3y10.pdf");      i++;
          }
          
          if (B(       "PILNR"   )   ) 
          {
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040nr_1y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040nr_2y10.pdf");      i++;
          }
          
          if (B(       "PILIC"   )   ) 
          {
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/filicr_1y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/filicr-2y10.pdf");      i++;
          }

      
          if (B(       "PILSM"   )   ) 
          {
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040m_1y10.pdf");      i++;
              setBoolean("rbFSTATE_"+i  , true);      setString("sFSTATE_"+i  , "dil/fil1040m_2y10.pdf");      i++;
          }          

        // The slot after the last page is set false to end the list; with no form flags set, this
        // is slot 1.
        setBoolean("rbFSTATE_"+i  , false);

    } 
        
}
