/*
 * Totals Ohio Schedule B credits into 0720 and writes them to mFOH40_0380, which c1040 subtracts
 * from the tax after this runs. It reads 0360 and 0370, so those must already be stored.
 */
package Btax.fohy10;

import Btax.base.calc;

public class c1040schb extends calc
{
	public c1040schb() {
	}

	public void docalc() {

		addTitle("Ohio 1040 Schedule B State Taxes");
		setBoolean("rbFOHIT1040SCHB", true);

		long mFOH40_0360 = getLong("mFOH40_0360");

		long mFOH40_0720 = setLong("mFOH40_0720",
			getLong("mFOH40_0675")
			+ getLong("mFOH40_0680")
			+ getLong("mFOH40_0685")
			+ setLong("mFOH40_0690", (B("PSCH2") || B("P2441") ? getLong("mFSCH2_0339") : 0) * (mFOH40_0360 < 20010.0f ? 1.0f : (mFOH40_0360 < 40000 ? 0.25f : 0.0f)))
			+ getLong("mFOH40_0695")
			+ setLong("mFOH40_0700", getLong("mFOH40_0370") <= 10000 ? 93 : 0)
			+ getLong("mFOH40_0705")
			+ getLong("mFOH40_0710")
			+ getLong("mFOH40_0715"));

		setBoolean("POHSCHB", mFOH40_0720 > 0 );
		setLong("mFOH40_0380", mFOH40_0720);

	}

}
