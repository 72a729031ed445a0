package Btax.wisconsin2010;

import Btax.base.calc;

public class cschms extends calc {

	public void docalc() {
		addTitle("Wisconsin Schedule MS");
		setBoolean("rbFWISCHMS", true);
		long l2730 = setLong("mFWIMB_2730", getLongTotal("mFWIMB_", "2020,2060,2100,2140,2180,2220,2260,2300,2340,2380,2420,2460,2500,2540,2580,2620,2660,2700"));
		long l2740 = setLong("mFWIMB_2740", getLongTotal("mFWIMB_", "2030,2070,2110,2150,2190,2230,2270,2310,2350,2390,2430,2470,2510,2550,2590,2630,2670,2710"));
		long l2750 = setLong(
				"mFWIMB_2750",
				setLong("mFWIMB_2040", getLong("mFWIMB_2020") - getLong("mFWIMB_2030")) + setLong("mFWIMB_2080", getLong("mFWIMB_2060") - getLong("mFWIMB_2070"))
						+ setLong("mFWIMB_2120", getLong("mFWIMB_2100") - getLong("mFWIMB_2110")) + setLong("mFWIMB_2160", getLong("mFWIMB_2140") - getLong("mFWIMB_2150"))
						+ setLong("mFWIMB_2200", getLong("mFWIMB_2180") - getLong("mFWIMB_2190")) + setLong("mFWIMB_2240", getLong("mFWIMB_2220") - getLong("mFWIMB_2230"))
						+ setLong("mFWIMB_2280", getLong("mFWIMB_2260") - getLong("mFWIMB_2270")) + setLong("mFWIMB_2320", getLong("mFWIMB_2300") - getLong("mFWIMB_2310"))
						+ setLong("mFWIMB_2360", getLong("mFWIMB_2340") - getLong("mFWIMB_2350")) + setLong("mFWIMB_2400", getLong("mFWIMB_2380") - getLong("mFWIMB_2390"))
						+ setLong("mFWIMB_2440", getLong("mFWIMB_2420") - getLong("mFWIMB_2430")) + setLong("mFWIMB_2480", getLong("mFWIMB_2460") - getLong("mFWIMB_2470"))
						+ setLong("mFWIMB_2520", getLong("mFWIMB_2500") - getLong("mFWIMB_2510")) + setLong("mFWIMB_2560", getLong("mFWIMB_2540") - getLong("mFWIMB_2550"))
						+ setLong("mFWIMB_2600", getLong("mFWIMB_2580") - getLong("mFWIMB_2590")) + setLong("mFWIMB_2640", getLong("mFWIMB_2620") - getLong("mFWIMB_2630"))
						+ setLong("mFWIMB_2680", getLong("mFWIMB_2660") - getLong("mFWIMB_2670")) + setLong("mFWIMB_2720", getLong("mFWIMB_2700") - getLong("mFWIMB_2710"))
				);
		long l3180 = setLong("mFWIMB_3180", getLongTotal("mFWIMB_", "2830,2870,2910,2950,2990,3030,3070,3110,3150"));
		long l3190 = setLong("mFWIMB_3190", getLongTotal("mFWIMB_", "2840,2880,2920,2960,3000,3040,3080,3120,3160"));
		long l3200 = setLong(
				"mFWIMB_3200",
				setLong("mFWIMB_2850", getLong("mFWIMB_2830") - getLong("mFWIMB_2840")) + setLong("mFWIMB_2890", getLong("mFWIMB_2870") - getLong("mFWIMB_2880"))
						+ setLong("mFWIMB_2930", getLong("mFWIMB_2910") - getLong("mFWIMB_2920")) + setLong("mFWIMB_2970", getLong("mFWIMB_2950") - getLong("mFWIMB_2960"))
						+ setLong("mFWIMB_3010", getLong("mFWIMB_2990") - getLong("mFWIMB_3000")) + setLong("mFWIMB_3050", getLong("mFWIMB_3030") - getLong("mFWIMB_3040"))
						+ setLong("mFWIMB_3090", getLong("mFWIMB_3070") - getLong("mFWIMB_3080")) + setLong("mFWIMB_3130", getLong("mFWIMB_3110") - getLong("mFWIMB_3120"))
						+ setLong("mFWIMB_3170", getLong("mFWIMB_3150") - getLong("mFWIMB_3160"))

				);
		// The two MC blocks repeat the nine-row pattern on the MC page.
		long l3570 = setLong("mFWIMC_3570", getLongTotal("mFWIMC_", "3220,3260,3300,3340,3380,3420,3460,3500,3540"));
		long l3580 = setLong("mFWIMC_3580", getLongTotal("mFWIMC_", "3230,3270,3310,3350,3390,3430,3470,3510,3550"));
		long l3590 = setLong(
				"mFWIMC_3590",
				setLong("mFWIMC_3240", getLong("mFWIMC_3220") - getLong("mFWIMC_3230")) + setLong("mFWIMC_3280", getLong("mFWIMC_3260") - getLong("mFWIMC_3270"))
						+ setLong("mFWIMC_3320", getLong("mFWIMC_3300") - getLong("mFWIMC_3310")) + setLong("mFWIMC_3360", getLong("mFWIMC_3340") - getLong("mFWIMC_3350"))
						+ setLong("mFWIMC_3400", getLong("mFWIMC_3380") - getLong("mFWIMC_3390")) + setLong("mFWIMC_3440", getLong("mFWIMC_3420") - getLong("mFWIMC_3430"))
						+ setLong("mFWIMC_3480", getLong("mFWIMC_3460") - getLong("mFWIMC_3470")) + setLong("mFWIMC_3520", getLong("mFWIMC_3500") - getLong("mFWIMC_3510"))
						+ setLong("mFWIMC_3560", getLong("mFWIMC_3540") - getLong("mFWIMC_3550"))

				);
		long l3960 = setLong("mFWIMC_3960", getLongTotal("mFWIMC_", "3610,3650,3690,3730,3770,3810,3850,3890,3930"));
		long l3970 = setLong("mFWIMC_3970", getLongTotal("mFWIMC_", "3620,3660,3700,3740,3780,3820,3860,3900,3940"));
		long l3980 = setLong(
				"mFWIMC_3980",
				setLong("mFWIMC_3630", getLong("mFWIMC_3610") - getLong("mFWIMC_3620")) + setLong("mFWIMC_3670", getLong("mFWIMC_3650") - getLong("mFWIMC_3660"))
						+ setLong("mFWIMC_3710", getLong("mFWIMC_3690") - getLong("mFWIMC_3700")) + setLong("mFWIMC_3750", getLong("mFWIMC_3730") - getLong("mFWIMC_3740"))
						+ setLong("mFWIMC_3790", getLong("mFWIMC_3770") - getLong("mFWIMC_3780")) + setLong("mFWIMC_3830", getLong("mFWIMC_3810") - getLong("mFWIMC_3820"))
						+ setLong("mFWIMC_3870", getLong("mFWIMC_3850") - getLong("mFWIMC_3860")) + setLong("mFWIMC_3910", getLong("mFWIMC_3890") - getLong("mFWIMC_3900"))
						+ setLong("mFWIMC_3950", getLong("mFWIMC_3930") - getLong("mFWIMC_3940"))

				);
		// each difference is capped at line 4030
		long l4180 = setLong(
				"mFWIMC_4180",
				getLong("mFWIMC_4170") + setLong("mFWIMC_4040", Math.min(setLong("mFWIMC_4020", getLong("mFWIMC_4000") - getLong("mFWIMC_4010")), getLong("mFWIMC_4030")))
						+ setLong("mFWIMC_4100", Math.min(setLong("mFWIMC_4080", getLong("mFWIMC_4060") - getLong("mFWIMC_4070")), getLong("mFWIMC_4030")))
						+ setLong("mFWIMC_4160", Math.min(setLong("mFWIMC_4140", getLong("mFWIMC_4120") - getLong("mFWIMC_4130")), getLong("mFWIMC_4030")))
				);
		// A page is flagged only when one of its totals is positive, so a page whose totals are
		// all zero or negative stays unflagged.
		setBoolean("PWIMB", l3180 > 0 || l3190 > 0 || l3200 > 0 || l2730 > 0 || l2740 > 0 || l2750 > 0);
		setBoolean("PWIMC", l3570 > 0 || l3580 > 0 || l3590 > 0 || l3960 > 0 || l3970 > 0 || l3980 > 0 || l4180 > 0);
		long limit = nErrGetLong("mFWIMS_0100");
		long l0200 = setLong("mFWIMS_0200", l2750);
		long l0300 = setLong("mFWIMS_0300", l3200);
		long l0400 = setLong("mFWIMS_0400", l0200 + l0300);
		// e.g. a limit of 3000 with 2000 and 1800 gives 3000. A limit above 3800 leaves 3800.
		setLong("mFWIMS_0500", Math.min(limit, l0400));
		long l0600 = setLong("mFWIMS_0600", l4180);
		// The capped MC total is limited the same way, e.g. a limit of 1000 against 2500 gives
		// 1000.
		setLong("mFWIMS_0700", Math.min(limit, l0600));
		long l0800 = getLong("mFWIMS_0800");
		setLong("mFWICR_0110", l0800);
		setBoolean("PWIMS", l0800 > 0);
	}

}
