/*
 * Works the two credit schedules: a 5 percent credit limited by the tax left after mFIL4B_0520, a
 * second credit of 25 percent of the ID amounts above 250, capped at 500 and at what remains, and
 * 5 percent of mF1040_1180 scaled by a percentage. Results go to mFIL4B_0540 and mFIL4B_0590, and
 * PILIC and PILID become true when any line is positive.
 */
package Btax.fily10;

import Btax.base.calc;

public class cicr extends calc {

  @Override
  public void docalc() {

    addTitle("Illinois Schedule ICR State Taxes");
    setBoolean("rbFILSCHICR", true);

    //*******************  Illinois Schedule I-CR ***************//
    long ALine1 = nsetLong("mFILIC_0300", setLong("mFILIC_0100", getLong("mFIL40_0494"))
        - setLong("mFILIC_0200", getLong("mFIL4B_0520")));
    long ALine2 = setLong("mFILIC_0500", (Math.min(ALine1, setLong("mFILIC_0460",
        nsetLong("mFILIC_0440", getLong("mFILIC_0400") - getLong("mFILIC_0420")) * 0.05))));
    long ALine3 = nsetLong("mFILIC_0600", ALine1 - ALine2);

    long ALine4 = setLong("mFILIC_0800", (Math.min(ALine3, setLong("mFILIC_0740",
        Math.min(500.0, nsetLong("mFILIC_0730", setLong("mFILIC_0710",
            setLong("mFILID_1310", getLongTotal("mFILID_", "1207,1217,1227,1237,1247,1257,1267,1277,1287,1297")))
            - 250L) * 0.25)))));
    long ALine5 = setLong("mFILIC_0900", ALine2 + ALine4);

    // With mF1040_1180 at 2000, 5 percent is 100; when PILNB is set and fFILNB_0890 holds 24.7,
    // this becomes 24.7, so c1040nr must run first for the percentage to be current.
    long ALine7 = setLong("mFILID_1100", setLong("mFILID_1060", setLong("mFILID_1020", setLong("mFILID_1000", getLong("mF1040_1180")) * 0.05)
        * setDouble("fFILID_1040", B("PILNB") ? getDouble("fFILNB_0890") : 100.0) / 100.0));

BTOT:
                setBoolean("PILIC", ALine7 > 0 || ALine1 > 0 || ALine3 > 0 || ALine4 > 0 || ALine5 > 0)     ;
BTOT:
                setBoolean("PILID", ALine7 > 0 || ALine1 > 0 || ALine3 > 0 || ALine4 > 0 || ALine5 > 0)     ;

FIL4B_0540:
                setLong("mFIL4B_0540", ALine5)                   ;
FIL4B_0590:
                setLong("mFIL4B_0590", ALine7)                    ;

  }

}
