/*
 * Computes the Arizona 140A return from federal return fields and stores each line through
 * setLong, nsetLong or setString. It first fills the header and preparer fields. It then places up
 * to three dependents and one parent into exemption slots. From those counts it derives the
 * exemptions, deductions, tax, credits, payments and the final balance lines, with the static
 * CalcTax turning taxable income into tax.
 */
package Btax.fazy10;

import Btax.base.calc;

import java.util.Date;

public class caz140a extends calc
{
  public void docalc()
  {
    setBoolean("rbFAZ40_BREAKFORMS", false);
    setBoolean("rbFAZ40_PACKEDFORMS", true);
    // caz reads PAZ40A after this step to decide whether to list the two 140A page files.
    setBoolean("PAZ40A", true);

    setString("sFAZ40_0300F1L10", "TAXSOFTWAR");
    setString("sFAZ40_0300F11L31", getString("rFPREP_1340"));
    setString("telFAZ40_0300F42L10", getString("telFPREP_1420"));
    setString("sFAZ40_0300F52L13", getString("chFPREP_1338"));

    setString("sFAZ40_0305F1L6", "201012");
    setString("sFAZ40_0305F7L6", "140A");
    setBoolean("rbFAZ40_0305F28CS", true);
    setDate("dFAZ40_0305F20L8", new Date());
    setDate("dFAZ40_0320F45L8", getDate("dF8879_0010"));
    setDate("dFAZ40_0320F53L8", getDate("dF8879_0030"));
    setBoolean("rbFAZ40_0305F48C0", true);
    // The v-prefixed fields receive the names of other fields as text, not the values of those
    // fields.
    setString("vdFAZ40_0330F71L8", "dFSUM_1150");
    setString("vsFAZ40_0305F53L4", "sFSUM_1160");
    setString("vsFAZ40_0305F57L1", "sFSUM_0280");
    setString("sFAZ40_0330F40L31", "rEMAIL");
    setString("sFAZ40_0330F1L39", "sFSUM_0190");

    int countChild = 0;
    int countParent = 0;
    // Rows are indexed from 0, and the scan stops at the first index whose rF1040_0170_ field is
    // null, so a gap hides every later row.
    for (int iIndex = 0; !isNull("rF1040_0170_" + iIndex); iIndex++) {
      // A row whose sF1040_0177_ text contains PARENT goes to the single parent slot; any other
      // row fills the three child slots in order, and rows beyond those limits are skipped and not
      // counted.
      if (getString("sF1040_0177_" + iIndex).indexOf("PARENT") == -1)
      {
        if (countChild == 0) {
          setString("sFAZ40_0310F1L18", getString("rF1040_0170_" + iIndex) + " " + getString(new StringBuilder().append("sF1040_0171_").append(iIndex).toString()));
          setString("ssnFAZ40_0310F19L9", getString(new StringBuilder().append("ssnF1040_0175_").append(iIndex).toString()));
          setString("sFAZ40_0310F28L11", getString(new StringBuilder().append("sF1040_0177_").append(iIndex).toString()));
          countChild++;
        } else if (countChild == 1) {
          setString("sFAZ40_0310F41L18", getString(new StringBuilder().append("rF1040_0170_").append(iIndex).toString()) + " " + getString(new StringBuilder().append("sF1040_0171_").append(iIndex).toString()));
          setString("ssnFAZ40_0310F59L9", getString(new StringBuilder().append("ssnF1040_0175_").append(iIndex).toString()));
          setString("sFAZ40_0310F68L11", getString(new StringBuilder().append("sF1040_0177_").append(iIndex).toString()));
          countChild++;
        } else if (countChild == 2) {
          setString("sFAZ40_0315F1L18", getString(new StringBuilder().append("rF1040_0170_").append(iIndex).toString()) + " " + getString(new StringBuilder().append("sF1040_0171_").append(iIndex).toString()));
          setString("ssnFAZ40_0315F19L9", getString(new StringBuilder().append("ssnF1040_0175_").append(iIndex).toString()));
          setString("sFAZ40_0315F28L11", getString(new StringBuilder().append("sF1040_0177_").append(iIndex).toString()));
          countChild++;
        }
      } else if (countParent == 0) {
        setString("sFAZ40_0315F41L18", getString(new StringBuilder().append("rF1040_0170_").append(iIndex).toString()) + " " + getString(new StringBuilder().append("sF1040_0171_").append(iIndex).toString()));
        setString("ssnFAZ40_0315F59L9", getString(new StringBuilder().append("ssnF1040_0175_").append(iIndex).toString()));
        setString("sFAZ40_0315F68L11", getString(new StringBuilder().append("sF1040_0177_").append(iIndex).toString()));
        countParent++;
      }
    }

    long F40_0350 = setLong("mFAZ40_0350", getLong("mF1040_0750"));

    // Each checked federal box adds one, so the count is 0, 1 or 2, and the matching checkbox is
    // ticked whenever it is above zero.
    long lExemSpouses = (B("rbF1040_0772") ? 1 : 0)
            + (B("rbF1040_0776") ? 1 : 0);
    lExemSpouses = setLong("mFAZ40_0305F14L1", lExemSpouses);
    setBoolean("rbFAZ40_9305F14C1", lExemSpouses > 0L);

    long lExemOld = (B("rbF1040_0774") ? 1 : 0)
            + (B("rbF1040_0778") ? 1 : 0);
    lExemOld = setLong("mFAZ40_0305F15L1", lExemOld);
    setBoolean("rbFAZ40_9305F15C1", lExemOld > 0L);

    long lExemChildren = setLong("mFAZ40_0305F16L2", countChild);
    long lExemParents = setLong("mFAZ40_0305F18L2", countParent);

    long F40_0370_1 = setLong("mFAZ40_0370", lExemSpouses * 2100L);

    long F40_0370_2 = setLong("mFAZ40_0375", lExemOld * 1500L);

    long F40_0380 = setLong("mFAZ40_0380", lExemChildren * 2300L);

    long F40_0385 = setLong("mFAZ40_0385", lExemParents * 10000L);

    long F40_0395 = setLong("mFAZ40_0395", F40_0370_1 + F40_0370_2 + F40_0380 + F40_0385);

    long F40_0400 = nsetLong("mFAZ40_0400", F40_0350 - F40_0395);

    // The first matching status box wins: C4 gives 2100; C1 gives 4200 with no children and 6300
    // otherwise; C2 gives 4200; C3 gives 2100 or 3150; no box gives 2100.
    long F40_0410 = B("rbFAZ40_0305F13C4") ? 2100L
            : (B("rbFAZ40_0305F13C1") && lExemChildren == 0L) ? 4200L
            : B("rbFAZ40_0305F13C1") ? 6300L
            : B("rbFAZ40_0305F13C2") ? 4200L
            : (B("rbFAZ40_0305F13C3") && lExemChildren == 0L) ? 2100L
            : B("rbFAZ40_0305F13C3") ? 3150L
            : 2100L;

    F40_0410 = setLong("mFAZ40_0410", F40_0410);

    // The larger amount applies when C1 or C2 is checked, and these are the same two boxes that
    // select the married table in CalcTax.
    long F40_0405 = (!B("rbFAZ40_0305F13C1") && !B("rbFAZ40_0305F13C2")) ? 4677L : 9354L;

    F40_0405 = setLong("mFAZ40_0405", F40_0405);

    long F40_0420 = nsetLong("mFAZ40_0420", F40_0400 - F40_0405 - F40_0410);

    long F40_0425 = setLong("mFAZ40_0425", CalcTax(B("rbFAZ40_0305F13C1") || B("rbFAZ40_0305F13C2"), F40_0420));

    // Each Y box adds a credit of 5, capped at the tax, so both boxes against a tax of 3 give 3.
    long F40_0440 = setLong("mFAZ40_0440", Math.min(F40_0425, (B("rbFAZ40_0305F46CY") ? 5 : 0) + (B("rbFAZ40_0305F47CY") ? 5 : 0)));

    setBoolean("rbFAZ40_0305F46CN", !B("rbFAZ40_0305F46CY"));

    // This N box is set only when rbF1040_FS2 is true and its Y box is not, while the F46 N box is
    // always the inverse of its Y box.
    setBoolean("rbFAZ40_0305F47CN", B("rbF1040_FS2") && !B("rbFAZ40_0305F47CY"));

    long F40_0445 = nsetLong("mFAZ40_0445", F40_0425 - F40_0440);

    long F40_0450 = 0L;
    // The limit defaults to 10000 and is raised for status C1 or C2 according to the number of
    // children.
    long incomeLimit = 10000L;

    if (B("rbFAZ40_0305F13C1"))
    {
      if (lExemChildren >= 4L)
        incomeLimit = 31000L;
      else if (lExemChildren >= 3L)
        incomeLimit = 27300L;
      else if (lExemChildren >= 2L)
        incomeLimit = 23600L;
      else
        incomeLimit = 20000L;
    }
    else if (B("rbFAZ40_0305F13C2"))
    {
      if (lExemChildren >= 5L)
        incomeLimit = 26575L;
      else if (lExemChildren >= 4L)
        incomeLimit = 25200L;
      else if (lExemChildren >= 3L)
        incomeLimit = 23800L;
      else if (lExemChildren >= 2L)
        incomeLimit = 20135L;
      else {
        incomeLimit = 20000L;
      }
    }

    if (F40_0350 <= incomeLimit)
    {
      // The credit is 40 times the number of children plus two for C1, or plus one otherwise,
      // capped at 240 for C1 or C4 and at 120 otherwise; for example, C1 with three children and
      // income 25000 gets min(200, 240) = 200.
      F40_0450 = Math.min((lExemChildren + (B("rbFAZ40_0305F13C1") ? 2 : 1)) * 40L, !B("rbFAZ40_0305F13C1") && !B("rbFAZ40_0305F13C4") ? 120 : 240);
    }

    F40_0450 = setLong("mFAZ40_0450", F40_0450);

    long F40_0460 = nsetLong("mFAZ40_0460", F40_0445 - F40_0450);

    long F40_0465 = getLong("mFAZ40_0465");

    long F40_0470 = nsetLong("mFAZ40_0470", F40_0460 - F40_0465);

    long F40_0475 = nsetLong("mFAZ40_0475", getStateWithholding("AZ"));

    long F40_0485 = getLong("mFAZ40_0485");

    long F40_0490 = getLong("mFAZ40_0490");

    long F40_0495 = getLong("mFAZ40_0495");

    long F40_0500 = setLong("mFAZ40_0500", F40_0475 + F40_0485 + F40_0490 + F40_0495);

    long F40_0505 = nsetLong("mFAZ40_0505", F40_0470 - F40_0500);
    long F40_0510 = nsetLong("mFAZ40_0510", F40_0500 - F40_0470);

    long F40_0575 = setLong("mFAZ40_0575", getLongTotal("mFAZ40_", "0525,0530,0535,0540,0545,0550,0555,0560,0565,0570"));
    nsetLong("mFAZ40_0590", F40_0510 >= 0L ? F40_0510 - F40_0575 : 0L);

    nsetLong("mFAZ40_0595", F40_0505 > 0L ? F40_0505 + F40_0575 : 0L);
  }

  // Incomes below 50000 are taxed at the middle of their 50-wide bracket;
  // a zero income still yields zero tax.
  public static long CalcTax(boolean married, long lTaxable)
  {
    long F40_0425 = 0L;
    // The unrounded value is kept so that the zero test sees the real income rather than the 25
    // that rounding would produce.
    long lIncome = lTaxable;

    // For example, a single filer with 12345 becomes 12325, falls in the 25000 bracket, and pays
    // 12325*0.0288 - 29 = 325.96, which the added 0.5 rounds to 326.
    if (lTaxable < 50000L)
      lTaxable = lTaxable / 50L * 50L + 25L;
    // Each bracket's offset makes it meet the previous bracket at the boundary; for example,
    // married income of 20000 gives 518 from both the first and the second formula.
    if (married) {
      if (lIncome == 0L)
        F40_0425 = 0L;
      else if (lTaxable <= 20000L)
        F40_0425 = (long)(lTaxable * 0.0259D + 0.5D);
      else if (lTaxable <= 50000L)
        F40_0425 = (long)(lTaxable * 0.0288D - 58D + 0.5D);
      else if (lTaxable <= 100000L)
        F40_0425 = (long)(lTaxable * 0.0336D - 298D + 0.5D);
      else if (lTaxable < 300000L)
        F40_0425 = (long)(lTaxable * 0.0424D - 1178D + 0.5D);
      else
        F40_0425 = (long)(lTaxable * 0.0454D - 2078D + 0.5D);
    }
    else if (lIncome == 0L)
      F40_0425 = 0L;
    else if (lTaxable <= 10000L)
      F40_0425 = (long)(lTaxable * 0.0259D + 0.5D);
    else if (lTaxable <= 25000L)
      F40_0425 = (long)(lTaxable * 0.0288D - 29D + 0.5D);
    else if (lTaxable <= 50000L)
      F40_0425 = (long)(lTaxable * 0.0336D - 149D + 0.5D);
    else if (lTaxable < 150000L)
      F40_0425 = (long)(lTaxable * 0.0424D - 589D + 0.5D);
    else {
      F40_0425 = (long)(lTaxable * 0.0454D - 1039D + 0.5D);
    }

    return F40_0425;
  }
}
