/*
 * Marks the authorization as type F with answer B and clears chF8879_0080 by override, then runs
 * cform_8453ol without validating anything.
 */
package Btax.f8453oly10;

import Btax.base.calc;

public class cform_8453olb extends calc{

   public void docalc() {

      addTitle("Form 8453OL");
      setBoolean("rbF8453", true);

      setOverideField("chF8879_0008", "F");


      setOverideField("chF8879_0075" , "B");
      setOverideField("chF8879_0080" , "");




      CallSub(new cform_8453ol());

   }
}
