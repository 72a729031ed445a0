/*
 * Adds six mFVAP2 fields into mFVAP2_0069 for mFVA60_0315F64L12, and prints the schedule only when
 * that total is positive. It also sets PVAP2 when any of the three page-2 schedules prints.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760adjp2 extends calc
{
  public void docalc()
  {
	  setBoolean("rbFVA760ADJP2",true);
	  // Encodes the two checkboxes as 1, 2, or 3 when both are checked.
	  setLong("mFVAP2_0097L1",(B("rbFVAP2_9000") == true ? 1l : 0l) + (B("rbFVAP2_9005") == true ? 2l : 0l));
	   
	  long l69 = setLong("mFVAP2_0069",getLongTotal("mFVAP2_","0060,0061,0062,0064,0066,0068"));
	                  
	  setBoolean("PVA760ADJP2",l69 > 0);
	  setLong("mFVA60_0315F64L12",l69);
     setBoolean("PVAP2",B("PVA760ADJP1") || B("PVA760ADJP2") || B("PVA760ADJP3"));
  }
}
