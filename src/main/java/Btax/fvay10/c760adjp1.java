/*
 * Adds four mFVAP2 fields into mFVAP2_0059, prints the schedule only when that total is positive,
 * passes the total to mFVA60_0310F57L12 for c760, and sets PVAP2 when any of the three page-2
 * schedules prints.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp1 extends calc
{
  public void docalc()
  {
	  setBoolean("rbFVA760ADJP1",true);
	  
	  long l59 = setLong("mFVAP2_0059",getLongTotal("mFVAP2_","0053,0054,0056,0058"));
	  setBoolean("PVA760ADJP1",l59 > 0);
	  setLong("mFVA60_0310F57L12",l59);
	  setBoolean("PVAP2",(B("PVA760ADJP1") || B("PVA760ADJP2") || B("PVA760ADJP3")));
   }
}
