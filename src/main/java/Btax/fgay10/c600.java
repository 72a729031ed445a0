/*
 * Computes Georgia Form 600 for a corporation in one pass of docalc. It fills header fields from
 * federal 1120 and company data, sums additions and subtractions into Georgia income, applies a 6%
 * income tax and the net worth tax table in c600s.NetWorthTax, and nets payments and credits into
 * a balance due or overpayment. All values move through the inherited field store. Later steps use
 * values that setLong returns from earlier steps, so the order of blocks matters.
 */
package Btax.fgay10;

import Btax.base.calc;

import java.util.Date;

public class c600 extends calc
{
  /**
  * Corporate Income Tax Return
  *
  */
  public void docalc() {
    addTitle("Georgia Form 600");
    setBoolean("rbFGA600",true);
    setBoolean("PGA60",true);
    // The tax-period start falls back first to the federal 1120 date and, if that is also empty,
    // to a fixed first day of the year; the end date below follows the same two-step fallback.
    if(getDate("dFGA60_9000")==null)
      setDate("dFGA60_9000",getDate("dF1120_0010"));
    if(getDate("dFGA60_9000")==null)
      setDate("dFGA60_9000",new Date("01/01/2010"));
    if(getDate("dFGA60_9005")==null)
      setDate("dFGA60_9005",getDate("dF1120_0020"));
    if(getDate("dFGA60_9005")==null)
      setDate("dFGA60_9005",new Date("12/31/2010"));
    setString("einFGA60_1000",getString("einCOID"));
    setString("sFGA60_1010",getString("rCONAME"));
    setDate("dFGA60_1020",getDate("dF1120_0140"));
    setString("sFGA60_1050",getString("rCOADD1"));
    setString("sFGA60_1080",getString("rCOCITY"));
    setString("stateFGA60_1090",getString("stateCOSTZ"));
    setString("zipFGA60_1100",getString("zipCOSTZ"));
    setString("sFGA60_1120",getString("sF1120_2440"));
    setString("telFGA60_1150",getString("telCOTEL"));
    setString("sFGA60_1160",getString("sF1120_2450"));
    setLong("mFGA60_1190",getLong("mF1120_0310"));
    long a=getLong("mFGA60_2420");
    long b=getLong("mFGA60_2430");
    long c=getLong("mFGA60_2440");
    long d=getLong("mFGA60_2450");
    long e=getLong("mFGA60_2460");
    long f=getLong("mFGA60_2470");
    long g=getLong("mFGA60_2480");
    long h=getLong("mFGA60_2490");
    long line2500=setLong("mFGA60_2500",a+b+c+d+e+f+g+h);
    a=getLong("mFGA60_2510");
    b=getLong("mFGA60_2520");
    c=getLong("mFGA60_2530");
    d=getLong("mFGA60_2540");
    long line2550=setLong("mFGA60_2550",a+b+c+d);
    a=getLong("mFGA60_2560");
    b=getLong("mFGA60_2570");
    // The income ratio is 2560 over 2570, and a zero denominator gives 0.0; e.g. 300000/1000000
    // gives 0.3.
    double incomeRatio=setDouble("fFGA60_2580",(b==0L)? 0.0: a*1d/b);
    long line4310=setLong("mFGA60_4310",getLongTotal("mFGA60_","4110,4120,4130,4140,4150,4160,4170,4180,4190,4200,4210,4220,4230,4240,4250,4260,4270,4280,4290,4300"));
    //line 2100-2140
    c=setLong("mFGA60_2100",getLong("mF1120_0530"));
    c=c+setLong("mFGA60_2110",line2500);
    c=setLong("mFGA60_2120",c);
    c=c-setLong("mFGA60_2130",line2550);
    long line2140=setLong("mFGA60_2140",c);
    //line 2590-2610
    c=setLong("mFGA60_2590",line2140)-getLong("mFGA60_2600");
    long line2610=nsetLong("mFGA60_2610",c);
    //line 2150
    long line2150=setLong("mFGA60_2150",B("rbFGA600SCH7")? 0L: line4310);
    //line 2620-2670
    c=setLong("mFGA60_2630",line2610*setDouble("fFGA60_2620",incomeRatio));
    long line2650=setLong("mFGA60_2650",c+getLong("mFGA60_2640"));
    long line2670=setLong("mFGA60_2670",line2650-setLong("mFGA60_2660",line4310));
    //line 4320-4330
    nsetLong("mFGA60_4330",line4310-setLong("mFGA60_4320",line2650!=0L? line2650: line2140));
    //line 2160-2170
    long incomeTax=setLong("mFGA60_2170",0.06*setLong("mFGA60_2160",B("rbFGA600SCH7")? line2670: line2140-line2150));
    //line 2680-2740
    a=getLong("mFGA60_2680");
    b=getLong("mFGA60_2690");
    c=getLong("mFGA60_2700");
    d=getLong("mFGA60_2710");
    long line2720=setLong("mFGA60_2720",a+c);
    long line2730=setLong("mFGA60_2730",b+d);
    double netWorthRatio=setDouble("fFGA60_2740",(line2730==0L)? 0.0: line2720*1d/line2730);
    //line 2180-2240
    a=getLong("mFGA60_2180")+getLong("mFGA60_2190")+getLong("mFGA60_2200");
    c=setLong("mFGA60_2210",a);
    c=setLong("mFGA60_2230",c*setDouble("fFGA60_2220",netWorthRatio));
    // The net worth base is the sum of 2180 to 2200 times the ratio from 2680 to 2710, which is
    // 0.0 on a zero denominator; e.g. 120000 falls in the under-150000 bracket and gives 125.
    long netWorthTax=setLong("mFGA60_2240",c600s.NetWorthTax(c));
    //line 2870-2920
    long credits=setLong("mFGA60_2920",getLong("mFGA60_2870")+getLong("mFGA60_2880")+getLong("mFGA60_2890")
      +getLong("mFGA60_2900")+getLong("mFGA60_2910"));
    //line 2250-2350
    c=setLong("mFGA60_2250",incomeTax)+setLong("mFGA60_2260",netWorthTax);
    long totalTax=setLong("mFGA60_2270",c);
    a=getLong("mFGA60_2280");
    b=setLong("mFGA60_2290",credits);
    d=getLong("mFGA60_2300");
    // Balance due 2310 and overpayment 2320 are the same difference with opposite signs; 2350 then
    // adds 2330 and 2340 to the balance due.
    long balanceDue=nsetLong("mFGA60_2310",totalTax-a-b-d);
    nsetLong("mFGA60_2320",a+b+d-totalTax);
    setLong("mFGA60_2350",balanceDue+setLong("mFGA60_2330",getLong("mFGA60_2370")+getLong("mFGA60_2380"))
      +setLong("mFGA60_2340",getLong("mFGA60_2390")+getLong("mFGA60_2400")));
  }

}
