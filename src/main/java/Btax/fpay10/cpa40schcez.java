/*
 * Stores 0120 minus 0130 as 0140, which cpa40 adds into 0375, and sets PPACZ when 0140 is nonzero.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schcez extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHEZ",true);
    addTitle("PA Schedule C-EZ");
    long net01 = setLong("mFPACZ_0140",getLong("mFPACZ_0120")-getLong("mFPACZ_0130"));
    setBoolean("PPACZ",(net01 != 0));
  }
}
