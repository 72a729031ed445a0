/*
 * Totals several entries into mFDCSU_0130 and copies it and mFDCSU_0140 into mFDC40 fields. The
 * sum of mFDCSU_0180 to 0200 goes into one of two fields, depending on whether mFDC40_0560 is
 * positive. The other field is zeroed, and mFDC40_0595 receives their total. PDCSU is set when any
 * result is positive.
 */
package Btax.dc2010;

import Btax.base.calc;

public class cschu extends calc {
	
	public void docalc() {
		addTitle("District of Columbia Sch U");
		setBoolean("rbFDCSCHU",true);
		long v0130, v0210, v0220, v0170, v0190, v0180, v0200;
		v0130=setLong("mFDCSU_0130", getLong("mFDCSU_0050") + setLong("mFDCSU_0100", getLongTotal("mFDCSU_", "0060,0070,0080,0090")));
		setLong("mFDC40_0480", v0130);
		v0170=setLong("mFDCSU_0170", getLong("mFDCSU_0140"));
		setLong("mFDC40_0510", v0170);
		v0180=getLong("mFDCSU_0180");
		v0190=getLong("mFDCSU_0190");
		v0200=getLong("mFDCSU_0200");
		// A zero or negative mFDC40_0560 sends the sum to mFDCSU_0220; e.g. 100 + 200 + 0 with
		// mFDC40_0560 = 0 gives 0210 = 0 and 0220 = 300.
		if (getLong("mFDC40_0560") > 0) {
			v0210=setLong("mFDCSU_0210", v0180 + v0190 + v0200);
			v0220=setLong("mFDCSU_0220", 0L);
		}
		else {
			v0210=setLong("mFDCSU_0210", 0L);
			v0220=setLong("mFDCSU_0220", v0180 + v0190 + v0200);
		}
		setLong("mFDC40_9550",v0210);
		setLong("mFDC40_9540",v0220);
		setLong("mFDC40_0595",v0210+v0220);
		setBoolean("PDCSU",((v0130>0)||(v0170>0)||(v0210>0)||(v0220>0)));
	}
}
