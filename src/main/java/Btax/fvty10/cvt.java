/*
 * Stores the state code and runs the c400 calculation when rbFVT400 is set. It then lists the PDF
 * pages to print in numbered rbFSTATE_n/sFSTATE_n slots.
 */
package Btax.fvty10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cvt extends calc { 

   public void docalc() { 

    addTitle("Vermont State Taxes");
	    if (BTaxApplet.ini.isTest()) { 
		setString("stateF1040_0087S","VT");
	     } else {
		setString("stateF1040_0087S","VT"); 
	     }
	int index = 1;
	if (B("rbFVT400")) { 
	   CallSub(new c400());
	} else setBoolean("PVT400",false);

	// Slots start at 1 and index advances after each page, so the slots stay contiguous. If only
	// PVT400PART4 is set, its two pages take slots 1 and 2.
	if (B("rbFVT400")) {
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400-1y10.pdf"); index++;
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400-2y10.pdf"); index++;
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400-3y10.pdf"); index++;
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400-4y10.pdf"); index++;
	}
	
	if (B("PVT400PART4")) {	   
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400tc-1y10.pdf"); index++;
	    setBoolean("rbFSTATE_"+index,true);
	    setString("sFSTATE_"+index,"dvt/fvt400tc-2y10.pdf"); index++;
	    }


     }
	
}
