/*
 * Coordinates the New York state forms. When CT-3-S is chosen it clears the CT-4 and CT-3 flags
 * and runs cnyct3s; it then lists the PDF of each printed form in consecutive rbFSTATE_/sFSTATE_
 * slots.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnys extends calc {
    public void docalc() {
        this.addTitle("New York State Taxes");
        if (this.B("rbFNYCT3S")) {
            this.setBoolean("rbFNYCT4", false);
            this.setBoolean("PNYCT4", false);
            this.setBoolean("rbFNYCT3", false);
            this.setBoolean("PNYCT3", false);
            this.setBoolean("rbFNYCT3S", true);
            this.setBoolean("PNYCT3S", true);
            CallSub(new cnyct3s());
        } else {
            this.setBoolean("rbFNYCT3S", false);
            this.setBoolean("PNYCT3S", false);
        }

        // The counter i numbers the slots: each present form takes the next one, and the slot
        // after the last is set false. So CT-3-S and CT-34 without the MM form fill slots 1 and 2
        // and clear slot 3.
        int i = 1;
        if (this.B("PNYCT3S")) {
            this.setBoolean(new StringBuffer().append("rbFSTATE_").append(i).toString(), true);
            this.setString(new StringBuffer().append("sFSTATE_").append(i).toString(), "dny/fnyct3sy10.pdf");
            ++i;
        }

        if (this.B("PNYMM")) {
            this.setBoolean(new StringBuffer().append("rbFSTATE_").append(i).toString(), true);
            this.setString(new StringBuffer().append("sFSTATE_").append(i).toString(), "dny/fnyct3m4my10.pdf");
            ++i;
        }

        if (this.B("PNY34")) {
            this.setBoolean(new StringBuffer().append("rbFSTATE_").append(i).toString(), true);
            this.setString(new StringBuffer().append("sFSTATE_").append(i).toString(), "dny/fnyct34y10.pdf");
            ++i;
        }

        this.setBoolean(new StringBuffer().append("rbFSTATE_").append(i).toString(), false);
    }
}
