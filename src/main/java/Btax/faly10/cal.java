/*
 * Builds the numbered list of Alabama return forms (PDF paths) to produce. It titles the section,
 * sets the state code to AL and runs the cal40 computation when rbFAL40_0305F1C1 is set. cal40 and
 * the schedule sub-calcs it calls set the PAL* flags, and those flags decide which forms are added
 * to the list, so cal40 has to run before the list is built. Each form takes the next slot pair
 * rbFSTATE_n / sFSTATE_n, counting up from 1.
 */
package Btax.faly10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cal extends calc {

    @Override
    public void docalc () {

      addTitle("Alabama State Taxes");

      setBoolean( "rbF1040_SOXML",false);

      if (BTaxApplet.ini.isTest()) {
           setString("stateF1040_0087S","AL");
      } else {
            setString("stateF1040_0087S", "AL" );
      }

      // Next free slot index; each form added stores its flag and path here and then moves the
      // index up by one.
      int state = 1;


      // cal1040i sets this flag true before it runs cal, so on that path cal40 always runs.
      if (B("rbFAL40_0305F1C1")) {

        setBoolean( "PAL40", true);
        CallSub (new cal40());
      }
      else
        setBoolean( "PAL40", false);

// Create the state returns according to the folders

      if (B("rbFAL40_0305F1C1")) {
           // The two Form 40 pages take slots 1 and 2, so any schedule starts at slot 3.
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/fal40_1y10.pdf");

           state=state+1;

           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/fal40_2y10.pdf");

           state=state+1;
      }


     if (B("PALSA")) {
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/falschay10.pdf");
           state=state+1;
     }

     // One form covers Schedule B, CR or DC, and it is added once even if more than one of them is
     // flagged. With PALCR set it comes before the CR page.
     if ( (B("PALSB") || B("PALCR")) || B("PALDC") ) {
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/falschby10.pdf");
           state=state+1;
     }


     if (B("PALCR")) {
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/fal505y10_p1.pdf");
           state=state+1;
     }

     if (B("PALSD")) {
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/falschdy10.pdf");
           state=state+1;
     }

     if (B("PALSE")) {
           setBoolean("rbFSTATE_"+state,true);
           setString("sFSTATE_"+state,"dal/falschey10.pdf");
           state=state+1;
     }

     // Marks the first unused slot false to close the list. For example, with Form 40 and PALSA
     // set, slots 1 to 3 are filled and slot 4 is false. With no flags set, slot 1 is false.
     setBoolean("rbFSTATE_"+state,false);
  }
}
