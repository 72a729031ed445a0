package Btax.f1120sm3y10;

import Btax.base.calc;

/**
 * Form 1120 Schedule M-3 
 * 
 * Net Income (Loss) Reconciliation for Corporations With Total Assets of $10 Million or More
 * 
 */
public class c1120sm3 extends calc {

  @Override
  public void docalc() {
    addTitle("Form 1120 Schedule M-3 Net Income (Loss) Reconciliation for Corporations With Total Assets of $10 Million or More");
    setBoolean("rbF1120SM3", true);
    // If rbF1120SB is already set, c1120sb is passed to CallSub; otherwise both of its flags are
    // cleared, so a deselected sub-schedule does not stay marked.
    if (B("rbF1120SB")) {
      CallSub(new c1120sb());
    } else {
      setBoolean("rbF1120SB", false);
      setBoolean("P1120SB", false);
    }
    
    // A negative 1380 or 1410 only records an error. The calculation continues, and both values
    // are still subtracted from 1920 and 1950 below.
    if (getLong("mF1SM3_1380") < 0)
    	addError("Must be > 0", "mF1SM3_1380");
    if (getLong("mF1SM3_1410") < 0)
    	addError("Must be > 0", "mF1SM3_1410");
    
    // Adds seven suffix fields and subtracts three. For example, 0660=500 and 0670=200 with the
    // rest zero gives 0760=300.
    long l0760 = setLong("mF1SM3_0760", getLongTotal("mF1SM3_", "0660,0680,0700,0710,0730,0740,0750") - getLongTotal("mF1SM3_", "0670,0690,0720"));

    // The four lists line up by position across columns, and their sums are kept as locals so the
    // negated lines below need no second lookup.
    long sectionAincomeTotal = setLong("mF1SM3_4160", getLongTotal("mF1SM3_",
        "2800,2830,2860,2900,2930,2970,3000,3040,3080,3120,3160,3200,3240,3280,3320,3360,3400,3440,3490,3530,3640,3680,3720,3760,3800,3840,3880,3920,3960,4000,4040,4080,4111,4115,4120"));
    long sectionAexpenseTotal = setLong("mF1SM3_4170", getLongTotal("mF1SM3_",
        "2810,2840,2870,2910,2940,2980,3010,3050,3090,3130,3170,3210,3250,3290,3330,3370,3410,3450,3500,3540,3580,3610,3650,3690,3730,3770,3810,3850,3890,3930,3970,4010,4050,4090,4112,4116,4130"));
    long sectionAdifferenceTotal = setLong("mF1SM3_4180", getLongTotal("mF1SM3_",
        "2820,2850,2880,2920,2950,2990,3020,3060,3100,3140,3180,3220,3260,3300,3340,3380,3420,3460,3510,3550,3590,3620,3660,3700,3740,3780,3820,3860,3900,3940,3980,4020,4060,4100,4113,4117,4140"));
    long sectionBdifferenceTotal = setLong("mF1SM3_4190", getLongTotal("mF1SM3_",
        "2890,2960,3030,3070,3110,3150,3190,3230,3270,3310,3350,3390,3430,3470,3520,3560,3600,3630,3670,3710,3750,3790,3830,3870,3910,3950,3990,4030,4070,4110,4114,4118,4150"));

    // Only this column and 1950 subtract a separately entered amount (1380 and 1410) after summing
    // their lists.
    long l1920 = setLong("mF1SM3_1920", getLongTotal("mF1SM3_",
        "0800,0830,0930,0960,0990,1030,1060,1100,1140,1180,1220,1260,1300,1340,1420,1490,1530,1570,1610,1880") - getLong("mF1SM3_1380"));
    long l1930 = setLong("mF1SM3_1930", getLongTotal("mF1SM3_",
        "0810,0840,0870,0900,0940,0970,1000,1040,1070,1110,1150,1190,1230,1270,1310,1350,1390,1430,1460,1500,1540,1580,1620,1640,1670,1700,1730,1760,1790,1820,1890"));
    long l1940 = setLong("mF1SM3_1940", getLongTotal("mF1SM3_",
        "0820,0850,0880,0910,0950,0980,1010,1050,1080,1120,1160,1200,1240,1280,1320,1360,1400,1440,1470,1510,1550,1590,1630,1650,1680,1710,1740,1770,1800,1830,1900"));
    long l1950 = setLong("mF1SM3_1950", getLongTotal("mF1SM3_",
        "0860,0890,0920,1020,1090,1130,1170,1210,1250,1290,1330,1370,1450,1480,1520,1560,1600,1660,1690,1720,1750,1780,1810,1840,1870,1910") - getLong("mF1SM3_1410"));

    // Negation makes each section total offset its column. For example, 1920=1000, 4160=300 and
    // 2000=0 gives 1960=-300 and 2020=700.
    long l1960 = setLong("mF1SM3_1960", -sectionAincomeTotal);
    long l1970 = setLong("mF1SM3_1970", -sectionAexpenseTotal);
    long l1980 = setLong("mF1SM3_1980", -sectionAdifferenceTotal);
    long l1990 = setLong("mF1SM3_1990", -sectionBdifferenceTotal);
    // 2000 and 2010 are read as entered, never computed here, and feed only the first and fourth
    // columns.
    long l2000 = getLong("mF1SM3_2000");
    long l2010 = getLong("mF1SM3_2010");

    long l2020 = setLong("mF1SM3_2020", l1920 + l1960 + l2000);
    long l2030= setLong("mF1SM3_2030", l1930 + l1970);
    long l2040 = setLong("mF1SM3_2040", l1940 + l1980);
    long l2050 = setLong("mF1SM3_2050", l1950 + l1990 + l2010);
    // Each final line adds two more entered fields to its column result from 2020–2050.
    setLong("mF1SM3_2140", l2020 + getLong("mF1SM3_2060") + getLong("mF1SM3_2100"));
    setLong("mF1SM3_2150", l2030 + getLong("mF1SM3_2070") + getLong("mF1SM3_2110"));
    setLong("mF1SM3_2160", l2040 + getLong("mF1SM3_2080") + getLong("mF1SM3_2120"));
    setLong("mF1SM3_2170", l2050 + getLong("mF1SM3_2090") + getLong("mF1SM3_2130"));

    // Only 0760 being positive, or any section total being nonzero, marks the schedule. The column
    // lines alone never set it.
    setBoolean("P1120SM3", l0760 > 0
        || sectionAincomeTotal != 0
        || sectionAexpenseTotal != 0
        || sectionAdifferenceTotal != 0
        || sectionBdifferenceTotal != 0);
  } // docalc

} // c1120sm3
