/*
 * Marks the Virginia 1099G form as included, and turns on its print flag only when field
 * sFVA9G_0050 has content.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c1099g extends calc
{
   public void docalc()
   {
      addTitle("Form 1099G Virginia");
      setBoolean("rbFVA1099G",true);
      setBoolean("PVA9G",!isEmpty("sFVA9G_0050"));
   }
}
