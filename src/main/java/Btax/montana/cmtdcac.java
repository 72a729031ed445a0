/*
 * Builds the dependent care credit from three parts: a tenth of a capped base, a per-count amount,
 * and 25% of 0075. Their sum sets PMTDC.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Dependent Care Credit
//--------------------------------------

public class cmtdcac extends calc
{
	public void docalc()
	{
		addTitle("Montana Decpendent Care Assitance Credit");
		setBoolean("rbFMTDCAC", true);

		long mFMTDC_0015 = setLong("mFMTDC_0015", getLong("mFMTDC_0010") * 2500);
		long mFMTDC_0025 = setLong("mFMTDC_0025", getLong("mFMTDC_0020") * .15f);
		// The base is the smaller of 2500 per count and 15% of 0020, never above 50000.
		long mFMTDC_0030 = setLong("mFMTDC_0030", Math.min(50000, Math.min(mFMTDC_0015, mFMTDC_0025)));
		long mFMTDC_0035 = setLong("mFMTDC_0035", mFMTDC_0030 / 10f);
		long mFMTDC_0040 = getLong("mFMTDC_0040");
		long mFMTDC_0045 = setLong("mFMTDC_0045", mFMTDC_0035 + mFMTDC_0040);
		long mFMTDC_0050 = getLong("mFMTDC_0050");
		long mFMTDC_0055 = getLong("mFMTDC_0055");
		//Float division so a zero count does not throw
		long mFMTDC_0060 = setLong("mFMTDC_0060", Math.min((long)((float)mFMTDC_0050 / mFMTDC_0055), 6300));
		// The per-count average is capped at 6300, and 25% of it is capped at 1575. For example,
		// 0050 = 8000 over 2 gives 4000, so 1000 per count and 2000 in 0070.
		long mFMTDC_0065 = setLong("mFMTDC_0065", Math.min((long)(mFMTDC_0060 * .25f), 1575));
		long mFMTDC_0070 = setLong("mFMTDC_0070", mFMTDC_0055 * mFMTDC_0065);
		long mFMTDC_0075 = getLong("mFMTDC_0075");
		long mFMTDC_0080 = setLong("mFMTDC_0080", mFMTDC_0075 * .25f);
		long mFMTDC_0085 = setLong("mFMTDC_0085", mFMTDC_0045 + mFMTDC_0070 + mFMTDC_0080);
		setBoolean("PMTDC", mFMTDC_0085>0);	

		//Set schedule 5 choice
		setBoolean("rbFMT2ASCH5", true);		
			
	}
}
