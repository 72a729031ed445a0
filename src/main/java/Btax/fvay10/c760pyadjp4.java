/*
 * Derives mFVA60_0475 from four mFVAYJ text and amount entries. Every output line is zeroed when
 * no text is filled or the amount total exceeds a threshold that grows with the entry count.
 * Otherwise the result is the larger of 300 per entry and 20% of mF1040_1180, capped at
 * mFVA60_0445.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760pyadjp4 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760PYADJP4",true);
    long l = setLong("mFVAYJ_0118",getLongTotal("mFVAYJ_","0108,0111,0114,0117"));
    long m = setLong("mFVAYJ_0119L2",(isNull("sFVAYJ_0106") ? 0 : 1) + (isNull("sFVAYJ_0109") ? 0 : 1) + (isNull("sFVAYJ_0112") ? 0 : 1) + (isNull("sFVAYJ_0115") ? 0 : 1));
    long n = 0;
    long o = 0;
    // The threshold is 10830 for fewer than two entries, plus 3740 for each entry beyond the
    // first; m = 3 gives 10830 + 2*3740 = 18310. m counts non-null texts, while this test checks
    // emptiness.
    if ((isEmpty("sFVAYJ_0106") && isEmpty("sFVAYJ_0109") && isEmpty("sFVAYJ_0112") && isEmpty("sFVAYJ_0115")) || l > (m < 2 ? 10830 : 10830 + (m - 1) * 3740))
    {
      n = setLong("mFVAYJ_0120L2",0);
      setLong("mFVAYJ_0121",0);
      setLong("mFVAYJ_0122",0);
      setLong("mFVAYJ_0123",0);
      setLong("mFVAYJ_0124",0);
      o = setLong("mFVAYJ_0125",0);
    }
    else
    {
      n = setLong("mFVAYJ_0120L2",getLong("mFVA60_0320F73L2") + getLong("mFVA60_9362"));
      setLong("mFVAYJ_0121",m * 300);
      setLong("mFVAYJ_0122",getLong("mF1040_1180"));
      setLong("mFVAYJ_0123",getLong("mFVAYJ_0122") * 0.2);
      setLong("mFVAYJ_0124",Math.max(getLong("mFVAYJ_0121"),getLong("mFVAYJ_0123")));
      o = setLong("mFVAYJ_0125",Math.min(getLong("mFVAYJ_0124"),getLong("mFVA60_0445")));
    }
    setBoolean("PVA760PYADJP4",(n > 0));
    setLong("mFVA60_0475",o);
    setBoolean("PVAYJ",(B("PVA760PYADJP1") || B("PVA760PYADJP2") || B("PVA760PYADJP3") || B("PVA760PYADJP4") || B("PVA760PYADJP5")));
  }
}
