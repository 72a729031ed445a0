/*
 * When rbFVA500 is set, runs the cva500 calculator; otherwise clears both flags. Then lists the
 * PDF forms to print.
 */
package Btax.fvay10;

import Btax.base.calc;

public class cvac extends calc
{
  public void docalc()
  {
    addTitle("Virginia State Taxes");
    if(B("rbFVA500"))
    {
      setBoolean("PVA00",true);
      CallSub(new cva500());
    }
    else
    {
      setBoolean("rbFVA500",false);
      setBoolean("PVA00",false);
    }
    // List the state forms to print; the entry after the last one is cleared
    int idx = 0;
    if(B("PVA00"))
    {
      setBoolean("rbFSTATE_" + idx,true);
      setString("sFSTATE_" + idx,"dva/fva500jy10.pdf");
      ++idx;
    }
    if(B("PVA5A"))
    {
      setBoolean("rbFSTATE_" + idx,true);
      setString("sFSTATE_" + idx,"dva/fva500ay10.pdf");
      ++idx;
    }
    if(B("PVA5J"))
    {
      setBoolean("rbFSTATE_" + idx,true);
      setString("sFSTATE_" + idx,"dva/fva500adjy10.pdf");
      ++idx;
    }
    if(B("PVA5F"))
    {
      setBoolean("rbFSTATE_" + idx,true);
      setString("sFSTATE_" + idx,"dva/fva500fedy10.pdf");
      ++idx;
    }
    setBoolean("rbFSTATE_" + idx,false);
  }
}
