/*
 * Copies federal 1120, 5884 and 4562 amounts into the VA500 federal schedule lines, and sets its
 * selection and print flags.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva500fed extends calc {
	public void docalc() {

		setBoolean("rbFVA500FED", true);
		setBoolean("PVA5F", true);

		setLong("mFVA5F_2000", getLong("mF1120_0465"));
		setLong("mFVA5F_2020", getLong("mF1120_0490"));
		setLong("mFVA5F_2040", getLong("mF1120_0500"));
		setLong("mFVA5F_2060", getLong("mF1120_0510"));
		setLong("mFVA5F_2080", getLong("mF1120_0530"));
		setLong("mFVA5F_2100", getLong("mF1120_2640"));
		setLong("mFVA5F_2120", getLong("mF1120_1490"));
		setLong("mFVA5F_2140", getLong("mF1120_0530"));

		// Sums three form 5884 lines.
		long l2160 = setLong("mFVA5F_2160", getLong("mF5884_0040")
				+getLong("mF5884_0060")
				+getLong("mF5884_0072"));

		setLong("mFVA5F_2180", getLong("mF4562_0181_0"));
		setLong("mFVA5F_2200", getLong("mF4562_0183_0"));
		setLong("mFVA5F_2220", getLong("mF4562_0186_0"));


		return;
	}
}
