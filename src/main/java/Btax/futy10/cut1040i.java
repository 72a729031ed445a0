/*
 * Forces the Utah TC-40 selection on and then runs the full Utah calculation in cut.
 */
package Btax.futy10;

import Btax.base.calc;

public class cut1040i extends calc
{
   
   public void docalc()
   {
      setBoolean("rbFUTTC40", true);
      CallSub(new cut());
   }
}
