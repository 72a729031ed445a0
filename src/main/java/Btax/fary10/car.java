/*
 * Runs the Arkansas AR1000 calculation when rbFAR1000 is set. It then lists the PDF pages to print
 * in numbered rbFSTATE/sFSTATE slots, one slot for each schedule whose presence flag is true. The
 * order of the if blocks sets the page order, and slot numbers have no gaps.
 */
package Btax.fary10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

/**
 * Represents Arkansas state income tax worksheet produced from form(s) from
 * that state..
 */
public class car extends calc {

        public car() {
        }

        public void docalc() {  // sequence of PDF Files is Fixed
            addTitle("Arkansas State Taxes");
            if ( BTaxApplet.ini.isTest()) setString("stateF1040_0087S","AR");
            else setString("stateF1040_0087S","AR");
            // i is the next free slot number, and it advances only after a slot is filled.
            int i=1;
            // When the main form is not selected, PAR10 is cleared so its two pages are skipped;
            // the schedules below are still tested on their own flags.
            if ( B("rbFAR1000") )  {
                CallSub(new car1000());
            } else setBoolean("PAR10",false);

            // The main form takes two consecutive slots, one per page.
            if ( B("PAR10") ) {
                setBoolean("rbFSTATE_"+i,true);
                setString("sFSTATE_"+i,"dar/far1000_1y10.pdf");  // first page
                i++;
                setBoolean("rbFSTATE_"+i,true);
                setString("sFSTATE_"+i,"dar/far1000_2y10.pdf");  // second page
                i++;
            }
            if ( B("PAR04")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far4y10.pdf");
               i++;
            }

            if ( B("PAR0D")) { // Arkansas Schedule D
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1000dy10.pdf");
               i++;
            }
            if ( B("PARTD")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1000tdy10.pdf");
               i++;
            }
            if ( B("PAR75")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1075y10.pdf");
               i++;
            }

            if ( B("PARMS")) { // Political Contributions Credit Schedule
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1000msy10.pdf");
               i++;
            }
            if ( B("PARCO")) { // Check-Off Contributions Schedule
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1000coy10.pdf");
               i++;
            }
            if ( B("PARDJ")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1000adjy10.pdf");
               i++;
            }
            if ( B("PAR18")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far1800y10.pdf");
               i++;
            }
            if ( B("PAR22")) {
               setBoolean("rbFSTATE_"+i,true);
               setString("sFSTATE_"+i,"dar/far2210y10.pdf");
               i++;
            }
            // Marks the slot after the last page as unused; for example, if only PAR10 and PARCO
            // are set, slots 1 to 3 are filled and slot 4 is set false.
            setBoolean("rbFSTATE_"+i,false);  // no more

        }

}
