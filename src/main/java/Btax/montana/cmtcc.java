/*
 * Computes a college contribution credit of 10% of 0015, capped at 500.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//College contribution credit
//--------------------------------------

public class cmtcc extends calc
{
	public void docalc()
	{
		addTitle("Montana College Contribution Credit");
		setBoolean("rbFMTCC", true);
		
		
		// For example, 3000 gives 300, and 8000 gives 800, which is capped to 500.
		setBoolean("PMTCC", setLong("mFMTCC_0025", 
			Math.min(500, getLong("mFMTCC_0015") * .1f))>0);
		
		//Set schedule 5 choice
		setBoolean("rbFMT2ASCH5", true);
		
	}

}
