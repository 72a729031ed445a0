/*
 * Fills the nonresident Form 140 NR. It runs the optional schedules, writes preparer and header
 * fields with return type D, and blanks several header amounts. It then sets a state code and name
 * from the checked earnings-state box and a three-way filing status. The final line is computed
 * from West Virginia withholding.
 */
package Btax.westvirginia;

import Btax.base.calc;
import Btax.fwvy10.csctc1;
import Btax.fwvy10.cschm;

import java.util.Date;

public class c140nrs extends calc {
	public void docalc() {
		// Each optional schedule runs when its flag is set; otherwise its P flag is cleared.
		if (B("rbFWVSCTC1"))
			CallSub(new csctc1());
		else
			setBoolean("PWVSCTC1", F);
		if (B("rbFWVSCHM"))
			CallSub(new cschm());
		else
			setBoolean("PWVSCHM", F);
		if (B("rbFWVSCHH"))
			CallSub(new cschh());
		else
			setBoolean("PWVSH", F);
		if (B("rbFWVSCHA"))
			CallSub(new cscha());
		else
			setBoolean("PWVSA", F);

		setBoolean("rbFWV40_0068R", F);
		setBoolean("rbFWV40_0062R", F);

		//Tax Preparer Fill-in Info
		setString("sFWV40_0300F1L10", "TAXSOFTWAR");
		setString("sFWV40_0300F11L31", getString("rFPREP_1340"));
		setString("telFWV40_0300F42L10", getString("telFPREP_1420"));
		setString("sFWV40_0300F52L13", getString("chFPREP_1338"));
		//Information Fill -in Info	
		setString("sFWV40_0305F77L1", "D"); //Return Type
		setString("sFWV40_0305F1L8", "");   //Filler WV01
		setString("sFWV40_0305F3L4", "");
		setString("sFWV40_0305F7L4", "");	
		setString("yFWV40_0305F3L4", "");
		setString("yFWV40_0305F7L4", "");
		setString("mFWV40_0305F21L2", "");
		setString("mFWV40_0305F23L2", "");
		setString("mFWV40_0305F25L2", "");
		setString("mFWV40_9305F27L2", "");
		//Year of the date, or 0000 when it is not set
		Date d8879 = getDate("dF8879_0010");
		if (d8879 == null) setString("sFWV40_0305F53L4", "0000");
		else setString("sFWV40_0305F53L4", d8879.getYear() + 1900 + "");
		// These split results do not last, because the state-box block below rewrites sFST_0110
		// and sFST_0105.
		try {
			String res = getString("chFST_0110");
			setString("sFST_0110", res.substring(0, res.indexOf(' ')));
			setString("sFST_0105", res.substring(res.indexOf(" ") + 1));
		} catch (Exception ee) {}
		d8879 = getDate("dF8879_0040");
		if (d8879 == null) setString("sFWV40_0305F57L4", "0000");
		else
			setString("sFWV40_0305F57L4",
					d8879.getYear() + 1900 + "");
//State in which earnings were earned 
		try {
			// The first checked box from C1 to C5 wins; with none checked, both fields become
			// empty.
			String fcode = "";
			String fname = "";
			if (B("rbFWV40_0305F80C1")) {
				fcode = "00057";
				fname = "KENTUCKY";
			} else if (B("rbFWV40_0305F80C2")) {
				fcode = "00061";
				fname = "VIRGINIA";
			} else if (B("rbFWV40_0305F80C3")) {
				fcode = "00060";
				fname = "PENNSYLVANIA";
			} else if (B("rbFWV40_0305F80C4")) {
				fcode = "00058";
				fname = "MARYLAND";
			} else if (B("rbFWV40_0305F80C5")) {
				fcode = "00059";
				fname = "OHIO";
			}
			setString("sFST_0110", fcode);
			setString("sFST_0105", fname);

		} catch (Exception ee) {}
		//Filing Status
		if (B("rbF1040_FS2")) {
			// FS2 takes precedence over FS3, and any other status, including none, falls to box
			// C1.
			setBoolean("rbFWV40_0305F22C1", F);
			setBoolean("rbFWV40_0305F22C2", T);
			setBoolean("rbFWV40_0305F22C3", F);
			setString("sFWV40_0310F1L35", "");
		} else if (B("rbF1040_FS3")) {
			setBoolean("rbFWV40_0305F22C1", F);
			setBoolean("rbFWV40_0305F22C2", F);
			setBoolean("rbFWV40_0305F22C3", T);
			setString("sFWV40_0310F1L35", getString("sF1040_0140"));
		} else {
			setBoolean("rbFWV40_0305F22C1", T);
			setBoolean("rbFWV40_0305F22C2", F);
			setBoolean("rbFWV40_0305F22C3", F);
			setString("sFWV40_0310F1L35", "");
		}
		if (B("rbFWVSCTC1"))
			CallSub(new csctc1());
		else
			setBoolean("PWVSCTC1", F);
		addTitle("West Virginia Form 140 NR");
		setBoolean("rbFWVIT140NRS", T);
		getLong("mFWV40_0350");
		long fwhold = setLong("mFWV40_0410", getW2StateWithholding("WV"));
		long refund = getLong("mFWV40_0435");
		long NRStax = getLong("mFWV40_0470");
		// Withholding less 0435 less 0470, e.g. 900 − 100 − 300 = 500, goes through nsetLong.
		// PWV140NR is set only when 0470 is positive.
		nsetLong("mFWV40_0480", fwhold - refund - NRStax);
		setBoolean("PWV140NR", NRStax > 0);
	}
}
