/*
 * Adds ten mFVADJ amounts into mFVADJ_0081 and copies the total to mFVA60_0515. PVA760ADJP5 is
 * raised when the total is positive. PVADJ is then recomputed from the P4, P5 and P6 flags.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp5 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760ADJP5",true);
    setLong("mFVADJ_0081",getLong("mFVADJ_0059") + getLong("mFVADJ_0062") + getLong("mFVADJ_0065") + getLong("mFVADJ_0066") + getLong("mFVADJ_0068") + getLong("mFVADJ_0070") + getLong("mFVADJ_0072") + getLong("mFVADJ_0074") + getLong("mFVADJ_0076") + getLong("mFVADJ_0078"));
    setBoolean("PVA760ADJP5",(getLong("mFVADJ_0081") > 0));
    setLong("mFVA60_0515",getLong("mFVADJ_0081"));
    setBoolean("PVADJ",(B("PVA760ADJP5") || B("PVA760ADJP6") || B("PVA760ADJP4")));
  }
}
