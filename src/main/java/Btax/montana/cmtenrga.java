/*
 * Computes the geothermal system credit from two net amounts, flags PMTEA when their sum is
 * positive, and selects schedule 5.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Geothermal System Credit
//--------------------------------------

public class cmtenrga extends calc
{
	public void docalc()
	{
		addTitle("Montana Geothermal System Credit");
		setBoolean("rbFMTENRGA", true);
		
	
		long mFMTEA_0025 = getLong("mFMTEA_0025");
		long mFMTEA_0030 = getLong("mFMTEA_0030");
		long mFMTEA_0035 = nsetLong("mFMTEA_0035", mFMTEA_0025 - mFMTEA_0030);
		// Net cost 0025 - 0030 is limited to 1500.
		long mFMTEA_0040 = nsetLong("mFMTEA_0040", Math.min(mFMTEA_0035, 1500));
		long mFMTEA_0045 = getLong("mFMTEA_0045");
		long mFMTEA_0050 = getLong("mFMTEA_0050");
		// 0055 goes through setLong rather than nsetLong, and it is added as it stands.
		long mFMTEA_0055 = setLong("mFMTEA_0055", mFMTEA_0045 - mFMTEA_0050);
		
		//Qualified for the credit
		setBoolean("PMTEA", mFMTEA_0040 + mFMTEA_0055>0);

		//Set schedule 5 choice
		setBoolean("rbFMT2ASCH5", true);
			

	}
}
