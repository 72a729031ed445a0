/*
 * Totals Ohio Schedule A: 0580 sums the first listed group and 0665 the second. Their difference,
 * 0670, goes to mFOH40_0355, which c1040 adds to 0350 right after this runs.
 */
package Btax.fohy10;

import Btax.base.calc;

public class c1040scha extends calc
{
  public c1040scha() {
  }

	public void docalc() {

		addTitle("Ohio 1040 Schedule A State Taxes");
		setBoolean("rbFOHIT1040SCHA", true);

		long mFOH40_0670 = setLong("mFOH40_0670", setLong("mFOH40_0580", getLongTotal("mFOH40_","0530,0535,0540,0545,0550,0555,0560,0565,0570,0575") ) - setLong("mFOH40_0665", getLongTotal("mFOH40_","0585,0590,0595,0600,0605,0610,0615,0620,0625,0630,0635,0640,0645,0650,0660")));

		setBoolean("POHSCHA", mFOH40_0670 > 0 );
		setLong("mFOH40_0355", mFOH40_0670 );

	}

}
