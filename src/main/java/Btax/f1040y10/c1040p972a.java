/*
 * Computes the child tax credit worksheet and carries the credit to mF1040_0955. The starting
 * credit is 1000 per child from mFWL53_0012. It is cut by 5% of the amount by which income exceeds
 * a threshold set by filing status, where income is mF1040_0770 plus any excluded foreign and
 * possession income. What remains is then limited to the tax in mF1040_0920 less credits. When any
 * listed credit form is present, c1040p972b works out that credit total instead and passes it back
 * through mFP972A_0240. When no credit is left after the reduction, the worksheet fields are
 * written as zeros.
 */
package Btax.f1040y10;

import Btax.base.calc;

/**
 * Child Tax Credit - Worksheet Line 13
 * <p>
 * Similar to Form 8812, Additional Child Tax Credit
 * <p>
 * See Publication 972 Child Tax Credit
 */
public class c1040p972a extends calc {

	@Override
	public void docalc() {
		addTitle("Publication 972 Child Tax Credit Worksheet");

		//  Child Tax Credit Worksheet
		//  -------------------------------------------
		long l53 = getLong("mFWL53_0012");							// 1.  Number of Qualified Children
		setLong("mFP972A_0010", l53);
		// For example, two children give 2000. Zero children give 0, and since the reduction is
		// never negative, that case always goes to the no-credit branch below.
		long l0020 = setLong("mFP972A_0020", l53 * 1000);

		long l0030 = setLong("mFP972A_0030", getLong("mF1040_0770"));

		//  Excluded foreign and possession income is added back
		long l0040 = 0;

		if (B("P2555")) {
			long f2555_10 = getLong("mF2555_1260") + getLong("mF2555_1310");
			l0040 += f2555_10;
		}
		if (B("P2555S")) {
			long f2555s_10 = getLong("mF2555S_1260") + getLong("mF2555S_1310");
			l0040 += f2555s_10;
		}
		if (B("P2555Z")) {
			long f2555z_11 = getLong("mF2555Z_1260");
			l0040 += f2555z_11;
		}
		if (B("P2555ZS")) {
			long f2555zs_11 = getLong("mF2555ZS_1260");
			l0040 += f2555zs_11;
		}
		if (B("P4563")) {
			long f4563_17 = getLong("mF4563_0460");
			l0040 += f4563_17;
		}
		if (B("P4563S")) {
			long f4563s_17 = getLong("mF4563S_0460");
			l0040 += f4563s_17;
		}

		l0040 = setLong("mFP972A_0040", l0040);

		long l0050 = setLong("mFP972A_0050", l0030 + l0040);

		// rbF1040_FS2 selects 110000; failing that, rbF1040_FS3 selects 55000; any other status
		// gets 75000.
		long l0060 = B("rbF1040_FS2") ? 110000 : B("rbF1040_FS3") ? 55000 : 75000;
		l0060 = setLong("mFP972A_0060", l0060);

		long l0100;
		if (l0050 > l0060) {
			setBoolean("rbFP972A_0080",true);
			setBoolean("rbFP972A_0070", false);
			//  Excess rounded up to the next 1000
			long l0090 = setLong("mFP972A_0090", (long)Math.ceil((double)(l0050 - l0060)/1000) * 1000.0);
			l0100 = setLong("mFP972A_0100", l0090 * 0.05);
		} else {												// Modified AGI does not exceed the threshold
			setBoolean("rbFP972A_0080",false);
			setBoolean("rbFP972A_0070", true);
			setLong("mFP972A_0090", 0);
			l0100 = setLong("mFP972A_0100", 0);
		}

		long l0280;

		if (l0020 > l0100) {
			setBoolean("rbFP972A_0120",false);
			setBoolean("rbFP972A_0130",true);

			long l0140 = setLong("mFP972A_0140", l0020 - l0100);
			long l0150 = setLong("mFP972A_0150", getLong("mF1040_0920"));
			setLong("mFP972A_0170", getLong("mF1040_0923"));
			setLong("mFP972A_0180", getLong("mF1040_0925"));
			setLong("mFP972A_0190", getLong("mF1040_0935"));
			setLong("mFP972A_0204", getLong("mF1040_0950"));
			setLong("mFP972A_0300", getLong("mF5695_0175"));  	// Form 5695
			setLong("mFP972A_0310", getLong("mF8834_0620"));  	// Form 8834
			setLong("mFP972A_0320", getLong("mF8910_0390"));  	// Form 8910
			setLong("mFP972A_0330", getLong("mF8936_0440"));  	// Form 8936
			setLong("mFP972A_0340", getLong("mFSCH3_0290"));     // Schedule 3

			long l0210 = setLong("mFP972A_0210", getLongTotal("mFP972A_","0170,0180,0190,0204,0300,0310,0320,0330,0340"));

			long l0240;
			// c1040p972b reads mFP972A_0140, mFP972A_0020 and mFP972A_0210, so it must run after
			// those are set above. It writes its total into mFP972A_0240, which is read straight
			// after the call.
			if (B("P8880") || B("P8863") || B("P8910") || B("P8834") || B("P8936") || B("P5695")) {
				setBoolean("rbFP972A_0220", false);
				setBoolean("rbFP972A_0230", true);
				CallSub(new c1040p972b());
				l0240 = getLong("mFP972A_0240");       					// Set by the Line 11 Worksheet
			} else {
				setBoolean("rbFP972B", false);
				setBoolean("rbFP972A_0220", true);
				setBoolean("rbFP972A_0230", false);
				l0240 = setLong("mFP972A_0240", l0210);
			}
			// Clamped at zero so that credits larger than the tax leave no room for the credit
			// instead of producing a negative limit.
			long l0250 = setLong("mFP972A_0250", Math.max(0, l0150 - l0240));

			if (l0140 > l0250) {
				setBoolean("rbFP972A_0260",false);
				setBoolean("rbFP972A_0270",true);
				l0280 = setLong("mFP972A_0280", l0250);						// Child Tax Credit
			} else {
				setBoolean("rbFP972A_0260",true);
				setBoolean("rbFP972A_0270",false);
				l0280 = setLong("mFP972A_0280", l0140);						// Child Tax Credit
			}
		} else {													// No Child Tax Credit
			setBoolean("rbFP972B",false);
			setLong("mFP972A_0140", 0);
			setLong("mFP972A_0150", 0);
			setLong("mFP972A_0160", 0);
			setLong("mFP972A_0170", 0);
			setLong("mFP972A_0180", 0);
			setLong("mFP972A_0190", 0);
			setLong("mFP972A_0204", 0);
			setLong("mFP972A_0300", 0);
			setLong("mFP972A_0310", 0);
			setLong("mFP972A_0320", 0);
			setLong("mFP972A_0330", 0);
			setLong("mFP972A_0340", 0);
			setLong("mFP972A_0210", 0);
			setLong("mFP972A_0240", 0);
			setLong("mFP972A_0250", 0);
			l0280 = setLong("mFP972A_0280", 0);

			setBoolean("rbFP972A_0120",true);
			setBoolean("rbFP972A_0130",false);
			setBoolean("rbFP972A_0220",false);
			setBoolean("rbFP972A_0230",false);
			setBoolean("rbFP972A_0260",false);
			setBoolean("rbFP972A_0270",false);
		}

		setBoolean("rbF8812",B("rbFP972A_0270"));					// Form 8812 Additional Child Tax Credit

		setLong("mF1040_0955",l0280);			// Carry to Form 1040

		// True only when at least one child was entered, since l0020 is 1000 times the count.
		setBoolean("rbFP972A",l0020 > 0);

		addMsg("13. Child Tax Credit", l0280);

	}
}
