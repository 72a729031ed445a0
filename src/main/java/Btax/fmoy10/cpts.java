/*
 * Computes the Missouri property tax credit: totals household income less the 0075 amount into
 * mFMOPT_0080, and only at 30000 or less runs ccrp on the rbFMOCRP branch and caps the credit in
 * 0110 at 1100.
 */
package Btax.fmoy10;

import Btax.base.calc;

// Calculate Missouri Property Tax Credit under Package Missouri
public class cpts extends calc {
	public void docalc() {
		setDate("dFMOPT_0020", getDate("dF8879_0010")); 
		setDate("dFMOPT_0025", getDate("dF8879_0040")); 
		// With no option selected, sFMOPT_0070 keeps its stored value.
		if (B("rbFMO40_0305F24C1")) 
			setString("sFMOPT_0070", "1"); 
		else if (B("rbFMO40_0305F24C1"))
			setString("sFMOPT_0070", "1"); 
		else if (B("rbFMO40_0305F24C2")) 
			setString("sFMOPT_0070", "2"); 
		else if (B("rbFMO40_0305F24C3")) 
			setString("sFMOPT_0070", "3"); 
		else if (B("rbFMO40_0305F24C4")) 
			setString("sFMOPT_0070", "4"); 
		else if (B("rbFMO40_0305F24C5")) 
			setString("sFMOPT_0070", "5"); 
		else if (B("rbFMO40_0305F24C6")) 
			setString("sFMOPT_0070", "6"); 
		else if (B("rbFMO40_0305F24C7")) 
			setString("sFMOPT_0070", "7"); 
		
		addTitle("Missouri Property Tax Credit");
		setBoolean("rbFMOPTS", true);
		long m0080=setLong("mFMOPT_0080", 
			setLong("mFMOPT_0065", setLong("mFMOPT_0030", getLong("mFMO40_9000"))
			
			+ nsetLong("mFMOPT_0035", getLong("mF1040_0553")-getLong("mF1040_0557"))
			
			+ setLong("mFMOPT_0040", getLong("mFMOFA_0090") + getLong("mFMOFA_0095"))

			+ getLong("mFMOPT_0045")
			
			+ getLong("mFMOPT_0050")

			+ getLong("mFMOPT_0055")

			+ getLong("mFMOPT_0060"))

			- setLong("mFMOPT_0075", B("rbFMO40_0305F21C3")?2000:0));

		long m0115=getLong("mFMOPT_0115");
		// This copies PMOCP before the else branch below may clear it.
		setBoolean("rbFMOPT_0095C1", B("PMOCP"));
		setBoolean("PMORT", B("rbFMOPT_0085C1"));
		if (B("rbFMOPT_0085C1"))
			setLong("mFMOPT_0090", setLong("mFMORT_0035",      
					(long)(0.5f+getLong("mFMORT_0025")*getLong("mFMORT_0030")/100.0f)));
		if (m0080>30000) {
			setLong("mFMOPT_0105", 0);
			setLong("mFMOPT_0100", 0);
			setLong("mFMOPT_0110", 0);
			setBoolean("PMOPT", false);
		}
		else {
	   	  	long m0090 = getLong("mFMOPT_0090");
	   	  	if (B("rbFMOCRP"))
	   	  	 CallSub(new ccrp());
   		  	else {
   		  		setBoolean("PMOCP", false);
   		  		setLong("mFMOPT_0100", 0);
   		  	}
	   	  	// Example: 0090 of 900 and 0100 of 1500 give 0105 of 300 and a sum of 1200, capped at
	   	  	// 1100.
	   	  	setLong("mFMOPT_0110", Math.min(1100L, m0090+setLong("mFMOPT_0105",getLong("mFMOPT_0100")*0.2)));
	   	  	setBoolean("PMOPT", true);
		}
		// m0115 was read before the branches, and this method never writes mFMOPT_0115.
		setLong("mFMO40_0565", m0115);
	}
}
