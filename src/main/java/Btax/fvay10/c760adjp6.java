/*
 * Adds mFVADJ_9082 to mFVA60_0490 and subtracts mFVADJ_9084. It compares the result with
 * mFVA60_0445 in both directions, raises PVA760ADJP6 when the result exceeds 0445, and refreshes
 * PVADJ.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp6 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA760ADJP6",true);
    setLong("mFVADJ_9083",getLong("mFVADJ_9082") + getLong("mFVA60_0490"));
    setLong("mFVADJ_9085",getLong("mFVADJ_9083") - getLong("mFVADJ_9084"));
    nsetLong("mFVADJ_9086",getLong("mFVA60_0445") - getLong("mFVADJ_9085"));
    nsetLong("mFVADJ_9087",getLong("mFVADJ_9085") - getLong("mFVA60_0445"));
    setBoolean("PVA760ADJP6",(getLong("mFVADJ_9087") > 0));
    setBoolean("PVADJ",(B("PVA760ADJP5") || B("PVA760ADJP6") || B("PVA760ADJP4")));
  }
}
