/*
 * Runs the Kentucky state return. It chooses Form 740 or 740EZ when neither is chosen, runs
 * exactly one of their calculations, and then builds the list of PDF forms to print from the flags
 * set by those calculations.
 */
package Btax.kentucky2010;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fkyy10.c740;

public class cky extends calc{
	public void docalc() {
		addTitle("Kentucky State Taxes");
		if(BTaxApplet.ini.isTest())
			setString("stateF1040_0087S", "KY");
		else
			setString("stateF1040_0087S", "KY");
		int i = 1;
		
		// The two defaults are exact opposites: 740EZ only for a federal 1040EZ filer with status
		// FS1 and 0355 equal to 1, otherwise 740.
		if (!B("rbFKY740") && !B("rbFKY740EZ")) {
			setBoolean("rbFKY740", !B("rbF1040EZ") || B("rbF1040_FS2") || getLong("mF1040_0355") != 1);
			setBoolean("rbFKY740EZ", B("rbF1040EZ") && B("rbF1040_FS1") && getLong("mF1040_0355") == 1);
		}
		
		
		
		// Form 740 wins when both are selected. After this block, rbFKY740EZ is true exactly when
		// rbFKY740 is false, so the next block runs 740EZ only in that case.
		if (B("rbFKY740")) {
			setBoolean("rbFKY740EZ", false);
			setBoolean("PKY740", true);
			CallSub(new c740());
		}else {
			setBoolean("PKY740", false);
			setBoolean("rbFKY740EZ", true);
		}
		
		if (B("rbFKY740EZ")) {
			setBoolean("rbFKY740", false);
			setBoolean("PKY740EZ", true);
			CallSub(new c740ez());
		}else {
			setBoolean("PKY740EZ", false);
			setBoolean("rbFKY740", true);
		}
		
		// Each printed form takes the next slot i, with its flag set and its path stored, and i
		// advances. Form 740 uses three slots, and the order of these checks sets the print order.
		if (B("PKY740")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740_1y10.pdf");
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740_2y10.pdf");
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740_3y10.pdf");
		}
		
		if (B("PKYA")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740a_1y10.pdf");
		}
		
		
		if (B("PKY740AW")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740a_2y10.pdf");
		}
		
		if (B("PKY740EZ")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740ezy10.pdf");
		}
		
		if (B("PKYSM")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740my10.pdf");
		}
		if (B("PKYSP")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740py10.pdf");
		}
		
		if (B("PKY73")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky10863ky10.pdf");
		}
		
		if (B("PKYSK")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky2210ky10.pdf");
		}
		
		if (B("PKYSJ")) {
			setBoolean("rbFSTATE_" + (i), true);
			setString("sFSTATE_" + (i++), "dky/fky740jy10.pdf");
		}
		// The slot after the last form is set false to end the list; for example, 740 plus
		// Schedule M fill slots 1–4, and slot 5 is false.
		setBoolean("rbFSTATE_" + (i), false);
		
	}
}
