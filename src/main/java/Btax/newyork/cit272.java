/*
 * Computes IT-272. Three entries are each capped at 10,000 and summed into 0180. That sum yields
 * either 4% on 0230 or up to 200 on 0200, and PNY272 flags any positive result.
 */
package Btax.newyork;

import Btax.base.calc;

public class cit272 extends calc {
	public void docalc (){
		addTitle("New York IT-272");
		setBoolean("rbFNYIT272",true);
		// 0240C2 is always written as the inverse of 0240C1.
		setBoolean("rbFNY272_0240C2", ! B("rbFNY272_0240C1"));

		long mFNY272_0060=getLong("mFNY272_0060");
		long mFNY272_0065=setLong("mFNY272_0065", Math.min(10000, mFNY272_0060));

		long mFNY272_0110=getLong("mFNY272_0110");
		long mFNY272_0115=setLong("mFNY272_0115", Math.min(10000, mFNY272_0110));

		long mFNY272_0160=getLong("mFNY272_0160");
		long mFNY272_0165=setLong("mFNY272_0165", Math.min(10000, mFNY272_0160));

		long mFNY272_0180=setLong("mFNY272_0180",
			getLongTotal("mFNY272_","0065,0115,0165"));
		long mFNY272_0200;
		long mFNY272_0230;
		// A sum of 10,000 + 3,000 + 0 = 13,000 is above 5,000, so 0230 = 520 and 0200 = 0. A sum
		// of 150 gives 0200 = 150 and 0230 = 0.
		if (mFNY272_0180 > 5000){
			mFNY272_0200=setLong("mFNY272_0200",0);
			mFNY272_0230=setLong("mFNY272_0230",setLong("mFNY272_0210",mFNY272_0180) * .04);
		} else {
			mFNY272_0200=setLong("mFNY272_0200",Math.min(200,mFNY272_0180));
			setLong("mFNY272_0210",0);
			mFNY272_0230=setLong("mFNY272_0230",0);
		}
		setBoolean("PNY272",mFNY272_0200 > 0 || mFNY272_0230 > 0);
  }
}
