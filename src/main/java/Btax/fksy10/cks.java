package Btax.fksy10;

import Btax.base.calc;

/**
 * Kansas state return: runs the K-40 and lists the PDF pages to print.
 */

public class cks extends calc
{
	/**
	 * Runs the K-40 when it is selected and lists its PDF pages in rbFSTATE_/sFSTATE_ slots from
	 * 1: two form pages, then the Schedule S pages.
	 */
	public void docalc()
	{
		this.addTitle("Kansas State Taxes");

		this.setString("stateF1040_0087S", "KS");	// Tell the system we are doing a Kansas return

		this.setBoolean("rbF1040_SOXML", this.B("rbF1040_XML"));		// XML report

		this.setString("sF8453_STGC","KSST") ;
		this.setString("sF8453_STST","KS40") ;
		this.setString("sF8453_STCA","IND") ;
		this.setString("sF8453_STSV","") ;
		this.setBoolean("rbF8453_STLC", true);

		int loc=1;

		if (this.B("rbFKS40_0310F1CK"))	// if Kansas Form K-40 (full form)  KS40
		{
			CallSub(new cks40());			// use cks40 .docalc()
		}
		else
		{
			// Without the K-40, no form pages are listed.
			this.setBoolean("PKS40", false);
		}


		if (this.B("PKS40"))		// full form K-40
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "dks/fks40_1y10.pdf");
			loc++;

			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "dks/fks40_2y10.pdf");
			loc++;
		}

		if ( this.B("PKSSCHS"))		// schedule S
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "dks/fksschs_1y10.pdf");
			loc++;
		}

		// The second Schedule S page has its own flag, so each page can print without the other.
		if ( this.B("PKSSCHS2"))		// schedule S
		{
			this.setBoolean("rbFSTATE_" + loc, true);
			this.setString("sFSTATE_" + loc, "dks/fksschs_2y10.pdf");
			loc++;
		}


		// mark the next form as unused so that is not printed in the PDF file
		this.setBoolean("rbFSTATE_" + loc, false);

	}		// docalc()
}		// class cks
