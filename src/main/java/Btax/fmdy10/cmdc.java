/*
 * Builds the Maryland state form list: after setting the title and return flags, it runs the c500
 * calculation only when rbFMDC500 is set, then reads the P flags in a fixed order and writes one
 * numbered rbFSTATE_n/sFSTATE_n pair per PDF page. The flag checks must follow CallSub because
 * they read whatever state c500 leaves behind. For example, PMDC5 and PMD0A set give pages 1–2,
 * then page 3, and rbFSTATE_4 false.
 */
package Btax.fmdy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cmdc extends calc {

	public void docalc() {

		addTitle("Maryland State Taxes");
		setBoolean("rbF8453_STLC", true);
		if (BTaxApplet.ini.isTest()) {
			setString("stateF8453_ST", "MD"); // test
		} else {
			setString("stateF8453_ST", "MD");
		}

		// i is the next free slot; every appended page advances it, so slots stay contiguous from
		// 1.
		int i = 1;
		if (B("rbFMDC500")) {
			setBoolean("PMD5U", false);

			CallSub(new c500());
		} else {
			// Clearing these skips their page blocks below when the form is not selected.
			setBoolean("PMD5U", false);
			setBoolean("PMDC5", false);
		}

		if (B("PMDC5")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500_1y10.pdf");
			++i;

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500_2y10.pdf");
			++i;
		}

		if (B("PMDDM")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500dmy10.pdf");
			++i;
		}

		if (B("PMD0A")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500a_1y10.pdf");
			++i;
		}

		if (B("PMD5U")) {
			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmdc500upy10.pdf");
			++i;
		}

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

			setBoolean("rbFSTATE_" + i, true);
			setString("sFSTATE_" + i, "dmd/fmd500cr_8y10.pdf");
			++i;
		}

		// terminate the list of state form files
		setBoolean("rbFSTATE_" + i, false);

	}

}
