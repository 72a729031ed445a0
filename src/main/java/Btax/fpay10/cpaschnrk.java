/*
 * Fills the PA Schedule K-1 fields. It marks the schedule present and copies the taxpayer SSN into
 * the K-1 SSN unless that field is set or overridden. It raises a flag for each of five amounts
 * that is negative, and scales four fraction fields by 100 into long fields.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpaschnrk extends calc
{
  public void docalc()
  {
    
    setBoolean("rbFPASCHSNRK",true);
    
    addTitle("PA Schedule K-1");
    
    if(isNull("ssnFPAK1_0015") && !isOverride("ssnFPAK1_0015"))
      setString("ssnFPAK1_0015",getString("ssnF1040_0010"));
    
    setBoolean("rbFPAK1_90360",getLong("mFPAK1_0360")<0);
    setBoolean("rbFPAK1_90390",getLong("mFPAK1_0390")<0);
    setBoolean("rbFPAK1_90400",getLong("mFPAK1_0400")<0);
    setBoolean("rbFPAK1_90420",getLong("mFPAK1_0420")<0);
    
    setBoolean("rbFPAK1_90490",getLong("mFPAK1_0490")<0);
    
    // PPAK1 is set only when rFPAK1_0120L50 has content.
    setBoolean("PPAK1",!isEmpty("rFPAK1_0120L50"));
    
    // Each fraction is multiplied by 100 before it is stored, so an entry of 12.5 is passed on as
    // 1250.
    setLong("mFPAK1_0240L5",getDouble("fFPAK1_9240L5")*100);
    setLong("mFPAK1_0250L5",getDouble("fFPAK1_9250L5")*100);
    setLong("mFPAK1_0260L5",getDouble("fFPAK1_9260L5")*100);
    setLong("mFPAK1_0270L5",getDouble("fFPAK1_9270L5")*100);
  }
}
