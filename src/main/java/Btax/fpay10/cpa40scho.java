/*
 * Computes PA Schedule O. Two columns are each totalled from ten lines plus two extra lines, and
 * each column is capped by its own limit. The sum of the two capped columns goes to mFPA40_0405.
 */
package Btax.fpay10;

import Btax.base.calc;

public class cpa40scho  extends calc {
	   public void docalc(){
     // The SSN and name are copied every time, with no check for an empty or overridden field.
     setString("ssnFPASO_0015", getString("ssnF1040_0010"));
     setString("sFPASO_0012",getString("rF1040_0060"));
	 setBoolean("rbFPA40SCHO",true);
	 addTitle("PA Schedule O");
	 
	 long ae=setLong("mFPASO_0420",getLongTotal("mFPASO_","0040,0080,0120,0160,0200,0240,0280,0320,0360,0400")); 
	 long bn=setLong("mFPASO_0430",
    	 getLongTotal("mFPASO_","0050,0090,0130,0170,0210,0250,0290,0330,0370,0410"));
	 long a11=getLong("mFPASO_0440");
	 long bo=getLong("mFPASO_0450");
	 long au=getLong("mFPASO_0460");
	 long a17=getLong("mFPASO_0470");
	 long ao=setLong("mFPASO_0480",ae+a11+au);
	 long a18=setLong("mFPASO_0490",bn+bo+a17);
	 long aa=getLong("mFPASO_0500");
	 long ab=getLong("mFPASO_0510");
	 // Each column is limited by its cap. For example, ao = 5000 and aa = 3000 give 3000.
	 long a24=setLong("mFPASO_0540",setLong("mFPASO_0520",Math.min(ao,aa))+
			 setLong("mFPASO_0530",Math.min(a18,ab)));
	 // Prints only when the total is positive, not merely nonzero.
	 setBoolean("PPASO",a24>0);
	 setLong("mFPA40_0405",a24); 
	}
}
