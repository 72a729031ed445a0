package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl40 extends calc {
	public void docalc()
	{
	    // standard deduction amounts by filing status
        long singleFiler = 5700L;
        long marriedFiling = 11400L;
        long separateFiler = 5700L;
        long headHouseHold = 8400L;
        long qualifyingWidow = 11400L;
        long amountnonblind = 1100L;
        long amountblind = 1400L;
		addTitle("Form 1040 Worksheet Line 40");
		// If no filing-status flag is set, the single amount is used.
		long tmpAmountSD = singleFiler;  // default
		if (B("rbF1040_FS1")) {
			tmpAmountSD=singleFiler;
		} else if (B("rbF1040_FS2")) {
			tmpAmountSD=marriedFiling;
		} else if (B("rbF1040_FS3")) {
			tmpAmountSD=separateFiler;
		} else if (B("rbF1040_FS4")) {
			tmpAmountSD=headHouseHold;
		} else if (B("rbF1040_FS5")) {
			tmpAmountSD=qualifyingWidow;
		}
		// line 1
		long line1 = setLong("mFWL40_0040",tmpAmountSD);
		long line2;
		long line3;
		long line4;
		// dependent check box
		if (B("rbF1040_0160") &&
			(!B("rbF1040_FS2") || B("rbF1040_0163"))  ) {  // not married filing jointly or spouse is a dependent
			setBoolean("rbFWL40_0008", false);
			setBoolean("rbFWL40_0004", true);
			line3=setLong("mFWL40_0010", 0L);
			line4=setLong("mFWL40_0050", line1);

		} else {
			setBoolean("rbFWL40_0008", true);
			setBoolean("rbFWL40_0004", false);
			// At exactly 650, either rule gives 950, so the amount has no jump. Example: earned
			// income 2,000 gives line3 2,300, so line4 is min(5,700, 2,300) = 2,300.
			if (getLong("mF1040_EI") > 650)
				line2=getLong("mF1040_EI") + 300;
			else
				line2=950L;
			line3=setLong("mFWL40_0010", line2);

			line4=setLong("mFWL40_0050", Math.min(line1,line3));  // choose lesser of standard deduction or earned income
		}

		// amount per count in mF1040_0783
		long tmpAmount = amountnonblind;
		if (B("rbF1040_FS1") || B("rbF1040_FS4"))
			tmpAmount = amountblind;  // higher amount for single and head of household
		// Example: a count of 2 for a single filer gives 2 × 1,400 = 2,800.
		long line5=setLong("mFWL40_0052",getLong("mF1040_0783")*tmpAmount);

		// pull data from form 4684
		long line6=setLong("mFWL40_0060",B("P4684") ? getLong("mF4684_0443") : 0L);

		long line7=setLong("mFWL40_0070",0L);
		long line8;
		if (B("rbF1040_FS2")) {  // Married filing jointly
			line8=1000L;
		} else {
			line8=500L;
		}
		line8=setLong("mFWL40_0080",line8);
		// Line 9 takes the smaller of lines 7 and 8, so line 8 only acts as a cap.
		long line9 = setLong("mFWL40_0090",Math.min(line7,line8));

		long line10=setLong("mFWL40_0054",line4 + line5 + line6 + line9);
		// standard deduction
		setLong("mF1040_0789",line10);

		addMsg("1.", line1);
		addMsg("3.", line3);
		addMsg("4.", line4);
		addMsg("5.", line5);
		addMsg("6.", line6);
		addMsg("7.", line7);
		addMsg("8.", line8);
		addMsg("9.", line9);
		addMsg("10. Standard Deduction", line10);
	}

}
