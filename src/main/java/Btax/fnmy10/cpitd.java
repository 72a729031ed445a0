/*
 * Copies mFNMP1_0470 into 0050, totals the listed PIT-D fields through getLongTotal into 0090 and
 * sends 0090 to mFNMP1_0475.
 */
package Btax.fnmy10;

import Btax.base.calc;

public class cpitd extends calc
{
  public void docalc(){
   addTitle("New Mexico State Taxes Form PIT-D");
   setBoolean("rbFNMPITD",true);
   long mFNMPD_0050=setLong("mFNMPD_0050",getLong("mFNMP1_0470"));
   long mFNMPD_0090=setLong("mFNMPD_0090",
		   	    getLongTotal("mFNMPD_",
			                 "0055,0060,0065,0070,0072,0073,"+
			                 "0074,0085"));
   setBoolean("PNMPD",true);
   setLong("mFNMP1_0475",mFNMPD_0090);
  }
}
