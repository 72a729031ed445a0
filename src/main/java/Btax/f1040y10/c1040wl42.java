/*
 * Computes the deduction for exemptions and writes it to mF1040_0810. The filing-status flags pick
 * an income threshold and a divisor. Income in mF1040_0770 at or below the threshold gets the full
 * 3650 per exemption. Income above it is reduced in 2% steps, or past the increment is replaced by
 * 2433 per exemption. Every worksheet line is stored in its mFWL42 field and echoed through
 * addMsg.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl42 extends calc {
	public void docalc()
	{
	    // exemption thresholds by filing status
        long singleFiler = 166800L;
        long marriedFiling = 250200L;
        long separateFiler = 125100L;
        long headHouseHold = 208500L;
        long qualifyingWidow = 250200L;
        long exemptionamount = 3650L;
		addTitle("Deduction for Exemptions Worksheet - Line 42");
		// If none of the four status checks matches, threshold and divisor both stay 0.
		long threshold=0L; // threshold based on filing status
		long divisor=0L;
		if (B("rbF1040_FS1")) {
			threshold=singleFiler;
			divisor=2500L;
		} else if (B("rbF1040_FS2") || B("rbF1040_FS5")) {
			threshold=marriedFiling;
			divisor=2500L;
		} else if (B("rbF1040_FS3")) {
			threshold=separateFiler;
			divisor=1250L;
		} else if (B("rbF1040_FS4")) {
			threshold=headHouseHold;
			divisor=2500L;
		}
		long line2;
		long line3;
		long line4;
		long line5;
		long line6;
		double line7;
		long line8;
		long line9;
		long line10;
		if (getLong("mF1040_0770") > threshold) {  // income is greater than threshold
			setBoolean("rbFWL42_0010", false);
			setBoolean("rbFWL42_0012", true);
			line2 = setLong("mFWL42_0020", exemptionamount*getLong("mF1040_0355"));    // number of exemptions
			line3 = setLong("mFWL42_0030", getLong("mF1040_0770"));
			line4 = setLong("mFWL42_0040", threshold);    // threshold based on filing status
			line5 = setLong("mFWL42_0050", line3 - line4);
			int tmpincrement = 122500;  // $122500 if not married filing separately
            if (B("rbF1040_FS3"))
				tmpincrement = 61250;  // $61250 if married filing separately
			if (line5 > tmpincrement) {
				setBoolean("rbFWL42_0062", true);
				setBoolean("rbFWL42_0064", false);
				line7 = setFloat("fFWL42_0070",(float) 0.00);
				line8 = setLong("mFWL42_0080", 0L);
				line9 = nsetLong("mFWL42_0085", 0L);
				line10 = setLong("mFWL42_0090", 2433L * getLong("mF1040_0355"));
				line6 = setLong("mFWL42_0060", line10);
			} else {
				setBoolean("rbFWL42_0062", false);
				setBoolean("rbFWL42_0064", true);
				line6 = setLong("mFWL42_0060", Math.ceil((double) line5/divisor));    // line 5 divided by divisor, rounded up
				line7 = setDouble("fFWL42_0070",line6 * 0.02); // times two percent
				line8 = setLong("mFWL42_0080", line2*line7);
				line9 = setLong("mFWL42_0085", line8/3.0);
				line10 = nsetLong("mFWL42_0090", line2 - line9);
			}
			setLong("mF1040_0810", line10);

		} else { // income is equal or less than threshold
			line2=setLong("mFWL42_0020", 0L);
			line3=setLong("mFWL42_0030", 0L);
			line4=setLong("mFWL42_0040", threshold);
			line5=setLong("mFWL42_0050", 0L);
			line6=setLong("mFWL42_0060", 0L);
			line7=setFloat("fFWL42_0070",(float) 0.00);
			line8=setLong("mFWL42_0080", 0L);
			line9=nsetLong("mFWL42_0085", 0L);
			setBoolean("rbFWL42_0010", true);
			setBoolean("rbFWL42_0012", false);
			line10=setLong("mFWL42_0090", exemptionamount*getLong("mF1040_0355"));
			setLong("mF1040_0810", line10);
		}



		addMsg("2.", line2);
		addMsg("3.", line3);
		addMsg("4.", line4);
		addMsg("5.", line5);
		addMsg("6.", line6);
		addMsg("7.", (float) line7);
		addMsg("8.", line8);
		addMsg("9.", line9);
		addMsg("10. Deduction for exemptions", line10);
	}

}
