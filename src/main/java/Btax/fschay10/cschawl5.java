package Btax.fschay10;

import Btax.base.calc;

/**
 * Schedule A line 5 worksheet: state and local income taxes (5a) or general sales taxes (5b).
 * Line 5 takes the larger of the two worksheet amounts, the income taxes on a tie. The choice is
 * written to both button pairs, 0093/0095 and 0083/0085.
 */
@SuppressWarnings("serial")
public class cschawl5 extends calc {

	public void docalc() {
		addTitle("Form 1040 Schedule A Line 5 Worksheet");
		setBoolean("rbFSCHAWL5", true);
// 10 state and local income taxes
		long incomeTaxes = nErrGetLong("mFSCHAWL5_0010");
// 20 general sales taxes
		long salesTaxes = nErrGetLong("mFSCHAWL5_0020");
		boolean sales = salesTaxes > incomeTaxes;
		setBoolean("rbFSCHA_0093", !sales);
		setBoolean("rbFSCHA_0095", sales);
		setBoolean("rbFSCHA_0083", !sales);
		setBoolean("rbFSCHA_0085", sales);
// line 5
		nsetLong("mFSCHA_0090", sales ? salesTaxes : incomeTaxes);
	}
}
