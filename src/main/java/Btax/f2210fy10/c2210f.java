package Btax.f2210fy10;

import Btax.base.calc;

import java.util.Date;

public class c2210f extends calc {

	/**************************************************************************
	 *  This is the recomputation routine for Form 2210F
	 */

	public void docalc() {
		boolean printForm = false;

		addTitle("Form 2210F Underpayment of Estimated Tax by Farmer and Fisherman");

		long tax = 0;
		setBoolean("rbF2210F", true);
		// Form 1040 takes precedence over 1041; when neither flag is set, tax stays 0.
		if (B("rbF1040"))
			tax = getLong("mF1040_1030");
		else if (B("rbF1041"))
			tax = getLong("mF1041_1320");
		setLong("mF2210F_0020", tax);

		long otherTax = 0;
		if (B("PSCHSE"))
			otherTax += getLong("mFSCHSE_0160");
		if (B("PSCHSES"))
			otherTax += getLong("mFSCHSES_0160");
		if (B("P8834"))
			otherTax += getLong("mF8834_0390");
		if (B("P8586"))
			otherTax += getLong("mF8586_0140");
		if (B("P8845"))
			otherTax += getLong("mF8845_0070");
		if (B("P8882"))
			otherTax += getLong("mF8882_0090");
		if (B("P8874"))
			otherTax += getLong("mF8874_0300");
		if (B("P5329"))
			otherTax += getLong("mF5329_0078");
		if (B("P5329S"))
			otherTax += getLong("mF5329S_0078");
		if (B("rbF1040"))
			otherTax += getLong("mF1040_1122") + getLong("mF1040_1112") + getLong("mF1040_1105");
		if (B("PSCHH"))
			otherTax += getLong("mF1040_1107");
		else if (B("rbF1041")) {}
		// setLong returns the stored amount, and the code reuses it as a local; here
		// negativeAmounts holds the other-tax total, not credits.
		long negativeAmounts = setLong("mF2210F_0030", otherTax);
		long positiveAmounts = setLong("mF2210F_0040", tax + negativeAmounts);

		negativeAmounts = setLong("mF2210F_0050", getLong("mF1040_1180"));
		negativeAmounts += setLong("mF2210F_0055", getLong("mF1040_1186"));
		negativeAmounts += setLong("mF2210F_0060", B("P4136") ? getLong("mF4136_4360") : 0);
		negativeAmounts += setLong("mF2210F_0065", B("P8885") ? getLong("mF8885_0250") : 0);
		negativeAmounts += setLong("mF2210F_0067", B("P8801") ? getLong("mF8801_0260") : 0);
		negativeAmounts += getLong("mF2210F_0068");
		negativeAmounts += getLong("mF2210F_0069");
		negativeAmounts = setLong("mF2210F_0070", negativeAmounts);
		long totalEstimated = nsetLong("mF2210F_0080", positiveAmounts-negativeAmounts);

		// For example, 9000 * 2 / 3.0 = 6000, stored through setLong.
		positiveAmounts = setLong("mF2210F_0090", totalEstimated * 2 / 3.0);
		long withheld = setLong("mF2210F_0100", getLong("mF1040_1160"));
		long underwithheld = nsetLong("mF2210F_0110", totalEstimated - withheld);
		// A shortfall under 1000 zeroes the later lines and leaves printForm false; e.g. a total
		// of 9000 with 8500 withheld gives 500 and stops here.
		if (underwithheld < 1000 ) {
			setLong("mF2210F_0130", 0);
			setLong("mF2210F_0140", 0);
			setLong("mF2210F_0150", 0);
			setLong("mF2210F_0170", 0);
			setLong("mF2210F_0180", 0);
		}
		else {
			long smaller = setLong("mF2210F_0130", Math.min(positiveAmounts, getLong("mF2210F_0120")) );
			// When withholding alone covers that amount, the form prints only if box 0016 is
			// checked.
			if (withheld >= smaller) {
				printForm = B("rbF2210F_0016");
				setLong("mF2210F_0140", 0);
				setLong("mF2210F_0150", 0);
				setLong("mF2210F_0170", 0);
				setLong("mF2210F_0180", 0);
			}
			else {
				long balanceAfterPayments = setLong("mF2210F_0150", smaller - setLong("mF2210F_0140", getLong("mF1040_1160") + getLong("mF1040_1170")));
				if (balanceAfterPayments < 0) {
					setLong("mF2210F_0170", 0);
					setLong("mF2210F_0180", 0);
				}
				else {
					Date date = getDate("dF2210F_0160");
					// A missing date is filled with the current date and written back, so later
					// runs reuse the stored value.
					if (date==null) {
						date = new Date();
						setDate("dF2210F_0160", date);
					}
					long days = setLong("mF2210F_0170", getDays(date, new Date("1/15/2011")));
					nsetLong("mF2210F_0180", balanceAfterPayments * days / 365 * .08 - getLong("mF2210F_0176"));
					// A balance of exactly zero reaches this branch but leaves printForm false.
					if (balanceAfterPayments> 0 &&  (B("rbF2210F_0013") || B("rbF2210F_0016")))
						printForm = true;
				}
			}
		}

		pFlag("P2210F", printForm);
	}
	
// end of c2210f class
}
