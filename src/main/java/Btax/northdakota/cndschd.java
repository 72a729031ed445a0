/*
 * Builds a split-year or part-year schedule by placing each federal income and adjustment line
 * next to a North Dakota column read from the schedule. The difference between them forms a third
 * column. Each column's income minus adjustments gives that column's net amount. Tax is computed
 * once on the combined amount with filing status 2, then divided between the columns by their
 * percentage shares. The first column's share is written to mFND01_0425.
 */
package Btax.northdakota;

import Btax.base.calc;
import Btax.fndy10.cnd1;

public class cndschd extends calc {
	public void docalc() {
		
		addTitle("North Dakota State Taxes");

		setBoolean("rbFND01_0305F7",true);
		
		setString("ssnFNDSF_0015",  getString("ssnF1040_9010")); 	// SSNs
		setString("ssnFNDSF_0025",  getString("ssnF1040_9030"));
		setString("sFNDSF_0010",    getString("rF1040_0060A")); // Name
		setString("sFNDSF_0020",	getString("sF1040_0070")); // Spouse Name
		
		long L1 = setLong("mFNDSF_0030",getLong("mF1040_0375"));
		long Lt1 = getLong("mFNDSF_0225");
		// For each line, m is the federal total minus the Lt value entered on the schedule, so Lt
		// and m together always rebuild L.
		long m1  = setLong("mFNDSF_0125",L1 - Lt1);
		
		long L2 = setLong("mFNDSF_0035",getLong("mF1040_0380") + getLong("mF1040_0394"));
		long Lt2 = getLong("mFNDSF_0230");
		long m2  = setLong("mFNDSF_0130",L2 - Lt2);
		
		long L3 = setLong("mFNDSF_0040",getLong("mF1040_0440"));
		long Lt3 = getLong("mFNDSF_0235");
		long m3  = setLong("mFNDSF_0135",L3 - Lt3);

		long L4 = setLong("mFNDSF_0045",getLong("mF1040_0450") + getLong("mF1040_0470"));
		long Lt4 = getLong("mFNDSF_0240");
		long m4  = setLong("mFNDSF_0140",L4 - Lt4); 
		
		long L5 = setLong("mFNDSF_0050",getLong("mF1040_0480") + getLong("mF1040_0495"));
		long Lt5 = getLong("mFNDSF_0245");
		long m5  = setLong("mFNDSF_0145",L5 - Lt5);
		
		long L6 = setLong("mFNDSF_0055",getLong("mF1040_0510"));
		long Lt6 = getLong("mFNDSF_0250");
		long m6  = setLong("mFNDSF_0150",L6 - Lt6);
		
		long L7 = setLong("mFNDSF_0060",getLong("mF1040_0520"));
		long Lt7 = getLong("mFNDSF_0255");
		long m7  = setLong("mFNDSF_0155",L7 - Lt7);
		
		// The line-H logic here matches cnd1nr: five fields for rbF1040, two for rbF1040A, and one
		// field otherwise.
		long L8 = setLong("mFNDSF_0065",B("rbF1040") ? 
				getLong("mF1040_0420") + getLong("mF1040_0430") + 
				getLong("mF1040_0552") + getLong("mF1040_0557") + getLong("mF1040_0590") :
				B("rbF1040A") ? getLong("mF1040_0552") + getLong("mF1040_0557")  : 
				getLong("mF1040_0552"));
		long Lt8 = getLong("mFNDSF_0260");
		long m8  = setLong("mFNDSF_0160",L8 - Lt8);

		
		
		
		long L9 = setLong("mFNDSF_0070",L1+L2+L3+L4+L5+L6+L7+L8);
		long m9 = setLong("mFNDSF_0165",m1+m2+m3+m4+m5+m6+m7+m8);
		long Lt = setLong("mFNDSF_0265",Lt1+Lt2+Lt3+Lt4+Lt5+Lt6+Lt7+Lt8);

		long L10 = setLong("mFNDSF_0075",getLong("mF1040_0623") + getLong("mF1040_0702") + getLong("mF1040_0705"));
		long Lt10 = getLong("mFNDSF_0270");
		long m10  = setLong("mFNDSF_0170",L10 - Lt10);

		
		long L11 = setLong("mFNDSF_0080",getLong("mF1040_0637"));
		long Lt11 = getLong("mFNDSF_0275");
		long m11 = setLong("mFNDSF_0175",L11 - Lt11);
		
		long L12 = setLong("mFNDSF_0085",getLong("mF1040_0640") + getLong("mF1040_0645") + getLong("mF1040_0650"));
		long Lt12 = getLong("mFNDSF_0280");
		long m12  = setLong("mFNDSF_0180",L12 - Lt12);

		long L13 = setLong("mFNDSF_0090",getLong("mF1040_0700"));
		long Lt13 = getLong("mFNDSF_0285");
		long m13  = setLong("mFNDSF_0185",L13 - Lt13);
		
		long L14 = setLong("mFNDSF_0095",getLong("mF1040_0624") + getLong("mF1040_0635") + getLong("mF1040_0680") + getLong("mF1040_0697"));
		long Lt14 = getLong("mFNDSF_0290");
		long m14  = setLong("mFNDSF_0190",L14 - Lt14);
		
		long L15 = setLong("mFNDSF_0100",L10+L11+L12+L13+L14);
		long m15 = setLong("mFNDSF_0195",m10+m11+m12+m13+m14);
		long Lt15 = setLong("mFNDSF_0295",Lt10+Lt11+Lt12+Lt13+Lt14);

		// Net income for each column is its income total minus its adjustment total.
		long L16 = setLong("mFNDSF_0105",L9-L15);
		long Lt16 = setLong("mFNDSF_0200",m9-m15);
		long Ltx = setLong("mFNDSF_0300",Lt-Lt15);

		
		// Both columns are shown as a percent of the federal net L16. Example: 30000 of 60000
		// gives 50.
		setLong("mFNDSF_0205",Lt16*100.0F/L16);
		setLong("mFNDSF_0305",Ltx*100.0F/L16);
		
		
		long L53 = setLong("mFNDSF_0110",getLong("mF1040_0789"));
		long Lt53  = getLong("mFNDSF_0310");		
		long p53  = setLong("mFNDSF_0210",L53-Lt53);
		
		long L54 = setLong("mFNDSF_0115",getLong("mF1040_0810"));
		long Lt54  = getLong("mFNDSF_0315");		
		long p54   = setLong("mFNDSF_0215",L54 - Lt54);
		
		// Subtracts the two further deductions from each column; the P and Pt lines use the
		// per-column pieces p53/p54 and Lt53/Lt54.
		long L56 = setLong("mFNDSF_0120",L16-L53-L54);

		long P56 = setLong("mFNDSF_0220",Lt16-p53-p54);
		long Pt56 = setLong("mFNDSF_0320",Ltx-Lt53-Lt54);
		
	    long P58a = setLong("mFNDSF_0325",P56); 
	    long Pt58b = setLong("mFNDSF_0405",Pt56);
		  // Amounts from the F4972 form and its F4972S counterpart are added to the two columns
		  // separately.
		  long m49= setLong("mFNDSF_0330",getLong("mF4972_0210")+getLong("mF4972_0240"));
		  long lt49= setLong("mFNDSF_0410",getLong("mF4972S_0210")+getLong("mF4972S_0240"));

		long P58 = setLong("mFNDSF_0340",P58a+m49+ getLong("mFNDSF_0335"));
		long Pt58 = setLong("mFNDSF_0420",Pt58b+lt49+ getLong("mFNDSF_0415"));

		long m59a = getLong("mFNDSF_0345");
		long lt59a= getLong("mFNDSF_0425");
		long m59b = getLong("mFNDSF_0350");
		long lt59b= getLong("mFNDSF_0430");
		long m59c = getLong("mFNDSF_0355");
		long lt59c= getLong("mFNDSF_0435");
		long m59d = getLong("mFNDSF_0360");
		long lt59d= getLong("mFNDSF_0440");
		long m59e = getLong("mFNDSF_0365");
		long lt59e= getLong("mFNDSF_0445");
		long m59f = getLong("mFNDSF_0370");
		long lt59f= getLong("mFNDSF_0450");
		long m59g = getLong("mFNDSF_0375");
		long lt59g= getLong("mFNDSF_0455");
		long m59h = getLong("mFNDSF_0380");
		long lt59h= getLong("mFNDSF_0460");
		long m59i = getLong("mFNDSF_0385");
		long lt59i= getLong("mFNDSF_0465");

		
		// Nine schedule entries (a through i) are subtracted from each column's amount.
		long P59L1a = setLong("mFNDSF_0390",P58-m59a-m59b-m59c-m59d-m59e-m59f-m59g-m59h-m59i);
		long Pt59L1a = setLong("mFNDSF_0470",Pt58-lt59a-lt59b-lt59c-lt59d-lt59e-lt59f-lt59g-lt59h-lt59i);

		
		// Tax is computed once on the combined amount so that both columns share the same bracket,
		// always using filing status 2 in the table lookup.
		long P59L2a = setLong("mFNDSF_0475",P59L1a+Pt59L1a);

		long P59L3a = setLong("mFNDSF_0480",cnd1.CalcTax(2,P59L2a));
		// Each column's share of the combined amount is stored as a percent in a long, then used
		// to apportion the tax. Example: tax 2000 at a 60 share gives 2000*60/100 = 1200.
		long P59L4a = setLong("mFNDSF_0395",100.0F*P59L1a/P59L2a);
		long P59L1b = setLong("mFNDSF_0485",100.0F*Pt59L1a/P59L2a);



		long P59L2b = setLong("mFNDSF_0400",P59L3a*P59L4a/100.0F);
		long Pt59L2b = setLong("mFNDSF_0490",P59L3a*P59L1b/100.0F);
		
		// The schedule is flagged when either column's share of the tax is positive, but only the
		// first column's share is written to the main return.
		setBoolean("PND1SCHD",P59L2b>0 || Pt59L2b>0);

		setLong("mFND01_0425",P59L2b);
	}

}
