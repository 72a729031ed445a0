/*
 * Computes PA Schedule T by splitting the indexed W-2G rows into two sums by the rbFW2G_S_ flag.
 * Each sum is combined with its entered addition and deduction. The two nets go to mFPA40_0395.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40scht extends calc {
	   public void docalc(){
		   if(isNull("ssnFPAST_0015")&&!isOverride("ssnFPAST_0015")) setString("ssnFPAST_0015", getString("ssnF1040_0010"));
			setBoolean("rbFPA40SCHT",true);
		   addTitle("PA Schedule T");
		   int l=0;
		   long a1=0;long a2=0;
		   // The scan stops at the first index whose rFW2G_0020_ field is null, so rows after a
		   // gap are not counted.
		   while (!isNull("rFW2G_0020_"+l)){
		    if (B("rbFW2G_S_"+l))a1+=getLong("mFW2G_0040_"+l);
		    else a2+=getLong("mFW2G_0040_"+l); 
		    l++;
		    
		   }
		   
		   long a6=setLong("mFPAST_0020",a2);
		   long a8=setLong("mFPAST_0070",a1);
		   long a3=getLong("mFPAST_0030");
		   long a10=getLong("mFPAST_0080");		   
		   long a7=setLong("mFPAST_0040",a6+a3);
		   long a4=setLong("mFPAST_0090",a8+a10);
		   long a12=getLong("mFPAST_0050");
		   long a20=getLong("mFPAST_0100");
		   // Total is (0020 + 0030 - 0050) + (0070 + 0080 - 0100).
		   long a2a=setLong("mFPAST_0120",
				   nsetLong("mFPAST_0060",a7-a12)+
				   nsetLong("mFPAST_0110",a4-a20)
				   );
		   setBoolean("PPAST",a2a!=0);
		   setLong("mFPA40_0395",a2a);
		   
	   }
	   
}
