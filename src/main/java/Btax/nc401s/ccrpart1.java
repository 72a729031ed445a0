/*
 * Takes the ratio of mFNC40_0665 to mFNC40_0660, applies it to mFNC40_0410, caps the result at
 * mFNC40_0685, and sets PNC400PART1 when the capped amount is positive.
 */
package Btax.nc401s;

import Btax.base.calc;

public class ccrpart1 extends calc
{
	private long mFNC40_0660,mFNC40_0665,mFNC40_0670,mFNC40_0675,mFNC40_0680,mFNC40_0685,mFNC40_0690,mFNC40_0755;
	private double fFNC40_0670;
	public void docalc()
	{
		addTitle("North Carolina D-400TC Part 1");
		setBoolean("rbFNC400PART1",true);
		mFNC40_0660=getLong("mFNC40_0660");
		mFNC40_0665=getLong("mFNC40_0665");
		// ratio of the two amounts, also stored scaled by 10000
		if(mFNC40_0660!=0)
			fFNC40_0670=setDouble("fFNC40_0670",1.0*mFNC40_0665/mFNC40_0660);
		else
			fFNC40_0670=setDouble("fFNC40_0670",0);
        mFNC40_0670=setLong("mFNC40_0670",fFNC40_0670*10000);
		mFNC40_0675=fFNC40_0670==0?setLong("mFNC40_0675",0):setLong("mFNC40_0675",getLong("mFNC40_0410"));
		mFNC40_0680=setLong("mFNC40_0680",mFNC40_0675*fFNC40_0670);
		mFNC40_0685=getLong("mFNC40_0685");
		// For example, 0660 = 200 and 0665 = 50 give a ratio of 0.25 and 0670 = 2500; 0410 = 4000
		// then gives 0680 = 1000, and 0685 = 800 caps 0690 at 800.
		mFNC40_0690=setLong("mFNC40_0690",Math.min(mFNC40_0680,mFNC40_0685));
		setBoolean("PNC400PART1",mFNC40_0690>0);
		mFNC40_0755=getLong("mFNC40_0755");
	}
}
