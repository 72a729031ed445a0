/*
 * Adds the Schedule TC credit lines into the mFWITC_0170 total, storing subtotals on the way,
 * copies it to mFWICR_0150, and sets PWITC only when the total is nonzero.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cschtc extends calc {
	public void docalc() {
		addTitle("Wisconsin Schedule TC");
		setBoolean("rbFWISCHTC", true);
		long total = setLong("mFWITC_0170",(setLong("mFWITC_0150",setLong("mFWITC_0130",getLong("mFWITC_9000")+getLong("mFWITC_0110")+getLong("mFWITC_0120"))+getLong("mFWITC_0140"))+getLong("mFWITC_0160")));
		setLong("mFWICR_0150", total);
		setBoolean("PWITC", total != 0);
	}
}
