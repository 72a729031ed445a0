package Btax.form4626;

import Btax.base.calc;

/**
 * Form 4626, Alternative Minimum Tax for corporations. The figures are worked out
 * by {@link c4626check}.
 */
public class c4626 extends calc
{
  public c4626() {}
  
  public void docalc()
  {
    addTitle("Form 4626 Alternative Minimum Tax—Corporations");
    setBoolean("rbF4626", true);
    // rbF4626 is set before the sub-calculation runs, and c4626check may set it again.
    CallSub(new c4626check());
  }
}
