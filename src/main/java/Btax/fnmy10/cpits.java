/*
 * Marks PIT-S as included, setting PNMPS when isNull rejects sFNMPS_0050L10.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpits extends calc
{
  public void docalc(){
   addTitle("New Mexico State Taxes Form PIT-S");
   setBoolean("rbFNMPITS",true);
   setBoolean("PNMPS",!isNull("sFNMPS_0050L10"));
  }
}
