/*
 * Adds mFVAPJ_0099, 0101 and 0103 into mFVAPJ_0104 and mFVA60_0385, sets PVA763ADJP3 when that
 * total is positive, then recomputes PVAPJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva763adjp3 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA763ADJP3",true);
    long tot = setLong("mFVAPJ_0104",getLongTotal("mFVAPJ_","0099,0101,0103"));
    setBoolean("PVA763ADJP3",tot > 0);
    setLong("mFVA60_0385",tot);

    setBoolean("PVAPJ",B("PVA763ADJP1") || B("PVA763ADJP2") || B("PVA763ADJP3") || B("PVA763ADJP4") || B("PVA763ADJP5"));
  }
}
