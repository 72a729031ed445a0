/*
 * Flags the form when its first 0020 entry is non-blank, then adds its title and sets account
 * numbers.
 */
package Btax.f5498esay10;

import Btax.base.calc;

public class cform_5498esa extends calc {

  public void docalc() {
    setBoolean( "P5498ESA", !getString( "rF5498ESA_0020_0").trim().equalsIgnoreCase(""));
    addTitle( "Form 5498-ESA, Coverdell ESA Contribution Information");
    setBoolean( "rbF5498ESA", true);
    setAcctNo( "F5498ESA", "0020", "0090");
  }
}
