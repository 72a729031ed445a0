/*
 * Totals three groups of six mFNJ50_ fields with getLongTotal. It subtracts a fixed amount from
 * each total and passes the results to mFNJ40_0530, 0535 and 0615 through nsetLong. c1040nr
 * overwrites 0530 and 0535 with federal values but reads 0615.
 */
package Btax.nj1040;

import Btax.base.calc;

public class c2450 extends calc
{
  public c2450()
  {
  }

  public void docalc()
  {
    addTitle("New Jersey State Taxes");
    setBoolean("rbFNJ2450",true);
    long c5050=getLongTotal("mFNJ50_","0070,0100,0130,0160,0190,0220");
    long c5070=setLong("mFNJ50_0230",c5050);
    long c5055=getLongTotal("mFNJ50_","0075,0105,0135,0165,0195,0225");
    long c5075=setLong("mFNJ50_0235",c5055);
    long c5060=getLongTotal("mFNJ50_","0076,0106,0136,0166,0196,0226");
    long c5080=setLong("mFNJ50_0236",c5060);
    // Each fixed amount is a double, so the subtraction happens in floating point before storing.
    long c5085=nsetLong("mFNJ50_0240",c5070-126.22);
    long c5090=nsetLong("mFNJ50_0245",c5075-148.50);
    long c5095=nsetLong("mFNJ50_0246",c5080-35.64);
    nsetLong("mFNJ40_0530",c5085);
    nsetLong("mFNJ40_0535",c5090);
    nsetLong("mFNJ40_0615",c5095);
    // Only the first two results decide whether the page is shown; 0246 does not.
    setBoolean("PNJ50",(c5085!=0||c5090!=0));
    
    
  }
}
