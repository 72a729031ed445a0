package Btax.fmny10;

import Btax.base.calc;

public class cmn1wm1ls extends calc{
public void docalc(){
	addTitle("Minnesota State Taxes");
setBoolean("rbFMNM1LS",true);	
 long income;
 long total4972 = 0L;
	
 if (B("P4972")) 
	 total4972+=getLong("mF4972_0350");
 if (B("P4972S")) 
	 total4972+=getLong("mF4972S_0350");
 income = setLong("mFMNLS_0010",total4972);
  long f1R = 0L;
 if (B("PMN1R")) {
     // Example: 0540=1000 and 0650=1500 give wages of -500, so with 0170=800 the amount subtracted
     // is 500.
     long wages =  getLong("mFMNM1_0540")-getLong("mFMNM1_0650");
     if ( getLong("mFMNM1_0540")<0)
        f1R = getLong("mFNM1R_0170");
     else 
     if ( wages<= 0)
            f1R = Math.min(-wages , getLong("mFNM1R_0170"));  
     else 
    	 f1R = 0;
  }
	
	income -= setLong("mFMNLS_0020", f1R);
	income = nsetLong("mFMNLS_0030",income);
	income = setLong("mFMNLS_0040",income*0.2f);
	// Example: 50000 becomes 10000, CalcTax gives 536, and times five gives 2680.
	long propTax = setLong("mFMNLS_0050",cmnm1.CalcTax(1, income));
	propTax = setLong("mFMNLS_0060",propTax*5);
	
	long income5Y = 0L;
	 if (B("P4972")) 
		 income5Y+=getLong("mF4972_0353");
	 if (B("P4972S")) 
		 income5Y+=getLong("mF4972S_0353");
	 income5Y = setLong("mFMNLS_0070",income5Y);  
	 income5Y = setLong("mFMNLS_0080",income5Y*0.2f);
	 long tax5y = setLong("mFMNLS_0090",cmnm1.CalcTax(1, income5Y));
	 tax5y = setLong("mFMNLS_0100",tax5y*5);
	 
	 long mFMNLS_0110 = nsetLong("mFMNLS_0110",propTax-tax5y);
	 setBoolean("PMNLS", mFMNLS_0110>0L);
	 
	 setLong("mFMNM1_0760", mFMNLS_0110);
     
}
}
