package Btax.fmny10;

import Btax.base.calc;

public class cmnetp extends calc {

 public void docalc(){
	 addTitle("Minnesota Employer Transit Pass Credit");
	 setBoolean("rbFMNETP",true);
	
	 long exp = getLong("mFMNTP_0040")-getLong("mFMNTP_0050");
	 exp = nsetLong("mFMNTP_0060",exp);
	 // Thirty percent of line 0060: 1000 gives 300.
	 long credit = setLong("mFMNTP_0070",exp*0.3f); 
	// A positive result makes cmn attach this form.
	setBoolean("PMNTP",credit>0L);
	 
 }
 
 }
