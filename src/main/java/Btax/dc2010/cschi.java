/*
 * Totals mFDCSI_0010 through 0070 into mFDCSI_0080 and mFDCSI_0090 through 0230 into mFDCSI_0240.
 * It copies each total into an mFDC40 field and sets PDCSI when either total is positive, so
 * negative or zero totals leave the flag false.
 */
package Btax.dc2010;

import Btax.base.calc;

public class cschi extends calc {

	public void docalc() {
		addTitle("District of Columbia Sch I");
		setBoolean("rbFDCSCHI",true);
		long v0080=setLong("mFDCSI_0080", getLong("mFDCSI_0010") + getLong("mFDCSI_0020") + getLong("mFDCSI_0030") + getLong("mFDCSI_0040")
				+ getLong("mFDCSI_0050") + getLong("mFDCSI_0060") + getLong("mFDCSI_0070"));
		setLong("mFDC40_0380", v0080);
		long v0240=setLong("mFDCSI_0240", getLong("mFDCSI_0090") + getLong("mFDCSI_0100") + getLong("mFDCSI_0110")
				+ getLong("mFDCSI_0120") + getLong("mFDCSI_0130") + getLong("mFDCSI_0140") + getLong("mFDCSI_0150") + getLong("mFDCSI_0160")
				+ getLong("mFDCSI_0170") + getLong("mFDCSI_0180") + getLong("mFDCSI_0190") + getLong("mFDCSI_0200") + getLong("mFDCSI_0210")
				+ getLong("mFDCSI_0220") + getLong("mFDCSI_0230"));
		setLong("mFDC40_0420", v0240);
		setBoolean("PDCSI", ((v0080 > 0) || (v0240 >0)));
	}
}
