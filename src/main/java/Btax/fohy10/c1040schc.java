package Btax.fohy10;

import Btax.base.calc;

public class c1040schc extends calc
{
  public c1040schc() {
  }

	public void docalc() {

		addTitle("Ohio 1040 Schedule C State Taxes");
		setBoolean("rbFOHIT1040SCHC", true);

		long mFOH40_0725 = getLong("mFOH40_0725");
		long mFOH40_0730 = setLong("mFOH40_0730", getLong("mFOH40_0360"));
		// Line 735 takes the share of line 410 set by line 725 over line 360. For example, 10,000
		// of 40,000 is 25 percent, so 1,000 gives 250.
		long mFOH40_0735 = setLong("mFOH40_0735", setFloat("fFOH40_0716", mFOH40_0730 == 0 ? 0 : ( mFOH40_0725 * 100.0f / mFOH40_0730)) / 100.f * getLong("mFOH40_0410"));
		long mFOH40_0740 = getLong("mFOH40_0740");
		// The credit is limited to line 740.
		long mFOH40_0745 = setLong("mFOH40_0745", Math.min(mFOH40_0735, mFOH40_0740));

		setLong("mFOH40_0770", mFOH40_0745);
		setBoolean("POHSCHC", mFOH40_0745 > 0);
	}

}
