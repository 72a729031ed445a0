package Btax.fncy10;

import Btax.base.calc;
import Btax.nc401s.ccrpart1;
import Btax.nc401s.ccrpart2;
import Btax.nc401s.ccrpart3;
import Btax.nc401s.ccrpart4;
import Btax.nc401s.ccrpart5;
import Btax.nc401s.ccrpart6;

public class c400 extends calc {
	public void docalc() {
		setString("sFNC40_0300F1L10","TAXSOFTWAR");
		setString("sFNC40_0300F42L10",nstrip(getString("telFPREP_1420")));
		// A non-empty value is passed through nstrip, padded with twelve zeros and cut to its
		// first 12 characters, so short input is zero-filled on the right and long input is
		// truncated; for example "12345" becomes "123450000000".
		if(getString("telF1040_1328").length() > 0){
			String s1 = nstrip(getString("telF1040_1328"));
			s1 += "000000000000"; //pad to 12 characters
			setString("sFNC40_0115",s1.substring(0,12));
		}	
		else
			setString("sFNC40_0115","");

		setString("sFNC40_REQD", "0350,0520,0535,0465");
		
		addTitle("North Carolina D-400 Taxes");
		setBoolean("rbFNC40",true);
		// Defaults are written only when the fields are empty, so values the user entered survive
		// a recalculation.
		if(isEmpty("sFNC40_0305F43") && isEmpty("dFNC40_9000"))
			setString("sFNC40_0305F43","N");
		if(isEmpty("sFNC40_0305F1"))
			setString("sFNC40_0305F1","N");
		if(!B("rbFNC40_0305F64CY") && !B("rbFNC40_0305F64CN"))
			setBoolean("rbFNC40_0305F64CY",true);
		// The second Y/N pair only applies with rbF1040_FS2; without it both flags are cleared,
		// and with it "N" is the default.
		if(B("rbF1040_FS2")) {
			if(!B("rbFNC40_0305F65CY") && !B("rbFNC40_0305F65CN"))
				setBoolean("rbFNC40_0305F65CN",true);	
		} else {
			setBoolean("rbFNC40_0305F65CY",false);
			setBoolean("rbFNC40_0305F65CN",false);
		}
		// Each Y/N choice string drives a pair of flags; any other value, including an empty one,
		// clears both.
		setBoolean("rbFNC40_0305F57CY",getString("chFNC40_0305F57").equalsIgnoreCase("Y"));
		setBoolean("rbFNC40_0305F57CN",getString("chFNC40_0305F57").equalsIgnoreCase("N"));
		setBoolean("rbFNC40_0305F58CY",getString("chFNC40_0305F58").equalsIgnoreCase("Y"));
		setBoolean("rbFNC40_0305F58CN",getString("chFNC40_0305F58").equalsIgnoreCase("N"));
	    // The chain only sets the first matching box and never clears one that a previous run set.
	    if(B("rbF1040_FS1"))
	    	setBoolean("rbFNC40_0150C1",true); //filing status check boxes
	    else if(B("rbF1040_FS2")) 
	    	setBoolean("rbFNC40_0150C2",true); 
	    else if (B("rbF1040_FS3"))
	    	setBoolean("rbFNC40_0150C3",true); 
	    else if(B("rbF1040_FS4")) 
	    	setBoolean("rbFNC40_0150C4",true); 
	    else if (B("rbF1040_FS5"))
	    	setBoolean("rbFNC40_0150C5",true); 
		
		// The choice text is split: the part before the first space goes to sFST_0110 and the part
		// after "- " stays in s, so "AB CD - XYZ" gives "AB" and "XYZ". With no space,
		// substring(0,-1) throws and sFST_0110 keeps its old value; with no "-", indexOf gives -1
		// and only the first character is dropped.
		String s = getString("chFST_0110");
		try {
			setString("sFST_0110", s.substring(0,s.indexOf(" ")));
		}
		catch(Exception ignore) {}
		try {
			s = s.substring(s.indexOf("-")+2); 
		}
		catch(Exception ignore) {}

		// These flags depend on the status boxes set above, so this must stay after that chain.
		setBoolean("rbFNC40_0055B",!B("rbFNC40_0150C2"));
		setBoolean("rbFNC40_0065B",!B("rbFNC40_0150C2"));
		setString("sFST_0110A",s);
		if(B("rbFNC40_0150C3")) {
			setString("sFNC40_0305F4L25",getString("sF1040_0140"));
			setString("ssnFNC40_0305F29L9",getString("ssnF1040_0030"));
		} else {
			setString("sFNC40_0305F4L25","");
			setString("ssnFNC40_0305F29L9","");
		}
			
		if(s.startsWith("Foreign"))
			setString("sFST_0105","FOREIGN");
		else
			setString("sFST_0105",s);

		// When dFNC40_9010 is empty, status box 2 or 3 defaults the answer to "N" if blank, and
		// any other status forces a single space.
		if(isEmpty("dFNC40_9010") && isEmpty("sFNC40_0305F44") && (B("rbFNC40_0150C3") || B("rbFNC40_0150C2")))
			setString("sFNC40_0305F44","N");
		if(isEmpty("dFNC40_9010") && !B("rbFNC40_0150C2") && !B("rbFNC40_0150C3") )
			setString("sFNC40_0305F44"," ");

		//Read in preliminary items
		@SuppressWarnings("unused")
		long numDependents = setLong("mFNC40_0155",getLong("mF1040_0355"));
		long totalIncome = setLong("mFNC40_0350",getLong("mF1040_0820")); 
		long socialSecBenCR = setLong("mFNC40_0305F45L12",getLong("mF1040_0750")); 
		
		// For EZ returns the amount is mF1040_0815 capped at 11400 with status 2 or 5700
		// otherwise; for example 8000 with status 1 gives 5700.
		long StandardDeduction  = setLong("mFNC40_0515",B("rbF1040EZ") ? Math.min(B("rbF1040_FS2") ? 11400 : 5700,getLong("mF1040_0815")) : getLong("mF1040_0789"));
		long dependentExemption = 0;
		long deductions = 0; //0520
		long MinDeductions = 0, MaxDeductions = 0, AlternativeDeduction  = 0; 
		// The first path clamps 250 plus mF1040_EI between 500 and a per-status maximum: with
		// status 1 and EI of 1000, min(max(1250,500),3000) gives 1250. The second path starts from
		// a fixed per-status base.
		if((B("rbF1040EZ") && B("rbF1040_0786")) || !B("rbF1040_0160") || (B("rbF1040_FS2") && !B("rbF1040_0163"))) { 
			MinDeductions = 500; MaxDeductions = B("rbF1040_FS1") ? 3000 : B("rbF1040_FS2") ? 6000 : B("rbF1040_FS4") ? 4400 : B("rbF1040_FS5") ? 6000 : 3000;
			AlternativeDeduction  = Math.min(Math.max(250+getLong("mF1040_EI"),MinDeductions),MaxDeductions); 
			// Each unit in mF1040_0783 adds 600 for statuses 2, 3 and 4 or 750 otherwise, so 2
			// units add 1500.
			if(B("rbF1040") && getLong("mF1040_0783")>0)
				AlternativeDeduction  += getLong("mF1040_0783") * (B("rbF1040_FS3") || B("rbF1040_FS2") || B("rbF1040_FS4") ? 600 : 750);
			deductions  = AlternativeDeduction ;
		} else {
			// Status 2 is tested before status 3, so the zero base for status 3 with rbF1040_0786
			// applies only when status 1 and 2 are not set.
			MinDeductions = B("rbF1040_FS1") ? 3000 : B("rbF1040_FS2") ? 6000 : B("rbF1040_FS3") && B("rbF1040_0786") ? 0 : B("rbF1040_FS4") ? 4400 : B("rbF1040_FS5") ? 6000 : 3000;
			if(B("rbF1040") || B("rbF1040A")) {
				dependentExemption = getLong("mF1040_0783") * (B("rbF1040_FS1") ? 750 : B("rbF1040_FS3") ? 400 : B("rbF1040_FS4") ? 750 : 600);
				deductions  = MinDeductions + dependentExemption;
			} else
				deductions = MinDeductions;
		}
		// setLong stores the deductions in mFNC40_0520 and yields them, so 5700 minus 1250 gives
		// 4450 here.
		long taxableIncome = nsetLong("mFNC40_0525",StandardDeduction - setLong("mFNC40_0520",deductions));

		long MinSCH = 0;
		long QuotientSCH = 0;
		// mFSCHA_0090 is reduced by the same fraction of mFWL28_0090: 5000 over a wage total of
		// 20000 is 0.25, so 1000 in mFWL28_0090 gives 250.49, truncated to 250, leaving 4750.
		if(B("rbFSCHA") && B("rbFSCHA_0510")) {
			long SCHA_RSC = getLong("mFSCHA_0090");
			long WageTotal    = getLong("mFWL28_0030");
			// The quotient is a fraction, for example 5000/20000 gives 0.25. A zero wage total
			// gives 0 instead of dividing.
			double RSCQuotient   = WageTotal==0 ? 0 : (double) SCHA_RSC/WageTotal;
			MinSCH = SCHA_RSC;
			QuotientSCH = (long) ((double) getLong("mFWL28_0090") * RSCQuotient + 0.49);
			MinSCH -= QuotientSCH;
		}
		else
			MinSCH = (B("rbFSCHA") ? getLong("mFSCHA_0090") : 0);
		long Tnet = setLong("mFNC40_0530",MinSCH);
		// With FSCHA set the smaller of taxable income and Tnet is used.
		long amountLine0535 = setLong("mFNC40_0535",(B("rbFSCHA")?Math.min(taxableIncome,Tnet):taxableIncome));

		long NCStandardAllowance = 0;
		long incomeLine0770 = getLong("mF1040_0770");
		long amountLine0810 = getLong("mF1040_0810");
    	// Statuses 2 and 5 fall through to the 100000 threshold.
    	long C2A1 = (B("rbF1040_FS1") ? 60000 : B("rbF1040_FS3") ? 50000 : B("rbF1040_FS4") ? 80000 : 100000);
		// Above the threshold the allowance is zero when mF1040_0810 is zero on a 1040 or 1040A;
		// otherwise it is 1650 per unit less a rounded fraction from fFWL42_0070, so 2 units with
		// 0.4 give 3300 minus 1320, which is 1980. At or below the threshold it is 1150 per unit.
		if(incomeLine0770 > C2A1) { 
			if(amountLine0810 == 0 && (B("rbF1040") || B("rbF1040A")))
				NCStandardAllowance = setLong("mFNC40_0540",0);
			else {
		    	long D2aC3 = 0; 
		    	long C2C3a = 0; 
		    	if(B("rbF1040EZ")) {
		    		D2aC3 = (B("rbF1040_0784") ? 0 : B("rbF1040_FS2") ? 3300 : 1650);
		    		C2C3a = D2aC3;
		    	} else
		    		C2C3a = D2aC3 = getLong("mF1040_0355") * 1650;

		    	if(B("rbFWL42"))
		    		C2C3a   -= (long) (D2aC3 * getDouble("fFWL42_0070") + 0.5);

		    	NCStandardAllowance = setLong("mFNC40_0540",C2C3a);
			}
	    } else //<= C2A1
	    	NCStandardAllowance = setLong("mFNC40_0540",B("rbF1040EZ") ? (B("rbF1040_0784") ? 0 : B("rbF1040_FS2") ? 2300 : 1150) : getLong("mF1040_0355") * 1150);

		// The nested calls store the sum in mFNC40_0465, copy it to mFNC40_0355, then add total
		// income into mFNC40_0360.
		long SectionASubTotal = setLong("mFNC40_0360",totalIncome + setLong("mFNC40_0355",setLong("mFNC40_0465",amountLine0535 + NCStandardAllowance + getLong("mFNC40_0450") + getLong("mFNC40_0455") + getLong("mFNC40_0590") + getLong("mFNC40_0460"))));
	    long line7 = setLong("mFNC40_0880", B("rbF1040") ? getLong("mF1040_0420") : 0);
		long line8 = getLong("mFNC40_0470");
		long line9 = setLong("mFNC40_0475",getLong("mF1040_0557")); 
		long line10 = getLong("mFNC40_0480");
		long line11 = getLong("mFNC40_0500");	
		line11 += getLong("mFNC40_0765");
		long line12 = getLong("mFNC40_0505");
   	    // mFNC40_0850 holds line12 plus mFNC40_0815; the deduction sum lands in mFNC40_0725 and
   	    // mFNC40_0365, and both mFNC40_0370 and mFNC40_0385 get section A minus that sum.
   	    long SectionBSubTotal = setLong("mFNC40_0385",setLong("mFNC40_0370",SectionASubTotal - setLong("mFNC40_0365",setLong("mFNC40_0725",line7 + line8 + line9 + line10 + line11 + setLong("mFNC40_0850",line12 + getLong("mFNC40_0815")) + getLong("mFNC40_0510") + getLong("mFNC40_0720")))));

		long line13;
		long line14;
		long TotalIntangibles = getLong("mFNC40_0730");
		long TotalIntangiblesNoAmortization = getLong("mFNC40_0735");
		double TotalTaxableIntangibleRatio = 0.0;
		// The ratio is mFNC40_0730 over mFNC40_0735, or 0 when the divisor is zero; 30000 over
		// 40000 gives 0.75, stored scaled as 7500, and line14 becomes 0.75 of section B. Without
		// either amount line14 is the whole subtotal.
		if(TotalIntangibles > 0 || TotalIntangiblesNoAmortization > 0) {
			double intangibleRatio = setDouble("fFNC40_0800",(TotalIntangiblesNoAmortization == 0 ? 0.0 : (TotalIntangibles*1.0)/TotalIntangiblesNoAmortization));
			line13  = setLong("mFNC40_0800",intangibleRatio * 10000.0);
			TotalTaxableIntangibleRatio = setDouble("fFNC40_0375",intangibleRatio);
			setLong("mFNC40_0375",intangibleRatio * 10000.0);
			line14 = setLong("mFNC40_0390",SectionBSubTotal * TotalTaxableIntangibleRatio);
		} else {
			line13 = setLong("mFNC40_0800",0);
			TotalTaxableIntangibleRatio = setDouble("fFNC40_0375",0.00);
			setLong("mFNC40_0375",0);
			line14 = setLong("mFNC40_0390",SectionBSubTotal);
		}
		long line15 = setLong("mFNC40_0410",CalcTax(line14));
		// The surtax is a percentage of the tax just computed, and both are added into
		// mFNC40_0845.
		long line17 = setLong("mFNC40_0845",line15 + setLong("mFNC40_0840",CalcSurTax(line14, line15)));
		
		if(getLong("mFWL51_0012") > 0)
			setBoolean("rbFNC400PART3",true);
		if(B("PSCH2") || B("P2441"))
			setBoolean("rbFNC400PART2",true);
		if(B("rbFNC400PART1")) 
			CallSub(new ccrpart1());
		else
			setBoolean("PNC400PART1",false);
		if(B("rbFNC400PART2"))
			CallSub(new ccrpart2());
		else
			setBoolean("PNC400PART2",false);
		if(B("rbFNC400PART3"))
			CallSub(new ccrpart3());
		else
			setBoolean("PNC400PART3",false);
		if(B("PNC400PART1") || B("PNC400PART2") || B("PNC400PART3"))
			setBoolean("rbFNC400PART4",true);
		if(B("rbFNC400PART4")) 
			CallSub(new ccrpart4());
		else
			setBoolean("PNC400PART4",false);
		// mFNC40_0415 is read only when part four ran; otherwise it is zeroed.
		long line16 = B("PNC400PART4") ? getLong("mFNC40_0415") : (setLong("mFNC40_0415",0));
		long line18 = setLong("mFNC40_0495",line17 - line16);

		// The rate is 0.0775 unless chFST_0110 starts with one of the listed prefixes; the
		// prefixes are distinct, so at most one override applies.
		double T120756 = 0.0775; 
        double T1208 = 0.0775; 
        if(getString("chFST_0110").startsWith("00060")) {
			T120756   = 0.0825;
			T1208 = 0.0825;
		}
		if(getString("chFST_0110").startsWith("00002")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00018")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00026")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00044")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00058")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00074")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00082")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}
        if(getString("chFST_0110").startsWith("00086")) {
			T120756   = 0.08;
			T1208 = 0.08;
		}

		long line21 = 0;
		// With no amounts in mFNC40_9210 or mFNC40_9222, a bracket step on line14 is used: 10000
		// falls in 9600 to 11100 and gives 7, and above 45200 it becomes line14 times .000675,
		// rounded. The rate-based amounts are added and mFNC40_9300 is subtracted.
		if(getLong("mFNC40_9210") == 0 && getLong("mFNC40_9222") == 0)
		    line21 = nsetLong("mFNC40_9310",setLong("mFNC40_9290",setLong("mFNC40_9260",(line14 < 0 ? 0 : line14 < 2200 ? 1 : line14 < 3700 ? 2 : line14 < 5200 ? 3 : line14 < 6700 ? 4 : line14 < 8100 ? 5 : line14 < 9600 ? 6 : line14 < 11100 ? 7 : line14 < 12600 ? 8 : line14 < 14100 ? 9 : line14 < 15600 ? 10 : line14 < 17000 ? 11 : line14 < 18500 ? 12 : line14 < 20000 ? 13 : line14 < 21500 ? 14 : line14 < 23000 ? 15 : line14 < 24400 ? 16 : line14 < 25900 ? 17 : line14 < 27400 ? 18 : line14 < 28900 ? 19 : line14 < 30400 ? 20 : line14 < 31900 ? 21 : line14 < 33300 ? 22 : line14 < 34800 ? 23 : line14 < 36300 ? 24 : line14 < 37800 ? 25 : line14 < 39300 ? 26 : line14 < 40700 ? 27 : line14 < 42200 ? 28 : line14 < 42700 ? 29 : line14 < 45200 ? 30 : (long) (line14*.000675 + .5))) + setLong("mFNC40_9280",getLong("mFNC40_9270") * T120756) + setLong("mFNC40_9284",getLong("mFNC40_9282") * T1208) + setLong("mFNC40_9288",getLong("mFNC40_9286") * T1208)) - getLong("mFNC40_9300"));
		else {
		    line21 = nsetLong("mFNC40_9240",setLong("mFNC40_9220",getLong("mFNC40_9210") * T120756) + setLong("mFNC40_9224",getLong("mFNC40_9222") * T1208) + setLong("mFNC40_9228",getLong("mFNC40_9226") * T1208) - getLong("mFNC40_9230"));
		}
		long SectionCSubTotal = setLong("mFNC40_0380",line18 + setLong("mFNC40_0695",line21));
		
		long line23 = setLong("mFNC40_0395",getW2StateWithholdingT("NC"));
		long line24 = setLong("mFNC40_0400",getW2StateWithholdingS("NC"));
		long line25 = getLong("mFNC40_0485");
		long line26 = getLong("mFNC40_0640");
		long line27 = getLong("mFNC40_0645");
		long line28 = getLong("mFNC40_0650");
		// A positive mF1040_1180 forces part five on; when part five does not run, its text field
		// is cleared.
		if(getLong("mF1040_1180") > 0)
			setBoolean("rbFNC400PART5",true);
		if(B("rbFNC400PART5"))
			CallSub(new ccrpart5());
		else {
			setBoolean("PNC400PART5",false);			
			setString("sFNC40_0310F30L2","");
		}
		if(B("rbFNC400PART6"))
			CallSub(new ccrpart6());
		else
			setBoolean("PNC400PART6",false);
		// Only with part five does line29 take mFNC40_0825 for a zero intangible ratio or
		// mFNC40_0830 otherwise.
		long line29 = setLong("mFNC40_0835",B("PNC400PART5") ? TotalTaxableIntangibleRatio==0.0 ? getLong("mFNC40_0825") : getLong("mFNC40_0830") : 0);
		setLong("mFNC40_0830A",line29);
		long TotalPayments = setLong("mFNC40_0405",line23 + line24 + line25 + line26 + line27 + line28 + line29 + setLong("mFNC40_0865",(B("PNC400PART6") ? getLong("mFNC40_0875") : 0)));
		long line31;
		//refund or tax due
		if(SectionCSubTotal > TotalPayments) { //tax due
			// The balance due adds mFNC40_0490 and mFNC40_0715 to the shortfall, and the refund
			// fields are zeroed.
			line31 = setLong("mFNC40_0655",setLong("mFNC40_0710",SectionCSubTotal - TotalPayments)+ getLong("mFNC40_0490") + getLong("mFNC40_0715"));
			setLong("mFNC40_0420",0);
			getLong("mFNC40_0425");
			getLong("mFNC40_0430");
			setLong("mFNC40_0440",0);
			setLong("mFNC40_0445",0);
		} else {
			setLong("mFNC40_0710",0);
			line31 = getLong("mFNC40_0490") + getLong("mFNC40_0715");
			setLong("mFNC40_0655",0);
			// The refund is payments minus section C minus line31, then minus mFNC40_0425 plus
			// mFNC40_0430, which are stored in mFNC40_0440.
			long SectionETotal = nsetLong("mFNC40_0420",TotalPayments - SectionCSubTotal - line31);
			SectionETotal = nsetLong("mFNC40_0445",SectionETotal - setLong("mFNC40_0440",getLong("mFNC40_0425") + getLong("mFNC40_0430")));
		}
	}

	/**
	 * Below 68000 the amount is moved to the midpoint of a table row, 25 wide under 3000 and 50
	 * wide up to 68000, then 6%, 7% and 7.75% bands with per-status break points apply. The
	 * constants are the tax at each break, 12750 times 0.06 giving 765. For status 1, 4030 looks
	 * up 4025, giving 241.5 rounded to 242. Amounts under 10 look up 0, and no status flag gives
	 * 0.
	 */
	public long CalcTax(long taxable) {
		long returnval = 0;
		double taxablelookup = 0.0;
		if(taxable < 10)
			taxablelookup = 0;					
		else if(taxable < 3000)
			taxablelookup = taxable / 25 * 25 + 12.5;
		else if(taxable < 68000)
			taxablelookup = taxable / 50 * 50 + 25;
		else 	
			taxablelookup = taxable;

		if(B("rbF1040_FS1")) {
			if(taxable <= 0)
				returnval = 0;
			else if(taxablelookup <= 12750)
				returnval = (long) (taxablelookup * 0.06 + 0.5);
			else if(taxablelookup <= 60000) {
				returnval = (long) ((taxablelookup-12750)* 0.07 + 765.00 + 0.5);
			} else
				returnval = (long) ((taxablelookup-60000)* 0.0775 + 4072.50 + 0.5);
		} else if(B("rbF1040_FS4")) {
			if(taxable <= 0)
				returnval = 0;
			else if(taxablelookup <= 17000)
				returnval = (long) (taxablelookup * 0.06 + 0.5);
			else if(taxablelookup <= 80000) {
				returnval = (long) ((taxablelookup-17000)* 0.07 + 1020.00 + 0.5);
			} else
				returnval = (long) ((taxablelookup-80000)* 0.0775 + 5430.00 + 0.5);
		} else if(B("rbF1040_FS2") || B("rbF1040_FS5")) {
			if(taxable <= 0)
				returnval = 0;
			else if(taxablelookup <= 21250)
				returnval = (long) (taxablelookup * 0.06 + 0.5);
			else if(taxablelookup <= 100000) {
				returnval = (long) ((taxablelookup-21250)* 0.07 + 1275.00 + 0.5); 
			} else
				returnval = (long) ((taxablelookup-100000)* 0.0775 + 6787.50 + 0.5);
		} else if(B("rbF1040_FS3")) {
			if(taxable <= 0)
				returnval = 0;
			else if(taxablelookup <= 10625)
				returnval = (long) (taxablelookup * 0.06 + 0.5);
			else if(taxablelookup <= 50000) {
				returnval = (long) ((taxablelookup - 10625)* 0.07 + 637.50 + 0.5);		
			} else
				returnval = (long)((taxablelookup - 50000)* 0.0775 + 3393.75 + 0.5);
		}
		return(returnval);
	}


	/**
	 * The surtax is 0, 2% or 3% of the tax, chosen by per-status income brackets whose upper
	 * limits are inclusive; for status 1, income of 100000 with tax of 6000 gives 120. No status
	 * flag gives 0.
	 */
	public long CalcSurTax(long TaxableIncome, long tax) {
		long returnval = 0;
		if(B("rbF1040_FS1")) {
			if(TaxableIncome <= 60000)
				returnval = 0;
			else if(TaxableIncome <= 150000)
				returnval = (long) (tax * 0.02 + 0.50);
			else
				returnval = (long) (tax * 0.03  + 0.50);
		} else if(B("rbF1040_FS4")) {
			if(TaxableIncome <= 80000)
				returnval = 0;
			else if(TaxableIncome <= 200000)
				returnval = (long) (tax * 0.02 + 0.50);
			else
				returnval = (long) (tax * 0.03  + 0.50);
		} else if(B("rbF1040_FS2") || B("rbF1040_FS5")) {
			if(TaxableIncome <= 100000)
				returnval = 0;
			else if(TaxableIncome <= 250000)
				returnval = (long) (tax * 0.02 + 0.50);
			else
				returnval = (long) (tax * 0.03  + 0.50);
		} else if(B("rbF1040_FS3")) {
			if(TaxableIncome <= 50000) 
				returnval = 0;
			else if(TaxableIncome <= 125000)
				returnval = (long) (tax * 0.02 + 0.50);
			else
				returnval = (long) (tax * 0.03  + 0.50);
		}
		return(returnval);
	}
}
