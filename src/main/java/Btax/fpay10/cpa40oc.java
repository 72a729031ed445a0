/*
 * Sums eleven PA Schedule OC lines into 0120, sets PPAOC for a nonzero total, and copies the total
 * to mFPA40_0475, which cpa40 adds into 0495.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40oc extends calc
{
  public void docalc()
  {
    setBoolean("rbFPA40SCHOC",true);

    addTitle("PA Schedule OC");
    long total=0;
    total = setLong("mFPAOC_0120",
                    getLong("mFPAOC_0020")+
                    getLong("mFPAOC_0030")+
                    getLong("mFPAOC_0040")+
                    getLong("mFPAOC_0045")+
                    getLong("mFPAOC_0047")+
                    getLong("mFPAOC_0050")+
                    getLong("mFPAOC_0060")+
                    getLong("mFPAOC_0070")+
                    getLong("mFPAOC_0080")+
                    getLong("mFPAOC_0090")+
                    getLong("mFPAOC_0110"));
    // A negative total still sets the flag, since only zero clears it.
    if (total == 0) setBoolean("PPAOC",false);
    else setBoolean("PPAOC",true);
    setLong("mFPA40_0475",total);
  }
}
