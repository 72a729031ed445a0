/*
 * Splits mFNC40_0550 into the entered part 0560 and the remainder, applies two rates chosen by
 * mF1040_0770 and the filing option, then limits the sum by fFNC40_0375 before setting
 * PNC400PART2.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart2 extends calc
{
	private long mFNC40_0550,mFNC40_0560,mFNC40_0545,mFNC40_0555,mFNC40_0565,mFNC40_0570,mFNC40_0575;
	private long mFNC40_0580;
	private double fFNC40_0375;
	public void docalc()
	{
		addTitle("North Carolina D-400TC Part 2");
		setBoolean("rbFNC400PART2",true);
		// 0550 is 0 unless PSCH2 or P2441 is true.
		mFNC40_0550=setLong("mFNC40_0550",!B("PSCH2")&&!B("P2441")?0:getLong("mFSCH2_0230"));
		mFNC40_0560=getLong("mFNC40_0560");
		// rates depend on the income and the filing status
		double rate=0;
		double rate1=0;
		long taxline1=getLong("mF1040_0770");
		// Thresholds follow the first true status option. For example, FS1 with 20000 exceeds
		// 15000 but not 24000, so it gets 0.115 and 0.08.
		if(taxline1<=(B("rbF1040_FS1")?15000:B("rbF1040_FS3")?12500:B("rbF1040_FS4")?20000:25000))
		{
			rate=0.13;
			rate1=0.09;
		}
		else if(taxline1<=(B("rbF1040_FS1")?24000:B("rbF1040_FS3")?20000:B("rbF1040_FS4")?32000:40000))
		{
			rate=0.115;
			rate1=0.08;
		}
		else
		{
			rate=0.10;
			rate1=0.07;
		}
		mFNC40_0565=setLong("mFNC40_0565",mFNC40_0560*rate);
		mFNC40_0570=setLong("mFNC40_0570",mFNC40_0550-mFNC40_0560);
		mFNC40_0575=setLong("mFNC40_0575",mFNC40_0570*rate1);
		mFNC40_0545=setLong("mFNC40_0545",mFNC40_0565+mFNC40_0575);
		fFNC40_0375=getDouble("fFNC40_0375");
		if(fFNC40_0375>0)
		{
			// A factor of 1 or more leaves 0545 unchanged; a factor of 0 or less skips the limit
			// and carries the whole 0545 to 0580.
			mFNC40_0555=setLong("mFNC40_0555",Math.min(mFNC40_0545,mFNC40_0545*fFNC40_0375));
			mFNC40_0580=setLong("mFNC40_0580",mFNC40_0555);
		}
		else
		{
			mFNC40_0555=setLong("mFNC40_0555",0);
			mFNC40_0580=setLong("mFNC40_0580",mFNC40_0545);
		}
		setBoolean("PNC400PART2",mFNC40_0580>0);
	}
}
