/*
 * Fills the New York IT-249 lines. 20% of 0010 is added to 0110 and 0120 to make the total 0130.
 * B("PNY201") then routes that total either to 0160 or, scaled by a percentage copied from
 * fFNY203_92810, to 0210. PNY249 is set when either result is positive.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit249 extends calc {
	public void docalc (){
		addTitle("New York IT-249");
		setBoolean("rbFNYIT249",true);
		long mFNY249_0130;
		long mFNY249_0010=getLong("mFNY249_0010");

		// 20% of line 0010, carried to line 0100
		long mFNY249_0020 = setLong("mFNY249_0020",mFNY249_0010 * .20);
		long mFNY249_0100 = setLong("mFNY249_0100",mFNY249_0020);

		// total
		mFNY249_0130 = setLong("mFNY249_0130",
			mFNY249_0100 +
			(getLong("mFNY249_0110") +
			getLong("mFNY249_0120")));

		long mFNY249_0160;
		long mFNY249_0210;
		// Each branch writes the total to one of 0160 or 0210 and zero to the other. Both branches
		// then build 0220 and 0225 the same way, while 0240 subtracts 0230 from whichever side got
		// the total.
		if(!B("PNY201")){
			setLong("mFNY249_9000",0);
			getLong("mFNY249_0140");
			mFNY249_0160=setLong("mFNY249_0160",0);
			long mFNY249_9010=setLong("mFNY249_9010",mFNY249_0130);
			double fFNY249_90170=setDouble("fFNY249_90170",getDouble("fFNY203_92810"));
			// fFNY249_90170 is used as a percentage. For 9010 = 2,000 and 45.5, 0180 is 2,000 ×
			// 45.5 / 100 = 910, and 0170L10 stores 45.5 × 100 = 4,550.
			setLong("mFNY249_0170L10",fFNY249_90170*100);
			mFNY249_0210=setLong("mFNY249_0210",
				setLong("mFNY249_0180",mFNY249_9010*fFNY249_90170/100)+
				getLong("mFNY249_0190"));
			setLong("mFNY249_0225",setLong("mFNY249_0220",mFNY249_0160+mFNY249_0210)-getLong("mFNY249_0223"));
			setLong("mFNY249_0240",mFNY249_0210-getLong("mFNY249_0230"));
		} else {
			long mFNY249_9000=setLong("mFNY249_9000",mFNY249_0130);
			mFNY249_0160=setLong("mFNY249_0160",mFNY249_9000+getLong("mFNY249_0140"));
			setLong("mFNY249_9010",0);
			setLong("mFNY249_0170L10",setDouble("fFNY249_90170", 0.0)*100);
			setLong("mFNY249_0180",0);
			getLong("mFNY249_0190");
			mFNY249_0210=setLong("mFNY249_0210",0);
			setLong("mFNY249_0225",setLong("mFNY249_0220",mFNY249_0160+mFNY249_0210)-getLong("mFNY249_0223"));
			setLong("mFNY249_0240",mFNY249_0160-getLong("mFNY249_0230"));
		}
		setBoolean("PNY249",mFNY249_0160 > 0 || mFNY249_0210 >0);
  }
}
