/*
 * Copies six federal Schedule L lines onto Missouri Schedule L, posts the last one to mFMO40_0430,
 * which cmoa2 also writes, and marks the schedule as used.
 */
package Btax.fmoy10;

import Btax.base.calc;

// Copy federal Schedule L amounts to Missouri Schedule L
public class cmol extends calc {
	public void docalc() {
		setLong("mFMOSL_0015", getLong("mFSCHL_0050"));
		setLong("mFMOSL_0020", getLong("mFSCHL_0060"));
		setLong("mFMOSL_0025", getLong("mFSCHL_0070"));
		setLong("mFMOSL_0030", getLong("mFSCHL_0100"));
		setLong("mFMOSL_0035", getLong("mFSCHL_0240"));
		long m0250 = setLong("mFMOSL_0040", getLong("mFSCHL_0250"));
		setLong("mFMO40_0430", m0250);
		setBoolean("PMOSL", true);
		setBoolean("rbFMOSL", true);
	}
}
