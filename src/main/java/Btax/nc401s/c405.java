/*
 * Fills the mFNC05 fields from the federal mF1120 fields and from amounts entered on this form,
 * then works down to an apportioned base and a final balance. Everything runs top to bottom in one
 * method. Balance-sheet, income and deduction lines are copied and totalled. A percentage is then
 * picked by one of three option flags, and it scales both the 1640 base and the 1180 amount. Each
 * setLong result is kept in a local that later steps reuse, so the steps must stay in this order.
 * mFNC05_1140 and mFNC05_1260 are read for the 5% caps before this method rewrites them near its
 * end.
 */
package Btax.nc401s;

import Btax.base.calc;

public class c405 extends calc
{
	public void docalc()
	{
		long D400_2870,D400_3310,D400_2620,D400_3210,D400_2630;
		long D400_2880,D400_3220,D400_3320,D400_2890,D400_3330;
		long D400_2910,D400_3350,D400_2920,D400_3360,D400_2930;
		long D400_3370,D400_2940,D400_3380,D400_2950,D400_3390;
		long D400_2960,D400_3400,D400_2640,D400_3230,D400_2650;
		long D400_2970,D400_3240,D400_3410,D400_2660,D400_3250;
		long D400_2670,D400_2980,D400_3260,D400_3420,D400_2990;
		long D400_3430,D400_2680,D400_3270,D400_2690,D400_3000;
		long D400_3280,D400_3440,D400_3010,D400_3450,D400_3020;
		long D400_3460;
		long D400_3030,D400_3470,D400_3040,D400_3480,D400_3050;
		long D400_3490,D400_3060,D400_3500,D400_3070,D400_3510;
		long D400_3080,D400_3520,D400_3090,D400_3530,D400_3100;
		long D400_3540,D400_3110,D400_3550,D400_3120,D400_3560;
		long D400_3130,D400_3570,D400_3140,D400_3580;
		long D400_1990,D400_2000,D400_2010,D400_2020,D400_2030;
		long D400_2040,D400_2050,D400_2060,D400_2070,D400_2080;
		long D400_2090,D400_2100,D400_2110,D400_2120,D400_2130;
		long D400_2140,D400_2150,D400_2160,D400_2170,D400_2180;
		long D400_2190,D400_2200,D400_2230,D400_2240,D400_2250;
		long D400_2260,D400_2270,D400_2280,D400_2290,D400_2300;
		long D400_2310,D400_2320,D400_2330;
		long D400_3980,D400_3990,D400_4000,D400_4010,D400_4020;
		long D400_4030,D400_4040,D400_4050,D400_4060,D400_4070;
		long D400_4080,D400_4090,D400_4100,D400_4110,D400_4120;
		long D400_4130,D400_4140,D400_4150,D400_4160,D400_4170;
		long D400_4180,D400_4185,D400_4190,D400_4195,D400_4200;
		long D400_4210,D400_4220,D400_4230,D400_4240,D400_4270;
		long D400_4280,D400_4290,D400_4300,D400_4310;
		long D400_1530,D400_1540,D400_1550,D400_1560,D400_1570;
		long D400_1580,D400_1590,D400_1600,D400_1610,D400_1630;
		long D400_1640,D400_1660,D400_1690,D400_1710,D400_1720;
		long D400_1730,D400_1740,D400_1750,D400_1760,D400_1780;
		long D400_1790;
		long D400_2340,D400_2350,D400_2360,D400_2370,D400_2380;
		long D400_2390,D400_2400,D400_2410,D400_2420,D400_2430;
		long D400_2440,D400_2450,D400_2460,D400_2470,D400_2480;
		long D400_2490,D400_2510,D400_2520;
		long D400_2720,D400_2730,D400_2760,D400_2770,D400_2780;
		long D400_2790,D400_2810,D400_3160,D400_3170,D400_3180;
		long D400_3620,D400_2820,D400_2830,D400_2850,D400_2860;
		long D400_3640,D400_3650,D400_3660,D400_3670,D400_3680;
		long D400_2530,D400_2540,D400_2550,D400_2560,D400_2570;
		long D400_2580,D400_2590,D400_2600;
		long D400_3710,D400_3720,D400_3730,D400_3740,D400_3770;
		long D400_3780,D400_3790,D400_3820,D400_3830,D400_3840;
		long D400_3870,D400_3880,D400_3890,D400_3920,D400_3930;
		long D400_3940,D400_3950,D400_3960;
		long D400_1030,D400_1040,D400_1050,D400_1060,D400_1070;
		long D400_1080,D400_1090,D400_1100,D400_1110,D400_1120;
		long D400_1130,D400_1140,D400_1150,D400_1160,D400_1170;
		long D400_1180,D400_1200,D400_1210,D400_1220,D400_1230;
		long D400_1250,D400_1260,D400_1270,D400_1280,D400_1290;
		long D400_1300,D400_1310,D400_1320,D400_1330,D400_1340;
		long D400_1350,D400_1360,D400_1370,D400_1380,D400_1390;
		long D400_1400,D400_1410,D400_1420,D400_1430,D400_1440;
		long D400_1450,D400_1460,D400_1470,D400_1490,D400_1500;
		long D400_1510;
		double D400_4320,D400_4330,D400_4340,D400_4360,D400_4370,D400_4380,D400_4390;
		double D400_1190;
		// Balance sheet amounts taken over from the federal return
		D400_2870=setLong("mFNC05_2870",getLong("mF1120_3400"));
		D400_3310=setLong("mFNC05_3310",getLong("mF1120_3410"));
		D400_2620=setLong("mFNC05_2620",getLong("mF1120_3420"));
		D400_3210=setLong("mFNC05_3210",getLong("mF1120_3430"));
		D400_2630=setLong("mFNC05_2630",getLong("mF1120_3440"));
		// Each net line is one copied amount minus the next. For example, 2620 of 5000 and 2630 of
		// 1200 give 2880 = 3800; the right-hand column does the same with 3210 and 3220 into 3320.
		D400_2880=setLong("mFNC05_2880",D400_2620-D400_2630);
		D400_3220=setLong("mFNC05_3220",getLong("mF1120_3460"));
		D400_3320=setLong("mFNC05_3320",D400_3210-D400_3220);
		D400_2890=setLong("mFNC05_2890",getLong("mF1120_3480"));
		D400_3330=setLong("mFNC05_3330",getLong("mF1120_3490"));
		// 2900 and 3340 are written but not used in this method; the column totals below use 2910
		// and 3350, read from this form, in their place.
		setLong("mFNC05_2900",getLong("mF1120_3500"));
		setLong("mFNC05_3340",getLong("mF1120_3510"));
		D400_2910=getLong("mFNC05_2910");
		D400_3350=getLong("mFNC05_3350");
		D400_2920=setLong("mFNC05_2920",getLong("mF1120_3520"));
		D400_3360=setLong("mFNC05_3360",getLong("mF1120_3530"));
		D400_2930=setLong("mFNC05_2930",getLong("mF1120_3540"));
		D400_3370=setLong("mFNC05_3370",getLong("mF1120_3550"));
		D400_2940=setLong("mFNC05_2940",getLong("mF1120_3560"));
		D400_3380=setLong("mFNC05_3380",getLong("mF1120_3570"));
		D400_2950=setLong("mFNC05_2950",getLong("mF1120_3580"));
		D400_3390=setLong("mFNC05_3390",getLong("mF1120_3590"));
		D400_2960=setLong("mFNC05_2960",getLong("mF1120_3600"));
		D400_3400=setLong("mFNC05_3400",getLong("mF1120_3610"));
		D400_2640=setLong("mFNC05_2640",getLong("mF1120_3620"));
		D400_3230=setLong("mFNC05_3230",getLong("mF1120_3630"));
		D400_2650=setLong("mFNC05_2650",getLong("mF1120_3640"));
		D400_2970=setLong("mFNC05_2970",D400_2640-D400_2650);
		D400_3240=setLong("mFNC05_3240",getLong("mF1120_3660"));
		D400_3410=setLong("mFNC05_3410",D400_3230-D400_3240);
		D400_2660=setLong("mFNC05_2660",getLong("mF1120_3680"));
		D400_3250=setLong("mFNC05_3250",getLong("mF1120_3690"));
		D400_2670=setLong("mFNC05_2670",getLong("mF1120_3700"));
		D400_2980=setLong("mFNC05_2980",D400_2660-D400_2670);
		D400_3260=setLong("mFNC05_3260",getLong("mF1120_3720"));
		D400_3420=setLong("mFNC05_3420",D400_3250-D400_3260);
		D400_2990=setLong("mFNC05_2990",getLong("mF1120_3740"));
		D400_3430=setLong("mFNC05_3430",getLong("mF1120_3750"));
		D400_2680=setLong("mFNC05_2680",getLong("mF1120_3760"));
		D400_3270=setLong("mFNC05_3270",getLong("mF1120_3770"));
		D400_2690=setLong("mFNC05_2690",getLong("mF1120_3780"));
		D400_3000=setLong("mFNC05_3000",D400_2680-D400_2690);
		D400_3280=setLong("mFNC05_3280",getLong("mF1120_3800"));
		D400_3440=setLong("mFNC05_3440",D400_3270-D400_3280);
		D400_3010=setLong("mFNC05_3010",getLong("mF1120_3820"));
		D400_3450=setLong("mFNC05_3450",getLong("mF1120_3830"));
		// Sums fourteen left-column amounts, using the net lines rather than their gross parts;
		// 3460 adds the matching right-column fields in the same order.
		D400_3020=setLong("mFNC05_3020",D400_2870+D400_2880+D400_2890+D400_2910+D400_2920+D400_2930+D400_2940+D400_2950+D400_2960+D400_2970+D400_2980+D400_2990+D400_3000+D400_3010);
		D400_3460=setLong("mFNC05_3460",D400_3310+D400_3320+D400_3330+D400_3350+D400_3360+D400_3370+D400_3380+D400_3390+D400_3400+D400_3410+D400_3420+D400_3430+D400_3440+D400_3450);
		D400_3030=setLong("mFNC05_3030",getLong("mF1120_3860"));
		D400_3470=setLong("mFNC05_3470",getLong("mF1120_3870"));
		D400_3040=setLong("mFNC05_3040",getLong("mF1120_3880"));
		D400_3480=setLong("mFNC05_3480",getLong("mF1120_3890"));
		D400_3050=setLong("mFNC05_3050",getLong("mF1120_3900"));
		D400_3490=setLong("mFNC05_3490",getLong("mF1120_3910"));
		D400_3060=setLong("mFNC05_3060",getLong("mF1120_3920"));
		D400_3500=setLong("mFNC05_3500",getLong("mF1120_3930"));
		D400_3070=setLong("mFNC05_3070",getLong("mF1120_3940"));
		D400_3510=setLong("mFNC05_3510",getLong("mF1120_3950"));
		D400_3080=setLong("mFNC05_3080",getLong("mF1120_3960"));
		D400_3520=setLong("mFNC05_3520",getLong("mF1120_3970"));
		// 2700, 3290, 2710 and 3300 are copied but left out of the 3150 and 3590 sums.
		setLong("mFNC05_2700",getLong("mF1120_3980"));
		setLong("mFNC05_3290",getLong("mF1120_3990"));
		setLong("mFNC05_2710",getLong("mF1120_4000"));
		D400_3090=setLong("mFNC05_3090",getLong("mF1120_4010"));
		setLong("mFNC05_3300",getLong("mF1120_4020"));
		D400_3530=setLong("mFNC05_3530",getLong("mF1120_4030"));
		D400_3100=setLong("mFNC05_3100",getLong("mF1120_4040"));
		D400_3540=setLong("mFNC05_3540",getLong("mF1120_4050"));
		D400_3110=setLong("mFNC05_3110",getLong("mF1120_4060"));
		D400_3550=setLong("mFNC05_3550",getLong("mF1120_4070"));
		D400_3120=setLong("mFNC05_3120",getLong("mF1120_4080"));
		D400_3560=setLong("mFNC05_3560",getLong("mF1120_4090"));
		D400_3130=setLong("mFNC05_3130",getLong("mF1120_4100"));
		D400_3570=setLong("mFNC05_3570",getLong("mF1120_4110"));
		D400_3140=setLong("mFNC05_3140",getLong("mF1120_4120"));
		D400_3580=setLong("mFNC05_3580",getLong("mF1120_4130"));
		// Twelve left-column entries (3030 to 3140) give 3150 and the twelve right-column ones
		// give 3590; neither total is kept in a local or read again in this method.
		setLong("mFNC05_3150",D400_3030+D400_3040+D400_3050+D400_3060+D400_3070+D400_3080+D400_3090+D400_3100+D400_3110+D400_3120+D400_3130+D400_3140);
		setLong("mFNC05_3590",D400_3470+D400_3480+D400_3490+D400_3500+D400_3510+D400_3520+D400_3530+D400_3540+D400_3550+D400_3560+D400_3570+D400_3580);
		// Income
		D400_1990=setLong("mFNC05_1990",getLong("mF1120_0190"));
		D400_2000=setLong("mFNC05_2000",getLong("mF1120_0200"));
		D400_2010=setLong("mFNC05_2010",D400_1990-D400_2000);
		D400_2020=setLong("mFNC05_2020",getLong("mF1120_0220"));
		D400_2030=setLong("mFNC05_2030",getLong("mF1120_0230"));
		D400_2040=setLong("mFNC05_2040",getLong("mF1120_0240"));
		D400_2050=getLong("mFNC05_2050");
		// 2060 is the federal 0250 amount less the entered 2050, and both go into 2120, so the
		// total still carries the full federal figure: 0250 of 900 with 2050 of 300 gives 2060 =
		// 600, and 300 + 600 = 900.
		D400_2060=setLong("mFNC05_2060",getLong("mF1120_0250")-D400_2050);
		D400_2070=setLong("mFNC05_2070",getLong("mF1120_0260"));
		D400_2080=setLong("mFNC05_2080",getLong("mF1120_0270"));
		D400_2090=setLong("mFNC05_2090",getLong("mF1120_0280"));
		D400_2100=setLong("mFNC05_2100",getLong("mF1120_0290"));
		D400_2110=setLong("mFNC05_2110",getLong("mF1120_0300"));
		// Sums the net 2010 (1990 minus 2000) with ten further income lines.
		D400_2120=setLong("mFNC05_2120",D400_2010+D400_2020+D400_2030+D400_2040+D400_2050+D400_2060+D400_2070+D400_2080+D400_2090+D400_2100+D400_2110);
		// Deductions
		D400_2130=setLong("mFNC05_2130",getLong("mF1120_0320"));
		D400_2140=setLong("mFNC05_2140",getLong("mF1120_0330"));
		D400_2150=setLong("mFNC05_2150",getLong("mF1120_0340"));
		D400_2160=setLong("mFNC05_2160",getLong("mF1120_0350"));
		D400_2170=setLong("mFNC05_2170",getLong("mF1120_0360"));
		D400_2180=setLong("mFNC05_2180",getLong("mF1120_0370"));
		D400_2190=setLong("mFNC05_2190",getLong("mF1120_0380"));
		D400_2200=setLong("mFNC05_2200",getLong("mF1120_0390"));
		// The inner setLong stores the federal 0420 amount in 2210 and returns it, then the
		// entered 2220 is subtracted to give 2230; only 2230 enters the deduction total.
		D400_2230=setLong("mFNC05_2230",setLong("mFNC05_2210",getLong("mF1120_0420"))-getLong("mFNC05_2220"));
		D400_2240=setLong("mFNC05_2240",getLong("mF1120_0430"));
		D400_2250=setLong("mFNC05_2250",getLong("mF1120_0440"));
		D400_2260=setLong("mFNC05_2260",getLong("mF1120_0450"));
		D400_2270=setLong("mFNC05_2270",getLong("mF1120_0460"));
		D400_2280=setLong("mFNC05_2280",getLong("mF1120_0465"));
		D400_2290=setLong("mFNC05_2290",getLong("mF1120_0470"));
		// Fifteen deduction lines make 2300; 2310 is income less deductions, and 2330 (after 2320)
		// becomes 1120 in the summary.
		D400_2300=setLong("mFNC05_2300",D400_2130+D400_2140+D400_2150+D400_2160+D400_2170+D400_2180+D400_2190+D400_2200+D400_2230+D400_2240+D400_2250+D400_2260+D400_2270+D400_2280+D400_2290);
		D400_2310=setLong("mFNC05_2310",D400_2120-D400_2300);
		D400_2320=setLong("mFNC05_2320",getLong("mF1120_0510"));
		D400_2330=setLong("mFNC05_2330",D400_2310-D400_2320);

		// Percentage applied below; stays 100 unless one of the options is selected
		double D400_1650_PCT=100.0;
		// Only the first true option is used. When none is true the percentage stays 100, so 1660
		// equals 1640 and 1200 equals 1180, apart from setLong's conversion.
		if(B("rbFNC05_OPII"))
		{
			D400_3980=getLong("mFNC05_3980");
			D400_4030=getLong("mFNC05_4030");
			D400_4080=setLong("mFNC05_4080",D400_2990);
			D400_4130=setLong("mFNC05_4130",D400_3430);
			D400_3990=getLong("mFNC05_3990");
			D400_4040=getLong("mFNC05_4040");
			D400_4090=setLong("mFNC05_4090",D400_2970);
			D400_4140=setLong("mFNC05_4140",D400_3410);
			D400_4000=getLong("mFNC05_4000");
			D400_4050=getLong("mFNC05_4050");
			D400_4100=setLong("mFNC05_4100",D400_2890);
			D400_4150=setLong("mFNC05_4150",D400_3330);
			D400_4010=getLong("mFNC05_4010");
			D400_4060=getLong("mFNC05_4060");
			D400_4110=setLong("mFNC05_4110",D400_3020-D400_4080-D400_4090-D400_4100);
			D400_4160=setLong("mFNC05_4160",D400_3460-D400_4130-D400_4140-D400_4150);
			D400_4020=setLong("mFNC05_4020",(D400_3980+D400_3990+D400_4000+D400_4010));
			D400_4070=setLong("mFNC05_4070",(D400_4030+D400_4040+D400_4050+D400_4060));
			D400_4120=setLong("mFNC05_4120",(D400_4080+D400_4090+D400_4100+D400_4110));
			D400_4170=setLong("mFNC05_4170",(D400_4130+D400_4140+D400_4150+D400_4160));
			// 4180 is the mean of the entered totals 4020 and 4070, and 4185 is the mean of the
			// carried totals. Dividing by 2.0 makes a double: 4020 = 7 and 4070 = 8 give 7.5,
			// which setLong then converts.
			D400_4180=setLong("mFNC05_4180",((D400_4020+D400_4070)/2.0));
			D400_4185=setLong("mFNC05_4185",((D400_4120+D400_4170)/2.0));
			D400_4190=getLong("mFNC05_4190");
			D400_4195=getLong("mFNC05_4195");
			D400_4200=setLong("mFNC05_4200",D400_4180+D400_4190);
			D400_4270=setLong("mFNC05_4270",D400_4185+D400_4195);
			// Ratio as a percentage; a zero 4270 gives 0 instead of a division by zero. For
			// example, 4200 = 300 and 4270 = 1200 give 25.0.
			D400_4320=setDouble("fFNC05_4320",(D400_4270!=0?D400_4200*100.0/D400_4270:0));
			D400_4210=getLong("mFNC05_4210");
			// 4300 is (2130 + 2140) - 2140, so it always equals 2130, and 4330 is (4210 - 4220) as
			// a percentage of it.
			D400_4280=setLong("mFNC05_4280",D400_2130+D400_2140);
			D400_4220=getLong("mFNC05_4220");
			D400_4290=setLong("mFNC05_4290",D400_2140);
			D400_4230=setLong("mFNC05_4230",D400_4210-D400_4220);
			D400_4300=setLong("mFNC05_4300",D400_4280-D400_4290);
			D400_4330=setDouble("fFNC05_4330",(D400_4300!=0?D400_4230*100.0/D400_4300:0));
			D400_4240=getLong("mFNC05_4240");
			// 4310 is the net 2010 from the income section; a zero denominator gives 0 here,
			// unlike the third option, where it gives 100.
			D400_4310=setLong("mFNC05_4310",D400_2010);
			D400_4340=setDouble("fFNC05_4340",(D400_4310!=0?D400_4240*100.0/D400_4310:0));
			// fFNC05_4350 is stored as a copy of 4340 and also added in, so 4340 counts twice in
			// 4360.
			D400_4360=setDouble("fFNC05_4360",D400_4320+D400_4330+D400_4340+
										  setDouble("fFNC05_4350",D400_4340));
			// average of the non-zero factors, the last one counted twice
			D400_4370=setDouble("fFNC05_4370",(D400_4320==0 && D400_4330==0 && D400_4340==0?100:D400_4360*1.0/((D400_4320==0?0:1)+(D400_4330==0?0:1)+(D400_4340==0?0:2))));
			D400_1650_PCT=D400_4370;
		}
        else if(B("rbFNC05_OPIII"))
        {
        	D400_4240=getLong("mFNC05_4240");
        	D400_4310=setLong("mFNC05_4310",D400_2010);
        	// A zero 4310 gives 100 here, so this option then applies the whole base.
        	D400_4340=setDouble("fFNC05_4340",(D400_4310!=0?D400_4240*100.0/D400_4310:100));
			D400_4380=setDouble("fFNC05_4380",D400_4340);
			D400_1650_PCT=D400_4380;
        }
        else if(B("rbFNC05_OPIV"))
        {
			// The percentage is used as entered, with no range check in this method.
			D400_4390=getDouble("fFNC05_4390");
			D400_1650_PCT=D400_4390;
        }

		// 1530 combines three federal fields directly (3990 plus 4020 minus 4130), not the mFNC05
		// copies made above.
		D400_1530=setLong("mFNC05_1530",(getLong("mF1120_3990")+getLong("mF1120_4020")-getLong("mF1120_4130")));
		D400_1540=setLong("mFNC05_1540",getLong("mF1120_4050"));
		D400_1550=setLong("mFNC05_1550",getLong("mF1120_4070")+getLong("mF1120_4090"));
		D400_1560=getLong("mFNC05_1560");
		D400_1570=getLong("mFNC05_1570");
		D400_1580=getLong("mFNC05_1580");
		D400_1590=getLong("mFNC05_1590");
		D400_1600=getLong("mFNC05_1600");
		D400_1610=setLong("mFNC05_1610",D400_1530+D400_1540+D400_1550+D400_1560+D400_1570+D400_1580+D400_1590+D400_1600);
		D400_1630=getLong("mFNC05_1630");
		D400_1640=setLong("mFNC05_1640",D400_1610-D400_1630);
		// The inline setDouble records the chosen percentage in fFNC05_1650 and returns it. For
		// example, 1640 = 200000 at 53.33 gives 106660 before setLong converts it.
		D400_1660=setLong("mFNC05_1660",D400_1640*setDouble("fFNC05_1650",D400_1650_PCT)/100);
		D400_1690=getLong("mFNC05_1690");
		D400_1710=getLong("mFNC05_1710");
		D400_1720=getLong("mFNC05_1720");
		D400_1730=getLong("mFNC05_1730");
		D400_1750=getLong("mFNC05_1750");
		D400_1760=getLong("mFNC05_1760");
		D400_1740=setLong("mFNC05_1740",D400_1690+D400_1710+D400_1720+D400_1730);
		D400_1780=setLong("mFNC05_1780",D400_1740-D400_1750-D400_1760);
		// 1790 is 0.55 of 1780, so 10000 gives 5500; 1660, 1780 and 1790 are all summed into 1060
		// in the summary.
		D400_1790=setLong("mFNC05_1790",D400_1780*0.55);
		setDate("dFNC05_1810",getDate("dF1120_0140"));
		// 1830 and 1840 both receive the same federal string.
		setString("sFNC05_1830",getString("sF1120_2450"));
		setString("sFNC05_1840",getString("sF1120_2450"));

		D400_2340=getLong("mFNC05_2340");
		D400_2350=getLong("mFNC05_2350");
		D400_2360=getLong("mFNC05_2360");
		D400_2370=getLong("mFNC05_2370");
		D400_2380=getLong("mFNC05_2380");
		D400_2390=getLong("mFNC05_2390");
		D400_2400=getLong("mFNC05_2400");
		D400_2410=getLong("mFNC05_2410");
		D400_2420=getLong("mFNC05_2420");
		D400_2430=setLong("mFNC05_2430",D400_2340+D400_2350+D400_2360+D400_2370+D400_2380+D400_2390+D400_2400+D400_2410+D400_2420);
		D400_2440=getLong("mFNC05_2440");
		D400_2450=getLong("mFNC05_2450");
		D400_2460=getLong("mFNC05_2460");
		D400_2470=getLong("mFNC05_2470");
		D400_2480=getLong("mFNC05_2480");
		D400_2490=getLong("mFNC05_2490");
		long D400_2500=getLong("mFNC05_2500");
		D400_2510=setLong("mFNC05_2510",D400_2440+D400_2450+D400_2460+D400_2470+D400_2480+D400_2490+D400_2500);
		// 2520 is the nine-entry total 2430 less the seven-entry total 2510, and it becomes 1130
		// in the summary.
		D400_2520=setLong("mFNC05_2520",D400_2430-D400_2510);

		D400_2720=setLong("mFNC05_2720",getLong("mF1120_4160"));
        D400_2730=setLong("mFNC05_2730",getLong("mF1120_4170"));
        // 2740 and 2750 are copied but not added into 2810, which sums only six federal amounts;
        // 3190 is 2810 less the three-amount total 3620.
        setLong("mFNC05_2740",getLong("mF1120_4180"));
        setLong("mFNC05_2750",getLong("mF1120_3485"));
        D400_2760=setLong("mFNC05_2760",getLong("mF1120_4190"));
        D400_2770=setLong("mFNC05_2770",getLong("mF1120_4200"));
        D400_2780=setLong("mFNC05_2780",getLong("mF1120_4210"));
        D400_2790=setLong("mFNC05_2790",getLong("mF1120_4220"));
        D400_2810=setLong("mFNC05_2810",D400_2720+D400_2730+D400_2760+D400_2770+D400_2780+D400_2790);
		D400_3160=setLong("mFNC05_3160",getLong("mF1120_4250"));
		D400_3170=setLong("mFNC05_3170",getLong("mF1120_4270"));
		D400_3180=setLong("mFNC05_3180",getLong("mF1120_4280"));
		D400_3620=setLong("mFNC05_3620",D400_3160+D400_3170+D400_3180);
		setLong("mFNC05_3190",D400_2810-D400_3620);
		D400_2820=setLong("mFNC05_2820",getLong("mF1120_4320"));
		D400_2830=setLong("mFNC05_2830",getLong("mF1120_4330"));
		D400_2850=setLong("mFNC05_2850",getLong("mF1120_4340"));
		// 2860 and 3680 are separate totals whose difference goes to 3690; none of the totals in
		// this block are read again in this method.
		D400_2860=setLong("mFNC05_2860",D400_2820+D400_2830+D400_2850);
		D400_3640=setLong("mFNC05_3640",getLong("mF1120_4360"));
		D400_3650=setLong("mFNC05_3650",getLong("mF1120_4370"));
		D400_3660=setLong("mFNC05_3660",getLong("mF1120_4380"));
		D400_3670=setLong("mFNC05_3670",getLong("mF1120_4390"));
		D400_3680=setLong("mFNC05_3680",D400_3640+D400_3650+D400_3660+D400_3670);
		setLong("mFNC05_3690",D400_2860-D400_3680);

		// limited to 5% of the values stored in mFNC05_1140 and mFNC05_1260
		D400_2530=getLong("mFNC05_2530");
		// mFNC05_1140 is read before this method rewrites it in the summary, so the cap uses
		// whatever the field holds when docalc starts. For example, 1140 = 80000 gives a cap of
		// 4000, and an entered 2530 of 6000 is cut to 4000.
		D400_2540=setLong("mFNC05_2540",getLong("mFNC05_1140")*0.05);
		D400_2550=setLong("mFNC05_2550",Math.min(D400_2530,D400_2540));
		D400_2560=getLong("mFNC05_2560");
		D400_2570=setLong("mFNC05_2570",getLong("mFNC05_1260")*0.05);
		D400_2580=setLong("mFNC05_2580",Math.min(D400_2560,D400_2570));
		D400_2590=getLong("mFNC05_2590");
		// 2600 is the second capped amount plus 2590 and is used as 1270; the first capped amount,
		// 2550, is used separately as 1150.
		D400_2600=setLong("mFNC05_2600",D400_2580+D400_2590);

		D400_3710=getLong("mFNC05_3710");
		D400_3720=getLong("mFNC05_3720");
		// Five entered pairs each give a difference, with 3760, 3810, 3860 and 3910 read without
		// locals.
		D400_3730=setLong("mFNC05_3730",D400_3710-D400_3720);
		D400_3740=getLong("mFNC05_3740");
		D400_3770=getLong("mFNC05_3770");
		D400_3780=setLong("mFNC05_3780",getLong("mFNC05_3760")-D400_3770);
		D400_3790=getLong("mFNC05_3790");
		D400_3820=getLong("mFNC05_3820");
		D400_3830=setLong("mFNC05_3830",getLong("mFNC05_3810")-D400_3820);
		D400_3840=getLong("mFNC05_3840");
		D400_3870=getLong("mFNC05_3870");
		D400_3880=setLong("mFNC05_3880",getLong("mFNC05_3860")-D400_3870);
		D400_3890=getLong("mFNC05_3890");
		D400_3920=getLong("mFNC05_3920");
		D400_3930=setLong("mFNC05_3930",getLong("mFNC05_3910")-D400_3920);
		D400_3940=getLong("mFNC05_3940");
		// 3950 sums the five differences and is subtracted before the percentage is applied (as
		// 1170); 3960 sums the standalone entries 3740 to 3940 and is added after it (as 1210).
		D400_3950=setLong("mFNC05_3950",D400_3730+D400_3780+D400_3830+D400_3880+D400_3930);
		D400_3960=setLong("mFNC05_3960",D400_3740+D400_3790+D400_3840+D400_3890+D400_3940);

		// 1240 and 1020 repeat two entered amounts from the 2340 group.
		setLong("mFNC05_1240",D400_2400);
		setLong("mFNC05_1020",D400_2410);
		D400_1030=setLong("mFNC05_1030",D400_1660);
		D400_1040=setLong("mFNC05_1040",D400_1780);
		D400_1050=setLong("mFNC05_1050",D400_1790);
		D400_1060=setLong("mFNC05_1060",D400_1030+D400_1040+D400_1050);
		// 1070 is 0.0015 of the 1060 sum, so 1,000,000 gives 1500.
		D400_1070=setLong("mFNC05_1070",D400_1060*0.0015);
		D400_1080=getLong("mFNC05_1080");
		D400_1090=getLong("mFNC05_1090");
		// 1100 and 1110 are opposite differences of 1070 against the entered 1080 plus 1090; 1420
		// later takes 1100 - 1110, so what each holds depends on nsetLong.
		D400_1100=nsetLong("mFNC05_1100",D400_1070-D400_1080-D400_1090);
		D400_1110=nsetLong("mFNC05_1110",D400_1080+D400_1090-D400_1070);
		D400_1120=setLong("mFNC05_1120",D400_2330);
		D400_1130=setLong("mFNC05_1130",D400_2520);
		// Writing 1140 here, and 1260 below, changes what the 5% caps above read on a later call.
		D400_1140=setLong("mFNC05_1140",D400_1120+D400_1130);
		D400_1150=setLong("mFNC05_1150",D400_2550);
		D400_1160=setLong("mFNC05_1160",D400_1140-D400_1150);
		D400_1170=setLong("mFNC05_1170",D400_3950);
		D400_1180=setLong("mFNC05_1180",D400_1160-D400_1170);
		// The percentage used for 1660 is stored again and applied to 1180. For example, 1180 =
		// 50000 at 53.33 gives 26665 before conversion.
		D400_1190=setDouble("fFNC05_1190",D400_1650_PCT);
		D400_1200=setLong("mFNC05_1200",D400_1180*D400_1190/100);
		D400_1210=setLong("mFNC05_1210",D400_3960);
		D400_1220=setLong("mFNC05_1220",D400_1200+D400_1210);
		D400_1230=getLong("mFNC05_1230");
		D400_1250=getLong("mFNC05_1250");
		D400_1260=setLong("mFNC05_1260",D400_1220-D400_1230-D400_1250);
		D400_1270=setLong("mFNC05_1270",D400_2600);
		D400_1280=setLong("mFNC05_1280",D400_1260-D400_1270);
		// 1290 is 0.069 of 1280 and 1300 is 0.03 of 1290. For example, 1280 = 100000 gives 6900
		// and 207, so 1310 = 7107 if setLong keeps those whole values.
		D400_1290=setLong("mFNC05_1290",D400_1280*0.069);
		D400_1300=setLong("mFNC05_1300",D400_1290*0.03);
		D400_1310=setLong("mFNC05_1310",D400_1290+D400_1300);
		D400_1320=getLong("mFNC05_1320");
		D400_1330=setLong("mFNC05_1330",D400_1310+D400_1320);
		D400_1340=getLong("mFNC05_1340");
		D400_1350=getLong("mFNC05_1350");
		D400_1360=getLong("mFNC05_1360");
		D400_1370=getLong("mFNC05_1370");
		D400_1380=getLong("mFNC05_1380");
		D400_1390=setLong("mFNC05_1390",D400_1340+D400_1350+D400_1360+D400_1370+D400_1380);
		// As with 1100 and 1110, 1400 and 1410 are opposite differences, combined as 1430 = 1400 -
		// 1410; 1440 then adds 1420 and 1430.
		D400_1400=nsetLong("mFNC05_1400",D400_1330-D400_1390);
		D400_1410=nsetLong("mFNC05_1410",D400_1390-D400_1330);
		D400_1420=setLong("mFNC05_1420",D400_1100-D400_1110);
		D400_1430=setLong("mFNC05_1430",D400_1400-D400_1410);
		D400_1440=setLong("mFNC05_1440",D400_1420+D400_1430);
		D400_1450=getLong("mFNC05_1450");
		D400_1460=getLong("mFNC05_1460");
		D400_1470=getLong("mFNC05_1470");
		// 1480 adds three entries to 1440, and 1490 passes -1440 to nsetLong; 1520 is 1490 less
		// 1500 and 1510.
		nsetLong("mFNC05_1480",D400_1440+D400_1450+D400_1460+D400_1470);
		D400_1490=nsetLong("mFNC05_1490",-D400_1440);
		D400_1500=getLong("mFNC05_1500");
		D400_1510=getLong("mFNC05_1510");
		setLong("mFNC05_1520",D400_1490-D400_1500-D400_1510);

	}
}
