/*
 * Fills the 28% rate gain worksheet and marks it with rbFSCHD_SDWC. 0040 is mF2439_1D plus
 * mF1099DIV_0098T, 0050 copies mFSCHD_1820, and 0070 adds 0010 through 0040, then subtracts the
 * 0050 and 0060 results.
 */
package Btax.f1040_schedule_dy10;

import Btax.base.calc;

/**
 * Schedule D 28% rate gain worksheet.
 */
public class cschdsdwc extends calc{

	@Override
	public void docalc(){
		addTitle ("Form 1040 Schedule D - 28% Rate Gain Worksheet - Line 20");

		setBoolean("rbFSCHD_SDWC", true);
		addMsg ("7. 28% rate gain property", 
		          nsetLong("mFSDWC_0070", getLong("mFSDWC_0010")
		           + getLong("mFSDWC_0020") 
		           + getLong("mFSDWC_0030")  
		           + setLong("mFSDWC_0040", getLong("mF2439_1D") + getLong("mF1099DIV_0098T"))
		           - setLong("mFSDWC_0050", getLong("mFSCHD_1820"))
		           - nsetLong("mFSDWC_0060", - getLong("mFSCHD_0877")))
			);

	}

}
