package Btax.fschay10;

import Btax.base.calc;

@SuppressWarnings("serial")
public class cschawl7 extends calc {

	public void docalc() {
		addTitle("Form 1040 Schedule A Line 7 New Motor Vehicle Tax Deduction");
// 545
		long act545 = getLong("mFSCHA_0545");
// 		550
		long act550 = getLong("mFSCHA_0550");
// 565
		if (getLong("mFSCHA_0565A") != 0)
			setLong("mFSCHA_0565", getLong("mFSCHA_0565A"));
		else
			setLong("mFSCHA_0565", act545);
		// A nonzero 0565A amount overrides line 545; reading the field back keeps act565 equal to
		// what was stored.
		long act565 = getLong("mFSCHA_0565");
// 570
		long act570 = setLong("mFSCHA_0570", getLong("mF1040_0750"));
// 575
		long act575 = setLong("mFSCHA_0575", B("rbFSCHL_0110")
				// Form 2555 amounts
				? (B("P2555") ? getLong("mF2555_1260") + getLong("mF2555_1310") : 0) + (B("P2555S") ? getLong("mF2555S_1260") + getLong("mF2555S_1310") : 0)
						+ (B("P2555Z") ? getLong("mF2555Z_1260") : 0) + (B("P2555ZS") ? getLong("mF2555ZS_1260") : 0) : 0);
// 580
		long act580 = setLong("mFSCHA_0580", act570 + act575);
		long act585 = setLong("mFSCHA_0585", B("rbF1040_FS2") ? 260000 : 145000);
// 595,590
		long act615;
		if (act580 > act585) {
			setBoolean("rbFSCHA_0595", true);
			setBoolean("rbFSCHA_0590", false);
			long act600 = nsetLong("mFSCHA_0600", act580 - act585);
			// The excess per 10000 becomes the fraction, e.g. 2500 over gives 0.25, so line 610 is
			// a quarter of line 565.
			double fact605 = setDouble("fFSCHA_0605", Math.min(act600 / 10000.0, 1.0));
			long act610 = nsetLong("mFSCHA_0610", act565 * fact605);
			act615 = nsetLong("mFSCHA_0615", act565 - act610);
		} else {
			setBoolean("rbFSCHA_0590", true);
			setBoolean("rbFSCHA_0595", false);
			long act600 = setLong("mFSCHA_0600", 0);
			double fact605 = setDouble("fFSCHA_0605", 0);
			long act610 = setLong("mFSCHA_0610", 0);
// 615
			act615 = setLong("mFSCHA_0615", 0);
		}
		// PFSCHA_P2 is set only when line 615 is nonzero.
		setBoolean("PFSCHA_P2", act615 != 0);
	}
}
