/*
 * Computes a Form 1040A return by reading and writing named fields through the calc getters and
 * setters, in one long pass. The pass runs from filing status and name lines through dependents,
 * income, adjustments, deductions, tax, credits, payments, and refund or amount owed. Schedules
 * and worksheets run in between through CallSub and Sub, and their results are read back from the
 * fields they leave, so the order of steps decides which values each step sees. After the figures,
 * a long run of checks attaches errors to fields, then summary messages, list rows for schedules 1
 * to 3 and an XML eligibility flag are written. CalcTax turns taxable income into tax with bracket
 * formulas per filing status, and First supplies the initials used by the shortened name lines.
 */
package Btax.f1040ay10;

import Btax.base.calc;

import java.util.Date;

/**
 * Declares no fields of its own, so everything docalc carries from one run to the next is what it
 * stores back through the calc setters.
 */
public class c1040a extends calc
{
  /**
   * Works as one ordered pass over the stored fields. Some fields, such as mF1040_0770 and
   * mF1040_1160, are read before this method writes them, so those reads see what an earlier run
   * left; moving a step can change which run's value it gets.
   */
  public void docalc()
  {
    Date        dt;
    int         li_FilingStatus;
    // Five candidate name lines are built side by side, from fullest to shortest, and the first
    // one of at most 35 characters becomes rF1040_0060.
    String      lstrName;
    String      lstrName1;
    String      lstrName2;
    String      lstrName3;
    String      lstrName4;
    String      lstrF1040A_0060;
    String      lstrF1040A_0060B;

    // anyone born before this date is 65 or older
    dt = new Date("01/02/1946");

    addTitle("Form 1040A");
    // rbFAUTH is set true on every run before any test reads it.
    setBoolean("rbFAUTH",true);
    // E-services implies a preparer and clears rbF1040I, and a preparer implies e-services. The
    // first test reads rbFESERVICES before it can be set from rbFPREP, so a run that starts with
    // only rbFPREP set ends with both flags set but leaves rbF1040I as it was until the next run.
    if (B("rbFESERVICES"))
    {
      setBoolean("rbFPREP",true);
    }
    if (B("rbFESERVICES"))
    {
      setBoolean("rbF1040I",false);
    }
    if (B("rbFPREP"))
    {
      setBoolean("rbFESERVICES",true);
    }
    if (!B("rbFAUTH") && !B("rbFESERVICES"))
    {
      setBoolean("rbFAUTH",true);
    }

    // first calculation of this return
    if (!B("rbF1040_9908"))
    {
      // The first pass of a return is recognised by rbF1040_9908 being unset, and the flag is set
      // at the end of this block, so these reset steps run once per return. An exception thrown
      // while clearing rbF1040_SO is caught and ignored.
      try
      {
        setBoolean("rbF1040_SO",false);
      }
      catch(Exception e) {}
      removeStmts();
      // mF1040_0770 is written only much further down, so these copies take the adjusted gross
      // income stored before this run, and only into Form 8879 fields that already hold a nonzero
      // amount.
      if (getLong("mF8879_0020") != 0) setLong("mF8879_0020",getLong("mF1040_0770"));
      if (getLong("mF8879_0050") != 0) setLong("mF8879_0050",getLong("mF1040_0770"));
      setBoolean("rbF1040_9908",true);
    }

    // A date in either dF1040_0020 or dF1040_0040 sets rbF1040_ADV; this method does not clear the
    // flag when both dates are later removed.
    if (getDate("dF1040_0020") != null || getDate("dF1040_0040") != null) setBoolean("rbF1040_ADV",true);

    if (B("rbF1040_ADV"))
    {
    }

    // The taxpayer SSN is overwritten from einCOID on every run, so the emptiness check just below
    // in effect tests einCOID.
    setString("ssnF1040_0010",getString("einCOID"));
    setString("rF1040_0060",getString("rCONAME"));

    // The default "0" starts with neither "1" nor "2", so the bank-product text set near the end
    // becomes "No Bank Product".
    if (isNull("chF1040_1465"))
    {
      setString("chF1040_1465","0");
    }

    if (  isEmpty("ssnF1040_0010") )
    {
      addError("You must answer this question","ssnF1040_0010");
    }

    // A missing phone number is filled from telCOTEL, and an entered one is kept.
    if(isEmpty("telF1040_1328"))  setString("telF1040_1328",getString("telCOTEL"));

    ///////////////////////////
    // Filing Status
    ///////////////////////////
    li_FilingStatus = 0;
    // The first checked status radio wins, tested in order 1 to 5. With none checked, status 1 is
    // both selected and used, so later tests of rbF1040_FS1 see it set.
    if (B("rbF1040_FS1"))       li_FilingStatus = 1;
    else if (B("rbF1040_FS2"))  li_FilingStatus = 2;
    else if (B("rbF1040_FS3"))  li_FilingStatus = 3;
    else if (B("rbF1040_FS4"))  li_FilingStatus = 4;
    else if (B("rbF1040_FS5"))  li_FilingStatus = 5;

    if (li_FilingStatus == 0)
    {
      setBoolean("rbF1040_FS1",true);
      li_FilingStatus = 1;
    }

    // Unless overridden, the primary name control comes from sCONAMECONTROL when present, else
    // from NameControl of the last name as stored, since the trimming of name parts happens
    // further down.
    if (  !isOverride("sF1040_0050"))
    {
        if (!isNull("sCONAMECONTROL"))
           setString("sF1040_0050",getString("sCONAMECONTROL"));
        else
              setString("sF1040_0050",NameControl(getString("rF1040_9020")));
    }
    // For status 3 a value in sF1040_0055A is copied in even over an override. Otherwise, for
    // status 2 or 3 without an override, NameControl uses the spouse last name sF1040_9060 when
    // present, else the primary last name. Other statuses leave sF1040_0055 as it is.
    if (li_FilingStatus==3 && !isNull("sF1040_0055A"))
    {
      setString("sF1040_0055",getString("sF1040_0055A"));
    }
    else if ((li_FilingStatus==2 || li_FilingStatus==3) && !isNull("sF1040_9060") && !isOverride("sF1040_0055"))
    {
            setString("sF1040_0055",NameControl(getString("sF1040_9060")));
    }
    else if ((li_FilingStatus==2 || li_FilingStatus==3) && !isOverride("sF1040_0055"))
    {
          setString("sF1040_0055",NameControl(getString("rF1040_9020")));
    }

    // The status number is also kept as an amount in mF1040_0130, for example 4 for head of
    // household.
    setLong("mF1040_0130", li_FilingStatus);

    // sF1040_1322 is required on every return, whatever the status.
    if (isNull("sF1040_1322")) addError("You must answer this question","sF1040_1322");

    // The name parts are trimmed in place, so the 35-character tests below do not count stray
    // spaces around them; middle parts are trimmed once more where they are joined in.
    setString("rF1040_9000",getString("rF1040_9000").trim());
    setString("sF1040_9010",getString("sF1040_9010").trim());
    setString("rF1040_9020",getString("rF1040_9020").trim());
    setString("sF1040_9060",getString("sF1040_9060").trim());
    setString("sF1040_9040",getString("sF1040_9040").trim());
    setString("sF1040_9050",getString("sF1040_9050").trim());

    lstrName    = "";
    lstrName1   = "";
    lstrName2   = "";
    lstrName3   = "";
    lstrName4   = "";

    ///////////////////////////
    // Name line: the variants get shorter until one fits in 35 characters
    ///////////////////////////
    if (B("rbF1040_FS2"))
    {

      // A joint return requires the spouse first name, last name and sF1040_1327; each missing one
      // adds an error, but the name lines are still built from whatever is present.
      if (isNull("sF1040_9040")) addError("You must answer this question", "sF1040_9040");
      if (isNull("sF1040_9060")) addError("You must answer this question", "sF1040_9060");
      if (isNull("sF1040_1327")) addError("You must answer this question", "sF1040_1327");

      // The spouse counts as having a different last name only when sF1040_9060 is nonblank and
      // differs from rF1040_9020 ignoring case. A blank spouse last name takes the shared-name
      // branch, so the primary last name serves for both.
      if (!getString("sF1040_9060").equalsIgnoreCase("") && !getString("sF1040_9060").equalsIgnoreCase(getString("rF1040_9020")))
      {
        // Spouse has a different last name
        if (isNull("sF1040_9050"))
        {
          // sF1040_0070 holds the spouse name with spaces, and sF1040_0070B is the same text with
          // "<" before the last name, the marker the name lines use to set off a last name.
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9060"));
          setString("sF1040_0070B",getString("sF1040_9040") + "<" + getString("sF1040_9060"));
        }
        else
        {
          setString("sF1040_0070", getString("sF1040_9040") + " " +
                                     getString("sF1040_9050") + " " + getString("sF1040_9060"));
          setString("sF1040_0070B", getString("sF1040_9040") + " " +
                                     getString("sF1040_9050") + "<" + getString("sF1040_9060"));
        }
        // In this branch the primary name reads first name, "<", last name, "<", and the spouse's
        // full name follows "& ". With no primary middle initial the first three variants are
        // identical, so only lstrName3, with the spouse first name cut to an initial, and
        // lstrName4, with both first names cut, shorten anything.
        if (isNull("sF1040_9010")) //no initial
        {
          if (isNull("sF1040_9050"))
          {
            lstrName = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName1 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName2 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName3 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            // Example with a 12-letter primary first name, a 10-letter last name, no DECD, and an
            // 8-letter spouse first name with a 9-letter last name: lstrName is 24 + 20 = 44
            // characters and lstrName3 is 24 + 13 = 37, both over 35, so lstrName4 at 13 + 13 = 26
            // is chosen.
            lstrName4 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            // A date in dF1040_0020 puts DECD right after the primary part, giving text such as
            // "FIRST<LAST<DECD & ...", which holds the "DECD &" that the joint-return check
            // further down looks for.
            if (getDate("dF1040_0020") != null) {
              lstrName = lstrName + "DECD ";
              lstrName1 = lstrName1 + "DECD ";
              lstrName2 = lstrName2 + "DECD ";
              lstrName3 = lstrName3 + "DECD ";
              lstrName4 = lstrName4 + "DECD ";
            }

            lstrName = lstrName + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            lstrName1 = lstrName1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            lstrName2 = lstrName2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            lstrName3 = lstrName3 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
            lstrName4 = lstrName4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

            // A date in dF1040_0040 marks the spouse, whose " DECD" goes at the very end of every
            // variant.
            if (getDate("dF1040_0040") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }
          }
          else
          {
            // With a spouse middle name, every variant keeps it, trimmed; only the two first names
            // are shortened, in lstrName3 and lstrName4.
            lstrName = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName1 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName2 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName3 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            lstrName4 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            if (getDate("dF1040_0020") != null) {
              lstrName = lstrName + "DECD ";
              lstrName1 = lstrName1 + "DECD ";
              lstrName2 = lstrName2 + "DECD ";
              lstrName3 = lstrName3 + "DECD ";
              lstrName4 = lstrName4 + "DECD ";
            }

            lstrName = lstrName + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            lstrName1 = lstrName1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            lstrName2 = lstrName2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            lstrName3 = lstrName3 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            lstrName4 = lstrName4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");

            if (getDate("dF1040_0040") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }
          }
        }
        else if (isNull("sF1040_9050"))
        {
          // With a primary middle initial, the first two variants keep it and lstrName2 drops it,
          // so the steps run: full, full, no primary middle, spouse initial, both initials.
          lstrName = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
          lstrName1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
          lstrName2 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
          lstrName3 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
          lstrName4 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

          if (getDate("dF1040_0020") != null) {
            lstrName = lstrName + "DECD ";
            lstrName1 = lstrName1 + "DECD ";
            lstrName2 = lstrName2 + "DECD ";
            lstrName3 = lstrName3 + "DECD ";
            lstrName4 = lstrName4 + "DECD ";
          }

          lstrName = lstrName + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
          lstrName1 = lstrName1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
          lstrName2 = lstrName2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
          lstrName3 = lstrName3 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
          lstrName4 = lstrName4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

          if (getDate("dF1040_0040") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }
        }
        else
        {
          // Here only lstrName carries the spouse middle name. lstrName1 drops it but keeps the
          // primary middle initial, and lstrName2 drops both, so each step removes something.
          lstrName = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
          lstrName1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
          lstrName2 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
          lstrName3 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
          lstrName4 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

          if (getDate("dF1040_0020") != null) {
            lstrName = lstrName + "DECD ";
            lstrName1 = lstrName1 + "DECD ";
            lstrName2 = lstrName2 + "DECD ";
            lstrName3 = lstrName3 + "DECD ";
            lstrName4 = lstrName4 + "DECD ";
          }

          lstrName = lstrName + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
          lstrName1 = lstrName1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
          lstrName2 = lstrName2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
          lstrName3 = lstrName3 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
          lstrName4 = lstrName4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

          if (getDate("dF1040_0040") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }
        }
      }
      else
      {
        //Primary and Spouse have the same last name
        if (isNull("sF1040_9050"))
        {
          // With a shared last name the spouse line uses the primary last name rF1040_9020 instead
          // of sF1040_9060.
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("rF1040_9020"));
           setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("rF1040_9020"));
        }
        else
        {
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("rF1040_9020"));
          setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("rF1040_9020"));
        }

        // For a shared last name both first names come first, joined by " & ", and the last name
        // follows once after "<", as in "FIRST & SFIRST<LAST". DECD marks go straight after the
        // first name they belong to.
        if (isNull("sF1040_9010")) //no middle name
        {
          if (isNull("sF1040_9050"))
          {
            lstrName = getString("rF1040_9000");
            lstrName1 = getString("rF1040_9000");
            lstrName2 = getString("rF1040_9000");
            lstrName3 = getString("rF1040_9000");
            lstrName4 = "" + First(getString("rF1040_9000"));

            if (getDate("dF1040_0020") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }

            lstrName = lstrName + " & " + getString("sF1040_9040");
            lstrName1 = lstrName1 + " & " + getString("sF1040_9040");
            lstrName2 = lstrName2 + " & " + getString("sF1040_9040");
            lstrName3 = lstrName3 + " & " + First(getString("sF1040_9040"));
            lstrName4 = lstrName4 + " & " + First(getString("sF1040_9040"));

            if (getDate("dF1040_0040") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }

            lstrName = lstrName + "<" + getString("rF1040_9020");
            lstrName1 = lstrName1 + "<" + getString("rF1040_9020");
            lstrName2 = lstrName2 + "<" + getString("rF1040_9020");
            lstrName3 = lstrName3 + "<" + getString("rF1040_9020");
            lstrName4 = lstrName4 + "<" + getString("rF1040_9020");

            // The suffix from sF1040_9021 goes onto lstrName alone, before the 35-character test,
            // so a full line pushed over 35 by the suffix falls back to lstrName1, which carries
            // none.
            if (!isNull("sF1040_9021")) lstrName = lstrName + "<" + getString("sF1040_9021");
          }
          else
          {
            lstrName = getString("rF1040_9000");
            lstrName1 = getString("rF1040_9000");
            lstrName2 = getString("rF1040_9000");
            lstrName3 = getString("rF1040_9000");
            lstrName4 = "" + First(getString("rF1040_9000"));
            if (getDate("dF1040_0020") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }

            // The spouse middle name appears only in lstrName, so the first fallback already drops
            // it.
            lstrName = lstrName + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
            lstrName1 = lstrName1 + " & " + getString("sF1040_9040");
            lstrName2 = lstrName2 + " & " + getString("sF1040_9040");
            lstrName3 = lstrName3 + " & " + First(getString("sF1040_9040"));
            lstrName4 = lstrName4 + " & " + First(getString("sF1040_9040"));
            if (getDate("dF1040_0040") != null) {
              lstrName = lstrName + " DECD";
              lstrName1 = lstrName1 + " DECD";
              lstrName2 = lstrName2 + " DECD";
              lstrName3 = lstrName3 + " DECD";
              lstrName4 = lstrName4 + " DECD";
            }

            lstrName = lstrName + "<" + getString("rF1040_9020");
            lstrName1 = lstrName1 + "<" + getString("rF1040_9020");
            lstrName2 = lstrName2 + "<" + getString("rF1040_9020");
            lstrName3 = lstrName3 + "<" + getString("rF1040_9020");
            lstrName4 = lstrName4 + "<" + getString("rF1040_9020");

            if (!isNull("sF1040_9021")) lstrName = lstrName + "<" + getString("sF1040_9021");
          }
        }
        else if (isNull("sF1040_9050"))
        {
          // The primary middle initial stays in lstrName and lstrName1 and is dropped from
          // lstrName2 onward.
          lstrName = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
          lstrName1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
          lstrName2 = getString("rF1040_9000");
          lstrName3 = getString("rF1040_9000");
          lstrName4 = "" + First(getString("rF1040_9000"));

          if (getDate("dF1040_0020") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }

          lstrName = lstrName + " & " + getString("sF1040_9040");
          lstrName1 = lstrName1 + " & " + getString("sF1040_9040");
          lstrName2 = lstrName2 + " & " + getString("sF1040_9040");
          lstrName3 = lstrName3 + " & " + First(getString("sF1040_9040"));
          lstrName4 = lstrName4 + " & " + First(getString("sF1040_9040"));

          if (getDate("dF1040_0040") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }

          lstrName = lstrName + "<" + getString("rF1040_9020");
          lstrName1 = lstrName1 + "<" + getString("rF1040_9020");
          lstrName2 = lstrName2 + "<" + getString("rF1040_9020");
          lstrName3 = lstrName3 + "<" + getString("rF1040_9020");
          lstrName4 = lstrName4 + "<" + getString("rF1040_9020");

          if (!isNull("sF1040_9021")) lstrName = lstrName + "<" + getString("sF1040_9021");
        }
        else
        {
          lstrName = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
          lstrName1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
          lstrName2 = getString("rF1040_9000");
          lstrName3 = getString("rF1040_9000");
          lstrName4 = "" + First(getString("rF1040_9000"));

          if (getDate("dF1040_0020") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }

          lstrName = lstrName + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
          lstrName1 = lstrName1 + " & " + getString("sF1040_9040");
          lstrName2 = lstrName2 + " & " + getString("sF1040_9040");
          lstrName3 = lstrName3 + " & " + First(getString("sF1040_9040"));
          lstrName4 = lstrName4 + " & " + First(getString("sF1040_9040"));

          if (getDate("dF1040_0040") != null) {
            lstrName = lstrName + " DECD";
            lstrName1 = lstrName1 + " DECD";
            lstrName2 = lstrName2 + " DECD";
            lstrName3 = lstrName3 + " DECD";
            lstrName4 = lstrName4 + " DECD";
          }

          lstrName = lstrName + "<" + getString("rF1040_9020");
          lstrName1 = lstrName1 + "<" + getString("rF1040_9020");
          lstrName2 = lstrName2 + "<" + getString("rF1040_9020");
          lstrName3 = lstrName3 + "<" + getString("rF1040_9020");
          lstrName4 = lstrName4 + "<" + getString("rF1040_9020");

          if (!isNull("sF1040_9021")) lstrName = lstrName + "<" + getString("sF1040_9021");
        }
      }
      // Fallbacks are tried in order, each replacing lstrName only while the current text is still
      // over 35 characters. lstrName4 is taken even when it too is over 35, for example when the
      // last names alone are long.
      if (lstrName.length() > 35)
      {
        lstrName = lstrName1;
      }
      if (lstrName.length() > 35)
      {
        lstrName = lstrName2;
      }
      if (lstrName.length() > 35)
      {
        lstrName = lstrName3;
      }
      if (lstrName.length() > 35)
      {
        lstrName = lstrName4;
      }

      setString("rF1040_0060", lstrName);

      // The spouse suffix sF1040_9061 is added to both spouse lines but not to rF1040_0060.
      if (!isNull("sF1040_9061"))
      {
        setString("sF1040_0070", getString("sF1040_0070") + " " + getString("sF1040_9061"));
         setString("sF1040_0070B", getString("sF1040_0070B") + " " + getString("sF1040_9061"));
      }
    }
    else
    {
      // Returns not filed jointly blank the spouse line and build one name, first name with an
      // optional middle initial, then "<" and the last name.
      setString("sF1040_0070", "");
      if (isNull("sF1040_9010"))
      {
        // Without a middle initial lstrName1 and lstrName2 are the same, both cutting the first
        // name to its initial.
        lstrName = getString("rF1040_9000") + "<" + getString("rF1040_9020");
        lstrName1 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
        lstrName2 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      }
      else
      {
        lstrName = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
        lstrName1 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
        lstrName2 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      }

      // DECD is added as "<DECD" to all three variants before the length tests, so it counts
      // toward the 35, and it meets the later check that accepts either " DECD" or "<DECD".
      if (getDate("dF1040_0020") != null) {
        lstrName = lstrName + "<DECD";
        lstrName1 = lstrName1 + "<DECD";
        lstrName2 = lstrName2 + "<DECD";
      }

      // Example: a 20-letter first name, a 1-letter middle initial and a 15-letter last name give
      // 20 + 1 + 1 + 1 + 15 = 38, over 35. lstrName1 is 20 + 1 + 15 = 36, still over, so lstrName2
      // at 1 + 1 + 15 = 17 is used.
      if (lstrName.length() > 35)
      {
        lstrName = lstrName1;
      }
      if (lstrName.length() > 35)
      {
        lstrName = lstrName2;
      }

      // For a single name the suffix is appended after the length tests, so it is not counted
      // toward the 35.
      if (!isNull("sF1040_9021")) lstrName = lstrName+ "<" + getString("sF1040_9021");

      setString("rF1040_0060", lstrName);
    }

    // rF1040_0060A and rF1040_0060B hold the primary name alone for every status, spaced or with
    // "<" before the last name; DECD goes only on the spaced form, while the suffix goes on both.
    if (isNull("sF1040_9010"))
    {
      lstrF1040A_0060 = (getString("rF1040_9000")) + " " +  (getString("rF1040_9020"));
      lstrF1040A_0060B = (getString("rF1040_9000")) + "<" +  (getString("rF1040_9020"));

    }
    else
    {
      lstrF1040A_0060 = (getString("rF1040_9000")) + " " + (getString("sF1040_9010").trim()) +
                                 " " +  (getString("rF1040_9020"));
      lstrF1040A_0060B = (getString("rF1040_9000")) + " " +(getString("sF1040_9010").trim()) +
                                 "<" +  (getString("rF1040_9020"));

    }

    if (getDate("dF1040_0020") != null)
    {
      lstrF1040A_0060 = lstrF1040A_0060 + " DECD";
    }

    if (!isNull("sF1040_9021"))
    {
      lstrF1040A_0060 = lstrF1040A_0060 + " " + getString("sF1040_9021");
      lstrF1040A_0060B = lstrF1040A_0060B + " " + getString("sF1040_9021");
    }

    setString("rF1040_0060A", lstrF1040A_0060);
    setString("rF1040_0060B", lstrF1040A_0060B);

    long ll_SpouseEarned = 0;
    long ll_TaxpayerEarned = 0;
    long ll_TotalWages = 0;
    long ll_FECTotal = 0;
    long ll_TotalWH = 0;
    long ll_TotalW2_0200 = 0;
    long ll_BoxCount = 0;

    // boxes 6a and 6b
    if (B("rbF1040_0160")) ll_BoxCount += 1;
    // The count is 1 for the taxpayer's 6a box plus 1 for 6b on a joint return only, so a 6b box
    // on another status adds nothing; the stored count replaces whatever mF1040_0167 held.
    if (B("rbF1040_FS2") && B("rbF1040_0163")) ll_BoxCount += 1;
    setLong("mF1040_0167", ll_BoxCount);
    if (ll_BoxCount != getLong("mF1040_0167"))
        addError("Must equal number of boxes checked on 6a and 6b", "mF1040_0167");

    ///////////////////////////
    // CHECK FOR A DEPENDENT
    ///////////////////////////
    int li_StmtUsed = 0;
    // li_Line is the running line number on the dependents statement, and li_StmtUsed records
    // whether a statement was written in this run.
    int li_Line = 0;
    // *F1040_9160 holds a statement id from an earlier run. Anything not starting with "STM" is
    // dropped, so a new id is requested only when a statement is needed.
    String str = getString("*F1040_9160");
    if (!str.startsWith("STM")) str = "";

    int ids;
    // Dependents are read from index 0 up to the first row whose rF1040_0170_ field is null, so a
    // gap ends the list, and ids ends as the dependent count. Name controls here come from the
    // last name as entered, before the default last name is filled in further down.
    for (ids = 0; !isNull("rF1040_0170_" + ids); ids++)
    {
      if (!isOverride("sF1040_0172_"+ids))
      {
        setString("sF1040_0172_"+ids,NameControl(getString("sF1040_0171_"+ids)));
      }

      if (isNull("sF1040_0171_"+ids))
              addError("This is required","sF1040_0171_"+ids);

      if (isNull("sF1040_0172_"+ids))
              addError("This is required","sF1040_0172_"+ids);
      if (isNull("ssnF1040_0175_"+ids))
              addError("This is required","ssnF1040_0175_"+ids);
      if (isNull("sF1040_0177_"+ids))
              addError("This is required","sF1040_0177_"+ids);

      if (isNull("sF1040_0177_"+ids))
              addError("This is required","sF1040_0177_"+ids);
    }

    // rbF1040_DEP is set here when there is a dependent; this method does not clear it when the
    // list becomes empty.
    if (ids>0) setBoolean("rbF1040_DEP",true);

    int k;
    // A dependent at index 4, the fifth, moves the whole list to a statement. The five on-form
    // slots are blanked, and every dependent, not just the overflow, is written to statement
    // lines.
    if (!isNull("rF1040_0170_4"))
    {
      // more than four dependents: list them on a statement
      for (k=0; k<5; k++)
      {
        setString("rF1040_9170_" + k,"");
        setString("sF1040_9171_" + k,"");
        setString("ssnF1040_9175_" + k,"");
        setString("sF1040_9177_" + k,"");
        setString("rbF1040_9178_" + k,"");
      }

      if (str.equalsIgnoreCase(""))
      {
        // An id carried from an earlier run is reused; otherwise getNextStmt supplies one.
        str = getNextStmt();
      }

      li_StmtUsed = 1;
      // Statement lines are stored under the id, then "d", then the running line number: a title,
      // a column header, then one line per dependent.
      setString(str + "d" + li_Line++,"FORM 1040 6C DEPENDENTS");
      setString(str + "d" + li_Line++,RPad("FIRST",10) + RPad("LAST",15) + "CTRL" + RPad("SSN",9) + "RELATION   C");

      for (k = 0; !isNull("rF1040_0170_" + k); k++)
      {
          // Column widths 10, 15, 4, 9 and 11 are passed to RPad, the SSN goes through nstrip
          // first, and the credit flag ends the line unpadded.
          setString(str + "d" + li_Line++, RPad(getString("rF1040_0170_" + k),10) +
                                    RPad(getString("sF1040_0171_" + k),15) +
                                    RPad(getString("sF1040_0172_" + k),4) +
                                    RPad(nstrip(getString("ssnF1040_0175_" + k)),9) +
                                    RPad(getString("sF1040_0177_" + k),11) +
                                    getString("rbF1040_0178_" + k));
      }

      // Lines left from a longer earlier list are blanked up to the first empty line, so a shorter
      // list does not show old rows; the clearing stops at the first gap.
      while (!(getString(str + "d" + li_Line)).equalsIgnoreCase(""))
      {
         setString(str + "d" + li_Line++,"");
      }

    }

    else
    {
      // Four or fewer dependents are copied to the on-form slots, since index 4 is null in this
      // branch, and the slots after the last dependent up to index 4 are blanked.
      for (k=0; !isNull("rF1040_0170_" + k); k++)
      {
          setString("rF1040_9170_" + k,getString("rF1040_0170_" + k));
          setString("sF1040_9171_" + k,getString("sF1040_0171_" + k));
          setString("ssnF1040_9175_" + k,getString("ssnF1040_0175_" + k));
          setString("sF1040_9177_" + k,getString("sF1040_0177_" + k));
          setString("rbF1040_9178_" + k,getString("rbF1040_0178_" + k));
      }

      for (; k<5; k++)
      {
        setString("rF1040_9170_" + k,"");
        setString("sF1040_9171_" + k,"");
        setString("ssnF1040_9175_" + k,"");
        setString("sF1040_9177_" + k,"");
        setString("rbF1040_9178_" + k,"");
      }

      if (str.startsWith("STM"))
      {
        while (!getString(str + "d" + li_Line).equalsIgnoreCase(""))
        {
            setString(str + "d" + li_Line++,"");
        }
      }
    }

    // The id is kept only when a statement was written in this run, so the next run reuses it or
    // starts clean.
    if (li_StmtUsed != 0)
    {
       setString("*F1040_9160", str);
    }
    else
    {
        setString("*F1040_9160","");
    }

    int j = 0;
    int li_6cChildCnt = 0;
    int li_eicCnt = 0;
    int li_EICTranCnt = 0;

    // validate dependents and fill the EIC children
    for (; !isNull("rF1040_0170_" + j); j++)
    {
      // A missing dependent last name defaults to the primary last name, and the name control is
      // refilled from it while still empty and not overridden.
      if (isEmpty("sF1040_0171_" + j ))  setString("sF1040_0171_" + j, getString("rF1040_9020"));
      if (isEmpty("sF1040_0172_" + j) && !isOverride("sF1040_0172_"+j))  setString("sF1040_0172_" + j,NameControl(getString("sF1040_0171_"+j)));

      String ls_Relation = getString("sF1040_0177_" + j);
      // Relations outside this list may not carry the child-credit box. Relations in it can count
      // toward the credit and can be moved onto Schedule EIC.
      if (!ls_Relation.equalsIgnoreCase("CHILD") && !ls_Relation.equalsIgnoreCase("FOSTERCHILD")
          && !ls_Relation.equalsIgnoreCase("GRANDCHILD") && !ls_Relation.equalsIgnoreCase("BROTHER")
          && !ls_Relation.equalsIgnoreCase("SISTER") && !ls_Relation.equalsIgnoreCase("NEPHEW")
          && !ls_Relation.equalsIgnoreCase("NIECE") && !ls_Relation.equalsIgnoreCase("SON")
          && !ls_Relation.equalsIgnoreCase("DAUGHTER"))
      {
        if ( B("rbF1040_0178_" + j))
              addError("You can only take the child credit for children","rbF1040_0178_" + j);
      }
      else
      {
              if (B("rbF1040_0178_" + j))
              {
                // Age is judged from the birth year alone; a year of 1993 or earlier is rejected
                // for the child credit. The count on the next line includes the child either way.
                if (getLong("yF1040_9080_" + j) <= 1993)
                    addError("Must be under 17","rbF1040_0178_" + j);
                li_6cChildCnt++;
              }
              // A birth year at or before the cut-off in this test refuses EIC unless rbF1040_9081
              // or rbF1040_9082 is set. Otherwise a checked rbF1040_EICTRAN_ box counts the child
              // and places it on Schedule EIC.
              if (getLong("yF1040_9080_"+j) <= 1985 && !B("rbF1040_9081") && !B("rbF1040_9082"))
              {
                if (B("rbF1040_EICTRAN_"+j))
                     addError("This child DOES NOT qualify for EIC","rbF1040_EICTRAN_"+j);
              }
              else if (B("rbF1040_EICTRAN_"+j))
              {
                  li_EICTranCnt++;
                  // A child already in slot 1 or slot 2, matched by SSN, is refreshed in place;
                  // otherwise it takes the first empty slot. When both slots hold other children
                  // it is counted in li_EICTranCnt but not placed, and the third slot is not
                  // filled here.
                  if ( getString("ssnFEIC_0015").equalsIgnoreCase(getString("ssnF1040_0175_" + j)))
                  {
                        setString("ssnFEIC_0015",getString("ssnF1040_0175_" + j));
                        setString("rFEIC_0010", getString("rF1040_0170_" + j));
                        setString("rFEIC_0011", getString("sF1040_0171_" + j));
                        setString("sFEIC_0060", getString("sF1040_0177_" + j));
                        setString("yFEIC_0020", getString("yF1040_9080_" + j));
                  }
                  else if (getString("ssnFEIC_0085").equalsIgnoreCase(getString("ssnF1040_0175_" + j)))
                  {
                        setString("ssnFEIC_0085",(getString("ssnF1040_0175_" + j)));
                        setString("sFEIC_0080", getString("rF1040_0170_" + j));
                        setString("sFEIC_0081", getString("sF1040_0171_" + j));
                        setString("sFEIC_0130", getString("sF1040_0177_" + j));
                        setString("yFEIC_0090", getString("yF1040_9080_" + j));
                  }
                  else if (isNull("ssnFEIC_0015"))
                  {
                        setString("ssnFEIC_0015",(getString("ssnF1040_0175_" + j)));
                        setString("rFEIC_0010", getString("rF1040_0170_" + j));
                        setString("rFEIC_0011", getString("sF1040_0171_" + j));
                        setString("sFEIC_0060", getString("sF1040_0177_" + j));
                        setString("yFEIC_0020", getString("yF1040_9080_" + j));
                  }
                  else if (isNull("ssnFEIC_0085"))
                  {
                        setString("ssnFEIC_0085",(getString("ssnF1040_0175_" + j)));
                        setString("sFEIC_0080", getString("rF1040_0170_" + j));
                        setString("sFEIC_0081", getString("sF1040_0171_" + j));
                        setString("sFEIC_0130", getString("sF1040_0177_" + j));
                        setString("yFEIC_0090", getString("yF1040_9080_" + j));
                  }
              }
      }
    }

    // li_eicCnt counts the Schedule EIC slots that have a name and an SSN, a value above 6 in the
    // slot's sFEIC_0070, sFEIC_0140 or sFEIC_0210 field, and either a birth year at or after the
    // cut-off or one of the slot's two flags. The third slot is tested too, with whatever it
    // holds.
    if(!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015") && getLong("sFEIC_0070")>6 &&
       (getLong("yFEIC_0020")>=1985 || B("rbFEIC_0030") || B("rbFEIC_0040"))) li_eicCnt++;
    if(!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085") && getLong("sFEIC_0140")>6 &&
       (getLong("yFEIC_0090")>=1985 || B("rbFEIC_0100") || B("rbFEIC_0110"))) li_eicCnt++;
    if(!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155") && getLong("sFEIC_0210")>6 &&
       (getLong("yFEIC_0160")>=1985 || B("rbFEIC_0170") || B("rbFEIC_0180"))) li_eicCnt++;

    // The child-credit count goes to worksheet 51's input, and the qualifying EIC slot count goes
    // to worksheet 64A's.
    setLong("mFWL51_0012",li_6cChildCnt);
    setLong("mFWL64A_0025",li_eicCnt);

    // Schedule EIC is switched on by any transferred child, or by the EIC boxes of the first two
    // dependents; this method does not switch it off.
    if ((li_EICTranCnt > 0) || (B("rbF1040_EICTRAN_0")) || (B("rbF1040_EICTRAN_1")))       setBoolean("rbFEIC",true);

    // The 6c count is the dependent total less the counts in mF1040_0247 and mF1040_0350; for
    // example 3 dependents with 1 in mF1040_0247 give 2.
    setLong("mF1040_0240",j - getLong("mF1040_0247") - getLong("mF1040_0350"));

    // Total exemptions add the box count and the three dependent groups, so 2 boxes with the
    // example above give 2 + 2 + 1 + 0 = 5. The value returned by setLong is kept as the
    // multiplier for the exemption amount.
    long ll_ExemptionCount = setLong("mF1040_0355",getLong("mF1040_0167") + getLong("mF1040_0240") + getLong("mF1040_0247")
              + getLong("mF1040_0350"));

    if (B("rbF1040_0160") && getLong("mF1040_0355") <= 0)
        addError("Must be greater than 0 if 6a is checked","mF1040_0355");

    ///////////////////////////
    // Form FEC total
    ///////////////////////////
    for (k = 0; !isNull("rFFEC_0140_" + k); k++)
    {
      // FEC rows are summed up to the first null rFFEC_0140_ row, and the total joins the wage
      // line below with the code "FEC".
      ll_FECTotal += getLong("mFFEC_0220_" + k);
    }
    setLong("mF1040_0379",ll_FECTotal);

    ///////////////////////////
    // Check Forms W2 and W2GU
    ///////////////////////////
    // set while a withholding form is still required
    int li_NoWithholding = 0;
    // mF1040_1160 is written only further down, so this reads the withholding stored by an earlier
    // run. Above 500, a form showing withholding is required, and each W2GU, 1099-R or W-2 row
    // with withholding clears the flag.
    if (getLong("mF1040_1160") > 500)
      li_NoWithholding = 1;

    int li_GURow = 0;
    while (!isNull("rFW2GU_0050_" + li_GURow))
    {
      // W2GU wages are split between spouse and taxpayer by the rbFW2GU_S and rbFW2GU_T flags,
      // while wages, withholding and the 0200 amounts all go into the totals.
      if (B("rbFW2GU_S"))  ll_SpouseEarned += getLong("mFW2GU_0120_" + li_GURow);
      else if (B("rbFW2GU_T"))  ll_TaxpayerEarned += getLong("mFW2GU_0120_" + li_GURow);
      ll_TotalWages += getLong("mFW2GU_0120_" + li_GURow);
      ll_TotalWH += getLong("mFW2GU_0130_" + li_GURow);
      ll_TotalW2_0200 +=  getLong("mFW2GU_0200_" + li_GURow);

      if  (getLong("mFW2GU_0130_" + li_GURow) > 0) li_NoWithholding = 0;

      // The pre-increment caps the loop at rows 0 to 50, 51 rows; rows from 51 on are left out of
      // every total.
      if (++li_GURow > 50) break;
    }

    int li_1099Row = 0;
    int li_1099RWithheld = 0;
    // Interest and dividend withholding come from the mF1099INT_0130T and mF1099DIV_0130T totals.
    // 1099-R withholding is added only when rbF1099RI is set, and the sum becomes mF1040_1157
    // further down.
    long ll_1099IntDivWH = getLong("mF1099INT_0130T") + getLong("mF1099DIV_0130T");

    if (B("rbF1099RI"))
    {
      for (; !isNull("rF1099RI_0020_" + li_1099Row); li_1099Row++)
      {
        li_1099RWithheld = (int) (li_1099RWithheld + getLong("mF1099RI_0160_" + li_1099Row));
        if  (getLong("mF1099RI_0160_" + li_1099Row) > 0) li_NoWithholding = 0;
      }
    }
    long ll_1099Withholding = ll_1099IntDivWH + li_1099RWithheld;

    if ((li_1099RWithheld > 0) && (getLong("mFW2_0130_" + li_1099Row) > 0)) li_NoWithholding = 0;

    int li_W2Row = 0;
    while (!isNull("rFW2_0050_" + li_W2Row))
    {
      // W-2 wages go to the spouse when the row's rbFW2_S_ flag is set and to the taxpayer
      // otherwise. As with W2GU, the loop stops after 51 rows.
      if (B("rbFW2_S_" + li_W2Row))  ll_SpouseEarned += getLong("mFW2_0120_" + li_W2Row);
      else ll_TaxpayerEarned += getLong("mFW2_0120_" + li_W2Row);
      ll_TotalWages += getLong("mFW2_0120_" + li_W2Row);
      ll_TotalWH += getLong("mFW2_0130_" + li_W2Row);
      ll_TotalW2_0200 +=  getLong("mFW2_0200_" + li_W2Row);

      if  (getLong("mFW2_0130_" + li_W2Row) > 0) li_NoWithholding = 0;
      if (++li_W2Row > 50) break;
    }

    // The missing-form error fires only when no row cleared the flag and mF1040_1155 is zero.
    if ((li_NoWithholding != 0) && (getLong("mF1040_1155") == 0))
    {
      addError("You select at least one W-2, 1099-R or W2GU", "rbFW2");
    }

    setLong("mF1040_TEI", ll_TaxpayerEarned);
    setLong("mF1040_SEI", ll_SpouseEarned);

    // The wage line is the W-2 and W2GU wage total plus the amounts entered on the listed lines,
    // including the FEC total just stored in mF1040_0379.
    long ll_WageTotal = ll_TotalWages + (getLong("mF1040_0357") +
              getLong("mF1040_0364") +
              getLong("mF1040_0368") +
              getLong("mF1040_0373") +
              getLong("mF1040_0379") +
              getLong("mF1040_0369A") +
              getLong("mF1040_0369DCB"));

    //One time Setting of Check Boxes for Error Manager
    if (getLong("mF1040_0357") != 0 && !isOverride("chF1040_0356"))
              setString("chF1040_0356", "DFC");
    else if (!isOverride("chF1040_0356"))  setString("chF1040_0356", "");

    // Each pair sets its code when the amount is nonzero and blanks it when zero, unless the code
    // is overridden. A zero amount itself is stored as an empty string.
    if (getLong("mF1040_0357") == 0)
              setString("mF1040_0357","");

    if (getLong("mF1040_0364") != 0 && !isOverride("chF1040_0362"))
              setString("chF1040_0362","PRI");
    else if (!isOverride("chF1040_0362"))  setString("chF1040_0362", "");
    if (getLong("mF1040_0364") == 0) setString("mF1040_0364","");

    if (getLong("mF1040_0368") != 0 && !isOverride("chF1040_0366"))
              setString("chF1040_0366", "HSH");
    else if (!isOverride("chF1040_0366"))  setString("chF1040_0366","");
    if (getLong("mF1040_0368") == 0) setString("mF1040_0368","");

    if (getLong("mF1040_0373") != 0 && !isOverride("chF1040_0372"))
              setString("chF1040_0372", "SCH");
    else if (!isOverride("chF1040_0372"))  setString("chF1040_0372","");
    if (getLong("mF1040_0373") == 0) setString("mF1040_0373", "");

    if (getLong("mF1040_0379") != 0 && !isOverride("chF1040_0378"))
              setString("chF1040_0378", "FEC");
    else if (!isOverride("chF1040_0378")) setString("chF1040_0378","");
    if (getLong("mF1040_0379") == 0) setString("mF1040_0379","");

    // The TEI code follows mF1040_0385, but that amount is not blanked when zero.
    if (getLong("mF1040_0385") != 0 && !isOverride("chF1040_0382"))
        setString("chF1040_0382", "TEI");
    else if (!isOverride("chF1040_0382")) setString("chF1040_0382","");

    if (getLong("mF1040_0551") != 0 && !isOverride("chF1040_0545"))
      setString("chF1040_0545", "REPAID");
    else if (!isOverride("chF1040_0545")) setString("chF1040_0545","");

    if (getLong("mF1040_0551") == 0) setString("mF1040_0551","");

    // 7. Wages
    long ll_Wages = setLong("mF1040_0375", ll_WageTotal);
    // The wage total is also stored as mF1040_EI.
    setLong("mF1040_EI", ll_Wages);

    // 8a. Interest must equal Schedule B Line 4
    if (getLong("mF1040_0380A") > 0) setLong("mF1040_0380", getLong("mF1040_0380A"));
    long ll_Interest = getLong("mF1040_0380");
    long ll_SchBInterest = getLong("mFSCH1_0290");
    if ((ll_Interest > 1500 && ll_Interest != ll_SchBInterest) ||
        (ll_SchBInterest > 0 && ll_Interest != ll_SchBInterest)) addError("Must equal Schedule B Line 4", "mF1040_0380");

    // 9a. Dividends must equal Schedule B Line 6
    long ll_SchBDividends = getLong("mFSCH1_0525");
    if (getLong("mF1040_0394A") > 0) setLong("mF1040_0394",getLong("mF1040_0394A"));
    long ll_Dividends  =  getLong("mF1040_0394");
    if ((ll_Dividends > 1500 && ll_Dividends != ll_SchBDividends) ||
      (ll_SchBDividends > 0 && ll_Dividends != ll_SchBDividends)) addError("Must equal Schedule B Line 6", "mF1040_0394");

    long ll_CapitalGain = getLong("mF1040_0450");

    // The 1099-R subroutine runs only with a first row and rbF1099RI set. Otherwise the lines
    // mF1040_0475 to mF1040_0495 are zeroed, so amounts from a removed 1099-R do not stay.
    if (!isNull("rF1099RI_0020_0") && B("rbF1099RI"))
    {
      CallSub(new c1099ri());
    }
    else
    {
      setLong("mF1040_0475", 0);
      setLong("mF1040_0480", 0);
      setLong("mF1040_0485", 0);
      setLong("mF1040_0495", 0);
    }

    // 11b. IRA
    long ll_IRA = getLong("mF1040_0480");
    // Form 8606 parts are added to the 11b amount, for the taxpayer and separately for the spouse,
    // each part only when its flag is set. In the branch without 1099-R rows the base is 0, so the
    // line is just these parts.
    if (B("rbF8606"))
    {
      if (B("rbF8606_II")) ll_IRA += getLong("mF8606_0360");
      if (B("rbF8606_III")) ll_IRA += getLong("mF8606_0420");
      if (B("rbF8606_IV")) ll_IRA += getLong("mF8606_0550");
    }
    if (B("rbF8606S"))
    {
      if (B("rbF8606S_II")) ll_IRA += getLong("mF8606S_0360");
      if (B("rbF8606S_III")) ll_IRA += getLong("mF8606S_0420");
      if (B("rbF8606S_IV")) ll_IRA += getLong("mF8606S_0550");
    }
    ll_IRA = setLong("mF1040_0480", ll_IRA);

    long ll_Pensions = getLong("mF1040_0495");

    // 13. Unemployment compensation
    long ll_Unemployment;
    // A nonzero mF1040_0552A replaces the computed unemployment amount.
    if (getLong("mF1040_0552A") != 0)
    {
        ll_Unemployment = setLong("mF1040_0552",getLong("mF1040_0552A"));
    }
    else
    {
      long ll_1099GTotal = 0;
      for (k = 0; !isEmpty("rF1099GI_2020_" + k); k++)
      {
        ll_1099GTotal += getLong("mF1099GI_0092_" + k);
      }
      // The 1099-G amounts are summed up to the first empty rF1099GI_2020_ row and reduced by 2400
      // before nsetLong stores them. Example: 3000 gives 600, and 1000 gives -1400, which the
      // check further down flags when mF1040_0552 ends below 0.
      ll_Unemployment = nsetLong("mF1040_0552",ll_1099GTotal - 2400);
    }

    //14b Social Security Benefits
    if (getLong("mF1040_0553") != 0)
    {
        // Worksheet 20 runs only when benefits are entered in mF1040_0553; otherwise the taxable
        // part, mF1040_0557, is zeroed.
        setBoolean("rbFWL20", true);
        CallSub(new c1040awl20());
    }
    else
    {
        setBoolean("rbFWL20", false);
        setLong("mF1040_0557", 0);
    }

    long ll_SocialSecurity = getLong("mF1040_0557");

    // 15. Total income
    long ll_TotalIncome = setLong("mF1040_0600", ll_Wages + ll_Interest + ll_Dividends + ll_CapitalGain + ll_IRA
        + ll_Pensions + ll_Unemployment + ll_SocialSecurity);

    // Educator expenses are taken as entered; a check further down caps them at 250, or 500 on a
    // joint return.
    long ll_Educator = getLong("mF1040_0623");

    // 17. IRA deduction
    if (B("rbFWL32"))
    {
      // The IRA deduction worksheet runs only when rbFWL32 is set; otherwise the deduction line is
      // zeroed.
      CallSub(new c1040awl32());
    }
    else
    {
        setLong("mF1040_0626",0);
    }
    long ll_IRADeduction = getLong("mF1040_0626");

    // 18. Student loan
    if (B("rbFWL33") || getLong("mFWL33_0010") != 0)
    {
          // The student loan worksheet runs when flagged or when it already holds an amount in
          // mFWL33_0010; otherwise mF1040_0628 keeps whatever it held.
          CallSub(new c1040awl33());
    }
    long ll_StudentLoan = getLong("mF1040_0628");

    // 19. Tuition and fees
    if (B("rbF8917"))
    {
      // Form 8917 is run by class name. Without rbF8917 the P8917 flag is cleared, and the tuition
      // line takes the Form 8917 amount only while P8917 is set, else 0.
      CallSub("Btax.f8917y10.c8917");
    }
    else
    {
      setBoolean("P8917",false);
    }
    long ll_Tuition = setLong("mF1040_0705", B("P8917") ? getLong("mF8917_0220") : 0);

    // 20. Total adjustments
    long ll_TotalAdjustments = setLong("mF1040_0740", ll_Educator + ll_IRADeduction + ll_StudentLoan + ll_Tuition);

    // 21. and 22. Adjusted gross income
    long ll_AGI = setLong("mF1040_0750", ll_TotalIncome - ll_TotalAdjustments);
    long ll_Line22 = setLong("mF1040_0770", ll_AGI);

    // 23a. age and blindness boxes
    long ll_AgeBlindCount = 0;
    // Each taxpayer box counts 1, and the spouse boxes count only on a joint return; for example,
    // a joint return with the taxpayer 65 or older and the spouse blind gives 2.
    if (B("rbF1040_0772")) ll_AgeBlindCount +=1;
    if (B("rbF1040_0774")) ll_AgeBlindCount +=1;
    if (B("rbF1040_0776") && B("rbF1040_FS2")) ll_AgeBlindCount +=1;
    if (B("rbF1040_0778") && B("rbF1040_FS2")) ll_AgeBlindCount +=1;
    setLong("mF1040_0783",ll_AgeBlindCount);

    // STANDARD DEDUCTION
    if (B("rbF1040_0160") && (!B("rbF1040_FS2") || B("rbF1040_0163")))
    {

      // The plain table applies when 6a is checked and, on a joint return, 6b as well; otherwise
      // worksheet 40 computes the deduction. The base starts at m_sd_1 and is replaced by the
      // constant for the selected status.
      setBoolean("rbFWL40", false);

      long ll_StdDeduction = c1040awl40.m_sd_1;

      // Each checked box then adds m_sd_m for statuses 1 and 4 and m_sd_s for the others; for
      // example status 2 with two boxes gives m_sd_2 + 2 × m_sd_s.
      if (B("rbF1040_FS1"))
      {
        ll_StdDeduction = c1040awl40.m_sd_1;
      }
      else if (B("rbF1040_FS2"))
      {
        ll_StdDeduction = c1040awl40.m_sd_2;
      }
      else if (B("rbF1040_FS3"))
      {
        ll_StdDeduction = c1040awl40.m_sd_3;
      }
      else if (B("rbF1040_FS4"))
      {
        ll_StdDeduction = c1040awl40.m_sd_4;
      }
      else if (B("rbF1040_FS5"))
      {
        ll_StdDeduction = c1040awl40.m_sd_5;
      }

      //standard deduction + additional deduction per box checked
      setLong("mF1040_0789", ll_StdDeduction + ll_AgeBlindCount *
          (!B("rbF1040_FS1") && !B("rbF1040_FS4") ? c1040awl40.m_sd_s : c1040awl40.m_sd_m));
    }
    else
    {
      setBoolean("rbFWL40", true);
      CallSub(new c1040awl40());
    }

    // mF1040_0789A keeps the table or worksheet amount before Schedule L may replace mF1040_0789.
    setLong("mF1040_0789A",getLong("mF1040_0789"));

    if (B("rbFSCHL"))
    {
      CallSub(new cschl());
      // The Schedule L amount replaces the deduction only when PSCHL is set after the call.
      if (B("PSCHL")) setLong("mF1040_0789",getLong("mFSCHL_0250"));
    }

    long ll_Deduction = getLong("mF1040_0789");

    // 25.  Subtract line 24 from line 22
    long ll_Line25 = nsetLong("mF1040_0800",ll_Line22 - ll_Deduction);

    // Form 8914 runs only when flagged; otherwise P8914 is cleared, so the exemption step below
    // does not use it.
    if (B("rbF8914"))
    {
      Sub("Btax.f8914y10.c8914");
    }
    else
    {
      setBoolean("P8914",false);
    }

    // 26.  Exemptions
    long ll_Exemptions;
    // With P8914, the amount is whatever mF1040_0810 holds after Form 8914. Otherwise worksheet 42
    // runs when the 0200 total exceeds a threshold chosen by status: m_ex_4 for status 4, m_ex_3
    // for status 3, m_ex_2 for statuses 2 and 5, and 159950 for the rest. Below the threshold the
    // amount is m_ex times the exemption count, for example 5 × m_ex.
    if (B("P8914"))
    {
      setBoolean("rbFWL42",false);
      ll_Exemptions  = getLong("mF1040_0810");
    }
    else if (ll_TotalW2_0200 > (B("rbF1040_FS4") ? c1040awl42.m_ex_4
        : !B("rbF1040_FS2") && !B("rbF1040_FS5") ? (B("rbF1040_FS3") ? c1040awl42.m_ex_3 : 159950L)
        : c1040awl42.m_ex_2))
    {
      setBoolean("rbFWL42",true);
      CallSub(new c1040awl42());
      ll_Exemptions  = getLong("mF1040_0810");
    }
    else
    {
      setBoolean("rbFWL42",false);
      ll_Exemptions = setLong("mF1040_0810", c1040awl42.m_ex * ll_ExemptionCount);
    }

    // 27.  Taxable Income
    long ll_TaxableIncome = nsetLong("mF1040_0820",ll_Line25 - ll_Exemptions);
    // Taxable income of 100000 or more is refused on this form; CalcTax rounds to table brackets
    // only below that figure.
    if (getLong("mF1040_0820") >= 100000)
        addError("You must file a Form 1040", "mF1040_0820");

    // Zero amounts on these lines are stored as empty strings.
    if (getLong("mF1040_0850") == 0) setString("mF1040_0850","");
    if (getLong("mF1040_0857") == 0) setString("mF1040_0857","");

    // 28.  Tax
    setLong("mF1040_0860",CalcTax(ll_TaxableIncome));

    // Worksheet 44 runs when mF1040_0396 or the capital gain line is nonzero, after the table tax
    // is stored. ll_Tax reads mF1040_0860 only after it and worksheet 28A, so whatever they leave
    // there is the tax used.
    if (getLong("mF1040_0396") == 0 && getLong("mF1040_0450") == 0)
    {
      setBoolean("rbFWAL28D",false);
    }
    else
    {
      setBoolean("rbFWAL28D",true);
      CallSub(new c1040awl44());
    }

    // The exemption limit is 21000 for status 1, 14000 for status 4, 10500 for status 3 and 24500
    // for statuses 2 and 5.
    long ll_ExemptionLimit = 21000;
    if (B("rbF1040_FS4"))
    {
      ll_ExemptionLimit = 14000;
    }
    else if (!B("rbF1040_FS2") && !B("rbF1040_FS5"))
    {
      if (B("rbF1040_FS3")) ll_ExemptionLimit = 10500;
    }
    else
    {
      ll_ExemptionLimit = 24500;
    }

    // The income limit is 46200 for statuses 1 and 4, 34975 for status 3 and 69950 for statuses 2
    // and 5.
    long ll_IncomeLimit = 46200;
    if (!B("rbF1040_FS2") && !B("rbF1040_FS5"))
    {
      if (B("rbF1040_FS3")) ll_IncomeLimit = 34975;
    }
    else
    {
      ll_IncomeLimit = 69950;
    }

    if (ll_Exemptions > ll_ExemptionLimit && ll_Line22 + getLong("mF1040_0385") > ll_IncomeLimit)
    {
      setBoolean("rbFWAL28A",true);
      CallSub(new c1040awl28a());
    }
    else
    {
      setBoolean("rbFWAL28A",false);
    }

    long ll_Tax = getLong("mF1040_0860");

    // 29.  Form 2441
    if (B("rbF2441"))
    {
      // Form 2441 is run by class name and its mFSCH2_0339 result becomes the credit; without the
      // flag the credit is 0.
      Sub("Btax.f2441y10.c2441");
      setLong("mF1040_0925",getLong("mFSCH2_0339"));
    }
    else
    {
      setLong("mF1040_0925",0);
    }
    long ll_DependentCare = getLong("mF1040_0925");

    // 30.  Schedule R
    if (B("rbFSCHR"))
    {
      Sub("Btax.fschry10.cschr");
      setLong("mF1040_0930",getLong("mFSCH3_0290"));
    }
    else
    {
      setLong("mF1040_0930",0);
    }
    long ll_Elderly = getLong("mF1040_0930");

    // Without Schedule R the line is 0, so this error fires whenever mFSCH3_0290 still holds a
    // nonzero amount.
    if (ll_Elderly != getLong("mFSCH3_0290"))
      addError("Must equal Schedule R Line 24", "mF1040_0930");

    // 31.  Form 8863
    if (B("rbF8863"))
    {
      Sub("Btax.f8863y10.c8863");
      setLong("mF1040_0935", getLong("mF8863_0670"));
    }
    else
    {
      setLong("mF1040_0935",0);
    }
    long ll_Education = getLong("mF1040_0935");

    // 32.  Form 8880
    if (B("rbF8880"))
    {
      Sub("Btax.f8880y10.c8880");
      setLong("mF1040_0950",getLong("mF8880_0200"));
    }
    else
    {
      setLong("mF1040_0950",0);
    }
    long ll_Retirement = getLong("mF1040_0950");
    // A retirement savings credit without the P8880 flag adds an error even though the amount came
    // from Form 8880's line.
    if ((ll_Retirement != 0) && !B("P8880"))
      addError("Form 8880 is required!", "mF1040_0950");

    // 33.  Child tax credit
    if (li_6cChildCnt != 0)
    {
      // Worksheet 51 runs only when at least one child-credit box is checked, and that count
      // includes children refused by the age test above.
      CallSub(new c1040awl51());
    }
    else
    {
      setLong("mF1040_0955",0);
    }
    long ll_ChildCredit = getLong("mF1040_0955");

    // 34.  Total credits
    long ll_TotalCredits = setLong("mF1040_1020", ll_DependentCare + ll_Elderly + ll_Education + ll_Retirement + ll_ChildCredit);

    // 35.  Subtract line 34 from line 28
    long ll_Line35 = nsetLong("mF1040_1030",ll_Tax - ll_TotalCredits);

    long ll_Line36 = setLong("mF1040_1105", ll_TotalW2_0200);

    // 37.  Total tax
    long ll_TotalTax = setLong("mF1040_1150", ll_Line35 + ll_Line36);

    // The code "FORM 1099" is set when there is 1099 withholding and blanked when there is none,
    // unless overridden; it also heads the schedule 3 list near the end.
    if (ll_1099Withholding > 0 && !isOverride("chF1040_1155"))
      setString("chF1040_1155","FORM 1099");
    else if (ll_1099Withholding == 0 && !isOverride("chF1040_1155"))
      setString("chF1040_1155","");

    long ll_1099Line = setLong("mF1040_1157", ll_1099Withholding);

    long ll_Line19;
    // A nonzero mF1040_1160L19A replaces the 1099-G withholding, which otherwise is summed over
    // rows up to the first empty rF1099GI_2020_ row.
    if (getLong("mF1040_1160L19A") != 0)
    {
      ll_Line19 = setLong("mF1040_1160L19", getLong("mF1040_1160L19A"));
    }
    else
    {
      long ll_1099GWithheld = 0;
      for (k = 0; !isEmpty("rF1099GI_2020_" + k); k++)
      {
        ll_1099GWithheld += getLong("mF1099GI_0105_" + k);
      }
      ll_Line19 = setLong("mF1040_1160L19", ll_1099GWithheld);
    }

    // 38.  Federal income tax withheld
    long ll_Line38 = setLong("mF1040_1160", ll_TotalWH + ll_1099Line + ll_Line19);
    long ll_Line39 = getLong("mF1040_1170");

    // Schedule M
    if (B("rbF1040_FS2") && getString("ssnF1040_0010").startsWith("9") && getString("ssnF1040_0030").startsWith("9"))
    {
      setBoolean("rbFSCHM", false);
    }
    else if (getString("ssnF1040_0010").startsWith("9"))
    {
      setBoolean("rbFSCHM", false);
    }
    else
    {
      setBoolean("rbFSCHM", getLong("mF1040_0375") > 0 || getLong("mFSCHM_0170") > 0 || getLong("mFSCHM_0200") > 0
          || B("PSCHM"));
    }
    // After that choice, a joint return without 6b, or any return without 6a, turns Schedule M
    // off.
    if (B("rbF1040_FS2") && !B("rbF1040_0163")) setBoolean("rbFSCHM", false);
    if (!B("rbF1040_0160")) setBoolean("rbFSCHM", false);

    if (B("rbFSCHM"))
    {
      Sub("Btax.f1040_schedule_my10.cschm");
    }
    else
    {
      setBoolean("PSCHM", false);
    }
    long ll_Line40 = setLong("mF1040_1175", B("PSCHM") ? getLong("mFSCHM_0230") : 0);

    // The extension code "FORM 4868" follows mF1040_1197 unless overridden.
    if (getLong("mF1040_1197") != 0 && !isOverride("chF1040_1195"))
    {
      setString("chF1040_1195","FORM 4868");
    }
    else if (!isOverride("chF1040_1195"))
      setString("chF1040_1195","");

    // 41.  Earned income credit (EIC)
    CallSub(new c1040awl64());
    // Worksheet 64 runs first and sets the flags tested here. The EIC line is zeroed unless both
    // rbFWL64 and rbFWL64A are set, in which case worksheet 64A runs.
    if (B("rbFWL64"))
    {
      if (B("rbFWL64A"))
      {
        CallSub(new c1040awl64a());
      }
      else
        setLong("mF1040_1180",0);

      if (getLong("mF1040_1141") == 0) setString("mF1040_1141","");
      if (getLong("mF1040_1197") != 0 && !isOverride("chF1040_1195"))
      {
        setString("chF1040_1195","FORM 4868");
      }
      else if (!isOverride("chF1040_1195"))
        setString("chF1040_1195","");
    }
    else
      setLong("mF1040_1180",0);

    long ll_EIC = getLong("mF1040_1180");

    if (getLong("mF1040_1197") == 0) setString("mF1040_1197","");

    // 42.  Additional child tax credit
    if (B("rbF8812"))
    {
      // Form 8812 is run by class name and its line feeds the additional child tax credit; without
      // the flag the line is 0.
      Sub("Btax.f8812y10.c8812");
      setLong("mF1040_1187", getLong("mF8812_0140"));
    }
    else
    {
      setLong("mF1040_1187",0);
    }
    long ll_AdditionalChildCredit = getLong("mF1040_1187");

    // Worksheet 70 is switched off on every run.
    setBoolean("rbFWL70",false);

    // 44.  Total payments
    long ll_TotalPayments = setLong("mF1040_1250", ll_Line38 + ll_Line39 + ll_Line40 + ll_EIC + ll_AdditionalChildCredit
        + getLong("mF1040_1189"));

    // A zero mF1040_1200 is stored as an empty string.
    if (getLong("mF1040_1200") == 0)
      setString("mF1040_1200","");

    // 45.  Amount overpaid
    long ll_Overpaid = nsetLong("mF1040_1260",ll_TotalPayments - ll_TotalTax);

    // 46a.  Refund
    nsetLong("mF1040_1270",ll_Overpaid - getLong("mF1040_1280") - getLong("mF1040_1300"));

    // 48.  Amount you owe
    long ll_Penalty = getLong("mF1040_1300");
    // The amount owed adds the penalty to tax less payments. Example: tax 5000, payments 4600 and
    // a penalty of 30 give 430. The refund set just above is the overpayment less mF1040_1280 and
    // the penalty; for example, 900 less 200 and 50 gives 650.
    long ll_Owe = nsetLong("mF1040_1290",ll_TotalTax - ll_TotalPayments + ll_Penalty);

    // With no overpayment, the refund radio is forced to 1263 and the first Form 8453 flag is
    // cleared; with nothing owed, the other 8453 flag is cleared. The two pair rules after that
    // leave exactly one of 1262 and 1263 set, favouring 1263 when neither is set and 1262 when
    // both are.
    if (ll_Overpaid <= 0)
    {
      setBoolean("rbF1040_1262",false);
      setBoolean("rbF1040_1263",true);
      setBoolean("rbF8453_0010",false);
    }
    if (ll_Owe <= 0)
    {
      setBoolean("rbF8453_0030",false);
    }
    if (!B("rbF1040_1262") && !B("rbF1040_1263"))
    {
      setBoolean("rbF1040_1262",false);
      setBoolean("rbF1040_1263",true);
    }
    if (B("rbF1040_1262") && B("rbF1040_1263"))
    {
      setBoolean("rbF1040_1262",true);
      setBoolean("rbF1040_1263",false);
    }

    // A preparer who ticks rbF1040_1303 gets "PREPARER" as the default designee name.
    if (B("rbFPREP") && B("rbF1040_1303") && isEmpty("sF1040_1307"))
      setString("sF1040_1307","PREPARER");

    // The refund routine runs only for a positive refund with rbF8453_0010 set.
    if (getLong("mF1040_1270") > 0 && B("rbF8453_0010"))
      Sub("Btax.f1040refundy10.c1040refund");

    //-------------------------------------------------
    //   Check Errors
    //-------------------------------------------------
    if (getDate("dF8879_0010") == null)   addError("This is a required field","dF8879_0010");

    // The spouse's Form 8879 date is required only on a joint return.
    if (B("rbF1040_FS2") && getDate("dF8879_0040") == null) addError("This is a required field","dF8879_0040");

    // Without a preparer, the preparer fields are blanked on every run.
    if (!B("rbFPREP"))
    {
      setString("rFPREP_1340","");
      setString("rbFPREP_1350","");
      setString("ssnFPREP_1360","");
      setString("rFPREP_1370","");
      setString("einFPREP_1380","");
      setString("sFPREP_1385","");
      setString("rFPREP_1390","");
      setString("stateFPREP_1400","");
      setString("zipFPREP_1400","");
      setString("telFPREP_1420","");
    }

    // When neither 1303 nor 1305 is checked, 1305 is selected.
    if (!B("rbF1040_1303") && !B("rbF1040_1305")) setBoolean("rbF1040_1305",true);

    if (getString("rF1040_0060").indexOf("<") == -1)
      addError("Must have < before last name","rF1040_0060");

    // The city is required, with at least 3 letters, unless sF1040_0097 starts with "3".
    if (isNull("rF1040_0083") && !getString("sF1040_0097").startsWith("3"))
      addError("You must answer this questions.","rF1040_0083");

    if (getString("rF1040_0083").length() < 3 && !getString("sF1040_0097").startsWith("3"))
      addError("Must be at least 3 letters.","rF1040_0083");

    // A code starting with "1" requires the city sF1040_0083 to be APO, FPO or DPO, and a state
    // starting with AA, AE or AP requires that code.
    if (getString("sF1040_0097").startsWith("1") && !getString("sF1040_0083").equalsIgnoreCase("APO")
        && !getString("sF1040_0083").equalsIgnoreCase("FPO")
        && !getString("sF1040_0083").equalsIgnoreCase("DPO"))
      addError("Must be APO or DPO or FPO","sF1040_0083");

    if (!getString("sF1040_0097").startsWith("1") && (getString("stateF1040_0087").startsWith("AA")
        || getString("stateF1040_0087").startsWith("AE") || getString("stateF1040_0087").startsWith("AP")))
      addError("Must be 1","sF1040_0097");

    // The spouse SSN is required on a joint return, and for status 3 or 4 when 6b is checked.
    if ((B("rbF1040_FS2") || ( B("rbF1040_FS3") && B("rbF1040_0163")) || (B("rbF1040_FS4") && B("rbF1040_0163")))
        && isEmpty("ssnF1040_0030"))
      addError("You must answer this question","ssnF1040_0030");

    if (getString("chF1040_1183").equalsIgnoreCase("NO") && getLong("mF1040_1180") > 0)
      addError("Must be 0","mF1040_1180");

    if (B("PEIC") && getLong("mF1040_1180") == 0)
      addError("Must be > 0 ","mF1040_1180");

    if (getLong("mF1040_0552") < 0)
      addError("Must be > 0 ","mF1040_0552");

    // Example: EIC claimed, interest of 2000 and dividends of 1200, a capital loss of 500 that is
    // counted as 0, and no Schedule E or Form 4797 give 3200, above 3100, so the error is added.
    if (getLong("mF1040_1180") > 0 && !B("PSCHE") && !B("P4797") && getLong("mF1040_0380") + getLong("mF1040_0385")
        + getLong("mF1040_0394") + (getLong("mF1040_0450") > 0 ? getLong("mF1040_0450") : 0) > 3100)
      addError("Form 4797 is required","rbF4797");

    // Direct deposit data entered in sF1040_1272 or sF1040_1278 requires the YES radio.
    if (B("rbF1040_1263") && (!isEmpty("sF1040_1272") || !isEmpty("sF1040_1278")))
      addError("Must be YES when direct deposit information is entered","rbF1040_1263");

    if (!B("rbF1040_1262") && !B("rbF1040_1263"))
      addError("Must select YES or NO","rbF1040_1263");

    // For an amount owed, the payments comparison uses mF1040_1256 when rbF1040EZ is set, and
    // otherwise total tax, but only when there is no penalty.
    if (B("rbF1040EZ"))
    {
      if (getLong("mF1040_1290") > 0 && getLong("mF1040_1256") <= getLong("mF1040_1250"))
        addError("Must be > Payments","mF1040_1256");
    }
    else if (getLong("mF1040_1290") > 0 && getLong("mF1040_1300") == 0
        && getLong("mF1040_1150") <= getLong("mF1040_1250"))
      addError("Must be > Payments","mF1040_1150");

    // The FEC code, the FEC rows and the FEC amount must agree with one another, and an EIC claim
    // requires the FEC code blank and its amount 0.
    if (getString("chF1040_0378").equalsIgnoreCase("FEC") && getLong("mF1040_0379") == 0)
      addError("This is required","mF1040_0379");

    if (getString("chF1040_0378").equalsIgnoreCase("FEC") && isEmpty("rFFEC_0140_0"))
      addError("FEC is required","mF1040_0379");

    if (!isEmpty("rFFEC_0140_0") && !getString("chF1040_0378").equalsIgnoreCase("FEC"))
      addError("Must be FEC","chF1040_0378");

    if (!isEmpty("rFFEC_0140_0") && getLong("mF1040_0379") == 0)
      addError("This is required","chF1040_0378");

    if (getLong("mF1040_1180") > 0 && !isEmpty("chF1040_0378"))
      addError("Must be blank","chF1040_0378");

    if (getLong("mF1040_1180") > 0 && getLong("mF1040_0379") > 0)
      addError("Must be 0","mF1040_0379");

    // foreign address
    if (getString("sF1040_0097").startsWith("3"))
    {
      // A foreign address requires sF1040_0062 to sF1040_0066, requires the domestic address
      // fields to be empty, and refuses EIC.
      if (isNull("sF1040_0062")) addError("You must answer this question","sF1040_0062");
      if (isNull("sF1040_0064")) addError("You must answer this question","sF1040_0064");
      if (isNull("sF1040_0066")) addError("You must answer this question","sF1040_0066");
      if (!isNull("sF1040_0070A")) addError("Must be Empty","sF1040_0070A");
      if (!isNull("sF1040_0080")) addError("Must be Empty","sF1040_0080");
      if (!isNull("sF1040_0083")) addError("Must be Empty","sF1040_0083");
      if (!isNull("stateF1040_0087")) addError("Must be Empty","stateF1040_0087");
      if (!isNull("zipF1040_0087")) addError("Must be Empty","zipF1040_0087");
      if (getLong("mF1040_1180") > 0) addError("Must be 0","mF1040_1180");
    }
    else
    {
      // Domestic address parts default from the company address fields, and a street or city still
      // missing after that adds an error.
      if (isNull("sF1040_0080")) setString("sF1040_0080",getString("rCOADD1"));
      if (isNull("sF1040_0080")) addError("You must answer this question","sF1040_0080");
      if (isNull("sF1040_0083")) setString("sF1040_0083",getString("rCOCITY"));
      if (isNull("sF1040_0083")) addError("You must answer this question","sF1040_0083");
      if (isEmpty("stateF1040_0087")) setString("stateF1040_0087",getString("stateCOSTZ"));
      if (isNull("zipF1040_0087")) setString("zipF1040_0087",getString("zipCOSTZ"));
    }

    // A designee needs a name, and a designee other than "PREPARER" also needs sF1040_1313.
    if (B("rbF1040_1303") && isEmpty("sF1040_1307"))
        addError("This is required","sF1040_1307");

    if (B("rbF1040_1303") && !getString("sF1040_1307").equalsIgnoreCase("PREPARER") && isEmpty("sF1040_1313"))
        addError("This is required","sF1040_1313");

    // A joint return with both death dates and a refund requires Form 1310 for each spouse.
    if (B("rbF1040_FS2") && !isEmpty("dF1040_0020") && !isEmpty("dF1040_0040") && getLong("mF1040_1270") > 0)
    {
      if (!B("rbF1310")) addError("Form 1310 is required","rbF1310");
      if (!B("rbF1310S")) addError("Form 1310 for Spouse is required","rbF1310");
    }

    // A joint return with either death date requires rbF1040_1325.
    if (B("rbF1040_FS2") && (!isEmpty("dF1040_0020") || !isEmpty("dF1040_0040")) && !B("rbF1040_1325"))
      addError("Must be checked","rbF1040_1325");

    // Other statuses with a death date and a refund need P1310.
    if (!B("rbF1040_FS2") && !isEmpty("dF1040_0020") && getLong("mF1040_1270") > 0 && !B("P1310"))
      addError("Form 1310 is required","rbF1310");

    // sF1040_1326 is required with a death date on a non-joint return, and with both dates on a
    // joint one.
    if (!B("rbF1040_FS2") && getDate("dF1040_0020") != null && isNull("sF1040_1326"))
      addError("This is required","sF1040_1326");

    if (B("rbF1040_FS2") && getDate("dF1040_0020") != null && getDate("dF1040_0040") != null && isNull("sF1040_1326"))
      addError("This is required","sF1040_1326");

    // With either death date, sF1040_0062 to sF1040_0066 must be empty and sF1040_0070A is
    // required.
    if (!isEmpty("dF1040_0020") || !isEmpty("dF1040_0040"))
    {
      if (!isEmpty("sF1040_0062")) addError("Must be Empty","sF1040_0062");
      if (!isEmpty("sF1040_0064")) addError("Must be Empty","sF1040_0064");
      if (!isEmpty("sF1040_0066")) addError("Must be Empty","sF1040_0066");
      if (isEmpty("sF1040_0070A")) addError("This is required","sF1040_0070A");
    }

    // These tests search the built name line for the DECD forms produced above: " DECD" or "<DECD"
    // for a single name, and "DECD &" on a joint return when the first-named taxpayer has died.
    if (!B("rbF1040_FS2") && getDate("dF1040_0020") != null && getString("rF1040_0060").indexOf(" DECD") == -1
        && getString("rF1040_0060").indexOf("<DECD") == -1)
      addError("Must have DECD","rF1040_0060");

    if (B("rbF1040_FS2") && getDate("dF1040_0020") != null && getString("rF1040_0060").indexOf("DECD &") == -1)
      addError("Must have DECD &","rF1040_0060");

    if (!B("rbF1040_FS2") && getDate("dF1040_0040") != null && getString("rF1040_0060").indexOf(" DECD") == -1)
      addError("Must have DECD","rF1040_0060");

    // A joint name line must contain "&", and so must a 1040EZ name line when a spouse SSN is
    // entered.
    if (B("rbF1040_FS2") && getString("rF1040_0060").indexOf("&") == -1)
      addError("Must contain &","rF1040_0060");
    else if (B("rbF1040EZ") && !isEmpty("ssnF1040_0030") && getString("rF1040_0060").indexOf("&") == -1)
      addError("Must contain &","rF1040_0060");

    // An EIC over 457 requires PEIC.
    if (!B("PEIC") && getLong("mF1040_1180") > 457)
      addError("Schedule EIC is required","mF1040_1180");

    if (!B("rbFAUTH") && !B("rbFESERVICES"))
      addError("Must be Checked for Online Users","rbFAUTH");
    else if (!B("rbFAUTH") && B("rbFESERVICS"))
      addError("Must be Checked for Paid Preparers","rbFAUTH");

    // EIC age limits
    if (getLong("mF1040_1180") > 0)
    {
      // When there is EIC, the age tests use the taxpayer and spouse birth dates from Form 8879.
      Date dt_Taxpayer = getDate("dF8879_0010");
      Date dt_Spouse = getDate("dF8879_0040");
      Date dt_Age25 = new Date("01/01/1986");
      if (dt_Taxpayer != null && dt_Spouse != null)
      {
        // The age tests run only when both birth dates are present, and only the first failing
        // test adds an error. A birth date after 01/01/1986 counts as too young.
        if (!B("rbF1040_FS2") && dt_Taxpayer != null && dt_Taxpayer.after(dt_Age25))
          addError("Taxpayer must be over 25 years old for EIC", "mF1040_1180");
        else if (B("rbF1040_FS2") && dt_Taxpayer != null && dt_Taxpayer.after(dt_Age25) && dt_Spouse != null
            && dt_Spouse.after(dt_Age25))
          addError("Taxpayer or Spouse must be over 25 years old for EIC", "mF1040_1180");
        else if (!B("rbF1040_FS2") && B("rbF1040_0772"))
          addError("Taxpayer must be under 65 years old for EIC","mF1040_1180");
        else if (B("rbF1040_FS2") && B("rbF1040_0772") && B("rbF1040_0776"))
          addError("Taxpayer or Spouse must be under 65 years old for EIC", "mF1040_1180");
      }
    }

    // mF1040_1155 and the code chF1040_1157 must be present together.
    if (getLong("mF1040_1155") > 0 && isEmpty("chF1040_1157"))
      addError("Must be FORM 1099","chF1040_1157");

    if (getLong("mF1040_1155") == 0 && !isEmpty("chF1040_1157"))
      addError("Must be > 0","mF1040_1155");

    // Schedule M may not exceed 800 on a joint return or 400 otherwise, and the message states the
    // same limit.
    if (getLong("mF1040_1175") > (B("rbF1040_FS2") ? 800 : 400))
      addError("Must be < " + (B("rbF1040_FS2") ? 800 : 400), "mF1040_1175");

    // 65 or older box
    Date dt_TaxpayerBirth = getDate("dF8879_0010");
    // A birth date before the cut-off at the top requires the taxpayer's 65-or-older box, and on a
    // joint return the spouse's box as well.
    if (dt_TaxpayerBirth != null && dt_TaxpayerBirth.before(dt) && !B("rbF1040_0772"))  addError("Must be checked","rbF1040_0772");
    if (B("rbF1040_FS2"))
    {
      Date dt_SpouseBirth = getDate("dF8879_0040");
      if (dt_SpouseBirth != null && dt_SpouseBirth.before(dt) && !B("rbF1040_0776"))
          addError("Must be checked","rbF1040_0776");
    }

    if (ll_BoxCount != getLong("mF1040_0167"))
        addError("Must equal number of boxes checked on 6a and 6b", "mF1040_0167");

    if (B("rbF1040_0160") && getLong("mF1040_0355") <= 0)
        addError("Must be > 0", "mF1040_0355");

    // When the penalty exceeds the overpayment, an amount owed must be entered; when it does not,
    // the amount owed must be 0.
    if (getLong("mF1040_1260") > 0 && getLong("mF1040_1300") > getLong("mF1040_1260") && getLong("mF1040_1290") == 0)
        addError("You must enter an amount.", "mF1040_1290");

    if (getLong("mF1040_1260") > 0 && getLong("mF1040_1300") <= getLong("mF1040_1260") && getLong("mF1040_1290") != 0)
        addError("Must be 0", "mF1040_1290");

    if (isNull("stateF1040_0087") && !getString("sF1040_0097").startsWith("3"))
    {
      addError("You must answer this questions.", "stateF1040_0087");
    }

    // Head of household requires the qualifying person's SSN and name unless dependents are
    // listed, and that SSN may not equal either filer's.
    if (B("rbF1040_FS4"))
    {
      if (isNull("ssnF1040_0153") && !B("rbF1040_DEP")) addError("You must answer this question or enter dependents","ssnF1040_0153");
      if (!isNull("ssnF1040_0153") && getString("ssnF1040_0153").equalsIgnoreCase(getString("ssnF1040_0010"))) addError("Can not equal primary SSN","ssnF1040_0153");
      if (!isNull("ssnF1040_0153") && getString("ssnF1040_0153").equalsIgnoreCase(getString("ssnF1040_0030"))) addError("Can not equal secondary SSN","ssnF1040_0153");

      if (isNull("sF1040_0150") && !B("rbF1040_DEP")) addError("You must answer this question","sF1040_0150");
    }

    // Checking 6b refuses statuses 1 and 5, and status 5 requires a nonzero 6c count.
    if (B("rbF1040_0163") && B("rbF1040_FS1")) addError("Filing Status not allowed","rbF1040_FS1");
    if (B("rbF1040_0163") && B("rbF1040_FS5")) addError("Filing Status not allowed","rbF1040_FS5");
    if (B("rbF1040_FS5") && getLong("mF1040_0240") == 0) addError("Must be greater then 0","mF1040_0240");

    if ((getLong("mF1040_0380") > 1500 || (B("PSCHB") && getLong("mFSCH1_0290") > 0))
        && getLong("mFSCH1_0290") != getLong("mF1040_0380"))
      addError("Must equal Sch B Line 4", "mF1040_0380");

    if (getLong("mF1040_0394") > 1500)
    {
      if (B("P8814") && (getLong("mF1040_0391") > 0 || getLong("mF1040_0393") > 0))
      {
        if (getLong("mF1040_0394") != getLong("mFSCH1_0525") + getLong("mF1040_0391") + getLong("mF1040_0393"))
          addError("Must equal Sch B line 6 + 8814 Div Line 9(a) + 9(b)", "mF1040_0394");
      }
      else if (!B("PSCHB"))
        addError("Must fill in Sch B", "mF1040_0394");
      else if (getLong("mF1040_0394") !=  getLong("mFSCH1_0525"))
        addError("Must equal Sch B Line 6", "mF1040_0525");
    }

    // Zero amounts on the Form 8814 lines are stored as empty strings.
    if (getLong("mF1040_0391") == 0) setString("mF1040_0391","");
    if (getLong("mF1040_0393") == 0) setString("mF1040_0393","");

    // A positive overpayment must equal refund plus applied amount plus penalty; for example 900
    // splits as 650 + 200 + 50.
    if ( getLong("mF1040_1260") > 0 && getLong("mF1040_1260") != getLong("mF1040_1270") + getLong("mF1040_1280") +
      getLong("mF1040_1300"))
    {
      addError("Must equal Refund+ES Tax+ES Penalty", "mF1040_1260");
    }

    // Status 3 requires sF1040_0164 and sF1040_0165 blank.
    if (B("rbF1040_FS3") && !isNull("sF1040_0164")) addError("Must be blank","sF1040_0164");
    if (B("rbF1040_FS3") && !isNull("sF1040_0165")) addError("Must be blank","sF1040_0165");

    // An overpayment requires payments above total tax.
    if (getLong("mF1040_1260") > 0 && getLong("mF1040_1250") <= getLong("mF1040_1150"))
      addError("Must be > Total Tax","mF1040_1250");

    if (B("rbF1040_0786") && !B("rbF1040_FS3"))
      addError("Must be Filing Status 3","rbF1040_0786");

    if (getLong("mF1040_0557") > 0 && getLong("mF1040_0553") == 0)
      addError("Must be > 0","mF1040_0553");

    if (getLong("mF1040_0557") == 0) setString("mF1040_0557","");

    // When payments exceed tax, the refund must be 0 once the applied amount and penalty use up
    // the overpayment, and positive when they leave some; when payments equal tax, the
    // overpayment, refund and applied amount must all be 0.
    if (getLong("mF1040_1250") > getLong("mF1040_1150")
        && getLong("mF1040_1280") + getLong("mF1040_1300") == getLong("mF1040_1260")
        && getLong("mF1040_1270") != 0)
      addError("Must be 0","mF1040_1270");

    if (getLong("mF1040_1250") > getLong("mF1040_1150")
        && getLong("mF1040_1280") + getLong("mF1040_1300") < getLong("mF1040_1260")
        && getLong("mF1040_1270") == 0)
      addError("Must be > 0","mF1040_1270");

    if (getLong("mF1040_1250") == getLong("mF1040_1150"))
    {
      if (getLong("mF1040_1260") != 0) addError("Must be 0","mF1040_1260");
      if (getLong("mF1040_1270") != 0) addError("Must be 0","mF1040_1270");
      if (getLong("mF1040_1280") != 0) addError("Must be 0","mF1040_1280");
    }

    // a standard deduction with additional amounts needs a checked box
    long ll_StdCheck;
    // The amounts are compared exactly. A deduction equal to one of them, with no age or blindness
    // box and none of the listed deduction forms, flags or codes, adds the error.
    if (!B("rbFSCHA") && !B("rbFSCHL") && !B("rbF1040_0787") && !B("P4563") && isNull("chF1040_0787")
        && !B("rbF1040_0772") && !B("rbF1040_0774") && !B("rbF1040_0776") && !B("rbF1040_0778")
        && ((ll_StdCheck = getLong("mF1040_0789")) == 6800 || ll_StdCheck == 7100 || ll_StdCheck == 7900
        || ll_StdCheck == 8500 || ll_StdCheck == 9800 || ll_StdCheck == 11200 || ll_StdCheck == 12500
        || ll_StdCheck == 13600 || ll_StdCheck == 14700 || ll_StdCheck == 15800))
      addError("Must check at least one box","rbF1040_0772");

    // A nonzero mF1040_0247 needs at least one dependent whose relation is CHILD, DAUGHTER,
    // GRANDCHILD or SON; the loop stops at the first match.
    if (getLong("mF1040_0247") > 0)
    {
      int li_HasChild = 0;
      for (k = 0; !isNull("rF1040_0170_" + k); k++)
      {
        if (getString("sF1040_0177_" + k).equalsIgnoreCase("CHILD"))
        {
          li_HasChild = 1;
          break;
        }
        if (getString("sF1040_0177_" + k).equalsIgnoreCase("DAUGHTER"))
        {
          li_HasChild = 1;
          break;
        }
        if (getString("sF1040_0177_" + k).equalsIgnoreCase("GRANDCHILD"))
        {
          li_HasChild = 1;
          break;
        }
        if (getString("sF1040_0177_" + k).equalsIgnoreCase("SON"))
        {
          li_HasChild = 1;
          break;
        }
      }

      if (li_HasChild == 0)
         addError("You must have at least one CHILD, DAUGHTER, SON, or GRANDCHILD","mF1040_0247");
    }

    // With Form 2210 present, the penalty must equal one of its two result lines.
    if (B("P2210") && getLong("mF1040_1300") != getLong("mF2210_0245")
        && getLong("mF1040_1300") != getLong("mF2210_0671"))
      addError("Must equal Form 2210 Line 17 or 33","mF1040_1300");

    // Repeats the exemption sum from the stored lines, so an entry changed after the sum is
    // caught.
    if (getLong("mF1040_0355")
        != getLong("mF1040_0167") + getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350"))
      addError("Must equal total of 6a, 6b and above","mF1040_0355");

    if (getLong("mF1040_0989") != 0 && !B("P8880"))
      addError("Form 8880 is required","rbF8880");

    if (B("rbF1040_FS3") && getLong("mF1040_1180") > 0)
      addError("Must be 0","mF1040_1180");

    // Educator expenses above 250, or 500 on a joint return, add an error.
    if (getLong("mF1040_0623") > (B("rbF1040_FS2") ? 500 : 250))
      addError("Must be less than " + (B("rbF1040_FS2") ? 500 : 250), "mF1040_0623");

    long ll_W2Check = 0;
    for (k = 0; !isNull("rFW2_0050_" + k); k++)
    {
      ll_W2Check += getLong("mFW2_0200_" + k);
    }
    if (ll_W2Check != getLong("mF1040_1105"))
      addError("Must equal total from W-2","mF1040_1105");

    // Form 8615's result is compared with mF1040_0860 when rbF1040A is set and with mF1040_0915
    // otherwise.
    if (B("P8615") && (B("rbF1040A") ? getLong("mF1040_0860") : getLong("mF1040_0915")) != getLong("mF8615_0290"))
      addError("Must equal Form 8615 Line 18","mF1040_0915");

    // The count covers every dependent with the child-credit box checked, including children
    // refused by the age test.
    int li_8812Count = 0;
    for (k = 0; !isNull("rF1040_0170_" + k); k++)
    {
      if (B("rbF1040_0178_" + k))
      {
        li_8812Count++;
      }
    }

    // Example: two checked children allow 2000. A child tax credit of 1500 plus an additional
    // credit of 800 makes 2300, so each of the two lines that is nonzero gets the error.
    if (getLong("mF1040_0955") + getLong("mF1040_1187") > 1000 * li_8812Count)
    {
      if (getLong("mF1040_0955") > 0)
          addError("Exceeds number of qualifying children", "mF1040_0955");
      if (getLong("mF1040_1187") > 0)
          addError("Exceeds number of qualifying children", "mF1040_1187");
    }

    if (getLong("mF1040_1187") > 0 && !B("P8812"))
      addError("Must fill in Form 8812","mF1040_1187");

    if (B("P8812") && getLong("mF1040_1187") == 0)
      addError("Must be > 0","mF1040_1186");

    // The additional child tax credit must equal Form 8812's line while P8812 is set, and must be
    // 0 otherwise.
    if (getLong("mF1040_1187") != (B("P8812") ? getLong("mF8812_0140") : 0))
      addError("Must equal Form 8812 line 12","mF1040_1187");

    // The education credit and P8863 must be present together, and the credit must equal Form
    // 8863's line.
    if (getLong("mF1040_0935") > 0 && !B("P8863"))
      addError("Form 8863 is required","mF1040_0935");

    if (B("P8863") && getLong("mF1040_0935") == 0)
      addError("Must be > 0","mF1040_0935");

    if (B("P8863") && getLong("mF1040_0935") != getLong("mF8863_0670"))
      addError("Must be = Form 8863 Line 17", "mF1040_0935");

    // An education credit requires adjusted gross income of at most 107000 on a joint return or
    // 53000 otherwise.
    if (getLong("mF1040_0935") > 0 && getLong("mF1040_0750") > (B("rbF1040_FS2") ? 107000 : 53000))
      addError("Income must be < $" + (B("rbF1040_FS2") ? 114000 : 57000),"mF1040_0935");

    // mF1040_0702 is limited by income plus itself, 130000 on a joint return or 65000 otherwise,
    // is refused for status 3, and may not exceed 2500.
    if (getLong("mF1040_0702") > 0
        && getLong("mF1040_0750") + getLong("mF1040_0702") > (B("rbF1040_FS2") ? 130000 : 65000))
      addError("Income must be < $" + (B("rbF1040_FS2") ? 130000 : 65000),"mF1040_0702");

    if (B("rbF1040_FS3") && getLong("mF1040_0702") > 0)
      addError("Must be 0","mF1040_0702");

    if (getLong("mF1040_0702") > 2500)
      addError("Must be < $2500", "mF1040_0389");

    // The codes AB, SNE and PYAB require a positive mF1040_0369.
    if ((getString("chF1040_0368").equalsIgnoreCase("AB")
        || getString("chF1040_0368").equalsIgnoreCase("SNE")
        || (getString("chF1040_0368").equalsIgnoreCase("PYAB")))
        && getLong("mF1040_0369") == 0)
    {
      addError("Must be > 0", "mF1040_0369");
    }

    Date dt_Signed = getDate("dF8879_0070");
    if (dt_Signed != null && dt_Signed.before(new Date("1/1/2011")))
      addError("Year must be 2011", "dF8879_0070");

    // Status 3 may not take the tuition deduction.
    if (B("rbF1040_FS3") && getLong("mF1040_0705") > 0)
      addError("You are not eligible for Tuition Deduction","mF1040_0705");

    // The EIC cap depends on how many Schedule EIC SSN slots are filled in order: 3050 with one,
    // 5036 with two and 5666 with three.
    if (getLong("mF1040_1180") > 3050 && !isEmpty("ssnFEIC_0015") && isEmpty("ssnFEIC_0085")
        && isEmpty("ssnFEIC_0155"))
      addError("Must be <3050 for one child","mF1040_1180");

    if (getLong("mF1040_1180") > 5036 && !isEmpty("ssnFEIC_0015") && !isEmpty("ssnFEIC_0085")
        && isEmpty("ssnFEIC_0155"))
      addError("Must be <5036 for two children","mF1040_1180");

    if (getLong("mF1040_1180") > 5666 && !isEmpty("ssnFEIC_0015") && !isEmpty("ssnFEIC_0085")
        && !isEmpty("ssnFEIC_0155"))
      addError("Must be <5666 for three children","mF1040_1180");

    // 1099 withholding requires some reported interest, dividend, IRA, pension or benefit income,
    // and may not exceed the sum of those lines.
    if (getLong("mF1040_1157") > 0 && getLong("mF1040_0380") == 0 && getLong("mF1040_0394") == 0
        && getLong("mF1040_0480") == 0 && getLong("mF1040_0495") == 0 && getLong("mF1040_0553") == 0)
      addError("Must report income for interest or dividends","mF1040_1157");
    else if (getLong("mF1040_1157") > getLong("mF1040_0380") + getLong("mF1040_0394") + getLong("mF1040_0480")
        + getLong("mF1040_0495") + getLong("mF1040_0553"))
      addError("Must be less than reported income for interest or dividends","mF1040_1157");

    // A nonzero mF1040_0490 requires the FEC code and the rbFFEC form, and the FEC code on
    // chF1040_0488 requires an FEC row.
    if (getLong("mF1040_0490") != 0 && !getString("chF1040_0488").equalsIgnoreCase("FEC"))
      addError("Must be FEC","chF1040_0488");

    if (getLong("mF1040_0490") != 0 && !B("rbFFEC"))
      addError("This is required","rbFFEC");

    if (getString("chF1040_0488").equalsIgnoreCase("FEC") && isEmpty("rFFEC_0140_0"))
      addError("FEC is required","chF1040_0488");

    // The code "4684" requires P4684.
    if (getString("chF1040_0460").equalsIgnoreCase("4684") && !B("P4684"))
      addError("Form 4684 is required","rbF4684");

    // A positive 11a amount may not equal the 12b pension line.
    if (getLong("mF1040_0485") > 0 && getLong("mF1040_0485") == getLong("mF1040_0495"))
      addError("Can not equal 12b","mF1040_0485");

    // The state code must match one of the concatenated two-letter codes at an even offset.
    if (B("rbF1040_FS3") && !getString("sF1040_0097").equalsIgnoreCase("3")
        && "AZCAIDLANMNVTXWAWI".indexOf(getString("stateF1040_0087")) % 2 == 0)
      addError("State not allowed for filing status 3","stateF1040_0087");

    // When payments and tax differ, at least one of the overpayment, refund, applied and owed
    // lines must be nonzero.
    if (getLong("mF1040_1250") != getLong("mF1040_1150") && getLong("mF1040_1260") == 0
        && getLong("mF1040_1270") == 0 && getLong("mF1040_1280") == 0 && getLong("mF1040_1290") == 0)
      addError("Must answer 44, 45a, 46 or 47","mF1040_1250");

    if (getLong("mF1040_1260") > 0 && getLong("mF1040_1250") <= getLong("mF1040_1150"))
      addError("Must be greater than Line 38","mF1040_1250");

    // This sum test has no positive-overpayment condition, so it also fires when the overpayment
    // is 0 while refund, applied amount or penalty is not.
    if (getLong("mF1040_1260") != getLong("mF1040_1270") + getLong("mF1040_1280") + getLong("mF1040_1300"))
      addError("Must equal Sum of Lines 45a+46+48","mF1040_1260");

    if (!B("PSCHB") && getLong("mF1040_0380") > 1500)
      addError("Must fill in Schedule B","mF1040_0380");

    if ((getLong("mF1040_0380") > 1500 || (B("PSCHB") && getLong("mFSCH1_0290") > 0))
        && getLong("mFSCH1_0290") != getLong("mF1040_0380"))
      addError("Must equal Sch 1 Line 4", "mF1040_0380");

    if (getLong("mF1040_0394") > 1500)
    {
      if (B("P8814") && (getLong("mF1040_0391") > 0 || getLong("mF1040_0393") > 0))
      {
        if (getLong("mF1040_0394") != getLong("mFSCH1_0525") + getLong("mF1040_0391") + getLong("mF1040_0393"))
          addError("Must equal Sch 1 line 6 + 8814 Div Line 9(a) + 9(b)", "mF1040_0394");
      }
      else if (!B("PSCHB"))
        addError("Must fill in Sch 1", "mF1040_0394");
      else if (getLong("mF1040_0394") !=  getLong("mFSCH1_0525"))
        addError("Must equal Sch 1 Line 6", "mF1040_0525");
    }

    // A dependent care credit needs P2441 and must equal Form 2441's line.
    if (!B("P2441") && getLong("mF1040_0925") != 0)
      addError("Must Fill in 2441","mF1040_0925");

    if (B("P2441") && getLong("mF1040_0925") != getLong("mFSCH2_0339"))
      addError("Must equal Form 2441 Line 11","mF1040_0925");

    // An elderly credit needs PSCHR, and with PSCHR set the line must equal Schedule R's result.
    if (!B("PSCHR") && getLong("mF1040_0930") != 0)
      addError("Must Fill in Sch R","mF1040_0930");
    else if (B("PSCHR") && getLong("mF1040_0930") != getLong("mFSCH3_0290"))
      addError("Must equal Sch R Line 22","mFSCH3_0290");

    if (getLong("mF1040_0935") > 0 && !B("P8863"))
      addError("Form 8863 is required","rbF8863");

    if (B("P8863") && getLong("mF1040_0935") != getLong("mF8863_0670"))
      addError("Must equal Form 8863 line 29","mF1040_0935");

    // The state code must be found at an even offset in the code list. A code not found gives
    // indexOf -1, and -1 % 2 is -1 in Java, so it passes; "CA" is found at 2, an even offset, and
    // is refused.
    if (B("rbF1040_FS3") && !isNull("stateF1040_0087")
        && "AZCAIDLANMNVTXWAWI".indexOf(getString("stateF1040_0087")) % 2 == 0
        && !getString("chF1040_0087").startsWith("3"))
      addError("Can not use Filing Status 3 in your state","rbF1040_FS3");

    // Repeats the credit total from the stored lines.
    if (getLong("mF1040_1020") != getLong("mF1040_0925") + getLong("mF1040_0930") + getLong("mF1040_0935")
        + getLong("mF1040_0950") + getLong("mF1040_0955"))
      addError("Must equal total of credits","mF1040_1020");

    // The payment total is checked against the stored payment lines, including mF1040_1231 and
    // mF1040_1241.
    if (getLong("mF1040_1250") != getLong("mF1040_1160") + getLong("mF1040_1170") + getLong("mF1040_1175")
        + getLong("mF1040_1180") + getLong("mF1040_1187") + getLong("mF1040_1189") + getLong("mF1040_1231")
        + getLong("mF1040_1241"))
      addError("Must equal total of payments","mF1040_1250");

    // With rbF1040_0786 the deduction must be 0.
    if (B("rbF1040_0786") && getLong("mF1040_0789") != 0)
      addError("Must equal 0","mF1040_0789");

    // EIC needs a W-2, W2GU or 1099-R row, or the HSH code with a positive amount.
    if (getLong("mF1040_1180") > 0
        && (!getString("chF1040_0366").equalsIgnoreCase("HSH") || getLong("mF1040_0368") <= 0)
        && isNull("rFW2_0050_0") && isNull("rFW2GU_0050_0") && isNull("rF1099RI_0020_0"))
      addError("EIC not allowed for no earned income","mF1040_1180");

    // Unless mF1040_1185 is nonzero, withholding may not exceed the sum of the listed income
    // lines.
    if (getLong("mF1040_1185") == 0 && getLong("mF1040_1160") > getLong("mF1040_0375") + getLong("mF1040_0380")
        + getLong("mF1040_0394") + getLong("mF1040_0475") + getLong("mF1040_0480") + getLong("mF1040_0485")
        + getLong("mF1040_0495") + getLong("mF1040_0552") + getLong("mF1040_0553"))
      addError("Must be less than income reported","mF1040_1160");

    // summary
    addMsg("7. Wages", ll_Wages);
    // The summary repeats the local values computed above, so a line changed later by a check is
    // shown as computed.
    addMsg("Taxpayer Earned income", ll_TaxpayerEarned);
    // Spouse earned income is listed only for status 2.
    if (li_FilingStatus == 2)
    {
      addMsg("Spouse Earned income", ll_SpouseEarned);
    }
    addMsg("8a. Taxable Interest", ll_Interest);
    addMsg("9a. Ordinary dividends", ll_Dividends);
    addMsg("10a. Capital gain distributions", ll_CapitalGain);
    addMsg("11b. IRA", ll_IRA);
    addMsg("12b. Pensions and annuities", ll_Pensions);
    addMsg("13. Unemployment", ll_Unemployment);
    addMsg("14b. Social security", ll_SocialSecurity);
    addMsg("15. Total income", ll_TotalIncome);
    addMsg("16. Educator expenses", ll_Educator);
    addMsg("17. IRA deduction", ll_IRADeduction);
    addMsg("18. Student loan", ll_StudentLoan);
    addMsg("19. Tuition and fees", ll_Tuition);
    addMsg("20. Total adjustments", ll_TotalAdjustments);
    addMsg("21. Adjusted gross income", ll_AGI);
    addMsg("22. Adjusted gross income", ll_Line22);
    addMsg("23.", ll_AgeBlindCount);
    addMsg("24. Standard Deduction", ll_Deduction);
    addMsg("25.", ll_Line25);
    addMsg("26.", ll_Exemptions);
    addMsg("27. Taxable Income", ll_TaxableIncome);
    addMsg("28. Tax", ll_Tax);
    addMsg("29. Credit for child and depdendent care expenses", ll_DependentCare);
    addMsg("30. Credit for the elderly or the disabled", ll_Elderly);
    addMsg("31. Education credits", ll_Education);
    addMsg("32. Retirement savings contribution credit", ll_Retirement);
    addMsg("33. Child tax credit", ll_ChildCredit);
    addMsg("34. Total credits", ll_TotalCredits);
    addMsg("35.", ll_Line35);
    addMsg("36.", ll_Line36);
    addMsg("37. Total tax", ll_TotalTax);
    addMsg("38.", ll_Line38);
    addMsg("39.", ll_Line39);
    addMsg("41. Earned income credit (EIC)", ll_EIC);
    addMsg("42. Additional child tax credit", ll_AdditionalChildCredit);
    addMsg("44. Total payments", ll_TotalPayments);
    addMsg("45. Amount overpaid", ll_Overpaid);
    addMsg("48. Amount you owe", ll_Owe);
    addMsg("49. Estimated tax penalty", ll_Penalty);

    // rbF1040_0209 marks the same fifth-dependent case that moved dependents onto a statement.
    setBoolean("rbF1040_0209", !isNull("rF1040_0170_4"));

    // Codes starting with "1" map to "RAL", codes starting with "2" to "RAC", and anything else to
    // "No Bank Product".
    setString("sF1040_1465B",
        getString("chF1040_1465").startsWith("1") ? "RAL"
        : getString("chF1040_1465").startsWith("2") ? "RAC" : "No Bank Product");

    // schedule 1 list of wage line items
    int li_S1Row = 0;
    long ll_Amount;
    // Schedule 1 rows are filled in a fixed order and only for nonzero amounts, so row numbers
    // shift when an amount is 0; both mF1040_0357 and mF1040_0361 are listed as "DFC".
    ll_Amount = getLong("mF1040_0357");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "DFC");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0361");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "DFC");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0363");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "PRI");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0367");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "HSH");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0369");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "AB");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0373");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "SCH");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    ll_Amount = getLong("mF1040_0379");
    if (ll_Amount != 0)
    {
      setString("sF1040S1_5000_" + li_S1Row, "FEC");
      setLong("mF1040S1_5010_" + li_S1Row, ll_Amount);
      li_S1Row++;
    }
    // One blank row with amount 0 ends the list; rows after it keep whatever they held.
    setString("sF1040S1_5000_" + li_S1Row, "");
    setLong("mF1040S1_5010_" + li_S1Row, 0);
    li_S1Row++;

    // schedule 2 and 3 lists
    int li_Row = 0;
    String ls_Desc;
    // Schedule 2 rows take each non-null code together with the amount on the next field number,
    // for example chF1040_1110 with mF1040_1111.
    ls_Desc = getString("chF1040_1110");
    if (!isNull("chF1040_1110"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1111"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1114");
    if (!isNull("chF1040_1114"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1115"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1121");
    if (!isNull("chF1040_1121"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1122"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1123");
    if (!isNull("chF1040_1123"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1124"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1125");
    if (!isNull("chF1040_1125"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1126"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1127");
    if (!isNull("chF1040_1127"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1128"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1129");
    if (!isNull("chF1040_1129"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1130"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1131");
    if (!isNull("chF1040_1131"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1132"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1133");
    if (!isNull("chF1040_1133"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1134"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1135");
    if (!isNull("chF1040_1135"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1136"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1137");
    if (!isNull("chF1040_1137"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1138"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1139");
    if (!isNull("chF1040_1139"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1140"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1141");
    if (!isNull("chF1040_1141"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1142"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1143");
    if (!isNull("chF1040_1143"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1144"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1145");
    if (!isNull("chF1040_1145"))
    {
      setString("sF1040S2_0500_" + li_Row, ls_Desc);
      setLong("mF1040S2_0510_" + li_Row, getLong("mF1040_1146"));
      li_Row++;
    }
    // As with schedule 1, a single blank row ends the list.
    setString("sF1040S2_0500_" + li_Row, "");
    setLong("mF1040S2_0510_" + li_Row, 0);
    li_Row++;

    // Schedule 3 reuses the row counter from 0, listing the 1099 code from chF1040_1155 with its
    // amount, then chF1040_1158 with mF1040_1159.
    li_Row = 0;
    ls_Desc = getString("chF1040_1155");
    if (!isNull("chF1040_1155"))
    {
      setString("sF1040S3_0500_" + li_Row, ls_Desc);
      setLong("mF1040S3_0510_" + li_Row, getLong("mF1040_1157"));
      li_Row++;
    }
    ls_Desc = getString("chF1040_1158");
    if (!isNull("chF1040_1158"))
    {
      setString("sF1040S3_0500_" + li_Row, ls_Desc);
      setLong("mF1040S3_0510_" + li_Row, getLong("mF1040_1159"));
      li_Row++;
    }
    setString("sF1040S3_0500_" + li_Row, "");
    setLong("mF1040S3_0510_" + li_Row, 0);
    li_Row++;

    // XML filing is only possible without any of these lines or forms
    if (B("rbF1040_SO"))
    {
      // With rbF1040_SO set, XML follows rbF1040_SOXML unless rbF1040_NOXML is set. rbF1040_SO is
      // cleared on the first pass, so a new return uses the long test below.
      setBoolean("rbF1040_XML", !B("rbF1040_NOXML") && B("rbF1040_SOXML"));
    }
    else
    {
      // XML is allowed only when rbF1040_NOXML is unset and every listed line is zero or empty and
      // every listed form flag is unset.
      setBoolean("rbF1040_XML",
          !B("rbF1040_NOXML") && isNull("chF1040_0460") && getLong("mF1040_0470") == 0
          && getLong("mF1040_0520") == 0 && getLong("mF1040_0635") == 0 && getLong("mF1040_0637") == 0
          && getLong("mF1040_0705") == 0 && getLong("mF1040_0710") == 0 && !B("rbF1040_0790")
          && isNull("chF1040_0827") && !B("rbF1040_0853") && !B("rbF1040_0880")
          && getLong("mF1040_0918") == 0 && getLong("mF1040_0923") == 0 && !B("rbF1040_0985")
          && !B("rbF1040_0986") && !B("rbF1040_0987") && !B("rbF1040_1000") && !B("rbF1040_1005")
          && !B("rbF1040_1085") && !B("rbF1040_1087") && !B("rbF1040_1118") && isNull("chF1040_1119")
          && getLong("mF1040_1196") == 0 && !B("rbF1040_1202") && !B("rbF1040_1205") && !B("rbF1040_1206")
          && !B("rbF1040_1208") && isNull("chF1040_1245") && !B("rbFW2C") && !B("rbFW2G") && !B("rbFW2GU")
          && !B("rbF1040_1065K1") && !B("rbF1040_1120SK1") && !B("rbF1040_1041K1") && !B("rbFSCHCE")
          && !B("rbFSCHCES") && !B("rbFSCHF") && !B("rbFSCHFS") && !B("rbF970") && !B("rbF2439")
          && !B("rbF2555") && !B("rbF2555S") && !B("rbF2555EZ") && !B("rbF2555EZS") && !B("rbF4563")
          && !B("rbF4563S") && !B("rbF4797") && !B("rbF4835") && !B("rbF5074") && !B("rbF6252")
          && !B("rbF6781") && !B("rbF8582") && !B("rbF8689") && !B("rbF8815") && !B("rbF8824")
          && !B("rbF8873") && !B("rbF8919") && !B("rbF8919S") && !B("rbF3903") && !B("rbF8606")
          && !B("rbF8606S") && !B("rbF8853") && !B("rbF8853S") && !B("rbF8889") && !B("rbF8889S")
          && !B("rbF8903") && !B("rbF8917") && !B("rbF2106Z") && !B("rbF2106ZS") && !B("rbF4684")
          && !B("rbF4952") && !B("rbF8915") && !B("rbFSCHJ") && !B("rbF4970") && !B("rbF4970S")
          && !B("rbF4972") && !B("rbF4972S") && !B("rbF6251") && !B("rbF8615") && !B("rbF8814")
          && !B("rbF1116") && !B("rbF3468") && !B("rbF4136") && !B("rbF5405") && !B("rbF5695")
          && !B("rbF5884") && !B("rbF5884A") && !B("rbF6478") && !B("rbF6765") && !B("rbF8396")
          && !B("rbF8582CR") && !B("rbF8586") && !B("rbF8609A") && !B("rbF8801") && !B("rbF8820")
          && !B("rbF8826") && !B("rbF8830") && !B("rbF8834") && !B("rbF8835") && !B("rbF8839")
          && !B("rbF8844") && !B("rbF8845") && !B("rbF8846") && !B("rbF8847") && !B("rbF8859")
          && !B("rbF8860") && !B("rbF8861") && !B("rbF8864") && !B("rbF8874") && !B("rbF8881")
          && !B("rbF8882") && !B("rbF8884") && !B("rbF8885") && !B("rbF8885S") && !B("rbF8896")
          && !B("rbF8900") && !B("rbF8901") && !B("rbF8906") && !B("rbF8907") && !B("rbF8908")
          && !B("rbF8910") && !B("rbF8911") && !B("rbF8912") && !B("rbFSCHH") && !B("rbF2210F")
          && !B("rbF4137") && !B("rbF4137S") && !B("rbF4255") && !B("rbF5329") && !B("rbF5329S")
          && !B("rbF8611") && !B("rbF8697") && !B("rbF8828") && !B("rbF8866") && !B("rbF982") && !B("rbF1310")
          && !B("rbF2120") && !B("rbF8082") && !B("rbF8271") && !B("rbF8275") && !B("rbF8275R")
          && !B("rbF8379") && !B("rbF8594") && !B("rbF8621") && !B("rbF8833") && !B("rbF8854")
          && !B("rbF8862") && !B("rbF8886") && !B("rbF8891"));
    }
  }

  /**
   * Picks the filing status number from the radios in order 1 to 5, falling back to 1 when none is
   * checked, and hands off to the static CalcTax.
   */
  public long CalcTax(long taxIncome)
  {
    int i_Status;

    i_Status = 1;
    if (B("rbF1040_FS1"))  i_Status = 1;
    else if (B("rbF1040_FS2"))  i_Status = 2;
    else if (B("rbF1040_FS3"))  i_Status = 3;
    else if (B("rbF1040_FS4"))  i_Status = 4;
    else if (B("rbF1040_FS5"))  i_Status = 5;

    return CalcTax(taxIncome, i_Status);
  }

  /**
   * Returns the tax for taxable income and a filing status number. Incomes under 5 give 0, 5 to
   * 14 give 1, and 15 to 24 give 2, without going through the brackets.
   */
  public static long CalcTax(long taxIncome, int i_Status)
  {
    double tax;

    // The three smallest bands return a fixed tax before any rounding, so the rounding below sees
    // only incomes of 25 or more.
    if (taxIncome < 5)
      tax = 0.0;
    else if (taxIncome < 15)
      tax = 1.0;
    else if (taxIncome < 25)
      tax = 2.0;
    else
    {
      // tax table: use the middle of the bracket
      if (taxIncome < 100000)
      {
        // Below 100000, income is moved to the middle of its table bracket: 25-wide with +12 below
        // 3000, and 50-wide with +25 from 3000. Example: 2990 becomes 2987 and 40010 becomes
        // 40025; incomes of 100000 or more are taxed as given.
        if (taxIncome < 5)
          taxIncome = 0;
        else if (taxIncome < 3000)
          taxIncome = (taxIncome / 25) * 25+12;
        else if (taxIncome < 100000)
          taxIncome = (taxIncome / 50) * 50+25;
      }

      // Statuses 2 and 5 share the joint brackets, 3 and 4 have their own, and any other number
      // falls to the single brackets.
      if (taxIncome <= 0)
        tax = 0.0;
      else if (i_Status != 2 && i_Status != 5)
      {
        //for married filing separate
        if (i_Status == 3)
        {
          // Example: 70010 rounds to 70025, in the 0.28 bracket, giving 0.28 × 1375 + 13343.75 =
          // 13728.75, which rounds to 13729.
          if (taxIncome < 8375)
            tax = 0.1 * taxIncome;
          else if (taxIncome < 34000)
            tax = 0.15 * (taxIncome - 8375) + 837.5;
          else if (taxIncome < 68650)
            tax = 0.25 * (taxIncome - 34000) + 4681.25;
          else if (taxIncome < 104625)
            tax = 0.28 * (taxIncome - 68650) + 13343.75;
          else if (taxIncome < 186825)
            tax = 0.33 * (taxIncome - 104625) + 23416.75;
          else
            tax = 0.35 * (taxIncome - 186825) + 50542.75;
        }
        //for head of household
        else if (i_Status == 4)
        {
          // Example: 20010 rounds to 20025, giving 0.15 × 8075 + 1195 = 2406.25, which rounds to
          // 2406.
          if (taxIncome < 11950)
            tax = 0.1 * taxIncome;
          else if (taxIncome < 45550)
            tax = 0.15 * (taxIncome - 11950) + 1195.0;
          else if (taxIncome < 117650)
            tax = 0.25 * (taxIncome - 45550) + 6235.0;
          else if (taxIncome < 190550)
            tax = 0.28 * (taxIncome - 117650) + 24260.0;
          else if (taxIncome < 373650)
            tax = 0.33 * (taxIncome - 190550) + 44672.0;
          else
            tax = 0.35 * (taxIncome - 373650) + 105095.0;
        }
        //for single
        else if (taxIncome < 8375)
          tax = 0.1 * taxIncome;
        else if (taxIncome < 34000)
          tax = 0.15 * (taxIncome - 8375) + 837.5;
        else if (taxIncome < 82400)
          tax = 0.25 * (taxIncome - 34000) + 4681.25;
        else if (taxIncome < 171850)
          tax = 0.28 * (taxIncome - 82400) + 16781.25;
        else if (taxIncome < 373650)
          tax = 0.33 * (taxIncome - 171850) + 41827.25;
        else
          tax = 0.35 * (taxIncome - 373650) + 108421.25;
      }
      // married filing joint and qualified widow
      else if (taxIncome < 16750)
        tax = 0.1 * taxIncome;
      else if (taxIncome < 68000)
        tax = 0.15 * (taxIncome - 16750) + 1675.0;
      else if (taxIncome < 137300)
        tax = 0.25 * (taxIncome - 68000) + 9362.5;
      else if (taxIncome < 209250)
        tax = 0.28 * (taxIncome - 137300) + 26687.5;
      else if (taxIncome < 373650)
        tax = 0.33 * (taxIncome - 209250) + 46833.5;
      else
        tax = 0.35 * (taxIncome - 373650) + 101085.5;
    }

    // Adding 0.5 before the cast rounds half up for the non-negative taxes computed here; for
    // example, a single filer's 40025 gives 6187.5, which becomes 6188.
    return (long)(0.5 + tax);
  }

    /**
     * Returns the first character of text as a one-character string, or an empty string for empty
     * text; the shortened name lines use it for initials.
     */
    public String First( String text ) {
       String result = "";
       if ( text.length() > 0 ) result = result + text.charAt(0);
       return result;
    }

}
