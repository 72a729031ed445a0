/*
 * Runs the Mississippi state calculation. It runs form 105 (c105) or form 205 (c205) based on
 * their flags, then lists the PDF pages to print as numbered rbFSTATE_n/sFSTATE_n entries from the
 * page flags the calculations left. Form 105 is checked first and clears the 205 flag, so when
 * both flags are set only form 105 runs.
 */
package Btax.fmsy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cms extends calc {

    public cms() {
    }

    public void docalc() {
        int index = 1;

        addTitle("Mississippi State Taxes");

        setBoolean("rbF1040_SOXML", false);

        if (BTaxApplet.ini.isTest()) {
            setString("stateF1040_0087S", "MS");
        }
        else {
            setString("stateF1040_0087S", "MS");
        }

        if (B("rbFMS80105")) {
            CallSub(new c105());
            setBoolean("rbFMS80205", false);
        }
        else {
            setBoolean("PMS105", false);
        }
        if (B("rbFMS80205")) {
            CallSub(new c205());
            setBoolean("rbFMS80105", false);
        }
        else {
            setBoolean("PMS205", false);
        }

        // index numbers the page slots from 1. For example, form 205 with Schedule A fills slots
        // 1-3 and marks slot 4 false.
        if (B("PMS105")) {
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_105_1y10.pdf");
            index++;
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_105_2y10.pdf");
            index++;
        } //form 105
        if (B("PMS205")) {
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_205_1y10.pdf");
            index++;
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_205_2y10.pdf");
            index++;
        }//form205
        if (B("PMS108A")
            || B("PMS108B")) {
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_108_1y10.pdf");
            index++;
        } //form108
        if (B("PMS108I") || B("PMS108N")) {
            setBoolean("rbFSTATE_" + index, true);
            setString("sFSTATE_" + index, "dms/fms80_108_2y10.pdf");
            index++;
        }

        // Summary flag that is on when any of the four schedules is on.
        setBoolean("PMS08",
                    B("PMS108A") || B("PMS108B") || B("PMS108I") || B("PMS108N"));

        // The false entry after the last page marks the end of the list.
        setBoolean("rbFSTATE_" + index, false); //end of form list

    }

}
