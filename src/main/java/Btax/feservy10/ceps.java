/*
 * Checks and fills the e-services bank form in one pass of docalc, reading and writing named
 * fields through methods inherited from calc. A payment method is chosen either under the rbFPREP
 * and rbFBKEP_EPS flags or, without rbFPREP, by the card choice alone. Either path sets the local
 * ceps flag, writes the fee in 0180 and clears the bank fields that method does not use. Only when
 * ceps is set does it total the amounts and check the remaining required fields, adding an error
 * for each empty or malformed one. The flag is then saved in PEPS.
 */
package Btax.feservy10;

import Btax.base.calc;

import java.util.Date;

public class ceps extends calc {
  public void docalc() {
    addTitle("E-Services Bank Documents");

    // Becomes true only when one of the two payment paths completes; it gates every later check
    // and is stored as PEPS at the end.
    boolean ceps = false;

    // Set on every run, even when no path is taken, so 0170 always ends at 3; the card path
    // without rbFPREP writes 0 to 0160 again.
    setLong("mFBKEP_0160", 0L);
    setLong("mFBKEP_0170", 3L);
    // With rbFPREP set but rbFBKEP_EPS clear, nothing here runs, ceps stays false and no errors
    // are raised.
    if (B("rbFPREP")) {
      if (B("rbFBKEP_EPS")) {
        // one payment method must be chosen; each fills or clears the bank fields
        if (B("rbFBKEP_0060C1") || B("rbFBKEP_0060C2") || B("rbFBKEP_0060C3")) {
          // If neither account type is chosen, both buttons get the error so it shows on the whole
          // pair.
          if (B("rbFBKEP_0060C1")) {
            setString("sFBKEP_0060", "Direct Deposit");
            setString("sFBKEP_0090", "");
            if (B("rbFBKEP_0100CC")) {
              setString("sFBKEP_0100", "Checking");
            }
            else if (B("rbFBKEP_0100CS")) {
              setString("sFBKEP_0100", "Savings");
            }
            else {
              addError("Must select one", "rbFBKEP_0100CC");
              addError("Must select one", "rbFBKEP_0100CS");
            }
            if (isNull("sFBKEP_0110")) {
              addError("This is required", "sFBKEP_0110");
            }
            if (isNull("sFBKEP_0120")) {
              addError("This is required", "sFBKEP_0120");
            }
            setLong("mFBKEP_0180", 10L);
          }
          else if (B("rbFBKEP_0060C2")) {
            setString("sFBKEP_0060", "Check");
            setString("sFBKEP_0090", "");
            setString("sFBKEP_0100", "");
            setString("sFBKEP_0110", "");
            setString("sFBKEP_0120", "");
            setLong("mFBKEP_0180", 20L);
          }
          else if (B("rbFBKEP_0060C3")) {
            setString("sFBKEP_0060", "Card");
            if (isNull("sFBKEP_0090")) {
              addError("This is required", "sFBKEP_0090");
            }
            setString("sFBKEP_0100", "");
            setString("sFBKEP_0110", "");
            setString("sFBKEP_0120", "");
            setLong("mFBKEP_0180", 5L);
          }
          // 0150 takes mFESERV_14000 only when rbFESERV_RPAY is set, otherwise 0, and so feeds the
          // total in 0185.
          if (B("rbFESERV_RPAY")) {
            setLong("mFBKEP_0150", getLong("mFESERV_14000"));
          }
          else {
            setLong("mFBKEP_0150", 0L);
          }
          // Reached only after a method was chosen; when none is, the errors go on all three
          // buttons and ceps stays false.
          ceps = true;
        }
        else {
          addError("Must select one", "rbFBKEP_0060C1");
          addError("Must select one", "rbFBKEP_0060C2");
          addError("Must select one", "rbFBKEP_0060C3");
        }
      }
    }
    else if (B("rbFBKEP_0060C3")) {
      ceps = true;
      setString("sFBKEP_0060", "Card");
      setString("sFBKEP_0090", "");
      setString("sFBKEP_0100", "");
      setString("sFBKEP_0110", "");
      setString("sFBKEP_0120", "");
      setLong("mFBKEP_0150", 0L);
      setLong("mFBKEP_0160", 0L);
      setLong("mFBKEP_0180", 5L);
    }

    // Example: direct deposit with rbFESERV_RPAY clear gives 0 + 0 + 3 + 10 = 13 in 0185; with it
    // set, the value of mFESERV_14000 is added.
    if (ceps) {
      // total of amounts 0150 through 0180
      setLong("mFBKEP_0185", getLongTotal("mFBKEP_", "0150,0160,0170,0180"));

      if (isNull("sFBKEP_0300")) {
        addError("This is required", "sFBKEP_0300");
      }
      if (isNull("chFBKEP_0310")) {
        addError("This is required", "chFBKEP_0310");
      }
      if(getDate("dFBKEP_0320") == null) {
        addError("This is required", "dFBKEP_0320");
      }
    	if(getDate("dFBKEP_0330") == null) {
        addError("This is required", "dFBKEP_0330");
      }
      if (isNull("stateFBKEP_0340")) {
        addError("This is required", "stateFBKEP_0340");
      }
      if (isNull("sFBKEP_0350")) {
        addError("This is required", "sFBKEP_0350");
        // The error is still reported, but the empty field is prefilled from rEMAIL so the user
        // gets a suggested value; 0360 is filled from telCOTEL the same way.
        setString("sFBKEP_0350", getString("rEMAIL"));
      }
      if (isNull("telFBKEP_0360")) {
        addError("This is required", "telFBKEP_0360");
        setString("telFBKEP_0360", getString("telCOTEL"));
      }
      // keep digits only; a valid phone number has exactly 10
      setString("telFBKEP_0360", strip(getString("telFBKEP_0360"), "0123456789"));
      // Runs even when the number was just taken from telCOTEL, so a default that does not strip
      // down to 10 digits is reported too.
      if (getString("telFBKEP_0360").length() != 10) {
        addError("Must enter a valid phone number", "telFBKEP_0360");
      }
      // Unlike 0360, fields 0370 and 0380 get no default when empty.
      if (isNull("telFBKEP_0370")) {
        addError("This is required", "telFBKEP_0370");
      }
      setString("telFBKEP_0370", strip(getString("telFBKEP_0370"), "0123456789"));
      if (getString("telFBKEP_0370").length() != 10) {
        addError("Must enter a valid phone number", "telFBKEP_0370");
      }
      if (isNull("telFBKEP_0380")) {
        addError("This is required", "telFBKEP_0380");
      }
      setString("telFBKEP_0380", strip(getString("telFBKEP_0380"), "0123456789"));
      if (getString("telFBKEP_0380").length() != 10) {
        addError("Must enter a valid phone number", "telFBKEP_0380");
      }
      if (isNull("chFBKEP_0390")) {
        addError("This is required", "chFBKEP_0390");
      }
      if (isNull("chFBKEP_0400")) {
        addError("This is required", "chFBKEP_0400");
      }
      if (isNull("chFBKEP_0410")) {
        addError("This is required", "chFBKEP_0410");
      }
      if (isNull("sFBKEP_0420")) {
        addError("This is required", "sFBKEP_0420");
      }
      if (isNull("chFBKEP_0430")) {
        addError("This is required", "chFBKEP_0430");
      }

      // Repeats the checks for 0300 through 0430 on fields 0550 through 0680, including the rEMAIL
      // and telCOTEL defaults, only when rbF1040_FS2 is set.
      if (B("rbF1040_FS2")) {
        if (isNull("sFBKEP_0550")) {
          addError("This is required", "sFBKEP_0550");
        }
        if (isNull("chFBKEP_0560")) {
          addError("This is required", "chFBKEP_0560");
        }
        if(getDate("dFBKEP_0570") == null) {
          addError("This is required", "dFBKEP_0570");
        }
        if(getDate("dFBKEP_0580") == null) {
          addError("This is required", "dFBKEP_0580");
        }
        if (isNull("stateFBKEP_0590")) {
          addError("This is required", "stateFBKEP_0590");
        }
        if (isNull("sFBKEP_0600")) {
          addError("This is required", "sFBKEP_0600");
          setString("sFBKEP_0600", getString("rEMAIL"));
        }
        if (isNull("telFBKEP_0610")) {
          addError("This is required", "telFBKEP_0610");
          setString("telFBKEP_0610", getString("telCOTEL"));
        }
        // keep digits only; a valid phone number has exactly 10
        setString("telFBKEP_0610", strip(getString("telFBKEP_0610"), "0123456789"));
        if (getString("telFBKEP_0610").length() != 10) {
          addError("Must enter a valid phone number", "telFBKEP_0610");
        }
        if (isNull("telFBKEP_0620")) {
          addError("This is required", "telFBKEP_0620");
        }
        setString("telFBKEP_0620", strip(getString("telFBKEP_0620"), "0123456789"));
        if (getString("telFBKEP_0620").length() != 10) {
          addError("Must enter a valid phone number", "telFBKEP_0620");
        }
        if (isNull("telFBKEP_0630")) {
          addError("This is required", "telFBKEP_0630");
        }
        setString("telFBKEP_0630", strip(getString("telFBKEP_0630"), "0123456789"));
        if (getString("telFBKEP_0630").length() != 10) {
          addError("Must enter a valid phone number", "telFBKEP_0630");
        }
        if (isNull("chFBKEP_0640")) {
          addError("This is required", "chFBKEP_0640");
        }
        if (isNull("chFBKEP_0650")) {
          addError("This is required", "chFBKEP_0650");
        }
        if (isNull("chFBKEP_0660")) {
          addError("This is required", "chFBKEP_0660");
        }
        if (isNull("sFBKEP_0670")) {
          addError("This is required", "sFBKEP_0670");
        }
        if (isNull("chFBKEP_0680")) {
          addError("This is required", "chFBKEP_0680");
        }
      } else {
        // Without rbF1040_FS2 the whole second block is set to null, the date fields included
        // through setString, so no values from an earlier run are kept.
        setString("sFBKEP_0550", null);
        setString("chFBKEP_0560", null);
        setString("dFBKEP_0570", null);
        setString("dFBKEP_0580", null);
        setString("stateFBKEP_0590", null);
        setString("sFBKEP_0600", null);
        setString("telFBKEP_0610", null);
        setString("telFBKEP_0620", null);
        setString("telFBKEP_0630", null);
        setString("chFBKEP_0640", null);
        setString("chFBKEP_0650", null);
        setString("chFBKEP_0660", null);
        setString("sFBKEP_0670", null);
        setString("chFBKEP_0680", null);
      }

      // Each of 0700 through 0730 is a yes/no pair; the only error is having neither chosen, and
      // it goes on both buttons.
      if (!B("rbFBKEP_0700CY") && !B("rbFBKEP_0700CN")) {
        addError("You must select one", "rbFBKEP_0700CY");
        addError("You must select one", "rbFBKEP_0700CN");
      }

      if (!B("rbFBKEP_0710CY") && !B("rbFBKEP_0710CN")) {
        addError("You must select one", "rbFBKEP_0710CY");
        addError("You must select one", "rbFBKEP_0710CN");
      }

      if (!B("rbFBKEP_0720CY") && !B("rbFBKEP_0720CN")) {
        addError("You must select one", "rbFBKEP_0720CY");
        addError("You must select one", "rbFBKEP_0720CN");
      }

      if (!B("rbFBKEP_0730CY") && !B("rbFBKEP_0730CN")) {
        addError("You must select one", "rbFBKEP_0730CY");
        addError("You must select one", "rbFBKEP_0730CN");
      }

      // new Date() holds the current instant to the millisecond, so the comparisons below are
      // against this moment, not the start of the day.
      Date today = new Date();
      // Every branch leaves 0750 holding this instant; the branches differ only in the error: a
      // missing or later date is reported, an earlier one is replaced silently.
      if (getDate("dFBKEP_0750") == null) {
        addError("This is required", "dFBKEP_0750");
        setDate("dFBKEP_0750", today);
      }
      else if (getDate("dFBKEP_0750").before(today)) {
        setDate("dFBKEP_0750", today);
      }
      else if (getDate("dFBKEP_0750").after(today)) {
        addError("Must not be later than today", "dFBKEP_0750");
        setDate("dFBKEP_0750", today);
      }
    }

    // Written on every run, so PEPS becomes false whenever neither path set ceps.
    setBoolean("PEPS", ceps);
  }
}
