/*
 * Computes a credit: 450 for each of two checked boxes copied from federal flags, plus for each of
 * two people the smaller of 288 (when that box is checked) and 6% of an entered amount. The total
 * is then reduced by 2.5% of income above a threshold that depends on filing status.
 */
package Btax.futy10;

import Btax.base.calc;

public class c40c extends calc {
    public void docalc () {
	
	addTitle("Utah State Taxes"); 
	setBoolean("rbFUTTC40C", true); // to show this form was processed
	
	setBoolean("rbFUT40_0315F32", (B("rbF1040_0772")));
	setBoolean("rbFUT40_0315F33", (B("rbF1040_0776")));
	long tFixedLine =  
	setLong("mFUT40_0465", 450 * (setLong("mFUT40_0315F34",
	    (((B("rbFUT40_0315F32"))?1:0) + 
	     ((B("rbFUT40_0315F33"))?1:0))
	)));
	long f55a =  setLong("mFUT40_9100", B("rbFUT40_0305F17")?288:0);
	long f55b =  setLong("mFUT40_9110", B("rbFUT40_0305F18")?288:0);
	long f59a =  getLong("mFUT40_0620");  
	long f59b =  getLong("mFUT40_0630");
	long f60a =  setLong("mFUT40_9120",                  
	    (f59a * 0.06)
	);
	long f60b =  setLong("mFUT40_9130",
	    (f59b * 0.06)
	);
	// For example, an entered amount of 3000 gives 180, which is below 288 and so is kept.
	long f62a =  setLong("mFUT40_9140", f55a > f60a?f60a: f55a);
	long f62b =  setLong("mFUT40_9150", f55b > f60b?f60b: f55b);
	
	long f50 = setLong("mFUT40_0470", f62a + f62b);
	long fixerb = setLong("mFUT40_0475", tFixedLine + f50); 
	
	// The threshold is 16000 for status D, 25000 for A and 32000 for any other status.
	long fixedc = setLong("mFUT40_0480", 
	    (((B("rbFUT40_0150CD"))? 16000:
		(B("rbFUT40_0150CA"))? 25000:
		    32000))
	);
	// mFUT40_0380 comes from c40's flineA; federal 0385 is added to it.
	long fixedd = setLong("mFUT40_9160", 
	    (setLong("mFUT40_0380", getLong ("mFUT40_0380")) +
	     setLong("mFUT40_0320F69L12",  getLong ("mF1040_0385")))
	);
		
	long fixede = nsetLong("mFUT40_0485", fixedd - getLong("mFUT40_0480"));
	// For example, 40000 under status A exceeds 25000 by 15000, which gives 375; a base of 900
	// then leaves 525.
	long fixedf = setLong("mFUT40_0490", fixede * 0.025);
	long fixedg = nsetLong("mFUT40_0580", fixerb - fixedf);
	setBoolean("PUT40C", fixedg > 0);
	addMsg("18.",fixedg);
    }
}
