/*
 * Splits a limited credit base among a series of credits in a fixed order, recording for each one
 * the amount claimed, the amount allowed and the amount carried over. The base is mFVA60_0425 less
 * mFVA60_0440, mFVA60_0475 and mFVA60_0480; cnpyp3 writes mFVA60_0475 and cnpyp4 writes
 * mFVA60_0480, so those two should run first for the base to be current. nExcessAvailable holds
 * the part of the base still unused and shrinks after each credit, so a credit earlier in the code
 * has first claim on it. The allowed amounts add up in applied, which ends in mFVACR_0111. A last
 * step caps mFVA60_0485 with a figure built from the base.
 */
package Btax.fvay10;

import Btax.base.calc;

public class ccr extends calc {
  @Override
  public void docalc() {
    long creditBase;
    long nExcessAvailable;
    long current;
    long total;
    long applied;
    long firstUsed;
    long secondUsed;
    long contributions;
    long reduction;

    setBoolean("rbFVASCHCR", true);

    // The clearing runs once, until rbFVACR_2010 is set. The names are built without zero padding:
    // c=1 gives "mFVACR_01" and "mFVACR_91", while c=135 gives "mFVACR_0135" and "mFVACR_9135".
    if (B("rbFVACR_2010") == false) {
      for (int c=1; c<150; c++) {
        setString("mFVACR_0"+c, "");
        setString("mFVACR_9"+c, "");
      }
      setBoolean("rbFVACR_2010", true);
    }

    // The base can come out negative here. For example, 10000 - 2000 - 1500 - 500 gives 6000.
    creditBase = nsetLong("mFVACR_0050",
      getLong("mFVA60_0425")-
      getLong("mFVA60_0440")-
      getLong("mFVA60_0475")-
      getLong("mFVA60_0480"));
    if (creditBase < 0) nExcessAvailable = 0;

    // each credit is limited to the amount still available; the unused part is carried over
    // applied keeps the running total of the amounts used, starting with mFVACR_0132
    applied = getLong("mFVACR_0132");
    // The available amount starts as the base less what mFVACR_0132 already used, floored at zero.
    // A base of 6000 with 1000 used leaves 5000.
    nExcessAvailable = creditBase - applied;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // Every block below follows this pattern: claimed is the sum of two fields, allowed is
    // min(claimed, available), and carryover is claimed minus allowed. A claim of 1200 against
    // 5000 available allows 1200, carries over 0 and leaves 3800.
    current = nsetLong("mFVACR_0135",
      getLong("mFVACR_0133") +
      getLong("mFVACR_0134"));
    total = nsetLong("mFVACR_0136",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0137",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    // The zero floor after each subtraction keeps the available amount from going below zero
    // before the next credit's Math.min.
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9031",
      getLong("mFVACR_9029") +
      getLong("mFVACR_9030"));
    // limited to 40 percent of mFVACR_0050
    total = nsetLong("mFVACR_9040",
      Math.min(current,
        nsetLong("mFVACR_9035",
          creditBase * 0.4)));
    total = nsetLong("mFVACR_9045",
      Math.min(total, nExcessAvailable));
    nsetLong("mFVACR_9050",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9065",
      getLong("mFVACR_9055") +
      getLong("mFVACR_9060"));
    total = nsetLong("mFVACR_9070",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_9075",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9090",
      getLong("mFVACR_9080") +
      getLong("mFVACR_9085"));
    total = nsetLong("mFVACR_9095",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_9100",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0053",
      getLong("mFVACR_0051") +
      getLong("mFVACR_0052"));
    total = nsetLong("mFVACR_0054",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0055",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9115",
      getLong("mFVACR_9105") +
      getLong("mFVACR_9110"));
    total = nsetLong("mFVACR_9120",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_9125",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9140",
      getLong("mFVACR_9130") +
      getLong("mFVACR_9135"));
    total = nsetLong("mFVACR_9145",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_9146",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0085",
      getLong("mFVACR_0138") +
      getLong("mFVACR_0084"));
    total = nsetLong("mFVACR_0139",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0140",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // The claim here is a quarter of mFVACR_0141 plus mFVACR_0143. For 800 and 50 that is 200 + 50
    // = 250.
    current = nsetLong("mFVACR_0144",
      nsetLong("mFVACR_0142",
        getLong("mFVACR_0141") * 0.25) +
      getLong("mFVACR_0143"));
    total = nsetLong("mFVACR_0145",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0146",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0058",
      getLong("mFVACR_0056") +
      getLong("mFVACR_0057"));
    total = nsetLong("mFVACR_0059",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0060",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0063",
      getLong("mFVACR_0061") +
      getLong("mFVACR_0062"));
    total = nsetLong("mFVACR_0064",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0065",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_9245",
      getLong("mFVACR_9235") +
      getLong("mFVACR_9240"));
    total = nsetLong("mFVACR_9250",
      Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_9255",
      current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // Two claims share this block. The 0066/0067 sum (0068) is allowed first, and the 0117/0118
    // sum (0119) gets only what is left. With 1000 available, 0068=700 and 0119=500 give 0069=700,
    // 0120=300, 0121=200 and 0070=0.
    current = nsetLong("mFVACR_0119",
      getLong("mFVACR_0117")+
      getLong("mFVACR_0118"));
    total = nsetLong("mFVACR_0068",
      getLong("mFVACR_0066") +
      getLong("mFVACR_0067"));
    firstUsed = setLong("mFVACR_0069",
      Math.min(total, nExcessAvailable));
    nExcessAvailable -= firstUsed;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    secondUsed = setLong("mFVACR_0120",
      Math.min(current, nExcessAvailable));
    nExcessAvailable -= secondUsed;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    applied += firstUsed + secondUsed;
    nsetLong("mFVACR_0121",
      current - secondUsed);
    nsetLong("mFVACR_0070",
      total - firstUsed);

    current = nsetLong("mFVACR_0073",
      getLong("mFVACR_0071") +
      getLong("mFVACR_0072"));
    total = nsetLong("mFVACR_0074",
        Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0075",
        current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

   // This single-field credit writes no carryover field.
   total = nsetLong("mFVACR_9265",
        Math.min(getLong("mFVACR_9260"), nExcessAvailable));
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    contributions = getLong("mFVACR_0076");
    // The claim starts at 15 percent of the contributions in mFVACR_0076, less mFVACR_0113. For
    // example, 10000 gives 1500, and subtracting 300 gives 1200 in mFVACR_0114.
    current = setLong("mFVACR_0077",
      contributions * 0.15);
    reduction = getLong("mFVACR_0113");
    current = nsetLong("mFVACR_0114", current - reduction);
    total = setLong("mFVACR_0115",
      getLong("mFVACR_0078") * 0.15);
    // When both the contributions and the reduction are zero, the cap is skipped and 15 percent of
    // mFVACR_0078 is used unchanged, so a zero in mFVACR_0114 does not zero out the credit.
    // Otherwise 0078=10000 gives 1500, which is capped to 1200.
    total = setLong("mFVACR_0131",
      Math.min(total, contributions == 0 && reduction == 0 ? total : current));
    current = setLong("mFVACR_0079", total + getLong("mFVACR_0116"));
    total = setLong("mFVACR_0080",
      Math.min(current, nExcessAvailable));
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    setLong("mFVACR_0081",
      current - total);

   current = setLong("mFVACR_9450",
      getLong("mFVACR_9440") +
      getLong("mFVACR_9445"));
    // This claim is the 9440/9445 sum less mFVACR_9455, and only then is it limited by the amount
    // available.
    current = nsetLong("mFVACR_9460",
      current - getLong("mFVACR_9455"));
    total = setLong("mFVACR_9465",
        Math.min(current, nExcessAvailable));
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    setLong("mFVACR_9470",
        current - total);

    current = nsetLong("mFVACR_0094",
      getLong("mFVACR_0092") +
      getLong("mFVACR_0093"));
    total = nsetLong("mFVACR_0095",
        Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0096",
        current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0099",
      getLong("mFVACR_0097") +
      getLong("mFVACR_0098"));
    total = nsetLong("mFVACR_0100",
        Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0101",
        current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // This block follows the same two-part order as the 0068/0119 block. The 0102+0103+0105 total
    // (0106) is allowed first, then the 0124+0125+0127 total (0128) from what remains.
    current = nsetLong("mFVACR_0126",
      getLong("mFVACR_0124") +
      getLong("mFVACR_0125"));
    total = nsetLong("mFVACR_0104",
      getLong("mFVACR_0102") +
      getLong("mFVACR_0103"));
    current = nsetLong("mFVACR_0128",
      current + getLong("mFVACR_0127"));
    total = nsetLong("mFVACR_0106",
      total + getLong("mFVACR_0105"));
      firstUsed = nsetLong("mFVACR_0107",
        Math.min(total, nExcessAvailable));
      nExcessAvailable -= firstUsed;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    secondUsed = nsetLong("mFVACR_0129",
      Math.min(current, nExcessAvailable));
    nExcessAvailable -= secondUsed;
    if (nExcessAvailable < 0) nExcessAvailable = 0;
    applied += firstUsed + secondUsed;
    nsetLong("mFVACR_0130",
      current - secondUsed);
    nsetLong("mFVACR_0108",
      total - firstUsed);

    current = nsetLong("mFVACR_0091",
      getLong("mFVACR_0090") +
      getLong("mFVACR_0103"));
    total = nsetLong("mFVACR_0147",
        Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0148",
        current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    current = nsetLong("mFVACR_0087",
      getLong("mFVACR_0086") +
      getLong("mFVACR_0103"));
    total = nsetLong("mFVACR_0088",
        Math.min(current, nExcessAvailable));
    nsetLong("mFVACR_0089",
        current - total);
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // This credit is the single field mFVACR_0109, limited to what is left.
    total = setLong("mFVACR_0110",
      Math.min(getLong("mFVACR_0109"), nExcessAvailable));
    applied += total;
    nExcessAvailable -= total;
    if (nExcessAvailable < 0) nExcessAvailable = 0;

    // The total applied includes the starting amount in mFVACR_0132 and every allowed amount
    // above.
    total = nsetLong("mFVACR_0111", applied);

    getLong("mFVACR_9270");

    current = setLong("mFVACR_9305",
      getLong("mFVACR_9280") +
      getLong("mFVACR_9290"));
    getLong("mFVACR_9310");
    // mFVACR_0112 is the base plus the 9280/9290 sum stored in mFVACR_9305. A base of 6000 with
    // 400 and 100 gives 6500.
    current = setLong("mFVACR_0112",
      creditBase +
      current);

    // mFVA60_0485 is the smaller of mFVA60_0445 less mFVA60_0480 and mFVACR_0112.
    setLong("mFVA60_0485",
      Math.min(getLong("mFVA60_0445")-getLong("mFVA60_0480"), current));

    // The schedule's print flag is set when either mFVACR_0112 or the total applied is positive.
    setBoolean("PVACR", current > 0 || total > 0);
  }
}
