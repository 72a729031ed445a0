package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Schedule K-1 Form N-35.
 */
public class chischk1 extends calc
{
  /**
   * Main calculation method for Schedule K-1 Form N-35.
   */
  public void docalc()
  {
    addTitle("Hawaii Schedule K-1 Form N-35");
    setBoolean("rbFHISCHK1", true);

    // The schedule prints only when sFHIK3_0090 has a value.
    setBoolean("PHIK3", !isNull("sFHIK3_0090"));
  }
}
