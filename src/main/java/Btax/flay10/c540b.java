/*
 * Fills the Louisiana IT-540B fields from federal 1040 values and preparer data, then computes the
 * return line by line through the shared field store. docalc runs top to bottom, and each optional
 * schedule (cschhnr, cschgnr, cschfnr) and the cchildwksctnr worksheet runs through CallSub before
 * its output lines are read. Moving those calls later would leave stale values in the lines that
 * use them. CalcTax reads the income ratio that docalc stores in mFLA40_0360, so that store must
 * come before the call.
 */
package Btax.flay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class c540b extends calc
{
	public void docalc()
	{
		// The amount fields mFLA40_0100 through mFLA40_0995, in steps of 5, are blanked on the
		// first run for this year or when the PLA540 flag is set. Setting the two flags afterwards
		// keeps later runs from wiping what the user entered.
		if(!B("rbFLA40_TY2010") || B("PLA540"))
		{
			for(int i = 100; i < 1000; i += 5)
				setString("mFLA40_0" + i, "");

			setBoolean("rbFLA40_TY2010", true);
			setBoolean("PLA540", false);
		}
		setString("sFLA40_0300F1L10", "TAXSOFTWAR");
		setString("sFLA40_0300F11L31", getString("rFPREP_1340"));
		setString("telFLA40_0300F42L10", getString("telFPREP_1420"));
		setString("sFLA40_0300F52L13", getString("chFPREP_1338"));
		setBoolean("rbFLA40_0305F1CR", false);
		setString("sFLA40_0305F3L1", "");
		// If neither choice is set, the first one is chosen, so one of the two is selected after
		// this runs.
		if(!B("rbFLA40_0305F1CP") && !B("rbFLA40_0305F1CN"))
			setBoolean("rbFLA40_0305F1CP", true);
		setDate("dFLA40_0325F1L8", getDate("dF8879_0010"));
		setDate("dFLA40_0325F9L8", getDate("dF8879_0040"));
		// Test mode takes precedence over the rbFPREP flag in choosing which fixed code is stored.
		if(BTaxApplet.ini.isTest())
			setString("sFST_0052A", "18498");
		else
		if(B("rbFPREP"))
			setString("sFST_0052A", "21781");
		else
			setString("sFST_0052A", "10573");
		addTitle("Louisiana IT-540 State Taxes");
		setBoolean("rbFLA540B", true);
		setBoolean("PLA540B", true);
		setString("sFLA40_9305F9L13A", getString("rF1040_0170_0"));
		setString("sFLA40_9305F34L13A", getString("rF1040_0170_1"));
		setString("sFLA40_9305F59L13A", getString("rF1040_0170_2"));
		setString("sFLA40_9310F4L13A", getString("rF1040_0170_3"));
		setString("sFLA40_9310F29L13A", getString("rF1040_0170_4"));
		setString("sFLA40_9310F54L13A", getString("rF1040_0170_5"));
		// Column B is blanked when the source text equals "rF1040_9020" in any letter case;
		// otherwise it is copied as is.
		setString("sFLA40_9305F9L13B", !getString("sF1040_0171_0").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_0") : "");
		setString("sFLA40_9305F34L13B", !getString("sF1040_0171_1").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_1") : "");
		setString("sFLA40_9305F59L13B", !getString("sF1040_0171_2").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_2") : "");
		setString("sFLA40_9310F4L13B", !getString("sF1040_0171_3").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_3") : "");
		setString("sFLA40_9310F29L13B", !getString("sF1040_0171_4").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_4") : "");
		setString("sFLA40_9310F54L13B", !getString("sF1040_0171_5").equalsIgnoreCase("rF1040_9020") ? getString("sF1040_0171_5") : "");
		setString("sFLA40_9305F9L13C", getString("sF1040_9177_0"));
		setString("sFLA40_9305F34L13C", getString("sF1040_9177_1"));
		setString("sFLA40_9305F59L13C", getString("sF1040_9177_2"));
		setString("sFLA40_9310F4L13C", getString("sF1040_9177_3"));
		setString("sFLA40_9310F29L13C", getString("sF1040_9177_4"));
		setString("sFLA40_9310F54L13C", getString("sF1040_9177_5"));
		setString("ssnFLA40_0305F22L9", getString("ssnF1040_9175_0"));
		setString("ssnFLA40_0305F47L9", getString("ssnF1040_9175_1"));
		setString("ssnFLA40_0305F72L9", getString("ssnF1040_9175_2"));
		setString("ssnFLA40_0310F17L9", getString("ssnF1040_9175_3"));
		setString("ssnFLA40_0310F42L9", getString("ssnF1040_9175_4"));
		setString("ssnFLA40_0310F67L9", getString("ssnF1040_9175_5"));
		// Each combined field is column A, a space, then column B, so an empty column B still
		// leaves a trailing space.
		setString("sFLA40_0305F9L13", (new StringBuilder()).append(getString("sFLA40_9305F9L13A")).append(" ").append(getString("sFLA40_9305F9L13B")).toString());
		setString("sFLA40_0305F34L13", (new StringBuilder()).append(getString("sFLA40_9305F34L13A")).append(" ").append(getString("sFLA40_9305F34L13B")).toString());
		setString("sFLA40_0305F59L13", (new StringBuilder()).append(getString("sFLA40_9305F59L13A")).append(" ").append(getString("sFLA40_9305F59L13B")).toString());
		setString("sFLA40_0310F4L13", (new StringBuilder()).append(getString("sFLA40_9310F4L13A")).append(" ").append(getString("sFLA40_9310F4L13B")).toString());
		setString("sFLA40_0310F29L13", (new StringBuilder()).append(getString("sFLA40_9310F29L13A")).append(" ").append(getString("sFLA40_9310F29L13B")).toString());
		setString("sFLA40_0310F54L13", (new StringBuilder()).append(getString("sFLA40_9310F54L13A")).append(" ").append(getString("sFLA40_9310F54L13B")).toString());
		if(B("rbFLASCHHNR"))
			CallSub(new cschhnr());
		else
			setBoolean("PLASCHHNR", false);
		// When the nonresident schedule is not produced, its carried lines are zeroed so that old
		// values do not flow into later totals.
		if(!B("PLASCHHNR"))
		{
			setLong("mFLA40_0785", 0L);
			setLong("mFLA40_0790", 0L);
			setLong("mFLA40_0610", 0L);
		}
		// The first flag that is set wins, and 0 stays when no filing status flag is set; CalcTax
		// then uses the 12500 bracket and the 9000 base.
		long filingStatus = 0L;
		if(B("rbF1040_FS1"))
			filingStatus = 1L;
		else
		if(B("rbF1040_FS2"))
			filingStatus = 2L;
		else
		if(B("rbF1040_FS3"))
			filingStatus = 3L;
		else
		if(B("rbF1040_FS4"))
			filingStatus = 4L;
		else
		if(B("rbF1040_FS5"))
			filingStatus = 5L;
		setString("sFST_0150", "" + filingStatus);
		setBoolean("rbFLA40_0305F4CP", B("rbF1040_0772"));
		setBoolean("rbFLA40_9010", B("rbF1040_0774"));
		setBoolean("rbFLA40_9005", B("rbF1040_FS2"));
		setBoolean("rbFLA40_0305F4CS", B("rbF1040_0776"));
		setBoolean("rbFLA40_9015", B("rbF1040_0778"));
		// Exemptions are 1, plus one for each of the five boxes that is checked, plus the
		// dependent count stored in mFLA40_0305F5L2. For example, two boxes and a count of 2 give
		// 5.
		long exemptionCount = setLong("mFLA40_0305F7L2", 1 + (B("rbFLA40_0305F4CP") ? 1 : 0) + (B("rbFLA40_9010") ? 1 : 0) + (B("rbFLA40_9005") ? 1 : 0) + (B("rbFLA40_0305F4CS") ? 1 : 0) + (B("rbFLA40_9015") ? 1 : 0) + setLong("mFLA40_0305F5L2", getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350")));
		long line0350 = setLong("mFLA40_0350", getLong("mF1040_0750"));
		long line0355 = getLong("mFLA40_0355");
		// ratio of line 0355 to line 0350, scaled by 10000
		long ratio = setLong("mFLA40_0360", (10000D * (double)line0355) / (double)line0350);
		// Only one of 0365 and 0370 receives mF1040_0789, depending on rbFSCHA, and 0375 is their
		// difference.
		long line0365 = setLong("mFLA40_0365", B("rbFSCHA") ? getLong("mF1040_0789") : 0L);
		long line0370 = setLong("mFLA40_0370", !B("rbFSCHA") ? getLong("mF1040_0789") : 0L);
		long line0375 = nsetLong("mFLA40_0375", line0365 - line0370);
		// The source is chosen in order: the nonresident schedule result, then the 1040EZ amount,
		// then the 1040A amount. Otherwise it is the 1040 amount less any Form 4972 amounts for
		// either spouse.
		long line0380 = setLong("mFLA40_0380", B("PLASCHHNR") ? getLong("mFLA40_0805") : B("rbF1040EZ") ? getLong("mF1040_1256") : B("rbF1040A") ? getLong("mF1040_1030") : getLong("mF1040_1030") - (B("P4972") ? getLong("mF4972_0220") + getLong("mF4972_0705") : 0L) - (B("P4972S") ? getLong("mF4972S_0220") + getLong("mF4972S_0705") : 0L));
		long line0385 = setLong("mFLA40_0385", line0380 + line0375);
		long line0390 = setLong("mFLA40_0390", (line0385 * ratio) / 10000D);
		long taxableIncome = nsetLong("mFLA40_0395", line0355 - line0390);
		long tax = setLong("mFLA40_0400", CalcTax(taxableIncome, filingStatus, exemptionCount));
		long agi = getLong("mF1040_0770");
		// The value is nonzero only when AGI exceeds 25000 and PSCH2 or P2441 is set.
		long line0405 = setLong("mFLA40_0405", !B("PSCH2") && !B("P2441") || agi <= 25000L ? 0L : getLong("mFSCH2_0339"));
		if(line0405 > 0L)
			setBoolean("rbFLACHILDCRWKNR", true);
		if(B("rbFLACHILDCRWKNR"))
			CallSub(new cchildwksctnr());
		else
			setBoolean("PLACHILDCRWKSCTNR", false);
		long line0410 = getLong("mFLA40_0410");
		long line0415 = getLong("mFLA40_0415");
		long line0430 = getLong("mFLA40_0430");
		if(B("rbFLASCHGNR"))
			CallSub(new cschgnr());
		else
			setBoolean("PLASCHGNR", false);
		long line0435 = setLong("mFLA40_0435", B("PLASCHGNR") ? getLong("mFLA40_0790") : 0L);
		long line0480 = getLong("mFLA40_0480");
		if(B("rbFLASCHFNR"))
			CallSub(new cschfnr());
		else
			setBoolean("PLASCHFNR", false);
		long line0485 = setLong("mFLA40_0485", B("PLASCHFNR") ? getLong("mFLA40_0695") : 0L);
		if(agi > 25000L && line0405 > 0L)
		{
			// The limit is the worksheet amount (9921 if positive, else 9920) times a weighted
			// count of fields 74 to 77, at weights 2, 1.5, 1 and 0.5, rounded. For example, 30
			// with field 74 = 1 and field 77 = 2 gives 30 × 2.0 = 60.
			double d = (double)(getLong("mFLA40_9921") > 0L ? getLong("mFLA40_9921") : getLong("mFLA40_9920")) * ((double)getLong("mFLA40_0305F74L1") * 2D + (double)getLong("mFLA40_0305F75L1") * 1.5D + (double)getLong("mFLA40_0305F76L1") * 1D + (double)getLong("mFLA40_0305F77L1") * .5D);
			long creditLimit = (long)(d + .5D);
			long remainingTax = tax - (line0410 + line0415 + line0430 + line0435) - (line0480 + line0485);
			if(remainingTax >= creditLimit)
				setLong("mFLA40_0425", creditLimit);
			else
				nsetLong("mFLA40_0425", remainingTax);
		} else
		{
			setLong("mFLA40_0425", 0L);
		}
		long line0455 = setLong("mFLA40_0455", nsetLong("mFLA40_0445", tax - setLong("mFLA40_0440", line0410 + line0415 + getLong("mFLA40_0425") + line0430 + line0435)) + getLong("mFLA40_0450"));
		long line0520 = setLong("mFLA40_0520", getLong("mFLA40_0460") + getLong("mFLA40_0475") + line0480 + line0485 + setLong("mFLA40_0490", getStateWithholding("LA")) + getLong("mFLA40_0495") + getLong("mFLA40_0500") + getLong("mFLA40_0510") + getLong("mFLA40_0515"));
		// The chain runs from payments less tax (0525), less 0530 (0535), less the listed
		// donations totalled in 0580, to give 0585.
		long line0585 = nsetLong("mFLA40_0585", nsetLong("mFLA40_0535", nsetLong("mFLA40_0525", line0520 - line0455) - getLong("mFLA40_0530")) - setLong("mFLA40_0580", getLongTotal("mFLA40_", "0540,0545,0550,0555,0560,0565,0570,0575")));
		nsetLong("mFLA40_0595", getLong("mFLA40_0590") - line0585);
		setLong("mFLA40_0635", nsetLong("mFLA40_0600", line0455 - line0520) + getLongTotal("mFLA40_", "0605,0610,0615,0620,0625,0630"));
	}

	/**
	 * Tax is 2% on the first bracket, 4% on the second and 6% above both, each rounded to the
	 * nearest whole amount. Brackets are 25000 for statuses 2 and 5 and 12500 for the others.
	 */
	public long CalcTax(long taxableIncome, long filingStatus, long exemptions)
	{
		long tax = 0L;
		// 2%, 4% and 6% brackets
		long firstBracket = Math.min(filingStatus == 2L || filingStatus == 5L ? 25000 : 12500, taxableIncome);
		// Only the first bracket is reduced, by a base of 4500 (status 1 or 3) or 9000, plus 1000
		// per exemption, scaled by the stored ratio. For example, status 1, income 20000, one
		// exemption and ratio 10000 give 12500 − 5500 = 7000, taxed at 140. The 7500 in the second
		// bracket adds 300, for 440 in all.
		long firstTaxable = firstBracket - (long)(((filingStatus == 1L || filingStatus == 3L ? 4500 : 9000) + 1000L * exemptions) * getLong("mFLA40_0360") / 10000F + 0.5D);
		if(firstTaxable < 0L)
			firstTaxable = 0L;
		long firstTax = (long)((double)firstTaxable * 0.02D + 0.5D);
		long secondBracket = Math.min(filingStatus == 2L || filingStatus == 5L ? 25000 : 12500, taxableIncome - firstBracket);
		if(secondBracket < 0L)
			secondBracket = 0L;
		long secondTax = (long)((double)secondBracket * 0.040000000000000001D + 0.5D);
		long excess = taxableIncome - (filingStatus == 2L || filingStatus == 5L ? 50000 : 25000);
		if(excess < 0L)
			excess = 0L;
		long thirdTax = (long)((double)excess * 0.059999999999999998D + 0.5D);
		return firstTax + secondTax + thirdTax;
	}
}
