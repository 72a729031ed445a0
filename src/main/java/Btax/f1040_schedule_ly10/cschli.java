/*
 * Declares a calculation whose docalc is empty, so it sets no fields.
 */
package Btax.f1040_schedule_ly10;

public class cschli extends Btax.base.calc {
  public void docalc() {
  }
}
