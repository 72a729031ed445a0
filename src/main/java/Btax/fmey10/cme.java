/*
 * Builds the Maine form list: c40 runs only when rbFME1040 is set, otherwise PME1040 is cleared,
 * and a set PME1040 adds two PDF pages before a false rbFSTATE_i ends the list.
 */
package Btax.fmey10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cme extends calc {
	
	public void docalc() {
        addTitle("Maine State Taxes");
        if (BTaxApplet.ini.isTest()) {
            setString("stateF1040_0087S", ""); // test
        } else {
            setString("stateF1040_0087S","");
        }
        int i = 1;
        if (B("rbFME1040")) {
            CallSub(new c40());
        } else {
            setBoolean("PME1040",false);
        }
        if (B("PME1040")) {
            setBoolean("rbFSTATE_"+i,true);
            setString("sFSTATE_"+i, "dme/fme40_1y10.pdf");
            ++i;
            setBoolean("rbFSTATE_"+i,true);
            setString("sFSTATE_"+i, "dme/fme40_2y10.pdf");
            ++i;
        }
        setBoolean("rbFSTATE_"+i,false);
	}

}
