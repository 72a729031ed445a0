/*
 * Computes the alternative fuel credit, flags it when positive, and selects schedule 5.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Alternative Fuel Credit
//--------------------------------------

public class cmtafcr extends calc
{
	public void docalc()
	{
		addTitle("Montana Alternative Fuel Credit");
		setBoolean("rbFMTAFCR", true);
		
		long mFMTAC_0025 = getLong("mFMTAC_0025");
		// The credit is half of 0035, capped at 500 when 0025 is at most 10000 and at 1000
		// otherwise. For example, 1600 with 8000 gives 500.
		setBoolean("PMTAC", setLong("mFMTAC_0055", 
			setLong("mFMTAC_0050", 
				Math.min(setLong("mFMTAC_0040", getLong("mFMTAC_0035") / 2), 
					setLong("mFMTAC_0045", mFMTAC_0025 <= 10000 ? 500 : 1000))))>0);
						
		
		//Set schedule 5 choice
		setBoolean("rbFMT2ASCH5", true);

	}

}
