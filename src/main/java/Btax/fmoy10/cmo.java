/*
 * Assembles the Missouri forms list: runs c1040 on the rbFMO40 branch (else clears PMO40), then,
 * for each package flag set, fills the next numbered rbFSTATE_/sFSTATE_ slot with a PDF name in
 * the fixed order below.
 */
package Btax.fmoy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cmo extends calc {
	public void docalc() {
		addTitle("Missouri State Taxes");

		if (BTaxApplet.ini.isTest())
		       setString("stateF1040_0087S", "MO");
		else   setString("stateF1040_0087S", "MO");
		// package forms	
		int i = 1;
		if (B("rbFMO40")) {
    		CallSub(new c1040());
		} else setBoolean("PMO40", false);
		if (B("PMO40")) {
			setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmo1040_1y10.pdf"); i++;
			setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmo1040_2y10.pdf"); i++;
		}
		if (B("PMOAP1") || B("PMOAP2"))
		 {setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmoa_1y10.pdf");    i++;}
		if (B("PMOAP3")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmoa_2y10.pdf");   i++;
		}
		if (B("PMOCR")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmocry10.pdf");    i++;
		}
		if (B("PMOCP")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmocrpy10.pdf");   i++;
		}
		if (B("PMONR")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmonri_1y10.pdf");   i++;
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmonri_2y10.pdf");   i++;
		}
		if (B("PMOPT")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmoptsy10.pdf");   i++;
		}
		if (B("PMOSL")) {
			 setBoolean("rbFSTATE_"+i, true); setString("sFSTATE_"+i, "dmo/fmoly10.pdf");   i++;
		}
		// Example: with only PMO40 and PMOCR set, slots 1 to 3 hold forms and slot 4 is set false
		// here.
		setBoolean("rbFSTATE_"+i, false); // terminate the list of forms
	}
}
