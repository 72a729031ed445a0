package Btax.flay10;

import Btax.base.calc;

public class cchildwksct extends calc
{
	public void docalc()
	{
		addTitle("Louisiana Child Credit  Computation Worksheet");
		setBoolean("rbFLACHILDCRWK", true); // have worksheet
		long agi = getLong("mF1040_0770");
		long childCredit = setLong("mFLA40_9918", getLong("mFSCH2_0339"));
		double factor = 0.0;
		if(agi > 35000)
			factor = 0.1;
		else if(agi > 25000)
			factor = 0.3;
		childCredit = setLong("mFLA40_9920", childCredit * setDouble("fFLA40_9919", factor)); // 9918 * factor
		long qChildCredit;
		long branch41;
		if(agi < 60000)
		{
			qChildCredit = setLong("mFLA40_9921", 0L);
			setLong("mFLA40_9922", 0L);
			setLong("mFLA40_9923", 0L);
			setLong("mFLA40_9924", 0L);
			branch41 = setLong("mFLA40_9925", 0L);
		} 
		else
		{
			qChildCredit = setLong("mFLA40_9921", agi > 60000 ? Math.min(childCredit, 25) : childCredit);
			setLong("mFLA40_9922", getLong("mFLA40_0385"));
			setLong("mFLA40_9923", getLong("mFLA40_0410") + getLong("mFLA40_0415")); // 0410 + 0415
			setLong("mFLA40_9924", getLong("mFLA40_0455") + getLong("mFLA40_0460")); // 0455 + 0460
			long t9925 = setLong("mFLA40_9925", getLong("mFLA40_9922") - getLong("mFLA40_9923") - getLong("mFLA40_9924")); // Line 9922 - line 9923 - Line 9924
			if(t9925 <= 0)
			{
				setLong("mFLA40_0395", 0L);
				setLong("mFLA40_0400", 0L);
			}
			branch41 = t9925;
		}
		long t9926 = nsetLong("mFLA40_9926", branch41);
		long t9927 = getLong("mFLA40_9927");
		long t9928;
		if((t9928 = nsetLong("mFLA40_9928", t9926 - t9927)) <= 0)
		{
			setLong("mFLA40_0395", t9926);
			setLong("mFLA40_0400", 0L);
			setLong("mFLA40_9929", t9927 - t9926);
		} else
		{
			setLong("mFLA40_9929", 0L);
			setLong("mFLA40_0400", t9927);
		}
		long t9930 = nsetLong("mFLA40_9930", t9928);
		// This is zero when 9930 is zero; otherwise it is the scaled credit below 60000 of AGI and
		// the qualified credit from there up.
		long t9931 = setLong("mFLA40_9931", t9930 == 0L ? 0L : agi < 60000L ? childCredit : qChildCredit);
		long t9932;
		if((t9932 = setLong("mFLA40_9932", t9930 - t9931)) >= 0)
		{
			setLong("mFLA40_0395", t9931);
			setLong("mFLA40_0400", 0L);
			setLong("mFLA40_9933", 0);
		}
		else
		{
			setLong("mFLA40_0395", t9930);
			setLong("mFLA40_0400", 0L);
			setLong("mFLA40_9933", t9931 - t9930);
		}
		setBoolean("PLACHILDCRWKSCT", childCredit != 0);
	}
}
