/*
 * Computes Schedule D for a 1041 run. docalc walks the entry rows keyed rFSCHD_8000_<i> until it
 * reaches the first null one, sorts each row into short or long term, and puts the first five of
 * each kind into fixed detail slots, while StmtShort or StmtLong writes any later rows as text
 * statement lines. It then adds amounts from other forms to each term, writes the net lines and
 * the column splits, caps a combined loss at 3000, and runs cform_schedule_d_loss when the
 * combined total is below 3000. The two header flags, statementKeyPrefix and lineCounter are
 * shared state: docalc resets them before the loop, the statement writers advance lineCounter, and
 * docalc later blanks the lines after the last one written and sets the statement marker from the
 * flags.
 */
package Btax.f1041_schedule_dy10;

import Btax.base.calc;

import java.util.Date;

public class cform_1041_schedule_d extends calc
{
	/**
	 * StmtShort and StmtLong set these flags after writing their part heading; docalc resets them
	 * on each run and reads them at the end to decide whether *FSCHD_0020 keeps its statement
	 * marker.
	 */
	boolean shortTermHeaderWritten = false;
	boolean longTermHeaderWritten = false;
	/**
	 * Each statement line key is this prefix plus "d" plus the line number.
	 */
	String statementKeyPrefix = "";
	/**
	 * Next statement line number; docalc starts it at 1, and every line written advances it,
	 * including the 100 blank lines at the end.
	 */
	int lineCounter = 0;
	int longLineCounter = 0;
	
	public void docalc() {
		addTitle("Form 1041 Schedule D - Capital Gains");
	    // The rbFSCHD_2010 flag is set right after the row is deleted, so the deletion does not
	    // repeat on later runs.
	    if(!B("rbFSCHD_2010") && !B("rbF1041I")) {
			tr.DeleteRow("FSCHD", 0);
			setBoolean("rbFSCHD_2010",true);
	    }
		setBoolean("rbFSCHD",true);
		
		shortTermHeaderWritten = false;
		// The marker text "STM 97" becomes the key prefix STM097; any other value read here is
		// used as the prefix unchanged.
		statementKeyPrefix = getString("*FSCHD_0020");
		if(statementKeyPrefix.equalsIgnoreCase("STM 97")) {
			statementKeyPrefix = "STM097";
		}
		longTermHeaderWritten = false;
		lineCounter = 1;
		
		long shortStatementTotal = 0, longStatementTotal = 0;
		long shortDetailTotal = 0, longDetailTotal = 0;
		
		// Zeroed here so they stay zero when the loss worksheet does not run;
		// cform_schedule_d_loss writes its carryovers into them.
		setLong("mF1041_1761",0);
		setLong("mF1041_1762",0);

		int shortTermDetailCount = 0;
		int longTermDetailCount = 0;
		int entryIndex = 0;
		
		// Rows after the first index whose rFSCHD_8000_ value is null are never read, even if
		// later indexes hold data.
		for (entryIndex = 0; !isNull("rFSCHD_8000_" + entryIndex); entryIndex++) {
			boolean isShortTerm = false;
			// Flag 8060 forces short term and 8070 or 8080 forces long term; only when none is set
			// are the dates passed to CGShort, and a date string that new Date(String) cannot
			// parse throws, which leaves the row long term.
			if(getBoolean("rbFSCHD_8060_" + entryIndex)) {
				isShortTerm = true;
			}
			else if(getBoolean("rbFSCHD_8070_" + entryIndex)) {
				isShortTerm = false;
			}
			else if(getBoolean("rbFSCHD_8080_" + entryIndex)) {
				isShortTerm = false;
			}
			else {
				try {
					isShortTerm = CGShort(new Date(getString("dFSCHD_8010_" + entryIndex)), new Date(getString("dFSCHD_8020_" + entryIndex)));
				}
				catch (Exception e) {
					isShortTerm = false;
				}
			}
			if (isShortTerm) {
				shortTermDetailCount++;
				// The first five short-term rows fill slots; slot n starts at key 30 + (n-1)*60
				// with six fields spaced 10 apart, so slot 1 uses 0030–0080 and slot 5 uses
				// 0270–0320. Gain is proceeds minus cost, e.g. 1500 − 2000 = −500.
				if (shortTermDetailCount < 6) {
					int baseRow = 30 + (shortTermDetailCount - 1) * 60;
					setString("sFSCHD_" + ifix(baseRow,4), getString("rFSCHD_8000_" + entryIndex));
					setString("dFSCHD_" + ifix(baseRow + 10,4), getString("dFSCHD_8010_" + entryIndex));
					setString("dFSCHD_" + ifix(baseRow + 20,4), getString("dFSCHD_8020_" + entryIndex));
					long rawProceeds, rawCost, gainOrLoss;
					rawProceeds = getLong("mFSCHD_8030_" + entryIndex);
					rawCost = getLong("mFSCHD_8040_" + entryIndex);
					gainOrLoss = rawProceeds - rawCost;
					shortDetailTotal += gainOrLoss;
					setLong("mFSCHD_" + ifix(baseRow + 30,4), rawProceeds);
					setLong("mFSCHD_" + ifix(baseRow + 40,4), rawCost);
					setLong("mFSCHD_" + ifix(baseRow + 50,4), gainOrLoss);
				}
				else {
					long rawProceeds, rawCost, gainOrLoss;
					rawProceeds = getLong("mFSCHD_8030_" + entryIndex);
					rawCost = getLong("mFSCHD_8040_" + entryIndex);
					gainOrLoss = rawProceeds - rawCost;
					shortStatementTotal += gainOrLoss;
					StmtShort(getString("rFSCHD_8000_" + entryIndex), getString("dFSCHD_8010_" + entryIndex), getString("dFSCHD_8020_" + entryIndex), rawProceeds, rawCost, gainOrLoss);
				}
			}
			else {
				longTermDetailCount++;
				// Long-term slots follow the same layout starting at key 800: slot 1 uses
				// 0800–0850 and slot 5 uses 1040–1090.
				if (longTermDetailCount < 6) {
					int baseRow = 800 + (longTermDetailCount - 1) * 60;
					setString("sFSCHD_" + ifix(baseRow,4), getString("rFSCHD_8000_" + entryIndex));
					setString("dFSCHD_" + ifix(baseRow + 10,4), getString("dFSCHD_8010_" + entryIndex));
					setString("dFSCHD_" + ifix(baseRow + 20,4), getString("dFSCHD_8020_" + entryIndex));
					long rawProceeds, rawCost, gainOrLoss;
					rawProceeds = getLong("mFSCHD_8030_" + entryIndex);
					rawCost = getLong("mFSCHD_8040_" + entryIndex);
					gainOrLoss = rawProceeds - rawCost;
					longDetailTotal += gainOrLoss;
					setLong("mFSCHD_" + ifix(baseRow + 30,4), rawProceeds);
					setLong("mFSCHD_" + ifix(baseRow + 40,4), rawCost);
					setLong("mFSCHD_" + ifix(baseRow + 50,4), gainOrLoss);
				}
				else {
					long rawProceeds, rawCost, gainOrLoss;
					rawProceeds = getLong("mFSCHD_8030_" + entryIndex);
					rawCost = getLong("mFSCHD_8040_" + entryIndex);
					gainOrLoss = rawProceeds - rawCost;
					longStatementTotal += gainOrLoss;
					StmtLong(getString("rFSCHD_8000_" + entryIndex), getString("dFSCHD_8010_" + entryIndex), getString("dFSCHD_8020_" + entryIndex), rawProceeds, rawCost, gainOrLoss);
				}
			}
		}

		// Empties the slots from one past the count up through slot 6 so values from an earlier
		// run do not linger; with two short-term rows, slots 3–6 at keys 150, 210, 270 and 330 are
		// cleared, and with six or more rows the loop does nothing.
		while (shortTermDetailCount < 6) {
			shortTermDetailCount++;
			int baseRow = 30 + (shortTermDetailCount - 1) * 60;
			setString("sFSCHD_" + ifix(baseRow,4), "");
			setString("dFSCHD_" + ifix(baseRow + 10,4), "");
			setString("dFSCHD_" + ifix(baseRow + 20,4), "");
			setString("mFSCHD_" + ifix(baseRow + 30,4), "");
			setString("mFSCHD_" + ifix(baseRow + 40,4), "");
			setString("mFSCHD_" + ifix(baseRow + 50,4), "");
		}

		while (longTermDetailCount < 6){
			longTermDetailCount++;
			int baseRow = 800 + (longTermDetailCount - 1) * 60;
			setString("sFSCHD_" + ifix(baseRow,4), "");
			setString("dFSCHD_" + ifix(baseRow + 10,4), "");
			setString("dFSCHD_" + ifix(baseRow + 20,4), "");
			setString("mFSCHD_" + ifix(baseRow + 30,4), "");
			setString("mFSCHD_" + ifix(baseRow + 40,4), "");
			setString("mFSCHD_" + ifix(baseRow + 50,4), "");
		}
		
		long shortStatementLine = setLong("mFSCHD_0380", shortStatementTotal);  
		setLong("mFSCHD_0380A", shortStatementLine + shortDetailTotal);  				
		long shortOtherForms = 0;  
		// The 6252 and 8824 amounts join the short-term side only when their short-term flags are
		// set, and the 8824 amount is also recorded on 0395.
		if (B("P6252") && B("rbF6252_SHORT")) {
			shortOtherForms += getLong("mF6252_0280");
			shortOtherForms += getLong("mF6252_0450");
		}
		if (B("P8824") && B("rbF8824_SHORT")) {
			shortOtherForms += setLong("mFSCHD_0395", getLong("mF8824_0330"));
		}
		if(B("P6781")) {
			// For 6781 the side adds 0240 and 0640 and subtracts 0460; the long side uses 0250,
			// 0470 and 0650 the same way.
			shortOtherForms += getLong("mF6781_0240") - getLong("mF6781_0460") + getLong("mF6781_0640");
		}
		shortOtherForms = setLong("mFSCHD_0750",shortOtherForms);
		long shortScheduleEAmount = setLong("mFSCHD_0760", getLong("mFSCHE_SHORT"));
		// A nonzero 0780A entry takes precedence over mFDCLW_9090; a zero entry falls back to it.
		long shortCarryover = getLong("mFSCHD_0780A") != 0 ? getLong("mFSCHD_0780A") : getLong("mFDCLW_9090");
		
		// Net short term is statement line + slot total + other forms + 0760 − the carryover
		// stored on 0780; e.g. 0 + (−500) + 200 + 0 − 1000 = −1300 if the carryover is stored as
		// read.
		long netShortTerm = setLong("mFSCHD_0790", shortStatementLine + shortDetailTotal + shortOtherForms + shortScheduleEAmount - nsetLong("mFSCHD_0780", shortCarryover));
		
		long longStatementLine = setLong("mFSCHD_1150", longStatementTotal);  
		setLong("mFSCHD_1150A", longStatementLine + longDetailTotal);  
		long longOtherForms = 0;   
		if (B("P6252") && B("rbF6252_LONG")) {
			longOtherForms += getLong("mF6252_0280");
			longOtherForms += getLong("mF6252_0450");
		}
		if (B("P8824") && B("rbF8824_LONG")) longOtherForms += getLong("mF8824_0330");
		if(B("P2439")) {
			longOtherForms += getLong("mF2439_1A");
		}
		if(B("P6781")) {
			longOtherForms += getLong("mF6781_0250") - getLong("mF6781_0470") + getLong("mF6781_0650");
		}
		longOtherForms = setLong("mFSCHD_1580", longOtherForms);
		long longScheduleEAmount = setLong("mFSCHD_1590", getLong("mFSCHE_LONG"));
		long longEnteredAmount = nErrgetLong("mFSCHD_1600");
		long form4797Gain = 0;  
		// The 4797 amount is 0670; it falls back to 0650 only when 0670 and 0660 are both zero.
		if (B("P4797")) {
			form4797Gain = getLong("mF4797_0670");
			if(form4797Gain == 0 && getLong("mF4797_0660") == 0) form4797Gain = getLong("mF4797_0650");
		}
		form4797Gain = nsetLong("mFSCHD_1610", form4797Gain);  
		
		long longCarryover = getLong("mFSCHD_1620A") != 0 ? getLong("mFSCHD_1620A") : getLong("mFDCLW_9140");
		
		long netLongTerm = setLong("mFSCHD_1640", longStatementLine + longDetailTotal + longOtherForms + longScheduleEAmount + longEnteredAmount + form4797Gain - nsetLong("mFSCHD_1620", longCarryover));
		
		long shortFirstColumn, shortSecondColumn, shortTotalColumn;
		long longFirstColumn, longSecondColumn, longTotalColumn;
		// Both branches keep first column + second column = total, with the total equal to the net
		// amount: when rbFSCHD_9010 is checked the first column is 0 and the second takes the net,
		// and otherwise the reverse. The 2439 amounts land on 1678/1682 in this branch and on
		// 1677/1681 in the other.
		if (B("rbFSCHD_9010")) { 
			// Checking the box while rbF1041_0140 holds raises an error, and the else branch
			// raises one when the box is unchecked and mF1041_0270 is zero.
			if (B("rbF1041_0140")) addError("Simple trust must distribute gains/losses", "rbFSCHD_9010");
			shortFirstColumn = setLong("mFSCHD_1650", 0);
			shortTotalColumn = setLong("mFSCHD_1665", netShortTerm);
			shortSecondColumn = setLong("mFSCHD_1660", shortTotalColumn - shortFirstColumn);

			longFirstColumn = setLong("mFSCHD_1671", 0);
			longTotalColumn = setLong("mFSCHD_1673", netLongTerm);
			longSecondColumn = setLong("mFSCHD_1672", longTotalColumn - longFirstColumn);

			setLong("mFSCHD_1678", setLong("mFSCHD_1679", getLong("mF2439_1B")) - setLong("mFSCHD_1677", 0));
			
			setLong("mFSCHD_1682", setLong("mFSCHD_1683", getLong("mF2439_1D")) - setLong("mFSCHD_1681", 0));
		}
		else {
			if(getLong("mF1041_0270") == 0) addError("Must be checked if you have no K-1s", "rbFSCHD_9010");
			shortSecondColumn = setLong("mFSCHD_1660", 0);
			shortTotalColumn = setLong("mFSCHD_1665", netShortTerm);
			shortFirstColumn = setLong("mFSCHD_1650", shortTotalColumn - shortSecondColumn);
			
			longSecondColumn = setLong("mFSCHD_1672", 0);
			longTotalColumn = setLong("mFSCHD_1673", netLongTerm);
			longFirstColumn = setLong("mFSCHD_1671", longTotalColumn - longSecondColumn);
			
			setLong("mFSCHD_1677", setLong("mFSCHD_1679", getLong("mF2439_1B")) - setLong("mFSCHD_1678", 0));
			setLong("mFSCHD_1681", setLong("mFSCHD_1683", getLong("mF2439_1D")) - setLong("mFSCHD_1682", 0));
		}
			
		setLong("mFSCHD_1710", longFirstColumn + shortFirstColumn);  					
		setLong("mFSCHD_1720", longSecondColumn + shortSecondColumn); 
		
		long combinedTotal = setLong("mFSCHD_1730", longTotalColumn + shortTotalColumn);
		long allowedLoss = 0;
		// Only a net loss reaches 1760, capped at 3000: −5000 gives 3000, −1200 gives 1200, and
		// any gain gives 0.
		if (combinedTotal < 0) {
			allowedLoss = Math.min(-combinedTotal,3000);  
		} 

		setBoolean("rbFDCLW", false);  
		// The worksheet runs for any combined total under 3000, so a gain of 2500 triggers it as
		// well as a loss; rbFDCLW is cleared first so it reflects only this run.
		if(combinedTotal < 3000) {
			setBoolean("rbFDCLW", true);  
			CallSub("Btax.f1041_schedule_dy10.cform_schedule_d_loss");  
		}

		setLong("mFSCHD_1760", allowedLoss);
		
		if (!statementKeyPrefix.equals("")) {
			for (int longTermLineIndex = 0; longTermLineIndex < 100; longTermLineIndex++) {
				setString(statementKeyPrefix + "d" + (lineCounter++), "");
			}
		}
		
		if (!shortTermHeaderWritten && !longTermHeaderWritten) {
			setString("*FSCHD_0020",""); //Uncheck STM 97 since there is no statement
		}
		else {
			setString("*FSCHD_0020","STM 97"); //check STM 97 since there is a statement
		}
		
		pFlag("PSCHD",true);
		
		addMsg("5. Net short term capital gain or (loss)",netShortTerm);
		addMsg("12. Net long-term capital gain or (loss)",netLongTerm);
	}
	
	/**
	 * Writes one short-term statement line; the first call in a run also writes the part heading
	 * and column titles, so it uses three consecutive line numbers and later calls use one. An
	 * empty prefix becomes STM097 before any key is built.
	 */
	public void StmtShort(String desc, String dateAcq, String datesold, long sales, long cost, long net)
	{
		String tmp = fix(desc,20) + " " + fix(dateAcq,10) + " " + fix(datesold,10) + " " + fix("" + sales,8) + " " + fix("" + cost,8) + " " + fix("" + net,8);
		if (!shortTermHeaderWritten) {
			if(statementKeyPrefix.trim().equalsIgnoreCase("")) {
				statementKeyPrefix = "STM097";
			}
			setString(statementKeyPrefix + "d" + (lineCounter++), "PART I - SHORT TERM CAPITAL GAINS AND LOSSES");
			setString(statementKeyPrefix + "d" + (lineCounter++), fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10) + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("NET $",8));
			shortTermHeaderWritten = true;
		}
		setString(statementKeyPrefix + "d" + (lineCounter++), tmp);
	}

	/**
	 * Works like StmtShort with its own heading flag and GAIN as the last column title; both share
	 * lineCounter, so lines from both parts form one sequence in row order and short and long
	 * lines can interleave.
	 */
	public void StmtLong(String desc, String dateAcq, String datesold, long sales, long cost, long net)
	{
		String tmp = fix(desc,20) + " " + fix(dateAcq,10) + " " + fix(datesold,10) + " " + fix("" + sales,8) + " " + fix("" + cost,8) + " " + fix("" + net,8);
		if (!longTermHeaderWritten) {
			if(statementKeyPrefix.trim().equalsIgnoreCase("")) {
				statementKeyPrefix = "STM097";
			}
			setString(statementKeyPrefix + "d" + (lineCounter++), "PART II - LONG TERM CAPITAL GAINS AND LOSSES");
			setString(statementKeyPrefix + "d" + (lineCounter++), fix("DESCRIPTION",20) + " " + fix("ACQUIRED",10) + " " + fix("SOLD",10) + " " + fix("SALES $",8) + " " + fix("COST $",8) + " " + fix("GAIN",8));
			longTermHeaderWritten = true;
		}
		setString(statementKeyPrefix + "d" + (lineCounter++), tmp);
	}

	/**
	 * Right-aligns st in a field of newlen characters: shorter text gets leading spaces and longer
	 * text keeps its first newlen characters, so fix("123",8) gives five spaces then 123, and a
	 * 25-character description keeps its first 20.
	 */
	public String fix(String st, int newlen)
	{
		String r = st;
		if (st.length() > newlen)
			r = st.substring(0,newlen);
		else
			while (r.length() < newlen)
				r = " " + r;
		return r;
	}
}
