package Btax.f2555ezy10;

import Btax.base.calc;

public class c2555ez extends calc {

	/**************************************************************************
	 *  This is the recomputation routine for Form 2555EZ
	 */
	String m_root = "2555";

	/**
	 * C-tor used for Form 2555-EZ
	 */
	public c2555ez() {
		// Replaces the field initializer's 2555, which matters because docalc's copy branch tests
		// for exactly 2555Z.
		m_root="2555Z";
	}

	public void docalc() {
		long result;
		addTitle("Form 2555-EZ Foreign Earned Income Exclusion");

		setBoolean("rbF" + m_root, true);
		// Only root 2555Z reads 1040 field 0060A and einCOID; any other root takes 1040 fields
		// 0070 and 0030 instead.
		if (m_root.equalsIgnoreCase("2555Z")) {
			setString("sF" + m_root + "_0006", getString("rF1040_0060A"));
			setString("ssnF" + m_root + "_0007", getString("einCOID"));
		}
		else{
			setString("sF" + m_root + "_0006", getString("sF1040_0070"));
			setString("ssnF" + m_root + "_0007", getString("ssnF1040_0030"));
		}
		// Keeps the text after the first space of 0118, so "A B" gives "B". With no space, indexOf
		// returns -1 and the whole string is kept. Any exception is swallowed, leaving 0115
		// unchanged.
		try {
		String name = getString("chF" + m_root + "_0118");
		int index = name.indexOf(" ");
		name = name.substring(index+1);
		setString("sF" + m_root + "_0115", name);
		} catch (Exception e) {}
		long maxExclusion = 91500;

		long days = getLong("mF" + m_root + "_1160");
		double allowedPct;
		if (days >= 365) {
			setBoolean("rbF" + m_root + "_1165", true);
			setBoolean("rbF" + m_root + "_1175", false);
			allowedPct = setFloat("fF" + m_root + "_1180", 1.0F);
		} else {
			setBoolean("rbF" + m_root + "_1165", false);
			setBoolean("rbF" + m_root + "_1175", true);
			allowedPct = setDouble("fF" + m_root + "_1180", (double) days / 365.0);
		}
		result = setLong("mF" + m_root + "_1200", maxExclusion * allowedPct);
		long taxAmount = getLong("mF" + m_root + "_1210");

		result = setLong("mF" + m_root + "_1260", Math.min(result, taxAmount));

		// The print flag is on only for a positive exclusion.
		setBoolean("P" + m_root, result > 0);
		
		addMsg("18. Foreign earned income exclusion", result);
		
		// Check that Line 26 < 91500
		if (taxAmount > 91500)
			addError("Must be < 91500", "mF" + m_root + "_1210");

		// Check that field Line 28 < Line 26
		if (getLong("mF" + m_root + "_1260") > getLong("mF" + m_root + "_1210"))
			addError("Must be < Line 26", "mF" + m_root + "_1260");

		if (isNull("sF" + m_root + "_0111"))
			addError("This is required", "sF" + m_root + "_0111");
		if (isNull("sF" + m_root + "_0112"))
			addError("This is required", "sF" + m_root + "_0112");
		if (isNull("sF" + m_root + "_0115"))
			addError("This is required", "sF" + m_root + "_0115");
		// Dates 0030 and 0040 are required only when 0010 is checked, and dates 0070 and 0080 only
		// when 0050 is checked.
		if (B("rbF" + m_root + "_0010"))
			if (getDate("dF" + m_root + "_0030")==null)
				addError("This is required", "dF" + m_root + "_0030");
		if (B("rbF" + m_root + "_0010"))
			if (getDate("dF" + m_root + "_0040")==null)
				addError("This is required", "dF" + m_root + "_0040");
		if (B("rbF" + m_root + "_0050"))
			if (getDate("dF" + m_root + "_0070")==null)
				addError("This is required", "dF" + m_root + "_0070");
		if (B("rbF" + m_root + "_0050"))
			if (getDate("dF" + m_root + "_0080")==null)
				addError("This is required", "dF" + m_root + "_0080");
		// An unchecked box 0090 always posts an error.
		if (!B("rbF" + m_root + "_0090"))
			addError("Must be Yes", "rbF" + m_root + "_0090");

	}

// end of c2555ez class
}
