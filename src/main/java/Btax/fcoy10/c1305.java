/*
 * Sets the Form 1305 fields: the print flag that cco checks, a copy of the Schedule A amount when
 * it is positive, and text chosen by the first of three flags that is set.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class c1305 extends calc {
public void docalc(){
	setBoolean("rbFCO1305",true);	
	setBoolean("PCO05",!isNull("sFCO05_0050") );
	if(B("rbFSCHA") && getLong("mFSCHA_0380")>0 ){
		setString("sFCO05_0185L3","YES");
		setLong("mFCO05_0190",getLong("mFSCHA_0380"));	
	}else{
		setString("sFCO05_0185L3","");
		setLong("mFCO05_0190",0);		
	}
	// If none of the three flags is set, sFCO05_0070L40 keeps its earlier value.
	if(B("rbFCO05_9070C1"))
		setString("sFCO05_0070L40","TAXPAYER");
	else if(B("rbFCO05_9070C2"))
		setString("sFCO05_0070L40","S-CORP, PARTNERSHIP, PASS-THROUGH ENTITY");
	else if(B("rbFCO05_9070C3"))
		setString("sFCO05_0070L40","THIRD PARTY TRANSFEROR");
	
	
}
}
