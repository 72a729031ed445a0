/*
 * Runs the Virginia state return calculation. It copies a few shared fields from federal and
 * preparer data, keeps at most one of the 760, 760PY or 763 main forms selected, and runs the
 * sub-calculation for each selected form or schedule through CallSub. It then builds the numbered
 * list of PDF pages to print. The sub-calculations pass results only through named fields of the
 * shared calc store, so each one must run before the page list reads the P* print flags it sets.
 * CalcTax is a static bracket function that uses no instance state.
 */
package Btax.fvay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cva extends calc {
	public void docalc() {

		setLong("mFVA60_FSIZE", 5L);
		setLong("mFVA60_FMULT", 100L);
		setBoolean("rbF1040_SOXML", false);

		setString("sFVA60_0325F1L25", getString("rEMAIL"));
		setString("sFVA60_0325F26L39", getString("sFSUM_0190"));
		setLong("mFVA60_0330F1L12", getLong("mF8879_0020"));
		setLong("mFVA60_0330F13L12", getLong("mF8879_0050"));
		// The preparer email is written only when rbFPREP is set; otherwise the field is blanked
		// so an earlier value does not stay behind.
		if (B("rbFPREP")) {
			setString("sFVA60_0330F25L25", getString("rEMAIL"));
		} else {
			setString("sFVA60_0330F25L25", "");
		}

		// Stores the name of the summary field rather than its value.
		setString("vsFVA60_0325F26L39", "sFSUM_0190");

		addTitle("Virginia State Taxes");

		if (BTaxApplet.ini.isTest()) {
			setString("stateF1040_0087S","VA");
		} else {
			setString("stateF1040_0087S","VA");
		}

		// These flags are cleared before the form sub-calculations run, so they are still false at
		// the schedule checks below unless one of those sub-calculations sets them.
		setBoolean("rbFVASCHMD", false);
		setBoolean("PVAMD", false);

		setBoolean("rbFVASCHNC", false);
		setBoolean("PVANC", false);

		// stno counts the page slots filled so far; each page takes the next rbFSTATE_n flag and
		// sFSTATE_n file name, starting at 1.
		int stno=0;
		// The order of these three checks sets precedence: 760 clears the 760PY and 763 flags, and
		// 760PY clears 763. So with both rbFVA760 and rbFVA763 set, only c760 runs.
		if (B("rbFVA760")) {
			CallSub(new c760());
			setBoolean("rbFVA760PY", false);
			setBoolean("rbFVA763", false);
			setBoolean("PVA760PY", false);
			setBoolean("PVA763", false);
		} else {
			setBoolean("rbFVA760", false);
			setBoolean("PVA760", false);
		}
		if (B("rbFVA760PY")) {
			CallSub(new c760py());
			setBoolean("rbFVA760", false);
			setBoolean("PVA760", false);
			setBoolean("rbFVA763", false);
			setBoolean("PVA763", false);
		} else {
			setBoolean("rbFVA760PY", false);
			setBoolean("PVA760PY", false);
		}
		if (B("rbFVA763")) {
			CallSub(new c763());
			setBoolean("rbFVA760PY", false);
			setBoolean("rbFVA760", false);
			setBoolean("PVA760PY", false);
			setBoolean("PVA760", false);
		} else {
			setBoolean("rbFVA763", false);
			setBoolean("PVA763", false);
		}

		if (B("rbFVA1099MISC")) {
			CallSub(new c1099misc());
		} else {
			setBoolean("PVA99", false);
		}

		if (B("rbFVA1099G")) {
			CallSub(new c1099g());
		} else {
			setBoolean("PVA9G", false);
		}

		if (B("rbFVASCHNC")) {
			CallSub(new cvanc());
		} else {
			setBoolean("PVANC", false);
		}

		if (B("rbFVASCHMD")) {
			CallSub(new cvamd());
		} else {
			setBoolean("PVAMD", false);
		}

		if (B("rbFVASCHOSC")) {
			CallSub(new cvaschosc());
		} else {
			setBoolean("PVAOC", false);
		}

		// The federal schedule sub-calculation runs when any of these federal print flags is set.
		if (B("PSCHCE") || B("PSCHC") || B("P2106") || B("P2106S") ||
			B("P2106Z") || B("P2106ZS") ||
			B("PSCHF")) {
			CallSub(new cvaschfed());
		}

		// Example: with PVA760 and PVACR set, the 760 pages take slots 1 and 2 and the six credit
		// pages take slots 3 to 8.
		if (B("PVA760")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva760_1y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva760_2y10.pdf");
		}

		if (B("PVA760PY")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva760py_1y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva760py_2y10.pdf");
		}

		if (B("PVA763")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva763_1y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fva763_2y10.pdf");
		}

		if (B("PVA760ADJP1") || B("PVA760ADJP2") || B("PVA760ADJP3")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvaadj_1y10.pdf");
		}

		if (B("PVA760ADJP4") || B("PVA760ADJP5") || B("PVA760ADJP6")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvaadj_2y10.pdf");
		}

		if (B("PVANPYP1") || B("PVANPYP2") || B("PVANPYP3")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvanpy_1y10.pdf");
		}

		if (B("PVANPYP4") || B("PVANPYP5") || B("PVANPYP6")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvanpy_2y10.pdf");
		}

		if (B("PVACR")) {
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_1y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_2y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_3y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_4y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_5y10.pdf");
			stno++;setBoolean("rbFSTATE_"+stno,true);
			setString("sFSTATE_"+stno,"dva/fvacr_6y10.pdf");
		}

		// The slot after the last page is set false to end the list, e.g. slot 3 when only the two
		// 760 pages print.
		stno++;setBoolean("rbFSTATE_"+stno,false);

	}

	/**
	 * Returns whole-unit tax for taxable income tinc from a four-bracket table; inputs below 25
	 * give 0.
	 */
	public static long CalcTax(long tinc) {
		long ctax = 0;

		if (tinc < 25) tinc = 0;

		// Each bracket's base is the tax at the top of the previous one (60 at 3000, 120 at 5000,
		// 720 at 17000), so the steps meet. Adding 0.49 before the cast truncates, e.g. 4000 gives
		// 60 + 30 + 0.49 = 90.49, so 90.
		if (tinc <= 0) {
			ctax = 0;
		} else if (tinc <= 3000) {
			// 2%
			ctax = (long) (tinc * 0.02 + 0.49);
		} else if (tinc <= 5000) {
			// 3%
			ctax = (long) (60 + (tinc - 3000) * 0.03 + 0.49);
		} else if (tinc <= 17000) {
			// 5%
			ctax = (long) (120 + (tinc - 5000) * 0.05 + 0.49);
		} else {
			// 5.75%
			ctax = (long) (720 + (tinc - 17000) * 0.0575 + 0.49);
		}
		return ctax;
	}

}
