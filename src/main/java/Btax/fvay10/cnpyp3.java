/*
 * Works out a deduction as the larger of a per-count amount and 20 percent of mF1040_1180, capped
 * by mFVA60_0445. The result goes to mFVA60_0475, which ccr subtracts from its credit base.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cnpyp3 extends calc {
 @Override
 public void docalc() {
    long totaldeductionperperson;
    long totalceilingpersons;
    long maxallowedpersonneldeduction;


    setBoolean("rbFVANPYP3", true);

    totaldeductionperperson = setLong("mFVAPY_0083",
      getLongTotal("mFVAPY_", "0060,0063,0066,0069") );

    // number of the four name fields that are filled in
    totalceilingpersons = setLong("mFVAPY_0071",1*
      ((isNull("sFVAPY_0058L25")== true ? 0 : 1) +
      (isNull("sFVAPY_0061L25")== true ? 0 : 1) +
      (isNull("sFVAPY_0064L25")== true ? 0 : 1) +
      (isNull("sFVAPY_0067L25")== true ? 0 : 1)));

    // the larger of 300 per count and 20 percent of mF1040_1180, capped by mFVA60_0445
    maxallowedpersonneldeduction =  setLong("mFVAPY_0077",
      Math.min(
        setLong("mFVAPY_0076",
          Math.max(
            setLong("mFVAPY_0073",
              setLong("mFVAPY_0072",
                (totaldeductionperperson== 0 && totalceilingpersons== 0 ? 0: getLong("mFVA60_0305F10L2"))) * 300),
            setLong("mFVAPY_0075",
              setLong("mFVAPY_0074",
                getLong("mF1040_1180")) * 0.2))),
              getLong("mFVA60_0445")));
    // The 300 multiplies mFVA60_0305F10L2, and it becomes 0 when both mFVAPY_0083 and mFVAPY_0071
    // are zero. For example, 2 * 300 = 600 against 5000 * 0.2 = 1000 gives 1000, which a cap of
    // 800 in mFVA60_0445 reduces to 800.
    setLong("mFVA60_0475", maxallowedpersonneldeduction);
    setBoolean("PVANPYP3", maxallowedpersonneldeduction > 0);


        setBoolean("PVAPY", B("PVANPYP1")|| B("PVANPYP2")|| B("PVANPYP3")||
            B("PVANPYP4")|| B("PVANPYP5")|| B("PVANPYP6"));
 }
}
