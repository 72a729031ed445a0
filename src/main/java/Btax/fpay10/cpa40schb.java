/*
 * Totals PA Schedule B's sixteen rows into 0340 and adds 0350 and 0360 into 0370. It copies that
 * to mFPA40_0370 and sets PPASB only when the total is positive.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40schb extends calc
{
  public void docalc()
  {
    setString("ssnFPASB_0015",getString("ssnF1040_0010"));
    if (isNull("ssnFPASB_0015") && !isOverride("ssnFPASB_0015")) setString("ssnFPASB_0015",getString("ssnF1040_0010"));
    setBoolean("rbFPA40SCHB",true);
    addTitle("PA Schedule B");
    long total;
    total = setLong("mFPASB_0370",setLong("mFPASB_0340",
            getLongTotal("mFPASB_","0030,0050,0070,0090,0110,0130,0150,0170,0190,0210,0230,0250,0270,0290,0310,0330"))+
            getLong("mFPASB_0350")+
            getLong("mFPASB_0360"));
    setBoolean("PPASB",(total > 0));
    setLong("mFPA40_0370",total);
  }
}
