package Btax.f8913y10;

import Btax.base.calc;

public class c8913 extends calc {
	
	public void docalc() {
		addTitle("Form 8913 - Credit for Federal Telephone Excise Tax Paid");
				 
		setBoolean("rbF8913",true);	    
		
		long L40=setLong("mF8913_0040",getLong("mF8913_0020")+getLong("mF8913_0030")); 
		long L80=setLong("mF8913_0080",getLong("mF8913_0060")+getLong("mF8913_0070")); 
		long L120=setLong("mF8913_0120",getLong("mF8913_0100")+getLong("mF8913_0110")); 
		long L160=setLong("mF8913_0160",getLong("mF8913_0140")+getLong("mF8913_0150")); 
		long L200=setLong("mF8913_0200",getLong("mF8913_0180")+getLong("mF8913_0190")); 
		long L240=setLong("mF8913_0240",getLong("mF8913_0220")+getLong("mF8913_0230")); 
		long L280=setLong("mF8913_0280",getLong("mF8913_0260")+getLong("mF8913_0270")); 
		long L320=setLong("mF8913_0320",getLong("mF8913_0300")+getLong("mF8913_0310")); 
		long L360=setLong("mF8913_0360",getLong("mF8913_0340")+getLong("mF8913_0350")); 
		long L400=setLong("mF8913_0400",getLong("mF8913_0380")+getLong("mF8913_0390")); 
		long L440=setLong("mF8913_0440",getLong("mF8913_0420")+getLong("mF8913_0430")); 
		long L480=setLong("mF8913_0480",getLong("mF8913_0460")+getLong("mF8913_0470")); 
		long L520=setLong("mF8913_0520",getLong("mF8913_0500")+getLong("mF8913_0510")); 
		long L560=setLong("mF8913_0560",getLong("mF8913_0540")+getLong("mF8913_0550")); 
		// Row totals step by 40 from 0040 to 0560, so a new row must be added both above and in
		// this sum.
		long L580=setLong("mF8913_0580",L40 + L80+ L120+ L160+ L200 +L240 + L280 + L320 + L360 +L400 +L440 +L480 +L520  +L560); 

		long L590=setLong("mF8913_0590",getLongTotal("mF8913_","0050,0090,0130,0170,0210,0250,0290,0330,0370,0410,0450,0490,0530,0570"));
		long L600=setLong("mF8913_0600",L580+L590);
		setLong("mF1040_1248",L600);

		// The form is flagged only when the combined total is positive.
		pFlag("P8913",L600>0);
		
		addMsg("16. Total current year credit for Federal Telephone Excise Tax Paid",L600);
	}
}
