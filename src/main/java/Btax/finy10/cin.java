package Btax.finy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

// cin for finy10
//
// Compute Indiana State Income Tax Returns for 2010 tax year
//

public class cin extends calc
{
	/**
	 * Runs the chosen Indiana form, then lists its PDF pages in rbFSTATE_/sFSTATE_ slots from 1,
	 * in a fixed order: form pages, schedules 1 and 2, then schedule E-IC.
	 */
	public void docalc()
	{
		this.addTitle("Indiana State Taxes");

		if (BTaxApplet.ini.isTest())
		{
			this.setString("stateF1040_0087S", "IN");
		}
		else
		{
			this.setString("stateF1040_0087S", "IN");
		}

		int loc=1;

		//  FORM IT-40 (full form)
		if (this.B("rbFIN40"))
		{
			// Clearing rbFIN40EZ here makes the full form win when both forms are selected; the EZ
			// branch below then only clears PIN40EZ.
			this.CallSub(new c40());  // use c40 .docalc()
			this.setBoolean("PIN40EZ", false);
			this.setBoolean("rbFIN40EZ", false);
		}
		else
		{
			this.setBoolean("PIN40", false);
		}
		if (this.B("rbFIN40EZ"))
		{
			//  FORM IT-40EZ (short form)
			this.setBoolean("rbFIN40", false);
			this.CallSub(new c40ez());  // use c40ez .docalc()
			this.setBoolean("PIN40", false);
		}
		else
		{
			this.setBoolean("PIN40EZ", false);
		}

		if (this.B("PIN40"))		// full form IT-40
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/fin40_1y10.pdf");
			loc++;

			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/fin40_2y10.pdf");
			loc++;
		}
		if (this.B("PIN40EZ"))		// short form IT-40EZ
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/finez_1y10.pdf");
			loc++;

			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/finez_2y10.pdf");
			loc++;
		}

		// One PDF holds both schedules, so it is added once if either one is used.
		if ( this.B("PIN40SCH1") || this.B("PIN40SCH2"))		// schedules 1 and 2
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/fsch1and2y10.pdf");
			loc++;
		}

		if ( this.B("PINSCHEIC"))		// schedule E-IC
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "din/fineicy10.pdf");
			loc++;
		}

		// mark the next form as unused so that is not printed in the PDF file
		this.setBoolean("rbFSTATE_" + loc, false);

	}
}
