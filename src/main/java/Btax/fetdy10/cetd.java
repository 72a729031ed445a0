/*
 * Fills in and checks the field values of an extension form and builds its printed name lines. The
 * single method docalc works on the field store it inherits from calc: it copies fields whose
 * names contain CO into form fields and derives a filing-status number from radio flags. It then
 * checks or defaults address fields, builds a taxpayer (or joint) name line with fallbacks for
 * length, fills name controls, and passes sub-calculators for the selected attached forms to
 * CallSub. Steps read values written by earlier steps, so their order matters; for example, the
 * name parts are trimmed before any name line is built.
 */
package Btax.fetdy10;

import Btax.base.calc;

/**
 * Keeps no fields of its own: everything it reads and writes goes through the string-keyed getters
 * and setters inherited from calc, and errors go through addError.
 */
public class cetd extends calc {

  /**
   * Errors added here never stop the run; every later step still executes with whatever values are
   * present, so outputs are built even when required fields are missing.
   */
  public void docalc() {

    addTitle("Form etd Application for Automatic Extension of Time to File U.S. Individual Income Tax Return");

    // Copies einCOID unconditionally on each run, so any value typed into ssnF1040_0010 is
    // replaced and the emptiness check below tests the copied value.
    setString("ssnF1040_0010", getString("einCOID"));
    setString("rF1040_0060", getString("rCONAME"));
    setBoolean("rbFETD", true);

    if (isEmpty("ssnF1040_0010")) {
      addError("You must answer this question", "ssnF1040_0010");
    }

    // Only fills the phone from telCOTEL when nothing was entered, so a phone typed on the form is
    // kept.
    if (isEmpty("telF1040_1328")) {
      setString("telF1040_1328", getString("telCOTEL"));
    }

    // Stays 1 when no filing-status flag is set; the checks run in order, so the first true flag
    // wins, e.g. FS2 and FS4 both true gives 2.
    int filingStatus = 1;

    if (B("rbF1040_FS1")) {
      filingStatus = 1;
    }
    else if (B("rbF1040_FS2")) {
      filingStatus = 2;
    }
    else if (B("rbF1040_FS3")) {
      filingStatus = 3;
    }
    else if (B("rbF1040_FS4")) {
      filingStatus = 4;
    }
    else if (B("rbF1040_FS5")) {
      filingStatus = 5;
    }
    setLong("mF1040_0130", filingStatus);

    // Trimming here, before any comparison or concatenation, keeps stray spaces out of the name
    // lines; " Lee" and "Lee" would otherwise differ in the last-name test of the joint branch.
    setString("rF1040_9000", getString("rF1040_9000").trim());
    setString("sF1040_9010", getString("sF1040_9010").trim());
    setString("rF1040_9020", getString("rF1040_9020").trim());
    setString("sF1040_9060", getString("sF1040_9060").trim());
    setString("sF1040_9040", getString("sF1040_9040").trim());
    setString("sF1040_9050", getString("sF1040_9050").trim());

    // When sF1040_0097 starts with "3", sF1040_0062/0064/0066 are required and the street, city,
    // state and zip fields must be blank; otherwise those four are defaulted from the CO fields.
    if (getString("sF1040_0097").startsWith("3")) {
      if (isNull("sF1040_0062")) {
        addError("You must answer this question", "sF1040_0062");
      }
      if (isNull("sF1040_0064")) {
        addError("You must answer this question", "sF1040_0064");
      }
      if (isNull("sF1040_0066")) {
        addError("You must answer this question", "sF1040_0066");
      }
      if (!isNull("sF1040_0070A")) {
        addError("Must be Empty", "sF1040_0070A");
      }
      if (!isNull("sF1040_0080")) {
        addError("Must be Empty", "sF1040_0080");
      }
      if (!isNull("sF1040_0083")) {
        addError("Must be Empty", "sF1040_0083");
      }
      if (!isNull("stateF1040_0087")) {
        addError("Must be Empty", "stateF1040_0087");
      }
      if (!isNull("zipF1040_0087")) {
        addError("Must be Empty", "zipF1040_0087");
      }
      // Only a positive amount is flagged; zero or a negative value passes.
      if (getLong("mF1040_1180")>0) {
        addError("Must be 0", "mF1040_1180");
      }
    }
    else {

      // The fill from rCOADD1 runs before the required check, so the error appears only when both
      // the field and its CO fallback are null; the same holds for the city below.
      if (isNull("sF1040_0080")) {
        setString("sF1040_0080", getString("rCOADD1"));
      }

      if (isNull("sF1040_0080")) {
        addError("You must answer this question", "sF1040_0080");
      }

      if (isNull("sF1040_0083")) {
        setString("sF1040_0083", getString("rCOCITY"));
      }

      if (isNull("sF1040_0083")) {
        addError("You must answer this question", "sF1040_0083");
      }

      if (isEmpty("stateF1040_0087")) {
        setString("stateF1040_0087", getString("stateCOSTZ"));
      }

      // Zip and state are defaulted but, unlike street and city, get no required check if they
      // stay empty.
      if (isNull("zipF1040_0087")) {
        setString("zipF1040_0087", getString("zipCOSTZ"));
      }
    }

    // Tests the FS2 flag itself rather than filingStatus, so this branch runs whenever that flag
    // is set.
    if (B("rbF1040_FS2")) {
      // Five candidate texts for the joint name line, roughly from fullest to shortest; Line4 is
      // kept unless it exceeds 35 characters, and the cascade after the branches then falls back
      // through Line5 to Line8.
      String Line4 = "";
      String Line5 = "";
      String Line6 = "";
      String Line7 = "";
      String Line8 = "";

      if (isNull("sF1040_9040")) {
        addError("You must answer this question", "sF1040_9040");
      }

      if (isNull("sF1040_9060")) {
        addError("You must answer this question", "sF1040_9060");
      }

      if (isNull("sF1040_1327")) {
        addError("You must answer this question", "sF1040_1327");
      }

      // A spouse last name that is empty or equal to the taxpayer's, ignoring case, goes to the
      // same-last-name branch; e.g. "lee" vs "Lee" counts as the same.
      if (!getString("sF1040_9060").equalsIgnoreCase("") && !getString("sF1040_9060").equalsIgnoreCase(getString("rF1040_9020"))) { //different last name
        if (isNull("sF1040_9050")) {
          // Two spellings of the spouse name: spaces only, and "<" before the last name, e.g. Ann
          // Lee gives "Ann Lee" and "Ann<Lee".
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9060"));
          setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("sF1040_9060"));
        } else {
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("sF1040_9060"));
          setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("sF1040_9060"));
        }

        // Four cases follow from whether the taxpayer middle (sF1040_9010) and the spouse middle
        // (sF1040_9050) are null.
        if (isNull("sF1040_9010")) { //no middle name

          if (isNull("sF1040_9050")) {//no SPOUSE middle name
            // Format is taxpayer first<last< then "& " spouse; e.g. John Smith and Ann Lee give
            // Line4 "John<Smith<& Ann Lee" and Line8 "J<Smith<& A Lee".
            Line4 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line5 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line6 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line7 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line8 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            // Line4 gets "DECD " while the others get " DECD", e.g. Line4 "John<Smith<DECD & Ann
            // Lee" and Line5 "John<Smith< DECD& Ann Lee".
            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + "DECD ";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line5 = Line5 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line6 = Line6 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line7 = Line7 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
            Line8 = Line8 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

            // dF1040_0040 marks the spouse; its DECD goes at the very end, after the spouse's last
            // name.
            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

          } else { //yes SPOUSE middle name
            Line4 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line5 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line6 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line7 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line8 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + "DECD ";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            // With only the spouse middle name present, every candidate carries it, so the
            // fallbacks shorten the first names to initials but never drop that middle name.
            Line4 = Line4 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            Line5 = Line5 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            Line6 = Line6 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            Line7 = Line7 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            Line8 = Line8 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");

            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

          }
        } else { //yes middle name
          if (isNull("sF1040_9050")) {//no SPOUSE middle name
            // The taxpayer middle name appears in Line4 and Line5 only; Line6 to Line8 drop it,
            // giving the cascade shorter options.
            Line4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
            Line5 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
            Line6 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line7 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line8 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + "DECD ";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line5 = Line5 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line6 = Line6 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line7 = Line7 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
            Line8 = Line8 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }
          } else { //yes SPOUSE middle name
            Line4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
            Line5 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
            Line6 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line7 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
            Line8 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + "DECD ";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            // With both middle names, only Line4 carries the spouse middle name; Line5 onward drop
            // it.
            Line4 = Line4 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
            Line5 = Line5 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line6 = Line6 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
            Line7 = Line7 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
            Line8 = Line8 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");

            if (getDate("dF1040_0040") != null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

          }
        }

      } else { //same last name
        // Same-last-name case: the spouse display name uses the taxpayer last name rF1040_9020,
        // since sF1040_9060 may be empty here.
        if (isNull("sF1040_9050")) {
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("rF1040_9020"));
          setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("rF1040_9020"));
        } else {
          setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("rF1040_9020"));
          setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("rF1040_9020"));
        }

        if (isNull("sF1040_9010")) { //no middle name

          if (isNull("sF1040_9050")) { //no spouse middle name

            // Format is first names joined by " & " then "<" and the shared last name, e.g. John
            // and Ann Smith give "John & Ann<Smith" and Line8 "J & A<Smith".
            Line4 = getString("rF1040_9000");
            Line5 = getString("rF1040_9000");
            Line6 = getString("rF1040_9000");
            Line7 = getString("rF1040_9000");
            Line8 = "" + First(getString("rF1040_9000"));

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + " & " + getString("sF1040_9040");
            Line5 = Line5 + " & " + getString("sF1040_9040");
            Line6 = Line6 + " & " + getString("sF1040_9040");
            Line7 = Line7 + " & " + First(getString("sF1040_9040"));
            Line8 = Line8 + " & " + First(getString("sF1040_9040"));

            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + "<" + getString("rF1040_9020");
            Line5 = Line5 + "<" + getString("rF1040_9020");
            Line6 = Line6 + "<" + getString("rF1040_9020");
            Line7 = Line7 + "<" + getString("rF1040_9020");
            Line8 = Line8 + "<" + getString("rF1040_9020");

            // The suffix is added to Line4 before the length cascade, so if it pushes Line4 over
            // 35 a fallback without the suffix is chosen.
            if (!isNull("sF1040_9021")) {
              Line4 = Line4 + "<" + getString("sF1040_9021");
            }
          } else { //yes spouse middle name

            Line4 = getString("rF1040_9000");
            Line5 = getString("rF1040_9000");
            Line6 = getString("rF1040_9000");
            Line7 = getString("rF1040_9000");
            Line8 = "" + First(getString("rF1040_9000"));
            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }
            // Only Line4 carries the spouse middle name; Line5 to Line8 give the cascade versions
            // without it.
            Line4 = Line4 + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
            Line5 = Line5 + " & " + getString("sF1040_9040");
            Line6 = Line6 + " & " + getString("sF1040_9040");
            Line7 = Line7 + " & " + First(getString("sF1040_9040"));
            Line8 = Line8 + " & " + First(getString("sF1040_9040"));
            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }
            Line4 = Line4 + "<" + getString("rF1040_9020");
            Line5 = Line5 + "<" + getString("rF1040_9020");
            Line6 = Line6 + "<" + getString("rF1040_9020");
            Line7 = Line7 + "<" + getString("rF1040_9020");
            Line8 = Line8 + "<" + getString("rF1040_9020");
            if (!isNull("sF1040_9021")) {
              Line4 = Line4 + "<" + getString("sF1040_9021");
            }
          }
        } else { //yes middle name
          if (isNull("sF1040_9050")) { //no spouse middle name

            Line4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
            Line5 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
            Line6 = getString("rF1040_9000");
            Line7 = getString("rF1040_9000");
            Line8 = "" + First(getString("rF1040_9000"));

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + " & " + getString("sF1040_9040");
            Line5 = Line5 + " & " + getString("sF1040_9040");
            Line6 = Line6 + " & " + getString("sF1040_9040");
            Line7 = Line7 + " & " + First(getString("sF1040_9040"));
            Line8 = Line8 + " & " + First(getString("sF1040_9040"));

            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + "<" + getString("rF1040_9020");
            Line5 = Line5 + "<" + getString("rF1040_9020");
            Line6 = Line6 + "<" + getString("rF1040_9020");
            Line7 = Line7 + "<" + getString("rF1040_9020");
            Line8 = Line8 + "<" + getString("rF1040_9020");

            if (!isNull("sF1040_9021")) {
              Line4 = Line4 + "<" + getString("sF1040_9021");
            }
          } else { //yes spouse middle name

            Line4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
            Line5 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
            Line6 = getString("rF1040_9000");
            Line7 = getString("rF1040_9000");
            Line8 = "" + First(getString("rF1040_9000"));

            if (getDate("dF1040_0020")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
            Line5 = Line5 + " & " + getString("sF1040_9040");
            Line6 = Line6 + " & " + getString("sF1040_9040");
            Line7 = Line7 + " & " + First(getString("sF1040_9040"));
            Line8 = Line8 + " & " + First(getString("sF1040_9040"));

            if (getDate("dF1040_0040")!=null) {
              Line4 = Line4 + " DECD";
              Line5 = Line5 + " DECD";
              Line6 = Line6 + " DECD";
              Line7 = Line7 + " DECD";
              Line8 = Line8 + " DECD";
            }

            Line4 = Line4 + "<" + getString("rF1040_9020");
            Line5 = Line5 + "<" + getString("rF1040_9020");
            Line6 = Line6 + "<" + getString("rF1040_9020");
            Line7 = Line7 + "<" + getString("rF1040_9020");
            Line8 = Line8 + "<" + getString("rF1040_9020");
            if (!isNull("sF1040_9021")) {
              Line4 = Line4 + "<" + getString("sF1040_9021");
            }
          }
        }
      }

      // Each test looks at the current Line4, so the first candidate of 35 characters or fewer
      // wins; if all exceed 35, Line8 is used anyway. E.g. Line4 to Line6 all 40 long and Line7 33
      // long gives Line7.
      if (Line4.length() > 35) {
        Line4 = Line5;
      }
      if (Line4.length() > 35) {
        Line4 = Line6;
      }
      if (Line4.length() > 35) {
        Line4 = Line7;
      }
      if (Line4.length() > 35) {
        Line4 = Line8;
      }
      setString("rF1040_0060", Line4);

      // sF1040_9061 is appended to both spouse name fields after rF1040_0060 is set, so it never
      // appears in the name line.
      if (!isNull("sF1040_9061")) { //add sF1040_9061 to sF1040_0070, sF1040_0070B
        setString("sF1040_0070", getString("sF1040_0070") + " " + getString("sF1040_9061"));
        setString("sF1040_0070B", getString("sF1040_0070B") + " " + getString("sF1040_9061"));
      }

    } else { //not joint filer
      // Single filer: only three candidates, with "<" between first and last name and no "&" part.
      setString("sF1040_0070", "");
      String Line4 = "";
      String Line6 = "";
      String Line7 = "";
      String Line8 = "";

      // Without a middle name Line6 and Line7 are the same initial form; with one, e.g. Mary Jo
      // Brown gives "Mary Jo<Brown", "Mary<Brown", "M<Brown".
      if (isNull("sF1040_9010")) { //no middle name
        Line4 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
        Line6 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
        Line7 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      } else {
        Line4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
        Line6 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
        Line7 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
      }

      // Here DECD is joined with "<", unlike the spaces used in the joint lines.
      if (getDate("dF1040_0020")!=null) {
        Line4 = Line4 + "<DECD";
        Line6 = Line6 + "<DECD";
        Line7 = Line7 + "<DECD";
      }
      if (Line4.length() > 35) {
        Line4 = Line6;
      }
      if (Line4.length() > 35) {
        Line4 = Line7;
      }

      // The suffix is appended after the length checks, so the stored line can exceed 35
      // characters.
      if (!isNull("sF1040_9021")) {
        Line4 = Line4 + "<" + getString("sF1040_9021");
      }
      setString("rF1040_0060", Line4);
    }

    // Built on every path, whatever the filing status: the full taxpayer name with spaces (Line9B)
    // and with "<" before the last name (Line10B); only Line9B gets DECD.
    String Line9B = "";
    String Line10B = "";

    if (isNull("sF1040_9010")) { //no middle name
      Line9B = getString("rF1040_9000") + " " + getString("rF1040_9020");
      Line10B = getString("rF1040_9000") + "<" + getString("rF1040_9020");
    } else {
      Line9B = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + " " + getString("rF1040_9020");
      Line10B = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
    }

    if (getDate("dF1040_0020")!=null) {
      Line9B = Line9B + " DECD";
    }

    if (!isNull("sF1040_9021")) {
      Line9B = Line9B + " " + getString("sF1040_9021");
      Line10B = Line10B + " " + getString("sF1040_9021");
    }

    setString("rF1040_0060A", Line9B);
    setString("rF1040_0060B", Line10B);

    // The first fill takes sCONAMECONTROL; the repeat check then derives one from the last name
    // when that CO value was empty too. An override flag blocks both.
    if (getString("sF1040_0050").trim().length() == 0 && !isOverride("sF1040_0050")) {
      setString("sF1040_0050", getString("sCONAMECONTROL"));
    }

    if (getString("sF1040_0050").trim().length() == 0 && !isOverride("sF1040_0050")) {
      setString("sF1040_0050", NameControl(getString("rF1040_9020")));
    }

//spouse name control
    if (getString("sF1040_0055").trim().length() == 0 && filingStatus == 2 && !isOverride("sF1040_0055")) {
      setString("sF1040_0055", NameControl(getString("sF1040_9060")));
    }

    // A value longer than 4 characters that is not marked override is replaced by a fresh one from
    // the spouse last name.
    if (getString("sF1040_0055").trim().length() > 4 && filingStatus == 2 && !isOverride("sF1040_0055")) {
      setString("sF1040_0055", NameControl(getString("sF1040_9060")));
    }

    // Falls back to the taxpayer last name when the spouse one gave nothing, e.g. an empty
    // sF1040_9060.
    if (getString("sF1040_0055").trim().length() == 0 && filingStatus == 2 && !isOverride("sF1040_0055")) {
      setString("sF1040_0055", NameControl(getString("rF1040_9020")));
    }

    // For any status but 2 the spouse name control and spouse SSN are cleared, even when marked
    // override.
    if (filingStatus != 2) {
      setString("sF1040_0055", "");
    }

    if (filingStatus != 2) {
      setString("ssnF1040_0030", "");
    }

    // Each attached-form flag either passes a new sub-calculator to CallSub or sets the matching P
    // flag false, so a cleared flag resets its P value.
    if (B("rbF2350")) {
      CallSub(new c2350());
    }
    else {
      setBoolean("P2350", false);
    }

    if (B("rbF2688")) {
      CallSub(new c2688());
    }
    else {
      setBoolean("P2688", false);
    }

    if (B("rbF4868")) {
      CallSub(new c4868());
    }
    else {
      setBoolean("P4868", false);
    }

    if (B("rbF56")) {
      CallSub(new c56());
    }
    else {
      setBoolean("P56", false);
    }

    if (B("rbF9465")) {
      CallSub(new c9465());
    }
    else {
      setBoolean("P9465", false);
    }

    // cauth goes to CallSub on every run, before the signature dates below are checked.
    CallSub(new cauth());

    if (isNull("dF8879_0010")) {
      addError("This is required", "dF8879_0010");
    }

    // The second date is required only when the FS2 flag is set, the same test as the joint
    // branch.
    if (B("rbF1040_FS2") && isNull("dF8879_0040")) {
      addError("This is required", "dF8879_0040");
    }
  }

  /**
   * Returns the first character as a String, or "" for an empty name, so the name lines drop to ""
   * for a missing first name rather than failing; e.g. "John" gives "J".
   */
  public String First(String aname) {
    String result = "";
    if (aname.length() > 0) {
      result = aname.substring(0, 1);
      result = "" + result;
    }
    return result;
  }
}
