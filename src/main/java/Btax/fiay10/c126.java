/*
 * Runs one recipe twice. It totals one list of mFIA26 fields, subtracts a second list, expresses
 * the net as a percentage of an mFIA40 field, and applies the remaining percentage to a difference
 * of two other mFIA40 fields. The 1720–1880 block runs only when B("rbFIA40_0305F46C3") is true
 * and feeds mFIA40S_0355. The 1520–1680 block always runs and feeds mFIA40_0605. PIA26 is set when
 * either result or the 1645 net is nonzero.
 */
package Btax.fiay10;

import Btax.base.calc;

/**
 * IA 126 Iowa Nonresident and Part-year Resident Credit
 */
public class c126
	extends calc
{
	public void docalc()
	{
		addTitle("IA 126 Iowa Nonresident and Part-year Resident Credit");
		setBoolean("rbFIA126",true);
		long mFIA26_1645=0L;
		long mFIA26_1880=0L;
		if (B("rbFIA40_0305F46C3"))
		{
			long mFIA26_1790=0L;
			long mFIA26_1840=0L;
			long mFIA26_1845=0L;
			long mFIA26_1850=0L;
			float mFIA26_1855=0.0f;
			float mFIA26_1860=0.0f;
			long mFIA26_1865=0L;
			long mFIA26_1870=0L;
			long mFIA26_1875=0L;
			mFIA26_1790=setLong("mFIA26_1790",
					getLongTotal("mFIA26_", "1720,1725,1730,1735,1740,1745,1750,1755,1760,1765,1770,1775,1780,1785"));
			mFIA26_1840=setLong("mFIA26_1840",
					getLongTotal("mFIA26_", "1795,1800,1805,1810,1815,1820,1825,1830,1835"));
			mFIA26_1845=setLong("mFIA26_1845",
					mFIA26_1790-mFIA26_1840);
			mFIA26_1850=nsetLong("mFIA26_1850",
					getLong("mFIA40_0225"));
			// A zero divisor or a negative net skips the percentage step and zeroes every derived
			// field, so mFIA26_1880 is 0.
			if (mFIA26_1850 == 0 || mFIA26_1845 < 0)
			{
				setFloat("fFIA26_91855",0.0f);
				setLong("mFIA26_1855L5", 0);
				setFloat("fFIA26_91860",0.0f);
				setLong("mFIA26_1860L5", 0);
				setLong("mFIA26_1865",0);
				setLong("mFIA26_1870",0);
				setLong("mFIA26_1875",0);
				mFIA26_1880=setLong("mFIA26_1880",0);
			}
			else
			{
				// percentages are also stored scaled by 100
				mFIA26_1855=setFloat("fFIA26_91855",(float)((float)mFIA26_1845*100.0 / (float)mFIA26_1850));
				setLong("mFIA26_1855L5",
						mFIA26_1855 * 100.0f);
				mFIA26_1860=setFloat("fFIA26_91860", (float)(100.0 - mFIA26_1855));
				setLong("mFIA26_1860L5",
						mFIA26_1860 * 100.0f);
				mFIA26_1865=setLong("mFIA26_1865",
						getLong("mFIA40_0310"));
				mFIA26_1870=setLong("mFIA26_1870",
						getLong("mFIA40_0345"));
				mFIA26_1875=setLong("mFIA26_1875",
						mFIA26_1865-mFIA26_1870);
				mFIA26_1880=setLong("mFIA26_1880",
						mFIA26_1875*mFIA26_1860/100.0);
			}
		}
		else
		{
			// Without the flag only the scaled percentage fields are cleared; mFIA26_1880 keeps
			// its initial 0 for the post at the end.
			setLong("mFIA26_1855L5", 0);
			setLong("mFIA26_1860L5", 0);
		}
		long mFIA26_1590=0L;
		long mFIA26_1640=0L;
		long mFIA26_1650=0L;
		float mFIA26_1655=0.0f;
		float mFIA26_1660=0.0f;
		long mFIA26_1665=0L;
		long mFIA26_1670=0L;
		long mFIA26_1675=0L;
		long mFIA26_1680=0L;
		mFIA26_1590=setLong("mFIA26_1590",
				getLongTotal("mFIA26_", "1520,1525,1530,1535,1540,1545,1550,1555,1560,1565,1570,1575,1580,1585"));
		mFIA26_1640=setLong("mFIA26_1640",
				getLongTotal("mFIA26_", "1595,1600,1605,1610,1615,1620,1625,1630,1635"));
		mFIA26_1645=setLong("mFIA26_1645",
				mFIA26_1590-mFIA26_1640);
		// Same recipe, with mFIA40_0475 as the divisor and mFIA40_0560 minus mFIA40_0595 as the
		// base for the remaining percentage.
		mFIA26_1650=nsetLong("mFIA26_1650",
				getLong("mFIA40_0475"));
		if (mFIA26_1650 == 0 || mFIA26_1645 < 0)
		{
			setFloat("fFIA26_91655",0.0f);
			setLong("mFIA26_1655L4", 0);
			setFloat("fFIA26_91660",0.0f);
			setLong("mFIA26_1660L4", 0);
			setLong("mFIA26_1665",0);
			setLong("mFIA26_1670",0);
			setLong("mFIA26_1675",0);
			mFIA26_1680=setLong("mFIA26_1680",0);
		}
		else
		{
			mFIA26_1655=setFloat("fFIA26_91655",(float)((float)mFIA26_1645*100.0/(float)mFIA26_1650));
			setLong("mFIA26_1655L4",
					mFIA26_1655 * 100.0f);
			mFIA26_1660=setFloat("fFIA26_91660",(float)(100.0 - mFIA26_1655));
			setLong("mFIA26_1660L4",
					mFIA26_1660 * 100.0f);
			mFIA26_1665=setLong("mFIA26_1665",
					getLong("mFIA40_0560"));
			mFIA26_1670=setLong("mFIA26_1670",
					getLong("mFIA40_0595"));
			mFIA26_1675=setLong("mFIA26_1675",
					mFIA26_1665-mFIA26_1670);
			mFIA26_1680=setLong("mFIA26_1680",
					mFIA26_1675*mFIA26_1660/100.0);
		}
		setLong("mFIA40S_0355", mFIA26_1880);
		setLong("mFIA40_0605", mFIA26_1680);
		// mFIA26_1645 is tested too, so PIA26 can be true while both results are 0.
		setBoolean("PIA26",( mFIA26_1880 != 0 || mFIA26_1680 != 0 || mFIA26_1645 != 0 ));
	}
}
