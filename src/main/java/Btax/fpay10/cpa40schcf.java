/*
 * Totals seventeen rows into 0320 and subtracts 0337 to give 0340, which cpa40 adds into 0375.
 * PPACF is set when 0340 is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schcf extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHCF",true);
    addTitle("PA Schedule CF");
    long m0300, net1;
    m0300 = getLongTotal("mFPACF_",
    "0120,0130,0150,0160,0170,0180,0190,0200,0210,0220,0240,0250,0260,0270,0280,0290,0300");
    net1 = setLong("mFPACF_0320",m0300);
    net1-= getLong("mFPACF_0337");
    net1 = setLong("mFPACF_0340",net1);
    setBoolean("PPACF",(net1 != 0));
  }
}
