/*
 * Works the Form 4626 corporate alternative minimum tax in one docalc pass. Starting from Form
 * 1120 taxable income, it adds a depreciation amount and other entered adjustments, then applies
 * an adjustment of 75% of the difference from 0180. An exemption phase-out and a 20% rate follow.
 * The resulting tax is written back to Form 1120 field 1980, a flag records whether the form
 * applies, and each line is reported through addMsg.
 */
package Btax.form4626;

import Btax.base.calc;

public class c4626check extends calc { public c4626check() {}
  
  public void docalc() {
    addTitle("Form 4626 Alternative Minimum Tax");
    long taxableIncome = setLong("mF4626_0010", getLong("mF1120_0490"));
    // A nonzero amount entered in 0020 is copied to 0020A. Otherwise the Form 4562 total is
    // written to 0020A.
    if (getLong("mF4626_0020") != 0L) {
      setLong("mF4626_0020A", getLong("mF4626_0020"));
    } else {
      // Sum the AMT depreciation column of every Form 4562 until an empty row is reached
      int depreciationTotal = 0;
      // The outer loop walks Form 4562 instances by suffix 0, 1, 2 and so on, stopping at the
      // first whose rF4562_0020 field is null. Each row occupies 20 field numbers starting at
      // 10000; row 2, for example, adds mF4562AM_10059 and then checks rF4562AM_10040. The amount
      // is added before the blank check, so the blank row's amount is counted too, and the running
      // total is held in an int.
      for (int form = 0; !isNull("rF4562_0020_" + form); form++) {
        for (int row = 0; row < 1000; row++) {
          int base = 10000 + row * 20;
          depreciationTotal = (int) (depreciationTotal + getLong("mF4562AM_" + (base + 19) + "_" + form));
          if (getString("rF4562AM_" + (base + 0) + "_" + form).trim().length() == 0)
            break;
        }
      }
      setLong("mF4626_0020A", depreciationTotal);
    }
    long preAdjustmentAmti = setLong("mF4626_0170", taxableIncome + getLong("mF4626_0020A") + getLong("mF4626_0030") + getLong("mF4626_0040") + getLong("mF4626_0050") + getLong("mF4626_0060") + getLong("mF4626_0070") + getLong("mF4626_0080") + getLong("mF4626_0090") + getLong("mF4626_0100") + getLong("mF4626_0110") + getLong("mF4626_0120") + getLong("mF4626_0130") + getLong("mF4626_0140") + getLong("mF4626_0150") + getLong("mF4626_0160"));
    long aceDifference = setLong("mF4626_0190", getLong("mF4626_0180") - preAdjustmentAmti);
    // The value goes through double.
    long aceAdjustmentBase = setLong("mF4626_0200", Math.abs((double)aceDifference * 0.75D));
    long priorAceAdjustments = getLong("mF4626_0210");
    // 0190 is 0180 less pre-adjustment AMTI, and 0200 is 75% of its size. A negative difference
    // makes the adjustment negative and capped by the entered 0210. Example: 0180 = 60000 and
    // pre-adjustment AMTI 100000 give 0190 = -40000 and 0200 = 30000, and with 0210 = 10000, 0220
    // = -10000.
    long amtiBeforeNol = setLong("mF4626_0230", preAdjustmentAmti + setLong("mF4626_0220", aceDifference >= 0L ? aceAdjustmentBase : -Math.min(aceAdjustmentBase, priorAceAdjustments)));
    
    long nolDeduction = getLong("mF4626_0240");
    long line11Credit = getLong("mF4626_0330");
    long amti;
    long exemptionExcess;
    long exemptionReduction;
    long exemption;
    long amtiAfterExemption;
    long taxBeforeCredit;
    long tentativeMinimumTax;
    long line13Tax;
    long alternativeMinimumTax;
    // A zero or negative 0230 zeroes every later line, so the AMT is zero.
    if (amtiBeforeNol <= 0L) {
      amti = setLong("mF4626_0270", 0L);
      exemptionExcess = setLong("mF4626_0280", 0L);
      exemptionReduction = setLong("mF4626_0290", 0L);
      exemption = setLong("mF4626_0300", 0L);
      amtiAfterExemption = setLong("mF4626_0310", 0L);
      taxBeforeCredit = setLong("mF4626_0320", 0L);
      tentativeMinimumTax = setLong("mF4626_0340", 0L);
      line13Tax = setLong("mF4626_0350", 0L);
      alternativeMinimumTax = setLong("mF4626_0360", 0L);
    } else {
      amti = setLong("mF4626_0270", amtiBeforeNol - nolDeduction);
      // Above 310000 the exemption is zero. Otherwise, AMTI 200000 gives 0280 = 50000, 0290 =
      // 12500, 0300 = 27500, 0310 = 172500 and, at 20%, 0320 = 34500.
      if (amti > 310000L) {
        exemptionExcess = setLong("mF4626_0280", 0L);
        exemptionReduction = setLong("mF4626_0290", 0L);
        exemption = setLong("mF4626_0300", 0L);
      } else {
        exemptionExcess = nsetLong("mF4626_0280", amti - 150000L);
        exemptionReduction = setLong("mF4626_0290", exemptionExcess * 0.25D);
        exemption = nsetLong("mF4626_0300", 40000L - exemptionReduction);
      }
      amtiAfterExemption = nsetLong("mF4626_0310", amti - exemption);
      taxBeforeCredit = setLong("mF4626_0320", amtiAfterExemption * 0.2D);
      // 0340 subtracts the entered 0330 credit, 0350 is copied from Form 1120 field 1970, and the
      // AMT in 0360 is 0340 less 0350.
      tentativeMinimumTax = setLong("mF4626_0340", taxBeforeCredit - line11Credit);
      line13Tax = setLong("mF4626_0350", getLong("mF1120_1970"));
      alternativeMinimumTax = nsetLong("mF4626_0360", tentativeMinimumTax - line13Tax);
    }
    // The AMT, which is zero when 0230 is not positive, is written into Form 1120 field 1980.
    setLong("mF1120_1980", alternativeMinimumTax);
    // P4626 also turns on when taxable income exceeds 40000 or when the P3800 or P8827 check
    // holds, even with no AMT; rbF4626 is then set to true.
    setBoolean("P4626", (alternativeMinimumTax > 0L) || (taxableIncome > 40000L) || (B("P3800")) || (B("P8827")));
    if (B("P4626")) {
      setBoolean("rbF4626", true);
    }
    // Messages are labelled by form line number, and some carry only the number.
    addMsg("1. Taxable income or (loss) before net operating loss deduction", taxableIncome);
    addMsg("3. Pre-adjustment alternative minimum taxable income (AMTI). Combine lines 1 through 2o", preAdjustmentAmti);
    addMsg("5. Combine lines 3 and 4e. If zero or less, stop here; the corporation does not owe any AMT", amtiBeforeNol);
    addMsg("6. Alternative tax net operating loss deduction (see instructions)", nolDeduction);
    addMsg("7. Alternative minimum taxable income.", amti);
    addMsg("8a.", exemptionExcess);
    addMsg("8b.", exemptionReduction);
    addMsg("8c.", exemption);
    addMsg("9.", amtiAfterExemption);
    addMsg("10.", taxBeforeCredit);
    addMsg("11.", line11Credit);
    addMsg("12. Tentative minimum tax.", tentativeMinimumTax);
    addMsg("13.", line13Tax);
    addMsg("14. Alternative minimum tax.", alternativeMinimumTax);
  }
}
