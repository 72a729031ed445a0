/*
 * Checks each Form 1099-R row and adds its gross and taxable amounts to one of two pairs of
 * totals: one pair for rows whose rbF1099RI_0200 flag is set, the other for the rest. The totals
 * are then posted to Form 1040 fields, with messages. The row loop runs only when the first row's
 * key is present, and it stops at the first null key.
 */
package Btax.f1099ry10;

import Btax.base.calc;

/**
 * Management of Form 1099-R, dist from pensions, annuities, retirement or profit-sharing
 * plans, IRAs, insurance contracts, etc.
 */
public class c1099ri extends calc {
	public void docalc() {
		int r;
		int f1040P14sumA = 0;
		int f1040P14sumB = 0;
		int f1040P15sumA = 0;
		int f1040P15sumB = 0;

		addTitle("Form 1099-R, Distributions From Pensions, Annuities, Retirement or Profit-Sharing Plans, IRAs, Insurance Contracts, etc.");

		setBoolean("rbF1099RI", !isNull("rF1099RI_0020_0"));
		if (setBoolean("P1099RI", !isNull("rF1099RI_0020_0"))) {
			for (r = 0; ; r++) {
				if (isNull("rF1099RI_0020_"+r)) break;
				if (isEmpty("einF1099RI_0050_"+r))
					addError("This is required", "einF1099RI_0050_"+r);
				if (isEmpty("ssnF1099RI_0060_"+r))
					addError("This is required", "ssnF1099RI_0060_"+r);

				addMsg(getString( "rF1099RI_0020_"+r));
				/* rows whose code contains 'A' are skipped */
				if (getString("sF1099RI_0190_"+r).toUpperCase().indexOf('A') != -1) ;
				else if (B("rbF1099RI_0200_"+r)) {
					long f1099P14B = getLong("f2F1099RI_0110_"+r);
					long f1099P15B = getLong("f2F1099RI_0120_"+r);

					// The taxable amount counts as zero when the row's T flag is set and rbF8606
					// holds, or when the T flag is clear and rbF8606S holds.
					if (B("rbF1099RI_T_"+r)) {
						if (B("rbF8606")) f1099P15B = 0;
					} else if (B("rbF8606S")) f1099P15B = 0;

					// When gross equals taxable, gross counts as zero, so 5000 and 5000 add 0 to
					// the gross sum and 5000 to the taxable sum.
					if (f1099P14B == f1099P15B) f1099P14B = 0;

					f1040P14sumB += f1099P14B;
					f1040P15sumB += f1099P15B;

				} else {
					long f1099P14A = getLong("f2F1099RI_0110_"+r);
					long f1099P15A = getLong("f2F1099RI_0120_"+r);
					if (f1099P14A == f1099P15A) f1099P14A = 0;

					f1040P14sumA += f1099P14A;
					f1040P15sumA += f1099P15A;
				}
			} /* for r */
		} /* if edit report, show */

		addMsg("IRA Distributions",           f1040P14sumB);  setLong("f2F1040_0475", f1040P14sumB);
		addMsg("IRA Taxable Amount",          f1040P15sumB);  setLong("f2F1040_0485", f1040P14sumA);
		addMsg("Pension and annuities Distributions", f1040P14sumA);  setLong("f2F1040_0480", f1040P15sumB);
		addMsg("Pension and annuities Taxable Amount",f1040P15sumA);  setLong("f2F1040_0495", f1040P15sumA);
	} /* docalc() */

} /* c1099ri */
