/*
 * Turns on the Michigan 1040 flag and rbFMI140_0315F4, then runs cmi, which builds the Michigan
 * page list.
 */
package Btax.fmiy10;

import Btax.base.calc;

//************************************************************
public class cmi1040i extends calc
//************************************************************
{
  //------------------------------------------
  public void docalc()
  //------------------------------------------
  {
    setBoolean("rbFMI1040",true);
    setBoolean("rbFMI140_0315F4",true);

    CallSub(new cmi());
  }
}
