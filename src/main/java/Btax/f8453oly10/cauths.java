/*
 * Checks a self-select PIN authorization, forcing chF8879_0008 to S and chF8879_0075 to C. Filing
 * status and the dates dF1040_0020 and dF1040_0040 decide whether it requires the taxpayer PIN
 * sF8879_0035 with date dF8879_0010, the spouse PIN sF8879_0065 with date dF8879_0040, or both. It
 * then checks the amount, date, answer and identifier fields and runs cform_8453ol. Errors are
 * only collected through addError, and nothing stops the method early.
 */
package Btax.f8453oly10;

import Btax.base.calc;

public class cauths extends calc{

   public void docalc() {

      addTitle("Self-Select Pin Authorization");
      setBoolean("rbF8453", true);

      setOverideField("chF8879_0008", "S");

      setOverideField("chF8879_0075" , "C");


      // Which PINs and dates are checked depends on the filing status and the dates dF1040_0020 / dF1040_0040

      if (B("rbF1040_FS2") && getDate("dF1040_0020") != null && getDate("dF1040_0040") == null) {
         // Filing status 2 with dF1040_0020 set and dF1040_0040 empty checks only the spouse side:
         // its date and its PIN.
         if (isNull("dF8879_0040")) {
            addError("You must answer this quesiton", "dF8879_0040");
         }

         if (isNull("sF8879_0065"))
            addError("You must answer this question", "sF8879_0065");

         else if (getString("sF8879_0065").length() != 5)
            addError( "This must be 5 digits", "sF8879_0065");

         else if (getString("sF8879_0065").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0065");


      }

      else if (getDate("dF1040_0020") != null && getDate("dF1040_0040") != null) {
         // Whenever dF1040_0040 is set, only the taxpayer date and PIN are checked, whatever the
         // filing status.
         if (isNull("dF8879_0010"))
            addError("You must answer this question", "dF8879_0010");

         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");

      }

      else if (getDate("dF1040_0020") == null && getDate("dF1040_0040") != null) {
         if (isNull("dF8879_0010"))
            addError("You must answer this question", "dF8879_0010");

         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");
      }


      else {

         // Here dF1040_0040 is empty and either dF1040_0020 is empty or status 2 is off. The
         // taxpayer side is always checked. The spouse side is required under status 2, and
         // otherwise its PIN must be blank.
         if (isNull("dF8879_0010"))
            addError("You must answer this question", "dF8879_0010");

         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");


         if (B("rbF1040_FS2")) {
            if (isNull("dF8879_0040")) {
               addError("You must answer this quesiton", "dF8879_0040");
            }

            if (isNull("sF8879_0065"))
               addError("You must answer this question", "sF8879_0065");

            else if (getString("sF8879_0065").length() != 5)
               addError( "This must be 5 digits", "sF8879_0065");

            else if (getString("sF8879_0065").equalsIgnoreCase("00000"))
               addError( "Must not be 00000", "sF8879_0065");

         }

         // Not filing status 2, so the spouse PIN must be blank
         else if (!isNull("sF8879_0065"))
            addError("Must be blank", "sF8879_0065");

      }

      // The 0020 question counts as answered if the amount is nonzero or sF8879_0025 has text. It
      // is required only when rbF8879_0020A is clear.
      if (!B("rbF8879_0020A") && getLong("mF8879_0020") == 0 && isEmpty("sF8879_0025"))
         addError("You must answer this question", "mF8879_0020");


      if (getDate("dF8879_0070") == null)
         addError("You must answer this question", "dF8879_0070");


      // An empty answer is filled with C before the check below, so only a different non-empty
      // value raises the error.
      if (isEmpty("chF8879_0075") )
         setString("chF8879_0075" , "C");

      if (!getString("chF8879_0075").startsWith("C") )
         addError("You must answer C", "chF8879_0075");


      if (isNull("chF8879_0080"))
         addError("You must answer this question", "chF8879_0080");

      if (getString("sF8879_0090").length() != 11)
         addError("Must be EFIN + 5 digits", "sF8879_0090");

      CallSub(new cform_8453ol());
   }
}
