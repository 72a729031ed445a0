package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl33 extends calc {
	public void docalc()
	{
		addTitle("Form 1040 Worksheet Lines 33");
		// you cannot deduct more than $2,500
		long line1 = Math.min(getLong("mFWL33_0010"), 2500L);
		long line2 = setLong("mFWL33_0020", getLong("mF1040_0600"));
		// sum for line 3
		long line3 = setLong("mFWL33_0030",
			getLong("mF1040_0623") +
			getLong("mF1040_0624") +
			getLong("mF1040_0635") +
			getLong("mF1040_0637") +
			getLong("mF1040_0640") +
			getLong("mF1040_0650") +
			getLong("mF1040_0670") +
			getLong("mF1040_0680") +
			getLong("mF1040_0697") +
			getLong("mF1040_0700") +
			getLong("mF1040_0735"));

		// line2 - line3
		long line4 = setLong("mFWL33_0040", line2 - line3);
		// income limit
		long line5 = 60000L;
		// 120000 for married filing jointly
		if (B("rbF1040_FS2"))
			line5 = 120000L;
		line5 = setLong("mFWL33_0050",line5);

		long line6;
		float line7;
		long line8;
		// reduction based on 15000, or 30000 for married filing jointly
		if (line4 > line5) { // income is higher than the limit, reduce deduction
			// The two flags are always set to opposite values, in both branches.
			setBoolean("rbFWL33_0064", true);
			setBoolean("rbFWL33_0062", false);
			line6 = setLong("mFWL33_0060", line4 - line5);
			int increment = 15000; // $15000 if not married filing jointly
			if (B("rbF1040_FS2"))
				increment = 30000;  // $30000 if married filing jointly
			// The float cast keeps the division from truncating to 0. Example: single, line4
			// 67,500 and line5 60,000 give line6 7,500 and line7 0.5, so line8 is half of line1.
			line7 = line6 / (float) increment;
			// The fraction is capped at 1, so line8 never exceeds line1 and line9 never goes below
			// 0.
			if (line7 > 1) {
				line7 = (float) 1.00;
			}
			setFloat("fFWL33_0070", line7);
			line8 = setLong("mFWL33_0080", line1 * line7);
		} else { // income is under the limit
			setBoolean("rbFWL33_0064", false);
			setBoolean("rbFWL33_0062", true);
			line6 = setLong("mFWL33_0060", 0L);
			line7 = setFloat("fFWL33_0070", (float) 0.00);
			line8 = setLong("mFWL33_0080",  0L);
		}

		long line9 = nsetLong("mFWL33_0090", line1 - line8);
		setLong("mF1040_0702", line9);

		addMsg("1.", line1);
		addMsg("2.", line2);
		addMsg("3.", line3);
		addMsg("4.", line4);
		addMsg("5.", line5);
		addMsg("6.", line6);
		addMsg("7.", line7);
		addMsg("8.", line8);
		addMsg("9. Student Loan Interest Deductions $", line9);
	}

}
