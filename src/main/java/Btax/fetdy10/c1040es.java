/*
 * Builds an estimated-tax worksheet from amounts already stored under other form keys. Each
 * computed line is written back with setLong or nsetLong so later steps and other calculators can
 * read it. docalc subtracts deductions and a per-count allowance, taxes the result with CalcTax
 * for the chosen filing status, and adds and subtracts further stored amounts. It then splits the
 * remaining balance into four installments.
 */
package Btax.fetdy10;

import Btax.base.calc;

public class c1040es extends calc {

	public void docalc() {

		addTitle("Form 1040ES ");
		setBoolean("P1040ES", true);

		long ES1000 = setLong("mF1040ES_1000", getLong("mF1040_0750"));
		long ES1010 = setLong("mF1040ES_1010", getLong("mFSCHA_0520"));

		long ES1020 = nsetLong("mF1040ES_1020", ES1000 - ES1010);
		// The allowance is 3400 per unit of the stored count, so a count of 2 gives 6800.
		long ES1030 = setLong("mF1040ES_1030", getLong("mF1040_0355") * 3400);
		long ES1040 = nsetLong("mF1040ES_1040", ES1020 - ES1030);

		// filing status
		int FS = 1;
		// The Form 1040 flags are copied only when no worksheet filing-status flag is set, so a
		// status chosen here is kept.
		if (! B("rbF1040ES_FS1") && ! B("rbF1040ES_FS2") && 
			! B("rbF1040ES_FS3") && ! B("rbF1040ES_FS4") && ! B("rbF1040ES_FS5")) {
		
			setBoolean("rbF1040ES_FS1", B("rbF1040_FS1"));
			setBoolean("rbF1040ES_FS2", B("rbF1040_FS2"));
			setBoolean("rbF1040ES_FS3", B("rbF1040_FS3"));
			setBoolean("rbF1040ES_FS4", B("rbF1040_FS4"));
			setBoolean("rbF1040ES_FS5", B("rbF1040_FS5"));
		}
		// The first set flag wins; if none is set even after copying, FS stays 1, and CalcTax
		// sends it to its last table.
		if      (B("rbF1040ES_FS1"))   FS = 1;
		else if (B("rbF1040ES_FS2"))   FS = 2;
		else if (B("rbF1040ES_FS3"))   FS = 3;
		else if (B("rbF1040ES_FS4"))   FS = 4;
		else if (B("rbF1040ES_FS5"))   FS = 5;

		long ES1050 = setLong("mF1040ES_1050", CalcTax(ES1040, FS));
		long ES1060 = setLong("mF1040ES_1060", getLong("mF1040_0918"));
		long ES1070 = setLong("mF1040ES_1070", ES1050 + ES1060);
		long ES1080 = setLong("mF1040ES_1080", getLong("mF1040_1020"));
		long ES1090 = nsetLong("mF1040ES_1090", ES1070 - ES1080);
		long ES1100 = setLong("mF1040ES_1100", getLong("mF1040_1040"));
		long ES1110 = setLong("mF1040ES_1110", getLong("mF1040_1080") + getLong("mF1040_1100") + getLong("mF1040_1105") + getLong("mF1040_1107"));
		long ES1120 = setLong("mF1040ES_1120", ES1090 + ES1100 + ES1110);
		long ES1130 = setLong("mF1040ES_1130", getLong("mF1040_1180") + getLong("mF1040_1192")+ getLong("mF1040_1210"));

		long ES1140 = nsetLong("mF1040ES_1140", ES1120 - ES1130);

		long ES1150 = setLong("mF1040ES_1150", B("rbFSCHF") ? ES1140 * 0.9f : 0);
		long ES1160 = getLong("mF1040ES_1160");

		long ES1170 = setLong("mF1040ES_1170", B("rbFSCHF") ? Math.min(ES1150, ES1160) : ES1160);

		long ES1180 = getLong("mF1040ES_1180");
		long ES1190 = nsetLong("mF1040ES_1190", ES1170 - ES1180);

		if (ES1190 <= 0L) {
			setBoolean("rbF1040ES_1192", true);
			setBoolean("rbF1040ES_1194", false);

			setLong("mF1040ES_1190",  0L);
			setLong("mF1040ES_1200",  0L);

		} else {
			setBoolean("rbF1040ES_1192", false);
			setBoolean("rbF1040ES_1194", true);

			// A line 1140 balance under 1000 sets 1196 and leaves the first installment at zero.
			if (ES1140 - ES1180 < 1000) {
				setBoolean("rbF1040ES_1196", true);
				setBoolean("rbF1040ES_1198", false);
				setLong("mF1040ES_1200",  0L);

			} else {
				setBoolean("rbF1040ES_1196", false);
				setBoolean("rbF1040ES_1198", true);

				// The first installment is a quarter of the balance less the stored 1280 amount:
				// 8000 / 4 = 2000, minus 500 gives 1500.
				setLong("mF1040ES_1200", ES1190 / 4.0 - getLong("mF1040_1280"));
			}
		}

		setLong("mF1040ES_0110",  getLong("mF1040ES_1200"));
		setLong("mF1040ES_0120",  (getLong("mF1040ES_1190") - getLong("mF1040ES_0110")) / 3);
		setLong("mF1040ES_0130",  (getLong("mF1040ES_1190") - getLong("mF1040ES_0110") - getLong("mF1040ES_0120")) / 2);
		setLong("mF1040ES_0140",  getLong("mF1040ES_1190") - getLong("mF1040ES_0110") - getLong("mF1040ES_0120") - getLong("mF1040ES_0130"));

		setBoolean("rbFPAY", true);
	}

	// calculation of tax
	public static long CalcTax(long income, int FS) {

		// Income under 25 gets a fixed 0, 1 or 2. Up to 100000, income moves to the middle of a
		// 25-wide band below 3000 or a 50-wide band above it, so 2010 becomes 2012.
		double t = 0;
		if (income < 5) {
			t = 0;
		} else if (income < 15) {
			t = 1;
		} else if (income < 25) {
			t = 2;
		} else {
			if (income < 100000) {
				if (income < 5) {
					income = 0;
				} else if (income < 3000) {
					income = (income / 25) * 25 + 12;
				} else if (income < 100000) {
					income = (income / 50) * 50 + 25;
				}
			}
			if (income <= 0) {
				return 0;
			}

			// FS 2 and 5 share one table, 3 and 4 each have their own, and any other value uses
			// the last one. Joint 20000 is taxed as 20025: 3275 * 0.15 + 1675 = 2166.25.
			if (FS == 2 || FS == 5) {

				if (income < 16750) {                                   // Joint
					t = income * 0.10;
				} else if (income < 68000) {
					t = (income - 16750) * 0.15 + 1675.00;
				} else if (income < 137300) {
					t = (income - 68000) * 0.25 + 9362.50;
				} else if (income < 209250) {
					t = (income - 137300) * 0.28 + 26687.50;
				} else if (income < 373650) {
					t = (income - 209250) * 0.33 + 46833.50;
				} else {
					t = (income - 373650) * 0.35 + 101085.50;
				}

			} else if (FS == 3) {

				if (income < 8375) {                                    // Separate
					t = income * 0.10;
				} else if (income < 34000) {
					t = (income - 8375) * 0.15 + 837.50;
				} else if (income < 68650) {
					t = (income - 34000) * 0.25 + 4681.25;
				} else if (income < 104625) {
					t = (income - 68650) * 0.28 + 13343.75;
				} else if (income < 186825) {
					t = (income - 104625) * 0.33 + 23416.75;
				} else {
					t = (income - 186825) * 0.35 + 50542.75;
				}

			} else if (FS == 4) {

				if (income < 11950) {
					t = income * 0.10;
				} else if (income < 45550) {
					t = (income - 11950) * 0.15 + 1195;
				} else if (income < 117650) {
					t = (income - 45550) * 0.25 + 6235;
				} else if (income < 190550) {
					t = (income - 117650) * 0.28 + 24260;
				} else if (income < 373650) {
					t = (income - 190550) * 0.33 + 44672;
				} else {
					t = (income - 373650) * 0.35 + 105095;
				}
			} else {

				if (income < 8375) {                                    // Single
					t = income * 0.10;
				} else if (income < 34000) {
					t = (income - 8375) * 0.15 + 837.50;
				} else if (income < 82400) {
					t = (income - 34000) * 0.25 + 4681.25;
				} else if (income < 171850) {
					t = (income - 82400) * 0.28 + 16781.25;
				} else if (income < 373650) {
					t = (income - 171850) * 0.33 + 41827.25;
				} else {
					t = (income - 373650) * 0.35 + 108421.25;
				}
			}
		}
		// Adding 0.5 before the cast rounds a non-negative tax to the nearest whole amount, so
		// 2166.25 returns 2166.
		return (long) (0.5 + t);
	}
}
