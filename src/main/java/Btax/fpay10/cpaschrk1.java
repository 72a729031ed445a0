/*
 * Does the same job as the other K-1 calc for the FPARK field set. It marks the schedule present,
 * copies the taxpayer SSN when needed, flags a negative mFPARK_0490, and scales five fraction
 * fields by 100.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpaschrk1 extends calc
{
  public void docalc()
  {
    
    setBoolean("rbFPA40SCHRK1",true);
    
    addTitle("PA Schedule K-1");
    
    if(isNull("ssnFPARK_0015") && !isOverride("ssnFPARK_0015"))
      setString("ssnFPARK_0015",getString("ssnF1040_0010"));
     
    setBoolean("rbFPARK_90490",getLong("mFPARK_0490")<0);
    
    setBoolean("PPARK",!isEmpty("rFPARK_0120L50"));
    
    // The targets drop the L5 suffix that the source names carry, so mFPARK_0240 receives 100
    // times fFPARK_9240L5.
    setLong("mFPARK_0240",getFloat("fFPARK_9240L5")*100);
    setLong("mFPARK_0245",getFloat("fFPARK_9245L5")*100);
    setLong("mFPARK_0250",getFloat("fFPARK_9250L5")*100);
    setLong("mFPARK_0260",getFloat("fFPARK_9260L5")*100);
    setLong("mFPARK_0270",getFloat("fFPARK_9270L5")*100);
    
  }
}
