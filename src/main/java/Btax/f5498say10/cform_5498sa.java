/*
 * Sets P5498SA when the first 0020 entry is non-blank, then titles and marks the form and sets
 * account numbers.
 */
package Btax.f5498say10;

import Btax.base.calc;

public class cform_5498sa extends calc {

  public void docalc() {
    setBoolean( "P5498SA", !getString( "rF5498SA_0020_0").trim().equalsIgnoreCase(""));
    addTitle( "Form 5498-MSA, MSA or Medicare+Choice MSA Information");
    setBoolean( "rbF5498SA", true);
    setAcctNo( "F5498SA", "0020", "0090");
  }
}
