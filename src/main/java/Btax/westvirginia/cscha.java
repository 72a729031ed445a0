/*
 * Builds Schedule A for the nonresident proration. Federal 1040 amounts are copied into the
 * first-column income and retirement-payment lines, and three column totals of each are taken and
 * netted. The adjusted columns 2 and 3 are added to 0360 to give nonresident income, which is
 * stored in mFWV40_0350. That income's share of the tax on the full taxable amount in 0380 is
 * written to mFWV40_0385.
 */
package Btax.westvirginia;

import Btax.base.calc;

public class cscha extends calc {
	public void docalc() {
		//Should be filed for West Virginia Residents only
		addTitle("West Virginia Schedule A");
		setBoolean("rbFWVSCHA", T);
		setLong("mFWVSA_0010", getLong("mF1040_0375"));
		setLong("mFWVSA_0025", getLong("mF1040_0380"));

		setLong("mFWVSA_0040", getLong("mF1040_0394"));
		setLong("mFWVSA_0070", getLong("mF1040_0430"));
		setLong("mFWVSA_0085", getLong("mF1040_0440"));
		setLong("mFWVSA_0100", getLong("mF1040_0450"));
		setLong("mFWVSA_0115", getLong("mF1040_0470"));
		setLong("mFWVSA_0130", getLong("mF1040_0495")+getLong("mF1040_0480"));

		setLong("mFWVSA_0145", getLong("mF1040_0520"));
		setLong("mFWVSA_0160", getLong("mF1040_0552")); //IRA/Pension

		setLong("mFWVSA_0175", getLong("mF1040_0557")); 
		setLong("mFWVSA_0220", getLong("mF1040_0700"));
		setLong("mFWVSA_0235", getLong("mF1040_0637"));
		setLong("mFWVSA_0250", getLong("mF1040_0640"));
		setLong("mFWVSA_0265", getLong("mF1040_0670"));
		setLong("mFWVSA_0280", getLong("mF1040_0650"));
		setLong("mFWVSA_0295", getLong("mF1040_0680"));
		//Total column1         //column2     //column3
		long c1 = setLong("mFWVSA_0205", getLongTotal("mFWVSA_", "0010,0025,0040,0055,0070,0085,0100,0115,0130,0145,0160,0175,0190"));
		long c2 = setLong("mFWVSA_0210", getLongTotal("mFWVSA_", "0015,0030,0045,0060,0075,0090,0105,0120,0135,0150,0165,0180,0195"));
		long c3 = setLong("mFWVSA_0215", getLongTotal("mFWVSA_", "0020,0035,0050,0065,0080,0095,0110,0125,0140,0155,0170,0185,0200"));
		//payments to Retirement System
		long pr1 = setLong("mFWVSA_0325", getLongTotal("mFWVSA_", "0220,0235,0250,0265,0280,0295,0310"));
		long pr2 = setLong("mFWVSA_0330", getLongTotal("mFWVSA_", "0225,0240,0255,0270,0285,0300,0315"));
		long pr3 = setLong("mFWVSA_0335", getLongTotal("mFWVSA_", "0230,0245,0260,0275,0290,0305,0320"));
		//Total Adjusted Items Line 24 minus Lin 28
		setLong("mFWVSA_0340", c1 - pr1);
		//Total Adjusted Items Line 25 (appls Col 2)
		long r33_35 = setLong("mFWVSA_0345", c2 - pr2);
		long r34_36 = setLong("mFWVSA_0350", c3 - pr3);
		long r37 = setLong("mFWVSA_0355", r33_35 + r34_36);
		long nrincome = setLong("mFWVSA_0365", r37 + getLong("mFWVSA_0360"));
		setLong("mFWV40_0385",
				setLong("mFWVSA_9540",
						setLong("mFWVSA_9525",
								c140.CalcTax(getLong("mFWV40_0380"),
										B("rbFWV40_0305F22C3"), T))
								* setLong("mFWVSA_9530", nrincome) * 1.0
								/ setLong("mFWVSA_9535", getLong("mF1040_0770"))));
		setLong("mFWV40_0350", nrincome);
		setBoolean("PWVSA", T);
	}
}
