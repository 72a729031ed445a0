/*
 * Marks the authorization as type O with answer A and chF8879_0080 set to 1, then normalizes and
 * length-checks the PINs and runs cform_8453ol.
 */
package Btax.f8453oly10;

import Btax.base.calc;

public class cform_8453olo extends calc{

   public void docalc() {

      addTitle("Form 8453OL");
      setBoolean("rbF8453", true);

      setOverideField("chF8879_0008", "O");

      setOverideField("chF8879_0075" , "A");

      setOverideField("chF8879_0080" , "1");

      // The PIN is passed through strip with the digit set before its length is tested. The spouse
      // PIN gets the same treatment, but only under filing status 2.
      setString("sF8879_0035", strip(getString("sF8879_0035"), "0123456789"));

      if (getString("sF8879_0035").length() != 5)
         addError("A five digit PIN is required", "sF8879_0035");

      if (B("rbF1040_FS2")) {

         setString("sF8879_0065", strip(getString("sF8879_0065"), "0123456789"));

         if (getString("sF8879_0065").length() != 5)
            addError("A five digit PIN is required", "sF8879_0065");

      }

      CallSub(new cform_8453ol());

   }
}
