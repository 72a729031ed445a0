/*
 * Totals three schedule entries and passes the sum to the main return, flagging the schedule as
 * used when that sum is nonzero.
 */
package Btax.northdakota;

import Btax.base.calc;

public class cnd1sa extends calc {
	public void docalc() {

		addTitle("North Dakota State Taxes");
		setString("sFNDSA_0010",getString("rF1040_0060A")); 
		setString("ssnFNDSA_0015",getString("ssnF1040_0010"));

		// The sum covers fields 9010, 9015 and 0020 under the mFNDSA_ prefix.
		long LL = setLong("mFNDSA_0025",getLongTotal("mFNDSA_","9010,9015,0020"));

		setBoolean("PNDSA",LL!=0);

		setBoolean("rbFND01_0305F8",true);
		setLong("mFND01_0415",LL);
		
		}
}
