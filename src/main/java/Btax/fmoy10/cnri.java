package Btax.fmoy10;

import Btax.base.calc;

// Calculate MO Nonresident Income Percentage under Package Missouri
public class cnri extends calc {
	public void docalc() {
		addTitle("Missouri Income Percentage");
		// If C3 is chosen but neither rbFMONR_9030 nor rbFMONR_9050 matches, 0035 keeps its
		// earlier value; 0040 below behaves the same.
		if (B("rbFMONR_0025C1")) 
			setString("stateFMONR_0035", getString("stateFMONR_9035"));
		else if (B("rbFMONR_0025C2")) 
			setString("stateFMONR_0035", getString("stateFMONR_9000"));
		else if (B("rbFMONR_0025C3"))
			if (B("rbFMONR_9030")) 
				setString("stateFMONR_0035", getString("stateFMONR_9400"));
			else if (B("rbFMONR_9050"))
				setString("stateFMONR_0035", getString("stateFMONR_9070"));
		if (B("rbFMONR_0030C1")) 
			setString("stateFMONR_0040", getString("stateFMONR_9040"));
		else if (B("rbFMONR_0030C2")) 
			setString("stateFMONR_0040", getString("stateFMONR_9080"));
		else if (B("rbFMONR_0030C3"))
			if (B("rbFMONR_9110")) 
				setString("stateFMONR_0040", getString("stateFMONR_9120"));
			else if (B("rbFMONR_9130"))
				setString("stateFMONR_0040", getString("stateFMONR_9150"));
		setBoolean("rbFMONRI", true);
		// Suffixes ending in 5 form one column and those ending in 0 the other; 0245 and 0250 are
		// then subtracted from each.
		long m9000=setLong("mFMONR_9000", getLongTotal("mFMONR_", 
			"0095,0105,0115,0125,0135,0145,0155,0165,0175,0185,0195,0205,0215,0225,0235"));
		long m9010=setLong("mFMONR_9010", getLongTotal("mFMONR_", 
			"0100,0110,0120,0130,0140,0150,0160,0170,0180,0190,0200,0210,0220,0230,0240"));
		long m0245=getLong("mFMONR_0245");
		long m0250=getLong("mFMONR_0250");
		long m9020=nsetLong("mFMONR_9020", m9000-m0245);
		long m9030=nsetLong("mFMONR_9030", m9010-m0250);
		long m9032=setLong("mFMONR_9032", getLong("mFMO40_0360"));
		long m9034=setLong("mFMONR_9034", getLong("mFMO40_0365"));
		long m9036=setLong("mFMONR_9036", getLong("mFMO40_0370"));
		long m9038=setLong("mFMONR_9038", getLong("mFMO40_0375"));
		long m0255=setLong("mFMONR_0255", m9020+m9032-m9036);
		long m0260=setLong("mFMONR_0260", m9030+m9034-m9038);
		long m0065=setLong("mFMONR_0065", m0255);
		long m0070=setLong("mFMONR_0070", m0260);
		long m0075=setLong("mFMONR_0075", getLong("mFMO40_0380"));
		long m0080=setLong("mFMONR_0080", getLong("mFMO40_0385"));
		long m0085, m0090;		// income percentages, taxpayer and spouse
		// A zero or negative Missouri total gives 0 percent; example: 30000 of 120000 gives 25.0,
		// computed in float.
		if (m0075>0)
			m0085=setLong("mFMONR_0085",m0065*100.0f/m0075);
		else m0085=setLong("mFMONR_0085", 0);
		if (m0080>0)
			m0090=setLong("mFMONR_0090",m0070*100.0f/m0080);
		else m0090=setLong("mFMONR_0090", 0);
		setLong("mFMO40_0510", m0085);
		setLong("mFMO40_0515", m0090);
		setBoolean("PMONR", true);				// always used
		
		// These four flags record whether any option in each radio group is chosen.
		setBoolean("rbFMO40_0305F29C1", 
				B("rbFMONR_0025C1") || B("rbFMONR_0025C2") || B("rbFMONR_0025C3"));
		setBoolean("rbFMONR_0015C1", 
				B("rbFMONR_0025C1") || B("rbFMONR_0025C2") || B("rbFMONR_0025C3"));	 	
		setBoolean("rbFMO40_0305F30C1", 
				B("rbFMONR_0030C1") || B("rbFMONR_0030C2") || B("rbFMONR_0030C3"));
		setBoolean("rbFMONR_0020C1", 
				B("rbFMONR_0030C1") || B("rbFMONR_0030C2") || B("rbFMONR_0030C3"));
	}
}
