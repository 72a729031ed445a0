/*
 * Totals two groups of four mFVAYJ entries and passes them to mFVA60_0310F57L12 and F69L12 for
 * c760py. It raises PVA760PYADJP1 when either total is positive and refreshes PVAYJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760pyadjp1 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760PYADJP1",true);
    long l = setLong("mFVAYJ_0059",getLongTotal("mFVAYJ_","0053,0054,0056,0058"));
    long m = setLong("mFVAYJ_0151",getLongTotal("mFVAYJ_","0147,0148,0149,0150"));
    setBoolean("PVA760PYADJP1",(l > 0) || (m > 0));
    setLong("mFVA60_0310F57L12",l);
    setLong("mFVA60_0310F69L12",m);
    setBoolean("PVAYJ",(B("PVA760PYADJP1") || B("PVA760PYADJP2") || B("PVA760PYADJP3") || B("PVA760PYADJP4") || B("PVA760PYADJP5")));
  }
}
