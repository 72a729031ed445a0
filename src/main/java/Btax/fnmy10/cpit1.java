/*
 * Fills a New Mexico PIT-1 return, as its title string names it, from federal return values
 * already held in the key-value store inherited from calc. It copies header, preparer and
 * filing-status data, spreads up to 22 indexed federal rows into fixed form slots, then computes
 * the chain of line amounts from income through tax, payments, amount owed and refund. Every value
 * moves through string keys, so order matters: a key must be written, by this code or by a subform
 * run through CallSub, before a later step reads it. Each optional subform runs only when its
 * selection flag is set; otherwise its page flag is cleared. CalcTax is a static bracket table
 * used when PNMPB is false.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpit1 extends calc {
  public cpit1() { }
  public void docalc() {
     setBoolean("rbFNMP1_DATER", false);
     setBoolean("rbFNMP1_DATEGF", false);
     setBoolean("rbFNMP1_0062R", false);
     // Stores the literal text shown, not the value held under that key.
     setString("vsFNMP1_0320F1L80", "sFSUM_0190");
     // The preparer email is copied only when rbFPREP is set; otherwise the field is blanked so an
     // earlier email does not remain.
     if(B("rbFPREP"))
        setString("sFNMP1_0325F1L80", getString("rEMAIL"));
     else
        setString("sFNMP1_0325F1L80","");
     setString("sFNMP1_0330F1L20", "1");
     // Pads the federal ZIP with zeros and keeps the first five characters, so a short value
     // cannot make substring throw: "8750" becomes "875000000", then "87500", and an empty string
     // becomes "00000".
     setString("zipFST_0100", (getString("zipF1040_0087")+"00000").substring(0,5));
     // Each C0 box is set to the opposite of its C1 partner, so exactly one box of each yes/no
     // pair is on after this step.
     setBoolean("rbFNMP1_0305F2C0", !B("rbFNMP1_0305F2C1"));
     // Yes is checked when the federal date is present, and no otherwise.
     setBoolean("rbFNMP1_0305F5C1", !isNull("dF1040_0020"));
     setBoolean("rbFNMP1_0305F5C0", !B("rbFNMP1_0305F5C1"));
     setBoolean("rbFNMP1_0305F6C1", !isNull("dF1040_0040"));
     setBoolean("rbFNMP1_0305F6C0", !B("rbFNMP1_0305F6C1"));
     setBoolean("rbFNMP1_0305F7C0", !B("rbFNMP1_0305F7C1"));
    setString("sFNMP1_0300F1L7", "9007-01");
    setString("sFNMP1_0300F11L31", getString("rFPREP_1340"));
    setString("sFNMP1_0300F42L10", getString("telFPREP_1420"));
    setString("sFNMP1_0300F52L13", getString("chFPREP_1338"));
    setString("sFNMP1_0305F1", "1");
    // The yes/no pair follows whether the date was entered, and the same date is copied below as
    // formatted text.
    setBoolean("rbFNMP1_0305F72C1", getDate("dFNMP1_9305F73L8") != null);
    setBoolean("rbFNMP1_0305F72C0", !B("rbFNMP1_0305F72C1"));
     setBoolean("rbFNMP1_0305F71C0", !B("rbFNMP1_0305F71C1"));
     setString("sFNMP1_0305F73L8", DATE("dFNMP1_9305F73L8"));
    addTitle("New Mexico State Taxes Form PIT-1");
    setBoolean("rbFNMPIT1", true);
    setBoolean("PNMPIT1", true);
    int c = 0;
    // Walks federal rows 0, 1, 2, … until the first index with no rF1040_0170_ value, so a gap
    // ends the list. c counts rows, and the row with count c fills slot c. Slot keys rise by 6 per
    // slot, from 0050/0052/0054 up to 0176/0178/0180.
    for (int i = 0; !isNull("rF1040_0170_" + i); i++) {
      if (++c == 1) {
        setString("sFNMPS_0050L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0052L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0054", getString("ssnF1040_0175_" + i));
      } else if (c == 2) {
        setString("sFNMPS_0056L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0058L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0060", getString("ssnF1040_0175_" + i));
      } else if (c == 3) {
        setString("sFNMPS_0062L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0064L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0066", getString("ssnF1040_0175_" + i));
      } else if (c == 4) {
        setString("sFNMPS_0068L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0070L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0072", getString("ssnF1040_0175_" + i));
      } else if (c == 5) {
        setString("sFNMPS_0074L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0076L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0078", getString("ssnF1040_0175_" + i));
      } else if (c == 6) {
        setString("sFNMPS_0080L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0082L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0084", getString("ssnF1040_0175_" + i));
      } else if (c == 7) {
        setString("sFNMPS_0086L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0088L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0090", getString("ssnF1040_0175_" + i));
      } else if (c == 8) {
        setString("sFNMPS_0092L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0094L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0096", getString("ssnF1040_0175_" + i));
      } else if (c == 9) {
        setString("sFNMPS_0098L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0100L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0102", getString("ssnF1040_0175_" + i));
      } else if (c == 10) {
        setString("sFNMPS_0104L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0106L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0108", getString("ssnF1040_0175_" + i));
      } else if (c == 11) {
        setString("sFNMPS_0110L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0112L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0114", getString("ssnF1040_0175_" + i));
      } else if (c == 12) {
        setString("sFNMPS_0116L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0118L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0120", getString("ssnF1040_0175_" + i));
      } else if (c == 13) {
        setString("sFNMPS_0122L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0124L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0126", getString("ssnF1040_0175_" + i));
      } else if (c == 14) {
        setString("sFNMPS_0128L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0130L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0132", getString("ssnF1040_0175_" + i));
      } else if (c == 15) {
        setString("sFNMPS_0134L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0136L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0138", getString("ssnF1040_0175_" + i));
      } else if (c == 16) {
        setString("sFNMPS_0140L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0142L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0144", getString("ssnF1040_0175_" + i));
      } else if (c == 17) {
        setString("sFNMPS_0146L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0148L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0150", getString("ssnF1040_0175_" + i));
      } else if (c == 18) {
        setString("sFNMPS_0152L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0154L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0156", getString("ssnF1040_0175_" + i));
      } else if (c == 19) {
        setString("sFNMPS_0158L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0160L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0162", getString("ssnF1040_0175_" + i));
      } else if (c == 20) {
        setString("sFNMPS_0164L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0166L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0168", getString("ssnF1040_0175_" + i));
      } else if (c == 21) {
        setString("sFNMPS_0170L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0172L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0174", getString("ssnF1040_0175_" + i));
      } else if (c == 22) {
        setString("sFNMPS_0176L10", getString("rF1040_0170_" + i));
        setString("sFNMPS_0178L15", getString("sF1040_0171_" + i));
        setString("ssnFNMPS_0180", getString("ssnF1040_0175_" + i));
      }
    }
    // Empties every slot above the row count so nothing from an earlier run stays. With c = 3,
    // slots 1–3 keep the copied rows and slots 4–22 are blanked.
    if(c<1) { setString("sFNMPS_0050L10", ""); setString("sFNMPS_0052L15", ""); setString("ssnFNMPS_0054", ""); }
    if(c<2) { setString("sFNMPS_0056L10", ""); setString("sFNMPS_0058L15", ""); setString("ssnFNMPS_0060", ""); }
    if(c<3) { setString("sFNMPS_0062L10", ""); setString("sFNMPS_0064L15", ""); setString("ssnFNMPS_0066", ""); }
    if(c<4) { setString("sFNMPS_0068L10", ""); setString("sFNMPS_0070L15", ""); setString("ssnFNMPS_0072", ""); }
    if(c<5) { setString("sFNMPS_0074L10", ""); setString("sFNMPS_0076L15", ""); setString("ssnFNMPS_0078", ""); }
    if(c<6) { setString("sFNMPS_0080L10", ""); setString("sFNMPS_0082L15", ""); setString("ssnFNMPS_0084", ""); }
    if(c<7) { setString("sFNMPS_0086L10", ""); setString("sFNMPS_0088L15", ""); setString("ssnFNMPS_0090", ""); }
    if(c<8) { setString("sFNMPS_0092L10", ""); setString("sFNMPS_0094L15", ""); setString("ssnFNMPS_0096", ""); }
    if(c<9) { setString("sFNMPS_0098L10", ""); setString("sFNMPS_0100L15", ""); setString("ssnFNMPS_0102", ""); }
    if(c<10) { setString("sFNMPS_0104L10", ""); setString("sFNMPS_0106L15", ""); setString("ssnFNMPS_0108", ""); }
    if(c<11) { setString("sFNMPS_0110L10", ""); setString("sFNMPS_0112L15", ""); setString("ssnFNMPS_0114", ""); }
    if(c<12) { setString("sFNMPS_0116L10", ""); setString("sFNMPS_0118L15", ""); setString("ssnFNMPS_0120", ""); }
    if(c<13) { setString("sFNMPS_0122L10", ""); setString("sFNMPS_0124L15", ""); setString("ssnFNMPS_0126", ""); }
    if(c<14) { setString("sFNMPS_0128L10", ""); setString("sFNMPS_0130L15", ""); setString("ssnFNMPS_0132", ""); }
    if(c<15) { setString("sFNMPS_0134L10", ""); setString("sFNMPS_0136L15", ""); setString("ssnFNMPS_0138", ""); }
    if(c<16) { setString("sFNMPS_0140L10", ""); setString("sFNMPS_0142L15", ""); setString("ssnFNMPS_0144", ""); }
    if(c<17) { setString("sFNMPS_0146L10", ""); setString("sFNMPS_0148L15", ""); setString("ssnFNMPS_0150", ""); }
    if(c<18) { setString("sFNMPS_0152L10", ""); setString("sFNMPS_0154L15", ""); setString("ssnFNMPS_0156", ""); }
    if(c<19) { setString("sFNMPS_0158L10", ""); setString("sFNMPS_0160L15", ""); setString("ssnFNMPS_0162", ""); }
    if(c<20) { setString("sFNMPS_0164L10", ""); setString("sFNMPS_0166L15", ""); setString("ssnFNMPS_0168", ""); }
    if(c<21) { setString("sFNMPS_0170L10", ""); setString("sFNMPS_0172L15", ""); setString("ssnFNMPS_0174", ""); }
    if(c<22) { setString("sFNMPS_0176L10", ""); setString("sFNMPS_0178L15", ""); setString("ssnFNMPS_0180", ""); }
    // Only ever turns the flag on. If rbFNMPITS is already true, the subform still runs when there
    // are no rows.
    if (c > 0)
      setBoolean("rbFNMPITS", true);
    if (B("rbFNMPITS"))
       CallSub(new cpits());
    else
       setBoolean("PNMPS", false);

    setLong("mFNMP1_0155", getLong("mF1040_0355"));
    setLong("mFNMP1_0195", getLong("mF1040_0750"));
    // Copies the federal filing status only when no PIT-1 status box is checked, so a choice
    // entered on this form is kept.
    if (!B("rbFNMP1_0150C1") && !B("rbFNMP1_0150C2") &&
        !B("rbFNMP1_0150C3") && !B("rbFNMP1_0150C4") &&
        !B("rbFNMP1_0150C5")) {
      setBoolean("rbFNMP1_0150C1", B("rbF1040_FS1"));
      setBoolean("rbFNMP1_0150C2", B("rbF1040_FS2"));
      setBoolean("rbFNMP1_0150C3", B("rbF1040_FS3"));
      setBoolean("rbFNMP1_0150C4", B("rbF1040_FS4"));
      setBoolean("rbFNMP1_0150C5", B("rbF1040_FS5"));
    }
    // Defaults to 1. The checks run in order, so when several boxes are on, the highest-numbered
    // one wins.
    long filingStatus = 1;
    if (B("rbFNMP1_0150C1"))
      filingStatus = 1;
    if (B("rbFNMP1_0150C2"))
      filingStatus = 2;
    if (B("rbFNMP1_0150C3"))
      filingStatus = 3;
    if (B("rbFNMP1_0150C4"))
      filingStatus = 4;
    if (B("rbFNMP1_0150C5"))
      filingStatus = 5;

    // The adjustments subform must run before mFNMP1_0350 and 0375 are read below. Without it,
    // both are zeroed so stale amounts are not used.
    if (B("rbFNMPITADJ"))
       CallSub(new cpitadj());
    else {
       setBoolean("PNMAJ", false);
       setLong("mFNMP1_0350", 0);
       setLong("mFNMP1_0375", 0);
    }
    long item340 = getLong("mF1040_0750");
    long item350 = getLong("mFNMP1_0350");
    long item355 = setLong("mFNMP1_0355", (B("rbF1040EZ") ? getLong("mF1040_0815") : getLong("mF1040_0789")));
    setBoolean("rbFNMP1_0310F13C1", B("rbFSCHA"));
    long item360 = setLong("mFNMP1_0360", (B("rbF1040EZ") ? 0L : getLong("mF1040_0810")));
    long item365 = getLong("mFNMP1_0365");
    long item370 = getLong("mFNMP1_0370");
    long item375 = getLong("mFNMP1_0375");
    long item380 = getLong("mFNMP1_0380");
    // Worked example: 340 = 50000, 350 = 0, 355 = 12000, 360 = 4000, and 365–375 = 0 give 34000.
    long item385 = nsetLong("mFNMP1_0385", item340 + item350 - item355 - item360 - item365 - item370 - item375);

    if (B("rbFNMPITB"))
       CallSub(new cpitb());
    else
       setBoolean("PNMPB", false);

    long item390;
    // When PNMPB is true, the tax already stored in mFNMP1_0390 is kept and code B is recorded.
    // Otherwise the bracket table computes it and code R is recorded.
    if (B("PNMPB")) {
       item390 = getLong("mFNMP1_0390");
       setString("sFNMP1_0310F5", "B");
    }
    else  {
       item390 = setLong("mFNMP1_0390", CalcTax(filingStatus, item385));
       setString("sFNMP1_0310F5", "R");
    }

    long item395 = getLong("mFNMP1_0395");
    long item400 = getLong("mFNMP1_0400");

    if (B("rbFNMPITCR"))
      CallSub(new cpitcr());
    else
      setBoolean("PNMCR", false);

    // Read after the credits subform so an amount it stores there is picked up.
    long item405 = getLong("mFNMP1_0405");

    long item410 = nsetLong("mFNMP1_0410", item390 + item395 - item400 - item405);
    if (B("rbFNMPIT1RC"))
       CallSub(new cpitrc());
    else
       setBoolean("PNMRC", false);

    long item415 = getLong("mFNMP1_0415");
    long item420 = setLong("mFNMP1_0420", getStateWithholding("NM"));
    long item425 = getLong("mFNMP1_0425");
    long item430 = getLong("mFNMP1_0430");
    long item435 = getLong("mFNMP1_0435");
    long item440 = setLong("mFNMP1_0440", item415 + item420 + item425 + item430 + item435);
    long item445 = nsetLong("mFNMP1_0445", item410 - item440);
    long item450 = getLong("mFNMP1_0450");
    if (B("rbFNMPITD"))
    	CallSub(new cpitd());
    else
    	setBoolean("PNMPD", false);
    long item455 = getLong("mFNMP1_0455");
    long item460 = getLong("mFNMP1_0460");
    long item465 = setLong("mFNMP1_0465",item445 + item450 + item455 +
                                item460);
    long item470 = nsetLong("mFNMP1_0470", item440 - item410);
    long item475 = getLong("mFNMP1_0475");
    long item480 = getLong("mFNMP1_0480");
    // The overpayment from 470, less the amounts entered on 475 and 480.
    long item485 = nsetLong("mFNMP1_0485", item470 - item475 - item480);
  }

  /**
   * Returns the tax for a filing status and taxable amount. Status 1 uses the first table,
   * statuses 2, 4 and 5 share the second, and 3 uses the third. Any other status returns 0. Each
   * table's added constant is the tax at the top of the previous bracket: single 5500 × 0.017 =
   * 93.5, plus 5500 × 0.032 gives 269.5, plus 5000 × 0.047 gives 504.5. The trailing + 0.5 rounds
   * half up before the cast.
   */
  public static long CalcTax(long filingStatus, long item385) {
    long item390 = 0;
    // Only the taxable amount is adjusted. The zero check on each table still uses the original
    // amount, so any input of 0 or below returns 0, and 1–59 is reduced to 0 and also taxes as 0.
    long wIncome = item385;
    // Incomes below 96000 are taxed at the midpoint of their 100 bracket
    if (wIncome < 60)
      wIncome = 0;
    else if (wIncome < 96000)
      wIncome = (wIncome / 100) * 100 + 50;
    // Example: 34000 becomes 34050, then (34050 − 16000) × 0.049 + 504.5 + 0.5 = 1389.45, which
    // truncates to 1389.
    if (filingStatus == 1) {
      if (item385 <= 0)
        item390 = 0;
      else if (wIncome <= 5500)
        item390 = (long) (wIncome * 0.0170 + 0.5);
      else if (wIncome <= 11000)
        item390 = (long) (((wIncome - 5500) * 0.0320) + 93.5 + 0.5);
      else if (wIncome <= 16000)
        item390 = (long) (((wIncome - 11000) * 0.0470) + 269.5 + 0.5);
      else
        item390 = (long) (((wIncome - 16000) * 0.0490) + 504.5 + 0.5);
    }
    else if (filingStatus == 2 || filingStatus == 5 || filingStatus == 4) {
      // The brackets are 8000 wide, with constants 136, 392 and 768 built up the same way. For
      // 10000 the amount stays at 10000 because it is already an exact hundred, which gives 2000 ×
      // 0.032 + 136 + 0.5 = 200.5, and the result is 200.
      if (item385 <= 0)
        item390 = 0;
      else if (wIncome <= 8000)
        item390 = (long) (wIncome * 0.0170 + 0.5);
      else if (wIncome <= 16000)
        item390 = (long) (((wIncome - 8000) * 0.0320) + 136.0 + 0.5);
      else if (wIncome <= 24000)
        item390 = (long) (((wIncome - 16000) * 0.0470) + 392.0 + 0.5);
      else
        item390 = (long) (((wIncome - 24000) * 0.0490) + 768.0 + 0.5);
    }
    else if (filingStatus == 3) {
      // The brackets are 4000 wide, with constants 68, 196 and 384. For 5432 the amount becomes
      // 5450, which gives 1450 × 0.032 + 68 + 0.5 = 114.9, and the result is 114.
      if (item385 <= 0)
        item390 = 0;
      else if (wIncome <= 4000)
        item390 = (long) (wIncome * 0.0170 + 0.5);
      else if (wIncome <= 8000)
        item390 = (long) (((wIncome - 4000) * 0.0320) + 68.0 + 0.5);
      else if (wIncome <= 12000)
        item390 = (long) (((wIncome - 8000) * 0.0470) + 196.0 + 0.5);
      else
        item390 = (long) (((wIncome - 12000) * 0.0490) + 384.0 + 0.5);
    }
    // Stays 0 when the status matches no table.
    return item390;
  }
}
