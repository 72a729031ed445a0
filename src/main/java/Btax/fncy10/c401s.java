/*
 * Builds the state S-corporation return from values already held in the shared store that calc
 * provides. It copies federal 1120S amounts into FNC1S keys and totals the balance-sheet and
 * income sections. It then picks an apportionment percentage from one of three options, defaulting
 * to 100, and applies it to two computed bases and the income line. It also spreads section totals
 * to each shareholder row and nets tax against payments into balance-due and refund pairs. Most
 * writes are nested setLong calls whose returned long feeds the next sum, so later steps depend on
 * earlier keys already holding this run's values.
 */
package Btax.fncy10;

import Btax.base.calc;

/**
 * North Carolina 401S Return Calculation
 */
public class c401s
    extends calc
{

  public void docalc()
  {
    setLong("mFNC1S_1010", getLong("mF1120S_0150"));
    long lF1120s_3400 = setLong("mFNC1S_4090", getLong("mF1120S_3400"));
    long lF1120s_3410 = setLong("mFNC1S_4370", getLong("mF1120S_3410"));
    long lF1120s_3420 = setLong("mFNC1S_3700", getLong("mF1120S_3420"));
    long lF1120s_3430 = setLong("mFNC1S_3930", getLong("mF1120S_3430"));
    long ml4100 = setLong("mFNC1S_4100", lF1120s_3420
           - setLong("mFNC1S_3710", getLong("mF1120S_3440")));
    long ml4380 = setLong("mFNC1S_4380", lF1120s_3430
           - setLong("mFNC1S_3940", getLong("mF1120S_3460")));
    long ml4110 = setLong("mFNC1S_4110", getLong("mF1120S_3480"));
    long ml4390 = setLong("mFNC1S_4390", getLong("mF1120S_3490"));
    setLong("mFNC1S_4120", getLong("mF1120S_3500"));
    setLong("mFNC1S_4400", getLong("mF1120S_3510"));
    long ml4130 = getLong("mFNC1S_4130");
    long ml4410 = getLong("mFNC1S_4410");
    long ml4140 = setLong("mFNC1S_4140", getLong("mF1120S_3520"));
    long ml4420 = setLong("mFNC1S_4420", getLong("mF1120S_3530"));
    long ml4150 = setLong("mFNC1S_4150", getLong("mF1120S_3540"));
    long ml4430 = setLong("mFNC1S_4430", getLong("mF1120S_3550"));
    long ml4160 = setLong("mFNC1S_4160", getLong("mF1120S_3560"));
    long ml4440 = setLong("mFNC1S_4440", getLong("mF1120S_3570"));
    long ml4170 = setLong("mFNC1S_4170", getLong("mF1120S_3580"));
    long ml4450 = setLong("mFNC1S_4450", getLong("mF1120S_3590"));
    long ml4180 = setLong("mFNC1S_4180", getLong("mF1120S_3600"));
    long ml4460 = setLong("mFNC1S_4460", getLong("mF1120S_3610"));
    long lF1120s_3620 = setLong("mFNC1S_3720", getLong("mF1120S_3620"));
    setLong("mFNC1S_3950", getLong("mF1120S_3630"));
    long lF1120s_3640 = setLong("mFNC1S_3730", getLong("mF1120S_3640"));
    // Each of these groups records three federal amounts and derives one net value per column:
    // 4190 is 3720 minus 3730, while 4470 is 3730 minus 3960, so the middle amount serves both
    // columns.
    long ml4190 = setLong("mFNC1S_4190", lF1120s_3620 - lF1120s_3640);
    long ml4470 = setLong("mFNC1S_4470", lF1120s_3640
           - setLong("mFNC1S_3960", getLong("mF1120S_3660")));
    long lF1120s_3680 = setLong("mFNC1S_3740", getLong("mF1120S_3680"));
    setLong("mFNC1S_3970", getLong("mF1120S_3690"));
    long lF1120s_3700 = setLong("mFNC1S_3750", getLong("mF1120S_3700"));
    long ml4200 = setLong("mFNC1S_4200", lF1120s_3680 - lF1120s_3700);
    long ml4480 = setLong("mFNC1S_4480", lF1120s_3700
           - setLong("mFNC1S_3980", getLong("mF1120S_3720")));
    long ml4210 = setLong("mFNC1S_4210", getLong("mF1120S_3740"));
    long ml4490 = setLong("mFNC1S_4490", getLong("mF1120S_3750"));
    long lF1120s_3760 = setLong("mFNC1S_3760", getLong("mF1120S_3760"));
    setLong("mFNC1S_3990", getLong("mF1120S_3770"));
    long lF1120s_3780 = setLong("mFNC1S_3770", getLong("mF1120S_3780"));
    long ml4220 = setLong("mFNC1S_4220", lF1120s_3760 - lF1120s_3780);
    long ml4500 = setLong("mFNC1S_4500", lF1120s_3780
           - setLong("mFNC1S_4000", getLong("mF1120S_3800")));
    long ml4230 = setLong("mFNC1S_4230", getLong("mF1120S_3820"));
    long ml4510 = setLong("mFNC1S_4510", getLong("mF1120S_3830"));
    // Column total 4240 adds fourteen values, including the nets and 4130; ml4110, ml4190 and
    // ml4210 are used again by apportionment option II.
    long lF1120s_4240 = setLong("mFNC1S_4240", lF1120s_3400 +
        ml4100 +
        ml4110 +
        ml4130 +
        ml4140 +
        ml4150 +
        ml4160 +
        ml4170 +
        ml4180 +
        ml4190 +
        ml4200 +
        ml4210 +
        ml4220 +
        ml4230);
    long lF1120s_4520 = setLong("mFNC1S_4520", lF1120s_3410 +
        ml4380 +
        ml4390 +
        ml4410 +
        ml4420 +
        ml4430 +
        ml4440 +
        ml4450 +
        ml4460 +
        ml4470 +
        ml4480 +
        ml4490 +
        ml4500 +
        ml4510);
    long ml4250 = setLong("mFNC1S_4250", getLong("mF1120S_3860"));
    long ml4530 = setLong("mFNC1S_4530", getLong("mF1120S_3870"));
    long ml4260 = setLong("mFNC1S_4260", getLong("mF1120S_3880"));
    long ml4540 = setLong("mFNC1S_4540", getLong("mF1120S_3890"));
    long ml4270 = setLong("mFNC1S_4270", getLong("mF1120S_3900"));
    long ml4550 = setLong("mFNC1S_4550", getLong("mF1120S_3910"));
    long ml4280 = setLong("mFNC1S_4280", getLong("mF1120S_3920"));
    long ml4560 = setLong("mFNC1S_4560", getLong("mF1120S_3930"));
    long ml4290 = setLong("mFNC1S_4290", getLong("mF1120S_3940"));
    long ml4570 = setLong("mFNC1S_4570", getLong("mF1120S_3950"));
    long ml4300 = setLong("mFNC1S_4300", getLong("mF1120S_3960"));
    long ml4580 = setLong("mFNC1S_4580", getLong("mF1120S_3970"));
    long ml4310 = setLong("mFNC1S_4310", getLong("mF1120S_3980"));
    long ml4590 = setLong("mFNC1S_4590", getLong("mF1120S_3990"));
    long ml4320 = setLong("mFNC1S_4320", getLong("mF1120S_4040"));
    long ml4600 = setLong("mFNC1S_4600", getLong("mF1120S_4050"));
    long ml4330 = setLong("mFNC1S_4330", getLong("mF1120S_4060"));
    long ml4610 = setLong("mFNC1S_4610", getLong("mF1120S_4070"));
    long ml4340 = setLong("mFNC1S_4340", getLong("mF1120S_4100"));
    long ml4620 = setLong("mFNC1S_4620", getLong("mF1120S_4110"));
    long ml4350 = setLong("mFNC1S_4350", getLong("mF1120S_4120"));
    long ml4630 = setLong("mFNC1S_4630", getLong("mF1120S_4130"));
    setLong("mFNC1S_4360", ml4250 +
           ml4260 +
           ml4270 +
           ml4280 +
           ml4290 +
           ml4300 +
           ml4310 +
           ml4320 +
           ml4330 +
           ml4340 +
           ml4350);
    setLong("mFNC1S_4640", ml4530 +
           ml4540 +
           ml4550 +
           ml4560 +
           ml4570 +
           ml4580 +
           ml4590 +
           ml4600 +
           ml4610 +
           ml4620 +
           ml4630);

    long ml2020 = setLong("mFNC1S_2020", setLong("mFNC1S_2000", getLong("mF1120S_0190")) -
           setLong("mFNC1S_2010", getLong("mF1120S_0200")));
    setLong("mFNC1S_1000", getLong("mFNC1S_2000"));
    long ml2070 = setLong("mFNC1S_2070", setLong("mFNC1S_2040", ml2020 -
        setLong("mFNC1S_2030", getLong("mF1120S_0220"))) +
        setLong("mFNC1S_2050", getLong("mF1120S_0290")) +
        setLong("mFNC1S_2060", getLong("mF1120S_0300")));
    long lF1120s_0320 = setLong("mFNC1S_2080", getLong("mF1120S_0320"));
    long ml2100 = setLong("mFNC1S_2100", getLong("mF1120S_0330"));
    long ml2110 = setLong("mFNC1S_2110", getLong("mF1120S_0340"));
    long ml2120 = setLong("mFNC1S_2120", getLong("mF1120S_0350"));
    long ml2130 = setLong("mFNC1S_2130", getLong("mF1120S_0360"));
    long ml2140 = setLong("mFNC1S_2140", getLong("mF1120S_0370"));
    long ml2150 = setLong("mFNC1S_2150", getLong("mF1120S_0380"));
    setLong("mFNC1S_2160", getLong("mF1120S_0420"));
    setLong("mFNC1S_2170", 0L);
    long ml2250 = setLong("mFNC1S_2250", ml2070 -
        setLong("mFNC1S_2240", lF1120s_0320 +
        ml2100 +
        ml2110 +
        ml2120 +
        ml2130 +
        ml2140 +
        ml2150 +
        setLong("mFNC1S_2170", getLong("mF1120S_0420")) +
        setLong("mFNC1S_2190", getLong("mF1120S_0430")) +
        setLong("mFNC1S_2200", getLong("mF1120S_0440")) +
        setLong("mFNC1S_2210", getLong("mF1120S_0450")) +
        setLong("mFNC1S_2220", getLong("mF1120S_0460")) +
        setLong("mFNC1S_2230", getLong("mF1120S_0470"))));

    // apportionment percentage, 100 unless one of the options below applies
    double MFNC1S_5320 = 100.0;
    // The first option whose test passes sets the percentage; when none passes, the 100 above is
    // used unchanged.
    if (B("rbFNC1S_OPII"))
    {
      long ml4980 = getLong("mFNC1S_4980");
      long ml5030 = getLong("mFNC1S_5030");
      long ml5080 = setLong("mFNC1S_5080", ml4210);
      long ml5130 = setLong("mFNC1S_5130", ml4490);
      long ml4990 = getLong("mFNC1S_4990");
      long ml5040 = getLong("mFNC1S_5040");
      long ml5090 = setLong("mFNC1S_5090", ml4190);
      long ml5140 = setLong("mFNC1S_5140", ml4470);
      long ml5000 = getLong("mFNC1S_5000");
      long ml5050 = getLong("mFNC1S_5050");
      long ml5100 = setLong("mFNC1S_5100", ml4110);
      long ml5150 = setLong("mFNC1S_5150", ml4390);
      long ml5010 = getLong("mFNC1S_5010");
      long ml5060 = getLong("mFNC1S_5060");
      long ml5110 = setLong("mFNC1S_5110",
                            lF1120s_4240 - ml5080 - ml5090 - ml5100);
      long ml5160 = setLong("mFNC1S_5160",
                            lF1120s_4520 - ml5130 - ml5140 - ml5150);
      // The local names here do not match the keys written: mFNC1S_5280 holds key 5020, and so on,
      // so follow the key strings when editing.
      long mFNC1S_5280 = setLong("mFNC1S_5020",
                                 ml4980 + ml4990 + ml5000 + ml5010);
      long mFNC1S_5300 = setLong("mFNC1S_5070",
                                 ml5030 + ml5040 + ml5050 + ml5060);
      long mFNC1S_5320 = setLong("mFNC1S_5120",
                                 ml5080 + ml5090 + ml5100 + ml5110);
      long mFNC1S_5340 = setLong("mFNC1S_5170",
                                 ml5130 + ml5140 + ml5150 + ml5160);
      // Each pair of column totals is averaged; 100000 and 140000 give 120000 before setLong
      // converts the double.
      long mFNC1S_5360 =
          setLong("mFNC1S_5180", (mFNC1S_5280 + mFNC1S_5300) / 2.0);
      long mFNC1S_5370 =
          setLong("mFNC1S_5250", (mFNC1S_5320 + mFNC1S_5340) / 2.0);
      long mFNC1S_5380 = getLong("mFNC1S_5190");
      long mFNC1S_5390 = getLong("mFNC1S_5260");
      long mFNC1S_5400 = setLong("mFNC1S_5200", mFNC1S_5360 + mFNC1S_5380);
      long mFNC1S_5410 = setLong("mFNC1S_5270", mFNC1S_5370 + mFNC1S_5390);
      // The first ratio, stored as fFNC1S_5320, is 5200*100/5270, with a zero divisor giving 0.0
      // rather than an exception or NaN.
      double fFNC1S_5420 = setDouble("fFNC1S_5320",
                                     mFNC1S_5410 == 0L ? 0.0 :
                                     mFNC1S_5400 * 100.0 / mFNC1S_5410);
      long mFNC1S_5430 = getLong("mFNC1S_5210");
      long mFNC1S_5440 = setLong("mFNC1S_5280", lF1120s_0320 + ml2100);
      long mFNC1S_5450 = getLong("mFNC1S_5220");
      long mFNC1S_5460 = setLong("mFNC1S_5290", ml2100);
      long mFNC1S_5470 = setLong("mFNC1S_5230", mFNC1S_5430 - mFNC1S_5450);
      long mFNC1S_5480 = setLong("mFNC1S_5300", mFNC1S_5440 - mFNC1S_5460);
      double fFNC1S_5490 = setDouble("fFNC1S_5330",
                                     mFNC1S_5480 == 0L ? 0.0 :
                                     mFNC1S_5470 * 100.0 / mFNC1S_5480);
      long mFNC1S_5500 = getLong("mFNC1S_5240");
      long mFNC1S_5510 = setLong("mFNC1S_5310", ml2020);
      // The third ratio, stored as fFNC1S_5340, is 5240*100/2020; it also goes into 5350, so it
      // counts twice in the sum at 5360.
      double fFNC1S_5520 = setDouble("fFNC1S_5340",
                                     mFNC1S_5510 == 0L ? 0.0 :
                                     mFNC1S_5500 * 100.0 / mFNC1S_5510);
      double fFNC1S_5530 = setDouble("fFNC1S_5360", fFNC1S_5420 + fFNC1S_5490 +
                                     fFNC1S_5520 + setDouble("fFNC1S_5350",
          fFNC1S_5520));
      // Averages the nonzero ratios, with the third weighted 2; for 40, 60 and 50 the result is
      // (40+60+50+50)/4 = 50. With 40, 0 and 50 it is 140/3, about 46.67, and all zeros give 100.
      MFNC1S_5320 = setDouble("fFNC1S_5370",
                          fFNC1S_5420 == 0.0 && fFNC1S_5490 == 0.0 &&
                          fFNC1S_5520 == 0.0 ? 100.0 :
                          fFNC1S_5530 * 1.0 / ((fFNC1S_5420 == 0.0 ? 0 : 1) +
                                               (fFNC1S_5490 == 0.0 ? 0 : 1) +
                                               (fFNC1S_5520 == 0.0 ? 0 : 2)));
    }
    else if (B("rbFNC1S_OPIII"))
    {
      // Option III uses only the third ratio; a zero 2020 yields 100 here instead of 0. For
      // example, 30000 over 120000 gives 25, which is also stored in 5390.
      long mFNC1S_5500 = getLong("mFNC1S_5240");
      long mFNC1S_5510 = setLong("mFNC1S_5310", ml2020);
      double fFNC1S_5520 = setDouble("fFNC1S_5340",
                                     mFNC1S_5510 == 0L ? 100.0 :
                                     mFNC1S_5500 * 100.0 / mFNC1S_5510);
      MFNC1S_5320 = setDouble("fFNC1S_5390", fFNC1S_5520);
    }
    else if (B("rbFNC1S_OPIV"))
    {
      // Option IV takes whatever 5390 already holds, which includes a value left there by an
      // earlier option III run.
      MFNC1S_5320 = getDouble("fFNC1S_5390");
    }
    long mFNC1S_1660 = setLong("mFNC1S_1660", setLong("mFNC1S_1640",
        setLong("mFNC1S_1610", getLong("mFNC1S_1530") +
        getLong("mFNC1S_1540") +
        getLong("mFNC1S_1550") +
        getLong("mFNC1S_1560") +
        getLong("mFNC1S_1570") +
        getLong("mFNC1S_1580") +
        getLong("mFNC1S_1590") +
        getLong("mFNC1S_1600")) -
        getLong("mFNC1S_1630")) *
            setDouble("fFNC1S_1650", MFNC1S_5320) / 100.0);
    long mFNC1S_1770 = setLong("mFNC1S_1770", setLong("mFNC1S_1740", getLong("mFNC1S_1700") +
           getLong("mFNC1S_1710") +
           getLong("mFNC1S_1720") +
           getLong("mFNC1S_1730")) -
           getLong("mFNC1S_1750") -
           getLong("mFNC1S_1760"));
    long mFNC1S_1790 = setLong("mFNC1S_1790", getLong("mFNC1S_1780") *
            0.55);
    // Copies a date and one federal string; the same string goes to both 1870 and 1890.
    setDate("dFNC1S_1820", getDate("dF1120S_0140"));
    setString("sFNC1S_1870", getString("sF1120S_2440"));
    setString("sFNC1S_1890", getString("sF1120S_2440"));

    long lbFNC1S_2340 = setLong("mFNC1S_2340", getLong("mF1120S_2800"));
    long lF1120s_2810 = setLong("mFNC1S_2350", getLong("mF1120S_2810"));
    long ml2360 = setLong("mFNC1S_2360", getLong("mF1120S_2840"));
    long ml2370 = setLong("mFNC1S_2370", getLong("mF1120S_2850"));
    long ml2380 = setLong("mFNC1S_2380", getLong("mF1120S_2860"));
    long ml2390 = setLong("mFNC1S_2390", getLong("mF1120S_2870"));
    long ml2400 = setLong("mFNC1S_2400", getLong("mF1120S_2880"));
    long ml2410 = setLong("mFNC1S_2410", getLong("mF1120S_2890"));
    long ml2420 = setLong("mFNC1S_2420", getLong("mF1120S_2920"));
    long ml2440 = setLong("mFNC1S_2440", lbFNC1S_2340 +
    		lF1120s_2810 +
    		ml2360 +
    		ml2370 +
    		ml2380 +
    		ml2390 +
    		ml2400 +
    		ml2410 +
    		ml2420 +
    		setLong("mFNC1S_2430", getLong("mF1120S_2930") ) );

    long mFNC1S_2520 = setLong("mFNC1S_2520", getLong("mFNC1S_2480")
           + getLong("mFNC1S_2490")
           + getLong("mFNC1S_2500")
           + getLong("mFNC1S_2510"));
    long mFNC1S_2560 = setLong("mFNC1S_2560", getLong("mFNC1S_2530")
           + getLong("mFNC1S_2540")
           + getLong("mFNC1S_2550"));
    long mFNC1S_2570 = setLong("mFNC1S_2570", mFNC1S_2520 - mFNC1S_2560);

    long lF1120s_4160 = setLong("mFNC1S_2800", getLong("mF1120S_4160"));
    long ml2820 = setLong("mFNC1S_2820", getLong("mF1120S_4190"));
    setLong("mFNC1S_2830", getLong("mF1120S_4200"));
    setLong("mFNC1S_2850", getLong("mF1120S_4230"));
    long lF1120s_4220 = setLong("mFNC1S_2860", lF1120s_4160 +
    		ml2820 +
    		setLong("mFNC1S_2840", getLong("mF1120S_4220")) );
    long lF1120s_4250 = setLong("mFNC1S_2880", getLong("mF1120S_4250"));
    setLong("mFNC1S_2890", getLong("mF1120S_4270"));
    setLong("mFNC1S_2920", lF1120s_4220 -
    		setLong("mFNC1S_2910", lF1120s_4250 +
    		setLong("mFNC1S_2900", getLong("mF1120S_4290"))) );
    long lF1120s_3070 = getLong("mFNC1S_3000");
    long lF1120s_0225 = getLong("mFNC1S_3010");
    long lF1120s_0250 = getLong("mFNC1S_3020");
    long mFNC1S_2930 = nsetLong("mFNC1S_3030", ml2250);
    long mFNC1S_2940 = getLong("mFNC1S_3040");
    long mFNC1S_2950 = getLong("mFNC1S_3050");
    long mFNC1S_2960 = nsetLong("mFNC1S_3060", -ml2250);
    long mFNC1S_2970 = getLong("mFNC1S_3070");
    long mFNC1S_2980 = getLong("mFNC1S_3080");
    long mFNC1S_2990 = getLong("mFNC1S_3090");
    long mFNC1S_3000 = setLong("mFNC1S_3100",
                               lF1120s_3070 + mFNC1S_2930 +
                               mFNC1S_2940 + mFNC1S_2960 +
                               mFNC1S_2970);
    long mFNC1S_3010 = setLong("mFNC1S_3110",
                               lF1120s_0225 + mFNC1S_2950 +
                               mFNC1S_2980);
    long mFNC1S_3020 = setLong("mFNC1S_3120",
                               lF1120s_0250 + mFNC1S_2990);
    long mFNC1S_3030 = getLong("mFNC1S_3130");
    long mFNC1S_3040 = getLong("mFNC1S_3140");
    long mFNC1S_3050 = getLong("mFNC1S_3150");
    setLong("mFNC1S_3160", mFNC1S_3000 - mFNC1S_3030);
    setLong("mFNC1S_3170", mFNC1S_3010 - mFNC1S_3040);
    setLong("mFNC1S_3180", mFNC1S_3020 - mFNC1S_3050);

    long mFNC1S_3210 = getLong("mFNC1S_3210");
    long mFNC1S_3220 = getLong("mFNC1S_3220");
    // Five pairs each store first minus second (3230, 3280, 3330, 3380, 3430); these add into
    // 3450, while the third members 3240 to 3440 add into 3460.
    long mFNC1S_3230 = setLong("mFNC1S_3230", (mFNC1S_3210 - mFNC1S_3220));
    long mFNC1S_3260 = getLong("mFNC1S_3260");
    long mFNC1S_3270 = getLong("mFNC1S_3270");
    long mFNC1S_3280 = setLong("mFNC1S_3280", (mFNC1S_3260 - mFNC1S_3270));
    long mFNC1S_3310 = getLong("mFNC1S_3310");
    long mFNC1S_3320 = getLong("mFNC1S_3320");
    long mFNC1S_3330 = setLong("mFNC1S_3330", (mFNC1S_3310 - mFNC1S_3320));
    long mFNC1S_3360 = getLong("mFNC1S_3360");
    long mFNC1S_3370 = getLong("mFNC1S_3370");
    long mFNC1S_3380 = setLong("mFNC1S_3380", (mFNC1S_3360 - mFNC1S_3370));
    long mFNC1S_3410 = getLong("mFNC1S_3410");
    long mFNC1S_3420 = getLong("mFNC1S_3420");
    long mFNC1S_3430 = setLong("mFNC1S_3430", (mFNC1S_3410 - mFNC1S_3420));
    long mFNC1S_3240 = getLong("mFNC1S_3240");
    long mFNC1S_3290 = getLong("mFNC1S_3290");
    long mFNC1S_3340 = getLong("mFNC1S_3340");
    long mFNC1S_3390 = getLong("mFNC1S_3390");
    long mFNC1S_3440 = getLong("mFNC1S_3440");
    long mFNC1S_3450 = setLong("mFNC1S_3450", (mFNC1S_3230 + mFNC1S_3280 +
                                               mFNC1S_3330 + mFNC1S_3380 +
                                               mFNC1S_3430));
    long mFNC1S_3460 = setLong("mFNC1S_3460", (mFNC1S_3240 + mFNC1S_3290 +
                                               mFNC1S_3340 + mFNC1S_3390 +
                                               mFNC1S_3440));

    double fFNC1S_2700 = 0.0;
    long mFNC1S_2710 = setLong("mFNC1S_2710", ml2440);
    long mFNC1S_2720 = setLong("mFNC1S_2720", mFNC1S_2520);
    long mFNC1S_2730 = setLong("mFNC1S_2730", mFNC1S_2560);
    long mFNC1S_2740 = setLong("mFNC1S_2740",
                               (mFNC1S_2710 + mFNC1S_2720 + mFNC1S_2730));
    long mFNC1S_2750 = getLong("mFNC1S_2750");
    long mFNC1S_2760 = getLong("mFNC1S_2760");
    long mFNC1S_2770 = getLong("mFNC1S_2770");
    long mFNC1S_2780 = getLong("mFNC1S_2780");
    long mFNC1S_2790 = 0L;
    // distribute the totals to each shareholder by ownership percentage
    for (int i = 0; ! isEmpty("rFNCK1_2010_" + i); i++)
    {
      // Rows are indexed from 0, and the loop stops at the first index whose rFNCK1_2010 entry is
      // empty, so rows after a gap are skipped.
      double fFNCK1_0140 = getDouble("fFNCK1_0140_" + i);
      // Adds up the ownership percentages across rows; the total goes to fFNC1S_2700 and is not
      // checked against 100.
      fFNC1S_2700 += fFNCK1_0140;
      // Each shareholder gets total times percentage over 100; a 10000 total at 25 percent gives
      // 2500, with rounding left to setLong.
      setLong("mFNCK1_2640_" + i, mFNC1S_2710 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2650_" + i, mFNC1S_2720 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2660_" + i, mFNC1S_2730 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2670_" + i, mFNC1S_2740 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2680_" + i, mFNC1S_2750 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2690_" + i, mFNC1S_2760 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2700_" + i, mFNC1S_2770 * fFNCK1_0140 / 100.0);
      setLong("mFNCK1_2710_" + i, mFNC1S_2780 * fFNCK1_0140 / 100.0);
      long mFNCK1_2720 = getLong("mFNCK1_2720_" + i);
      mFNC1S_2790 += mFNCK1_2720;
    }
    setDouble("fFNC1S_2700", fFNC1S_2700);
    setLong("mFNC1S_2790", mFNC1S_2790);

    long ml1070 =
        setLong("mFNC1S_1070",
                Math.max(35.0,
                         setLong("mFNC1S_1060", Math.max(
                             setLong("mFNC1S_1030", mFNC1S_1660),
                             Math.max(setLong("mFNC1S_1040",
                                              mFNC1S_1770),
                                      setLong("mFNC1S_1050",
                                              mFNC1S_1790)))) *
                         0.0015));
    long ml1080 = getLong("mFNC1S_1080");
    long ml1090 = getLong("mFNC1S_1090");
    long ml1100 = nsetLong("mFNC1S_1100", ml1070 - ml1080 - ml1090);
    long ml1110 = nsetLong("mFNC1S_1110", ml1080 + ml1090 - ml1070);
    // The inner setLong for 1130 runs first, so the outer write leaves 1130 holding 1120 plus
    // 2570. Then 1170 subtracts 3450, 1190 applies the percentage, and 1210 adds 3460: 50000 plus
    // 10000, minus 5000, at 40 percent, plus 3000 gives 25000.
    setLong("mFNC1S_1210",
            setLong("mFNC1S_1190",
                    nsetLong("mFNC1S_1170",
                             setLong("mFNC1S_1130",
                                     setLong("mFNC1S_1120", ml2440) +
                                     setLong("mFNC1S_1130", mFNC1S_2570)) -
                             setLong("mFNC1S_1150", mFNC1S_3450)) *
                    setDouble("fFNC1S_1180",
                              MFNC1S_5320) /
                    100.0) +
            setLong("mFNC1S_1200", mFNC1S_3460));
    long ml1300 = setLong("mFNC1S_1300",
                          setLong("mFNC1S_1280",
                                  setLong("mFNC1S_1260",
                    getLong("mFNC1S_1220") +
                    getLong("mFNC1S_1230")) +
                    getLong("mFNC1S_1270")) +
                          getLong("mFNC1S_1290"));
    long ml1370 = setLong("mFNC1S_1370",
                          getLong("mFNC1S_1320") +
                          getLong("mFNC1S_1330") +
                          getLong("mFNC1S_1340") +
                          getLong("mFNC1S_1350") +
                          getLong("mFNC1S_1360"));
    // As with 1100 and 1110, both directions of 1300 minus 1370 are stored, and 1420 takes 1380
    // minus 1400.
    long ml1380 = nsetLong("mFNC1S_1380", ml1300 - ml1370);
    long ml1400 = nsetLong("mFNC1S_1400", ml1370 - ml1300);
    long ml1430 = setLong("mFNC1S_1430",
                          setLong("mFNC1S_1410", ml1100 - ml1110) +
                          setLong("mFNC1S_1420", ml1380 - ml1400));
    nsetLong("mFNC1S_1470",
             ml1430 + getLong("mFNC1S_1440") + getLong("mFNC1S_1460"));
    nsetLong("mFNC1S_1500",
             nsetLong("mFNC1S_1480", -ml1430) - getLong("mFNC1S_1490"));
  }
}
