package Btax.fohy10;

import Btax.base.calc;

public class c1040schd extends calc
{
  public c1040schd() {
  }

	public void docalc() {

		addTitle("Ohio 1040 Schedule D State Taxes");
		setBoolean("rbFOHIT1040SCHD", true);

		long mFOH40_0750 = getLong("mFOH40_0750");
		long mFOH40_0755 = setLong("mFOH40_0755", getLong("mFOH40_0360"));
		// Line 760 takes the share of line 410 set by line 750 over line 360. For example, 5,000
		// of 50,000 is 10 percent, so 2,000 gives 200.
		long mFOH40_0760 = setLong("mFOH40_0760", setFloat("fFOH40_0741", mFOH40_0755 == 0 ? 0 : (mFOH40_0750 * 100.0f / mFOH40_0755)) / 100.f*getLong("mFOH40_0410"));
		setLong("mFOH40_0415" , mFOH40_0760);
		// The schedule counts only when line 760 is positive.
		setBoolean("POHSCHD", mFOH40_0760 > 0);
	}

}
