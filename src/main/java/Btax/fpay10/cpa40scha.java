/*
 * Defaults the SSN from ssnF1040_0010 when it is empty and not overridden, then totals PA Schedule
 * A and passes the total to mFPA40_0365.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40scha extends calc
{
  public void docalc()
  {
    if (isNull("ssnFPASA_0015") && !isOverride("ssnFPASA_0015"))setString("ssnFPASA_0015",getString("ssnF1040_0010"));
    setBoolean("rbFPA40SCHA",true);
    addTitle("PA Schedule A");
    long total;
    // 0340 is the fifteen-row total and 0360 adds five more lines. Only a positive total sets
    // PPASA, but a total of any sign is copied.
    total = setLong("mFPASA_0360",setLong("mFPASA_0340",
            getLongTotal("mFPASA_","0030,0050,0070,0090,0110,0130,0150,0170,0190,0210,0230,0250,0270,0290,0310"))+
            getLong("mFPASA_0342")+
            getLong("mFPASA_0343")+
            getLong("mFPASA_0345")+
            getLong("mFPASA_0347")+
            getLong("mFPASA_0350"));
    setBoolean("PPASA",(total > 0));
    setLong("mFPA40_0365",total);
  }
}
