/*
 * Titles the form, sets rbF8833 and sets P8833 when chF8833_0180_0 isn't null.
 */
package Btax.f8833y10;

public class c8833 extends Btax.base.calc {

  public void docalc() {
    addTitle("Form 8833 - Treaty-Based Return Position Disclosure");

    setBoolean("rbF8833", true);
    setBoolean("P8833", !isNull("chF8833_0180_0"));
  }   

}
