/*
 * Computes mFHISX_0530 as a percentage of the smallest of three amounts and posts it to
 * mFHIN1_0785 or mFHIN1_0525, depending on B("rbFHIN15"). The percentage steps down from 25 to 15
 * as mFHIN1_0415 rises. A first block fills the 0390–0445 fields, or zeroes them all when
 * mFSCH2_0350 is not positive. The 0500–0530 chain after it runs in either case, and the method
 * ends by refreshing the part flag and the shared PHISX flag.
 */
package Btax.fhiy10;

import Btax.base.calc;

/**
 * Hawaii Schedule X Part III.
 */
public class chischxp3
	extends calc
{
	public void docalc()
	{
		addTitle("Hawaii Schedule X Part III");
		setBoolean("rbFHISCHXP3",true);
		long mFSCH2_0350=getLong("mFSCH2_0350");
		long mFHISX_0382=setLong("mFHISX_0382",
				mFSCH2_0350);
		long mFHISX_0385=getLong("mFHISX_0385");
		long mFHISX_0420=getLong("mFHISX_0420");
		long mFHISX_0435=getLong("mFHISX_0435");
		if (mFHISX_0382 <= 0)
		{
			setLong("mFHISX_0390",
					0);
			setLong("mFHISX_0395",
					0);
			setLong("mFHISX_0400",
					0);
			setLong("mFHISX_0405",
					0);
			setLong("mFHISX_0410",
					0);
			setLong("mFHISX_0415",
					0);
			setLong("mFHISX_0430",
					0);
			setLong("mFHISX_0435",
					0);
			setLong("mFHISX_0440",
					0);
			setLong("mFHISX_0445",
					0);
		}
		else
		{
			long mFHISX_0390=nsetLong("mFHISX_0390",
					mFHISX_0382-mFHISX_0385);
			long mFHISX_0395=setLong("mFHISX_0395",
					getLong("mFHISX_0470")+getLong("mFHISX_0495"));
			long mFHISX_0400=setLong("mFHISX_0400",
					Math.min(mFHISX_0390,mFHISX_0395));
			long mFSCH2_0380=getLong("mFSCH2_0380");
			long mFHISX_0405=setLong("mFHISX_0405",
					mFSCH2_0380);
			long mFSCH2_0390=getLong("mFSCH2_0390");
			long mFHISX_0410=setLong("mFHISX_0410",
					mFSCH2_0390);
			setLong("mFHISX_0415",
					Math.min(mFHISX_0400,Math.min(mFHISX_0405,mFHISX_0410)));
			// 2400 for each of the two entries that is filled in
			long mFHISX_0430=setLong("mFHISX_0430",
					2400*((isNull("sFHISX_0450") ? 0 : 1)+(isNull("sFHISX_0475") ? 0 : 1)));
			setLong("mFHISX_0440",mFHISX_0430-mFHISX_0435);
			setLong("mFHISX_0445",
					getLong("mFHISX_0470")+getLong("mFHISX_0495"));
		}
		long mFHISX_0500=setLong("mFHISX_0500",
				getLong("mFHISX_0470")+getLong("mFHISX_0495"));
		long mFHISX_0505=setLong("mFHISX_0505",
				getLong("mFSCH2_0380"));
		long mFHISX_0510=setLong("mFHISX_0510",
				getLong("mFSCH2_0390"));
		// Example: 0500 = 5000, 0505 = 3000 and 0510 = 4000 give 3000.
		long mFHISX_0515=setLong("mFHISX_0515",
				Math.min(mFHISX_0500,Math.min(mFHISX_0505,mFHISX_0510)));
		// Rate bands: 22000 or less gives 25 and 22001 to 23999 gives 24. Each further 2000 band
		// is one point lower, down to 15 at 40000 and above.
		long mFHISX_0520=setLong("mFHISX_0520",
				getLong("mFHIN1_0415"));
		// percentage falls as the income in mFHISX_0520 rises
		long mFHISX_0525=setLong("mFHISX_0525",
				(mFHISX_0520 < 22001) ? 25 : 
				(mFHISX_0520 < 24000) ? 24 : 
				(mFHISX_0520 < 26000) ? 23 : 
				(mFHISX_0520 < 28000) ? 22 : 
				(mFHISX_0520 < 30000) ? 21 : 
				(mFHISX_0520 < 32000) ? 20 : 
				(mFHISX_0520 < 34000) ? 19 : 
				(mFHISX_0520 < 36000) ? 18 : 
				(mFHISX_0520 < 38000) ? 17 : 
				(mFHISX_0520 < 40000) ? 16 : 
				                        15);
		// Example: 0515 = 3000 with 0520 = 25000 uses rate 23, so 3000 * 23 / 100 = 690.
		long mFHISX_0530=setLong("mFHISX_0530",
				mFHISX_0515 * mFHISX_0525 / 100.0F);
		if (B("rbFHIN15"))
		{
			setLong("mFHIN1_0785",
					mFHISX_0530);
		}
		else
		{
			setLong("mFHIN1_0525",
					mFHISX_0530);
		}
		// PHISCHXP3 is set before PHISX, so the combined flag sees this part's current result.
		setBoolean("PHISCHXP3",mFHISX_0530 > 0);
		setBoolean("PHISX",(B("PHISCHXP1")||B("PHISCHXP2")||B("PHISCHXP3")));
	}
}
