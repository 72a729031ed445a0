/*
 * Adds sixteen PIT-CR inputs, 0050 through 0125 in steps of five, into 0150. It copies that total
 * to mFNMP1_0405 and sets PNMCR only when the total is positive.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpitcr extends calc 
{
  public void docalc(){
   addTitle("New Mexico State Taxes Form PIT-CR");
   setBoolean("rbFNMPITCR",true);
   long mFNMCR_0150=setLong("mFNMCR_0150",
			getLong("mFNMCR_0050")+
			getLong("mFNMCR_0055")+
			getLong("mFNMCR_0060")+
			getLong("mFNMCR_0065")+
			getLong("mFNMCR_0070")+
			getLong("mFNMCR_0075")+
			getLong("mFNMCR_0080")+
			getLong("mFNMCR_0085")+
			getLong("mFNMCR_0090")+
			getLong("mFNMCR_0095")+
			getLong("mFNMCR_0100")+
			getLong("mFNMCR_0105")+
			getLong("mFNMCR_0110")+
			getLong("mFNMCR_0115")+
			getLong("mFNMCR_0120")+
			getLong("mFNMCR_0125"));
   setBoolean("PNMCR",mFNMCR_0150>0);
   setLong("mFNMP1_0405",mFNMCR_0150);

  }
}
