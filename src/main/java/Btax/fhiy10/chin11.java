package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Form N-11 (resident individual income tax return).
 * It handles income, deductions, exemptions, tax computation, withholding and refundable credits.
 */
public class chin11 extends calc
{
  /**
   * Main calculation method for Form N-11.
   * <p>
   * This method handles the entire calculation for Form N-11,
   * including adjusted gross income, deductions, exemptions, tax computation and the
   * resulting overpayment or amount owed. It calls CalcTax() as needed.
   * </p>
   */
  public void docalc()
  {
    /* need preparer info */
    setString("sFHIN1_0300F1L10", "TAXSOFTWAR");
    // The preparer fields on the return are copied from the FPREP fields each time the return is
    // calculated.
    setString("sFHIN1_0300F11L31", getString("rFPREP_1340"));
    setString("telFHIN1_0300F42L10", getString("telFPREP_1420"));
    setString("sFHIN1_0300F52L13", getString("chFPREP_1338"));

    /* need to clear the following for correct printout */
    setString("sFHIN1_0305F16L18", "");
    setString("sFHIN1_0305F34L18", "");
    setString("dFHIN1_0305F1L6", "");
    setString("dFHIN1_0305F7L6", "");
    setBoolean("rbFHIN1_0305F13", false);
    setBoolean("rbFHIN1_0305F14", false);
    setBoolean("rbFHIN1_0305F15", false);
    setBoolean("rbFHIN1_0305F52", false);
    setBoolean("rbFHIN1_0305F53", false);
    setBoolean("rbFHIN1_0305F54C1", false);
    setBoolean("rbFHIN1_0305F54C2", false);
    setBoolean("rbFHIN1_0305F54C3", false);
    setBoolean("rbFHIN1_0305F54C4", false);
    setBoolean("rbFHIN1_0305F54C5", false);
    setString("sFHIN1_0305F55L25", "");
    setString("sFHIN1_0305F34L18", "");
    setString("sFHIN1_0305F34L18", "");
    setString("sFHIN1_0310F1L20", getString("sF1040_9040"));
    setString("sFHIN1_0310F21L10", getString("sF1040_9050"));
    setString("sFHIN1_0310F31", getString("sF1040_9060"));
    setString("sFHIN1_0305F66L3", "N11");
    setString("sFHIN1_0305F69L4", getString("sF1040_0050"));
    setString("sFHIN1_0305F73L4", getString("sF1040_0055"));

    /* need to clear the following for correct printout */
    setString("sFHIN1_0310F70L3", "");
    setString("sFHIN1_0310F73L4", "");
    setString("sFHIN1_0310F77L4", "");
    setString("sFHIN1_0310F60L10", "");
    setString("sFHIN1_0320F55L3", "");
    setString("sFHIN1_0315F1L20", "");
    setString("ssnFHIN1_0315F21L9", "");
    setString("sFHIN1_0315F30L11", "");
    setString("sFHIN1_0315F41L10", "");
    setString("sFHIN1_0315F51L20", "");
    setString("ssnFHIN1_0320F58L9", "");
    setString("sFHIN1_0320F67L11", "");
    setString("sFHIN1_0325F271L10", "");
    setString("sFHIN1_0325F37L20", "");
    setString("ssnFHIN1_0325F5L9", "");
    setString("sFHIN1_0325F66L11", "");
    setString("sFHIN1_0330F1L10", "");
    setString("sFHIN1_0330F11L20", "");
    setString("sFHIN1_0330F40L11", "");

    /* set title and prints */
    addTitle("Hawaii Form N-11 Individual Income Tax Return Resident");
    setBoolean("rbFHIN11", true);
    setBoolean("PHIN11", true);

    /*
     * set default filing status from the federal return:
     * rbFHIN1_0305F39C1=filing status: single
     * rbFHIN1_0305F39C2=filing status: married filing joint
     * rbFHIN1_0305F39C3=filing status: married filing separately
     * rbFHIN1_0305F39C4=filing status: head of household
     * rbFHIN1_0305F39C5=filing status: qualifying widow(er)
     */
    if (   !B("rbFHIN1_0305F39C1") && !B("rbFHIN1_0305F39C2") && !B("rbFHIN1_0305F39C3")
        && !B("rbFHIN1_0305F39C4") && !B("rbFHIN1_0305F39C5"))
    {
      // The federal filing status is copied only when no Hawaii status box is checked, so a status
      // the user picked is never overwritten.
      if (B("rbF1040_FS1"))
      {
        setBoolean("rbFHIN1_0305F39C1", true);
      }
      else if (B("rbF1040_FS2"))
      {
        setBoolean("rbFHIN1_0305F39C2", true);
      }
      else if (B("rbF1040_FS3"))
      {
        setBoolean("rbFHIN1_0305F39C3", true);
      }
      else if (B("rbF1040_FS4"))
      {
        setBoolean("rbFHIN1_0305F39C4", true);
        // Only the head of household status also copies a text field from the federal return.
        setString("sFHIN1_0305F40L25", getString("sF1040_0150"));
      }
      else if (B("rbF1040_FS5"))
      {
        setBoolean("rbFHIN1_0305F39C5", true);
      }
    }

    /*
     * filing status code used for the tax rate schedule
     */
    long filingStatus = 1; // by default assume single
    // The first checked box wins, in order from C1 to C5. With no box checked filingStatus stays 1,
    // which CalcTax prices on the single table.
    if (B("rbFHIN1_0305F39C1")) filingStatus = 1;
    else if (B("rbFHIN1_0305F39C2")) filingStatus = 2;
    else if (B("rbFHIN1_0305F39C3")) filingStatus = 3;
    else if (B("rbFHIN1_0305F39C4")) filingStatus = 4;
    else if (B("rbFHIN1_0305F39C5")) filingStatus = 5;

    /*
     * set default exemption allocation from the federal return
     */
    if (!B("rbF1040_FS3") || !B("rbFHIN1_0305F39C2"))
    {
      setBoolean("rbFHIN1_0310F38", B("rbF1040_0163"));
      setBoolean("rbFHIN1_0310F39", B("rbF1040_0776"));
    }

    /*
     * exemptions: one per checked exemption box plus the counts taken from the federal return
     */
    long boxCount = setLong("mFHIN1_0310F40",
      (setBoolean("rbFHIN1_0310F36", B("rbF1040_0160")) ? 1L : 0) +
      (setBoolean("rbFHIN1_0310F37", B("rbF1040_0772")) ? 1L : 0) +
       (                             B("rbFHIN1_0305F65") ? 1L : 0) +
       (                             B("rbFHIN1_0310F38") ? 1L : 0) +
       (                             B("rbFHIN1_0310F39") ? 1L : 0));
    long countF41 = setLong("mFHIN1_0310F41L2", getLong("mF1040_0240") + getLong("mF1040_0247"));
    long countF43 = setLong("mFHIN1_0310F43L2", getLong("mF1040_0350"));
    // totalExemptions is priced at 1,040 each at mFHIN1_0460 unless the married-joint override
    // applies. For example, 2 boxes plus 1 plus 0 gives 3, which is 3,120.
    long totalExemptions = setLong("mFHIN1_0310F45L2", boxCount + countF41 + countF43);

    /*
     * adjusted gross income: federal amount plus Hawaii additions less Hawaii subtractions
     */
    long schHI_AdjustedGrossIncome = nsetLong("mFHIN1_0415",
      setLong("mFHIN1_0375",
        setLong("mFHIN1_0350", getLong("mF1040_0750")) +
        setLong("mFHIN1_0370", getLong("mFHIN1_0355") + getLong("mFHIN1_0360") + getLong("mFHIN1_0365"))) -
      setLong("mFHIN1_0410",
        getLong("mFHIN1_0380") + setLong("mFHIN1_0385", getLong("mF1040_0557")) + getLong("mFHIN1_0390") +
        getLong("mFHIN1_0395") + getLong("mFHIN1_0400") + getLong("mFHIN1_0405")));

    /*
     * Form N-158: investment interest expense deduction
     */
    if (B("rbFHIN158"))
    {
      // N-158 has to run before Schedule A is read, because interestAmount adds mFHI58_0110, which
      // chin158 writes.
      CallSub(new chin158());
    }
    else
    {
      // The print flag is cleared so that a stale N-158 result does not print.
      setBoolean("PHI58", false);
    }

    /*
     * itemized deductions computed from the federal schedule A
     */
    long medical;
    long taxes;
    long interest;
    long contributions;
    long casualty;
    long miscellaneous;
    if (B("PSCHA"))
    {
      // medical expenses above 7.5% of adjusted gross income
      long medicalAmount = getLong("mFSCHA_0015") - (long) (0.49 + schHI_AdjustedGrossIncome * 0.075);
      if (medicalAmount < 0)
      {
        medicalAmount = 0;
      }
      // mFSCHA_0090 counts only when rbFSCHA_0092 is checked.
      long taxesAmount = (B("rbFSCHA_0092") ? getLong("mFSCHA_0090") : 0L) + getLong("mFSCHA_0100")
        + getLong("mFSCHA_0110") + getLong("mFSCHA_0140");
      long interestAmount = getLong("mFSCHA_0160") + getLong("mFSCHA_0195") + getLong("mFSCHA_0203") + getLong("mFHI58_0110");
      long contributionsAmount = getLong("mFSCHA_0350") + getLong("mFSCHA_0360") + getLong("mFSCHA_0370");
      // casualty losses above 10% of adjusted gross income
      long casualtyLoss = B("P4684") ? getLong("mF4684_0430") : 0L;
      long casualtyFloor = (long) (schHI_AdjustedGrossIncome * 0.1 + 0.49);
      // The floor is clamped at zero so that a negative AGI cannot push the deduction above the
      // loss itself.
      if (casualtyFloor < 0)
      {
        casualtyFloor = 0;
      }
      long casualtyAmount = casualtyLoss - casualtyFloor;
      if (casualtyAmount < 0)
      {
        casualtyAmount = 0;
      }
      // miscellaneous deductions above 2% of adjusted gross income
      long miscBase = getLong("mFSCHA_0410");
      long miscTotal = miscBase + getLong("mFSCHA_0415") + getLong("mFSCHA_0435");
      // For example, with miscBase 2,000, 1,000 of other items and AGI 20,000, the total is
      // 3,000, the floor is 400 and the amount is 2,600.
      long miscFloor = (long) (0.49 + schHI_AdjustedGrossIncome * 0.02);
      if (miscFloor < 0)
      {
        miscFloor = 0;
      }
      long miscAmount = miscTotal - miscFloor;
      if (miscAmount < 0)
      {
        miscAmount = 0;
      }
      // mFSCHA_0495 is added in full, without any floor.
      long otherAmount = miscAmount + getLong("mFSCHA_0495");
      medical = setLong("mFHIN1_0420", medicalAmount);
      taxes = setLong("mFHIN1_0425", taxesAmount);
      interest = setLong("mFHIN1_0430", interestAmount);
      contributions = setLong("mFHIN1_0435", contributionsAmount);
      casualty = setLong("mFHIN1_0440", casualtyAmount);
      miscellaneous = setLong("mFHIN1_0445", otherAmount);
    }
    else
    {
      // Without Schedule A every itemized line is zero, so the standard deduction wins at
      // mFHIN1_0450.
      medical = setLong("mFHIN1_0420", 0L);
      taxes = setLong("mFHIN1_0425", 0L);
      interest = setLong("mFHIN1_0430", 0L);
      contributions = setLong("mFHIN1_0435", 0L);
      casualty = setLong("mFHIN1_0440", 0L);
      miscellaneous = setLong("mFHIN1_0445", 0L);
    }

    // The high-income reduction below changes only this sum. Lines 0420 to 0445 keep their
    // unreduced values.
    long itemizedTotal = medical + taxes + interest + contributions + casualty + miscellaneous;

    /*
     * standard deductions
     */
    long standardDeductionAmount = 0;
    // If no status box is checked the standard amount stays 0.
    if (B("rbFHIN1_0305F39C1"))
    {
      standardDeductionAmount = 1500;
    }
    else if (B("rbFHIN1_0305F39C2"))
    {
      standardDeductionAmount = 1900;
    }
    else if (B("rbFHIN1_0305F39C3"))
    {
      standardDeductionAmount = 950;
    }
    else if (B("rbFHIN1_0305F39C4"))
    {
      standardDeductionAmount = 1650;
    }
    else if (B("rbFHIN1_0305F39C5"))
    {
      standardDeductionAmount = 1900;
    }
    if (B("rbFHIN1_0310F47"))
    {
      // The amount computed from federal figures is at least 500 and never above the status
      // amount. For example, for single filers 300 gives 500, 800 gives 800 and 2,000 gives 1,500.
      standardDeductionAmount = Math.min(Math.max(getLong("mF1040_0375") + getLong("mF1040_0440") + getLong("mF1040_0520") - getLong("mF1040_0640"), 500), standardDeductionAmount);
    }

    /*
     * Guard: itemized deductions are reduced for high adjusted gross income
     */
    long agiThreshold = 100000;
    if (B("rbFHIN1_0305F39C3"))
    {
      // The threshold is halved for married filing separately.
      agiThreshold = 50000; // MFS gets $50,000
    }
    if (schHI_AdjustedGrossIncome > agiThreshold)
    {
      // Medical, casualty and mFSCHA_0207 are left out of the reducible base. The cut is the
      // lesser of 80% of that base and 3% of AGI over the threshold. For example, with AGI 120,000
      // and a base of 10,000 the two figures are 8,000 and 600, so the cut is 600.
      long itemizedLimit = itemizedTotal - (medical + casualty + getLong("mFSCHA_0207"));
      if (itemizedLimit > 0)
      {
        itemizedLimit = (long) (itemizedLimit * 0.80 + .49);
        long overlimit = schHI_AdjustedGrossIncome - agiThreshold;
        if (overlimit > 0)
        {
          overlimit = (long) (overlimit * 0.03 + .49);
          itemizedTotal -= Math.min(itemizedLimit, overlimit);
        }
      }
    }
    /*
     * the greater of standard and itemized deductions is used
     */
    long deductions = setLong("mFHIN1_0450", Math.max(standardDeductionAmount, itemizedTotal));
    long incomeAfterDeductions = setLong("mFHIN1_0455", schHI_AdjustedGrossIncome - deductions);

    /*
     * exemption amount
     */
    long exemptions;
    // The fixed amounts apply only to married filing joint with F48 or F49 checked. 9,080 and
    // 8,040 are 7,000 plus two or one exemptions of 1,040.
    if ((B("rbFHIN1_0310F48") || B("rbFHIN1_0310F49")) && B("rbFHIN1_0305F39C2"))
    {
      long exemptionAmount = 7000;
      if (B("rbFHIN1_0305F39C2"))
      {
        if (B("rbFHIN1_0310F48") && B("rbFHIN1_0310F49"))
        {
          exemptionAmount = 14000;
        }
        else if ((!B("rbFHIN1_0310F48") && B("rbFHIN1_0310F37")) || (!B("rbFHIN1_0310F49") && B("rbFHIN1_0310F39")))
        {
          exemptionAmount = 9080;
        }
        else
        {
          exemptionAmount = 8040;
        }
      }
      exemptions = setLong("mFHIN1_0460", exemptionAmount);
    }
    else
    {
      exemptions = setLong("mFHIN1_0460", 1040 * totalExemptions);
    }
    /* taxable income */
    long taxableIncome = nsetLong("mFHIN1_0465", incomeAfterDeductions - exemptions);
    if (B("rbFHIN615"))
    {
      CallSub(new chin615());

    }
    else
    {
      setBoolean("PHIN615", false);
    }

    /* tax from the rate schedule unless Form N-615 computed it */
    long tax;
    if (B("PHIN615"))
    {
      // PHIN615 is true only when the N-615 tax was positive. Otherwise the rate schedule is used.
      tax = getLong("mFHIN1_0475");
    }
    else
    {
      tax = setLong("mFHIN1_0475", CalcTax(filingStatus, taxableIncome));
    }
    long netTax = nsetLong("mFHIN1_0490", setLong("mFHIN1_0480", tax) - getLong("mFHIN1_0485"));

    /* sum of refundable credits and taxes withheld */
    long tWithheld = setLong("mFHIN1_0495", getW2StateWithholding("HI")); // withholding state income taxes
    long l0500 = getLong("mFHIN1_0500");
    long l0505 = getLong("mFHIN1_0505");
    long l0510 = getLong("mFHIN1_0510");

    /* Hawaii Schedule X Part I */
    if (B("rbFHISCHXP1"))
    {
      CallSub(new chischxp1());

    }
    else
    {
      setBoolean("PHISCHXP1", false);
    }
    long l0515 = getLong("mFHIN1_0515");

    /* Hawaii Schedule X Part II */
    if (B("rbFHISCHXP2"))
    {
      CallSub(new chischxp2());

    }
    else
    {
      setBoolean("PHISCHXP2", false);
    }
    long l0520 = getLong("mFHIN1_0520");

    /* Hawaii Schedule X Part III */
    if (B("rbFHISCHXP3"))
    {
      CallSub(new chischxp3());

    }
    else
    {
      setBoolean("PHISCHXP3", false);
    }

    /* total payments and credits */
    long totalPayments = setLong("mFHIN1_0545", tWithheld + l0500 + l0505 + l0510 + l0515 + l0520 + getLong("mFHIN1_0525") + getLong("mFHIN1_0530") + getLong("mFHIN1_0535"));

    long l0555 = getLong("mFHIN1_0555");
    getLong("mFHIN1_0590");

    /* overpayment, or amount owed when payments do not cover the tax */
    if (totalPayments > netTax)
    {
      // Overpayment is payments minus tax minus mFHIN1_0555, less 2, 2 or 5 for each checked box
      // of either spouse. For example, 1,000 − 800 − 50 = 150, and two 2-dollar boxes leave 146.
      nsetLong("mFHIN1_0580", nsetLong("mFHIN1_0560", nsetLong("mFHIN1_0550", totalPayments - netTax) - l0555)
        - setLong("mFHIN1_0575", (B("rbFHIN1_0315F71") ? 2 : 0) + (B("rbFHIN1_0320F53") ? 2 : 0) + (B("rbFHIN1_0320F55") ? 5 : 0)
        + (B("rbFHIN1_0315F72") ? 2 : 0) + (B("rbFHIN1_0320F54") ? 2 : 0) + (B("rbFHIN1_0320F56") ? 5 : 0)));
      setLong("mFHIN1_0585", 0L);
    }
    else
    {
      // Refund lines are zeroed so that only one of refund and amount owed is nonzero. Equal
      // payments and tax land here with 0 owed.
      setLong("mFHIN1_0550", 0L);
      setLong("mFHIN1_0560", 0L);
      setLong("mFHIN1_0575", 0L);
      setLong("mFHIN1_0580", 0L);
      nsetLong("mFHIN1_0585", netTax - totalPayments);
    }
  }

  /**
   * Calculates the tax using the current tax rate schedule.
   * <p>
   * Determines the tax amount based on the filing status and taxable income using a predefined tax table.
   * </p>
   *
   * @param fs      The filing status code.
   * @param taxable The taxable income.
   * @return The calculated tax amount.
   */
  public static long CalcTax(long fs, long taxable)
  {
    // Income under 100,000 is taxed at the midpoint of its $50 band. For example, 10,030 becomes
    // 10,025, and the single tax is 2,025 × .064 + 312 = 441.6, rounded to 442.
    long ftax = 0;
    long bandedIncome = taxable;
    if (bandedIncome <= 50)
    {
      // Positive income of 50 or less is priced at 0 and yields no tax.
      bandedIncome = 0;
    }
    else if (bandedIncome < 100000)
    {
      // Income of 100,000 or more is used exactly, without banding.
      bandedIncome = ((bandedIncome / 50) * 50) + 25;
    }
    // Codes 1 and 3 share one table, codes 2 and 5 share another, and code 4 has its own. Any
    // other code returns 0.
    if (fs == 1 || fs == 3)
    {
      // The zero test uses the raw taxable figure, not the banded one.
      if (taxable <= 0)
      {
        ftax = 0;
      }
      else if (bandedIncome <= 2000)
      {
        ftax = (long) (bandedIncome * 0.014 + .49);
      }
      else if (bandedIncome <= 4000)
      {
        ftax = (long) ((bandedIncome - 2000) * .032 + 28 + .49);
      }
      else if (bandedIncome <= 8000)
      {
        ftax = (long) ((bandedIncome - 4000) * .055 + 92 + .49);
      }
      else if (bandedIncome <= 12000)
      {
        ftax = (long) ((bandedIncome - 8000) * .064 + 312 + .49);
      }
      else if (bandedIncome <= 16000)
      {
        ftax = (long) ((bandedIncome - 12000) * .068 + 568 + .49);
      }
      else if (bandedIncome <= 20000)
      {
        ftax = (long) ((bandedIncome - 16000) * .072 + 840 + .49);
      }
      else if (bandedIncome <= 30000)
      {
        ftax = (long) ((bandedIncome - 20000) * .076 + 1128 + .49);
      }
      else if (bandedIncome <= 40000)
      {
        ftax = (long) ((bandedIncome - 30000) * .079 + 1888 + .49);
      }
      else
      {
        ftax = (long) ((bandedIncome - 40000) * .0825 + 2678 + .49);
      }
    }
    else if (fs == 2 || fs == 5)
    {
      if (taxable <= 0)
      {
        ftax = 0;
      }
      else if (bandedIncome <= 4000)
      {
        // Joint bracket edges and base amounts are double the single ones, for example 28 becomes
        // 56.
        ftax = (long) (bandedIncome * 0.014 + .49);
      }
      else if (bandedIncome <= 8000)
      {
        ftax = (long) ((bandedIncome - 4000) * .032 + 56 + .49);
      }
      else if (bandedIncome <= 16000)
      {
        ftax = (long) ((bandedIncome - 8000) * .055 + 184 + .49);
      }
      else if (bandedIncome <= 24000)
      {
        ftax = (long) ((bandedIncome - 16000) * .064 + 624 + .49);
      }
      else if (bandedIncome <= 32000)
      {
        ftax = (long) ((bandedIncome - 24000) * .068 + 1136 + .49);
      }
      else if (bandedIncome <= 40000)
      {
        ftax = (long) ((bandedIncome - 32000) * .072 + 1680 + .49);
      }
      else if (bandedIncome <= 60000)
      {
        ftax = (long) ((bandedIncome - 40000) * .076 + 2256 + .49);
      }
      else if (bandedIncome <= 80000)
      {
        ftax = (long) ((bandedIncome - 60000) * .079 + 3776 + .49);
      }
      else
      {
        ftax = (long) ((bandedIncome - 80000) * .0825 + 5356 + .49);
      }
    }
    else if (fs == 4)
    {
      if (taxable <= 0)
      {
        ftax = 0;
      }
      else if (bandedIncome <= 3000)
      {
        ftax = (long) (bandedIncome * 0.014 + .49);
      }
      else if (bandedIncome <= 6000)
      {
        ftax = (long) ((bandedIncome - 3000) * .032 + 42 + .49);
      }
      else if (bandedIncome <= 12000)
      {
        ftax = (long) ((bandedIncome - 6000) * .055 + 138 + .49);
      }
      else if (bandedIncome <= 18000)
      {
        ftax = (long) ((bandedIncome - 12000) * .064 + 468 + .49);
      }
      else if (bandedIncome <= 24000)
      {
        ftax = (long) ((bandedIncome - 18000) * .068 + 852 + .49);
      }
      else if (bandedIncome <= 30000)
      {
        ftax = (long) ((bandedIncome - 24000) * .072 + 1260 + .49);
      }
      else if (bandedIncome <= 45000)
      {
        ftax = (long) ((bandedIncome - 30000) * .076 + 1692 + .49);
      }
      else if (bandedIncome <= 60000)
      {
        ftax = (long) ((bandedIncome - 45000) * .079 + 2832 + .49);
      }
      else
      {
        ftax = (long) ((bandedIncome - 60000) * .0825 + 4017 + .49);
      }
    }
    return ftax;
  }
}
