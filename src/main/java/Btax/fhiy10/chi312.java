/*
 * Computes the Hawaii N-312 capital goods excise tax credit in two parts and sets PHI31 when
 * either part is nonzero. The first part takes 4% of twelve amounts, less 0270, into 0275. The
 * second prorates five pairwise differences by entered percentages and sums them into 0625.
 */
package Btax.fhiy10;

import Btax.base.calc;

public class chi312 extends calc {

  public void docalc() {
    addTitle("Hawaii Form N-312 Capital Goods Excise Tax Credit");
    setBoolean("rbFHIN312", true);
    // Example: the twelve fields total 50000, giving 0260 = 2000; 0270 = 500 then leaves 0265 =
    // 1500.
    long mFHI31_0275 = nsetLong("mFHI31_0275",
        setLong("mFHI31_0265",
            setLong("mFHI31_0260",
                getLongTotal("mFHI31_", ("0085,0100,0115,0130,0145,0160,0175,0190,0205,0220,0235,0250")) * 0.04f
            )
            - getLong("mFHI31_0270")
        )
    );
    long mFHI31_0625;
    setLong("mFHI31_0550", getLong("mFHI31_0500") - getLong("mFHI31_0525"));
    setLong("mFHI31_0555", getLong("mFHI31_0505") - getLong("mFHI31_0530"));
    setLong("mFHI31_0560", getLong("mFHI31_0510") - getLong("mFHI31_0535"));
    setLong("mFHI31_0565", getLong("mFHI31_0515") - getLong("mFHI31_0540"));
    setLong("mFHI31_0570", getLong("mFHI31_0520") - getLong("mFHI31_0545"));
    // Each difference is scaled by its L3 percent; for example, 0550 = 10000 at 20 gives 0600 =
    // 2000.
    mFHI31_0625 = setLong("mFHI31_0625",
          setLong("mFHI31_0600", getLong("mFHI31_0550") * getLong("mFHI31_0575L3")/100f)
        + setLong("mFHI31_0605", getLong("mFHI31_0555") * getLong("mFHI31_0580L3")/100f)
        + setLong("mFHI31_0610", getLong("mFHI31_0560") * getLong("mFHI31_0585L3")/100f)
        + setLong("mFHI31_0615", getLong("mFHI31_0565") * getLong("mFHI31_0590L3")/100f)
        + setLong("mFHI31_0620", getLong("mFHI31_0570") * getLong("mFHI31_0595L3")/100f)
    );
    setBoolean("PHI31", mFHI31_0275!=0 || mFHI31_0625 != 0);
  }
}
