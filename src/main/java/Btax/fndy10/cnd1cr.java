/*
 * Computes the ND-1 credit that cnd1 runs when rbFND01_0305F5 is set. It takes the share 0035 /
 * 0040 of the ND-1 income, applies that share to the taxable income 0425, and limits the result by
 * 0060. The credit goes into mFND01_0435 for cnd1's net-tax line and also sets PNDCR.
 */
package Btax.fndy10;

import Btax.base.calc;

public class cnd1cr extends calc
{
	public void docalc()
	{
		setString("sFNDCR_0010",getString("rF1040_0060A"));
		setString("ssnFNDCR_0015",getString("ssnF1040_0010"));
		addTitle("North Dakota State Taxes");
		setBoolean("rbFND01_0305F5",true);
		setLong("mFNDCR_0025",getLong("mFND01_0350"));
		long l0030 = getLong("mFNDCR_0030");
		long l0035 = setLong("mFNDCR_0035",l0030);
		long l0040,rate5=0;
		// Filers with status box 3 take the denominator from mFNDNR_0175. Everyone else uses 0350
		// minus 0375.
		if(B("rbFND01_0305F12C3")){
		    l0040 =setLong("mFNDCR_0040",getLong("mFNDNR_0175"));
		}else{
		    l0040 =setLong("mFNDCR_0040",getLong("mFND01_0350")-getLong("mFND01_0375"));
		}
		// Ratio scaled by 10000
		rate5 = setLong("mFNDCR_0045L5",10000.0*l0035/l0040);
		long l0050 = setLong("mFNDCR_0050",getLong("mFND01_0425"));
		long l0055 = setLong("mFNDCR_0055",l0050*rate5/10000.0);
		long l0060 = getLong("mFNDCR_0060");
		// With rbFND01_0305F11C3, the limit 0060 is itself scaled by 0035 / 0070 before the
		// smaller amount is kept. Otherwise the credit is simply the smaller of 0055 and 0060.
		if(B("rbFND01_0305F11C3")){
		    long l0065 = setLong("mFNDCR_0065",0);
		    long l0070 = setLong("mFNDCR_0070",l0030);
		    long l0075 = setLong("mFNDCR_0075L5",l0035*10000.0/l0070);
		    long l0080 = setLong("mFNDCR_0080",l0060*l0075/10000.0);
		    long l0085 = setLong("mFNDCR_0085",Math.min(l0055,l0080));
		    // A zero credit leaves the schedule unprinted.
		    setBoolean("PNDCR",l0085>0);
		    setLong("mFND01_0435",l0085);
		}else{
		    long l0065 = setLong("mFNDCR_0065",Math.min(l0055,l0060));
		    long l0070 = setLong("mFNDCR_0070",0);
		    long l0075 = setLong("mFNDCR_0075L5",0);
		    long l0080 = setLong("mFNDCR_0080",0);
		    long l0085 = setLong("mFNDCR_0085",0);
		    setBoolean("PNDCR",l0065>0);
		    setLong("mFND01_0435",l0065);
		}
		return;
	}
}
