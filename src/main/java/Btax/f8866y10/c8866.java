/*
 * Works out the look-back interest result from three column groups. Each group stores a sum (0190,
 * 0280, 0370) and a difference (0220, 0310, 0400), and its two amounts are read straight from
 * their own fields (0230/0240, 0320/0330, 0410/0420). Those read amounts, not the stored sums, are
 * totalled into 0430 and 0440. The P8866 flag depends only on 0460.
 */
package Btax.f8866y10;

import Btax.base.calc;

public class c8866 extends calc
{
  public void docalc()
  {
    addTitle("Form 8866 - Interest Computation Under the Look-Back Method for Property Depreciated Under the Income Forecast Method");
    setBoolean("rbF8866", true);

    setLong("mF8866_0190", getLong("mF8866_0170") + getLong("mF8866_0180"));
    setLong("mF8866_0220", getLong("mF8866_0200") - getLong("mF8866_0210"));
    long   amounta = getLong("mF8866_0230");
    long   amountb = getLong("mF8866_0240");
    setLong("mF8866_0280", getLong("mF8866_0260") + getLong("mF8866_0270"));
    setLong("mF8866_0310", getLong("mF8866_0290") - getLong("mF8866_0300"));
    long   amountc = getLong("mF8866_0320");
    long   amountd = getLong("mF8866_0330");
    setLong("mF8866_0370", getLong("mF8866_0350") + getLong("mF8866_0360"));
    setLong("mF8866_0400", getLong("mF8866_0380") - getLong("mF8866_0390"));
    long   amounte = getLong("mF8866_0410");
    long   amountf = getLong("mF8866_0420");
    // The same difference goes out in both directions. For example, with 0430 = 100 and 0440 = 60,
    // nsetLong receives -40 for 0450 and 40 for 0460, so P8866 is set.
    long   amounta2 = setLong("mF8866_0430", amounta + amountc + amounte);
    long   amountb2 = setLong("mF8866_0440", amountb + amountd + amountf);
    nsetLong("mF8866_0450", amountb2 - amounta2);
    pFlag("P8866", nsetLong("mF8866_0460", amounta2 - amountb2) > 0);
  }


}
