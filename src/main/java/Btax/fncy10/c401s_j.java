package Btax.fncy10;

import Btax.base.calc;

/**
 * North Carolina D-401S Part J calc
 */

public class c401s_j
    extends calc
{

  /**
   * Sets the title and both Part J flags; no amounts are computed.
   */
  public void docalc()
  {
    addTitle("North Carolina D-401S Part J");
    setBoolean("rbFNC401S_J", true);
    setBoolean("PNC401S_J", true);
  }
}
