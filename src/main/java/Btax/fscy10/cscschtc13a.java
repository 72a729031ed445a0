package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-13A, Motion Picture Project Certification
//
// ---------------------------------------------------------------------------

public class cscschtc13a extends calc {

	public void docalc() {
		// South Carolina Schedule TC-13A, Motion Picture Project Certification
		addTitle("South Carolina State Taxes Form SC SCH. TC-13A MOTION PICTURE PROJECT CERTIFICATION For Registration 2010");
		setBoolean("rbFSCSCHTC13A",true);
		setString("sFSC3A_0015L10", getString("rF1040_9000"));
		setString("sFSC3A_0020L14", getString("rF1040_9020"));
		// PSC3A depends only on whether sFSC3A_0025L35 has text; this form computes no amounts.
		setBoolean("PSC3A",!isEmpty("sFSC3A_0025L35"));
	}
}
