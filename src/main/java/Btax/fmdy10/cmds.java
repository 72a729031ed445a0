/*
 * Builds the Maryland 510 form list: it fills fixed F8453 codes, runs c510 only when rbFMDC510 is
 * set, and otherwise clears PMD5U, PMDC5 and PMDC0. The P flags are read only after that call.
 * Each set flag appends its pages in order to the rbFSTATE_n/sFSTATE_n slots from 1, and a false
 * rbFSTATE_i closes the list.
 */
package Btax.fmdy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.maryland.c510;

public class cmds extends calc {

	public void docalc() {
		addTitle("Maryland State Taxes");

		setString("sF8453_STGC", "MDST");
		setString("sF8453_STST", "MD510");
		setString("sF8453_STCA", "CORP");
		setString("sF8453_STSV", "");
		setBoolean("rbF8453_STLC", true);

		if (BTaxApplet.ini.isTest()) {
			setString("stateF8453_ST", "MD"); // test
		} else {
			setString("stateF8453_ST", "");
		}

		int i = 1;
		if (B("rbFMDC510")) {
			// PMD5U is cleared before c510 runs, so it stays false unless c510 sets it.
			setBoolean("PMD5U", false);
			CallSub(new c510());
		} else {
			setBoolean("PMD5U", false);
			setBoolean("PMDC5", false);
			setBoolean("PMDC0", false);
		}

		if (B("PMDC0")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc510_1y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc510_2y10.pdf");
			++i;

		}
		
		if (B("PMDDM")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500dmy10.pdf");
			++i;
		}

		if (B("PMD5U")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500upy10.pdf");
			++i;
		}

		// PMD50 adds seven pages here, moving i forward by seven before the terminator.
		if (B("PMD50")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_1y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_2y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_3y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_4y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_5y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_6y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_7y10.pdf");
			++i;

		}

		// terminate the list of state form files
		setBoolean("rbFSTATE_" + i, false);
	}

}
