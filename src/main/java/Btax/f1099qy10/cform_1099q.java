package Btax.f1099qy10;

import Btax.base.calc;

/**
 * Management of Form 1099-Q
 */
public class cform_1099q extends calc {
	public void docalc() {
		setBoolean("P1099Q", !getString("rF1099Q_0020_0").trim().equalsIgnoreCase(""));
		setAcctNo("F1099Q", "0020", "0090");
		
		// Rows are read until the first blank recipient field, with no fixed upper limit.
		for (int r=0;        ; r++) {
			String s = getString("rF1099Q_0020_"+r).trim();
			if (s.equalsIgnoreCase(""))
				break;
			
			int line1 = getInt("f2F1099Q_0100_"+r);
			int line2 = getInt("f2F1099Q_0110_"+r);
			int line3 = getInt("f2F1099Q_0120_"+r);
			
			if (line1 !=(line2 +line3)) {
				addError("Line 1 must equal Line 2 plus Line 3", "f2F1099Q_0100_"+r);
			}

		} /* for r */

		addTitle("Form 1099-Q, Qualified Tuition Program Payments Under Section 529");
		setBoolean("rbF1099Q", true); /* if edit report, show */
	} /* docalc() */

} /* cform_1099q */
