package Btax.f1040y10;

import Btax.base.calc;

/**
 * Traditional IRA Deduction Worksheet for Form 1040 Line 32
 */
public class c1040wl32 extends calc {

	public void docalc() {
		addTitle("Form 1040 Line 32 IRA Deduction Worksheet");
		long lDedTxpayer;
		long lDedSpouse;

		setBoolean("rbFWL32",true);

		//  Line 1 Is taxpayer covered by a retirement plan?
		boolean ftaxpayerCovered = B("rbFWL32_0012");

		//  Line 2
		boolean fspouseCovered = B("rbFWL32_0016");

		//  Filing Status
		boolean fjointFiler = getBoolean("rbF1040_FS2");
		boolean fmarriedFilingSeparate = B("rbF1040_FS3");
		boolean fmfsLivedWithSpouse = B("rbF1040_FS3L");

		//  Both Line 1 and 2 are No
		if(!ftaxpayerCovered && (!fjointFiler || !fspouseCovered)) {
			setLong("mFWL32_0020",0);
			setLong("mFWL32_0022",0);
			setLong("mFWL32_0030",0);
			setLong("mFWL32_0040",0);
			setLong("mFWL32_0050",0);
			setLong("mFWL32_0052",0);
			setLong("mFWL32_0060",0);
			setLong("mFWL32_0062",0);
			lDedTxpayer = setLong("mFWL32_0070",B("rbFWL32_0072") ? 6000 : 5000);	// $5000 or $6000 limit
			// The spouse limit is 0 unless the return has rbF1040_FS2 set; in that case
			// rbFWL32_0074 picks 6000 over 5000.
			lDedSpouse = setLong("mFWL32_0072",fjointFiler ? B("rbFWL32_0074") ? 6000 : 5000 : 0);
		} else {

			//  One is Yes
			long lLimitTaxpayer;
			long lLimitSpouse;

			// Cutoffs are 65000 for rbF1040_FS1, rbF1040_FS4, or FS3 without FS3L; 109000 for FS5;
			// and 10000 for FS3 with FS3L. Otherwise each person gets 109000 or 177000 depending
			// on coverage, and the spouse cutoff stays 0 in every case but that last one.
			if(B("rbF1040_FS1") || B("rbF1040_FS4") || (fmarriedFilingSeparate && !fmfsLivedWithSpouse)) {
				lLimitTaxpayer = 65000;
				lLimitSpouse = 0;
			} else {
				if(B("rbF1040_FS5")) {
					lLimitTaxpayer = 109000;							// 7.  $109,000
					lLimitSpouse = 0;
				} else {
					if(B("rbF1040_FS3")) {								//  Married filing separately
						lLimitTaxpayer = 10000;							// 7.  $10,000
						lLimitSpouse = 0;
					} else {
						if(B("rbFWL32_0012")) {							//  Taxpayer covered
							lLimitTaxpayer = 109000;					// 7.  $109,000
						} else {
							lLimitTaxpayer = 177000;					// 7.  $177,000
						}
						if(B("rbFWL32_0018")) {							//  Spouse covered
							lLimitSpouse = 177000;						// 8.  $177,000
						} else {
							lLimitSpouse = 109000;						// 8.  $109,000
						}
					}
				}
			}

			long W32_0020 = setLong("mFWL32_0020",lLimitTaxpayer);
			long W32_0022 = setLong("mFWL32_0022",lLimitSpouse);

			//  Modified Adjusted Gross Income
			long l0030 = setLong("mFWL32_0030", getLong("mF1040_0600"));

			long l0040 = setLong("mFWL32_0040",
				getLong("mF1040_0623") +
				getLong("mF1040_0624") +
				getLong("mF1040_0635") +
				getLong("mF1040_0637") +
				getLong("mF1040_0640") +
				getLong("mF1040_0650") +
				getLong("mF1040_0670") +
				getLong("mF1040_0680") +
				getLong("mF1040_0697") +
				getLong("mF1040_0735"));

			long l0050 = setLong("mFWL32_0050", l0030-l0040);
			long l0052 = setLong("mFWL32_0052", fjointFiler ? l0030-l0040 : 0);

			//  Not eligible to deduct contributions
			if(l0050 >= W32_0020 && (!fjointFiler || l0052 >= W32_0022)) {
				setBoolean("rbFWL32_0062",true);
				setBoolean("rbFWL32_0064",false);
				setLong("mFWL32_0060",0);
				setLong("mFWL32_0062",0);
				lDedTxpayer = setLong("mFWL32_0070", 0);
				lDedSpouse = setLong("mFWL32_0072", 0);
			} else {
				setBoolean("rbFWL32_0062",false);
				setBoolean("rbFWL32_0064",true);

				// This gap can be zero or negative for one spouse when only the other is under the
				// cutoff; that case ends as 0 through the floor check below.
				long l0060 = nsetLong("mFWL32_0060", W32_0020 - l0050);
				long l0065 = nsetLong("mFWL32_0062", fjointFiler ? W32_0022 - l0052 : 0);

				//  Taxpayer
				long z32065 = 1;
				// The share is halved when rbFWL32_0015 is set on an rbF1040_FS2 or rbF1040_FS4
				// return, and the same divisor is reused for the spouse.
				if(fjointFiler || B("rbF1040_FS4")) {
					z32065 = B("rbFWL32_0015") ? 2 : 1;
				}
				double x32065 = ((double)l0060)*(B("rbFWL32_0072") ? 0.6 : 0.5);
				long y32065 = (long)(x32065/(double)z32065);				// remove the fraction
				// For example, a gap of 4375 at 50% gives 2187.5, which is truncated to 2187 and
				// rounded down to 2180; at 60% the same gap gives 2620. A gap of 300 gives 150,
				// which is raised to 200 below.
				y32065 = (y32065 / 10) * 10;								//  round down to nearest 10
				long lLimit = B("rbFWL32_0072") ? 6000 : 5000;
				lDedTxpayer = Math.min(y32065, lLimit);
				// Any result under 200 is raised to 200 when line 0060 is above zero; otherwise it is 0.
				if(lDedTxpayer < 200) {
					lDedTxpayer = l0060 > 0 ? 200 : 0;
				}

				//  Spouse
				lLimit = fjointFiler ? B("rbFWL32_0074") ? 6000 : 5000 : 0;
				lDedSpouse = lLimit;

				if (fjointFiler) {
					double x32067 = ((double) l0065)*(B("rbFWL32_0074") ? 0.6 : 0.5);
					long y32067 = (long)(x32067/(double)z32065);
					y32067 = (y32067 / 10) * 10;
					lDedSpouse = Math.min(lLimit,y32067);
					if(lDedSpouse < 200) {
						lDedSpouse = l0065 > 0 ? 200 : 0;
					}
				}
			}
		}

		long l0080 = setLong("mFWL32_0080", getLong("mF1040_0375") +
											getLong("mF1040_0430") +
											getLong("mF1040_1185T") +
											getLong("mF1040_1185S"));

		long l0130 = setLong("mFWL32_0130", getLong("mFSCHSE_0030") + getLong("mFSCHSES_0030"));

		long l0140 = setLong("mFWL32_0140", l0080 + l0130);

		long l0090 = getLong("mFWL32_0090");				// Contributions made by taxpayer
		long l0092 = getLong("mFWL32_0092");				// Contributions made by spouse

		long l0100A = setLong("mFWL32_0100",Math.min(lDedTxpayer, Math.min(l0140, l0090)));

		long l0120a = setLong("mFWL32_0120", Math.min(lDedSpouse, Math.min(l0140, l0092)));

		//  See if reporting nondeductible contribution
		if(l0100A < l0090) {
			setBoolean("rbF8606",true);
		}

		//  See if reporting nondeductible contribution
		if(l0120a < l0092) {
			setBoolean("rbF8606S",true);
		}

		setLong("mF1040_0700", l0100A + l0120a);

		addMsg("11a. Traditional IRA Contributions made by taxpayer", l0090);

		// Spouse lines are reported only on rbF1040_FS2 returns.
		if(fjointFiler) {
			addMsg("11b. Traditional IRA Contributions made by spouse", l0092);
		}
		addMsg("12a. Amount of contribution that is deductible", l0100A);

		if(fjointFiler) {
			addMsg("12b. Amount of contribution that is deductible", l0120a);
		}
	}
}
