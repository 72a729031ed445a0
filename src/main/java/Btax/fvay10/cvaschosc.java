/*
 * Computes three credit lines by one pattern and posts their sum to mFVAOC_0091 and mFVA60_0480.
 * PVAOC is left set only when that sum is nonzero.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cvaschosc extends calc
{
  public void docalc()
  {
    setBoolean("rbFVASCHOSC",true);
    setBoolean("PVAOC",true);
    // When mFVAOC_0053 is 0, both base values become 0, giving a 0 ratio and a 0 line; a 0 in
    // mFVAOC_0054 is checked before dividing.
    long veh = getLong("mFVAOC_0053");
    long mcr = setLong("mFVAOC_0054",veh == 0?0:getLong("mFVA60_0405"));
    long mlt = getLong("mFVAOC_0055");
    long dmx = setLong("mFVAOC_0057",veh == 0?0:getLong("mFVA60_0425"));
    // The ratio is in tenths of a percent: 2000 over 8000 gives 250, shown as 25.0. With 400 in
    // 0057, field 0059 is 400*250/1000 = 100, which is then capped by 0055.
    long pct = setLong("mFVAOC_0058L4",mcr == 0?0:(veh * 1000.0/mcr));
    setDouble("fFVAOC_9058L4",pct / 10.0);
    long cr1 = setLong("mFVAOC_0060",Math.min(mlt,
                                                    setLong("mFVAOC_0059",dmx * pct / 1000.0)));
    veh = getLong("mFVAOC_0063");
    mcr = setLong("mFVAOC_0064",veh == 0?0:getLong("mFVA60_0405"));
    mlt = getLong("mFVAOC_0065");
    dmx = setLong("mFVAOC_0067",veh == 0?0:getLong("mFVA60_0425"));
    pct = setLong("mFVAOC_0068L4",mcr == 0?0:(veh * 1000.0/mcr));
    setDouble("fFVAOC_9068L4",pct / 10.0);
    long cr2 = setLong("mFVAOC_0070",Math.min(mlt,
                                                    setLong("mFVAOC_0069",dmx * pct / 1000.0)));
    veh = getLong("mFVAOC_0073");
    mcr = setLong("mFVAOC_0074",veh == 0?0:getLong("mFVA60_0405"));
    mlt = getLong("mFVAOC_0075");
    dmx = setLong("mFVAOC_0077",veh == 0?0:getLong("mFVA60_0425"));
    pct = setLong("mFVAOC_0078L4",mcr == 0?0:(veh * 1000.0/mcr));
    setDouble("fFVAOC_9078L4",pct / 10.0);
    long cr3 = setLong("mFVAOC_0091",cr1 + cr2 + setLong("mFVAOC_0080",Math.min(mlt,
                                                                                       setLong("mFVAOC_0079",dmx * pct / 1000.0))));
    setBoolean("PVAOC",cr3 != 0);
    setLong("mFVA60_0480",cr3);
  }
}
