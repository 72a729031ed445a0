/*
 * Sets the Florida state-return flags and, when rbFFL1120 is set, runs c1120 through CallSub. Each
 * form produced then takes a numbered FSTATE slot with its PDF path, and the list ends with a
 * false flag.
 */
package Btax.ffly10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cflc extends calc {

    public cflc() {
    }

    public void docalc() {
        addTitle("Florida State Taxes");
        setBoolean("rbF8453_STLC", true);
        if (BTaxApplet.ini.isTest()) {
            setString("stateF8453_ST", "FL");
        } else {
            setString("stateF8453_ST", "FL");
        }
        int iLC = 1;
        if (B("rbFFL1120")) {
            setBoolean("PFL11", true);
            CallSub(new c1120());
        } else {
            setBoolean("PFL11", false);
        }
        if (B("PFL11")) {
            setBoolean("rbFSTATE_" + iLC, true);
            setString("sFSTATE_" + iLC, "dfl/ffl1120y10.pdf");
            iLC++;
        }

        // Marks the next unused slot false to close the list, e.g. slot 2 after one form or slot 1
        // when none was added.
        setBoolean("rbFSTATE_" + iLC, false);
    }
}
