/*
 * Runs the Connecticut state calculation in three steps: it fills fixed state filing parameters,
 * runs the calculation for exactly one selected return type, and builds a numbered list of PDF
 * pages to print. Each page whose print flag is set takes the next free index in the paired
 * rbFSTATE_n and sFSTATE_n fields. Page numbering therefore follows the order of the blocks below.
 * A false rbFSTATE flag after the last entry marks the end of the list.
 */
package Btax.fcty10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cct extends calc {

    public void docalc() {
        addTitle("Connecticut State Taxes");

        // Set STXML Parameters
        setBoolean("rbF1040_SOXML", true);
        // Fixed identifiers for the state return; sF8453_STSV is deliberately set to an empty
        // string while sF8453_SSSV carries the year.
        setString("sF8453_STGC", "CTST");
        setString("sF8453_STST", "CT1040");
        setString("sF8453_STCA", "IND");
        setString("sF8453_STSV", "");
        setString("sF8453_SSSV", "2010");
        setBoolean("rbF8453_STLC", true);
        if (BTaxApplet.ini.isTest())
            setString("stateF1040_0087S", "CT");
        else
            setString("stateF1040_0087S", "CT");
        // Print slots start at 1, and each added page uses the current index and then advances it;
        // for example, PCT1040 and PCTSI together fill slots 1, 2 and 3 and close the list at slot
        // 4.
        int STATE_IDX = 1;
        
        // ** Forms ...
        if (B("rbFCT1040EZ")) {
            CallSub(new cct1040());
            setBoolean("rbFCT1040NRPY", false);
            setBoolean("rbFCT1040", false);
        } else
            setBoolean("rbFCT1040EZ", false);
        if (B("rbFCT1040")) {
            CallSub(new cct1040());
            setBoolean("rbFCT1040NRPY", false);
            setBoolean("rbFCT1040EZ", false);
        } else
            setBoolean("rbFCT1040", false);
        if (B("rbFCT1040NRPY")) {
            CallSub(new cct1040nrpy());
            setBoolean("rbFCT1040", false);
            setBoolean("rbFCT1040EZ", false);
        } else
            setBoolean("rbFCT1040NRPY", false);

        // ** PCT1040 ...
        if (B("PCT1040")) {
            // Two-page forms take two consecutive slots.
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040_1y10.pdf");
            STATE_IDX++;
    	    setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040_2y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040EZ ...
        if (B("PCT1040EZ")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040ez_1y10.pdf");
            STATE_IDX++;
    	    setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040ez_2y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040SCH1 ...
        if (B("PCT1040SCH1") || B("PCT1040SCH2")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040_3y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040SCH3 ...
        if (B("PCT1040SCH3") || B("PCT1040SCH4") || B("PCT1040SCH5")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040_4y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040NRPY ...
        if (B("PCT1040NRPY")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040nrpy_1y10.pdf");
            STATE_IDX++;
    	    setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040nrpy_2y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040NRPYSCH1 ...
        if (B("PCT1040NRPYSCH1") || B("PCT1040NRPYSCH2")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040nrpy_3y10.pdf");
            STATE_IDX++;
        }

        // ** PCT1040NRPYSCH3 ...
        if (B("PCT1040NRPYSCH3") || B("PCT1040NRPYSCH4")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040nrpy_4y10.pdf");
            STATE_IDX++;
        }

        // ** PCTAW ...
        if (B("PCTAW")) {
            // PCTAW is set by cct1040aw when any of its net column totals is positive.
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct1040awy10.pdf");
            STATE_IDX++;
        }

        // ** PCTSI ...
        if (B("PCTSI")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fctsiy10.pdf");
            STATE_IDX++;
        }

        // ** PCT6251 ...
        if (B("PCT6251")) {
            setBoolean("rbFSTATE_" + STATE_IDX, true);
            setString("sFSTATE_" + STATE_IDX, "dct/fct6251y10.pdf");
            STATE_IDX++;
        }

        // Close Print Forms
        setBoolean("rbFSTATE_" + STATE_IDX, false);
    }

}
