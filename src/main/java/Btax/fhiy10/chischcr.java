package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Schedule CR.
 */
public class chischcr extends calc
{
  /**
   * Main calculation method for Schedule CR.
   */
  public void docalc()
  {
    addTitle("Hawaii Schedule CR");
    setBoolean("rbFHISCHCR", true);

    // mFHICR_0115 must be set before partA totals it.
    setLong("mFHICR_0115", getLongTotal("mFHICR_", "0120,0125,0130"));

    long partA = setLong("mFHICR_0135", getLongTotal("mFHICR_", "0060,0065,0070,0075,0080,0085,0090,0095,0100,0105,0110,0115,0131"));

    // part B
    setLong("mFHICR_0185", getLong("mFHICR_0175") + getLong("mFHICR_0180"));

    long partB = setLong("mFHICR_0190", getLongTotal("mFHICR_", "0140,0145,0150,0155,0160,0165,0170,0185"));

    // The schedule prints when either total is nonzero, negatives included.
    setBoolean("PHICR", (partA != 0) || (partB != 0));
  }
}
