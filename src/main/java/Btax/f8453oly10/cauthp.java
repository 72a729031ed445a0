/*
 * Checks a practitioner-PIN authorization. It forces the type field chF8879_0008 to P and the
 * answer chF8879_0075 to D, then validates the taxpayer PIN sF8879_0035 and the spouse PIN
 * sF8879_0065 according to filing status and the two dates dF1040_0020 and dF1040_0040. After that
 * it checks the remaining authorization fields and runs cform_8453ol. Every check only calls
 * addError against its field, so all problems are reported together and the subform call still
 * happens.
 */
package Btax.f8453oly10;

import Btax.base.calc;

public class cauthp extends calc{

   public void docalc() {

      addTitle("Practitioner Pin Authorization");
      setBoolean("rbF8453", true);

      setOverideField("chF8879_0008", "P");

      setOverideField("chF8879_0075" , "D");

      // Only the length of exactly 11 characters is tested, not what the characters are.
      if (getString("sF8879_0090").length() != 11)
         addError("Must be EFIN + 5 digits", "sF8879_0090");

      if (isEmpty("chF8879_0075") )
         setString("chF8879_0075" , "D");

      if (!getString("chF8879_0075").startsWith("D") )
         addError("You must answer D", "chF8879_0075");


      // Which PINs are checked depends on the filing status and the dates dF1040_0020 / dF1040_0040

      if (B("rbF1040_FS2") && getDate("dF1040_0020") != null && getDate("dF1040_0040") == null) {
         // Each PIN goes through the same chain: missing, then not exactly 5 characters, then all
         // zeros. So each check block gives at most one error for its PIN.
         if (isNull("sF8879_0065"))
            addError("You must answer this question", "sF8879_0065");

         else if (getString("sF8879_0065").length() != 5)
            addError( "This must be 5 digits", "sF8879_0065");

         else if (getString("sF8879_0065").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0065");
      }

      else if (getDate("dF1040_0020") != null && getDate("dF1040_0040") != null) {
         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");
      }

      else if (getDate("dF1040_0020") == null && getDate("dF1040_0040") != null) {
         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");
      }


      else {

         // This branch runs when dF1040_0040 is empty and either dF1040_0020 is empty or filing
         // status 2 is off. For example, status 2 with neither date checks both PINs.
         if (isNull("sF8879_0035"))
            addError("You must answer this question", "sF8879_0035");

         else if (getString("sF8879_0035").length() != 5)
            addError( "This must be 5 digits", "sF8879_0035");

         else if (getString("sF8879_0035").equalsIgnoreCase("00000"))
            addError( "Must not be 00000", "sF8879_0035");


         if (B("rbF1040_FS2")) {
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

      // The 0020 amount must be zero when its checkbox rbF8879_0020A is clear, and the 0050 amount
      // must be zero when its checkbox rbF8879_0050A is set.
      if (!B("rbF8879_0020A") && getLong("mF8879_0020") != 0)
         addError("Must be 0", "mF8879_0020");

      if (B("rbF8879_0050A") && getLong("mF8879_0050") != 0)
         addError("Must be 0", "mF8879_0050");

      if (getDate("dF8879_0070") == null)
         addError("You must answer this question", "dF8879_0070");

      if (isNull("chF8879_0080"))
         addError("You must answer this question", "chF8879_0080");

      if (getString("sF8879_0090").length() != 11)
         addError("Must be EFIN + 5 digits", "sF8879_0090");

      // Under type P, fields 0020, 0025, 0050 and 0055 must stay zero or empty whatever the
      // checkboxes say.
      if (getLong("mF8879_0020") != 0)
         addError("Do not answer for P", "mF8879_0020");

      if (!isNull("sF8879_0025"))
         addError("Do not answer for P", "sF8879_0025");

      if (getLong("mF8879_0050") != 0)
         addError("Do not answer for P", "mF8879_0050");

      if (!isNull("sF8879_0055"))
         addError("Do not answer for P", "sF8879_0055");


      CallSub(new cform_8453ol());
   }
}
