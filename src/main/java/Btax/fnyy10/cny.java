/*
 * Computes the New York section of a return inside the calc framework. docalc copies values
 * between fields, checks the e-file consent boxes, picks at most one main return form, and runs
 * that form and any chosen optional schedules through CallSub. It then builds the numbered list of
 * PDFs to print from P-prefixed flags, which the steps before it set or clear. The static helpers
 * hold no state: from a filing status code (1 S, 2 MFJ, 3 H, 4 MFS, 5 QW) and amounts, they return
 * whole-dollar state and city bracket tax and household credits.
 */
package Btax.fnyy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.newyork.cit370;
import Btax.newyork.cit203;
import Btax.newyork.cny1099misc;
import Btax.newyork.cnyw2gcwt;
import Btax.newyork.cit280;

import java.util.Date;

/**
 * Calculation step for the New York forms; it works only through the field getters and setters
 * inherited from calc, so all its input and output is named fields.
 */
public class cny extends calc {

	/**
	 * Runs top to bottom once per calculation; the form choice must come before the PDF list,
	 * because the list reads the P-flags that the choice sets and clears.
	 */
	public void docalc()
	{
		addTitle("New York State Taxes");
		// The two branches are exclusive: with rbFPREP set, the 0325 boxes are cleared and 0330F1
		// is required; otherwise 0330F1 is cleared and 0325F1 is required. Either way only one
		// group of consents stays on.
		if ( B("rbFPREP") ) {
			setString("sFNY40_0300F1L10",    "TAXSOFTPRO");
			setBoolean("rbFNY40_0325F1",    false);
			setBoolean("rbFNY40_0325F2",    false);
			if (! B("rbFNY40_0330F1") )
				addError("This is required for E-file", "rbFNY40_0330F1");
			// Filling comes before the check, so the error is raised only when rEMAIL is empty
			// too.
			if (isNull("sFNY40_0330F6L75")) { // fill in the email if missing
				setString("sFNY40_0330F6L75", getString("rEMAIL"));
			}
			if (isNull("sFNY40_0330F6L75")) // if still missing we must set an error
				addError("This is required for E-file", "sFNY40_0330F6L75");
		} else {
			setString("sFNY40_0300F1L10",    "TAXSOFTWAR");
			if (! B("rbFNY40_0325F1") )
				addError("This is required for E_file", "rbFNY40_0325F1");
			// The second 0325 box is required only when rbF1040_FS2 is set.
			if (B("rbF1040_FS2") && ! B("rbFNY40_0325F2") )
				addError("This is required for E_file", "rbFNY40_0325F2");
			if (isNull("sFNY40_0325F6L75")) { // fill in the email if missing
				setString("sFNY40_0325F6L75", getString("rEMAIL"));
			}
			if (isNull("sFNY40_0325F6L75")) // if still missing we must set an error
				addError("This is required for E-file", "sFNY40_0325F6L75");
			setBoolean("rbFNY40_0330F1",    false);
		}
		// rbFNY40_0330F2 survives only when both rbFPREP and rbFNYIT370 are set; any other mix
		// clears it.
		if ( (!B("rbFPREP") ) || !B("rbFNYIT370") )  {
			setBoolean("rbFNY40_0330F2",    false);
		}

		setString("sFNY40_0300F11L31",   getString("rFPREP_1340"));
		setString("telFNY40_0300F42L10", getString("telFPREP_1420"));
		setString("sFNY40_0300F52L13",   getString("chFPREP_1338"));
		setBoolean("rbFNY40_0315F1",      B("rbF1040_0035"));
		// The strings stored in these v-prefixed fields are other field names written as text, not
		// the values of those fields.
		setString("vdFNY40_0310F1L8",    "dFSUM_1150");
		setString("vsFNY40_0310F9L4",    "sFSUM_1160");
		setString("vsFNY40_0310F13L1",   "sFSUM_0280");
		setString("vsFNY40_0310F14L50",  "sFSUM_0190");
		setBoolean("rbFNY40_BREAKFORMS", false);
		setBoolean("rbFNY40_PACKEDFORMS",true);
		setString("zipFST_0100", strip(getString("zipF1040_0087"), "0123456789"));
		setLong("mFNY40_FSIZE", 5);
		setLong("mFNY40_FMULT", 100);
		setString("sFST_0120", "");
		setString("sFST_0125",   "");
		setString("sFST_0126", "");
		// Both signature dates come straight from the 8879 date fields, so an empty source date
		// gives an empty target.
		setDate("dFNY40_0305F7L8", getDate("dF8879_0010"));
		setDate("dFNY40_0305F15L8", getDate("dF8879_0040"));
		if (BTaxApplet.ini.isTest()) {
			setString("stateF1040_0087S", "NY");
		} else {
			setString("stateF1040_0087S", "NY");
		}

		int pdf = 1;
		// With no form box and no form P-flag set, IT-150 is chosen by default, so a fresh return
		// always gets a main form.
		if ( !B("PNY370") && !B("rbFNYIT150") && !B("PNY150") &&
				!B("rbFNYIT203") && !B("PNY203") &&
				!B("rbFNYIT201") && !B("PNY201"))
			setBoolean("rbFNYIT150", true);
			
		// The four form blocks run in the order 370, 150, 201, 203, and a chosen block clears
		// every other box. So the first one set wins: with 150 and 203 both set, the 150 block
		// clears rbFNYIT203 and cit203 never runs. Each else branch clears its own P-flag, so an
		// unchosen form is not printed.
		if ( B("rbFNYIT370") ) {
			setBoolean("PNY370", true);
			setBoolean("rbFNYIT150", false);
			setBoolean("PNY150", false);
			setBoolean("rbFNYIT203", false);
			setBoolean("PNY203", false);
			setBoolean("rbFNYIT201", false);
			setBoolean("PNY201", false);
			CallSub( new cit370());
		} else {
			setBoolean("PNY370", false);
		}
		if ( B("rbFNYIT150") ) {
			setBoolean("PNY370", false);
			setBoolean("rbFNYIT370", false);
			setBoolean("rbFNYIT150", true);
			setBoolean("PNY150", true);
			setBoolean("rbFNYIT203", false);
			setBoolean("PNY203", false);
			setBoolean("rbFNYIT201", false);
			setBoolean("PNY201", false);
			CallSub( new cit150() );
		} else {
			setBoolean("PNY150", false);
		}
		if ( B("rbFNYIT201") ) {
			setBoolean("PNY370", false);
			setBoolean("rbFNYIT370", false);
			setBoolean("rbFNYIT150", false);
			setBoolean("PNY150", false);
			setBoolean("rbFNYIT203", false);
			setBoolean("PNY203", false);
			setBoolean("rbFNYIT201", true);
			setBoolean("PNY201", true);
			CallSub( new cit201() );
		} else {
			setBoolean("PNY201", false);
		}
		if ( B("rbFNYIT203") ) {
			setBoolean("PNY370", false);
			setBoolean("rbFNYIT370", false);
			setBoolean("rbFNYIT150", false);
			setBoolean("PNY150", false);
			setBoolean("rbFNYIT203", true);
			setBoolean("PNY203", true);
			setBoolean("rbFNYIT201", false);
			setBoolean("PNY201", false);
			CallSub( new cit203() );
		} else {
			setBoolean("PNY203", false);
		}
		// Optional schedules are independent of the main form and of each other; an unchosen one
		// has its P-flag cleared so it drops out of the PDF list.
		if ( B("rbFNY1099") ) {
			CallSub( new cny1099misc() );
		} else {
			setBoolean("PNY99", false);
		}
		if ( B("rbFNYW2GCWT") ) {
			CallSub( new cnyw2gcwt() );
		} else {
			setBoolean("PNYWT", false);
		}
		
		if ( B("rbFNYIT280") ) {
			CallSub( new cit280() );
		} else {
			setBoolean("PNY280", false);
		}
		
		if ( B("rbFNYIT21059") ) {
			CallSub( new cit2105() );
		} else {
			setBoolean("PNY2105", false);
		}
		
		// pdf starts at 1, and each set flag takes the next slot in this fixed order. With only
		// PNY201 and PNY203 set, rbFSTATE_1 gets the IT-201 file, rbFSTATE_2 the IT-203 file, and
		// pdf ends at 3.
		if (B("PNY150")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit150y10.pdf");
			pdf++;
		}
		
		if (B("PNY201")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit201y10.pdf");
			pdf++;
		}
		if (B("PNY21A")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit201atty10.pdf");
			pdf++;
		}
		if (B("PNY203")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit203y10.pdf");
			pdf++;
		}
		if (B("PNY23A")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit203atty10.pdf");
			pdf++;
		}
		// Either of the two flags adds the same single file, so it is listed once even when both
		// are set.
		if (B("PNY23BA") || B("PNY23BB")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit203by10.pdf");
			pdf++;
		}				
		if (B("PNYIT203C")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit203cy10.pdf");
			pdf++;
		}				
		if (B("PNY112C")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit112cy10.pdf");
			pdf++;
		}				
		if (B("PNY112R")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit112ry10.pdf");
			pdf++;
		}
		if (B("PNY212")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit212y10.pdf");
			pdf++;
		}
		if (B("PNY213")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit213y10.pdf");
			pdf++;
		}
		if (B("PNY13A")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit213atty10.pdf");
			pdf++;
		}
		if (B("PNY214")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit214y10.pdf");
			pdf++;
		}
		if (B("PNY215")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit215y10.pdf");
			pdf++;
		}
		if (B("PNY216")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit216y10.pdf");
			pdf++;
		}
		if (B("PNY217")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit217y10.pdf");
			pdf++;
		}
		if (B("PNY219")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit219y10.pdf");
			pdf++;
		}
		if (B("PNY220")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit220y10.pdf");
			pdf++;
		}
		if (B("PNY230")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit230y10.pdf");
			pdf++;
		}
		if (B("PNY249")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit249y10.pdf");
			pdf++;
		}
		if (B("PNY258")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit258y10.pdf");
			pdf++;
		}
		if (B("PNY272")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit272y10.pdf");
			pdf++;
		}	
		if (B("PNYIT280")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit280y10.pdf");
			pdf++;
		}
		if (B("PNYIT360")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit3601y10.pdf");
			pdf++;
		}
		
		if (B("PNYIT370")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit370y10.pdf");
			pdf++;
		}
		if (B("PNY2105")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit21059y10.pdf");
			pdf++;
		}
		if (B("PNY135")) {
			setBoolean("rbFSTATE_" + pdf, true);
			setString("sFSTATE_" + pdf, "dny/fnyit135y10.pdf");
			pdf++;
		}
		// split the choice at the first space
		String sMSG = getString("chFST_9110");
		// When PNY370 is set, both fields are blanked instead of being split from the choice.
		if (B("PNY370")) {
			sMSG = "";
			setString("sFST_0105", sMSG);
			setString("sFST_0110",   sMSG);
		} else {
			// The text after the first space goes to sFST_0105 and the text before it to
			// sFST_0110, so "AB rest of text" gives "AB" and "rest of text".
			setString("sFST_0105", sMSG.substring(sMSG.indexOf(' ') + 1));
			setString("sFST_0110",   sMSG.substring(0, sMSG.indexOf(' ')));
		}
		
		// clear last pdf boolean
		setBoolean("rbFSTATE_" + pdf, false);
	}
	/**
	 * Builds a zero-padded month and day: Date months count from 0, hence the +1, so March 5 gives
	 * "0305". Any exception is swallowed, so a null dt returns "" because the first call throws
	 * before anything is appended.
	 */
	public static String getMMDD(Date dt) {
	/** given a java dateobject, return a string mmdd */
			String res = "";
			try {
				int month = dt.getMonth()+1;
				if (month < 10)
					res += "0";
				res  += "" + month;
				int day = dt.getDate();
				if (day < 10)
					res += "0";
				res += "" + day;
			} catch (Exception e ) {
			}
			return res;
		}	
	/**
	 * Works in two stages: bracket tax by filing status on a table-adjusted base, then one
	 * high-income adjustment picked by onTax and agi. A status outside 1 to 5 matches no case and
	 * leaves the bracket tax at 0 before the adjustment.
	 */
	public static long CalcTax(int filingStatus, long onTax, long agi) {
	// int filingStatus    :    filing status (1:S 2:MFJ 3:H 4:MFS 5:QW)
	// long onTax          :    the tax base to compute
	// long agi            :    adjusted gross income used for the high income adjustments
		
		long tmpTax;
		long prevBandElig = 0;

		long taxGap = 0;
		long modAGI = 0;
		long origOnTax = onTax;

		tmpTax = 0;

		// Below 18 the base becomes 0, which skips table rounding and every bracket.
		if (onTax    < 18)   //minimum taxable
			onTax = 0;
		// For a base from 18 to 64,999, the base moves to the middle of its 50-dollar row: 30,010
		// gives 30,000 + 25 = 30,025. Single tax is then (30,025 - 20,000) * .0685 + 973 + .49 =
		// 1,660.20, truncated to 1,660.
		if (onTax > 0 && onTax    < 65000) // using tax tables
			onTax = ((origOnTax / 50) * 50) + 25; // simulates tax table instead
		// In each bracket, truncating x + .49 rounds up only fractions of .51 or more, so 100.51
		// gives 101 and 100.50 gives 100.
		switch (filingStatus) {
			case 1 : case 3 : //S H
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 8000)
					tmpTax = (long) (onTax * .04 + .49);
				else if (onTax <= 11000)
					tmpTax = (long) ((onTax - 8000) * .045 + 320 + .49);
				else if (onTax <= 13000)
					tmpTax = (long) ((onTax - 11000) * .0525 + 455 + .49);
				else if (onTax <= 20000)
					tmpTax = (long) ((onTax - 13000) * .059 + 560 + .49);
				else if (onTax <= 200000)
					tmpTax = (long) ((onTax - 20000) * .0685 + 973 + .49);
				else if (onTax <= 500000)
					tmpTax = (long) ((onTax - 200000) * .0785 + 13303 + .49);
				else
					tmpTax = (long) ((onTax - 500000) * .0897 + 36853 + .49);
			break;
			case 2 : case 5 : //MFJ qw
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 16000)
					tmpTax = (long) (onTax * .04 + .49);
				else if (onTax <= 22000)
					tmpTax = (long) ((onTax - 16000) * .045 + 640 + .49);
				else if (onTax <= 26000)
					tmpTax = (long) ((onTax - 22000) * .0525 + 910 + .49);
				else if (onTax <= 40000)
					tmpTax = (long) ((onTax - 26000) * .059 + 1120 + .49);
				else if (onTax <= 300000)
					tmpTax = (long) ((onTax - 40000) * .0685 + 1946 + .49);
				else if (onTax <= 500000)
					tmpTax = (long) ((onTax - 300000) * .0785 + 19756 + .49);
				else
					tmpTax = (long) ((onTax - 500000) * .0897 + 35456 + .49);
			break;
			case 4 : //MFS
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 11000)
					tmpTax = (long) (onTax * .04 + .49);
				else if (onTax <= 15000)
					tmpTax = (long) ((onTax - 11000) * .045 + 440 + .49);
				else if (onTax <= 17000)
					tmpTax = (long) ((onTax - 15000) * .0525 + 620 + .49);
				else if (onTax <= 30000)
					tmpTax = (long) ((onTax - 17000) * .059 + 725 + .49);
				else if (onTax <= 250000)
					tmpTax = (long) ((onTax - 30000) * .0685 + 1492 + .49);
				else if (onTax <= 500000)
					tmpTax = (long) ((onTax - 250000) * .0785 + 16562 + .49);
				else
					tmpTax = (long) ((onTax - 500000) * .0897 + 36187 + .49);
			break;
		} // switch (filingStatus
	/*  adjust the bracket tax for high incomes */
		
		if (onTax > (550000)) {
			tmpTax = (long) ((onTax * .0897) + .49);
		} else if ((onTax > (500000)) && (onTax <= (550000))
			&& agi > (filingStatus    == 2 || filingStatus == 5? 300000 :
				filingStatus == 1 || filingStatus == 3? 200000 : 250000)) {
			// phase in by agi above 500,000
			modAGI = agi;
			long flatTax = (long) ((onTax * .0897) + .5);
			// The bracket-to-flat-tax gap, less the recapture base, is added in proportion to agi
			// above 500,000. For example, agi 525,000 adds half of it plus the recapture base.
			taxGap = flatTax - tmpTax;
			// The default case covers statuses 1 and 3 and any unmatched value.
			long recaptureBase;
			switch (filingStatus) {
				case 2 : case 5 : recaptureBase = 3794; break;
				case 4 : recaptureBase = 3065; break;
				default : recaptureBase = 2397; break;
			}
			taxGap -= recaptureBase;
			tmpTax += (long) ((taxGap * ((modAGI-500000)/50000.0))+.5) + recaptureBase;
		} else if ((onTax > (500000)) && (onTax <= (550000))
			&& agi <= (filingStatus  == 2 || filingStatus  == 5? 300000 :
				filingStatus  == 1 || filingStatus  == 3? 200000 : 250000)) {
			// phase in by agi above 500,000
			modAGI = agi;
			long flatTax = (long) ((onTax * .0897) +.5);
			taxGap = onTax - tmpTax;
			long recaptureBase;
			switch (filingStatus) {
				case 2 : case 5 : recaptureBase = 794; break;
				case 4 : recaptureBase = 563; break;
				default : recaptureBase = 397; break;
			}
			taxGap -= recaptureBase;
			tmpTax += (long) ((taxGap * ((modAGI-500000)/50000.0))+.5) + recaptureBase;
		} else if (onTax > (150000) && onTax <= (500000)
			&& agi > (filingStatus    == 2 || filingStatus == 5? 300000 :
				filingStatus == 1 || filingStatus == 3? 200000 : 250000)) {
			// phase in by agi above 300,000
			modAGI = agi;
			long flatTax = (long) ((onTax * .0785)+.5);
			taxGap = flatTax - tmpTax;
			long recaptureBase;
			switch (filingStatus) {
				case 2 : case 5 : recaptureBase = 794; break;
				case 4 : recaptureBase = 563; break;
				default : recaptureBase = 397; break;
			}
			taxGap -= recaptureBase;
			// The agi offset is measured from 300,000 for every status and clamped to 0 to 50,000,
			// so the added share runs from none to the whole gap.
			long i = modAGI - 300000;
			if (i < 0) i = 0;
			else if (i > 50000) i = 50000;
			tmpTax += (long) ((taxGap * (i / 50000.0))+.5) + recaptureBase;
		} else if (onTax > (150000) && onTax <= (550000)
			&& agi <= (filingStatus    == 2 || filingStatus == 5? 300000 :
				filingStatus == 1 || filingStatus == 3? 200000 : 250000)) {
			// flat 6.85% rate
			tmpTax = (long) ((onTax * .0685)+.49);
		} else if (onTax > (100000) && onTax <= (150000)) {
			// phase in the flat 6.85% rate as agi goes from 100,000 to 150,000
			modAGI = agi;
			// Example, single, base 120,000, agi 125,000: flat 8,220 less bracket 7,823 leaves
			// 397; i = 25,000 adds 198.99, truncated to 198, giving 8,021.
			prevBandElig = (long) ((onTax * .0685) + .49);
			prevBandElig -= tmpTax;
			// The difference is floored at 0, so this branch never lowers the bracket tax.
			if (prevBandElig < 0)
				prevBandElig = 0;
		/*	prevBandElig is added in proportion to the agi above 100,000,
					up to the full amount at 150,000 agi (50,000 range)
		*/
					long i = agi - 100000;
					if (50000 < i) {
						i = 50000;
			} // i > range
			if (i < 0)
				i = 0;
			tmpTax += (long) ((prevBandElig * (i / 50000.0)) + .49);
		}

		return tmpTax;
	} //long CalcTax(int filingStatus, long onTax, long agi)

	/**
	 * City bracket tax by filing status, using the same truncate-after-.49 rounding. Unlike
	 * CalcTax, it has no table midpoint, and only a negative base is zeroed. Example, status 2,
	 * base 50,000: 5,000 * .03591 + 1,455 + .49 = 1,635.04, giving 1,635.
	 */
	public static long CalcNYCTax(int filingStatus, long onTax) {
		long tmpTax = 0;

		if (onTax    < 0)   //minimum taxable
			onTax = 0;
		
		// A status outside 1 to 5 matches no case and returns 0.
		switch (filingStatus) {
			case 1 : case 3 : //S H
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 12000)
					tmpTax = (long) (onTax * .02907 + .49);
				else if (onTax <= 25000)
					tmpTax = (long) ((onTax - 12000) * .03534 + 349 + .49);
				else if (onTax <= 50000)
					tmpTax = (long) ((onTax - 25000) * .03591 + 808 + .49);
				else 
					tmpTax = (long) ((onTax - 50000) * .03648 + 1706 + .49);
			break;
			case 2 : case 5 : //MFJ qw
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 21600)
					tmpTax = (long) (onTax * .02907 + .49);
				else if (onTax <= 45000)
					tmpTax = (long) ((onTax - 21600) * .03534 + 628 + .49);
				else if (onTax <= 90000)
					tmpTax = (long) ((onTax - 45000) * .03591 + 1455 + .49);
				else 
					tmpTax = (long) ((onTax - 90000) * .03648 + 3071 + .49);
			break;
			case 4 : //MFS
				if (onTax == 0)
					tmpTax = 0;
				else if (onTax <= 14400)
					tmpTax = (long) (onTax * .02907 + .49);
				else if (onTax <= 30000)
					tmpTax = (long) ((onTax - 14400) * .03534 + 419 + .49);
				else if (onTax <= 60000)
					tmpTax = (long) ((onTax - 30000) * .03591 + 970 + .49);
				else 
					tmpTax = (long) ((onTax - 60000) * .03648 + 2047 + .49);
			break;
		} // switch (filingStatus)

		return tmpTax;
	} //long CalcNYCTax(int filingStatus, long onTax)


	/**
	 * Returns a step amount by agi band; the first band whose upper bound exceeds agi wins, and
	 * the final cast drops any cents.
	 */
	public static long CalcHouseholdCredit(int filingStatus, int numDep, long agi) {
		double amtNeg = 0;
		/* credit steps down with agi; for filers other than single it
		   depends on the number of dependents */
		if (filingStatus    == 1) { // single
			// Single filers get a flat step amount that ignores numDep.
			if (agi    < 5000)       amtNeg = 75;
			else if (agi < 6000)   amtNeg = 60;
			else if (agi < 7000)   amtNeg = 50;
			else if (agi < 20000) amtNeg = 45;
			else if (agi < 25000) amtNeg = 40;
			else if (agi < 28000) amtNeg = 20;
			else amtNeg = 0;
		} else if (numDep > 0)
			switch (filingStatus) {
				case 2 : // MFJ
				case 4 : // MFS
				case 5 : // qw
					// Each dependent after the first adds the band's increment: MFJ, agi 21,000,
					// two dependents gives 60 + 10 = 70.
					if (agi    < 5000)       amtNeg = 90 + 15 * (numDep-1);
					else if (agi < 6000)   amtNeg = 75 + 15 * (numDep-1);
					else if (agi < 7000)   amtNeg = 65 + 15 * (numDep-1);
					else if (agi < 20000) amtNeg = 60 + 15 * (numDep-1);
					else if (agi < 22000) amtNeg = 60 + 10 * (numDep-1);
					else if (agi < 25000) amtNeg = 50 + 10 * (numDep-1);
					else if (agi < 28000) amtNeg = 40 + 5 * (numDep-1);
					else if (agi < 32000) amtNeg = 20 + 5 * (numDep-1);
					else amtNeg = 0;
				break;
				case 3 : // HOH
					// The fractional amounts are cut to whole dollars at the end: agi 5,500 with
					// three dependents gives 37.49 + 14.98 = 52.47, returned as 52.
					if (agi    < 5000)       amtNeg = 45 + 7.49 * (numDep-1);
					else if (agi < 6000)   amtNeg = 37.49 + 7.49 * (numDep-1);
					else if (agi < 7000)   amtNeg = 32.49 + 7.49 * (numDep-1);
					else if (agi < 20000) amtNeg = 30 + 7.49 * (numDep-1);
					else if (agi < 22000) amtNeg = 30 + 5 * (numDep-1);
					else if (agi < 25000) amtNeg = 25 + 5 * (numDep-1);
					else if (agi < 28000) amtNeg = 20 + 2.49 * (numDep-1);
					else if (agi < 32000) amtNeg = 10 + 2.49 * (numDep-1);
					else amtNeg = 0;
				break;
			} // switch (filingStatus)

		return (long) amtNeg;
	} // long CalcHouseholdCredit(int filingStatus, int numDep, long agi)

	/** New York City household credit; steps down with agi and applies
	 *  only when there is at least one dependent
	 */
		public static long CalcNYCHouseholdCredit(int filingStatus, int numDep, long agi)
		{
			// With no dependents every status returns 0; that includes single filers, unlike the
			// state credit above.
			double amtNeg = 0;
			
			if (numDep > 0) {
				if (filingStatus    == 1) {
					// For single filers the amount does not grow with the number of dependents.
					if (agi    < 10000)       amtNeg = 15;
					else if (agi < 12500) amtNeg = 10;
					else amtNeg = 0;
				} else if (filingStatus  == 2 ||
									 filingStatus  == 4 ||
									 filingStatus  == 5 ) { // MFJ / MFS / qw
					// Each band scales with the count: agi 16,000 with three dependents gives 25 +
					// 25 * 2 = 75.
					if (agi    < 15000)       amtNeg = 30 + 30 * (numDep-1);
					else if (agi < 17500) amtNeg = 25 + 25 * (numDep-1);
					else if (agi < 20000) amtNeg = 15 + 15 * (numDep-1);
					else if (agi < 22500) amtNeg = 10 + 10 * (numDep-1);
					else amtNeg = 0;
				} else if (filingStatus  == 3) { // HOH
					// Fractions are truncated by the final cast: two dependents at agi 16,000 give
					// 24.98, returned as 24.
					if (agi    < 15000)       amtNeg = 15 + 15 * (numDep-1);
					else if (agi < 17500) amtNeg = 12.49 + 12.49 * (numDep-1);
					else if (agi < 20000) amtNeg = 7.49 + 7.49 * (numDep-1);
					else if (agi < 22500) amtNeg = 5 + 5 * (numDep-1);
					else amtNeg = 0;
				}
			}

			return (long) amtNeg;
		} // long CalcNYCHouseholdCredit(int filingStatus, int numDep, long agi)
	
	
} // class
