/*
 * Marks the Virginia 1099MISC form as included, and turns on its print flag only when field
 * sFVA99_0050 has content.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c1099misc extends calc
{
   public void docalc()
   {
      addTitle("Form 1099MISC Virginia");
      setBoolean("rbFVA1099MISC",true);
      setBoolean("PVA99",!isEmpty("sFVA99_0050"));
   }
}
