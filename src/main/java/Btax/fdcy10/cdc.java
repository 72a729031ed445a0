/*
 * Sets the state code to DC, runs c40 when rbFDC40 is set, then lists the PDF pages to print in
 * numbered rbFSTATE_ and sFSTATE_ slots. Each page flag that is on claims the next slots in a
 * fixed order: PDC40, PDCSH, PDCSI, PDC4N, PDCSS, then PDCSU. The slot after the last one used is
 * set false.
 */
package Btax.fdcy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cdc extends calc {

    public void docalc() {
        addTitle("District of Columbia State Taxes");
        if (BTaxApplet.ini.isTest())
            setString("stateF1040_0087S", "DC");
        else
            setString("stateF1040_0087S", "DC");
        // x is the next free slot, starting at 1, and moves on by one for each page added, so no
        // slot number is skipped.
        int x = 1;
        if (B("rbFDC40")) {
            CallSub(new c40());
        }
        else {
            setBoolean("rbFDC40", false);
        }
        if (B("PDC40")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdc40_1y10.pdf");
            x++;
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdc40_2y10.pdf");
            x++;
        }
        if (B("PDCSH")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschh_1y10.pdf");
            x++;
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschh_2y10.pdf");
            x++;
        }
        if (B("PDCSI")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschiy10.pdf");
            x++;
        }
        if (B("PDC4N")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschn_1y10.pdf");
            x++;
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschn_2y10.pdf");
            x++;
        }
        if (B("PDCSS")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschs_1y10.pdf");
            x++;
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschs_2y10.pdf");
            x++;
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschs_3y10.pdf");
            x++;
        }
        if (B("PDCSU")) {
            setBoolean("rbFSTATE_" + x, true);
            setString("sFSTATE_" + x, "ddc/fdcschuy10.pdf");
            x++;
        }
        // With no pages on, slot 1 itself is set false.
        setBoolean("rbFSTATE_" + x, false);
    }
}
