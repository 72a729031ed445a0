package Btax.f4137y10;

import Btax.base.calc;

/**
 * Computes Form 4137 on fields whose names are built from m_root, so a subclass that sets another
 * root runs the same steps on its own set of fields.
 */
public class c4137 extends calc {
	public c4137() {
		m_root = "4137";
	}
	public c4137(String root) {
		m_root = root;
	}
	/**
	 * This initializer runs before any constructor body, so a value assigned in a constructor
	 * replaces it.
	 */
	String m_root = "4137";
	public void docalc() {
		addTitle("Form 4137 - Social Security and Medicare Tax on Unreported Tip Income");

		setBoolean("rbF" + m_root, true);
		// Only the root "4137" (any letter case) takes its name and number from rCONAME and
		// einCOID. Every other root takes them from the 1040 fields.
		if (m_root.equalsIgnoreCase("4137")) {
			setString("sF" + m_root + "_0010", getString("rCONAME"));
			setString("ssnF" + m_root + "_0020", this.getString("einCOID"));
			if (!this.getString("ssnF" + m_root + "_0020").equalsIgnoreCase(this.getString("einCOID"))) {
				this.addError("Must be equal to primary SSN", "ssnF" + m_root + "_0020");
			}
		} else {
			setString("sF" + m_root + "_0010", this.getString("sF1040_0070"));
			setString("ssnF" + m_root + "_0020", this.getString("ssnF1040_0030"));
			if (!this.getString("ssnF" + m_root + "_0020").equalsIgnoreCase(this.getString("ssnF1040_0030"))) {
				this.addError("Must be equal to secondary SSN", "ssnF" + m_root + "_0020");
			}
		}
		long l13a; //  Add line 4, 6, 8, 10 and 12, and enter the total.
		l13a = this.nsetLong("mF" + m_root + "_0160", this.getLong("mF" + m_root + "_0040") + this.getLong("mF" + m_root + "_0060") + this.getLong("mF" + m_root + "_0080") + this.getLong("mF" + m_root + "_0100") + this.getLong("mF" + m_root + "_0120"));

		long l13b; //  Add line 5, 7, 9, 11 and 13, and enter the total.
		l13b = this.nsetLong("mF" + m_root + "_0170", this.getLong("mF" + m_root + "_0045") + this.getLong("mF" + m_root + "_0065") + this.getLong("mF" + m_root + "_0085") + this.getLong("mF" + m_root + "_0105") + this.getLong("mF" + m_root + "_0125"));

		long l14; //  Subtract line 13b from line 13a, and enter the result.
		l14 = this.setLong("mF" + m_root + "_0180", l13a - l13b);

		long l16;
		l16 = this.getLong("mF" + m_root + "_0190");

		long l17; //  Subtract line 16 from line 14.
		l17 = this.setLong("mF" + m_root + "_0200", l14 - l16);

		long l19;
		// Line 19 is always overwritten with this fixed amount, so any value entered there does
		// not survive a recalculation.
		l19 = this.setLong("mF" + m_root + "_0205", 106800);

		long l21;
		l21 = this.getLong("mF" + m_root + "_0210");

		long l22; //  Subtract line 21 from line 19.
		l22 = this.nsetLong("mF" + m_root + "_0220", l19 - l21);

		long l23; //  Enter the smaller of line 17 (tips subject to the tax) or line 22.
		// Example: line 17 = 4000 and line 21 = 5000 give line 22 = 101800, so line 23 = 4000.
		l23 = this.nsetLong("mF" + m_root + "_0230", Math.min(l17, l22));

		long l24; //  Social Security tax: Multiply line 23 by 6.2% (.062).
		// The product is a double. Example: 5000 * 0.062 = 310.0, then nsetLong turns it into a
		// long.
		l24 = this.nsetLong("mF" + m_root + "_0240",  l23 * 0.062);

		long l29; //  Medicare tax: Multiply line 17 by 1.45% (.0145).
		l29 = this.nsetLong("mF" + m_root + "_0290",  l17 * 0.0145);

		long l30; //  Total unreported social security and Medicare tax. Add lines 24 and 29.
		l30 = this.nsetLong("mF" + m_root + "_0300",  l24 + l29);
		
		// The P flag is set only when the total tax is above zero.
		boolean bP = l30 > 0;
		this.pFlag("P" + m_root, bP);

		if (this.isNull("sF" + m_root + "_0010")) {
			this.addError("You must answer this question.", "sF" + m_root + "_0010");
		}
		if (this.isNull("ssnF" + m_root + "_0020")) {
			this.addError("You must answer this question.", "ssnF" + m_root + "_0020");
		}
		if (this.isNull("sF" + m_root + "_0030")) {
			this.addError("You must answer this question.", "sF" + m_root + "_0030");
		}
		if (this.isNull("einF" + m_root + "_0035")) {
			this.addError("You must answer this question.", "einF" + m_root + "_0035");
		}
		if (this.getLong("mF" + m_root + "_0040") == 0) {
			this.addError("You must answer this question.", "mF" + m_root + "_0040");
		}



		this.addMsg("13.", l30);
	}
}
