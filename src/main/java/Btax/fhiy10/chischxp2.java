/*
 * Sets mFHISX_0295 to 50 times mFHIN1_0310F45L2 once mFHISX_0275 minus mFHISX_0280 reaches 1000.
 * It posts the amount to mFHIN1_0780 or mFHIN1_0520, depending on B("rbFHIN15"), and then rebuilds
 * the PHISX flag.
 */
package Btax.fhiy10;

import Btax.base.calc;

/**
 * Hawaii Schedule X Part II.
 */
public class chischxp2
	extends calc
{
	public void docalc()
	{
		addTitle("Hawaii Schedule X Part II");
		setBoolean("rbFHISCHXP2",true);
		long mFHISX_0280=getLong("mFHISX_0280");
		long mFHISX_0275=getLong("mFHISX_0275");
		long mFHISX_0285=setLong("mFHISX_0285",
				mFHISX_0275-mFHISX_0280);
		long mFHIN1_0310F45L2=getLong("mFHIN1_0310F45L2");
		long mFHISX_0290=setLong("mFHISX_0290",
				mFHIN1_0310F45L2);
		long mFHISX_0295;
		if (mFHISX_0285 < 1000)
		{
			// nothing is allowed below 1000
			mFHISX_0295=setLong("mFHISX_0295",
					0);
		}
		else
		{
			// Example: 0285 = 1500 and 0290 = 3 give 150, while 0285 = 999 gives 0 whatever 0290
			// holds.
			mFHISX_0295=setLong("mFHISX_0295",
					50*mFHISX_0290);
		}
		if (B("rbFHIN15"))
		{
			setLong("mFHIN1_0780",
					mFHISX_0295);
		}
		else
		{
			setLong("mFHIN1_0520",
					mFHISX_0295);
		}
		setBoolean("PHISCHXP2",mFHISX_0295 > 0);
		// PHISX ORs all three part flags, so it reflects whichever parts have set their flags by
		// the time this runs.
		setBoolean("PHISX",(B("PHISCHXP1")||B("PHISCHXP2")||B("PHISCHXP3")));
	}
}
