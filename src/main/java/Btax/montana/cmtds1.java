/*
 * Computes the disability income exclusion. Two pairs of entries, each limited to the smaller
 * value, are added per column into 0040. That total is then reduced by income above 15000, and
 * PMTDS is set when 0105 is positive.
 */
package Btax.montana;

import Btax.base.calc;

//--------------------------------------
//Montana Disability Income Exclusion
//--------------------------------------

public class cmtds1 extends calc
{
	public void docalc()
	{
		addTitle("Montana Disability Income Exclusion Calculation");
		setBoolean("rbFMTDS1", true);
		
		long mFMTDS_0005 = getLong("mFMTDS_0005");
		long mFMTDS_0050 = getLong("mFMTDS_0050");
		long mFMTDS_0010 = getLong("mFMTDS_0010");
		long mFMTDS_0055 = getLong("mFMTDS_0055");
		long mFMTDS_0015 = setLong("mFMTDS_0015", Math.min(mFMTDS_0005, mFMTDS_0010));
		long mFMTDS_0060 = setLong("mFMTDS_0060", Math.min(mFMTDS_0050, mFMTDS_0055));
		long mFMTDS_0020 = getLong("mFMTDS_0020");
		long mFMTDS_0065 = getLong("mFMTDS_0065");
		long mFMTDS_0025 = getLong("mFMTDS_0025");
		long mFMTDS_0070 = getLong("mFMTDS_0070");
		long mFMTDS_0030 = setLong("mFMTDS_0030", Math.min(mFMTDS_0020, mFMTDS_0025));
		long mFMTDS_0075 = setLong("mFMTDS_0075", Math.min(mFMTDS_0065, mFMTDS_0070));
		long mFMTDS_0035 = setLong("mFMTDS_0035", mFMTDS_0015 + mFMTDS_0030);
		long mFMTDS_0080 = setLong("mFMTDS_0080", mFMTDS_0060 + mFMTDS_0075);
		long mFMTDS_0040 = setLong("mFMTDS_0040", mFMTDS_0035 + mFMTDS_0080);
		long mFMT2S_0425 = B("rbFMT2S") ? getLong("mFMT2S_0425") : getLong("mFMT02_0565");
		long mFMTDS_0045 = setLong("mFMTDS_0045", mFMT2S_0425);
		long mFMT02_1025 = B("rbFMT2S") ? 0 : getLong("mFMT02_1025");
		long mFMTDS_0085 = setLong("mFMTDS_0085", mFMT02_1025);
		long mFMTDS_0090 = setLong("mFMTDS_0090", mFMTDS_0045 + mFMTDS_0085);
		long mFMTDS_0095 = setLong("mFMTDS_0095", 15000);
		long mFMTDS_0100 = nsetLong("mFMTDS_0100", mFMTDS_0090 - mFMTDS_0095);
		// For example, exclusions 0040 = 5000 and income 0090 = 18000 give 0100 = 3000 and 0105 =
		// 2000.
		long mFMTDS_0105 = nsetLong("mFMTDS_0105", mFMTDS_0040 - mFMTDS_0100);
		
	
		setBoolean("PMTDS", mFMTDS_0105>0);
	
	
	}
}
