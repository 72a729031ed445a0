/*
 * Runs the Pennsylvania return calculation and then builds a numbered list of PDF form pages to
 * print. Slot numbers start at 1. Each schedule flag that is set fills the next slot, with
 * rbFSTATE_n set true and its page path in sFSTATE_n, and forms with two pages take two
 * consecutive slots. After the last entry, a false flag closes the list.
 */
package Btax.fpay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cpa extends calc {

    @Override
    public void docalc() {

        addTitle("Pennsylvania State Taxes");
        if(BTaxApplet.ini.isTest())
            setString("stateF1040_0087S","PA");
        else
            setString("stateF1040_0087S","PA");


        setBoolean("rbF1040_SOXML", false);
        // iCount is always the next empty slot. Every block below writes at iCount and then
        // advances it, so the order of the blocks is the order of the pages.
        int iCount = 1;

        // The PA-40 sub-calculation runs before any flag is read, so any flags it sets are seen
        // below. With rbFPA40 off, PPA40 is forced false and no PA-40 pages are listed.
        if (B("rbFPA40"))
            CallSub(new cpa40());
        else
            setBoolean("PPA40", false);
        
        // Example: with only PPA40 and PPAW2 set, slots 1 and 2 hold the two PA-40 pages, slot 3
        // holds the PPAW2 page, and slot 4 gets the closing false flag.
        if (B("PPA40")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
        	            setString("sFSTATE_"+iCount, "dpa/fpa40-1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40-2y10.pdf");
            iCount++;
        }

        if (B("PPAW2")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpaw2sy10.pdf");
            iCount++;
        }        

        if (B("PPAOC")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40ocy10.pdf");
            iCount++;
        }        

        // PPASO is read twice: it adds this page and also brings in the shared page in the A, B
        // and O block below.
        if (B("PPASO")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40oy10.pdf");
            iCount++;
        }        

        // Either flag adds the page, and having both still adds it only once.
        if (B("PPAST") || B("PPASJ")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40j-ty10.pdf");
            iCount++;
        }

        // Any one of A, B or O adds this one shared page, and it is added only once.
        if (B("PPASA") || B("PPASB") || B("PPASO")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40aboy10.pdf");
            iCount++;
        }        

        if (B("PPASC")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40c-1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40c-2y10.pdf");
            iCount++;
        }        

        if (B("PPACF")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40c-fy10.pdf");
            iCount++;
        }        

        if (B("PPACZ")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40cezy10.pdf");
            iCount++;
        }        

        if (B("PPASD")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40dy10.pdf");
            iCount++;
        }        

        if (B("PPAD1")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpad-1y10.pdf");
            iCount++;
        }        

        if (B("PPAD7")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpad71y10.pdf");
            iCount++;
        }        

        if (B("PPAGS")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40gsy10.pdf");
            iCount++;
        }

        if (B("PPAGL")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40gly10.pdf");
            iCount++;
        }        

        if (B("PPAGR")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40gry10.pdf");
            iCount++;
        }                

        if (B("PPASE")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40ey10.pdf");
            iCount++;
        }

        if (B("PPASF")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40f1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40f2y10.pdf");
            iCount++;
        }

        if (B("PPARK")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa65rk-1y10.pdf");
            iCount++;
        }        

        if (B("PPASN")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40nrh-1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40nrh-2y10.pdf");
            iCount++;
        }

        if (B("PPAK1")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa65nrk1y10.pdf");
            iCount++;
        }

        if (B("PPAUE")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40ue-1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40ue-2y10.pdf");
            iCount++;
        }

        // cpa1630 sets PPARV from whether its total penalty is above 0, so these two pages depend
        // on that result.
        if (B("PPARV")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa1630-1y10.pdf");
            iCount++;
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa1630-2y10.pdf");
            iCount++;
        }

        if (B("PPASP")) {
        	setBoolean("rbFSTATE_"+iCount, true); 
                    setString("sFSTATE_"+iCount, "dpa/fpa40spy10.pdf");
            iCount++;
        }        
        // Marks the first unused slot false so the list ends there; slots after it are left
        // untouched.
        setBoolean("rbFSTATE_"+iCount, false);         
    }
}
