/*
 * Runs the Maryland state return. Each form box that is set runs that form's calculation, and each
 * box that is not set clears the form's print flag. The print flags then decide which PDF pages
 * are listed, in order, in the numbered rbFSTATE_/sFSTATE_ slots, with i as the next free slot.
 * Flags set elsewhere, such as PMDUP from the underpayment calculation, also add pages here.
 */
package Btax.maryland;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fmdy10.c505;
import Btax.fmdy10.c502;

public class cmd extends calc { // Maryland State Return

    public void docalc() {
        int i = 1;
        setBoolean("rbF1040_SOXML", false);
        addTitle("Maryland State Taxes");
        if (BTaxApplet.ini.isTest()) {
            setString("stateF1040_0087S", "MD");
        } else
            setString("stateF1040_0087S", "MD");
        // The 505 branch runs first and the 502 branch second. When both boxes are set, both
        // calculations run, but PMD505 ends up false.
        if (B("rbFMD505")) {
            setBoolean("PMD502",false);
            CallSub(new c505());
        } else
            setBoolean("PMD505", false);
        if (B("rbFMD502")) {
            setBoolean("PMD505",false);
            CallSub(new c502());
        } else
            setBoolean("PMD502", false);
        // The 502INJ flags are cleared only here; c502inj turns them back on when its box is set.
        if (B("rbFMD502INJ")) {
            CallSub(new c502inj());
        } else {
            setBoolean("PMD502INJ", false);
            setBoolean("PMDIN", false);
        }
        if (B("rbFMDEL101")) {
            CallSub(new cel101());
        } else
            setBoolean("PMDEL101", false);
        if (B("rbFMDEL102")) {
            CallSub(new cel102());
        } else
            setBoolean("PMDEL102", false);
        // c505nr is not called here; its page stays only while rbFMD505NR is set.
        if (!B("rbFMD505NR"))
          setBoolean("PMDNR", false);
        // Each flag that is set appends its pages to consecutive slots. With only PMD502 and PMDUP
        // set, slots 1 and 2 hold the 502 pages, slot 3 holds 502UP, and slot 4 is turned off.
        if (B("PMDEL101")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmdel101y10.pdf");
            i++;
        }
        if (B("PMDEL102")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmdel102y10.pdf");
            i++;
        }
        if (B("PMD502")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502_1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502_2y10.pdf");
            i++;
        }
        if (B("PMD505")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd505_1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd505_2y10.pdf");
            i++;
        }
        if (B("PMDCR")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502cr_1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502cr_2y10.pdf");
            i++;
        }
        if (B("PMDNR")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd505nry10.pdf");
            i++;
        }
        if (B("PMDUP")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502upy10.pdf");
            i++;
        }
        if (B("PMDIN")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd502injy10.pdf");
            i++;
        }
        if (B("PMD50")) {
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_1y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_2y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_3y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_4y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_5y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_6y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_7y10.pdf");
            i++;
            setBoolean("rbFSTATE_" + i, true);
            setString("sFSTATE_" + i, "dmd/fmd500cr_8y10.pdf");
            i++;
        }
        // Turning off the slot after the last page marks the end of the list, so any slots filled
        // by an earlier, longer run are cut off.
        setBoolean("rbFSTATE_" + i, false);
    }
}
