package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Form N-20 Schedule K-1.
 */
public class chin20schk1 extends calc
{
  /**
   * Main calculation method for Form N-20 Schedule K-1.
   */
  public void docalc()
  {
    addTitle("Hawaii Form N-20 Schedule K-1");
    setBoolean("rbFHIN20SCHK1", true);

    // The schedule prints only when sFHIK2_0090 has a value.
    setBoolean("PHIK2", !isNull("sFHIK2_0090"));
  }
}
