package Btax.f8027y10;

import Btax.base.calc;

public class cform_8027 extends calc {
	public void docalc() {
		addTitle("Form 8027, ");
		setBoolean("P8027", !getString("rF8027_0020_0").trim().equalsIgnoreCase(""));
		setBoolean("rbF8027", true);

		setAcctNo("F8027", "0020", "0090");

		for (int i = 0; !isEmpty("rF8027_0020_" + i); i++) {
			// keep only the digits of sF8027_0140
			setString("sF8027_0140_" + i, strip( getString("sF8027_0140_" + i), "0123456789"));
			// An error is reported for a wrong length, and the value is then zero-padded or cut to
			// its last five digits, so "123" becomes "00123" and "1234567" becomes "34567".
			if (getString("sF8027_0140_" + i).length() != 5) {
				addError("Must be 5 digits","sF8027_0140_" + i);
				String p = ("00000" + getString("sF8027_0140_" + i));
				setString("sF8027_0140_" + i, p.substring(p.length() - 5));
			}

			// 250
			setLong("mF8027_0250_" + i, getLong("mF8027_0230_" + i) + getLong("mF8027_0240_" + i));

			// 270
			setDouble("fF8027_0265_" + i, 0.08d);
			setDouble("fF8027_0270_" + i, getDouble("fF8027_0265_" + i) * getLong("mF8027_0260_" + i));
			setLong("mF8027_0270_" + i, getDouble("fF8027_0270_" + i) * 100d);

			// 280
			nsetFloat("fF8027_0280_" + i, getDouble("fF8027_0270_" + i) - getLong("mF8027_0250_" + i));
			setLong("mF8027_0280_" + i, getDouble("fF8027_0280_" + i) * 100d);

			if (getLong("mF8027_0330_" + i) == 0L) {
				addError("Must be > 0","mF8027_0330_" + i);
			}
		}
	}
}
