/*
 * Totals five wage lines, then adds two taxes: 6.2% of wages limited to 106800 minus the
 * mFSCHSE_0088 amount and, when P4137 holds, mF4137_0230; plus 1.45% of all wages.
 */
package Btax.f8919y10;

import Btax.base.calc;

public class c8919 extends calc {
	public void docalc() {
		setBoolean("rbF8919", true);
		addTitle("Form 8919 Uncollected Social Security and Medicare Wages");
		long wages = setLong("mF8919_0330", getLongTotal("mF8919_", "0080,0140,0200,0260,0320"));
		setLong("mF8919_0390", setLong("mF8919_0370", setLong("mF8919_0360", Math.min(wages, nsetLong("mF8919_0350", 106800 -
						setLong("mF8919_0340", getLong("mFSCHSE_0088") + (B("P4137") ? getLong("mF4137_0230") : 0))))) * 0.062) +
						setLong("mF8919_0380", wages * 0.0145));
		setBoolean("P8919", wages > 0);
	}
}
