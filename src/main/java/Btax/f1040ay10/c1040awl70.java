/*
 * Fills the WL70 worksheet fields from Form 1040 values and writes its final amount to
 * mF1040_1220. It first sets the paired yes/no flags, then either zeroes every computed line or
 * builds an amount. That amount is the sum of two 1040 lines capped by filing status, or, after an
 * income test, a larger floor plus 300 per count in mFWL51_0012. It is then cut by 5% of
 * mF1040_0770 above a filing-status threshold, and mFWL70_0390 is subtracted.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl70 extends calc
{
    public void docalc()
    {
	// && binds tighter than ||, so 0020 is true when rbF1040_0770 is set, or when FS2 and
	// rbF1040_0775 are both set; 0010 is its opposite.
	setBoolean("rbFWL70_0020", B("rbF1040_0770") || B("rbF1040_FS2") && B("rbF1040_0775"));
	setBoolean("rbFWL70_0010", !B("rbFWL70_0020"));
	// When 0010 holds and neither 0030 nor 0040 is chosen, 0030 becomes the default.
	if (!B("rbFWL70_0030") && !B("rbFWL70_0040") && (B("rbFWL70_0010")))
	    setBoolean("rbFWL70_0030", true);

	// If none of 0020, 0030 or 0040 is set, 0050 and 0060 keep their stored values.
	if (B("rbFWL70_0020") || B("rbFWL70_0030"))
	{
	    setBoolean("rbFWL70_0050", false);
	    setBoolean("rbFWL70_0060", false);
	}
	else if (B("rbFWL70_0040"))
	{
	    setBoolean("rbFWL70_0050", B("rbF1040_FS2"));
	    setBoolean("rbFWL70_0060", !B("rbFWL70_0050"));
	}

	// Read before any write below, so the income sum and the final subtraction use the values
	// these fields held on entry.
	long m0190 = getLong("mFWL70_0190");
	long m0390 = getLong("mFWL70_0390");
	long m0400;

	// All computed lines are cleared and the result is 0 when 0020 is set, or when 0040 and 0010
	// hold together with either 0060, or both 0080 and 0050.
	if (B("rbFWL70_0020") || ((B("rbFWL70_0060") && B("rbFWL70_0040") && B("rbFWL70_0010")) || (B("rbFWL70_0080") && B("rbFWL70_0040") && B("rbFWL70_0010") && B("rbFWL70_0050"))))
	{
	    setLong("mFWL70_0090", 0);
	    setLong("mFWL70_0190", 0);
	    setLong("mFWL70_0110", 0);
	    setLong("mFWL70_0120", 0);
	    setBoolean("rbFWL70_0140", false);
	    setBoolean("rbFWL70_0150", false);
	    setLong("mFWL70_0130", 0);
	    setLong("mFWL70_0165", 0);
	    setBoolean("rbFWL70_0160", false);
	    setBoolean("rbFWL70_0170", false);
	    setLong("mFWL70_0180", 0);
	    setLong("mFWL70_0240", 0);
	    setLong("mFWL70_0250", 0);
	    setBoolean("rbFWL70_0260", false);
	    setBoolean("rbFWL70_0270", false);
	    setLong("mFWL70_0280", 0);
	    setLong("mFWL70_0290", 0);
	    setLong("mFWL70_0300", 0);
	    setLong("mFWL70_0310", 0);
	    setLong("mFWL70_0320", 0);
	    setLong("mFWL70_0330", 0);
	    setBoolean("rbFWL70_0304", false);
	    setBoolean("rbFWL70_0307", false);
	    setLong("mFWL70_0360", 0);
	    setBoolean("rbFWL70_0340", false);
	    setBoolean("rbFWL70_0350", false);
	    setLong("mFWL70_0370", 0);
	    setLong("mFWL70_0380", 0);
	    m0400 = setLong("mFWL70_0400", 0);
	}
	else
	{
	    long m0110 = setLong("mFWL70_0090", getLong("mF1040_1030"));
	    long m0120 = setLong("mFWL70_0100", getLong("mF1040_0955"));
	    long m0130 = setLong("mFWL70_0110", m0110 + m0120);
	    // The sum is capped at 1200 for FS2, else 600, so the next test passes only when the cap
	    // was reached: FS2 with 900 + 400 = 1300 gives 1200, and 0310 becomes 1200.
	    long m0140 = setLong("mFWL70_0120", B("rbF1040_FS2") ? 1200 : 600);
	    m0130 = setLong("mFWL70_0130", Math.min(m0130, m0140));
	    if (m0130 >= (B("rbF1040_FS2") ? 1200 : 600))
	    {
		setBoolean("rbFWL70_0140", true);
		setBoolean("rbFWL70_0150", false);
		setBoolean("rbFWL70_0160", false);
		setBoolean("rbFWL70_0170", false);
		setLong("mFWL70_0180", 0);
		setLong("mFWL70_0190", 0);
		setLong("mFWL70_0240", 0);
		setLong("mFWL70_0250", 0);
		setBoolean("rbFWL70_0260", false);
		setBoolean("rbFWL70_0270", false);
		setLong("mFWL70_0280", 0);
		setLong("mFWL70_0290", 0);
		setLong("mFWL70_0300", 0);
		m0110 = setLong("mFWL70_0310", m0130);
	    }
	    else
	    {
		setBoolean("rbFWL70_0140", false);
		setBoolean("rbFWL70_0150", true);

		long m0600 = getLong("mF1040_0600");
		// FS2 is tested first, then FS4, then FS5; any other status gets 8950.
		long m0610 = B("rbF1040_FS2") ? 17900 : B("rbF1040_FS4") ? 11500 : B("rbF1040_FS5") ? 14400 : 8950;

		if (m0600 > m0610)
		{
		    setLong("mFWL70_0180", 0);
		    setLong("mFWL70_0240", 0);
		    setLong("mFWL70_0250", 0);
		    setBoolean("rbFWL70_0260", false);
		    setBoolean("rbFWL70_0270", false);
		    // Takes the larger of the capped sum and 600 (FS2) or 300, plus 300 per count: single
		    // with 250 and a count of 2 gives 300 + 600 = 900.
		    m0140 = setLong("mFWL70_0280", B("rbF1040_FS2") ? 600 : 300);
		    long m0270 = setLong("mFWL70_0290", Math.max(m0130, m0140));
		    m0140 = setLong("mFWL70_0300", 300 * getLong("mFWL51_0012"));
		    m0110 = setLong("mFWL70_0310", m0270 + m0140);
		}
		else
		{
		    m0120 = setLong("mFWL70_0180", getLong("mF1040_0553"));
		    long m0240 = setLong("mFWL70_0240", getLong("mF1040_EI"));
		    // Adds 0553, the entry value of 0190 and EI. At 3000 or more this uses the same
		    // max-plus-300-per-count formula; below that, 0310 keeps the capped sum.
		    m0120 = setLong("mFWL70_0250", m0120 + m0190 + m0240);
		    if (m0120 >= 3000)
		    {
			setBoolean("rbFWL70_0160", false);
			setBoolean("rbFWL70_0170", true);
			m0140 = setLong("mFWL70_0280", B("rbF1040_FS2") ? 600 : 300);
			m0140 = setLong("mFWL70_0290", Math.max(m0130, m0140));
			m0110 = setLong("mFWL70_0300", 300 * getLong("mFWL51_0012"));
			m0110 = setLong("mFWL70_0310", m0140 + m0110);
		    }
		    else
		    {
			setBoolean("rbFWL70_0160", true);
			setBoolean("rbFWL70_0170", false);
			setLong("mFWL70_0280", 0);
			setLong("mFWL70_0290", 0);
			setLong("mFWL70_0300", 0);
			m0110 = setLong("mFWL70_0310", m0130);
		    }
		}
	    }
	    m0120 = setLong("mFWL70_0320", getLong("mF1040_0770"));

	    // Amounts above 150000 (FS2) or 75000 cut 0310 by 5% of the excess: 85000 leaves 10000
	    // over, which takes off 500, so 900 becomes 400.
	    long m0330 = setLong("mFWL70_0330", B("rbF1040_FS2") ? 150000 : 75000);
	    if (m0120 > m0330)
	    {
		setBoolean("rbFWL70_0340", false);
		setBoolean("rbFWL70_0350", true);
		m0130 = nsetLong("mFWL70_0360", m0120 - m0330);
		m0140 = setLong("mFWL70_0370", m0130 * .05);
		m0110 = setLong("mFWL70_0380", m0110 - m0140);
	    }
	    else
	    {
		setBoolean("rbFWL70_0340", true);
		setBoolean("rbFWL70_0350", false);
		setLong("mFWL70_0360", 0);
		setLong("mFWL70_0370", 0);
		m0110 = setLong("mFWL70_0380", m0110);
	    }
	    m0400 = nsetLong("mFWL70_0400", m0110 - m0390);
	}
	setLong("mF1040_1220", m0400);
    }
}
