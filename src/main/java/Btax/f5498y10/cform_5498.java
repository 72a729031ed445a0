/*
 * Flags the form if the first 0020 entry has non-space text, then adds a title and account
 * numbers.
 */
package Btax.f5498y10;

import Btax.base.calc;

public class cform_5498 extends calc {

  public void docalc() {
    setBoolean( "P5498", !getString( "rF5498_0020_0").trim().equalsIgnoreCase(""));
    addTitle( "Form 5498, IRA Contribution Information");
    setBoolean( "rbF5498", true);
    setAcctNo( "F5498", "0020", "0090");
  }
}
