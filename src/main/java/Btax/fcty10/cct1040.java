/*
 * Fills the state CT-1040 return by reading and writing named fields through the get/set helpers
 * inherited from calc. docalc copies preparer and federal values, runs each optional schedule
 * through CallSub or zeroes that schedule's result lines, and computes the tax with CalcTax.
 * CalcTax subtracts the TableA exemption, applies the TableB brackets and then removes a TableC
 * fraction of that tax. docalc then gathers CT withholding from W-2 and 1099-R entries, works out
 * the balance and finishes with consistency checks that only add errors.
 */
package Btax.fcty10;

import Btax.base.calc;

import java.util.Date;

public class cct1040 extends calc
{
  /**
   * Each schedule is either run before its result lines are read, or those lines are set to zero.
   * Either way, the getLong reads that follow see a current value instead of one left by an
   * earlier run.
   */
  public void docalc()
  {
    setDate("dFCT40_0305F57L8", new Date());

    setString("sFCT40_0300F1L10", "TAXSOFTWAR");
    setString("sFCT40_0300F11L31", getString("rFPREP_1340"));
    setString("telFCT40_0300F42L10", getString("telFPREP_1420"));
    setString("sFCT40_0300F52L13", getString("chFPREP_1338"));
    setString("sFCT40_0305F46L8", "CT1040  ");
    setString("sFCT40_0305F54L3", "018");
    setString("sFCT40_0310F1L30", "TAXSOFTWARE.COM");
    setString("sFCT40_0310F31L15", "TAXSOFTWARE.COM");
    setString("sFCT40_0310F46L4", "2010");
    setString("sFCT40_0310F50L5", "2010");
    setString("sFCT40_0305F29L8", "20100101");
    setString("sFCT40_0305F37L8", "20101231");

    setLong("mFCT40_FSIZE", 11);
    setLong("mFCT40_FMULT", 1000000000);
    // The else branch stores key names such as dFSUM_1150 as literal strings, not the values of
    // those fields. The exception is sFCT40_0320F1L50, which copies the value of rEMAIL.
    if (B("rbFPREP")) {
      setString("vdFCT40_0320F51L8", "");
      setString("vsFCT40_0320F59L4", "");
      setString("sFCT40_0320F63L2", "");
      setString("vsFNY40_0310F13L1", "");
      setString("vsFCT40_0315F36L39", "");
      setString("sFCT40_0320F1L50", "");
      setString("vsFCT40_0320F65L2", "");
    }
    else {
      setString("vdFCT40_0320F51L8", "dFSUM_1150");
      setString("vsFCT40_0320F59L4", "sFSUM_1160");
      setString("sFCT40_0320F63L2", "00");
      setString("vsFNY40_0310F13L1", "sFSUM_0280");
      setString("vsFCT40_0315F36L39", "sFSUM_0190");
      setString("sFCT40_0320F1L50", getString("rEMAIL"));
      setString("vsFCT40_0320F65L2", "ES");
    }

    addTitle("Connecticut State Taxes - CT 1040");
    setBoolean("rbFCT1040", true);
    setBoolean("PCT1040", true);

    // default the filing status from the federal return when none is chosen
    if (!B("rbFCT40_0305F45C1") && !B("rbFCT40_0305F45C2") && !B("rbFCT40_0305F45C3") && !B("rbFCT40_0305F45C4")) {
      // Federal status 5 maps to state status 2. If no federal status is set either, every state
      // box stays false and CalcTax later receives status 0.
      if (B("rbF1040_FS1"))
        setBoolean("rbFCT40_0305F45C1", true);
      else if (B("rbF1040_FS2"))
        setBoolean("rbFCT40_0305F45C2", true);
      else if (B("rbF1040_FS3"))
        setBoolean("rbFCT40_0305F45C3", true);
      else if (B("rbF1040_FS4"))
        setBoolean("rbFCT40_0305F45C4", true);
      else if (B("rbF1040_FS5"))
        setBoolean("rbFCT40_0305F45C2", true);
    }

    // setLong returns the stored value, which lets each line feed the next local in the chain.
    long l1=setLong("mFCT40_0350", getLong("mF1040_0750"));

    if (B("rbFCT1040SCH1"))
      CallSub(new cct1040sch1());
    else {
      setBoolean("PCT1040SCH1", false);
      setLong("mFCT40_0355", 0);
      setLong("mFCT40_0365", 0);
    }

    long l2=getLong("mFCT40_0355");
    long l3=setLong("mFCT40_0360", l1+l2);
    long l4=getLong("mFCT40_0365");
    long l5=nsetLong("mFCT40_0370", l3-l4);
    // With status 0, TableB matches no branch and TableC returns 0.0, so the tax on this line is
    // 0.
    long l6=setLong("mFCT40_0385", CalcTax(l5, B("rbFCT40_0305F45C1") ? 1 :
                (B("rbFCT40_0305F45C2") ? 2 : (B("rbFCT40_0305F45C3") ? 3 :
                (B("rbFCT40_0305F45C4") ? 4 : 0)))));


    if (B("rbFCT1040SCH2"))
      CallSub(new cct1040sch2());
    else {
      setBoolean("PCT1040SCH2", false);
      setLong("mFCT40_0400", 0);
      setLong("mFCT40_0730", 0);
      setLong("mFCT40_0780", 0);
    }

    long l7=getLong("mFCT40_0400");
    long l8=nsetLong("mFCT40_0405", l6-l7);

    if (B("rbFCT6251"))
      CallSub(new cct6251());
    else {
      setBoolean("PCT6251", false);
      setLong("mFCT40_0410", 0);
    }

    // This runs after the 6251 step whether or not it was requested, so a subcalculation that
    // leaves PCT6251 false also gets these lines zeroed.
    if (!(B("PCT6251"))) {
       setLong("mFCT40_0830", 0);
       setLong("mFCT40_0845", 0);
       setLong("mFCT40_0850", 0);
       setLong("mFCT40_0855", 0);
    }

    long l9=getLong("mFCT40_0410");
    long l10=setLong("mFCT40_0415", l8+l9);

    if (B("rbFCT1040SCH3"))
      CallSub(new cct1040sch3());
    else {
      setBoolean("PCT1040SCH3", false);
      setLong("mFCT40_0420", 0);
    }

    long l11=getLong("mFCT40_0420");
    long l12=nsetLong("mFCT40_0425", l10-l11);
    long l13=getLong("mFCT40_0430");
    long l14=nsetLong("mFCT40_0435", l12-l13);

    if (B("rbFCT1040SCH4"))
      CallSub(new cct1040sch4());
    else {
      setBoolean("PCT1040SCH4", false);
      setLong("mFCT40_0440", 0);
    }

    long l15=setLong("mFCT40_0445", l14+getLong("mFCT40_0440"));
    long l16=setLong("mFCT40_0450", l15);


    // the first seven CT withholding entries get their own lines, the rest are summed
    int i=0;
    long l17=0L;
    // W-2 entries are walked by index until rFW2_0050_j is null, and entries with rbFW2_0265_j set
    // are skipped. Slot i writes its amount to 0(460+10i), its EIN to 0(455+10i) and an extra
    // amount to 9800+5i. For example, slot 2 uses 0480, 0475 and 9810.
    for (int j=0; !isNull("rFW2_0050_" + j); j++)
    {
      if (B("rbFW2_0265_" + j)) continue;
      // Once seven slots are filled, every CT-coded state box of each later entry is added to l17.
      // Before that, the else-if chain gives an entry at most one slot, taken from its first
      // CT-coded box.
      if (i >= 7) {
        if (getString("stateFW2_0370_" + j).trim().startsWith("CT"))
          l17 += getLong("mFW2_0400_" + j) + getLong("mFW2_0407_" + j);

        if (getString("stateFW2_0440_" + j).trim().startsWith("CT"))
          l17 += getLong("mFW2_0470_" + j) + getLong("mFW2_0477_" + j);

        if (getString("stateFW2_0490_" + j).trim().startsWith("CT"))
          l17 += getLong("mFW2_0520_" + j) + getLong("mFW2_0527_" + j);

        if (getString("stateFW2_0540_" + j).trim().startsWith("CT"))
          l17 += getLong("mFW2_0570_" + j) + getLong("mFW2_0577_" + j);
      } else
      {
        if (getString("stateFW2_0370_" + j).trim().startsWith("CT") && (i < 7))
        {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mFW2_0400_" + j) + getLong("mFW2_0407_" + j));
          // An EIN the user entered by hand is kept; only fields that are not overridden are
          // refreshed from the W-2.
          if (!(isOverride("einFCT40_0" + (455 + i * 10))))
            setString("einFCT40_0" + (455 + i * 10), getString("einFW2_0040_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mFW2_0390_" + j));
        }
        else if (getString("stateFW2_0440_" + j).trim().startsWith("CT") && (i < 7))
        {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mFW2_0470_" + j) + getLong("mFW2_0477_" + j));
          if (!isOverride("einFCT40_0" + (455 + i * 10)))
            setString("einFCT40_0" + (455 + i * 10), getString("einFW2_0040_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mFW2_0460_" + j));
        }
         else if (getString("stateFW2_0490_" + j).trim().startsWith("CT") && (i < 7))
         {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mFW2_0520_" + j) + getLong("mFW2_0527_" + j));
          if (!isOverride("einFCT40_0" + (455 + i * 10)))
            setString("einFCT40_0" + (455 + i * 10), getString("einFW2_0040_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mFW2_0515_" + j));
        }
         else if (getString("stateFW2_0540_" + j).trim().startsWith("CT") && (i < 7))
         {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mFW2_0570_" + j) + getLong("mFW2_0577_" + j));
          if (!isOverride("einFCT40_0" + (455 + i * 10)))
            setString("einFCT40_0" + (455 + i * 10), getString("einFW2_0040_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mFW2_0560_" + j));
        }
      }

    }

    // 1099-R entries continue from the same slot counter i, so they fill whatever slots the W-2s
    // left. Their overflow branch also takes only the first CT-coded box per entry.
    for (int j=0; !isNull("rF1099RI_0020_" + j); j++)
      if (i >= 7) {
        if (getString("stateF1099RI_0246_" + j).trim().startsWith("CT"))
          l17 += getLong("mF1099RI_0240_" + j) + getLong("mF1099RI_0260_" + j);
        else if (getString("stateF1099RI_0286_" + j).trim().startsWith("CT"))
          l17 += getLong("mF1099RI_0280_" + j) + getLong("mF1099RI_0310_" + j);
      } else {
        if (getString("stateF1099RI_0246_" + j).trim().startsWith("CT") && (i < 7))
        {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mF1099RI_0240_" + j) + getLong("mF1099RI_0260_" + j));
          if (!isOverride("einFCT40_0" + (455 + i * 10)))
            setString("einFCT40_0" + (455 + i * 10), getString("einF1099RI_0050_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mF1099RI_0255_" + j));
        }
        else if (getString("stateF1099RI_0286_" + j).trim().startsWith("CT") && (i < 7))
        {
          setLong("mFCT40_0" + (460 + i * 10), getLong("mF1099RI_0280_" + j) + getLong("mF1099RI_0310_" + j));
          if (!isOverride("einFCT40_0" + (455 + i * 10)))
            setString("einFCT40_0" + (455 + i * 10), getString("einF1099RI_0050_" + j));
          setLong("mFCT40_" + (9800 + (i++) * 5), getLong("mF1099RI_0300_" + j));
        }
      }

    // Unused slots are cleared so that fewer than seven entries leave no old amounts or EINs
    // behind; overridden EIN fields are left as they are.
    while (i < 7) {
      setLong("mFCT40_" + (9800 + (i) * 5), 0);
      if (!isOverride("einFCT40_0" + (455 + i * 10)))
        setString("einFCT40_0" + (455 + i * 10), "");
      setLong("mFCT40_0" + (460 + (i++) * 10), 0);
    }

    // Each m-field paired with a slot's EIN field receives that EIN's digits only.
    setEinNum("mFCT40_0455", "einFCT40_0455");
    setEinNum("mFCT40_0465", "einFCT40_0465");
    setEinNum("mFCT40_0475", "einFCT40_0475");
    setEinNum("mFCT40_0485", "einFCT40_0485");
    setEinNum("mFCT40_0495", "einFCT40_0495");
    setEinNum("mFCT40_0505", "einFCT40_0505");
    setEinNum("mFCT40_0515", "einFCT40_0515");

    setLong("mFCT40_0525", l17);

    // 0530 is the sum of the seven slot amounts plus overflow 0525. 0545 adds 0535 and 0540 to
    // that sum, giving the total l18 that is compared with tax l16.
    long l18 = setLong("mFCT40_0545",
       setLong("mFCT40_0530", getLongTotal("mFCT40_", "0460,0470,0480,0490,0500,0510,0520,0525")) + getLong("mFCT40_0535") + getLong("mFCT40_0540"));
    long l19=nsetLong("mFCT40_0550", l18 - l16);
    long l20=getLong("mFCT40_0555");

    if (B("rbFCT1040SCH5"))
      CallSub(new cct1040sch5());
    else {
      setBoolean("PCT1040SCH5", false);
      setLong("mFCT40_0560", 0);
    }

    long l21=0L;
    long l22=getLong("mFCT40_0560");
    long l23=getLong("mFCT40_0600");
    long l24=getLong("mFCT40_0605");
    long l25=getLong("mFCT40_0610");

    // When tax exceeds payments, 0595 gets the shortfall and 0615 adds 0600, 0605 and 0610 to it,
    // while 0590 is 0. Otherwise 0590 = (payments - tax) - 0555 - 0560. For example, tax 1000,
    // payments 1200, 0555 = 50 and 0560 = 0 gives 0590 = 150.
    if (l16 > l18) {
      l21 = nsetLong("mFCT40_0590", 0L);
      setLong("mFCT40_0615", nsetLong("mFCT40_0595", l16 - l18) + l23 + l24 + l25);
    } else {
      l21 = nsetLong("mFCT40_0590", l19 - l20 - l22);
      nsetLong("mFCT40_0595", 0);
      setLong("mFCT40_0615", 0);
    }


    // rFSTATE_DAMT carries the 0590 amount out of this form.
    setLong("rFSTATE_DAMT", l21);


    // These checks recompute each line from its sources and attach a message to the field. They
    // run after all values are stored, so they report differences but never change results.
    if (l1 != getLong("mF1040_0750"))
      addError("Must equal Fed AGI", "mFCT40_0350");
    if (l2 != getLong("mFCT40_0655"))
      addError("Must equal Sch 1 Line 39", "mFCT40_0355");
    if (l3 != l1 + l2)
      addError("Must equal Line 1 + Line 2", "mFCT40_0360");
    if (l4 != getLong("mFCT40_0710"))
      addError("Must equal Sch 1 Line 50", "mFCT40_0365");
    if (l5 != Math.max(0L, l3 - l4))
      addError("Must equal Line 3 - Line 4", "mFCT40_0370");
    if (l6 > l7) {
      if (l8 != l6 - l7) addError("Must equal Line 6 - Line 7", "mFCT40_0405");
    }
    else if (l8 != 0) addError("Must equal 0", "mFCT40_0405");
    if (l10 != l8 + l9) addError("Must equal Line 8 + Line 9", "mFCT40_0415");

    if (l11 != getLong("mFCT40_0825"))
      addError("Must equal Sch 3 Line 68", "mFCT40_0420");
    if (l10 - l11 > 0) {
      if (l12 != l10 - l11) addError("Must equal Line 10 - Line 11", "mFCT40_0425");
    } else if (l12 != 0) addError("Must equal 0", "mFCT40_0425");
    if (l12 - l13 > 0) {
      if (l14 != l12 - l13) addError("Must equal Line 10 - Line 11", "mFCT40_0435");
    } else if (l14 != 0) addError("Must equal 0", "mFCT40_0435");

  }

  // stores only the digits of the EIN field t into field s
  public void setEinNum(String s, String t) {
    // A null EIN is treated as empty, so the target field gets an empty string.
    String ein=getString(t);
    if (ein == null) ein = "";
    String digits = "0123456789";
    String digitsOnly = "";
    // The loop keeps each character found in the digit string and drops dashes, spaces and
    // letters; "12-3456789" becomes "123456789".
    for (int i=0; i < ein.length(); i++) {
      String ch = ein.substring(i, i + 1);
      if (digits.indexOf(ch) != -1)
        digitsOnly = digitsOnly + "" + ch;
    }
    setString(s, digitsOnly);
  }

  /**
   * Incomes under 12000 are treated as 0. Incomes from 12000 to 102000 are cut down to a multiple
   * of 50 and then raised by 25, and larger incomes are used as-is. For example, status 1 with
   * 30010 gives l0 = 30025 and TableA = 8000, so l4 = 22025. TableB then gives 901 and TableC
   * gives 0.1, a credit of 90, for a result of 811.
   */
  public static long CalcTax(long l2, int i1) {
    long l0 = l2;

    if (l2 < 12000)
      l0 = 0;
    else if (l2 <= 102000) {
      l0 = l2 / 50 * 50 + 25;
    }
    else
      l0 = l2;

    long l4 = l0 - TableA(l0, i1);
    // The exemption can exceed the rounded income, such as when income is 0 and the full exemption
    // applies, so the taxable amount is clamped at 0.
    if (l4 < 0) l4 = 0;
    long l5 = TableB(l4, i1);
    // The credit is the bracket tax times the TableC fraction, rounded half up. The fraction is
    // looked up on the rounded income l0, not on the taxable amount.
    long l6=(long)(0.5 + l5 * TableC(l0, i1));
    long l3=l5 - l6;
    if (l3 < 0) l3 = 0;

    return l3;
  }

  /**
   * Returns 0.0 below each status's first threshold. It then steps down from 0.75 (0.7 for status
   * 3) to 0.0 as income rises, and returns 0.0 for any status other than 1 to 4. For example,
   * status 2 at 45000 falls in the under-50000 band and returns 0.15.
   */
  public static double TableC(long l0, int i1) {
    double d0=0.0;
    if (i1 == 1) {
      d0 = (l0 < 13000) ? 0.0 : ((l0 < 16300) ? 0.75 : ((l0 < 16800) ? 0.7 : ((l0 < 17300) ? 0.65 :
        ((l0 < 17800) ? 0.6 : ((l0 < 18300) ? 0.55 : ((l0 < 18800) ? 0.5 : ((l0 < 19300) ? 0.45 :
        ((l0 < 19800) ? 0.4 : ((l0 < 21700) ? 0.35 : ((l0 < 22200) ? 0.3 : ((l0 < 22700) ? 0.25 :
        ((l0 < 23200) ? 0.2 : ((l0 < 27100) ? 0.15 : ((l0 < 27600) ? 0.14 : ((l0 < 28100) ? 0.13 :
        ((l0 < 28600) ? 0.12 : ((l0 < 29100) ? 0.11 : ((l0 < 52000) ? 0.1 : ((l0 < 52500) ? 0.09 :
        ((l0 < 53000) ? 0.08 : ((l0 < 53500) ? 0.07 : ((l0 < 54000) ? 0.06 : ((l0 < 54500) ? 0.05 :
        ((l0 < 55000) ? 0.04 : ((l0 < 55500) ? 0.03 : ((l0 < 56000) ? 0.02 : ((l0 < 56500) ? 0.01 : 0.0)))))))))))))))))))))))))));
    } else if (i1 == 2) {
      d0 = (l0 < 24000) ? 0.0 : ((l0 < 30000) ? 0.75 : ((l0 < 30500) ? 0.7 : ((l0 < 31000) ? 0.65 :
        ((l0 < 31500) ? 0.6 : ((l0 < 32000) ? 0.55 : ((l0 < 32500) ? 0.5 : ((l0 < 33000) ? 0.45 :
        ((l0 < 33500) ? 0.4 : ((l0 < 40000) ? 0.35 : ((l0 < 40500) ? 0.3 :
        ((l0 < 41000) ? 0.25 : ((l0 < 41500) ? 0.2 : ((l0 < 50000) ? 0.15 : ((l0 < 50500) ? 0.14 :
        ((l0 < 51000) ? 0.13 : ((l0 < 51500) ? 0.12 : ((l0 < 52000) ? 0.11 : ((l0 < 96000) ? 0.1 :
        ((l0 < 96500) ? 0.09 : ((l0 < 97000) ? 0.08 : ((l0 < 97500) ? 0.07 : ((l0 < 98000) ? 0.06 :
        ((l0 < 98500) ? 0.05 : ((l0 < 99000) ? 0.04 : ((l0 < 99500) ? 0.03 : ((l0 < 100000) ? 0.02 :
        ((l0 < 100500) ? 0.01 : 0.0)))))))))))))))))))))))))));
    } else if (i1 == 3) {
      d0 = (l0 < 15000) ? 0.0 : ((l0 < 15500) ? 0.7 : ((l0 < 16000) ? 0.65 : ((l0 < 16500) ? 0.6 :
        ((l0 < 17000) ? 0.55 : ((l0 < 17500) ? 0.5 : ((l0 < 18000) ? 0.45 : ((l0 < 18500) ? 0.4 :
        ((l0 < 20000) ? 0.35 : ((l0 < 20500) ? 0.3 : ((l0 < 21000) ? 0.25 : ((l0 < 21500) ? 0.2 :
        ((l0 < 25000) ? 0.15 : ((l0 < 25500) ? 0.14 : ((l0 < 26000) ? 0.13 : ((l0 < 26500) ? 0.12 :
        ((l0 < 27000) ? 0.11 : ((l0 < 48000) ? 0.1 : ((l0 < 48500) ? 0.09 : ((l0 < 49000) ? 0.08 :
        ((l0 < 49500) ? 0.07 : ((l0 < 50000) ? 0.06 : ((l0 < 50500) ? 0.05 : ((l0 < 51000) ? 0.04 :
        ((l0 < 51500) ? 0.03 : ((l0 < 52000) ? 0.02 : ((l0 < 52500) ? 0.01 : 0.0))))))))))))))))))))))))));
    } else if (i1 == 4) {
      d0 = (l0 < 19000) ? 0.0 : ((l0 < 24000) ? 0.75 : ((l0 < 24500) ? 0.7 : ((l0 < 25000) ? 0.65 :
        ((l0 < 25500) ? 0.6 : ((l0 < 26000) ? 0.55 : ((l0 < 26500) ? 0.5 : ((l0 < 27000) ? 0.45 :
        ((l0 < 27500) ? 0.4 : ((l0 < 34000) ? 0.35 : ((l0 < 34500) ? 0.3 : ((l0 < 35000) ? 0.25 :
        ((l0 < 35500) ? 0.2 : ((l0 < 44000) ? 0.15 : ((l0 < 44500) ? 0.14 : ((l0 < 45000) ? 0.13 :
        ((l0 < 45500) ? 0.12 : ((l0 < 46000) ? 0.11 : ((l0 < 74000) ? 0.1 : ((l0 < 74500) ? 0.09 :
        ((l0 < 75000) ? 0.08 : ((l0 < 75500) ? 0.07 : ((l0 < 76000) ? 0.06 : ((l0 < 76500) ? 0.05 :
        ((l0 < 77000) ? 0.04 : ((l0 < 77500) ? 0.03 : ((l0 < 78000) ? 0.02 : ((l0 < 78500) ? 0.01 : 0.0)))))))))))))))))))))))))));
    }

    return d0;
  }

  /**
   * Status 1 and 3 share the brackets 3% below 10000, 300 plus 5% of the excess up to 500000, and
   * 24800 plus 6.5% above. Status 2 doubles every figure and status 4 uses 16000 and 800000. Only
   * the lower two bands add 0.5 before truncation; at 500000, status 1 gives 24800.5, truncated to
   * 24800, which matches the top band's base.
   */
  public static long TableB(long l3, int i1) {

    long l4=0l;
    if ((i1 == 1) || (i1 == 3)) {
      double p=(l3 < 10000) ? l3 * 0.03 + 0.5 : (
      (l3 <= 500000) ?  (l3 - 10000)*0.05+300+0.5 : (24800 + (l3 - 500000) * 0.065));
      l4=(long)p;
    }
    else if (i1 == 2) {
      double p=(l3 < 20000) ? l3 * 0.03 + 0.5 : ((l3 < 1000000) ?
         (l3 - 20000)*0.05+600+0.5 : (49600 + (l3 - 1000000) * 0.065));
      l4=(long)p;
    }
    else if (i1 == 4) {
      double p=(l3 < 16000) ? l3 * 0.03 + 0.5 : ((l3 < 800000) ?
         (l3 - 16000) * 0.05 + 480 + 0.5 : 39680 + (0.065 * (l3 - 800000)));
      l4=(long)p;
    }
    // Any other status leaves l4 at 0, so the tax is 0.
    if (l4 < 0) l4 = 0;
    return l4;
  }

  /**
   * Returns the full exemption l5 up to income l3 and 0 above l4. In between it drops by 1000 for
   * each started 1000 of income over l3. For example, status 2 at 50025 is 2025 over 48000, which
   * rounds up to 3 steps, giving 24000 - 3000 = 21000.
   */
  public static long TableA(long l0, int i1) {
    long l2=0L;
    // The defaults match status 1, so a status outside 1 to 4 gets the status 1 exemption.
    long l3=26000;
    long l4=38000;
    long l5=13000;

    if (i1 == 1) {
      l3=26000;
      l4=38000;
      l5=13000;
    }
    else if (i1 == 2) {
      l3=48000;
      l4=71000;
      l5=24000;
    }
    else if (i1 == 3) {
      l3=24000;
      l4=35000;
      l5=12000;
    }
    else if (i1 == 4) {
      l3=38000;
      l4=56000;
      l5=19000;
    }

    if (l0 <= l3) {
      l2 = l5;
    } else if (l0 > l4) {
      l2 = 0;
    } else l2 = l5 - 1000 * (long)Math.ceil((l0 - l3) / 1000.0);
    return l2;
  }

  /**
   * Scales d0 by 10000, rounds half up to a whole number and appends six zeros as text. For
   * example, 0.075 becomes "750000000".
   */
  public static String lfix4(double d0) {
    return "" + (long)(0.5 + d0 * 10000.0) + "000000";
  }

}
