package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina Schedule TC-13B, Motion Picture Production or Post Production Facility Investment
//
// ---------------------------------------------------------------------------

public class cscschtc13b extends calc {

	public void docalc() {
		// South Carolina Schedule TC-13B, Motion Picture Production or Post Production Facility Investment
		addTitle("South Carolina State Taxes Investment in a South Carolina Motion Picture  Production Facility or Post Production Facility.");
		setBoolean("rbFSCSCHTC13B",true);
		setString("sFSC3B_0015L10", getString("rF1040_9000"));
		setString("sFSC3B_0020L14", getString("rF1040_9020"));
		// PSC3B is set only when sFSC3B_0025L35 is not empty; like TC-13A, this form carries no
		// amounts.
		setBoolean("PSC3B",!isEmpty("sFSC3B_0025L35"));
	}
}
