/*
 * Computes a corporation's estimated-tax underpayment penalty and writes the total to mF1120_0680.
 * Every line value is read and stored through the inherited calc getters and setters. A required
 * annual payment is derived from figures on other forms. Optional annualized-income (rbF2220_0300)
 * and adjusted-seasonal (rbF2220_0310) schedules can then replace the equal quarterly split with
 * computed installments. Each installment is compared with payments to find per-period
 * underpayments, which are charged amount × days × rate / 365 over fixed date windows. Steps run
 * in line order because later ones read back, by name, values that earlier setLong/nsetLong calls
 * stored.
 */
package Btax.f2220y10;

import Btax.base.calc;

/**
 * The class declares no fields of its own; all state lives in the named values handled by the
 * inherited getLong/setLong/getDate family.
 */
public class c2220 
extends calc
{
   /**
    * Runs the whole form in one pass. Both optional-method blocks must run before the installment
    * split, because the split reads mF2220_3430 through mF2220_3460 back by name.
    */
   public void docalc()

   {
      addTitle("Form 2220 Underpayment of Estimated Tax by Corporation");

      // rbF2220 is set on every run, whether or not any penalty results; P2220 below is set
      // separately from the computed amounts.
      setBoolean("rbF2220",true);

      // Tax comes from mF1120_0550, while two credit amounts come from other forms and mF2220_0350
      // is read as entered; all three are summed and subtracted.
      long mF2220_0330 = setLong("mF2220_0330",getLong("mF1120_0550"));
      long mF2220_0340 = setLong("mF2220_0340",getLong("mF112P_0630"));
      long mF2220_0350 = getLong("mF2220_0350"); 
      long mF2220_0360 = setLong("mF2220_0360",getLong("mF1120_0650"));
      long mF2220_0370 = setLong("mF2220_0370",mF2220_0340+mF2220_0350+mF2220_0360);
      // The balance goes negative when the summed amounts exceed the tax; the next step treats
      // that case as zero.
      long mF2220_0380 = setLong("mF2220_0380",mF2220_0330-mF2220_0370);
      long mF2220_0390 = getLong("mF2220_0390");
      // The required annual payment is 0 for a negative balance, otherwise the smaller of the
      // balance and mF2220_0390. Example: a balance of 80000 with 0390 of 60000 gives 60000, and a
      // balance of -500 gives 0. A zero 0390 also makes this 0, which zeroes every installment
      // below.
      long mF2220_0400 = setLong("mF2220_0400",mF2220_0380 < 0L ? 
           0L : Math.min(mF2220_0380,mF2220_0390));

      // These are the default due dates for the four installments; the String constructor of
      // java.util.Date parses them in the local time zone.
      java.util.Date dF2220_0410 = new java.util.Date("4/15/2010");
      java.util.Date dF2220_0420 = new java.util.Date("6/15/2010");
      java.util.Date dF2220_0430 = new java.util.Date("9/15/2010");
      java.util.Date dF2220_0440 = new java.util.Date("12/15/2010");

      // A due date keeps its stored value when overridden; otherwise the default is stored, so all
      // day counts below use one consistent set of due dates.
      if ((!isOverride("dF2220_0410"))) {dF2220_0410=setDate("dF2220_0410",dF2220_0410);} else {dF2220_0410=getDate("dF2220_0410");}
      if ((!isOverride("dF2220_0420"))) {dF2220_0420=setDate("dF2220_0420",dF2220_0420);} else {dF2220_0420=getDate("dF2220_0420");}
      if ((!isOverride("dF2220_0430"))) {dF2220_0430=setDate("dF2220_0430",dF2220_0430);} else {dF2220_0430=getDate("dF2220_0430");}
      if ((!isOverride("dF2220_0440"))) {dF2220_0440=setDate("dF2220_0440",dF2220_0440);} else {dF2220_0440=getDate("dF2220_0440");}

      // The annualized-income block runs only when B("rbF2220_0300") is true. Its results reach
      // the combined block below only through the names stored here.
      if (B("rbF2220_0300"))         
      {
         // Twelve entered amounts feed four columns. 1820-1850 are divided by 2010, 1860-1890 by
         // 2050, and 1900-1930 by 2090.
         long mF2220_1820 = getLong("mF2220_1820");
         long mF2220_1830 = getLong("mF2220_1830");
         long mF2220_1840 = getLong("mF2220_1840");
         long mF2220_1850 = getLong("mF2220_1850");
         long mF2220_1860 = getLong("mF2220_1860");
         long mF2220_1870 = getLong("mF2220_1870");
         long mF2220_1880 = getLong("mF2220_1880");
         long mF2220_1890 = getLong("mF2220_1890");
         long mF2220_1900 = getLong("mF2220_1900");
         long mF2220_1910 = getLong("mF2220_1910");
         long mF2220_1920 = getLong("mF2220_1920");
         long mF2220_1930 = getLong("mF2220_1930");
         long mF2220_1940 = getLong("mF2220_1940");
         long mF2220_1950 = getLong("mF2220_1950");
         long mF2220_1960 = getLong("mF2220_1960");
         long mF2220_1970 = getLong("mF2220_1970");
         long mF2220_1980 = getLong("mF2220_1980");
         long mF2220_1990 = getLong("mF2220_1990");
         long mF2220_2000 = getLong("mF2220_2000");
         // The three divisors are held as float, so each long/float quotient below is a
         // floating-point division rather than an integer one.
         float mF2220_2010 = getLong("mF2220_2010");
         long mF2220_2020 = getLong("mF2220_2020");
         long mF2220_2030 = getLong("mF2220_2030");
         long mF2220_2040 = getLong("mF2220_2040");
         float mF2220_2050 = getLong("mF2220_2050");
         long mF2220_2060 = getLong("mF2220_2060");         
         long mF2220_2070 = getLong("mF2220_2070");
         long mF2220_2080 = getLong("mF2220_2080");
         float mF2220_2090 = getLong("mF2220_2090");

         // A ratio is 0 when its divisor is 0, which avoids division by zero. Each column's three
         // ratios, one per divisor, are then summed and divided by 3. Example: 3000, 4000 and 5000
         // over divisors of 10000 give .3 + .4 + .5 = 1.2, averaged to .4.
         float fF2220_2100 = setFloat("fF2220_2100",(mF2220_2010 == 0L) ? 0L : mF2220_1820/mF2220_2010);
         float fF2220_2110 = setFloat("fF2220_2110",(mF2220_2010 == 0L) ? 0L : mF2220_1830/mF2220_2010);
         float fF2220_2120 = setFloat("fF2220_2120",(mF2220_2010 == 0L) ? 0L : mF2220_1840/mF2220_2010);
         float fF2220_2130 = setFloat("fF2220_2130",(mF2220_2010 == 0L) ? 0L : mF2220_1850/mF2220_2010);
         float fF2220_2140 = setFloat("fF2220_2140",(mF2220_2050 == 0L) ? 0L : mF2220_1860/mF2220_2050);
         float fF2220_2150 = setFloat("fF2220_2150",(mF2220_2050 == 0L) ? 0L : mF2220_1870/mF2220_2050);
         float fF2220_2160 = setFloat("fF2220_2160",(mF2220_2050 == 0L) ? 0L : mF2220_1880/mF2220_2050);
         float fF2220_2170 = setFloat("fF2220_2170",(mF2220_2050 == 0L) ? 0L : mF2220_1890/mF2220_2050);
         float fF2220_2180 = setFloat("fF2220_2180",(mF2220_2090 == 0L) ? 0L : mF2220_1900/mF2220_2090);
         float fF2220_2190 = setFloat("fF2220_2190",(mF2220_2090 == 0L) ? 0L : mF2220_1910/mF2220_2090);
         float fF2220_2200 = setFloat("fF2220_2200",(mF2220_2090 == 0L) ? 0L : mF2220_1920/mF2220_2090);
         float fF2220_2210 = setFloat("fF2220_2210",(mF2220_2090 == 0L) ? 0L : mF2220_1930/mF2220_2090);
         float fF2220_2220 = setFloat("fF2220_2220",fF2220_2100+fF2220_2140+fF2220_2180);
         float fF2220_2230 = setFloat("fF2220_2230",fF2220_2110+fF2220_2150+fF2220_2190);
         float fF2220_2240 = setFloat("fF2220_2240",fF2220_2120+fF2220_2160+fF2220_2200);
         float fF2220_2250 = setFloat("fF2220_2250",fF2220_2130+fF2220_2170+fF2220_2210);
         float fF2220_2260 = setFloat("fF2220_2260",fF2220_2220/3);
         float fF2220_2270 = setFloat("fF2220_2270",fF2220_2230/3);
         float fF2220_2280 = setFloat("fF2220_2280",fF2220_2240/3);
         float fF2220_2290 = setFloat("fF2220_2290",fF2220_2250/3);
         // mF2220_1940-1970 are divided by the column's averaged ratio, and the result is 0 when
         // the average is 0. Example: 40000 over .4 gives 100000.
         float fF2220_2300 = setFloat("fF2220_2300",fF2220_2260 == 0.0 ? 0.0f : mF2220_1940/fF2220_2260);
         float fF2220_2310 = setFloat("fF2220_2310",fF2220_2270 == 0.0 ? 0.0f : mF2220_1950/fF2220_2270);
         float fF2220_2320 = setFloat("fF2220_2320",fF2220_2280 == 0.0 ? 0.0f : mF2220_1960/fF2220_2280);
         float fF2220_2330 = setFloat("fF2220_2330",fF2220_2290 == 0.0 ? 0.0f : mF2220_1970/fF2220_2290);
       
         // Entered adjustments are added to the four scaled amounts before tax is figured on them.
         float fF2220_4000 = getFloat("fF2220_4000");
         float fF2220_4010 = getFloat("fF2220_4010");
         float fF2220_4020 = getFloat("fF2220_4020");
         float fF2220_4030 = getFloat("fF2220_4030"); 
         float fF2220_4040 = setFloat("fF2220_4040",fF2220_2300+fF2220_4000);
         float fF2220_4050 = setFloat("fF2220_4050",fF2220_2310+fF2220_4010);
         float fF2220_4060 = setFloat("fF2220_4060",fF2220_2320+fF2220_4020);
         float fF2220_4070 = setFloat("fF2220_4070",fF2220_2330+fF2220_4030);
         
         // The (long) cast drops the fraction of the float sum before CalcTax sees it.
         long mF2220_2340 = setLong("mF2220_2340",CalcTax((long)fF2220_4040));
         long mF2220_2350 = setLong("mF2220_2350",CalcTax((long)fF2220_4050));
         long mF2220_2360 = setLong("mF2220_2360",CalcTax((long)fF2220_4060));
         long mF2220_2370 = setLong("mF2220_2370",CalcTax((long)fF2220_4070));
         // A second set of ratios uses 1980-2000, 2020-2040 and 2060-2080 over the same three
         // divisors, for the first three columns only. It is averaged the same way.
         float fF2220_2380 = setFloat("fF2220_2380",(mF2220_2010 == 0L) ? 0L : mF2220_1980/mF2220_2010);
         float fF2220_2390 = setFloat("fF2220_2390",(mF2220_2010 == 0L) ? 0L : mF2220_1990/mF2220_2010);
         float fF2220_2400 = setFloat("fF2220_2400",(mF2220_2010 == 0L) ? 0L : mF2220_2000/mF2220_2010);
         float fF2220_2410 = setFloat("fF2220_2410",(mF2220_2050 == 0L) ? 0L : mF2220_2020/mF2220_2050);
         float fF2220_2420 = setFloat("fF2220_2420",(mF2220_2050 == 0L) ? 0L : mF2220_2030/mF2220_2050);
         float fF2220_2430 = setFloat("fF2220_2430",(mF2220_2050 == 0L) ? 0L : mF2220_2040/mF2220_2050);         
         float fF2220_2440 = setFloat("fF2220_2440",(mF2220_2090 == 0L) ? 0L : mF2220_2060/mF2220_2090);
         float fF2220_2450 = setFloat("fF2220_2450",(mF2220_2090 == 0L) ? 0L : mF2220_2070/mF2220_2090);
         float fF2220_2460 = setFloat("fF2220_2460",(mF2220_2090 == 0L) ? 0L : mF2220_2080/mF2220_2090);
         float fF2220_2470 = setFloat("fF2220_2470",fF2220_2380+fF2220_2410+fF2220_2440);
         float fF2220_2480 = setFloat("fF2220_2480",fF2220_2390+fF2220_2420+fF2220_2450);
         float fF2220_2490 = setFloat("fF2220_2490",fF2220_2400+fF2220_2430+fF2220_2460);
         float fF2220_2500 = setFloat("fF2220_2500",fF2220_2470/3);
         float fF2220_2510 = setFloat("fF2220_2510",fF2220_2480/3);
         float fF2220_2520 = setFloat("fF2220_2520",fF2220_2490/3);       
         // The first three columns multiply their tax by the second averaged ratio. The fourth
         // column takes its tax unchanged.
         long   mF2220_2530 = setLong("mF2220_2530",mF2220_2340*fF2220_2500);
         long   mF2220_2540 = setLong("mF2220_2540",mF2220_2350*fF2220_2510);
         long   mF2220_2550 = setLong("mF2220_2550",mF2220_2360*fF2220_2520);      
         long   mF2220_2560 = setLong("mF2220_2560",mF2220_2370);

         long   mF2220_2570 = getLong("mF2220_2570");
         long   mF2220_2580 = getLong("mF2220_2580");
         long   mF2220_2590 = getLong("mF2220_2590");
         long   mF2220_2600 = getLong("mF2220_2600");
         long   mF2220_2610 = getLong("mF2220_2610");
         long   mF2220_2620 = getLong("mF2220_2620");
         long   mF2220_2630 = getLong("mF2220_2630");
         long   mF2220_2640 = getLong("mF2220_2640");  
         // Each column adds two more entered amounts to the scaled tax.
         long   mF2220_2650 = setLong("mF2220_2650",mF2220_2530+mF2220_2570+mF2220_2610);
         long   mF2220_2660 = setLong("mF2220_2660",mF2220_2540+mF2220_2580+mF2220_2620);
         long   mF2220_2670 = setLong("mF2220_2670",mF2220_2550+mF2220_2590+mF2220_2630);
         long   mF2220_2680 = setLong("mF2220_2680",mF2220_2560+mF2220_2600+mF2220_2640);
         long   mF2220_2690 = getLong("mF2220_2690");
         long   mF2220_2700 = getLong("mF2220_2700");
         long   mF2220_2710 = getLong("mF2220_2710");
         long   mF2220_2720 = getLong("mF2220_2720");
         // Entered amounts 2690-2720 are subtracted, and the results are stored through nsetLong.
         // These stored values are what the combined block reads back.
         long   mF2220_2730 = nsetLong("mF2220_2730",(mF2220_2650 - mF2220_2690));
         long   mF2220_2740 = nsetLong("mF2220_2740",(mF2220_2660 - mF2220_2700));
         long   mF2220_2750 = nsetLong("mF2220_2750",(mF2220_2670 - mF2220_2710));
         long   mF2220_2760 = nsetLong("mF2220_2760",(mF2220_2680 - mF2220_2720));
      }

      // The adjusted-seasonal block runs only when B("rbF2220_0310") is true, and feeds the
      // combined block through the names it stores.
      if (B("rbF2220_0310"))         
      {
          long mF2220_2770 = getLong("mF2220_2770");
          long mF2220_2780 = getLong("mF2220_2780");
          long mF2220_2790 = getLong("mF2220_2790");
          long mF2220_2800 = getLong("mF2220_2800");
          long mF2220_2810 = getLong("mF2220_2810");
          long mF2220_2820 = getLong("mF2220_2820");
          long mF2220_2830 = getLong("mF2220_2830");
          long mF2220_2840 = getLong("mF2220_2840");
    
          // Each column multiplier is checked against a small fixed set, with zero also accepted.
          // A value outside the set only records an error through addError and is still used in
          // the products below.
          float fF2220_2850 = getFloat("fF2220_2850");
          if ((fF2220_2850 != 0)&&(fF2220_2850!=4)&&(fF2220_2850!=6))                
                addError("Must be 4 or 6","fF2220_2850");

          float fF2220_2860 = getFloat("fF2220_2860");
          if ((fF2220_2860 != 0)&&(fF2220_2860!=4)&&(fF2220_2860!=3)&&(fF2220_2860!=2.4f))                
                addError("Must be 4, 3 or 2.4","fF2220_2860");

          float fF2220_2870 = getFloat("fF2220_2870");
          if ((fF2220_2870 != 0)&&(fF2220_2870!=2)&&(fF2220_2870!=1.5)&&(fF2220_2870!=+1.71429f))                
                addError("Must be 2, 1.5 or 1.71429 ","fF2220_2870");

          float fF2220_2880 = getFloat("fF2220_2880");
          if ((fF2220_2880 != 0)&&(fF2220_2880!=1.33333f)&&(fF2220_2880!=1.2f)&&(fF2220_2880 != 1.09091f))                
                addError("Must be 1.33333, 1.2 or 1.09091","fF2220_2880");

          // Each column's amount is multiplied by its multiplier. Example: 30000 × 4 = 120000,
          // passed as a float product to setLong.
          long mF2220_2890 = setLong("mF2220_2890",mF2220_2810*fF2220_2850);
          long mF2220_2900 = setLong("mF2220_2900",mF2220_2820*fF2220_2860);
          long mF2220_2910 = setLong("mF2220_2910",mF2220_2830*fF2220_2870);
          long mF2220_2920 = setLong("mF2220_2920",mF2220_2840*fF2220_2880);       

          long mF2220_5000 = getLong("mF2220_5000");
          long mF2220_5010 = getLong("mF2220_5010");
          long mF2220_5020 = getLong("mF2220_5020");
          long mF2220_5030 = getLong("mF2220_5030");

          // Entered adjustments 5000-5030 are added to each product before tax is figured.
          long mF2220_5040 = setLong("mF2220_5040",mF2220_2890+mF2220_5000);
          long mF2220_5050 = setLong("mF2220_5050",mF2220_2900+mF2220_5010);
          long mF2220_5060 = setLong("mF2220_5060",mF2220_2910+mF2220_5020);
          long mF2220_5070 = setLong("mF2220_5070",mF2220_2920+mF2220_5030);
      
          // CalcTax is applied to each adjusted amount, one call per column.
          long mF2220_2930 = setLong("mF2220_2930",CalcTax(mF2220_5040));
          long mF2220_2940 = setLong("mF2220_2940",CalcTax(mF2220_5050));
          long mF2220_2950 = setLong("mF2220_2950",CalcTax(mF2220_5060));
          long mF2220_2960 = setLong("mF2220_2960",CalcTax(mF2220_5070));

          long mF2220_2970 = getLong("mF2220_2970");
          long mF2220_2980 = getLong("mF2220_2980");
          long mF2220_2990 = getLong("mF2220_2990");
          long mF2220_3000 = getLong("mF2220_3000");
          long mF2220_3010 = getLong("mF2220_3010");
          long mF2220_3020 = getLong("mF2220_3020");
          long mF2220_3030 = getLong("mF2220_3030");
          long mF2220_3040 = getLong("mF2220_3040");
          // Each column's tax is summed with two entered amounts.
          long mF2220_3050 = setLong("mF2220_3050",mF2220_2930+mF2220_2970+mF2220_3010);
          long mF2220_3060 = setLong("mF2220_3060",mF2220_2940+mF2220_2980+mF2220_3020);
          long mF2220_3070 = setLong("mF2220_3070",mF2220_2950+mF2220_2990+mF2220_3030);
          long mF2220_3080 = setLong("mF2220_3080",mF2220_2960+mF2220_3000+mF2220_3040);

          long mF2220_3090 = getLong("mF2220_3090");
          long mF2220_3100 = getLong("mF2220_3100");
          long mF2220_3110 = getLong("mF2220_3110");
          long mF2220_3120 = getLong("mF2220_3120");
          // Entered amounts 3090-3120 are subtracted, with the result stored through nsetLong.
          long mF2220_3130 = nsetLong("mF2220_3130",mF2220_3050 - mF2220_3090);
          long mF2220_3140 = nsetLong("mF2220_3140",mF2220_3060 - mF2220_3100);
          long mF2220_3150 = nsetLong("mF2220_3150",mF2220_3070 - mF2220_3110);
          long mF2220_3160 = nsetLong("mF2220_3160",mF2220_3080 - mF2220_3120);
 
          // Each column is scaled by its cumulative share of .25, .50, .75 or 1.00. Example: a
          // first-column 3130 of 8000 gives 2000, while a fourth-column value passes unchanged.
          long mF2220_3170 = setLong("mF2220_3170",mF2220_3130*.25f);
          long mF2220_3180 = setLong("mF2220_3180",mF2220_3140*.50f);
          long mF2220_3190 = setLong("mF2220_3190",mF2220_3150*.75f);
          long mF2220_3200 = setLong("mF2220_3200",mF2220_3160*1.00f);
      } 
        
      // The combined block picks one amount per column from whichever methods are on, then spreads
      // those amounts into four installments.
      if ((B("rbF2220_0300"))||(B("rbF2220_0310")))        
      {
          long mF2220_3210;
          long mF2220_3220;
          long mF2220_3230;
          long mF2220_3240;

          // With both methods on, each column takes the smaller result. The values are read back
          // by name because the locals of the two earlier blocks are out of scope here.
          if ((B("rbF2220_0300"))&&(B("rbF2220_0310")))
          {
             mF2220_3210 = setLong("mF2220_3210",Math.min(getLong("mF2220_2730"),getLong("mF2220_3170")));
             mF2220_3220 = setLong("mF2220_3220",Math.min(getLong("mF2220_2740"),getLong("mF2220_3180")));
             mF2220_3230 = setLong("mF2220_3230",Math.min(getLong("mF2220_2750"),getLong("mF2220_3190")));
             mF2220_3240 = setLong("mF2220_3240",Math.min(getLong("mF2220_2760"),getLong("mF2220_3200")));
          }
          else
            if (B("rbF2220_0300"))
            {
               // Only the annualized method is on, so its four stored results are copied across.
               mF2220_3210 = setLong("mF2220_3210",getLong("mF2220_2730"));
               mF2220_3220 = setLong("mF2220_3220",getLong("mF2220_2740"));
               mF2220_3230 = setLong("mF2220_3230",getLong("mF2220_2750"));
               mF2220_3240 = setLong("mF2220_3240",getLong("mF2220_2760"));
            }
            else
            {
               // Only the seasonal method is on, which is the one case left when the outer test
               // passed.
               mF2220_3210 = setLong("mF2220_3210",getLong("mF2220_3170"));
               mF2220_3220 = setLong("mF2220_3220",getLong("mF2220_3180"));
               mF2220_3230 = setLong("mF2220_3230",getLong("mF2220_3190"));
               mF2220_3240 = setLong("mF2220_3240",getLong("mF2220_3200"));
            }

          // In this chain, each installment is the smaller of two amounts. One is the column
          // amount minus the installments already taken. The other is a quarter of mF2220_0400
          // plus whatever part of earlier quarters went unused. The chain must run in this order,
          // because each step reads the one before it.
          long mF2220_3280 = setLong("mF2220_3280",mF2220_3210);
          long mF2220_3320 = setLong("mF2220_3320",.25f*mF2220_0400);
          long mF2220_3390 = setLong("mF2220_3390",mF2220_3320);
          // Example with mF2220_0400 of 40000 (quarter 10000) and columns 4000, 20000, 30000,
          // 45000. The first installment is min(4000, 10000) = 4000, and the unused 6000 carries
          // forward.
          long mF2220_3430 = setLong("mF2220_3430",Math.min(mF2220_3280,mF2220_3390));
          long mF2220_3250 = setLong("mF2220_3250",mF2220_3430);
          long mF2220_3290 = nsetLong("mF2220_3290",mF2220_3220-mF2220_3250);
          long mF2220_3330 = setLong("mF2220_3330",.25f*mF2220_0400);
          long mF2220_3360 = nsetLong("mF2220_3360",mF2220_3390-mF2220_3430);
          long mF2220_3400 = setLong("mF2220_3400",mF2220_3330+mF2220_3360);
          // Continuing the example: the cap is 10000 + 6000 = 16000 and the column less prior is
          // 20000 - 4000 = 16000, so the second installment is 16000 and nothing carries forward.
          long mF2220_3440 = setLong("mF2220_3440",Math.min(mF2220_3290,mF2220_3400));
          long mF2220_3260 = setLong("mF2220_3260",mF2220_3430+mF2220_3440);
          long mF2220_3300 = nsetLong("mF2220_3300",mF2220_3230-mF2220_3260);
          long mF2220_3340 = setLong("mF2220_3340",.25f*mF2220_0400);
          long mF2220_3370 = nsetLong("mF2220_3370",mF2220_3400-mF2220_3440);
          long mF2220_3410 = setLong("mF2220_3410",mF2220_3340+mF2220_3370);
          // Continuing: the column less prior is 30000 - 20000 = 10000 and the cap is 10000, so
          // the third installment is 10000.
          long mF2220_3450 = setLong("mF2220_3450",Math.min(mF2220_3300,mF2220_3410));
          long mF2220_3270 = setLong("mF2220_3270",mF2220_3430+mF2220_3440+mF2220_3450);
          long mF2220_3310 = nsetLong("mF2220_3310",mF2220_3240-mF2220_3270);
          long mF2220_3350 = setLong("mF2220_3350",.25f*mF2220_0400);
          long mF2220_3380 = nsetLong("mF2220_3380",mF2220_3410-mF2220_3450);
          long mF2220_3420 = setLong("mF2220_3420",mF2220_3350+mF2220_3380);
          // Finishing the example: the column less prior is 45000 - 30000 = 15000, but the cap is
          // 10000, so the fourth installment is 10000. The four installments total 40000, the
          // required payment.
          long mF2220_3460 = setLong("mF2220_3460",Math.min(mF2220_3310,mF2220_3420));       
      }

      // These four installments are assigned on both branches below, and every later step depends
      // on them.
      long mF2220_0460;
      long mF2220_0470;
      long mF2220_0480;
      long mF2220_0490;

      // With neither method chosen, the required payment is split evenly across the four
      // installments.
      if ((!(B("rbF2220_0300")))&&(!(B("rbF2220_0310"))))
      {
          setBoolean("rbF2220_AI",false);            
          // Each installment is a share of what remains, and the fourth takes whatever is left
          // after the first three. Example: 40000 gives 10000, 30000/3 = 10000, 20000/2 = 10000
          // and a final 10000.
          mF2220_0460 = setLong("mF2220_0460",mF2220_0400/4.0f);
          mF2220_0470 = setLong("mF2220_0470",(mF2220_0400 - mF2220_0460)/3.0f);
          mF2220_0480 = setLong("mF2220_0480",(mF2220_0400 - mF2220_0460 - mF2220_0470)/2.0f);
          mF2220_0490 = setLong("mF2220_0490",mF2220_0400 - mF2220_0460 - mF2220_0470 - mF2220_0480); 
      }
      else
      {
          // With either method on, rbF2220_AI is set, and the installments come from the capped
          // chain above.
          setBoolean("rbF2220_AI",true);
          mF2220_0460 = setLong("mF2220_0460",getLong("mF2220_3430"));
          mF2220_0470 = setLong("mF2220_0470",getLong("mF2220_3440"));
          mF2220_0480 = setLong("mF2220_0480",getLong("mF2220_3450"));         
          mF2220_0490 = setLong("mF2220_0490",getLong("mF2220_3460"));         
      }
   
      // These are the payments entered for each of the four periods.
      long mF2220_0510 = getLong("mF2220_0510");
      long mF2220_0520 = getLong("mF2220_0520");
      long mF2220_0530 = getLong("mF2220_0530");
      long mF2220_0540 = getLong("mF2220_0540");
      long mF2220_0680 = setLong("mF2220_0680",mF2220_0510);
      // The two opposite differences between the first installment and its payment are both stored
      // through nsetLong. Example: installment 10000 and payment 7000 give 3000 and -3000 before
      // nsetLong.
      long mF2220_0760 = nsetLong("mF2220_0760",mF2220_0460-mF2220_0680);
      long mF2220_0810 = nsetLong("mF2220_0810",mF2220_0680-mF2220_0460);
      long mF2220_0560 = setLong("mF2220_0560",mF2220_0810);
      // Any excess from the previous period is added to this period's payment.
      long mF2220_0600 = setLong("mF2220_0600",mF2220_0520+mF2220_0560);
      long mF2220_0640 = setLong("mF2220_0640",mF2220_0760);
      // The previous shortfall (0640) is taken out of the available payment before the current
      // installment is compared.
      long mF2220_0690 = nsetLong("mF2220_0690",mF2220_0600-mF2220_0640);
      // When the stored 0690 is zero, the portion of the prior shortfall that was not covered
      // (0640 - 0600) is kept and added to the next period's shortfall. Example: 0600 of 2000
      // against 0640 of 3000 keeps 1000.
      long mF2220_0730 = setLong("mF2220_0730",(mF2220_0690 == 0L) ? mF2220_0640-mF2220_0600 : 0L);
      long mF2220_0770 = nsetLong("mF2220_0770",mF2220_0470-mF2220_0690);
      long mF2220_0820 = nsetLong("mF2220_0820",mF2220_0690-mF2220_0470);
      long mF2220_0570 = setLong("mF2220_0570",mF2220_0820);
      long mF2220_0610 = setLong("mF2220_0610",mF2220_0530+mF2220_0570);
      long mF2220_0650 = setLong("mF2220_0650",mF2220_0730+mF2220_0770);
      long mF2220_0700 = nsetLong("mF2220_0700",mF2220_0610-mF2220_0650);
      // The third period repeats the second period's logic, using 0530 as its payment and the
      // carried shortfall from 0730.
      long mF2220_0740 = setLong("mF2220_0740",(mF2220_0700 == 0L) ? mF2220_0650-mF2220_0610 : 0L);
      long mF2220_0780 = nsetLong("mF2220_0780",mF2220_0480-mF2220_0700);
      long mF2220_0830 = nsetLong("mF2220_0830",mF2220_0700-mF2220_0480);
      long mF2220_0580 = setLong("mF2220_0580",mF2220_0830);
      long mF2220_0620 = setLong("mF2220_0620",mF2220_0540+mF2220_0580);
      long mF2220_0660 = setLong("mF2220_0660",mF2220_0740+mF2220_0780);
      long mF2220_0710 = nsetLong("mF2220_0710",mF2220_0620-mF2220_0660);
      // The last period computes only its shortfall; no excess is carried past the fourth
      // installment.
      long mF2220_0790 = nsetLong("mF2220_0790",mF2220_0490 - mF2220_0710);

      // P2220 is true when any method flag is set or any period's stored shortfall is positive.
      setBoolean("P2220", (B("rbF2220_0300"))||(B("rbF2220_0310"))||(B("rbF2220_0320"))||
                           (mF2220_0760>0)||(mF2220_0770>0)||(mF2220_0780>0)||(mF2220_0790>0));

      java.util.Date defaultDate = new java.util.Date("04/15/2011");  // default if nothing entered
      // A missing payment date falls back to the default, so an unpaid shortfall accrues up to
      // that date.
      java.util.Date dF2220_0860 = getDate("dF2220_0860"); if (dF2220_0860 == null)dF2220_0860=defaultDate;
      java.util.Date dF2220_0870 = getDate("dF2220_0870"); if (dF2220_0870 == null)dF2220_0870=defaultDate;
      java.util.Date dF2220_0880 = getDate("dF2220_0880"); if (dF2220_0880 == null)dF2220_0880=defaultDate;
      java.util.Date dF2220_0890 = getDate("dF2220_0890"); if (dF2220_0890 == null)dF2220_0890=defaultDate;
     
      java.util.Date sep30_2010 = new java.util.Date("09/30/2010");
      java.util.Date oct1_2010 = new java.util.Date("10/01/2010");

      java.util.Date mar31_2011 = new java.util.Date("03/31/2011");
      java.util.Date jun30_2011 = new java.util.Date("06/30/2011");
      java.util.Date dec31_2010 = new java.util.Date("12/31/2010");
      java.util.Date sep30_2011 = new java.util.Date("09/30/2011");
      java.util.Date dec31_2011 = new java.util.Date("12/31/2011");
      java.util.Date feb16_2012 = new java.util.Date("02/16/2012");

      // The days late for each installment are 0 when the payment date is not after its due date.
      long mF2220_0910 = setLong("mF2220_0910",dF2220_0860.after(dF2220_0410) ? getDays(dF2220_0410,dF2220_0860) : 0);
      long mF2220_0920 = setLong("mF2220_0920",dF2220_0870.after(dF2220_0420) ? getDays(dF2220_0420,dF2220_0870) : 0);
      long mF2220_0930 = setLong("mF2220_0930",dF2220_0880.after(dF2220_0430) ? getDays(dF2220_0430,dF2220_0880) : 0);
      long mF2220_0940 = setLong("mF2220_0940",dF2220_0890.after(dF2220_0440) ? getDays(dF2220_0440,dF2220_0890) : 0);

      // The first rate window runs from the due date to the payment date, capped at dec31_2010. It
      // is 0 when payment came before the due date.
      long mF2220_0960 = setLong("mF2220_0960",dF2220_0860.before(dF2220_0410) ? 0 : getDays(dF2220_0410,dF2220_0860.after(dec31_2010) ? dec31_2010 : dF2220_0860));
      long mF2220_0970 = setLong("mF2220_0970",dF2220_0870.before(dF2220_0420) ? 0 : getDays(dF2220_0420,dF2220_0870.after(dec31_2010) ? dec31_2010 : dF2220_0870)); 
      long mF2220_0980 = setLong("mF2220_0980",dF2220_0880.before(dF2220_0430) ? 0 : getDays(dF2220_0430,dF2220_0880.after(dec31_2010) ? dec31_2010 : dF2220_0880));
      long mF2220_0990 = setLong("mF2220_0990",dF2220_0890.before(dF2220_0440) ? 0 : getDays(dF2220_0440,dF2220_0890.after(dec31_2010) ? dec31_2010 : dF2220_0890));

      // Each window's charge is shortfall × days × rate / 365, computed in double. Example: 10000
      // × 100 × .04 / 365 ≈ 109.6, which is passed to setLong.
      long mF2220_1010 = setLong("mF2220_1010",(mF2220_0760*mF2220_0960*.04)/365.0);
      long mF2220_1020 = setLong("mF2220_1020",(mF2220_0770*mF2220_0970*.04)/365.0);
      long mF2220_1030 = setLong("mF2220_1030",(mF2220_0780*mF2220_0980*.04)/365.0);
      long mF2220_1040 = setLong("mF2220_1040",(mF2220_0790*mF2220_0990*.04)/365.0);

      // The second window runs from dec31_2010 to the payment date, capped at mar31_2011. A
      // payment before the window's start gives 0 days.
      long mF2220_1160 = setLong("mF2220_1160",dF2220_0860.before(dec31_2010) ? 0 : getDays(dec31_2010,dF2220_0860.after(mar31_2011) ? mar31_2011 : dF2220_0860));
      long mF2220_1170 = setLong("mF2220_1170",dF2220_0870.before(dec31_2010) ? 0 : getDays(dec31_2010,dF2220_0870.after(mar31_2011) ? mar31_2011 : dF2220_0870));
      long mF2220_1180 = setLong("mF2220_1180",dF2220_0880.before(dec31_2010) ? 0 : getDays(dec31_2010,dF2220_0880.after(mar31_2011) ? mar31_2011 : dF2220_0880));
      long mF2220_1190 = setLong("mF2220_1190",dF2220_0890.before(dec31_2010) ? 0 : getDays(dec31_2010,dF2220_0890.after(mar31_2011) ? mar31_2011 : dF2220_0890));

      long mF2220_1210 = setLong("mF2220_1210",(mF2220_0760*mF2220_1160*.04)/365.0);
      long mF2220_1220 = setLong("mF2220_1220",(mF2220_0770*mF2220_1170*.04)/365.0);
      long mF2220_1230 = setLong("mF2220_1230",(mF2220_0780*mF2220_1180*.04)/365.0);
      long mF2220_1240 = setLong("mF2220_1240",(mF2220_0790*mF2220_1190*.04)/365.0);

      // The third window runs from mar31_2011 to jun30_2011, and still uses the .04 rate.
      long mF2220_1260 = setLong("mF2220_1260",dF2220_0860.before(mar31_2011) ? 0 : getDays(mar31_2011,dF2220_0860.after(jun30_2011) ? jun30_2011 : dF2220_0860));
      long mF2220_1270 = setLong("mF2220_1270",dF2220_0870.before(mar31_2011) ? 0 : getDays(mar31_2011,dF2220_0870.after(jun30_2011) ? jun30_2011 : dF2220_0870));
      long mF2220_1280 = setLong("mF2220_1280",dF2220_0880.before(mar31_2011) ? 0 : getDays(mar31_2011,dF2220_0880.after(jun30_2011) ? jun30_2011 : dF2220_0880));
      long mF2220_1290 = setLong("mF2220_1290",dF2220_0890.before(mar31_2011) ? 0 : getDays(mar31_2011,dF2220_0890.after(jun30_2011) ? jun30_2011 : dF2220_0890));

      long mF2220_1310 = setLong("mF2220_1310",(mF2220_0760*mF2220_1260*.04)/365.0);
      long mF2220_1320 = setLong("mF2220_1320",(mF2220_0770*mF2220_1270*.04)/365.0);
      long mF2220_1330 = setLong("mF2220_1330",(mF2220_0780*mF2220_1280*.04)/365.0);
      long mF2220_1340 = setLong("mF2220_1340",(mF2220_0790*mF2220_1290*.04)/365.0);

      // The fourth window runs from jun30_2011 to sep30_2011. From here on the rate drops to .03.
      long mF2220_1360 = setLong("mF2220_1360",dF2220_0860.before(jun30_2011) ? 0 : getDays(jun30_2011,dF2220_0860.after(sep30_2011) ? sep30_2011 : dF2220_0860));
      long mF2220_1370 = setLong("mF2220_1370",dF2220_0870.before(jun30_2011) ? 0 : getDays(jun30_2011,dF2220_0870.after(sep30_2011) ? sep30_2011 : dF2220_0870));
      long mF2220_1380 = setLong("mF2220_1380",dF2220_0880.before(jun30_2011) ? 0 : getDays(jun30_2011,dF2220_0880.after(sep30_2011) ? sep30_2011 : dF2220_0880));
      long mF2220_1390 = setLong("mF2220_1390",dF2220_0890.before(jun30_2011) ? 0 : getDays(jun30_2011,dF2220_0890.after(sep30_2011) ? sep30_2011 : dF2220_0890));

      long mF2220_1410 = setLong("mF2220_1410",(mF2220_0760*mF2220_1360*.03)/365.0);
      long mF2220_1420 = setLong("mF2220_1420",(mF2220_0770*mF2220_1370*.03)/365.0);
      long mF2220_1430 = setLong("mF2220_1430",(mF2220_0780*mF2220_1380*.03)/365.0);
      long mF2220_1440 = setLong("mF2220_1440",(mF2220_0790*mF2220_1390*.03)/365.0);

      // The fifth window runs from sep30_2011 to dec31_2011 at .03.
      long mF2220_1460 = setLong("mF2220_1460",dF2220_0860.before(sep30_2011) ? 0 : getDays(sep30_2011,dF2220_0860.after(dec31_2011) ? dec31_2011 : dF2220_0860));
      long mF2220_1470 = setLong("mF2220_1470",dF2220_0870.before(sep30_2011) ? 0 : getDays(sep30_2011,dF2220_0870.after(dec31_2011) ? dec31_2011 : dF2220_0870));
      long mF2220_1480 = setLong("mF2220_1480",dF2220_0880.before(sep30_2011) ? 0 : getDays(sep30_2011,dF2220_0880.after(dec31_2011) ? dec31_2011 : dF2220_0880));
      long mF2220_1490 = setLong("mF2220_1490",dF2220_0890.before(sep30_2011) ? 0 : getDays(sep30_2011,dF2220_0890.after(dec31_2011) ? dec31_2011 : dF2220_0890));

      long mF2220_1510 = setLong("mF2220_1510",(mF2220_0760*mF2220_1460*.03)/365.0);
      long mF2220_1520 = setLong("mF2220_1520",(mF2220_0770*mF2220_1470*.03)/365.0);
      long mF2220_1530 = setLong("mF2220_1530",(mF2220_0780*mF2220_1480*.03)/365.0);
      long mF2220_1540 = setLong("mF2220_1540",(mF2220_0790*mF2220_1490*.03)/365.0);
 
      // The last window stops at feb16_2012, so no days past that date add to any charge.
      long mF2220_1560 = setLong("mF2220_1560",dF2220_0860.before(dec31_2011) ? 0 : getDays(dec31_2011,dF2220_0860.after(feb16_2012) ? feb16_2012 : dF2220_0860));
      long mF2220_1570 = setLong("mF2220_1570",dF2220_0870.before(dec31_2011) ? 0 : getDays(dec31_2011,dF2220_0870.after(feb16_2012) ? feb16_2012 : dF2220_0870));
      long mF2220_1580 = setLong("mF2220_1580",dF2220_0880.before(dec31_2011) ? 0 : getDays(dec31_2011,dF2220_0880.after(feb16_2012) ? feb16_2012 : dF2220_0880));
      long mF2220_1590 = setLong("mF2220_1590",dF2220_0890.before(dec31_2011) ? 0 : getDays(dec31_2011,dF2220_0890.after(feb16_2012) ? feb16_2012 : dF2220_0890));

      long mF2220_1610 = setLong("mF2220_1610",(mF2220_0760*mF2220_1560*.03)/365.0);
      long mF2220_1620 = setLong("mF2220_1620",(mF2220_0770*mF2220_1570*.03)/365.0);
      long mF2220_1630 = setLong("mF2220_1630",(mF2220_0780*mF2220_1580*.03)/365.0);
      long mF2220_1640 = setLong("mF2220_1640",(mF2220_0790*mF2220_1590*.03)/365.0);

      // Each installment's charge is summed over all six windows in long arithmetic, using the
      // values that setLong returned.
      long mF2220_1660 = mF2220_1010+mF2220_1210+mF2220_1310+mF2220_1410+mF2220_1510+mF2220_1610;
      long mF2220_1670 = mF2220_1020+mF2220_1220+mF2220_1320+mF2220_1420+mF2220_1520+mF2220_1620;
      long mF2220_1680 = mF2220_1030+mF2220_1230+mF2220_1330+mF2220_1430+mF2220_1530+mF2220_1630;
      long mF2220_1690 = mF2220_1040+mF2220_1240+mF2220_1340+mF2220_1440+mF2220_1540+mF2220_1640;

      // The nested setLong calls store each installment total as a side effect, while their
      // returned values are added into the grand total.
      long mF2220_1810 = setLong("mF2220_1810",setLong("mF2220_1660",mF2220_1660) + 
                                               setLong("mF2220_1670",mF2220_1670) + 
                                               setLong("mF2220_1680",mF2220_1680) + 
                                               setLong("mF2220_1690",mF2220_1690));

      // The total is written to mF1120_0680, a line outside this form.
      setLong("mF1120_0680",mF2220_1810);
    }  // docalc

///////////////////////////////////////////////////////////////////////////////

    // Corporate tax on the given taxable income, by graduated rate brackets
    public long CalcTax(long income)

    {
        // Zero or negative income returns 0.
        // Example: 400000 → 113900 + .34 × 65000 = 136000.
        long TotalTax = 0;
       
        // Thresholds are tested from highest to lowest, so the first match picks the formula.
        // Above 18333333, a flat .35 applies to the whole income. Example: 12000000 gives 3400000
        // + .35 × 2000000 = 4100000.
        if (income > 18333333)
            TotalTax = (long)(.35 * income);
        else
            if (income > 15000000) 
                TotalTax = (int)((int)(5150000L) + .38 * (income - 15000000));
         else
            if (income > 10000000)
                TotalTax = (int)(3400000L + .35 *(income - 10000000));
            else
                if (income > 335000L)
                    TotalTax = (int)(113900.0 + .34 * (income - 335000.0));
                else
                    if (income > 100000)
                        TotalTax = (int)(22250.0 + .39 * (income - 100000));
                    else
                        if (income > 75000)
                            TotalTax = (int)(13750.0 + .34 * (income - 75000.0));
                        else
                            if (income > 50000)
                                TotalTax = (int)(7500.0 + .25 * (income - 50000.0));
                            else
                                if (income > 0)
                                    TotalTax = (int)(0.0 + .15 * (income - 0.0));

          // Below the top bracket, each result goes through an int cast before widening to long.
          // Example: 150000 gives 22250 + .39 × 50000 = 41750.
          return TotalTax;
    }
}
