/*
 * Validates and completes the authentication answers of a return in one pass, reading and writing
 * named fields through the inherited get/set helpers and reporting each problem with addError
 * against the field concerned. The order of steps matters. Defaults for the consenting name, email
 * and payment fields come first, then the signature checks, and the jurat code they default or
 * force in chF8879_0075 picks the disclosure text. When B("rbFETD") is true the signature checks
 * are skipped, and the form branch later overwrites that code and text and adds consent paragraphs
 * chosen by local flags. Both paths end by writing the assembled text to sF8879_0076.
 */
package Btax.fetdy10;

import Btax.base.calc;

import java.util.Date;

/**
 * Builds the authentication section. It fills defaults, checks signature fields for the chosen
 * signing method, builds and stores the jurat/disclosure text and, on the rbFETD path, stores the
 * authorization flag and type.
 */
public class cauth extends calc
{
  /**
   * Runs every step top to bottom with no early return, so all errors found are reported in one
   * pass; the locals below carry state from the code-selection steps to the final writes at the
   * end.
   */
  public void docalc()
  {
    addTitle("Authentication");
    // These flags are changed only by the rbFETD form branches below and are read at the end; on
    // every other path they keep these initial values.
    boolean authorized = false;
    boolean consentflag = false;
    boolean earlywithdrawflag = false;
    boolean latewithdrawflag = false;
    boolean disclaimerflag = false;
    String auth_text = "";
    // Stays 0 unless a form branch assigns it; 0 is also what the unpaid 4868 case and the
    // no-matching-form case end up storing.
    long authtype = 0L;

    //fill in consentant
    if (isEmpty("rFSUM_0010")) setString("rFSUM_0010",getString("rFPREP_1340"));
    // Each fallback runs only while the field is still empty, so the first non-empty source wins:
    // rFPREP_1340, then rCONAME.
    if (isEmpty("rFSUM_0010")) setString("rFSUM_0010",getString("rCONAME"));
    // Reached with an empty field only when neither fallback supplied a value.
    if (isEmpty("rFSUM_0010")) addError("You must answer this question", "rFSUM_0010");

    //fill in taxpayer email
    if (isEmpty("rFSUM_0195")) setString("rFSUM_0195", getString("rEMAIL"));

    //fill in electronic filing id
    setPrep("sFSUM_0020", "EFIN");

    // Either form flag copies mF1040_1150 into mF1040_1256, overwriting whatever it held on every
    // run.
    if (B("rbF1040A") || B("rbF1040")) setLong("mF1040_1256",getLong("mF1040_1150"));

    //set up payment
    if (getLong("mF1040_1270")<=0L || !B("rbF8453_0010"))
    {
      // Reached when mF1040_1270 is zero or negative, or when B("rbF8453_0010") is false; for
      // example an mF1040_1270 of 0 resets these fields even if payment details were entered.
      // rbF1040_1263 is set true and the five related fields are cleared.
      setBoolean("rbF1040_1263",true);
      setString("rbF1040_1262","");
      setString("sF1040_1272","");
      setString("rbF1040_1274","");
      setString("rbF1040_1276","");
      setString("sF1040_1278","");
    }

    //signatures
    if (B("rbFAUTH") && !B("rbFETD"))
    {
      // The signature block runs only when B("rbFAUTH") is true and B("rbFETD") is false; a
      // missing dF8879_0070 is filled with the current date and time before any check on it runs.
      if (isNull("dF8879_0070")) setDate("dF8879_0070",new Date());

      if (B("rbFESERVICES"))
      {
        // E-services users must give a method code starting with P or S; an empty code fails both
        // tests and is reported.
        if (!getString("chF8879_0008").startsWith("P") && !getString("chF8879_0008").startsWith("S")) addError("Must be P or S for E-Services Users","chF8879_0008");
      }
      else
      {
        // Online users may not pick S or P: the error is recorded and the code cleared, so the
        // online branch below tests the cleared value, not the rejected one.
        if (getString("chF8879_0008").startsWith("S") || getString("chF8879_0008").startsWith("P"))
        {
          addError("Must be O or blank for Online Users","chF8879_0008");
          setString("chF8879_0008","");
        }
      }
      if (B("rbFESERVICES"))  //E-SERVICES SIGNATURE
      {
        // Self-select case. The four branches choose which date and five-character PIN pair to
        // require, based on whether dF1040_0020 and dF1040_0040 are present and whether
        // B("rbF1040_FS2") is true.
        if (getString("chF8879_0008").startsWith("S")) //SELF-SELECT
        {
          // Only the dF8879_0040/sF8879_0065 pair is required here. Example: FS2 true, dF1040_0020
          // set, dF1040_0040 empty lands here; with FS2 false the same dates fall through to the
          // final else, which requires the dF8879_0010/sF8879_0035 pair instead.
          if (B("rbF1040_FS2") && getDate("dF1040_0020")!=null && getDate("dF1040_0040")==null)
          {
            if (isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
            // PIN checks stop at the first failure: missing, then length not 5, then equal to
            // 00000. So "1234" gets only the length error and "12345" passes.
            if (isNull("sF8879_0065")) addError("You must answer this question", "sF8879_0065");
            else if (getString("sF8879_0065").length()!=5) addError("This must be 5 digits", "sF8879_0065");
            else if (getString("sF8879_0065").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0065");
          }
          else if (getDate("dF1040_0020")!=null && getDate("dF1040_0040")!=null)
          {
            if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else if (getDate("dF1040_0020")==null && getDate("dF1040_0040")!=null)
          {
            if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else
          {
            if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
            // This else runs when both dF1040 dates are empty, or when only dF1040_0020 is set and
            // FS2 is false; FS2 can be true here only in the first case, and then both pairs are
            // required.
            if (B("rbF1040_FS2"))
            {
              if (isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
              if (isNull("sF8879_0065")) addError("You must answer this question", "sF8879_0065");
              else if (getString("sF8879_0065").length()!=5) addError("This must be 5 digits", "sF8879_0065");
              else if (getString("sF8879_0065").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0065");
            }
          }

          // mF8879_0020 must be non-zero unless B("rbF8879_0020A") is true; the practitioner and
          // regular online branches apply the opposite rule and require 0.
          if (!B("rbF8879_0020A") && getLong("mF8879_0020")==0L) addError("You must answer this question", "mF8879_0020");
          if (getDate("dF8879_0070")==null) addError("You must answer this question", "dF8879_0070");

          //jurat/disclosure code
          if (isEmpty("chF8879_0075")) setString("chF8879_0075","C");
          // Because C is defaulted first, this error fires only when a different code was already
          // entered. Unlike the online branches the wrong code is left in place, so the text
          // chosen further down follows the entered letter.
          if (!getString("chF8879_0075").startsWith("C")) addError("You must answer C", "chF8879_0075");

          if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
          // sF8879_0090 is checked only for a length of 11 characters.
          if (getString("sF8879_0090").length()!=11) addError("Must be EFIN + 5 digits", "sF8879_0090");
        }
        else if (getString("chF8879_0008").startsWith("P")) //PRACTITIONER PIN
        {
          if (getString("sF8879_0090").length()!=11) addError("Must be EFIN + 5 digits", "sF8879_0090");

          //jurat/disclosure code
          if (isEmpty("chF8879_0075")) setString("chF8879_0075","D");
          // D is defaulted when empty; a different entered code is reported and kept, as in the
          // self-select branch.
          if (!getString("chF8879_0075").startsWith("D")) addError("You must answer D", "chF8879_0075");

          // Same four-way date split as the self-select branch, but only the PIN fields are
          // required; the dF8879_0010 and dF8879_0040 dates must instead be blank below.
          if (B("rbF1040_FS2") && getDate("dF1040_0020")!=null && getDate("dF1040_0040")==null)
          {
            if (isNull("sF8879_0065")) addError("You must answer this question", "sF8879_0065");
            else if (getString("sF8879_0065").length()!=5) addError("This must be 5 digits", "sF8879_0065");
            else if (getString("sF8879_0065").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0065");
          }
          else if (getDate("dF1040_0020")!=null && getDate("dF1040_0040")!=null)
          {
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else if (getDate("dF1040_0020")==null && getDate("dF1040_0040")!=null)
          {
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else
          {
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
            if (B("rbF1040_FS2"))
            {
              if (isNull("sF8879_0065")) addError("You must answer this question", "sF8879_0065");
              else if (getString("sF8879_0065").length()!=5) addError("This must be 5 digits", "sF8879_0065");
              else if (getString("sF8879_0065").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0065");
            }
          }

          // Practitioner returns must leave both dF8879 date fields empty; mF8879_0050 has to be 0
          // only when B("rbF8879_0050A") is true.
          if (getDate("dF8879_0010")!=null) addError("Must be blank", "dF8879_0010");
          if (getDate("dF8879_0040")!=null) addError("Must be blank", "dF8879_0040");
          if (!B("rbF8879_0020A") && getLong("mF8879_0020")!=0L) addError("Must be 0", "mF8879_0020");
          if (B("rbF8879_0050A") && getLong("mF8879_0050")!=0L) addError("Must be 0", "mF8879_0050");
          if (getDate("dF8879_0070")==null) addError("You must answer this question", "dF8879_0070");
          if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
          if (getString("sF8879_0090").length()!=11) addError("Must be EFIN + 5 digits", "sF8879_0090");
        }
      }
      else  //ONLINE SIGNATURE
      {
        // Regular online filing with no method code: dates are required by the same four-way
        // split, jurat code B is defaulted or forced, and any PIN, chF8879_0080 or sF8879_0090
        // entry is reported and then cleared.
        if (isNull("chF8879_0008"))
        {
          if (B("rbF1040_FS2") && getDate("dF1040_0020")!=null && getDate("dF1040_0040")==null)
          {
            if (getDate("dF8879_0040")==null) addError("You must answer this quesiton", "dF8879_0040");
          }
          else if (getDate("dF1040_0020")!=null && getDate("dF1040_0040")!=null)
          {
            if (getDate("dF8879_0010")==null) addError("You must answer this question", "dF8879_0010");
          }
          else if (getDate("dF1040_0020")==null && getDate("dF1040_0040")!=null)
          {
            if (getDate("dF8879_0010")==null) addError("You must answer this question", "dF8879_0010");
          }
          else
          {
            if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
            if (B("rbF1040_FS2") && isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
          }
          if (getDate("dF8879_0070")==null) addError("You must answer this question", "dF8879_0070");
          if (isEmpty("chF8879_0075")) setString("chF8879_0075","B");
          // Unlike the E-services branches, a wrong code is both reported and overwritten with B,
          // so the text block below selects the B text on this path.
          if (!getString("chF8879_0075").startsWith("B")) {addError("You must answer B", "chF8879_0075");setString("chF8879_0075","B");}
          // Here mF8879_0020 must be 0 and B("rbF8879_0020A") must be false; either one alone adds
          // the error.
          if (B("rbF8879_0020A") || getLong("mF8879_0020")!=0L) addError("Must be 0", "mF8879_0020");
          if (!isNull("sF8879_0035")) {addError("Must be blank", "sF8879_0035");setString("sF8879_0035","");}
          if (B("rbF8879_0050A") && getLong("mF8879_0050")!=0L) addError("Must be 0", "mF8879_0050");
          if (!isNull("sF8879_0065")) {addError("Must be blank", "sF8879_0065");setString("sF8879_0065","");}
          if (!isNull("chF8879_0080")) {addError("Must be blank", "chF8879_0080");setString("chF8879_0080","");}
          if (!isNull("sF8879_0090")) {addError("Must be blank", "sF8879_0090");setString("sF8879_0090","");}
        }
        else if (getString("chF8879_0008").startsWith("O")) //OTHER SELF-SELECT
        {
          //jurat/disclosure code
          if (isEmpty("chF8879_0075")) setString("chF8879_0075","A");
          // Other self-select: jurat code A is defaulted or forced in the same way B is forced for
          // regular online filing.
          if (!getString("chF8879_0075").startsWith("A")) {addError("You must answer A", "chF8879_0075");setString("chF8879_0075","A");}

          // In this first case only dF8879_0040 is required, with no PIN; the other three cases
          // require dF8879_0010 and the sF8879_0035 PIN.
          if (B("rbF1040_FS2") && getDate("dF1040_0020")!=null && getDate("dF1040_0040")==null)
          {
            if (getDate("dF8879_0040")==null) addError("You must answer this quesiton", "dF8879_0040");
          }
          else if (getDate("dF1040_0020")!=null && getDate("dF1040_0040")!=null)
          {
            if (getDate("dF8879_0010")==null) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else if (getDate("dF1040_0020")==null && getDate("dF1040_0040")!=null)
          {
            if (getDate("dF8879_0010")==null) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
          }
          else
          {
            if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
            if (isNull("sF8879_0035")) addError("You must answer this question", "sF8879_0035");
            else if (getString("sF8879_0035").length()!=5) addError("This must be 5 digits", "sF8879_0035");
            else if (getString("sF8879_0035").equalsIgnoreCase("00000")) addError("Must not be 00000", "sF8879_0035");
            if (B("rbF1040_FS2") && isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
          }

          if (getDate("dF8879_0070")==null) addError("You must answer this question", "dF8879_0070");
          if (isNull("chF8879_0075")) addError("You must answer this question", "chF8879_0075");

          if (!B("rbF8879_0020A") && getLong("mF8879_0020")==0L) addError("You must answer this question", "mF8879_0020");
          if (B("rbF8879_0050A") && getLong("mF8879_0050")!=0L) addError("Must be 0", "mF8879_0050");

          if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
          // sF8879_0090 must be empty on this path and is cleared after the error is added.
          if (!isNull("sF8879_0090")) {addError("Must be blank", "sF8879_0090");setString("sF8879_0090","");}
        }
        // For a method code starting with neither O nor S, both PIN fields must be blank. The
        // error is added but, unlike the regular online branch, the values are not cleared.
        if (!getString("chF8879_0008").startsWith("O") && !getString("chF8879_0008").startsWith("S") && !getString("chF8879_0008").startsWith("O"))
        {
          if (!isNull("sF8879_0035")) addError("Must be blank", "sF8879_0035");
          if (!isNull("sF8879_0065")) addError("Must be blank", "sF8879_0065");
        }
        // Both bounds are midnight instants, parsed with the default time zone. The lower bound
        // instant passes; the upper bound is the first instant of the next year and fails. The
        // date defaulted above is checked here too.
        if (getDate("dF8879_0070")!=null && (getDate("dF8879_0070").before(new Date("1/1/2011")) || !getDate("dF8879_0070").before(new Date("1/1/2012")))) addError("Must be current processing year","dF8879_0070");
        // Every online path, with or without a method code, requires these four fields to be
        // blank; they are reported but not cleared.
        if (!isNull("sF8879_0100")) addError("Must be blank", "sF8879_0100");
        if (!isNull("sF8879_0110")) addError("Must be blank", "sF8879_0110");
        if (!isNull("sF8879_0120")) addError("Must be blank", "sF8879_0120");
        if (!isNull("sF8879_0130")) addError("Must be blank", "sF8879_0130");
      }
    }

    //jurat/disclosure text for the chosen code
    if (getString("chF8879_0075").startsWith("A"))
    {
      // Only the first character of the code is tested, so "A" and "A anything" pick the same
      // text; a code starting with none of A to D, or an empty code, leaves auth_text empty.
      auth_text = "Tax Year 2010 Jurat/Disclosure Code A Text\n" +
      "Online Self-Select PIN Form 1040, 1040A or 1040EZ\n" +
      "Perjury Statement\n" +
      "Under penalties of perjury, I declare that I have examined this return,\n" +
      "including any accompanying statements and schedules and, to the best of my\n" +
      "knowledge and belief, it is true, correct, and complete.\n" +
      "Consent to Disclosure\n" +
      "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
      "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
      "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
      "rejection of transmission 2) refund offset 3) reason for any delay in\n" +
      "processing or refund and 4) date of any refund.\n\n";
    }
    else if (getString("chF8879_0075").startsWith("B"))
    {
      // Code B text carries only the disclosure consent, with no perjury statement.
      auth_text = "Tax Year 2010 Jurat/Disclosure – Code B Text\n" +
      "Regular Online Filing Form 1040, 1040A or 1040EZ\n" +
      "(Taxpayer must file Form 8453-OL)\n" +
      "Consent to Disclosure\n" +
      "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
      "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
      "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
      "rejection of transmission 2) refund offset 3) reason for any delay in\n" +
      "processing or refund and 4) date of any refund.\n\n";
    }
    else if (getString("chF8879_0075").startsWith("C"))
    {
      // Code C puts the ERO declaration and PIN prompt ahead of the perjury and disclosure
      // paragraphs.
      auth_text = "Tax Year 2010 Jurat/Disclosure – Code C Text\n" +
      "Self-Select PIN by ERO Form 1040, 1040A, or 1040EZ\n" +
      "ERO Declaration\n" +
      "I declare that the information contained in this electronic tax return is the\n" +
      "information furnished to me by the taxpayer. If the taxpayer furnished me a\n" +
      "completed tax return, I declare that the information contained in this\n" +
      "electronic tax return is identical to that contained in the return provided by\n" +
      "the taxpayer. If the furnished return was signed by a paid preparer, I declare\n" +
      "I have entered the paid preparer’s identifying information in the appropriate\n" +
      "portion of this electronic return. If I am the paid preparer, under the penalties\n" +
      "of perjury I declare that I have examined this electronic return, and to the best of\n" +
      "my\n" +
      "knowledge and belief, it is true, correct, and complete. This declaration is\n" +
      "based on all information of which I have any knowledge.\n" +
      "ERO Signature\n" +
      "I am signing this Tax Return by entering my PIN below.\n" +
      "ERO’s PIN _ _ _ _ _ _ _ _ _ _ _\n" +
      "(enter EFIN plus 5 Self-Selected numerics)\n" +
      "Perjury Statement\n" +
      "Under penalties of perjury, I declare that I have examined this return, including\n" +
      "any accompanying statements and schedules and, to the best of my knowledge and\n" +
      "belief, it is true, correct, and complete.\n" +
      "Consent to Disclosure\n" +
      "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
      "Return Originator (ERO) to send my return/form to IRS and to receive the following\n" +
      "information from IRS: 1) Acknowledgement of receipt or reason for rejection of\n" +
      "transmission 2) refund offset 3) reason for any delay in processing or refund\n" +
      "and 4) date of any refund.\n\n";
    }
    else if (getString("chF8879_0075").startsWith("D"))
    {
      // Code D has the same sections as C under its own heading and Form 8879 note.
      auth_text = "Tax Year 2010 Jurat/Disclosure – Code D Text\n" +
      "Practitioner PIN Method Form 1040, 1040A, or 1040EZ\n" +
      "Form 8879, IRS e-file Signature Authorization required\n" +
      "ERO Declaration\n" +
      "I declare that the information contained in this electronic tax return is the\n" +
      "information furnished to me by the taxpayer. If the taxpayer furnished me a\n" +
      "completed tax return, I declare that the information contained in this\n" +
      "electronic tax return is identical to that contained in the return provided by\n" +
      "the taxpayer. If the furnished return was signed by a paid preparer, I declare\n" +
      "I have entered the paid preparer’s identifying information in the appropriate\n" +
      "portion of this electronic return. If I am the paid preparer, under the\n" +
      "penalties of perjury I declare that I have examined this electronic return, and\n" +
      "to the best of my knowledge and belief, it is true, correct, and complete.\n" +
      "This declaration is based on all information of which I have any knowledge.\n" +
      "ERO Signature\n" +
      "I am signing this Tax Return by entering my PIN below.\n" +
      "EROs PIN _ _ _ _ _ _ _ _ _ _ _\n" +
      "(enter EFIN plus 5 Self-Selected numerics)\n" +
      "Perjury Statement\n" +
      "Under penalties of perjury, I declare that I have examined this return,\n" +
      "including any accompanying statements and schedules and, to the best of my\n" +
      "knowledge and belief, it is true, correct, and complete.\n" +
      "Consent to Disclosure\n" +
      "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
      "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
      "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
      "rejection of transmission 2) refund offset 3) reason for any delay in\n" +
      "processing or refund and 4) date of any refund.\n\n";
    }

    //determine forms
    if (B("rbFETD"))
    {
      // Form flags are tested in a fixed order and only the first match counts. If none matches,
      // auth_text keeps the letter-code text from above, only the Form 1310 paragraph can still be
      // appended, and rbFAUTH is stored as false with type 0.
      if (B("rbF4868"))
      {
        // Extension filed with E-services and payment: code I, type 9, and the early withdrawal
        // consent.
        if (B("rbFESERVICES") && B("rbFPAY"))
        {
          authorized = true;
          setString("chF8879_0075","I");
          auth_text = "Tax Year 2010 Jurat/Disclosure – Code I Text\nForm 4868\n";
          consentflag = true;
          earlywithdrawflag = true;
          authtype = 9L;
        }
        else
        {
          // Otherwise code E. Only the payment case authorizes, with type 1 and the early
          // withdrawal consent; without payment, rbFAUTH is stored as false but the disclosure
          // consent is still appended.
          setString("chF8879_0075","E");
          auth_text = "Tax Year 2010 Jurat/Disclosure – Code E Text\nForm 4868\n";
          consentflag = true;
          if (B("rbFPAY"))
          {
            authorized = true;
            earlywithdrawflag = true;
            authtype = 1L;
          }
          else
          {
            authorized = false;
            authtype = 0L;
          }
        }
      }
      else if (B("rbF9465"))
      {
        // Code F also rewrites the method code to a self-select value, and payment adds the late
        // withdrawal consent instead of the early one.
        auth_text = "Tax Year 2010 Jurat/Disclosure – Code F Text\nForm 9465\n";
        setString("chF8879_0075","F Form 9465");
        setString("chF8879_0008","S Self-Select");
        authorized = true;
        consentflag = true;
        authtype = 1L;
        if (B("rbFPAY")) latewithdrawflag = true;
      }
      else if (B("rbF2350") || B("rbF2688"))
      {
        // Only this branch sets disclaimerflag, so only it gets the perjury paragraph. Type is 1
        // with payment, 4 for E-services without payment, and 1 otherwise; for example rbFPAY
        // false with rbFESERVICES true gives 4.
        auth_text = "Tax Year 2010 Jurat/Disclosure – Code G Text\nForm 2350 and 2688\n";
        setString("chF8879_0075","G Form 2350/2688 Self Select PIN");
        authorized = true;
        disclaimerflag = true;
        consentflag = true;
        if (B("rbFPAY"))
        {
          earlywithdrawflag = true;
          authtype = 1L;
        }
        else if (B("rbFESERVICES"))
        {
          authtype = 4L;
        }
        else authtype = 1L;
      }
      else if (B("rbF56"))
      {
        // Code H is written here but auth_text is not assigned, so the letter-code text built
        // above, chosen from the code as it stood before H, is kept and the consent paragraph is
        // appended to it.
        authorized = true;
        consentflag = true;
        authtype = 7L;
        setString("chF8879_0075","H");
      }

      // Paragraphs are appended in a fixed order: perjury, disclosure consent, one withdrawal
      // consent, then Form 1310. The early and late withdrawal flags are set in different
      // branches, so at most one withdrawal paragraph is added.
      if (disclaimerflag)
      {
        auth_text += "Perjury Statement\n" +
        "Under penalties of perjury, I declare that, 1) I have examined this form,\n" +
        "including any accompanying statements and schedules and, to the best of my\n" +
        "knowledge and belief, it is true, correct, and complete and if prepared by\n" +
        "someone other than the taxpayer, 2) I am authorized to prepare this form.\n\n";
      }
      if (consentflag)
      {
        auth_text += "Consent to Disclosure\n" +
        "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
        "Return Originator (ERO) to send this form to IRS and to receive the following\n" +
        "information from IRS:\n" +
        "1) acknowledgment of receipt or reason for rejection of transmission, and 2) if\n" +
        "delayed, reason for any delay in processing.\n\n";
      }
      // Early version, set by the 4868 and 2350/2688 branches; its text gives a 2-business-day
      // revocation window.
      if (earlywithdrawflag)
      {
        auth_text += "Electronic Funds Withdrawal Consent\n" +
        "I authorize the U.S. Treasury and its designated Financial Agent to initiate an\n" +
        "ACH Electronic Funds Withdrawal entry to the financial institution account\n" +
        "indicated for payment of my Federal taxes owed, and the financial institution to\n" +
        "debit the entry to this account. This authorization is to remain in full force\n" +
        "and effect until I notify the U.S. Treasury Financial Agent to terminate the\n" +
        "authorization. To revoke a payment, I must contact the U.S. Treasury Financial\n" +
        "Agent at 1-888-353-4537 no later than 2 business days prior to the payment\n" +
        "(settlement) date. I also authorize the financial institutions involved in the\n" +
        "processing of the electronic payment of taxes to receive confidential information\n" +
        "necessary to answer inquiries and resolve issues related to the payment.\n\n";
      }
      // Late version, set only by the 9465 branch: same wording but a different contact number and
      // a 7-business-day window.
      if (latewithdrawflag)
      {
        auth_text += "Electronic Funds Withdrawal Consent\n" +
        "I authorize the U.S. Treasury and its designated Financial Agent to initiate an\n" +
        "ACH Electronic Funds Withdrawal entry to the financial institution account\n" +
        "indicated for payment of my Federal taxes owed, and the financial institution to\n" +
        "debit the entry to this account. This authorization is to remain in full force\n" +
        "and effect until I notify the U.S. Treasury Financial Agent to terminate the\n" +
        "authorization. To revoke a payment, I must contact the U.S. Treasury Financial\n" +
        "Agent at 1-888-829-8815 no later than 7 business days prior to the payment\n" +
        "(settlement) date. I also authorize the financial institutions involved in the\n" +
        "processing of the electronic payment of taxes to receive confidential information\n" +
        "necessary to answer inquiries and resolve issues related to the payment.\n\n";
      }
      // Depends only on B("P1310"), not on which form branch matched, and is reachable only when
      // rbFETD is true.
      if (B("P1310"))
      {
        auth_text += "Form 1310 Signature and Verification\n" +
        "Completion of this section indicates that I am requesting a refund of taxes\n"+
        "overpaid by or on behalf of the decedent. Under penalties of perjury, I\n" +
        "declare that I have examined this Form 1310 claim, and to the best of my\n" +
        "knowledge and belief, it is true, correct, and complete.\n\n";
      }
    }

      // Non-ETD returns get the closing PIN sentence; ETD returns instead store the computed
      // authorization and type, replacing whatever rbFAUTH held before.
      if (!B("rbFETD")) auth_text += "I am signing this Tax Return and Electronic Funds Withdrawal Consent, if applicable,\nby entering my Self-Select PIN below.";
      else
      {
        setBoolean("rbFAUTH", authorized);
        setLong("mFAUTH_TYPE", authtype);
      }
      // Written on both paths, so the field is replaced on every run; on the non-ETD path with no
      // matching code it holds only the PIN sentence.
      setString("sF8879_0076",auth_text);
  } //end docalc
} //end class
