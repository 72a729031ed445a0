/*
 * Works out a total, an entry count, an adjustment and a credit for this part. When no name fields
 * are filled, or the total passes a limit that grows with the count, every result field is set to
 * 0. The credit is posted to mFVA60_0475 after a final cap at mFVA60_0445. PVAPJ is then
 * recomputed from the same five part flags as in the sibling calculators.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cva763adjp4 extends calc
{
  public void docalc()
  {
    setBoolean("rbFVA763ADJP4",true);
    long tot = setLong("mFVAPJ_0118",getLongTotal("mFVAPJ_","0108,0111,0114,0117"));
    long cnt = setLong("mFVAPJ_0119L2",(isNull("sFVAPJ_0106")?0:1) + (isNull("sFVAPJ_0109")?0:1) + (isNull("sFVAPJ_0112")?0:1) + (isNull("sFVAPJ_0115")?0:1));
    long adj;
    // The limit is 10830 for a count of 0 or 1 and grows by 3740 for each entry after the first,
    // so a count of 3 allows up to 18310.
    long crd = 0;
    // No entries, or total above the limit for the number of entries: nothing is allowed
    if(   (   isEmpty("sFVAPJ_0106")
           && isEmpty("sFVAPJ_0109")
           && isEmpty("sFVAPJ_0112")
           && isEmpty("sFVAPJ_0115")
          ) || (
                tot > ((cnt < 2)?10830
                               :10830 + (3740 * (cnt-1)))
               )
       )
    {
      adj = setLong("mFVAPJ_0120L2",                                             0);
      setLong("mFVAPJ_0121",                                       0);
      setLong("mFVAPJ_0122",                                       0);
      setLong("mFVAPJ_0123",                                       0);
      setLong("mFVAPJ_0124",                                       0);
      crd = setLong("mFVAPJ_0125",                                       0);
    }
    else
    {
      adj = setLong("mFVAPJ_0120L2",getLong("mFVA60_0320F73L2") +
                                     getLong("mFVA60_9362"));
      // The credit is the larger of 300 per counted entry and 20 percent of mF1040_1180, limited
      // to mFVA60_0445; for example, 2 entries and 5000 give max(600, 1000) = 1000, which becomes
      // 800 if 0445 is 800.
      crd = setLong("mFVAPJ_0125",Math.min(setLong("mFVAPJ_0124",Math.max(setLong("mFVAPJ_0121",300 * cnt),
                                                                           setLong("mFVAPJ_0123",setLong("mFVAPJ_0122",getLong("mF1040_1180")) * .20))),
                                           getLong("mFVA60_0445")
                                          )
                                 );
    }
    setBoolean("PVA763ADJP4",adj > 0);
    setBoolean("PVAPJ",B("PVA763ADJP1") || B("PVA763ADJP2") || B("PVA763ADJP3") || B("PVA763ADJP4") || B("PVA763ADJP5"));
    // Applies the 0445 cap to both branches, including the zeroed one.
    if(crd > getLong("mFVA60_0445")) crd = getLong("mFVA60_0445");
    setLong("mFVA60_0475",crd);
  }
}
