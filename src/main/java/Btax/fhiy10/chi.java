/*
 * Runs the Hawaii state calculation and builds the list of PDF pages to print for it. It runs at
 * most one of the two main form sub-calculations, chin11 or chi15. Then, for each set flag, it
 * writes page file names into numbered slots rbFSTATE_n and sFSTATE_n, starting at 1. The slots
 * are filled in the fixed order of the checks below. A final false slot closes the list.
 */
package Btax.fhiy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class chi extends calc {
  public void docalc() {
    int lForm = 1;

    addTitle("Hawaii State Taxes");

    // In test mode the state field is set to HI; otherwise it is cleared.
    if (BTaxApplet.ini.isTest())
      setString("stateF1040_0087S","HI");
    else
      setString("stateF1040_0087S","");

    // Clearing rbFHIN15 here makes the next check skip chi15, so chin11 wins when both boxes are
    // set.
    if (B("rbFHIN11")) {
      CallSub(new chin11());
      setBoolean("rbFHIN15",false);
      setBoolean("PHIN15",false);
    } else setBoolean("PHIN11",false);

    // The else branch clears PHIN15, so no Form N-15 pages are listed unless chi15 ran.
    if (B("rbFHIN15")) {
      CallSub(new chi15());
      setBoolean("rbFHIN11",false);
      setBoolean("PHIN11",false);
    } else setBoolean("PHIN15",false);

    // lForm always points at the next free slot, and each page increments it after use. For
    // example, with only PHIN11 and PHICR set, pages fill slots 1 to 4.
    if (B("PHIN11")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin11-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin11-2y10.pdf");

       lForm++;
    }
    if (B("PHIN15")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin15-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin15-2y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin15-3y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin15-4y10.pdf");

       lForm++;
     }
    if (B("PHI58")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin158y10.pdf");

       lForm++;
    }
    if (B("PHIN210")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin210-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin210-2y10.pdf");

       lForm++;
    }
    if (B("PHI31")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhi312-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhi312-2y10.pdf");

       lForm++;
    }

    if (B("PHIK2")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin20schk1-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin20schk1-2y10.pdf");

       lForm++;
    }

    if (B("PHIK3")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhi35schk1-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhi35schk1-2y10.pdf");

       lForm++;
    }

    if (B("PHICR")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhischcr-1y10.pdf");

       lForm++;
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhischcr-2y10.pdf");

       lForm++;
    }

    if (B("PHIN615")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhin615y10.pdf");

       lForm++;
    }

    // Either part flag adds the same single page, so it is listed only once.
    if (B("PHISCHXP1") || B("PHISCHXP2")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhischx-1y10.pdf");

       lForm++;
    }

    if (B("PHISCHXP3")) {
       setBoolean("rbFSTATE_"+lForm,true);
       setString("sFSTATE_"+lForm,"dhi/fhischx-2y10.pdf");

       lForm++;
    }

    // Setting the slot after the last page to false ends the list. In the example above this is
    // slot 5.
    setBoolean("rbFSTATE_"+lForm,false);
  }
}
