/*
 * Adds three mFVAP2 fields into mFVAP2_0104 and passes the total to mFVA60_0385. It prints the
 * schedule only when the total is positive, and sets PVAP2 when any of the three page-2 schedules
 * prints.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp3 extends calc
{
  public void docalc()
  {
	   setBoolean("rbFVA760ADJP3",true);
	   long l104 = setLong("mFVAP2_0104",getLongTotal("mFVAP2_","0099,0101,0103"));
	   
	   setBoolean("PVA760ADJP3",l104 > 0);
	   setLong("mFVA60_0385",l104);
	   setBoolean("PVAP2",B("PVA760ADJP1") || B("PVA760ADJP2") || B("PVA760ADJP3"));
  }
}
