/*
 * Sums ten mFVADJ_ fields into mFVADJ_0146 and copies the total to mFVA60_0515. PVA763ADJP5 is set
 * only when the total is positive, and PVAPJ is then recomputed.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva763adjp5 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA763ADJP5",true);
    long tot = setLong("mFVADJ_0146",getLong("mFVADJ_0128") + getLong("mFVADJ_0131") + getLong("mFVADJ_0132") + getLong("mFVADJ_0133") + getLong("mFVADJ_0135") +
                                     getLong("mFVADJ_0137") + getLong("mFVADJ_0139") + getLong("mFVADJ_0141") + getLong("mFVADJ_0143") + getLong("mFVADJ_0145"));
    setBoolean("PVA763ADJP5",tot > 0);
    setLong("mFVA60_0515",tot);

    setBoolean("PVAPJ",B("PVA763ADJP1") || B("PVA763ADJP2") || B("PVA763ADJP3") || B("PVA763ADJP4") || B("PVA763ADJP5"));
  }
}
