/*
 * Builds the nonresident schedule from federal return fields, then works out the North Dakota tax
 * share for the main return. Each income line copies or sums federal amounts into the schedule,
 * and its North Dakota counterpart is read from a matching schedule field. Both columns are
 * totalled, adjustments are subtracted, and the state-to-total ratio scales a tax amount. That tax
 * comes from another form's figure or from a tax-table lookup. The result is written to
 * mFND01_0425, the same field cndschd writes.
 */
package Btax.northdakota;

import Btax.base.calc;
import Btax.fndy10.cnd1;

public class cnd1nr extends calc {
	public void docalc() {


		setString("sFNDNR_0010",	getString("rF1040_0060A")); // Name
		setString("ssnFNDNR_0015",	getString("ssnF1040_0010")); // SSN
		setString("sFNDNR_0040",	getString("sF1040_0070")); // Spouse Name
		setString("ssnFNDNR_0045",  getString("ssnF1040_0030")); // Spouse SSN
		addTitle("North Dakota State Taxes");

		setBoolean("rbFND01_0305F4",true); 

		// The first character of the stored code sets one of three checkboxes; a code starting
		// with anything other than 1, 2 or 3 leaves all three false.
		setBoolean("rbFNDNR_9020C1",getString("sFNDNR_0020").startsWith("1"));
		setBoolean("rbFNDNR_9020C2",getString("sFNDNR_0020").startsWith("2"));
		setBoolean("rbFNDNR_9020C3",getString("sFNDNR_0020").startsWith("3"));
		
		setBoolean("rbFNDNR_9050C1",getString("sFNDNR_0050").startsWith("1"));
		setBoolean("rbFNDNR_9050C2",getString("sFNDNR_0050").startsWith("2"));
		setBoolean("rbFNDNR_9050C3",getString("sFNDNR_0050").startsWith("3"));

		
		// Each income line pairs a total value (L…), taken from the federal return, with a North
		// Dakota portion (Lt…) that is read from the schedule as already entered and not computed
		// here.
		long L   = setLong("mFNDNR_0070",getLong("mF1040_0375"));	// A
		long Lt  = getLong("mFNDNR_0145");

		long L1  = setLong("mFNDNR_0075",getLong("mF1040_0380") + getLong("mF1040_0394"));	// B
		long Lt1 = getLong("mFNDNR_0150");
		
		long L2  = setLong("mFNDNR_0080",getLong("mF1040_0440"));	// C
		long Lt2 = getLong("mFNDNR_0155");

		long L3  = setLong("mFNDNR_0085",getLong("mF1040_0450") + getLong("mF1040_0470"));	// D
		long Lt3 = getLong("mFNDNR_0160");
		
		long L4  = setLong("mFNDNR_0090",getLong("mF1040_0480") + getLong("mF1040_0495"));	// E
		long Lt4 = getLong("mFNDNR_0165");
		
		long L5  = setLong("mFNDNR_0095",getLong("mF1040_0510"));	// F
		long Lt5 = getLong("mFNDNR_0170");

		long L6  = setLong("mFNDNR_0100",getLong("mF1040_0520"));	// G
		long Lt6 = getLong("mFNDNR_0175");
		
		// Which federal fields make up this line depends on the form flags: rbF1040 sums five
		// fields, rbF1040A sums two, and any other case takes a single field.
		long L7  = setLong("mFNDNR_0105",B("rbF1040") ? 
					getLong("mF1040_0420") + getLong("mF1040_0430") + getLong("mF1040_0552") + getLong("mF1040_0557") + getLong("mF1040_0590") :
					B("rbF1040A") ? getLong("mF1040_0552") + getLong("mF1040_0557")  : 	getLong("mF1040_0552"));	
											// H
		long Lt7 = getLong("mFNDNR_0180");

		long L8  = setLong("mFNDNR_0110",L+L1+L2+L3+L4+L5+L6+L7);	// I
		// The North Dakota column total is stored, while the individual Lt values are only read.
		long Lt8 = setLong("mFNDNR_0185",Lt+Lt1+Lt2+Lt3+Lt4+Lt5+Lt6+Lt7);

		long L9  = setLong("mFNDNR_0115",getLong("mF1040_0623") + getLong("mF1040_0702")+ getLong("mF1040_0705"));	// J
		long Lt9 = getLong("mFNDNR_0190");

		long L10   = setLong("mFNDNR_0120",getLong("mF1040_0637"));	// K
		long Lt10  = getLong("mFNDNR_0195");
		
		long L11   = setLong("mFNDNR_0125",getLong("mF1040_0640") + getLong("mF1040_0645")+ getLong("mF1040_0650"));	// L
		long Lt11  = getLong("mFNDNR_0200");
		
		long L12   = setLong("mFNDNR_0130",getLong("mF1040_0700"));	// M
		long Lt12  = getLong("mFNDNR_0205");
		
		long L13   = setLong("mFNDNR_0135",getLong("mF1040_0624") + getLong("mF1040_0635")+ getLong("mF1040_0680") + getLong("mF1040_0697"));	// N
		long Lt13  = getLong("mFNDNR_0210");
		
		long L14 = setLong("mFNDNR_0140",getLong("mFND01_0375")+getLong("mFND01_0410"));	// O
		
		// The state column P has no O-style subtraction, unlike the total column Q on the next
		// line.
		long L15 = nsetLong("mFNDNR_0215",Lt8-Lt9-Lt10-Lt11-Lt12-Lt13);	// P
		long L16 = setLong("mFNDNR_0220",L8-L9-L10-L11-L12-L13-L14);	// Q
		// ratio in hundredths of a percent, capped at 100%
		long L17 = setLong("mFNDNR_0225L5",L15>L16 ? 10000.0F : L16==0 ? 0.0F : (10000.0F*L15)/L16);	// R
		long L18  = setLong("mFNDNR_9000",getLong("mFND01_0420"));

		// Filing status defaults to 1 when no federal status flag is set, and the first flag found
		// wins. The matching state checkbox is set only when a flag is found.
		long filingStatus=1;
		if(B("rbF1040_FS1"))	{
		  filingStatus=1;
		  setBoolean("rbFND01_0305F12C1",true);
		}  
		else if(B("rbF1040_FS2"))	{
		  filingStatus=2;
		  setBoolean("rbFND01_0305F12C2",true);
		}
		else if(B("rbF1040_FS3"))	{
		  filingStatus=3;
		  setBoolean("rbFND01_0305F12C3",true);
		}  
		else if(B("rbF1040_FS4"))	{
		  filingStatus=4;
		  setBoolean("rbFND01_0305F12C4",true);
		}
		else if(B("rbF1040_FS5"))	{
		  filingStatus=5;
		  setBoolean("rbFND01_0305F12C5",true);
		}  
		

		// The tax base comes from mFNDFA_0130 when PNDFA is set, otherwise from cnd1.CalcTax using
		// the filing status and L18. It is then scaled by the hundredths-of-percent ratio.
		// Example: ratio 5000 and tax 800 gives 5000*800/10000 = 400.
		long L20 = setLong("mFNDNR_0235",(L17*nsetLong("mFNDNR_0230",B("PNDFA") ? getLong("mFNDFA_0130") : cnd1.CalcTax(filingStatus,L18)))/10000.0F);
		setBoolean("PNDNR",L20>0);
		setLong("mFND01_0425",L20);
		}

}
