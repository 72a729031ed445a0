package Btax.f990sgy10;

import Btax.base.calc;

public class c990sg extends calc {

	public c990sg() {
		}

	public void docalc() {
		setBoolean("rbF990SG",true);
		setBoolean("P990SG",true);
		long lXpr = 0,lXprEng = 0,lXprFut = 0;


		int n=0;
		String sIndex = String.valueOf(n);

		// Rows run from index 0 up to the first index whose rF990G1_0010_ field isNull reports;
		// column 0030 is read through nErrGetLong and the other two through getLong.
		while (!isNull("rF990G1_0010_"+sIndex)) {
		        
			lXpr += nErrGetLong("mF990G1_0030_"+sIndex);
			lXprEng += getLong("mF990G1_0035_"+sIndex);
			lXprFut += getLong("mF990G1_0040_"+sIndex);
			sIndex = String.valueOf(++n);
		}

		nsetLong("mF990G_0040", lXpr);
		setLong("mF990G_0025", lXprEng);
		setLong("mF990G_0030",lXprFut);

		////calculate schedg total
		long l0060,l0050,l0045,l0055,l0080,l0065, l0070, l0075;
		   l0045 = nErrGetLong("mF990G_0045");
		   l0050 = getLong("mF990G_0050");
		   l0055 = nErrGetLong("mF990G_0055");
		   l0060 = nsetLong("mF990G_0060", l0045 + l0050 + l0055);
		   l0065 = getLong("mF990G_0065");
		   l0070 = getLong("mF990G_0070");
		   l0075 = getLong("mF990G_0075");
		   l0080 = setLong("mF990G_0080", l0065 + l0070 + l0075);
		setLong("mF990G_0085",l0045-l0065);
		setLong("mF990G_0090",l0050-l0070);
		setLong("mF990G_0095",l0055-l0075);
		long 	l0100 = setLong("mF990G_0100", (l0060-l0080));
		
		long l105,l110,l115,l120, l125,l130,l135,l140, l145,l150,l155,l160, l161,l0151,l0156,l165,l170,l175,l180;
l105 = getLong("mF990G_0105");
l110 = getLong("mF990G_0110");
l115 = getLong("mF990G_0115");
l120 = setLong("mF990G_0120", l105 +l110+l115);
l125 = getLong("mF990G_0125");
l130 = getLong("mF990G_0130");
l135 = getLong("mF990G_0135");
l140 = setLong("mF990G_0140", l125 + l130+l135 );
l145 = getLong("mF990G_0145");
l150 = getLong("mF990G_0150");
l155 = getLong("mF990G_0155");
l160 = setLong("mF990G_0160", l145 + l150+l155 );
l161 = getLong("mF990G_0146");
l0151 = getLong("mF990G_0151");
l0156 = getLong("mF990G_0156");
l161 = setLong("mF990G_0161", l161 + l0151+l0156 );

long l0147,l0152,l0157,l0162;
l0147 = getLong("mF990G_0147");
l0152 = getLong("mF990G_0152");
l0157 = getLong("mF990G_0157");
l0162 = setLong("mF990G_0162", l0147 + l0152+l0157 );
l165 = getLong("mF990G_0165");
l170 = getLong("mF990G_0170");
l175 = getLong("mF990G_0175");
l180 = setLong("mF990G_0180", l165 + l170+l175 );

// 0185 gathers all six subtotals, and 0190 subtracts it from 0100, so 0100 of 55 with 0185 of 80
// gives -25.
long 	mF990G_0185 = setLong("mF990G_0185", l120+l140+l160+l161+l0162+l180);
long l190 = setLong("mF990G_0190", (l0100- mF990G_0185));

long l0195,l0200,l0205,l0210, l0215,l0220,l0225,l0230, l0235,l0240,l0245,l0250, l0255,l0260,l0265,l0270, l0275,l0295,l0300,l0302;

l0195 = getLong("mF990G_0195");
l0200 = getLong("mF990G_0200");
l0205 = getLong("mF990G_0205");
l0210 = setLong("mF990G_0210", l0195 +l0200+l0205);

l0215 = getLong("mF990G_0215");
l0220 = getLong("mF990G_0220");
l0225 = getLong("mF990G_0225");
l0230= setLong("mF990G_0230", l0215+l0220+l0225);

l0235 = getLong("mF990G_0235");
l0240 = getLong("mF990G_0240");
l0245 = getLong("mF990G_0245");
l0250= setLong("mF990G_0250", l0235+l0240+l0245 );

l0255 = getLong("mF990G_0255");
l0260 = getLong("mF990G_0260");
l0265 = getLong("mF990G_0265");
l0270= setLong("mF990G_0270", l0255+l0260+l0265);

l0275 = getLong("mF990G_0275");
l0295 = getLong("mF990G_0295");
l0300 = getLong("mF990G_0300");
l0302= setLong("mF990G_0302", l0275+l0295+l0300);

// 0305 adds the four subtotals that follow 0210, and 0310 is 0210 minus that sum.
long mF990G_0305 = setLong("mF990G_0305", l0230+l0250+l0270+l0302);
long mF990G_0310 = setLong("mF990G_0310", l0210 - mF990G_0305);

		   nErrgetLong("sF990G_0049");

	}
	}
