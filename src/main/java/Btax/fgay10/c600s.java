/*
 * Computes Georgia Form 600S for an S corporation. It fills header fields from federal 1120S and
 * company data, then computes a net worth tax from an apportioned capital base. It builds Georgia
 * income from federal 1120S lines plus additions minus subtractions, applies a 6% tax, and nets
 * payments and credits into a balance due or overpayment. The static NetWorthTax bracket table is
 * also called by c600. Later blocks read values returned by earlier setLong calls, so their order
 * matters.
 */
package Btax.fgay10;

import Btax.base.calc;

import java.util.Date;

public class c600s extends calc
{
  /**
  * S Corporation Income Tax Return
  *
  */
  public void docalc() {
    addTitle("Georgia Form 600S");
    setBoolean("rbFGA600S",true);
    setBoolean("PGA6S",true);
    if(getDate("dFGA6S_9000")==null)
      setDate("dFGA6S_9000",getDate("dF1120S_0010"));
    if(getDate("dFGA6S_9000")==null)
      setDate("dFGA6S_9000",new Date("01/01/2010"));
    if(getDate("dFGA6S_9005")==null)
      setDate("dFGA6S_9005",getDate("dF1120S_0020"));
    if(getDate("dFGA6S_9005")==null)
      setDate("dFGA6S_9005",new Date("12/31/2010"));
    setString("einFGA6S_1000",getString("einCOID"));
    setString("sFGA6S_1010",getString("rCONAME"));
    setDate("dFGA6S_1020",getDate("dF1120S_0140"));
    setString("sFGA6S_1050",getString("rCOADD1"));
    setString("sFGA6S_1080",getString("rCOCITY"));
    setString("stateFGA6S_1090",getString("stateCOSTZ"));
    setString("zipFGA6S_1100",getString("zipCOSTZ"));
    setString("sFGA6S_1120",getString("sF1120S_0120"));
    setString("telFGA6S_1150",getString("telCOTEL"));
    setString("sFGA6S_1160",getString("sF1120S_2440"));
    setLong("mFGA6S_1170",getLong("mF1120S_0183"));
    setLong("mFGA6S_1190",getLong("mF1120S_0500"));

    //line 2120 - 2180
    long a=getLong("mFGA6S_2120");
    long b=getLong("mFGA6S_2130");
    long c=getLong("mFGA6S_2140");
    long d=getLong("mFGA6S_2150");
    a=setLong("mFGA6S_2160",a+c);
    c=setLong("mFGA6S_2170",b+d);
    // The net worth ratio is (2120+2140)/(2130+2150), with the two sums stored at 2160 and 2170 on
    // the way; a zero denominator gives 1.0, so the full base is taxed.
    double netWorthRatio=setDouble("fFGA6S_2180",(c==0L)?1D:a*1D/c);

    //line 2190 - 2270
    a=getLong("mFGA6S_2190")+getLong("mFGA6S_2200")+getLong("mFGA6S_2210");
    d=setLong("mFGA6S_2230",a);
    d=setLong("mFGA6S_2240",d*setDouble("fFGA6S_2220",netWorthRatio));
    // The capital base is the sum of 2190 to 2210 times the ratio; e.g. 300000 times 0.5 gives
    // 150000, which NetWorthTax maps to 150.
    long netWorthTax=setLong("mFGA6S_2270",NetWorthTax(d));

    //line 2420 - 2570
    long additions=setLong("mFGA6S_2490",getLong("mFGA6S_2420")+getLong("mFGA6S_2430")+getLong("mFGA6S_2440")
      +getLong("mFGA6S_2450")+getLong("mFGA6S_2460")+getLong("mFGA6S_2470")+getLong("mFGA6S_2480"));
    long subtractions=setLong("mFGA6S_2540",getLong("mFGA6S_2500")+getLong("mFGA6S_2510")+getLong("mFGA6S_2520")
      +getLong("mFGA6S_2530"));
    a=getLong("mFGA6S_2550");
    b=getLong("mFGA6S_2560");
    // The income ratio 2550/2560 defaults to 1.0 when 2560 is zero.
    double incomeRatio=setDouble("fFGA6S_2570",(b==0L)?1D:a*1D/b);

    //line 2580 - 2740
    a=setLong("mFGA6S_2580",getLong("mF1120S_2800"))+setLong("mFGA6S_2590",getLong("mF1120S_2810"));
    b=setLong("mFGA6S_2620",getLong("mF1120S_2820"))-setLong("mFGA6S_2625",getLong("mF1120S_2830"));
    a=a+setLong("mFGA6S_2600",b);
    a=a+setLong("mFGA6S_2610",getLong("mF1120S_2850"))+setLong("mFGA6S_2630",getLong("mF1120S_2860"))
      +setLong("mFGA6S_2640",getLong("mF1120S_2870"))+setLong("mFGA6S_2650",getLong("mF1120S_2880"))
      +setLong("mFGA6S_2660",getLong("mF1120S_2890"))+setLong("mFGA6S_2670",getLong("mF1120S_2910"))
      +setLong("mFGA6S_2680",getLong("mF1120S_2920"))+setLong("mFGA6S_2690",getLong("mF1120S_2930"));
    a=setLong("mFGA6S_2700",a);
    a=setLong("mFGA6S_2720",a+setLong("mFGA6S_2710",additions));
    long line2740=setLong("mFGA6S_2740",a-setLong("mFGA6S_2730",subtractions));

    //line 2100 - 2110
    long incomeTax=nsetLong("mFGA6S_2110",nsetLong("mFGA6S_2100",line2740)*0.06);

    //line 2940 - 2985
    getLong("mFGA6S_2980");
    long credits=setLong("mFGA6S_2985",getLong("mFGA6S_2940")+getLong("mFGA6S_2950")+getLong("mFGA6S_2960")
      +getLong("mFGA6S_2970")+getLong("mFGA6S_2980"));

    //line 2250 - 2355
    long totalTax=setLong("mFGA6S_2280",setLong("mFGA6S_2250",incomeTax)+setLong("mFGA6S_2260",netWorthTax));
    a=getLong("mFGA6S_2290");
    b=setLong("mFGA6S_2300",credits);
    c=getLong("mFGA6S_2310");
    // Balance due 2320 and overpayment 2330 are the same difference with opposite signs; 2355 adds
    // 2340 and 2350 to the balance due.
    long balanceDue=nsetLong("mFGA6S_2320",totalTax-a-b-c);
    nsetLong("mFGA6S_2330",a+b+c-totalTax);
    setLong("mFGA6S_2355",balanceDue+setLong("mFGA6S_2340",getLong("mFGA6S_2370")+getLong("mFGA6S_2380"))
      +setLong("mFGA6S_2350",getLong("mFGA6S_2390")+getLong("mFGA6S_2400")));

    //line 2750 - 2810
    a=setLong("mFGA6S_2750",line2740)-getLong("mFGA6S_2760");
    a=setLong("mFGA6S_2790",setLong("mFGA6S_2770",a)*setDouble("fFGA6S_2780",incomeRatio));
    setLong("mFGA6S_2810",a+getLong("mFGA6S_2800"));
  }

  /**
   * Maps an amount to a flat tax through ascending brackets whose upper bounds are exclusive:
   * anything below 10000, negatives included, gives 10; exactly 150000 gives 150; and 22000000 or
   * more gives 5000.
   */
  public static long NetWorthTax(long value){
    long l = 0L ;
    if(value < 10000) l=10;
    else if (value < 25000) l=20;
    else if (value < 40000) l=40;
    else if (value < 60000) l=60;
    else if (value < 80000 ) l=75;
    else if (value < 100000L ) l=100;
    else if (value < 150000L) l=125L;
    else if(value < 200000L)
      l=150L;
    else if (value < 300000L)l=200L;
    else if(value < 500000L)l=250L;
    else if(value< 750000L)l=300L;
    else if(value<1000000L)l=500L;
    else if(value<2000000L)l=750L;
    else if(value<4000000L)l=1000L;
    else if(value<6000000L)l=1250L;
    else if(value<8000000L)l=1500L;
    else if(value<10000000L)l=1750L;
    else if (value < 12000000L)l=2000L;
    else if (value < 14000000L)l=2500L;
    else if (value < 16000000L)l=3000L;
    else if (value < 18000000L)l=3500L;
    else if (value < 20000000L)l=4000L;
    else if (value < 22000000L)l=4500L;
    else l=5000L;
    return l;
  }


}
