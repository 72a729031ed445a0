package Btax.f1099ry10;

import Btax.base.calc;

/**
 * Management of Form 1099-R
 */
public class cform_1099r extends calc {
	public void docalc() {
		setBoolean("P1099R", !getString("rF1099R_0020_0").trim().equalsIgnoreCase(""));
		addTitle("Form 1099-R, Distributions From Pensions, Annuities, Retirement or Profit-Sharing Plans, IRAs, Insurance Contracts, etc.");

		setBoolean("rbF1099R", true); /* if edit report, show */
		setAcctNo("F1099R", "0020", "0090");

		String s = "";
		// Rows end at the first null or blank recipient field.
		for (int r=0; (s=getString("rF1099R_0020_"+r)) != null; r++) {
			if (s.trim().equalsIgnoreCase("")) break;

			long f1a  = getLong("f2F1099R_0095_"+r);
			long f2a1 = getLong("f2F1099R_0100_"+r);
			long f2a2 = getLong("f2F1099R_0115_"+r);

			setLong("f2F1099R_0195_"+r, getLong("f2F1099R_0095_"+r));

			addMsg(s+" $"+f1a);
			if (f2a1 > f1a)
				addError("Must be less than line 1", "f2F1099R_0100_"+r);
			if (f2a2 > f2a1)
				addError("Must be less than line 2a", "f2F1099R_0115_"+r);
		} /* for r */
	} /* docalc() */

} /* cform_1099r */
