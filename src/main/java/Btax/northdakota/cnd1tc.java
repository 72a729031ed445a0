/*
 * Sums the credit entries on this schedule into one credit total, records it on the main return
 * and marks the schedule as used when the total is nonzero.
 */
package Btax.northdakota;

import Btax.base.calc;

public class cnd1tc extends calc {
	public void docalc() {


		setString("sFNDTC_0010",	getString("rF1040_0060A")); // Name
		setString("ssnFNDTC_0015",	getString("ssnF1040_0010")); // SSN
		
		addTitle("North Dakota State Taxes");

		// The total is taken over the listed suffixes under the mFNDTC_ prefix, and the order of
		// the suffixes does not change the sum.
		long L1 = setLong("mFNDTC_9010",getLongTotal("mFNDTC_",
				"9020,9025,"+
				"0020,0025,"+
				"9000,"+
				"0030," +
				"0035,0040,0055,0070," +
				"0080,0085"
				));

		setBoolean("PNDTC",L1!=0);

		setBoolean("rbFND01_0305F9",true);
		setLong("mFND01_0450",L1);
		
	    }

}
