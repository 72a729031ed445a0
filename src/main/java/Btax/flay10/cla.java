/*
 * Chooses between the IT-540 and IT-540B calculations, runs schedule E, and formats two schedule
 * amounts. It then fills numbered slots rbFSTATE_/sFSTATE_, starting at 1, with the PDF pages to
 * print, in a fixed order, and ends the list with a false flag.
 */
package Btax.flay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

/**
 *     Calculates state taxes that interface with form 1040s
 *
 */
public class cla extends calc
{
	/**
	 * docalc calculates relevant state taxes and sets pointers for their
	 * preparation.
	 */
	public void docalc()
	{
		addTitle("Louisiana State Taxes");
		setBoolean("rbF1040_SOXML", true);
		setString("sF8453_STGC", "LAST");
		setString("sF8453_STCA", "IND");
		setString("sF8453_STSV", "");
		setString("sF8453_SSSV", "");
		setBoolean("rbF8453_STLC", true);
		if(BTaxApplet.ini.isTest())
			setString("stateF1040_0087S", "LA");
		else
			setString("stateF1040_0087S", "LA");
		// The index of the next free print slot; each page added increments it.
		int j = 1;
		// When both form flags are set, IT-540 runs and clears the 540B flag, so only one form is
		// computed.
		if(B("rbFLA540"))
		{
			setString("sF8453_STST", "Form540");
			CallSub(new c540());
			setBoolean("rbFLA540B", false);
			setBoolean("PLA540B", false);
		} 
		else
			setBoolean("PLA540",false);
		if(B("rbFLA540B"))
		{
			setString("sF8453_STST", "Form540B");
			CallSub(new c540b());
			setBoolean("rbFLA540", false);
			setBoolean("PLA540", false);
		} 
		else
			setBoolean("PLA540B",false);
		if(B("rbFLASCHE"))
			CallSub(new csche());
		else
			setBoolean("PLASCHE", false);
		// The amount is formatted only when schedule E is produced and the amount is nonzero;
		// otherwise the text field is cleared.
		if(getLong("mFLA40_9325F17L12") != 0 && B("PLASCHE"))
			setString("sFLA40_0325F17L12", N12(getLong("mFLA40_9325F17L12")));
		else
			setString("sFLA40_0325F17L12", "");
		if(getLong("mFLA40_9325F29L12") != 0 && B("PLASCHE"))
			setString("sFLA40_0325F29L12", N12(getLong("mFLA40_9325F29L12")));
		else
			setString("sFLA40_0325F29L12", "");
		if(B("PLA540"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/fla540_1y10.pdf");
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/fla540_2y10.pdf");
		}
		if(B("PLA540B"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/fla540b_1y10.pdf");
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/fla540b_2y10.pdf");
		}
		if(B("PLASCHE"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/flaschey10.pdf");
		}
		if(B("PLASCHF") || B("PLASCHD") || B("PLASCHH"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/flaschdfy10.pdf");
		}
		if(B("PLASCHFNR") || B("PLASCHDNR") || B("PLASCHHNR"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/fla540dnr_2y10.pdf");
		}
		if(B("PLASCHG"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/flaschgy10.pdf");
		}
		if(B("PLASCHGNR"))
		{
			setBoolean("rbFSTATE_" + j, true);
			setString("sFSTATE_" + j++, "dla/flaschgnry10.pdf");
		}
		setBoolean("rbFSTATE_" + j, false); // make sure at least 1 is false to indicate end of list
	}

	/**
	 * The result is the last 11 digits of the absolute value, zero-padded, then a space for zero
	 * or more or a minus sign for less. For example, -1234 gives "00000001234-". Digits beyond 11
	 * are dropped from the left.
	 */
	public String N12(long amount)
	{
		long absAmount = Math.abs(amount);
		String padded = 
			"0000000000" + absAmount;
		String digits = 
			padded.substring(padded.length() - 12 + 1);
		return amount >= 0L ? digits + " " : digits + "-";
	}
}
