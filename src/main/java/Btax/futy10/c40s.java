/*
 * Computes a credit for taxes paid to another state. The ratio of mFUT40_0615 to mFUT40_0195 (0
 * when the divisor is 0), capped at 1, is applied to the tax in mFUT40_0405 and limited by
 * mFUT40_0640. Any positive credit is posted to one of six lines by its code.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40s extends calc {
    public void docalc () {
	
	addTitle("Utah State Taxes");
	setBoolean("rbFUTTC40S", true);
	long mRow9 = getLong("mFUT40_0615");
	double C9 =  setDouble("fFUT40_0625",
	    (setLong ("mFUT40_0195",getLong("mFUT40_0195") ) == 0?0:mRow9/ (double) getLong("mFUT40_0195") ));
	// The ratio is stored times 10000 and floored, so 0.45678 becomes 4567; this stored copy is
	// not capped at 1.
	setLong("mFUT40_0625",
	    Math.floor(C9 * 10000)
	);

	long tRow10 = nsetLong("mFUT40_0645",
	    Math.min(getLong("mFUT40_0640"),
		setLong("mFUT40_0635",
	    (setLong("mFUT40_0405", getLong ("mFUT40_0405")) *
			 (C9 > 1 ? 1 : C9)))
	));

	// put the credit in the first line coded 17, else use the first line
	String D = null;
	if (tRow10 > 0) {
	    if (getLong("mFUT40_0310F66L2")==17) {
		D = "mFUT40_0735";
	    } else if (getLong("mFUT40_0310F68L2")==17) {
		D = "mFUT40_0740";
	    } else if (getLong("mFUT40_0310F70L2")==17) {
		D = "mFUT40_0745";
	    } else if (getLong("mFUT40_0310F72L2")==17) {
		D = "mFUT40_0750";
	    } else if (getLong("mFUT40_0310F74L2")==17) {
		D = "mFUT40_0755";
	    } else if (getLong("mFUT40_0310F76L2")==17) {
		D = "mFUT40_0760";
	    } else {
		// Marking the first line with code 17 lets later runs find the same line again.
		D = "mFUT40_0735";
		setLong("mFUT40_0310F66L2",17);
	    }
	    setLong (D,tRow10);
	}
	
	setBoolean("PUT40S",
	    (tRow10 > 0? true:false)
	);
	// With no credit, the entered amounts and derived fields are cleared.
	if (tRow10 == 0) {
	    setLong("mFUT40_0620",0);
	    setLong("mFUT40_0630",0);
	    setLong("mFUT40_0635",0);
	    setLong("mFUT40_0625",0);
	}	
	
	addMsg("7. Credit for taxes from another state", tRow10);
	
    }
}
