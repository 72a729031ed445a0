package Btax.f1040_schedule_dy10;

import Btax.base.calc;

import java.util.Date;

public class cschd extends calc{

	boolean shortTermHeaderWritten = false;
	boolean longTermHeaderWritten = false;

	@Override
	public void docalc(){
		addTitle("Form 1040 Schedule D - Capital Gains");

		// Guarded by rbFSCHD_2010, which is set below, so this runs once. It copies 2540 into
		// FSDWL_0020 and copies 0877 and 1835 into the FSDWL fields, negated for 0050 and 0090 and
		// unchanged for 0100 and 0060, before this run recomputes those values.
		if (!B("rbFSCHD_2010")) {
			setLong("mFSDWL_0020", getLong("mFSCHD_2540"));
			nsetLong("mFSDWL_0050", -getLong("mFSCHD_0877"));
			nsetLong("mFSDWL_0060", getLong("mFSCHD_1835"));
			nsetLong("mFSDWL_0100", getLong("mFSCHD_0877"));
			nsetLong("mFSDWL_0090", -getLong("mFSCHD_1835"));
			tr.DeleteRow("FSCHD", 0);
			setBoolean("rbFSCHD_2010", true);
		}
		
		setBoolean("rbFSCHD", true);
		// These resets must come before the row loop because StmtShort and StmtLong read and
		// advance this state; counters start at 1, so the first statement row is named prefix plus
		// d1.
		shortTermHeaderWritten = false;
		// A prefix saved by an earlier run is reused, so the same statement is rewritten instead
		// of a new one being taken from getNextStmt.
		shortTermPrefix = getString("*FSCHD_9010");
		longTermHeaderWritten = false;
		longTermPrefix = getString("*FSCHD_9020");
		shortTermRowCount = 1;
		longTermRowCount = 1;

		long lShortTermSales = 0;
		long lShortTermCost = 0;
		long lShortTermGain = 0;
		long lShortTermSalesTotal = 0;
		long lShortTermGainTotal = 0;
		long lLongTermSales = 0;
		long lLongTermCost = 0;
		long lLongTermGain = 0;
		long lLongTermSalesTotal = 0;
		long lLongTermGainTotal = 0;
		int iShortTermCount = 0;
		int iLongTermCount = 0;   
		boolean bPrintShortTermStatement = false;
		boolean bPrintLongTermStatement = false;

		// Rows are read from index 0 up to the first index whose rFSCHD_8000 value is null, so a
		// gap ends the scan and any later rows are ignored.
		for (int index = 0; !isNull("rFSCHD_8000_" + index) ;index++) {

			lShortTermSales = 0;

			int holdingPeriod = 0;      
			boolean bShortTerm = false;
			boolean bLongTerm = false;
			boolean bUnspecified = false;

			// Explicit flags decide the holding period in this order: 8060 short, 8070 long, 8080
			// unspecified. The two dates are compared only when none of these flags is set.
			if (getBoolean("rbFSCHD_8060_" + index)) {
				bShortTerm = true;
			} else if (getBoolean("rbFSCHD_8070_" + index)) {
				bLongTerm = true;
			} else if (getBoolean("rbFSCHD_8080_" + index)) {
				bUnspecified = true;
			} else {
				// Dates go through the Date(String) parser. If either one fails to parse, or
				// CGShort returns false, the row stays not short-term and falls into the long-term
				// branch.
				try {
					Date sAcquiredDate = new Date(getString("dFSCHD_8010_" + index));
					Date sSoldDate = new Date(getString("dFSCHD_8020_" + index));
					if (CGShort(sAcquiredDate, sSoldDate)) {
						bShortTerm = true;
					}
				} catch (Exception ex) {}
			}

			// Anything not short-term, including rows flagged unspecified, is counted in Part II
			// by the else branch.
			if (bShortTerm) {
				iShortTermCount++;
				// Only counts 1 to 5 get form slots, and slot fields sit 70 apart from 20: count 1
				// uses 20, 30, 40, 50, 60 and 75, and count 3 uses 160 through 215.
				if (iShortTermCount < 6) {
					int iColPosition = 20 + 70 * (iShortTermCount - 1);
					setString("sFSCHD_" + ifix(iColPosition,4), getString("rFSCHD_8000_" + index));
					setString("dFSCHD_" + ifix(iColPosition + 10,4), getString("dFSCHD_8010_" + index));
					setString("dFSCHD_" + ifix(iColPosition + 20,4), getString("dFSCHD_8020_" + index));
					lShortTermSales = getLong("mFSCHD_8030_" + index);
					lShortTermCost = getLong("mFSCHD_8040_" + index);
					lShortTermGain = lShortTermSales - lShortTermCost;
					lShortTermSalesTotal += lShortTermSales;
					lShortTermGainTotal += lShortTermGain;
					setLong("mFSCHD_" + ifix(iColPosition + 30,4), lShortTermSales);
					setLong("mFSCHD_" + ifix(iColPosition + 40,4), lShortTermCost);
					setLong("mFSCHD_" + ifix(iColPosition + 55,4), lShortTermGain);

					// Each row records its part (1 short, 2 long) and its sales, cost and gain in
					// 8091 to 8094, whether it fit on the form or went to the statement.
					setLong("mFSCHD_8091_" + index, 1);
					setLong("mFSCHD_8092_" + index, lShortTermSales);
					setLong("mFSCHD_8093_" + index, lShortTermCost);
					setLong("mFSCHD_8094_" + index, lShortTermGain);


				} else {
					// The sixth and later short-term rows still add to both totals but are printed
					// only on the statement, and this flag becomes PSTCGL.
					bPrintShortTermStatement = true;
					lShortTermSales = getLong("mFSCHD_8030_" + index);
					lShortTermCost = getLong("mFSCHD_8040_" + index);
					lShortTermGain = lShortTermSales - lShortTermCost;
					lShortTermGainTotal += lShortTermGain;
					lShortTermSalesTotal += lShortTermSales;
					StmtShort(getString("rFSCHD_8000_" + index), 
							getString("dFSCHD_8010_" + index), 
							getString("dFSCHD_8020_" + index), 
							lShortTermSales, 
							lShortTermCost, 
							lShortTermGain);
					
					setLong("mFSCHD_8091_" + index, 1);
					setLong("mFSCHD_8092_" + index, lShortTermSales);
					setLong("mFSCHD_8093_" + index, lShortTermCost);
					setLong("mFSCHD_8094_" + index, lShortTermGain);
				}
			} else  { // bLongTerm, too
				iLongTermCount++;
				// Long-term slots start at 880 with the same 70 spacing, except slot 5. Slot 5
				// uses base 1300 and shifts the base before each field, giving description 1300,
				// acquired 1320, sold 1340, sales 1360, cost 1380 and gain 1400 instead of 1160
				// onward.
				if (iLongTermCount < 6) {
					int iColPosition = 880 + 70 * (iLongTermCount - 1);
					if (iLongTermCount == 5) {
						iColPosition = 1300;
					}
					setString("sFSCHD_" + ifix(iColPosition,4), getString("rFSCHD_8000_" + index));
					if (iLongTermCount == 5) {
						iColPosition = 1310;
					}
					setString("dFSCHD_" + ifix(iColPosition + 10,4), getString("dFSCHD_8010_" + index));
					if (iLongTermCount == 5) {
						iColPosition = 1320;
					}
					setString("dFSCHD_" + ifix(iColPosition + 20,4), getString("dFSCHD_8020_" + index));
					lShortTermSales = 0;
					lLongTermSales = getLong("mFSCHD_8030_" + index);
					lLongTermCost = getLong("mFSCHD_8040_" + index);
					
					lLongTermGain = lLongTermSales - lLongTermCost;
					lLongTermSalesTotal += lLongTermSales;
					lLongTermGainTotal += lLongTermGain;
					if (iLongTermCount == 5) {
						iColPosition = 1330;
					}
					setLong("mFSCHD_" + ifix(iColPosition + 30,4), lLongTermSales);
					if (iLongTermCount == 5) {
						iColPosition = 1340;
					}
					setLong("mFSCHD_" + ifix(iColPosition + 40,4), lLongTermCost);
					if (iLongTermCount == 5) {
						iColPosition = 1345;
					}
					setLong("mFSCHD_" + ifix(iColPosition + 55,4), lLongTermGain);
					
					setLong("mFSCHD_8091_" + index, 2);
					setLong("mFSCHD_8092_" + index, lLongTermSales);
					setLong("mFSCHD_8093_" + index, lLongTermCost);
					setLong("mFSCHD_8094_" + index, lLongTermGain);

				} else {
					// As in Part I, overflow rows still count in the totals and set the flag that
					// becomes PLTCGL.
					bPrintLongTermStatement = true;
					lLongTermSales = getLong("mFSCHD_8030_" + index);
					lLongTermCost = getLong("mFSCHD_8040_" + index);
					lLongTermGain = lLongTermSales - lLongTermCost;
					lLongTermSalesTotal += lLongTermSales;
					lLongTermGainTotal += lLongTermGain;
					StmtLong(getString("rFSCHD_8000_" + index), 
							getString("dFSCHD_8010_" + index), 
							getString("dFSCHD_8020_" + index), 
							lLongTermSales, 
							lLongTermCost, 
							lLongTermGain);
					
					setLong("mFSCHD_8091_" + index, 2);
					setLong("mFSCHD_8092_" + index, lLongTermSales);
					setLong("mFSCHD_8093_" + index, lLongTermCost);
					setLong("mFSCHD_8094_" + index, lLongTermGain);
				}
			}    
		}

		// These flags reflect only whether any row overflowed during this run.
		setBoolean("PSTCGL", bPrintShortTermStatement);
		setBoolean("PLTCGL", bPrintLongTermStatement);

		// Slots after the last filled one are blanked up to slot 7, including each slot's +60
		// field, which clears values left by a previous run. With 2 short-term rows, slots 3 to 7
		// (bases 160 to 440) are cleared; with 7 or more rows nothing is cleared.
		while (iShortTermCount < 7) {
			iShortTermCount++;
			int iColPosition = 20 + 70 * (iShortTermCount - 1);
			setString("sFSCHD_" + ifix(iColPosition,4), "");
			setString("dFSCHD_" + ifix(iColPosition + 10,4), "");
			setString("dFSCHD_" + ifix(iColPosition + 20,4), "");
			setString("mFSCHD_" + ifix(iColPosition + 30,4), "");
			setString("mFSCHD_" + ifix(iColPosition + 40,4), "");
			setString("mFSCHD_" + ifix(iColPosition + 55,4), "");
			setString("mFSCHD_" + ifix(iColPosition + 60,4), "");
		}


		// Long-term blanking stops at slot 6 and repeats the slot 5 base shifts. The extra +66
		// field uses the last shifted base, so it is 1411 for slot 5 and 1296 for slot 6.
		while (iLongTermCount < 6) {
			iLongTermCount++;
			int iColPosition = 880 + 70 * (iLongTermCount - 1);
			if (iLongTermCount == 5) {
				iColPosition = 1300;
			}
			setString("sFSCHD_" + ifix(iColPosition,4), "");
			if (iLongTermCount == 5) {
				iColPosition = 1310;
			}
			setString("dFSCHD_" + ifix(iColPosition + 10,4), "");
			if (iLongTermCount == 5) {
				iColPosition = 1320;
			}
			setString("dFSCHD_" + ifix(iColPosition + 20,4), "");
			if (iLongTermCount == 5) {
				iColPosition = 1330;
			}
			setString("mFSCHD_" + ifix(iColPosition + 30,4), "");
			if (iLongTermCount == 5) {
				iColPosition = 1340;
			}
			setString("mFSCHD_" + ifix(iColPosition + 40,4), "");
			if (iLongTermCount == 5) {
				iColPosition = 1345;
			}
			setString("mFSCHD_" + ifix(iColPosition + 55,4), "");
			setString("mFSCHD_" + ifix(iColPosition + 66,4), "");
		}
		// Part I
		long lShortTermSalesCarry = getLong("mFSCHD_0639");
		long lShortTermGainCarry = getLong("mFSCHD_0649");
		long lShortTermSalesTemp = setLong("mFSCHD_0710", lShortTermSalesTotal + lShortTermSalesCarry);  // Line 3

		// Each addition is gated by B on the form's P flag, and for 6252 and 8824 also on its
		// SHORT flag; 6781 contributes 0240 minus 0460 plus 0640.
		long lShortTermAdjustmentsTotal = 0;
		if (B("P6252") && B("rbF6252_SHORT")) {
			lShortTermAdjustmentsTotal += getLong("mF6252_0280") + getLong("mF6252_0450");
		}
		if (B("P8824") && B("rbF8824_SHORT")) {
			lShortTermAdjustmentsTotal += getLong("mF8824_0330");
		}
		if (B("P6781")) {
			lShortTermAdjustmentsTotal += getLong("mF6781_0240") - getLong("mF6781_0460") + getLong("mF6781_0640");
		}
		long lShortTermAdjustments = setLong("mFSCHD_0715", lShortTermAdjustmentsTotal);
		long lShortTermCarryover = getLong("mFSCHD_0725");

		// When all five FSDWL fields are zero, the CLCW box and the 0860 and 1820 losses are
		// cleared. Otherwise csdclcw runs, and it runs before 0860 and 1820 are read below.
		if (getLong("mFSDWL_0020") == 0 && getLong("mFSDWL_0050") == 0 && getLong("mFSDWL_0060") == 0 && getLong("mFSDWL_0090") == 0 && getLong("mFSDWL_0100") ==  0) {
			setBoolean("rbFSCHD_CLCW", false);
			setLong("mFSCHD_0860", 0);
			setLong("mFSCHD_1820", 0);
		} else {
			CallSub(new csdclcw());
		}    

		if (getLong("mFSCHD_0860A") != 0) {
			setLong("mFSCHD_0860", getLong("mFSCHD_0860A"));
		}
		long lShortTermLoss = getLong("mFSCHD_0860");
		if (lShortTermLoss < 0) {
			addError("You must enter loss as a positive amount", "mFSCHD_0860");
		}
		long lShortTermGainTemp = setLong("mFSCHD_0877", lShortTermGainCarry + lShortTermGainTotal + lShortTermAdjustments + lShortTermCarryover - lShortTermLoss);  // Line 7

		// Part II
		long lLongTermSalesCarry = getLong("mFSCHD_1701");
		long lLongTermGainCarry = getLong("mFSCHD_1703");
		long lLongTermSalesTemp = setLong("mFSCHD_1715", lLongTermSalesTotal + lLongTermSalesCarry);  // Line 10

		long lLongTermAdjustmentsTotal = 0;
		// 0670 is used unless both it and 0660 are zero, in which case 0650 is taken. This assigns
		// rather than adds, so it must stay ahead of the additions below.
		if (B("P4797")) {
			lLongTermAdjustmentsTotal = getLong("mF4797_0670");
			if (lLongTermAdjustmentsTotal == 0 && getLong("mF4797_0660") == 0) {
				lLongTermAdjustmentsTotal = getLong("mF4797_0650");
			}
		}
		if (B("P2439")) {
			lLongTermAdjustmentsTotal += getLong("mF2439_1A");
		}
		if (B("P6252") && B("rbF6252_LONG")) {
			lLongTermAdjustmentsTotal += getLong("mF6252_0280") + getLong("mF6252_0450");
		}
		if (B("P8824") && B("rbF8824_LONG")) {
			lLongTermAdjustmentsTotal += getLong("mF8824_0330");
		}
		if (B("P6781")) {
			lLongTermAdjustmentsTotal += getLong("mF6781_0250") - getLong("mF6781_0470") + getLong("mF6781_0650");
		}
		long lLongTermAdjustments = setLong("mFSCHD_1720", lLongTermAdjustmentsTotal);
		long lLongCarryoverA = getLong("mFSCHD_1731");
		long lLongCarryoverB = getLong("mFSCHD_1775");
		// As in Part I, a nonzero 1820A replaces 1820, and a negative loss is flagged but still
		// used.
		if (getLong("mFSCHD_1820A") != 0) {
			setLong("mFSCHD_1820", getLong("mFSCHD_1820A"));
		}
		long lLongTermLoss = getLong("mFSCHD_1820");
		if (lLongTermLoss < 0) {
			addError("You must enter loss as a positive amount", "mFSCHD_1820");
		}
		// The Part II result also adds both carryover fields, 1731 and 1775, before subtracting
		// the loss.
		long lLongTermGainTemp = setLong("mFSCHD_1835", lLongTermGainTotal + lLongTermGainCarry + lLongTermAdjustments + lLongCarryoverA + lLongCarryoverB - lLongTermLoss);

		long lCombinedTempGain = setLong("mFSCHD_2400", lShortTermGainTemp + lLongTermGainTemp);  // Line 16
		long lNetGainOrLossAfterLimit;
		if (lCombinedTempGain < 0) {
			setString("rbFSCHD_2420", "");
			setString("rbFSCHD_2440", "");
			setLong("mFSCHD_2460", 0);
			setLong("mFSCHD_2480", 0);
			setString("rbFSCHD_2500", "");
			setString("rbFSCHD_2520", "");
			long lMaxDeductibleLoss = B("rbF1040_FS3") ? 1500 : 3000;      
			lNetGainOrLossAfterLimit = setLong("mFSCHD_2540", Math.min(lMaxDeductibleLoss, -lCombinedTempGain));
			// The yes and no boxes 2560 and 2580 follow whether mF1040_0396 is above zero.
			if (getLong("mF1040_0396") > 0) {
				setBoolean("rbFSCHD_2560", true);
				setBoolean("rbFSCHD_2580", false);
			} else {
				setBoolean("rbFSCHD_2560", false);
				setBoolean("rbFSCHD_2580", true);
			}
		} else if (lLongTermGainTemp > 0 && lCombinedTempGain > 0) {// gain
			setBoolean("rbFSCHD_2420", true);
			setBoolean("rbFSCHD_2440", false);
			// rbFSDSC and rbFWL19 are set true here when their source sums are nonzero but are not
			// cleared, so a stored true value also runs the worksheet.
			if (getLong("mF2439_1D") + getLong("mF1099DIV_0098T") != 0) {
				setBoolean("rbFSDSC", true);
			}
			long l28RatePropertyAmount ;
			if (B("rbFSDSC")) {
				// The 28% worksheet must run before its 0070 result is copied into 2460; the same
				// order holds for cschdwl19 and 0180 below.
				CallSub(new cschdsdwc());
				l28RatePropertyAmount = setLong("mFSCHD_2460", getLong("mFSDWC_0070"));
			} else {
				l28RatePropertyAmount = setLong("mFSCHD_2460", 0);
			}
			if (getLong("mF2439_1B") + getLong("mF1099DIV_0105T") != 0) {
				setBoolean("rbFWL19", true);
			}

			long l1250GainAmount;
			if (B("rbFWL19")) {
				CallSub(new cschdwl19());
				l1250GainAmount = setLong("mFSCHD_2480", getLong("mFWL19_0180"));
			} else {
				l1250GainAmount = setLong("mFSCHD_2480", 0);
			}
			// 2500 answers yes only when both 2460 and 2480 are zero.
			if (l28RatePropertyAmount == 0 && l1250GainAmount == 0) {
				setBoolean("rbFSCHD_2500", true);
				setBoolean("rbFSCHD_2520", false);
			} else {
				setBoolean("rbFSCHD_2500", false);
				setBoolean("rbFSCHD_2520", true);
			}
			if (lCombinedTempGain < 0) {
				long lMaxDeductibleLoss = B("rbF1040_FS3") ? 1500 : 3000;
				lNetGainOrLossAfterLimit = setLong("mFSCHD_2540", Math.min(lMaxDeductibleLoss, -lCombinedTempGain));
			} else {
				lNetGainOrLossAfterLimit = setLong("mFSCHD_2540", 0);
			}
			// This branch already requires long-term and combined gains above zero, so the first
			// half of the inner test always holds. rbFSDWT is therefore true exactly when 2460 or
			// 2480 is positive.
			if (l28RatePropertyAmount > 0 || l1250GainAmount > 0) {
				if (lLongTermGainTemp > 0 && lCombinedTempGain > 0 || getLong("mF1040_0820") > 0 && getLong("mF1040_0396") > 0) {
					setBoolean("rbFSDWT", true);
				} else {
					setBoolean("rbFSDWT", false);
				}
			} else {
				setBoolean("rbFSDWT", false);
			}
			setString("rbFSCHD_2560", "");
			setString("rbFSCHD_2580", "");
		} else {
			setBoolean("rbFSCHD_2420", false);
			setBoolean("rbFSCHD_2440", true);
			setLong("mFSCHD_2460", 0);
			setLong("mFSCHD_2480", 0);
			setBoolean("rbFSCHD_2500", false);
			setBoolean("rbFSCHD_2520", false);
			lNetGainOrLossAfterLimit = setLong("mFSCHD_2540", 0);

			if (getLong("mF1040_0396") > 0) {
				setBoolean("rbFSCHD_2560", true);
				setBoolean("rbFSCHD_2580", false);
			} else {
				setBoolean("rbFSCHD_2560", false);
				setBoolean("rbFSCHD_2580", true);
			}
		}

		/***************************************************************************
		 * Blank the rows after the last statement line and keep a statement
		 * reference only when that statement was written
		 ***************************************************************************/

		if (!shortTermPrefix.equals("")) {
			// Ten rows after the last written one are blanked. With two statement entries, rows d1
			// to d4 were written, so d5 to d14 are cleared; with a saved prefix and no overflow
			// this run, d1 to d10 are cleared.
			for (int i = 0; i < 10; i++) {
				setString(shortTermPrefix + "d" + shortTermRowCount++, "");
			}
		}
		// The prefix stays referenced only when this run wrote a heading, so a statement that is
		// no longer needed is detached.
		if (shortTermHeaderWritten) {
			setString("*FSCHD_9010", shortTermPrefix);
		} else {
			setString("*FSCHD_9010", "");
		}

		if (!longTermPrefix.equals("")) {
			for (int i = 0; i < 10; i++) {
				setString(longTermPrefix + "d" + longTermRowCount++, "");
			}
		}
		if (longTermHeaderWritten) {
			setString("*FSCHD_9020", longTermPrefix);
		} else {
			setString("*FSCHD_9020", "");
		}

		// Schedule D is flagged when any computed amount is nonzero or row 0 exists, so a return
		// with only zero-value rows still gets it.
		pFlag("PSCHD",  (lShortTermSalesTotal != 0 || lShortTermGainTotal != 0 || lShortTermSalesCarry != 0 || lShortTermGainCarry != 0 || lShortTermSalesTemp != 0 || lShortTermAdjustments != 0 || lShortTermCarryover != 0 || lShortTermLoss != 0 || lShortTermGainTemp != 0
				|| lLongTermSalesTotal != 0 || lLongTermGainTotal != 0 || lLongTermSalesCarry != 0 || lLongTermGainCarry != 0 || lLongTermSalesTemp != 0 || lLongTermAdjustments != 0 || lLongCarryoverA != 0 || lLongCarryoverB != 0 || lLongTermLoss != 0 || lLongTermGainTemp != 0
				|| lCombinedTempGain != 0 || !isNull("rFSCHD_8000_0")));

		addMsg("3. Net short term sales price amounts", lShortTermSalesTemp);
		addMsg("7. Net short term capital gain or (loss)", lShortTermGainTemp);
		addMsg("10. Total long-term sales price amounts", lLongTermSalesTemp);
		addMsg("16. Net long-term capital gain or (loss)", lCombinedTempGain);
		addMsg("21.", lNetGainOrLossAfterLimit);
		if (lCombinedTempGain >= 0) {
			setLong("mF1040_0450", lCombinedTempGain);
		} else {
			setLong("mF1040_0450", -lNetGainOrLossAfterLimit);
		}
	}

	/**
	 * This statement state is shared by docalc and the Stmt methods. Each prefix names a
	 * statement, and each counter is the next row number under it.
	 */
	String shortTermPrefix = "";
	String longTermPrefix = "";
	int shortTermRowCount = 0;
	int longTermRowCount = 0;

	/**
	 * Called once per overflowing short-term row, in row order. On the first call it takes a new
	 * statement from getNextStmt when no prefix is saved, then writes the title and headings as
	 * rows 1 and 2, so the first entry lands on row 3.
	 */
	public void StmtShort(String sDescription, String sAcquired, String sSold, long lSales, long lCost, long lNetGainOrLoss) {
		// Entries are fixed width: fields of 20, 10, 10 and three amounts of 8, joined by single
		// spaces, 69 characters in all.
		String sStatement = fix(sDescription,20) + " " + fix(sAcquired,10) + " " + fix(sSold,10) + " " + fix("" + lSales,8) + " " + fix("" + lCost,8) + " " + fix("" + lNetGainOrLoss,8);

		if (!shortTermHeaderWritten) {
			if (shortTermPrefix.trim().equalsIgnoreCase("")) {
				shortTermPrefix = getNextStmt();
			}
			setString(shortTermPrefix + "d" + shortTermRowCount++, "PART I - SHORT TERM CAPITAL GAINS AND LOSSES");
			setString(shortTermPrefix + "d" + shortTermRowCount++, fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10) + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("NET $",8));
			shortTermHeaderWritten = true;
		}
		setString(shortTermPrefix + "d" + shortTermRowCount++, sStatement);
	}

	/**
	 * Uses the same layout and row handling as StmtShort, but for Part II, and its last heading
	 * reads GAIN instead of NET $.
	 */
	public void StmtLong(String sDescription, String sAcquired, String sSold, long lSales, long lCost, long lNetGainOrLoss) {
		String sStatement = fix(sDescription,20) + " " + fix(sAcquired,10) + " " + fix(sSold,10) + " " + fix("" + lSales,8) + " " + fix("" + lCost,8) + " " + fix("" + lNetGainOrLoss,8);

		if (!longTermHeaderWritten) {
			if (longTermPrefix.trim().equalsIgnoreCase("")) {
				longTermPrefix = getNextStmt();
			}
			setString(longTermPrefix + "d" + longTermRowCount++, "PART II - LONG TERM CAPITAL GAINS AND LOSSES");
			setString(longTermPrefix + "d" + longTermRowCount++, fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10) + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("GAIN",8));
			longTermHeaderWritten = true;
		}
		setString(longTermPrefix + "d" + longTermRowCount++, sStatement);
	}

	/**
	 * Right-justifies s in l characters. Shorter strings are left-padded with spaces, so
	 * fix("SOLD",10) gives six spaces then SOLD; longer ones keep only the first l characters, so
	 * 123456789 at width 8 prints as 12345678. A null s throws NullPointerException.
	 */
	public String fix(String s, int l){
		String result = s;
		if (s.length() > l) result = s.substring(0,l);
		else{
			while (result.length() < l) result = " " + result;
		}
		return result;
	}
}
