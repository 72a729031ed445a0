/*
 * Works through each Schedule C business, keyed by an index suffix, until the business name at
 * that index is empty. For each business it derives cost of goods sold, gross profit, gross
 * income, total expenses, tentative profit and net profit, and records messages and validation
 * errors along the way. Depreciation is taken from a Form 4562 whose label matches the business.
 * At-risk losses are sent to the matching Form 6198 and the allowed amount is read back. Form 8829
 * rows are unflagged first, flagged when a business claims them, and deleted after the loop if
 * still unflagged.
 */
package Btax.fschcy10;

public class cschc extends Btax.base.calc
{
  public void docalc()
  {
    // PSCHC is true only when the first business has a non-blank name.
    setBoolean("PSCHC", !(getString("rFSCHC_0020_0").trim().equalsIgnoreCase("")));
    addTitle("Form 1040 Schedule C, Profit or Loss from Business");
    setString("rbFSCHC_P2", "");

    // Clear the "in use" flag on every Form 8829 row; rows still unflagged after the loop are deleted
    int qq;
    // The loop stops at the first null row, so qq ends as the row count and is reused by the
    // deletion loop after the main loop.
    for (qq = 0; !(isNull("rF8829_0005_" + qq)); qq++)
      setBoolean("rbF8829_0006_" + qq, false);

    for (int qqq = 0; !getString("rFSCHC_0020_" + qqq).equalsIgnoreCase(""); qqq++)
    {
      addMsg("Schedule C #" + qqq + ", " + getString("rFSCHC_0020_" + qqq));
      // Spouse data is used only when both the business spouse flag and the return's spouse flag
      // are set; otherwise the primary taxpayer's name and SSN are used and the T flag is set.
      if ((B("rbFSCHC_S_" + qqq)) && (B("rbF1040_FS2")))
      {
        setString("rFSCHC_0010_" + qqq, getString("sF1040_0070"));
        setString("ssneinFSCHC_0015_" + qqq, getString("ssnF1040_0030"));
      }
      else
      {
        setString("rFSCHC_0010_" + qqq, getString("rF1040_0060A"));
        setBoolean("rbFSCHC_T_" + qqq, true);
        setString("ssneinFSCHC_0015_" + qqq, getString("ssnF1040_0010"));
      }

      // Example: 100 + 50 + 0 + 20 + 30 gives 200, and subtracting a 0800 amount of 40 gives 160
      // as cost of goods sold.
      long mFSCHC_0790 = setLong("mFSCHC_0790_" + qqq, getLong("mFSCHC_0755_" + qqq) + getLong("mFSCHC_0758_" + qqq) + getLong("mFSCHC_0760_" + qqq) + getLong("mFSCHC_0770_" + qqq) + getLong("mFSCHC_0780_" + qqq));

      long mFSCHC_0810 = setLong("mFSCHC_0810_" + qqq, mFSCHC_0790 - getLong("mFSCHC_0800_" + qqq));
      addMsg("42. Cost of goods sold", mFSCHC_0810);

      // Only 0755, 0800, 0758 and 0770 are tested; 0760 and 0780 do not keep these answers from
      // being cleared.
      if ((getLong("mFSCHC_0755_" + qqq) == 0L) && (getLong("mFSCHC_0800_" + qqq) == 0L) && (getLong("mFSCHC_0758_" + qqq) == 0L) && (getLong("mFSCHC_0770_" + qqq) == 0L))
      {
        setString("rbFSCHC_0741_" + qqq, "");
        setString("rbFSCHC_0742_" + qqq, "");
        setString("rbFSCHC_0744_" + qqq, "");
        setString("rbFSCHC_0748_" + qqq, "");
        setString("rbFSCHC_0753_" + qqq, "");
      }

      long mFSCHC_0220 = setLong("mFSCHC_0220_" + qqq, getLong("mFSCHC_0200_" + qqq) - getLong("mFSCHC_0210_" + qqq));
      if (mFSCHC_0220 != getLong("mFSCHC_0200_" + qqq) - getLong("mFSCHC_0210_" + qqq))
        addError("Must equal Line 1 - Line 2", "mFSCHC_0220_" + qqq);

      long mFSCHC_0230 = setLong("mFSCHC_0230_" + qqq, mFSCHC_0810);
      long mFSCHC_0240 = setLong("mFSCHC_0240_" + qqq, mFSCHC_0220 - mFSCHC_0230);
      addMsg("5. Gross Profit", mFSCHC_0240);

      long mFSCHC_0260 = getLong("mFSCHC_0260_" + qqq);
      long mFSCHC_0270 = setLong("mFSCHC_0270_" + qqq, mFSCHC_0240 + mFSCHC_0260);
      addMsg("7. Gross Income", mFSCHC_0270);

      if (B("P4562"))
      {
        String as = "Form 1040 Schedule C, " + getString("rFSCHC_0020_" + qqq);
        // The first business is labelled "Schedule C"; later ones carry a 1-based number, so qqq =
        // 1 looks for "Schedule C-2, " plus the name. A negative result from find4562 means no
        // match, and depreciation is then set to 0.
        if (qqq > 0) as = "Form 1040 Schedule C-" + (qqq + 1) + ", " + getString("rFSCHC_0020_" + qqq);

        int w = find4562(as);
        if (w >= 0)
        {
          setBoolean("rbF4562_REF_" + w, true);
          setLong("mFSCHC_0307_" + qqq, getLong("mF4562_0770_" + w));
          // The path uses qqq + 1 because the XML element index is 1-based.
          setString("sF4562_0001_" + w, "/Return/ReturnData/IRS1040ScheduleC[" + (qqq + 1) + "]/DepreciationAndSection179Amt");
          setString("sF4562_0002_" + w, "");
        }
        else
        {
          setLong("mFSCHC_0307_" + qqq, 0L);
        }
      }
      else
      {
        setLong("mFSCHC_0307_" + qqq, 0L);
      }
      long mFSCHC_0703 = 0L;
      String schedc = "Form 1040 Schedule C,";
      if (qqq > 0) schedc = "Form 1040 Schedule C-" + (qqq + 1) + ",";
      // Rows are matched by label prefix and only the first match is used. Its label is cut back
      // to the prefix so that the match still holds on later runs.
      for (int f8829 = 0; !(isNull("rF8829_0005_" + f8829)); f8829++)
      {
        if (getString("rF8829_0005_" + f8829).startsWith(schedc))
        {
          setBoolean("rbF8829_0006_" + f8829, true);
          setString("rF8829_0005_" + f8829, schedc);
          mFSCHC_0703 = getLong("mF8829_0450_" + f8829);
          setLong("mFSCHC_0703_" + qqq, mFSCHC_0703);
          break;
        }
      }
      // When no 8829 row matches, mFSCHC_0703 stays 0, so the error fires only if a nonzero
      // home-office amount is stored.
      if (mFSCHC_0703 != getLong("mFSCHC_0703_" + qqq))
        addError("Must equal Form 8829 line 34", "mFSCHC_0703_" + qqq);

      long mFSCHC_0403 = getLong("mFSCHC_0403_" + qqq);
      long mFSCHC_1140 = setLong("mFSCHC_1140_" + qqq, getLong("mFSCHC_0950_" + qqq) + getLong("mFSCHC_0970_" + qqq) + getLong("mFSCHC_0990_" + qqq) + getLong("mFSCHC_1010_" + qqq) + getLong("mFSCHC_1030_" + qqq) + getLong("mFSCHC_1050_" + qqq) + getLong("mFSCHC_1070_" + qqq) + getLong("mFSCHC_1090_" + qqq) + getLong("mFSCHC_1110_" + qqq) + getLong("mFSCHC_1130_" + qqq));

      // Build (or clear) the attached statement listing the other expenses
      String stm = getString("*FSCHC_0940_" + qqq);
      int d = 1;
      // The statement is built only when the 1130 amount is nonzero. An existing statement id is
      // reused; otherwise the next free id is taken.
      if (getLong("mFSCHC_1130_" + qqq) != 0L)
      {
        if (stm.trim().equalsIgnoreCase(""))
        {
          stm = getNextStmt();
          setString("*FSCHC_0940_" + qqq, stm);
        }
        setString(stm + "d" + (d++), "SCHEDULE C OTHER EXPENSES");
        setString(stm + "d" + (d++), RPad("DESCRIPTION", 50) + "AMOUNT");

        // Ten rows are written, starting at d = 3 after the two header lines. Each description
        // field is paired with the amount field 10 higher. A leading zero keeps three-digit codes
        // at four digits: w = 980 pairs sFSCHC_0980 with mFSCHC_0990, and w = 1000 pairs
        // sFSCHC_1000 with mFSCHC_1010.
        for (int w = 940; w <= 1120; w += 20)
        {
          String descr = "sFSCHC_0" + w;
          if (w >= 1000) descr = "sFSCHC_" + w;
          String amt = "mFSCHC_0" + (w + 10);
          if (w + 10 >= 1000) amt = "mFSCHC_" + (w + 10);
          setString(stm + "d" + d, RPad(getString(descr + "_" + qqq), 50) + nfix(amt + "_" + qqq));
          setString(stm + "a" + (d++), "");
        }
      }
      else
      {
        // Existing statement lines are blanked from d1 = 1 up to the first empty line, and only
        // when the id begins with "STM".
        if (stm.startsWith("STM"))
        {
          int d1 = 0;
          while (!(isEmpty(stm + "d" + (++d1))))
            setString(stm + "d" + d1, "");
        }
        setString("*FSCHC_0940_" + qqq, "");
      }
      // 0605 must be stored before the 0700 total below, because that total reads it back.
      addMsg("27. Other Expenses", setLong("mFSCHC_0605_" + qqq, mFSCHC_1140));

      long mFSCHC_0700 = setLong("mFSCHC_0700_" + qqq, getLong("mFSCHC_0280_" + qqq) + getLong("mFSCHC_0283_" + qqq) + getLong("mFSCHC_0293_" + qqq) + getLong("mFSCHC_0297_" + qqq) + getLong("mFSCHC_0300_" + qqq) + getLong("mFSCHC_0303_" + qqq) + getLong("mFSCHC_0307_" + qqq) + getLong("mFSCHC_0317_" + qqq) + getLong("mFSCHC_0327_" + qqq) + getLong("mFSCHC_0337_" + qqq) + getLong("mFSCHC_0343_" + qqq) + getLong("mFSCHC_0353_" + qqq) + getLong("mFSCHC_0357_" + qqq) + getLong("mFSCHC_0363_" + qqq) + getLong("mFSCHC_0365_" + qqq) + getLong("mFSCHC_0367_" + qqq) + getLong("mFSCHC_0373_" + qqq) + getLong("mFSCHC_0377_" + qqq) + getLong("mFSCHC_0383_" + qqq) + getLong("mFSCHC_0387_" + qqq) + getLong("mFSCHC_0393_" + qqq) + getLong("mFSCHC_0403_" + qqq) + getLong("mFSCHC_0407_" + qqq) + getLong("mFSCHC_0450_" + qqq) + getLong("mFSCHC_0605_" + qqq));

      addMsg("28. Total Expense", mFSCHC_0700);

      long mFSCHC_0702 = setLong("mFSCHC_0702_" + qqq, mFSCHC_0270 - mFSCHC_0700);
      addMsg("29. Tentative profit (loss)", mFSCHC_0702);

      // The value is read again from storage so that any stored amount, not only one copied from
      // Form 8829, is subtracted.
      mFSCHC_0703 = getLong("mFSCHC_0703_" + qqq);

      long mFSCHC_0710B = setLong("mFSCHC_0710A_" + qqq, mFSCHC_0702 - mFSCHC_0703);

      if (B("rbFSCHC_0183_" + qqq)) setBoolean("rbF8582", true);

      if ((mFSCHC_0710B < 0L) && (!B("P6198")) && (B("rbFSCHC_0730_" + qqq)))
        addError("Form 6198 is required", "mFSCHC_0710_" + qqq);

      // At-risk loss: pass it to the matching Form 6198 and take back the allowed amount
      if ((B("rbFSCHC_0730_" + qqq)) && (mFSCHC_0710B < 0L))
      {
        schedc = "Form 1040 Schedule C, " + getString("rFSCHC_0020_" + qqq);
        if (qqq > 0) schedc = "Form 1040 Schedule C-" + (qqq + 1) + ", " + getString("rFSCHC_0020_" + qqq);

        for (int f6198 = 0; !(isNull("rF6198_0009_" + f6198)); f6198++)
        {
          if (getString("rF6198_0009_" + f6198).equalsIgnoreCase(schedc))
          {
            setLong("mF6198_0010_" + f6198, mFSCHC_0710B);
            // Form 6198 returns the allowed loss as a positive number, so it is negated. For
            // example, a loss of -5000 is sent, 3000 is allowed, and -3000 is kept. The label must
            // match exactly, ignoring case.
            mFSCHC_0710B = -getLong("mF6198_0310_" + f6198);
            break;
          }
        }
      }

      setLong("mFSCHC_0710A_" + qqq, mFSCHC_0710B);

      long mFSCHC_0710 = 0L;
      // The passive-loss figure 0710C replaces the at-risk result only for a loss with both
      // passive flags and a Form 8582 present. The "PAL" code is written unless the user has
      // overridden it.
      if ((B("rbFSCHC_0710B_" + qqq)) && (mFSCHC_0710B < 0L) && (B("P8582")) && (B("rbFSCHC_0183_" + qqq)))
      {
        mFSCHC_0710 = setLong("mFSCHC_0710_" + qqq, getLong("mFSCHC_0710C_" + qqq));
        if (!isOverride("chFSCHC_0705_" + qqq))
          setString("chFSCHC_0705_" + qqq, "PAL");
      }
      else
      {
        if (!isOverride("chFSCHC_0705_" + qqq))
          setString("chFSCHC_0705_" + qqq, "");
        mFSCHC_0710 = setLong("mFSCHC_0710_" + qqq, mFSCHC_0710B);
      }
      addMsg("31. Net profit or (loss)", mFSCHC_0710);

      // Part II is marked in use when any cost-of-goods, vehicle or other-expense amount is
      // nonzero.
      if ((mFSCHC_0790 == 0L) && (getLong("mFSCHC_0800_" + qqq) == 0L) && (mFSCHC_0810 == 0L) && (getLong("mFSCHC_0830_" + qqq) == 0L) && (getLong("mFSCHC_0840_" + qqq) == 0L) && (getLong("mFSCHC_0850_" + qqq) == 0L) && (getLong("mFSCHC_1140_" + qqq) == 0L))
        setBoolean("rbFSCHC_P2_" + qqq, false);
      else
        setBoolean("rbFSCHC_P2_" + qqq, true);

      if ((getLong("mFSCHC_0200_" + qqq) == 0L) && (getLong("mFSCHC_0270_" + qqq) == 0L) && (getLong("mFSCHC_0700_" + qqq) == 0L) && (getLong("mFSCHC_0702_" + qqq) == 0L) && (getLong("mFSCHC_0710_" + qqq) == 0L))
      {
        addError("You must answer Line 3, 7, 28, 29 or 31", "mFSCHC_0270_" + qqq);
      }
      if (getLong("mFSCHC_0220_" + qqq) != getLong("mFSCHC_0200_" + qqq) - getLong("mFSCHC_0210_" + qqq))
        addError("Must equal line 1 minus line 2", "mFSCHC_0220_" + qqq);
      if ((getLong("mFSCHC_0710_" + qqq) < 0L) && (!(B("P6198"))) && (!(B("rbFSCHC_0720_" + qqq))))
        addError("Form 6198 is required", "mFSCHC_0710_" + qqq);
      if ((B("rbFSCHC_0744_" + qqq)) && (isEmpty("@FSCHC_0746_" + qqq)))
        addError("Statement required", "rbFSCHC_0744_" + qqq);
      if ((getLong("mFSCHC_0293_" + qqq) > 0L) && (!B("P4562")) && (isEmpty("dFSCHC_0820_" + qqq)))
        addError("Vehicle Service date or Form 4562 is required", "mFSCHC_0293_" + qqq);
      if ((getLong("mFSCHC_0830_" + qqq) > 0L) && (isEmpty("dFSCHC_0820_" + qqq)))
        addError("Vehicle Service date is required", "dFSCHC_0820_" + qqq);
      // einFSCHC_0060 carries no index suffix, so the same field is checked on every pass of the
      // loop.
      if (getString("einFSCHC_0060").equalsIgnoreCase(getString("ssnF1040_0010")))
        addError("Can not equal Pri SSN", "einFSCHC_0060");
      if (getString("einFSCHC_0060").equalsIgnoreCase(getString("ssnF1040_0030")))
        addError("Can not equal Sec SSN", "einFSCHC_0060");
      // Zero amounts are blanked so that they show as empty rather than 0.
      if (getLong("mFSCHC_0705A_" + qqq) == 0L)
        setString("mFSCHC_0705A_" + qqq, "");

      if (getLong("mFSCHC_1130_" + qqq) == 0L) setString("mFSCHC_1130_" + qqq, "");

      // When sFSCHC_0062C is null, the address is built from state and ZIP; otherwise it is built
      // from the D, E and C parts. The result is trimmed.
      if (isNull("sFSCHC_0062C")) setString("sFSCHC_0062", (getString("sFSCHC_0062A") + getString("stateFSCHC_0062B") + " " + getString("zipFSCHC_0062B")).trim()); else setString("sFSCHC_0062", (getString("sFSCHC_0062A") + getString("sFSCHC_0062D") + " " + getString("sFSCHC_0062E") + getString("sFSCHC_0062C")).trim());
    }

    // Walks back from index qq to 0 and deletes every Form 8829 row that no business flagged.
    for (; qq >= 0; qq--)
      if (!(B("rbF8829_0006_" + qq)))
        tr.DeleteRow("F8829", qq);

    setBoolean("rbFSCHC", true);
  }

  // Formats an amount as 11 zero-padded digits followed by a sign column ("-" or " ")
  public String nfix(String sVar)
  {
    long ln = getLong(sVar);
    String ls = "000000000000" + Math.abs(ln);
    // Example: -1234 becomes "0000000000001234", its last 11 characters are "00000001234", and the
    // sign column then adds "-".
    ls = ls.substring(ls.length() - 11);

    if (ln < 0L)
      ls = ls + "-"; 
    else
    
      ls = ls + " ";
    return ls;
  }
}
