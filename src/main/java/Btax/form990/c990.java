package Btax.form990;

import Btax.base.calc;

/**
 * Calculation for Form 990. Fields are read and written by name through the base calc helpers: the
 * "m" fields as longs, the "rb" fields as booleans and the "s" fields as strings.
 */
public class c990 extends calc {

   /**
    * Runs one of three paths. The EZ and PF returns are handed to their own calcs, and everything
    * else is the full Form 990. When both radio buttons are set, EZ wins, because it is tested
    * first.
    */
   public void docalc() {
      // On the EZ and PF paths, nothing below runs: no Form 990 totals, no schedule calls and no
      // required-field errors.
      if (B("rbF990EZ")) {
         // Form 990-EZ flagged - just call the EZ calc here.

         CallSub("Btax.f990ezy10.c990ez");
      } // End If

      else if (B("rbF990PF")) {
         // Form 990-PF flagged - just call it here.

         CallSub("Btax.f990pfy10.c990pf");

      } // End if Form 990-PF
      else {

         // The title is added only on the full Form 990 path.
         addTitle("Form 990");

         // Turn on/off schedules

         if (B("rbF990SA")) {
            // Each schedule is either calculated by its own calc or has its P990S flag set to
            // false. The flag is set on every pass, so a schedule that is later unselected does
            // not keep an earlier value.
            CallSub("Btax.f990say10.c990sa");
         } else {
            setBoolean("P990SA", false);
         } // End If

         if (B("rbF990SB")) {
            CallSub("Btax.f990sby10.c990sb");
         } else {
            setBoolean("P990SB", false);
         } // End If

         if (B("rbF990SC")) {
            CallSub("Btax.f990scy10.c990sc");
         } else {
            setBoolean("P990SC", false);
         } // End If

         if (B("rbF990SD")) {
            CallSub("Btax.f990sdy10.c990sd");
         } else {
            setBoolean("P990SD", false);
         } // End If

         if (B("rbF990SE")) {
            CallSub("Btax.f990sey10.c990se");
         } else {
            setBoolean("P990SE", false);
         } // End If

         if (B("rbF990SF")) {
            CallSub("Btax.f990sfy10.c990sf");
         } else {
            setBoolean("P990SF", false);
         } //End If

         if (B("rbF990SG")) {
            CallSub("Btax.f990sgy10.c990sg");
         } else {
            setBoolean("P990SG", false);
         } // End If

         if (B("rbF990SH")) {
            CallSub("Btax.f990shy10.c990sh");
         } else {
            setBoolean("P990SH", false);
         } //End If

         if (B("rbF990SI")) {
            CallSub("Btax.f990siy10.c990si");
         } else {
            setBoolean("P990SI", false);
         } // End If

         if (B("rbF990SJ")) {
            CallSub("Btax.f990sjy10.c990sj");
         } else {
            setBoolean("P990SJ", false);
         } //End If

         if (B("rbF990SK")) {
            CallSub("Btax.f990sky10.c990sk");
         } else {
            setBoolean("P990SK", false);
         } // End If

         if (B("rbF990SL")) {
            CallSub("Btax.f990sly10.c990sl");
         } else {
            setBoolean("P990SL", false);
         } //End If

         if (B("rbF990SM")) {
            CallSub("Btax.f990smy10.c990sm");
         } else {
            setBoolean("P990SM", false);
         } // End If

         if (B("rbF990SN")) {
            CallSub("Btax.f990sny10.c990sn");
         } else {
            setBoolean("P990SN", false);
         } //End If

         if (B("rbF990SO")) {
            CallSub("Btax.f990soy10.c990so");
         } else {
            setBoolean("P990SO", false);
         } // End If

         if (B("rbF990SR")) {
            CallSub("Btax.f990sry10.c990sr");
         } else {
            setBoolean("P990SR", false);
         } // End If

         // local vars
         long F0990_1535 = 0L;
         long F0990_1060 = 0L;
         long F0990_0170 = 0L;
         long F0990_0180 = 0L;
         long F0990_0190 = 0L;
         long F0990_0200 = 0L;
         long F0990_0210 = 0L;
         long F0990_0220 = 0L;
         long F0990_0230 = 0L;
         long F0990_0240 = 0L;
         long F0990_0250 = 0L;
         long F0990_0260 = 0L;
         long F0990_0270 = 0L;
         long F0990_0280 = 0L;
         long F0990_0290 = 0L;
         long F0990_0300 = 0L;
         long F0990_0310 = 0L;
         long F0990_0315 = 0L;
         long F0990_0320 = 0L;
         long F0990_0330 = 0L;
         long F0990_0340 = 0L;
         long F0990_0350 = 0L;
         long F0990_0360 = 0L;
         long F0990_0370 = 0L;
         long F0990_0380 = 0L;
         long F0990_0390 = 0L;
         long F0990_0400 = 0L;
         long F0990_0405 = 0L;
         long F0990_0410 = 0L;
         long F0990_0420 = 0L;
         long F0990_0670 = 0L;
         long F0990_0445 = 0L;
         long F0990_0450 = 0L;
         long F0990_0455 = 0L;
         long F0990_0460 = 0L;
         int refNum = 0;

         // setLong returns the value it stores, which is why the local can be kept and reused at
         // line 180 without reading the field again. With 1500 through 1525 at 100, 200, 0, 0, 50
         // and 0, the stored value is 350.
         F0990_1535 = setLong("mF0990_1535", getLongTotal("mF0990_", "1500,1505,1510,1515,1520,1525"));
         F0990_1060 = setLong("mF0990_1060", getLongTotal("mF0990_", "1550,1580,1610,1640,1670,1695"));
         // Net amounts are found by subtraction and then added. For example, 1825 = 5000 and 1835
         // = 1200 give 1845 = 3800. With 1850 = 200, 1855 = 4000. Line 165 must stay after these
         // two.
         setLong("mF0990_1845", getLong("mF0990_1825") - getLong("mF0990_1835"));
         setLong("mF0990_1850", getLong("mF0990_1830") - getLong("mF0990_1840"));
         setLong("mF0990_1855", getLong("mF0990_1845") + getLong("mF0990_1850"));
         setLong("mF0990_1890", getLong("mF0990_1880") - getLong("mF0990_1885"));
         setLong("mF0990_2010", getLong("mF0990_2000") - getLong("mF0990_2005"));
         setLong("mF0990_2040", getLong("mF0990_2030") - getLong("mF0990_2035"));
         // Same net-then-add pattern as 1845 to 1855. For example, 1775 = 900 and 1785 = 400 give
         // 1795 = 500.
         setLong("mF0990_1795", getLong("mF0990_1775") - getLong("mF0990_1785"));
         setLong("mF0990_1800", getLong("mF0990_1780") - getLong("mF0990_1790"));
         setLong("mF0990_1805", getLong("mF0990_1795") + getLong("mF0990_1800"));
         // Sum of a fixed list of stored fields. getLongTotal adds "mF0990_" plus each
         // comma-separated suffix, so adding a line means adding its suffix to the string.
         setLong("mF0990_2185", getLongTotal("mF0990_", "1535,1550,1580,1610,1640,1670,1695,1715,1735,1755,1805,1855,1890,2010,2040,2070,2100,2130,2160"));
         setLong("mF0990_2190", getLongTotal("mF0990_", "1555,1585,1615,1645,1675,1700,1720,1740,1760,1810,1860,1895,2015,2045,2075,2105,2135,2165"));
         setLong("mF0990_2195", getLongTotal("mF0990_", "1560,1590,1620,1650,1680,1705,1725,1745,1765,1815,1865,1900,2020,2050,2080,2110,2140,2170"));
         setLong("mF0990_2200", getLongTotal("mF0990_", "1565,1595,1625,1655,1685,1710,1730,1750,1770,1820,1870,1905,2025,2055,2085,2115,2150,2175"));
         F0990_0170 = setLong("mF0990_0170", getLong("mF0990_1015"));
         F0990_0180 = setLong("mF0990_0180", getLong("mF0990_1020"));
         F0990_0190 = setLong("mF0990_0190", getLong("mF0990_0907"));
         // This column (0200, 0220, 0230, 0250, 0270, 0290) is read as entered and never written
         // here. The paired column (0240, 0260, 0280, 0300) is calculated.
         F0990_0200 = getLong("mF0990_0200");
         F0990_0210 = setLong("mF0990_0210", getLong("mF0990_2195"));
         F0990_0220 = getLong("mF0990_0220");
         F0990_0230 = getLong("mF0990_0230");
         F0990_0240 = setLong("mF0990_0240", F0990_1535);
         F0990_0250 = getLong("mF0990_0250");
         F0990_0260 = setLong("mF0990_0260", F0990_1060);
         F0990_0270 = getLong("mF0990_0270");
         // 0280 reads 1855, so it must stay after lines 163 to 165.
         F0990_0280 = setLong("mF0990_0280", getLong("mF0990_1715") + getLong("mF0990_1735") + getLong("mF0990_1855"));
         F0990_0290 = getLong("mF0990_0290");
         setLong("mF0990_2180", getLongTotal("mF0990_", "2070,2100,2130,2160"));
         // Reads 2180, which was written on the line above, so the two must keep this order.
         F0990_0300 = setLong("mF0990_0300", getLongTotal("mF0990_", "1755,1805,1890,2010,2040,2180"));
         // The two totals add different columns. 0310 adds the entered amounts and 0315 adds the
         // calculated ones.
         F0990_0310 = setLong("mF0990_0310", F0990_0230 + F0990_0250 + F0990_0270 + F0990_0290);
         F0990_0315 = setLong("mF0990_0315", F0990_0240 + F0990_0260 + F0990_0280 + F0990_0300);
         F0990_0320 = getLong("mF0990_0320");
         F0990_0330 = setLong("mF0990_0330", getLongTotal("mF0990_", "2205,2215,2225"));
         F0990_0340 = getLong("mF0990_0340");
         F0990_0350 = setLong("mF0990_0350", getLong("mF0990_2235"));
         F0990_0360 = getLong("mF0990_0360");
         F0990_0370 = setLong("mF0990_0370", getLongTotal("mF0990_", "2245,2265,2285,2305,2325,2345"));
         F0990_0380 = getLong("mF0990_0380");
         F0990_0390 = setLong("mF0990_0390", getLong("mF0990_2445"));
         F0990_0400 = getLong("mF0990_0400");
         // Only when a Form 4562 is present. find4562 returns this return's position in the list,
         // and a negative result leaves every F4562 field untouched.
         if (B("P4562")) {

            // Get the position of the current child Form 4562 in the list
            refNum = find4562("Form 990, ");
            if (refNum >= 0) {
               setBoolean("rbF4562_REF_" + refNum, true);
               // Points the matching Form 4562 at this return's depreciation element and clears
               // its second reference string. The "_" + refNum suffix selects that one copy.
               setString("sF4562_0001_" + refNum, "/Return/ReturnData/IRS990/DepreciationDepletion");
               setString("sF4562_0002_" + refNum, "");
            } // End If
         } // End If

         F0990_0405 = setLong("mF0990_0405", getLongTotal("mF0990_", "2365,2385,2405,2425,2455,2475,2495,2515,2535,2555,2575,2595,2615,2635,2655,2675,2695,2715,2740,2765,2790,2815,2840,2860"));
         // As with 0310 and 0315, 0410 adds entered amounts and 0420 adds calculated ones. The
         // differences follow. For example, 0310 = 10000 and 0410 = 4000 give 0430 = 6000.
         F0990_0410 = setLong("mF0990_0410", F0990_0320 + F0990_0340 + F0990_0360 + F0990_0380 + F0990_0400);
         F0990_0420 = setLong("mF0990_0420", F0990_0330 + F0990_0350 + F0990_0370 + F0990_0390 + F0990_0405);
         setLong("mF0990_0430", F0990_0310 - F0990_0410);
         setLong("mF0990_0440", F0990_0315 - F0990_0420);
         F0990_0670 = setLong("mF0990_0670", getLongTotal("mF0990_", "0530,4020,4070,4120"));

         // Total the P7 rows column by column
         long p7Total1050 = 0L;
         long p7Total1045 = 0L;
         long p7Total1040 = 0L;
         long p7Over100000Count = 0L;
         // Rows are read from 0 upward until the first row whose 1000 field is null. A gap ends
         // the loop, so later rows are not counted. With no rows, all three totals are stored as
         // 0.
         for (int row = 0; !isNull("rF0990P7_1000_" + row); row++) {
            p7Total1040 += getLong("mF0990P7_1040_" + row);
            p7Total1045 += getLong("mF0990P7_1045_" + row);
            p7Total1050 += getLong("mF0990P7_1050_" + row);
            // Strictly greater: a row of exactly 100000 is not counted.
            if (getLong("mF0990P7_1040_" + row) > 100000L) {
               p7Over100000Count += 1L;
            } // End If
         } // End For
         setLong("mF0990_2702", p7Total1040);
         setLong("mF0990_2703", p7Total1045);
         setLong("mF0990_2704", p7Total1050);

         // Total the P7B rows
         long p7bTotal1020 = 0L;
         // Same stopping rule as the P7 loop: the first null 1000 field ends it.
         for (int row = 0; !isNull("rF0990P7B_1000_" + row); row++) {
            p7bTotal1020 += getLong("mF0990P7B_1020_" + row);
         } // End For

         setLong("mF0990_2880", getLongTotal("mF0990_", "2205,2215,2225,2235,2245,2265,2285,2305,2325,2345,2365,2385,2405,2425,2445,2455,2475,2495,2515,2535,2555,2575,2595,2615,2635,2655,2675,2695,2715,2740,2765,2790,2815,2840,2860"));
         setLong("mF0990_2885", getLongTotal("mF0990_", "2210,2220,2230,2240,2250,2270,2290,2310,2330,2350,2370,2390,2410,2430,2460,2480,2500,2520,2540,2560,2580,2600,2620,2640,2660,2680,2700,2720,2745,2770,2795,2820,2845,2865"));
         setLong("mF0990_2890", getLongTotal("mF0990_", "2255,2275,2295,2315,2335,2355,2375,2395,2415,2435,2465,2485,2505,2525,2545,2565,2585,2605,2625,2645,2665,2685,2705A,2725,2750,2775,2800,2825,2850,2870"));
         setLong("mF0990_2895", getLongTotal("mF0990_", "2260,2280,2300,2320,2340,2360,2380,2400,2420,2440,2450,2470,2490,2510,2530,2550,2570,2590,2610,2630,2650,2670,2690,2710,2730,2755,2780,2805,2830,2855,2875"));
         setLong("mF0990_0395", getLong("mF0990_2895"));
         // 3035 must be set before line 249, which includes it in its list.
         setLong("mF0990_3035", getLong("mF0990_3020") - getLong("mF0990_3025"));
         // The inner setLong stores the total in 3090 and returns it, so 0445 always equals 3090.
         // For example, a total of 120000 lands in both fields and in F0990_0445. The next three
         // lines pair 3095, 3190 and 3195 the same way.
         F0990_0445 = setLong("mF0990_0445", setLong("mF0990_3090", getLongTotal("mF0990_", "2930,2940,2950,2960,2970,2980,2990,3000,3010,3030,3040,3050,3060,3070,3080")));
         F0990_0450 = setLong("mF0990_0450", setLong("mF0990_3095", getLongTotal("mF0990_", "2935,2945,2955,2965,2975,2985,2995,3005,3015,3035,3045,3055,3065,3075,3085")));
         F0990_0455 = setLong("mF0990_0455", setLong("mF0990_3190", getLongTotal("mF0990_", "3100,3110,3120,3130,3140,3150,3160,3170,3180")));
         F0990_0460 = setLong("mF0990_0460", setLong("mF0990_3195", getLongTotal("mF0990_", "3105,3115,3125,3135,3145,3155,3165,3175,3185")));
         setLong("mF0990_3260", getLongTotal("mF0990_", "3200,3210,3220,3230,3240,3250"));
         setLong("mF0990_3265", getLongTotal("mF0990_", "3205,3215,3225,3235,3245,3255"));
         // Reads 3190 and 3260, which were written at lines 251 and 253. These totals must stay
         // below both.
         setLong("mF0990_3270", getLongTotal("mF0990_", "3190,3260"));
         setLong("mF0990_3275", getLongTotal("mF0990_", "3195,3265"));
         // 0470 = 0445 - 0455. For example, 120000 - 70000 = 50000. A negative result is stored as
         // it is.
         setLong("mF0990_0470", F0990_0445 - F0990_0455);
         setLong("mF0990_0480", F0990_0450 - F0990_0460);

         // Reconciliation: carry the revenue and expense totals
         setLong("mF0990_3350", getLong("mF0990_2185"));

         // 2880 was summed at line 244, and 2185 at line 169. Both must come before this
         // reconciliation block.
         setLong("mF0990_3355", getLong("mF0990_2880"));

         // Revenue less expenses
         setLong("mF0990_3360", getLong("mF0990_3350") - getLong("mF0990_3355"));

         // 3370 is not calculated here. It enters the total as entered.
         setLong("mF0990_3365", getLong("mF0990_3260"));

         // Total of the three reconciliation amounts
         setLong("mF0990_3375", getLong("mF0990_3360") + getLong("mF0990_3365") + getLong("mF0990_3370"));

         // Reconciled total must match Part X line 33 column (b)
         if (getLong("mF0990_3375") != getLong("mF0990_3265")) {
            addError("Must equal Part X line 33 Column (b)", "mF0990_3375");
         } // End If

         // At least one of the three must be checked. Selecting more than one is not tested here.
         // The error goes on all three so each button is marked.
         if ((!B("rbF0990_3290CC")) && (!B("rbF0990_3295C")) && (!B("rbF0990_3300CO"))) {
            addError("You must select one", "rbF0990_3290CC");
            addError("You must select one", "rbF0990_3295C");
            addError("You must select one", "rbF0990_3300CO");
         } // End If

         nErrGetLong("mF0990_6110");

         // A yes/no pair. Neither checked is an error, and the error is placed on both buttons.
         if ((!B("rbF0990_3460CY")) && (!B("rbF0990_3460CN"))) {
            addError("This is required", "rbF0990_3460CY");
            addError("This is required", "rbF0990_3460CN");
         } // End If

         // Did you complete Schedule A flag and no Schedule A?
         if ((B("rbF0990_0665CY")) && (!B("rbF990SA"))) {
            addError("Schedule A is required", "rbF0990_0665CY");
         } // End If

         if ((B("rbF0990_0665CY")) && (!B("rbF990SA"))) {

            addError("Schedule A is required", "rbF990SA");

         } // End If

         // Did you complete Schedule C flag and no Schedule C?
         if ((B("rbF0990_0680CY")) && (!B("rbF990SC"))) {
            addError("Schedule C is required", "rbF0990_0680CY");
         } // End If

         if ((B("rbF0990_0680CY")) && (!B("rbF990SC"))) {

            addError("Schedule C is required", "rbF990SC");

         } // End If

         // Did you complete Schedule C flag and no Schedule C?
         if ((B("rbF0990_0685CY")) && (!B("rbF990SC"))) {
            addError("Schedule C is required", "rbF0990_0685CY");
         } // End If

         if ((B("rbF0990_0685CY")) && (!B("rbF990SC"))) {

            addError("Schedule C is required", "rbF990SC");

         } // End If

         // Did you complete Schedule C flag and no Schedule C?
         if ((B("rbF0990_0690CY")) && (!B("rbF990SC"))) {
            addError("Schedule C is required", "rbF0990_0690CY");
         } // End If

         if ((B("rbF0990_0690CY")) && (!B("rbF990SC"))) {

            addError("Schedule C is required", "rbF990SC");

         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0695CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0695CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0695CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0700CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0700CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0700CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0705CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0705CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0705CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0710CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0710CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0710CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0715CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0715CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0715CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0720CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0720CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0720CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0725CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF0990_0725CY");
         } // End If

         // Did you complete Schedule D flag and no Schedule D?
         if ((B("rbF0990_0725CY")) && (!B("rbF990SD"))) {
            addError("Schedule D is required", "rbF990SD");
         } // End If

         // Did you complete Schedule E flag and no Schedule E?
         if ((B("rbF0990_0730CY")) && (!B("rbF990SE"))) {
            addError("Schedule E is required", "rbF0990_0730CY");
         } // End If

         if ((B("rbF0990_0730CY")) && (!B("rbF990SE"))) {

            addError("Schedule E is required", "rbF990SE");

         } // End If

         // If Schedule F flag and checkbox indicated but no Schedule F?
         if ((B("rbF0990_0740CY")) && (!B("rbF990SF"))) {
            addError("Schedule F is required", "rbF0990_0740CY");
         } // End If

         if ((B("rbF0990_0740CY")) && (!B("rbF990SF"))) {

            addError("Schedule F is required", "rbF990SF");

         } // End If

         // If Schedule F flag and checkbox indicated but no Schedule F?
         if ((B("rbF0990_0745CY")) && (!B("rbF990SF"))) {
            addError("Schedule F is required", "rbF0990_0745CY");
         } // End If

         if ((B("rbF0990_0745CY")) && (!B("rbF990SF"))) {

            addError("Schedule F is required", "rbF990SF");

         } // End If

         // If Schedule F flag and checkbox indicated but no Schedule F?
         if ((B("rbF0990_0750CY")) && (!B("rbF990SF"))) {
            addError("Schedule F is required", "rbF0990_0750CY");
         } // End If

         if ((B("rbF0990_0750CY")) && (!B("rbF990SF"))) {

            addError("Schedule F is required", "rbF990SF");

         } // End If

         // If Schedule G flag and checkbox indicated but no Schedule G?
         if ((B("rbF0990_0765CY")) && (!B("rbF990SG"))) {
            addError("Schedule G is required", "rbF0990_0765CY");
         } // End If

         if ((B("rbF0990_0765CY")) && (!B("rbF990SG"))) {

            addError("Schedule G is required", "rbF990SG");

         } // End If

         // If Schedule H flag and checkbox indicated but no Schedule H?
         if ((B("rbF0990_0770CY")) && (!B("rbF990SH"))) {
            addError("Schedule H is required", "rbF0990_0770CY");
         } // End If

         if ((B("rbF0990_0770CY")) && (!B("rbF990SH"))) {

            addError("Schedule H is required", "rbF990SH");

         } // End If

         // If Schedule I flag and checkbox indicated but no Schedule I?
         if ((B("rbF0990_0775CY")) && (!B("rbF990SI"))) {
            addError("Schedule I is required", "rbF0990_0775CY");
         } // End If

         if ((B("rbF0990_0775CY")) && (!B("rbF990SI"))) {

            addError("Schedule I is required", "rbF990SI");

         } // End If

         // If Schedule I flag and checkbox indicated but no Schedule I?
         if ((B("rbF0990_0780CY")) && (!B("rbF990SI"))) {
            addError("Schedule I is required", "rbF0990_0780CY");
         } // End If

         if ((B("rbF0990_0780CY")) && (!B("rbF990SI"))) {

            addError("Schedule I is required", "rbF990SI");

         } // End If

         // If Schedule J flag and checkbox indicated but no Schedule J?
         if ((B("rbF0990_0785CY")) && (!B("rbF990SJ"))) {
            addError("Schedule J is required", "rbF0990_0785CY");
         } // End If

         if ((B("rbF0990_0785CY")) && (!B("rbF990SJ"))) {

            addError("Schedule J is required", "rbF990SJ");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0815CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0815CY");
         } // End If

         if ((B("rbF0990_0815CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0820CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0820CY");
         } // End If

         if ((B("rbF0990_0820CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0825CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0825CY");
         } // End If

         if ((B("rbF0990_0825CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0830CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0830CY");
         } // End If

         if ((B("rbF0990_0830CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0835CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0835CY");
         } // End If

         if ((B("rbF0990_0835CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0840CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0840CY");
         } // End If

         if ((B("rbF0990_0840CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule L flag and checkbox indicated but no Schedule L?
         if ((B("rbF0990_0845CY")) && (!B("rbF990SL"))) {
            addError("Schedule L is required", "rbF0990_0845CY");
         } // End If

         if ((B("rbF0990_0845CY")) && (!B("rbF990SL"))) {

            addError("Schedule L is required", "rbF990SL");

         } // End If

         // If Schedule M flag and checkbox indicated but no Schedule M?
         if ((B("rbF0990_0850CY")) && (!B("rbF990SM"))) {
            addError("Schedule M is required", "rbF0990_0850CY");
         } // End If

         if ((B("rbF0990_0850CY")) && (!B("rbF990SM"))) {
            addError("Schedule M is required", "rbF990SM");
         } // End If

         // If Schedule M flag and checkbox indicated but no Schedule M?
         if ((B("rbF0990_0855CY")) && (!B("rbF990SM"))) {
            addError("Schedule M is required", "rbF0990_0855CY");
         } // End If

         if ((B("rbF0990_0855CY")) && (!B("rbF990SM"))) {
            addError("Schedule M is required", "rbF990SM");
         } // End If

         // If Schedule R flag and checkbox indicated but no Schedule R?
         if ((B("rbF0990_0870CY")) && (!B("rbF990SR"))) {
            addError("Schedule R is required", "rbF0990_0870CY");
         } // End If

         if ((B("rbF0990_0870CY")) && (!B("rbF990SR"))) {

            addError("Schedule R is required", "rbF990SR");

         } // End If

         // If Schedule R flag and checkbox indicated but no Schedule R?
         if ((B("rbF0990_0875CY")) && (!B("rbF990SR"))) {
            addError("Schedule R is required", "rbF0990_0875CY");
         } // End If

         if ((B("rbF0990_0875CY")) && (!B("rbF990SR"))) {

            addError("Schedule R is required", "rbF990SR");

         } // End If

         // If Schedule R flag and checkbox indicated but no Schedule R?
         if ((B("rbF0990_0880CY")) && (!B("rbF990SR"))) {
            addError("Schedule R is required", "rbF0990_0880CY");
         } // End If

         if ((B("rbF0990_0880CY")) && (!B("rbF990SR"))) {

            addError("Schedule R is required", "rbF990SR");

         } // End If

         // If Schedule R flag and checkbox indicated but no Schedule R?
         if ((B("rbF0990_0885CY")) && (!B("rbF990SR"))) {
            addError("Schedule R is required", "rbF0990_0885CY");
         } // End If

         if ((B("rbF0990_0885CY")) && (!B("rbF990SR"))) {

            addError("Schedule R is required", "rbF990SR");

         } // End If

         // If Schedule R flag and checkbox indicated but no Schedule R?
         if ((B("rbF0990_0890CY")) && (!B("rbF990SR"))) {
            addError("Schedule R is required", "rbF0990_0890CY");
         } // End If

         if ((B("rbF0990_0890CY")) && (!B("rbF990SR"))) {

            addError("Schedule R is required", "rbF990SR");

         } // End If

         // These presence checks run only on the full Form 990 path. isNull is the only test, so
         // any non-null value passes.
         if (isNull("sF0990_1040")) {
            addError("This is required", "sF0990_1040");
         } // End If

         if (isNull("telF0990_1042")) {
            addError("This is required", "telF0990_1042");
         } // End If

         if (isNull("sF0990_1043")) {
            addError("This is required", "sF0990_1043");
         } // End If

         if (isNull("sF0990_1045")) {
            addError("This is required", "sF0990_1045");
         } // End If

         if (isNull("stateF0990_1046")) {
            addError("This is required", "stateF0990_1046");
         } // End If

         if (isNull("zipF0990_1046")) {
            addError("This is required", "zipF0990_1046");
         } // End If
      } // End If Form type is not 990-EZ or 990-PF
   } // end sub
} // end class
