/*
 * Computes the Kentucky 740EZ return from federal figures: adjusted gross income less a fixed
 * deduction gives net income, which is taxed, reduced by a flat credit and a family-size
 * percentage, and then compared with Kentucky W-2 withholding. The result goes either to the
 * refund lines or to the amount-owed line.
 */
package Btax.kentucky2010;

import Btax.base.calc;
import Btax.fkyy10.c740;

public class c740ez extends calc{
	public void docalc(){
		setString("sFKY74_0300F1L10", "TAXSOFTWAR");
		setString("sFKY74_0300F11L31", getString("rFPREP_1340"));
		setString("telFKY74_0300F42L10", getString("telFPREP_1420"));
		setString("sFKY74_0300F52L13", getString("chFPREP_1338"));
		setLong("mFKY74_FSIZE", 5);
		setLong("mFKY74_FMULT", 100);
		setString("sFKY74_0320F79CV", "V");
		// The "no" box is always set to the opposite of the "yes" box, so exactly one of the pair
		// is marked.
		setBoolean("rbFKY74_0320F80CN", !B("rbFKY74_0320F80CY"));
		setBoolean("rbFKY74_BREAKFORMS", false);
		setBoolean("rbFKY74_PACKEDFORMS", true);
		addTitle("Kentucky 740EZ");
	
		
			long lFKAGI = setLong("mFKY74_0355", getLong("mF1040_0750"));
			// 1970 is a fixed amount subtracted from AGI; for example, AGI 30000 gives net 28030.
			long lFKNET = nsetLong("mFKY74_0415", lFKAGI - setLong("mFKY74_0405", 1970));
			long lFKTAX = nsetLong("mFKY74_0485", setLong("mFKY74_0425", c740.CalcTax(1, lFKNET)) - setLong("mFKY74_0475",20));
			// The value from getFamilySizeTax is treated as a percentage of the tax; for example,
			// tax 500 and a value of 40 give 0495 = 200 and 0530 = 300.
			lFKTAX = nsetLong("mFKY74_0530", lFKTAX -  setLong("mFKY74_0495", c740.getFamilySizeTax(lFKAGI,1) * lFKTAX / 100.0));
			lFKTAX = setLong("mFKY74_0540", lFKTAX + getLong("mFKY74_0535"));
			long lFKPHS = setLong("mFKY74_0545", getW2StateWithholding("KY"));
		
		// Both branches write all four result lines, so the side that does not apply is zeroed on
		// every run; equal amounts take the owed branch with 0635 = 0.
		if (lFKPHS > lFKTAX) {  // refund
			lFKTAX = setLong("mFKY74_0565", lFKPHS - lFKTAX);
			lFKTAX = nsetLong("mFKY74_0600", lFKTAX - setLong("mFKY74_0590", getLongTotal("mFKY74_","0570,0575,0580,0585")));
			setLong("mFKY74_0635", 0);
		} else {  // owed
			setLong("mFKY74_0565", 0);
			setLong("mFKY74_0590", 0);
			setLong("mFKY74_0600", 0);
			setLong("mFKY74_0635", lFKTAX - lFKPHS);
		}
		
		setBoolean("PKY740EZ", true);
	}
}
