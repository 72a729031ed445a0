/*
 * Totals two mFVAYJ groups, of seven and six entries, into mFVAYJ_0069 and 0159. It hands them to
 * mFVA60_0315F64L12 and 0320F25L12, raises PVA760PYADJP2 when either is positive, and refreshes
 * PVAYJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760pyadjp2 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760PYADJP2",true);
    long l = setLong("mFVAYJ_0069",getLongTotal("mFVAYJ_","0060,0153,0061,0062,0064,0066,0068"));
    long m = setLong("mFVAYJ_0159",getLongTotal("mFVAYJ_","0152,0154,0155,0156,0157,0158"));
    setLong("mFVA60_0315F64L12",l);
    setLong("mFVA60_0320F25L12",m);
    setBoolean("PVA760PYADJP2",((l > 0) || (m > 0)));
    setBoolean("PVAYJ",(B("PVA760PYADJP1") || B("PVA760PYADJP2") || B("PVA760PYADJP3") || B("PVA760PYADJP4") || B("PVA760PYADJP5")));
  }
}
