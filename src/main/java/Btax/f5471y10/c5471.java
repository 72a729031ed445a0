/*
 * Derives this form's subtotals and differences from entered amounts in one pass. Each result is
 * written back through setLong, and the value it returns feeds later lines. Paired columns are
 * computed side by side, such as 1970/1980 and 2150/2160. The 2680 total also adds a repeating
 * group of rows, read from index 0 until the first row whose 2440 field is null.
 */
package Btax.f5471y10;

import Btax.base.calc;

public class c5471 extends calc {

  public void docalc() {
    setBoolean( "rbF5471", true);

  // ---------- check box ----------

    setBoolean( "P5471", !isNull("sF5471_0040"));
    setBoolean( "P5471SCHJ", B("rbF5471_J"));

    // Each of these is one entered column minus another; for example, 1930 = 500 and 1950 = 200
    // give 1970 = 300.
    setLong( "mF5471_1970", getLong("mF5471_1930") - getLong("mF5471_1950"));
    setLong( "mF5471_1980", getLong("mF5471_1940") - getLong("mF5471_1960"));
    // 1970 and 1980 must be written before these totals, because both appear in the suffix lists.
    long line2150 = setLong( "mF5471_2150", getLongTotal( "mF5471_", "1970,1990,2010,2030,2050,2070,2084,2090,2110"));
    long line2160 = setLong( "mF5471_2160", getLongTotal( "mF5471_", "1980,2000,2020,2040,2060,2080,2087,2100,2130"));
    long line2330 = setLong( "mF5471_2330", getLongTotal( "mF5471_", "2170,2190,2204,2210,2230,2250,2270,2290"));
    long line2340 = setLong( "mF5471_2340", getLongTotal( "mF5471_", "2180,2200,2207,2220,2240,2260,2280,2310"));

    // Net amount per column is the first total less the second.
    long line2350 = setLong( "mF5471_2350", line2150 - line2330);
    long line2360 = setLong( "mF5471_2360", line2160 - line2340);

    long line2370 = getLong("mF5471_2370");
    long line2380 = getLong("mF5471_2380");
    long line2390 = getLong("mF5471_2390");
    long line2400 = getLong("mF5471_2400");

    setLong( "mF5471_2410", line2350 + line2370 + line2390);
    setLong( "mF5471_2415", line2360 + line2380 + line2400);
    // Starts from the single 2430 amount and adds 2470 from each indexed row. The scan stops at
    // the first index whose 2440 field is null, so any rows after a gap are not added.
    long line2680 = getLong("mF5471_2430");
    for( int e = 0; !isNull("sF5471E_2440_" + e); e++) {
      line2680 += getLong("mF5471E_2470_" + e);
    }
    setLong( "mF5471_2680", line2680);
    // The first list is summed and the second list subtracted; with 2690 = 1000, 2730 = 300 and
    // the rest zero, 3130 is 700.
    setLong( "mF5471_3130", getLongTotal( "mF5471_", "2690,2710,2750,2770,2810,2830,2870,2910,2950,2990,3010,3030,3050,3090") - 
                            getLongTotal( "mF5471_", "2730,2930,2970,3070") );
    setLong( "mF5471_3140", getLongTotal( "mF5471_", "2700,2720,2760,2790,2820,2850,2890,2920,2960,3000,3020,3040,3060,3110") -
                            getLongTotal( "mF5471_", "2740,2940,2980,3080"));
    setLong( "mF5471_3370", getLongTotal( "mF5471_", "3150,3170,3210,3230,3270,3290,3305,3330") - getLong("mF5471_3350"));
    setLong( "mF5471_3380", getLongTotal( "mF5471_", "3160,3190,3220,3250,3280,3300,3315,3340") - getLong("mF5471_3360"));
    long line3640 = setLong( "mF5471_3640", getLongTotal( "mF5471_", "3480,3500,3520,3540,3560,3580,3600,3620"));
    long line3650 = setLong( "mF5471_3650", getLongTotal( "mF5471_", "3490,3510,3530,3550,3570,3590,3610,3630"));

    // 3660 is 3470 plus the 3640 total minus the 3650 total, and 3680 then adds 3670 to it.
    long line3660 = setLong( "mF5471_3660", getLong("mF5471_3470") + line3640 - line3650);
    setLong( "mF5471_3680", line3660 + getLong("mF5471_3670"));
    setLong( "mF5471_3760", getLongTotal( "mF5471_", "3710,3720,3730,3740,3750"));
  }
}
