/*
 * Marks this form present and sets P8832 when B reports rbF8832_0060 or rbF8832_0070.
 */
package Btax.f8832y10;

public class c8832 extends Btax.base.calc {

  public void docalc() {
    addTitle("Form 8832 Entity Classification Election");

    setBoolean("P8832",B("rbF8832_0060") || B("rbF8832_0070"));
    setBoolean("rbF8832",true);
  }   

}
