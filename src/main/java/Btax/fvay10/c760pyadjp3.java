/*
 * Sums two sets of three mFVAYJ amounts into mFVAYJ_0104 and 0163 and copies them to mFVA60_0385
 * and 0390. It raises PVA760PYADJP3 when either is positive and refreshes PVAYJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760pyadjp3 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760PYADJP3",true);
    long l = setLong("mFVAYJ_0104",getLong("mFVAYJ_0099") + getLong("mFVAYJ_0101") + getLong("mFVAYJ_0103"));
    long m = setLong("mFVAYJ_0163",getLong("mFVAYJ_0160") + getLong("mFVAYJ_0161") + getLong("mFVAYJ_0162"));
    setBoolean("PVA760PYADJP3",(l > 0) || (m > 0));
    setLong("mFVA60_0385",l);
    setLong("mFVA60_0390",m);
    setBoolean("PVAYJ",(B("PVA760PYADJP1") || B("PVA760PYADJP2") || B("PVA760PYADJP3") || B("PVA760PYADJP4") || B("PVA760PYADJP5")));
  }
}
