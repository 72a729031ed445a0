package Btax.f1120y10;

import Btax.base.calc;

/**
 * Form 1120X, the amended corporate return. Fills the "as originally reported" column from the
 * finished 1120.
 */
public class c1120x extends calc {

	public void docalc() {
		addTitle("Form 1120X - Amended U.S. Corporation Income Tax Return");
		setBoolean("rbF1120X", true);
		setBoolean("P112X", true);
		// Total income (1120 line 11)
		setLong("mF112X_0090", getLong("mF1120_0310"));
		// Deductions (1120 lines 27 and 29c)
		setLong("mF112X_0120", getLong("mF1120_0480") + getLong("mF1120_0520"));
		// Total tax (1120 line 31)
		setLong("mF112X_0180", getLong("mF1120_0550"));
	}
}
