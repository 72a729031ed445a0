/*
 * Computes Delaware Schedule W amounts from entered mFDEW1 lines and the mFDEW2_9020 figure,
 * setting PDEW2 and PDEW1 from whether those results are positive.
 */
package Btax.fdey10;

import Btax.base.calc;

public class cschw extends calc {
	  
	  public cschw() { }
	  
	  public void docalc() {

		  addTitle("Delaware Schedule W");
		  setBoolean("rbFDESCHW",true);
		  
	      long T9020 = 0;
	      long T0050 = 0;
	      long T0060 = 0;
	      long T0070 = 0;
	      long T0080 = 0;
	      long T0090 = 0;
	      long T0100 = 0;
	      long T0110 = 0;
	      long T0120 = 0;
	      long T0130 = 0;
	      long T0140 = 0;
	      long T0150 = 0;
	      long T9000 = 0;
	      long T9005 = 0;
	      long T9010 = 0;
	      long T9015 = 0;
	      long T0160 = 0;
	      T9020 = getLong("mFDEW2_9020");
	      setBoolean("PDEW2",T9020>0);
	        T0050 = getLong("mFDEW1_0050");
	        T0060 = getLong("mFDEW1_0060L3");
	       
	        
	        T0070 = getLong("mFDEW1_0070L3");
	        T0080 = getLong("mFDEW1_0080L3");
	        T0090 = getLong("mFDEW1_0090L3");
	        T0100 = getLong("mFDEW1_0100L3");
	        T0110 = getLong("mFDEW1_0110L3");
	        // 0130 is 0060 less the sum of 0070 to 0110, and 0150 is that less 9020; 9010 is 0150
	        // as a percent of 0130, and 0160 applies it to 0050. With 0060 at 50000, 0120 at
	        // 10000, 9020 at 10000 and 0050 at 2000, 0130 is 40000, 0150 is 30000, 9010 is 75 and
	        // 0160 is 1500.
	        T0120 = setLong("mFDEW1_0120L3",(T0070)+(T0080)+(T0090)+(T0100)+(T0110));
	        T0130 = nsetLong("mFDEW1_0130L3",(T0060)-(T0120));
	        T0140 = setLong("mFDEW1_0140L3",T9020);
	        T0150 = nsetLong("mFDEW1_0150L3",T0130-T0140);
	        T9000 = setLong("mFDEW1_9000",T0150);
	        T9005 = setLong("mFDEW1_9005",T0130);
	        T9010 = setLong("mFDEW1_9010",T9000*100.0f/T9005);
	        T9015 = setLong("mFDEW1_9015",T0050);
	        T0160 = setLong("mFDEW1_0160",(T9010)*(T9015)/100.0f);
	        setBoolean("PDEW1",T0160>0);
	  }
}
