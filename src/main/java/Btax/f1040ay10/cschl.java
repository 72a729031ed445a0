/*
 * Computes Schedule L lines from Form 1040 and related form values, sums five parts into
 * mFSCHL_0250, and sets PSCHL_ when that total is nonzero.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class cschl extends calc
{
    public void docalc()
    {
	long m0010;
	long m0040;
	long m0050;
	long m0060;
	long m0070;
	long m0090;
	long m0100;
	long m0250;

	addTitle("Form 1040 Schedule L");
	setBoolean("rbFSCHL", true);

	m0010 = setLong("mFSCHL_0010", B("rbF1040_FS2") || B("rbF1040_FS5") ? 11400 : B("rbF1040_FS4") ? 8350 : 5700);
	// With 0160 set, where FS2 also needs 0163, 0050 takes the full status amount. Otherwise it is
	// the smaller of that amount and either EI + 300 (EI over 650) or 950: EI 2000 gives min(5700,
	// 2300) = 2300.
	if (B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163")))
	{
	    setBoolean("rbFSCHL_0020", true);
	    setBoolean("rbFSCHL_0025", false);
	    setBoolean("rbFSCHL_0030", false);
	    setBoolean("rbFSCHL_0035", false);
	    setLong("mFSCHL_0040", 0);
	    m0040 = setLong("mFSCHL_0050", m0010);
	}
	else
	{
	    setBoolean("rbFSCHL_0020", false);
	    setBoolean("rbFSCHL_0025", true);

	    if (getLong("mF1040_EI") > 650)
	    {
		setBoolean("rbFSCHL_0030", true);
		setBoolean("rbFSCHL_0035", false);
		m0040 = setLong("mFSCHL_0040", getLong("mF1040_EI") + 300);
	    }
	    else
	    {
		setBoolean("rbFSCHL_0030", false);
		setBoolean("rbFSCHL_0035", true);
		m0040 = setLong("mFSCHL_0040", 950);
	    }
	    m0040 = setLong("mFSCHL_0050", Math.min(m0010, m0040));
	}

	long m0080 = getLong("mF1040_0783");
	// The per-count amount is 1400 for FS1 or FS4 and 1100 otherwise, multiplied by the count in
	// mF1040_0783.
	if (!B("rbF1040_FS1") && !B("rbF1040_FS4"))
	    m0050 = 1100;
	else
	    m0050 = 1400;
	m0060 = setLong("mFSCHL_0060", m0050 * m0080);

	m0070 = setLong("mFSCHL_0070", B("P4684") ? getLong("mF4684_0443") : 0);
	m0080 = nErrGetLong("mFSCHL_0080");
	m0090 = setLong("mFSCHL_0090", B("rbF1040_FS2") ? 1000 : 500);
	m0100 = setLong("mFSCHL_0100", Math.min(m0080, m0090));
	nErrGetLong("mFSCHL_0120");
	nErrGetLong("mFSCHL_0130");
	long m0150 = nErrGetLong("mFSCHL_0150");

	m0090 = setLong("mFSCHL_0160", B("rbFSCHL_0110") ? getLong("mFSCHL_0750") : 0);
	m0050 = 0;
	if (B("rbFSCHL_0110"))
	{
	    m0050 += B("P2555") ? getLong("mF2555_1260") + getLong("mF2555_1310") : 0;
	    m0050 += B("P2555S") ? getLong("mF2555S_1260") + getLong("mF2555S_1310") : 0;
	    m0050 += B("P2555Z") ? getLong("mF2555Z_1260") : 0;
	    m0050 += B("P2555ZS") ? getLong("mF2555ZS_1260") : 0;
	}
	m0050 = setLong("mFSCHL_0170", m0050);
	m0090 = setLong("mFSCHL_0180", m0090 + m0050);
	// Without rbFSCHL_0110, 0180 and this threshold are both 0, so 0240 keeps all of 0150.
	m0080 = setLong("mFSCHL_0190", B("rbFSCHL_0110") ? (B("rbF1040_FS2") ? 250000 : 125000) : 0);
	// line 0150 is reduced by the share of the excess over the threshold, per 10,000
	long m0210 = nsetLong("mFSCHL_0210", m0090 - m0080);
	// An excess of 2500 gives 0.25, so a 0150 of 4000 loses 1000 and 0240 becomes 3000.
	double f0220 = setDouble("fFSCHL_0220", m0210 / 10000.0);
	long m0230 = setLong("mFSCHL_0230", m0150 * f0220);
	long m0240 = nsetLong("mFSCHL_0240", m0150 - m0230);
	m0250 = nsetLong("mFSCHL_0250", m0040 + m0060 + m0070 + m0100 + m0240);
	setBoolean("PSCHL_", m0250 != 0);
    }
}
