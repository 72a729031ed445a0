/*
 * Counts the filled entries in two groups and prices them into one credit. Entries in the first
 * group each earn a per-entry amount that falls as income rises; entries in the second group earn
 * a flat 35 each. It reads the N-11 adjusted gross income in mFHIN1_0415, so it must run after
 * N-11 sets that line.
 */
package Btax.fhiy10;

import Btax.base.calc;

/**
 * This class provides calculations for Hawaii Schedule X - Part I.
 */
public class chischxp1 extends calc
{
  /**
   * Main calculation method for Hawaii Schedule X - Part I.
   */
  public void docalc()
  {
    addTitle("Hawaii Schedule X Part I");
    setBoolean("rbFHISCHXP1", true);

    long count90 = setLong("mFHISX_0090", (isNull("sFHISX_0050") ? 0 : 1) + (isNull("sFHISX_0055") ? 0 : 1) + (isNull("sFHISX_0060") ? 0 : 1) + (isNull("sFHISX_0070") ? 0 : 1)
            + (isNull("sFHISX_0075") ? 0 : 1) + (isNull("sFHISX_0080") ? 0 : 1) + (isNull("sFHISX_0085") ? 0 : 1) + (isNull("sFHISX_0065") ? 0 : 1));

    long count170 = setLong("mFHISX_0170", (isNull("sFHISX_0095") ? 0 : 1) + (isNull("sFHISX_0100") ? 0 : 1) + (isNull("sFHISX_0105") ? 0 : 1) + (isNull("sFHISX_0110") ? 0 : 1));

    long line185 = setLong("mFHISX_0185", setLong("mFHISX_0175", getLong("mFHIN1_0415")) + getLong("mFHISX_0180"));

    long line200 = setLong("mFHISX_0200", count170 * 35);

    // For example, with income of 12,000 each entry earns 25, so three entries give 75. Exactly
    // 20,000 still earns 10, and anything above 20,000 earns nothing.
    long line190 = setLong("mFHISX_0190", line185 < 10000 ? 35 : line185 < 15000 ? 25 : line185 <= 20000 ? 10 : 0);
    long line195 = setLong("mFHISX_0195", count90 * line190);
    long line205 = setLong("mFHISX_0205", line195 + line200);
    // The same total goes to mFHIN1_0775 when rbFHIN15 is set, and to N-11 line mFHIN1_0515
    // otherwise.
    if (B("rbFHIN15"))
    {
      setLong("mFHIN1_0775", line205);
    }
    else
    {
      setLong("mFHIN1_0515", line205);
    }

    setBoolean("PHISCHXP1", line205 > 0);
    setBoolean("PHISX", B("PHISCHXP1") || B("PHISCHXP2") || B("PHISCHXP3"));

  }
}
