/*
 * Limits the sum 0030 by a cap built from the NY20 values 1090 and 1120, writes the allowed amount
 * 0090 back to mFNY20_1390, and splits the remainder; e.g. 0030 = 500 and 0080 = 300 give 0090 =
 * 300 and 0100 = 200.
 */
package Btax.newyork;

import Btax.base.calc;

public class cct43 extends calc {

	public cct43() {
	}

	public void docalc() {
		setBoolean("rbFNYCT43",true);
		long m0030=setLong("mFNY43_0030",getLong("mFNY43_0010")+getLong("mFNY43_0020"));
		long m0050=getLong("mFNY43_0050");
		long m0040=setLong("mFNY43_0040",getLong("mFNY20_1090"));
		long m0060=setLong("mFNY43_0060",m0040-m0050);
		long m0070=setLong("mFNY43_0070",getLong("mFNY20_1120"));
		long m0080=nsetLong("mFNY43_0080",m0060-m0070);
		long m0090=setLong("mFNY43_0090",Math.min(m0030, m0080));
		setLong("mFNY20_1390",m0090);
		long m0100=nsetLong("mFNY43_0100",m0030-m0090);
		long m0110=getLong("mFNY43_0110");
		setLong("mFNY43_0120",Math.min(m0100,m0110));
		long m0130=getLong("mFNY43_0130");
		long m0140=getLong("mFNY43_0140");
		nsetLong("mFNY43_0150",m0100-m0130-m0140);
		setBoolean("PNY43",m0090!=0||m0080!=0);
	}
}
