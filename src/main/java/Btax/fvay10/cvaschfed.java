/*
 * Sets PVAFE when any of seven part flags is set and copies paired amounts and ratios from the
 * mF2106 and mF2106S fields. It then fills at most two slots, sharing one counter, idx. The PSCHCE
 * values go first, then the indexed mFSCHC_ entries, then the indexed mFSCHF_ entries.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cvaschfed extends calc
{
  public void docalc()
  {
    setBoolean("rbFVASCHFED",true);
    setBoolean("PVAFE",B("PSCHCE") ||
                       B("PSCHC")  ||
                       B("P2106")  ||
                       B("P2106S") ||
                       B("P2106Z") ||
                       B("P2106ZS")||
                       B("PSCHF"));
    // Each total adds two fields of one form; each even field takes mF2106_ and the odd field
    // after it takes mF2106S_.
    setLong("mFVAFE_0068",getLong("mF2106_0145") + getLong("mF2106_0215"));
    setLong("mFVAFE_0069",getLong("mF2106S_0145") + getLong("mF2106S_0215"));
    setLong("mFVAFE_0070",getLong("mF2106_0175") + getLong("mF2106_0245"));
    setLong("mFVAFE_0071",getLong("mF2106S_0175") + getLong("mF2106S_0245"));
    setLong("mFVAFE_0072",getLong("mF2106_0185") + getLong("mF2106_0256"));
    setLong("mFVAFE_0073",getLong("mF2106S_0185") + getLong("mF2106S_0256"));
    // Each ratio is kept as given in an fFVAFE_ field and, scaled by 10000, in a whole-number
    // field, so 0.5 is stored as 5000.
    setLong("mFVAFE_0074L5",setDouble("fFVAFE_9074L5",getDouble("fF2106_0155")) * 10000);
    setLong("mFVAFE_0075L5",setDouble("fFVAFE_9075L5",getDouble("fF2106S_0155")) * 10000);
    setLong("mFVAFE_0076L5",setDouble("fFVAFE_9076L5",getDouble("fF2106_0225")) * 10000);
    setLong("mFVAFE_0077L5",setDouble("fFVAFE_9077L5",getDouble("fF2106S_0225")) * 10000);
    // The form has room for two businesses
    int idx = 0;
    if(B("PSCHCE"))
    {
      // Slot idx writes to fields 0050+idx, 0062+idx and so on, so slot 0 uses 0050 and slot 1
      // uses 0051; this entry leaves 0052, 0054, 0058 and 0060 unset.
      setString("sFVAFE_00" + (92 + idx) + "L1","C");
      setLong("mFVAFE_00" + (50 + idx),getLong("mFSCHCE_0090"));
      setLong("mFVAFE_00" + (62 + idx),getLong("mFSCHCE_0140"));
      setLong("mFVAFE_00" + (64 + idx),getLong("mFSCHCE_0150"));
      setLong("mFVAFE_00" + (66 + idx),getLong("mFSCHCE_0160"));
      ++idx;
    }
    int i = 0;
    // Reads from index 0 until the first empty rFSCHC_0020_ field; after PSCHCE, only one entry
    // fits.
    while(!isEmpty("rFSCHC_0020_" + i))
    {
      setString("sFVAFE_00" + (92 + idx) + "L1","C");
      setLong("mFVAFE_00" + (50 + idx),getLong("mFSCHC_0200_" + i));
      setLong("mFVAFE_00" + (52 + idx),getLong("mFSCHC_0307_" + i));
      setString("sFVAFE_00" + (54 + idx) + "L6",getString("sFSCHC_0030_" + i));
      setLong("mFVAFE_00" + (58 + idx),getLong("mFSCHC_0293_" + i));
      setLong("mFVAFE_00" + (60 + idx),getLong("mFSCHC_0800_" + i));
      setLong("mFVAFE_00" + (62 + idx),getLong("mFSCHC_0830_" + i));
      setLong("mFVAFE_00" + (64 + idx),getLong("mFSCHC_0840_" + i));
      setLong("mFVAFE_00" + (66 + idx),getLong("mFSCHC_0850_" + i));
      ++i;
      ++idx;
      if(idx >= 2)break;
    }
    i = 0;
    // F entries only get leftover slots and do not write 0062 to 0067.
    while(idx < 2 && !isEmpty("rFSCHF_0020_" + i))
    {
      setString("sFVAFE_00" + (92 + idx) + "L1","F");
      setLong("mFVAFE_00" + (50 + idx),getLong("mFSCHF_0110_" + i));
      setLong("mFVAFE_00" + (52 + idx),getLong("mFSCHF_0360_" + i));
      setString("sFVAFE_00" + (54 + idx) + "L6",getString("rFSCHF_0030_" + i));
      setLong("mFVAFE_00" + (58 + idx),getLong("mFSCHF_0320_" + i));
      setLong("mFVAFE_00" + (60 + idx),getLong("mFSCHF_0930_" + i));
      ++i;
      ++idx;
      if(idx >= 2)break;
    }
    // A used slot with an empty 0056L3 or 0057L3 falls back to sFST_0110.
    if(idx > 0 && isEmpty("sFVAFE_0056L3")) setString("sFVAFE_0056L3",getString("sFST_0110"));
    if(idx > 1 && isEmpty("sFVAFE_0057L3")) setString("sFVAFE_0057L3",getString("sFST_0110"));
  }
}
