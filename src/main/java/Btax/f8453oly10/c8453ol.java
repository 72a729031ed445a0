package Btax.f8453oly10;

import Btax.base.calc;

import java.util.Date;

/**
 * Applies defaults to the Form 8453OL fields and blanks the line 1270 detail fields when they do
 * not apply.
 */
public class c8453ol extends calc{

   public void docalc() {

      addTitle("Form 8453OL");
      setBoolean("rbF8453", true);

      // Default the date to today if missing or before 01/01/2011
      if (getDate("dF8879_0070") == null || getDate("dF8879_0070").before(new Date("01/01/2011")))
         setDate("dF8879_0070" , new Date());

      // The preparer name falls back first to rFPREP_1340, then to rCONAME. A value the user
      // entered is never replaced.
      if (isEmpty("rFSUM_0010"))
         setString("rFSUM_0010" , getString("rFPREP_1340"));

      if (isEmpty("rFSUM_0010"))
         setString("rFSUM_0010" , getString("rCONAME"));

      if (isEmpty("rFSUM_0195"))
         setString("rFSUM_0195" , getString("rEMAIL"));


      // Blank these fields unless there is an amount on line 1270 and rbF8453_0010 is set
      if (getLong("mF1040_1270") <= 0 || !B("rbF8453_0010")) {
         setString("rbF1040_1263", "");
         setString("sF1040_1272", "");
         setString("rbF1040_1274", "");
         setString("rbF1040_1276", "");
         setString("sF1040_1278", "");
      }

      if (!getString("chF1040_1465").startsWith("0")) {

         // nothing is done for other status codes yet

      }

   }
}
