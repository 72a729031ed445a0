/*
 * Computes the Connecticut minimum tax, starting from the federal value mF6251_0320 adjusted by
 * two lines. An exemption is phased down by a quarter of the income above a filing-status
 * threshold. If income is still above the exemption, a tentative tax is found either by a simple
 * two-bracket formula or, when P6251P2 is set, by a worksheet that taxes part of the income at
 * lower rates. The lesser of 19% of the tax difference and 5.5% of the adjusted income, less the
 * regular tax and a further line, goes to mFCT40_0410.
 */
package Btax.fcty10;

import Btax.base.calc;

/**
  * Connecticut Alternative Minimum Tax - Form 6251
  * Dependencies:
  * 	required for Connecticut 1040:mFCT40_0410
  */
public class cct6251 extends calc
{
  /**
    * Performs the calculations for this form.
    */
  public void docalc()
  {
    addTitle("Connecticut State Taxes - CT 6251");
    setBoolean("rbFCT6251",true);
	long n2 = setLong("mFCT40_0830",getLong("mF6251_0320"));
	long n3 = getLong("mFCT40_0835");
	long n4 = getLong("mFCT40_0840");
	long n5 = setLong("mFCT40_9000",n2 + n3);
	long n6 = setLong("mFCT40_0845",n5 - n4);
	// exemption, reduced by a quarter of the amount over the threshold
	long n7 = n6;
	// The exemption amount and the phase-out threshold depend on the filing boxes: C2 gets the
	// largest values, C3 gets half of those, and all others share the default. For example, with
	// the default values and n7 = 132500, n10 = 20000, n11 = 5000 and the exemption is 37500.
	long n8 = setLong("mFCT40_9010",(B("rbFCT40_0305F45C2")) ? 62550 :
	                                          (B("rbFCT40_0305F45C3")) ? 31275 : 42500);
	long n9 = setLong("mFCT40_9015",(B("rbFCT40_0305F45C2")) ? 150000 :
	                                          (B("rbFCT40_0305F45C3")) ? 75000 : 112500);
	long n10 = nsetLong("mFCT40_9020",n7 - n9);
	long n11 = setLong("mFCT40_9025",n10 * 0.25);
	long exemption = nsetLong("mFCT40_0850",n8 - n11);
	long n12 = nsetLong("mFCT40_9030",n7 - exemption);
	// if modified taxable income less than exemption then no tax
	// is due.
	if (n12 < 0) {
	  setLong("mFCT40_9035",0);
	  setLong("mFCT40_9040",0);
	  setLong("mFCT40_9045",0);
	  setLong("mFCT40_9050",0);
	  setLong("mFCT40_9055",0);
	  setLong("mFCT40_9060",0);
	  setLong("mFCT40_9065",0);
	  setLong("mFCT40_9070",0);
	  setLong("mFCT40_9075",0);
	  setLong("mFCT40_9080",0);
	  setLong("mFCT40_9085",0);
	  setLong("mFCT40_0855",0);
    // otherwise calculate tax - if not doing alternate method
    // tax calculation is on a simple basis
	} else {
	  long n13 = 0;
	  long n14 = 0;
	  long n15 = 0;
	  // The simple method zeroes every worksheet line. It then applies 26% up to 175000 (87500 for
	  // C3), or 28% less 3500 (1750 for C3) above that limit. Both formulas give 45500 at 175000,
	  // so the bracket edge is continuous. For example, 200000 gives 56000 - 3500 = 52500.
	  if (!B("P6251P2")) {
		setLong("mFCT40_9095",0);
		setLong("mFCT40_9100",0);
		setLong("mFCT40_9105",0);
		setLong("mFCT40_9110",0);
		setLong("mFCT40_9115",0);
		setLong("mFCT40_9120",0);
		setLong("mFCT40_9125",0);
		setLong("mFCT40_9130",0);
		setLong("mFCT40_9135",0);
		setLong("mFCT40_9140",0);
		setLong("mFCT40_9145",0);
		setLong("mFCT40_9150",0);
		setLong("mFCT40_9155",0);
		setLong("mFCT40_9160",0);
		setLong("mFCT40_9165",0);
		setLong("mFCT40_9170",0);
		setLong("mFCT40_9175",0);
		setLong("mFCT40_9180",0);
		setLong("mFCT40_9185",0);
		setLong("mFCT40_9190",0);
		setLong("mFCT40_9195",0);
		n13 = setLong("mFCT40_9035",0);
		n14 = setLong("mFCT40_9040",n12 <= ((B("rbFCT40_0305F45C3")) ? 87500 : 175000) ? (n12 * 0.26F) : 0);
		n15 = setLong("mFCT40_9045",(n12 > ((B("rbFCT40_0305F45C3")) ? 87500 : 175000) ? (n12 * 0.28F - ((B("rbFCT40_0305F45C3")) ? 1750 : 3500)) : 0));
	  } else {
		// The portion n20, limited by mF6251_0450, is removed from n16, and the remaining n21 is
		// taxed with the same two brackets. Up to the amount left under the status threshold n25
		// (after subtracting n26), the lesser portion n28 is taxed at 5%, and the rest of n28 at
		// 15%.
		long n16 = setLong("mFCT40_9095",n12);
		long n17 = setLong("mFCT40_9100",getLong("mF6251_0430"));
		long n18 = setLong("mFCT40_9105",getLong("mF6251_0440"));
		long n19 = setLong("mFCT40_9110",getLong("mF6251_0450"));
		long n20 = setLong("mFCT40_9115",Math.min(n16,n19));
		long n21 = setLong("mFCT40_9120",n16 - n20);
		long n23 = setLong("mFCT40_9125",(n21 <= ((B("rbFCT40_0305F45C3")) ? 87500 : 175000)) ? (n21 * 0.26F) : 0);
		long n24 = setLong("mFCT40_9130",(n21 > ((B("rbFCT40_0305F45C3")) ? 87500 : 175000)) ? (n21 * 0.28F - ((B("rbFCT40_0305F45C3")) ? 1750 : 3500)) : 0);
		long n25 = setLong("mFCT40_9135",(B("rbFCT40_0305F45C1")) ? 29050 :
							  (B("rbFCT40_0305F45C2")) ? 58100 :
					          (B("rbFCT40_0305F45C3")) ? 29050 : 38900);
        long n26 = setLong("mFCT40_9140",getLong("mF6251_0500"));
		long n27 = nsetLong("mFCT40_9145",n25 - n26);
		long n28 = setLong("mFCT40_9150",Math.min(n16,n17));
		long n29 = setLong("mFCT40_9155",Math.min(n27,n28));
		long n30 = setLong("mFCT40_9160",n29 * 0.05);
		long n31 = setLong("mFCT40_9165",n28 - n29);
		long n32 = setLong("mFCT40_9170",n31 * 0.15);
		long n22;
		// The 25% part applies only when mF6251_0440 is positive, and then only to n20 beyond n28.
		if (!(n18 > 0)) {
		  setLong("mFCT40_9175",0);
		  n22 = setLong("mFCT40_9180",0);
		} else {
		  n31 = setLong("mFCT40_9175",n20 - n28);
		  n22 = setLong("mFCT40_9180",n31 * 0.25);
		}
		n31 = setLong("mFCT40_9185",n23 + n24 + n30 + n32 + n22);
		// The rows n31 and n32 are reused here. The split-rate total is compared with the flat
		// bracket tax on all of n16, and the lesser becomes the tentative tax.
		n32 = setLong("mFCT40_9190",(n16 < ((B("rbFCT40_0305F45C3")) ? 87500 : 175000)) ? n16 * 0.26 :
		                            n16 * 0.28 - ((B("rbFCT40_0305F45C3")) ? 1750 : 3500));
		long n33 = setLong("mFCT40_9195",(n31 < n32) ? n31 : n32);
		n13 = setLong("mFCT40_9035",n33);
		n14 = setLong("mFCT40_9040",0);
		n15 = setLong("mFCT40_9045",0);
	  }
	  // Only one path feeds this sum: the simple path sets n14 or n15 with n13 = 0, and the
	  // worksheet path sets n13 with the other two at 0.
	  long n34 = setLong("mFCT40_9050",n13 + n14 + n15);
	  long n35 = setLong("mFCT40_9055",getLong("mF6251_0370"));
	  long n36 = setLong("mFCT40_9060",n34 - n35);
	  // The 19% figure uses the tax less mF6251_0370, while the 5.5% figure uses n6 directly; the
	  // lesser of the two is kept.
	  long n37 = setLong("mFCT40_9065",n36 * 0.19F);
	  long n38 = setLong("mFCT40_9070",n6 * 0.055F);
	  long n39 = setLong("mFCT40_9075",Math.min(n37,n38));
	  // The factor 1000 is divided back out, so n41 equals n39 as computed.
	  long n40 = setLong("mFCT40_9080",1000.0F);
	  long n41 = setLong("mFCT40_9085",n39 * n40 / 1000.0F);
	  // The regular tax subtracted comes from mFCT40_0385 when rbFCT1040 is set and from
	  // mFCT40_0395 otherwise. mFCT40_0860 is then subtracted as well.
	  long n43 = setLong("mFCT40_0855",(B("rbFCT1040")) ? getLong("mFCT40_0385") : 
	                                                               getLong("mFCT40_0395"));
	  long n42 = nsetLong("mFCT40_9090",n41 - n43);
	  n42 = setLong("mFCT40_0865",n42 - getLong("mFCT40_0860"));
	  setBoolean("PCT6251",(n42 > 0));
	  setLong("mFCT40_0410",n42);
	}
  }
}
