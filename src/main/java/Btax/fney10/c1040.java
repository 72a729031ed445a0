/*
 * Computes the Nebraska individual return from federal values held in the shared field store
 * inherited from calc, reading with B, getLong and getString and writing with setBoolean and
 * setLong. It first copies header data and checkbox answers, then runs Schedules I, II and III
 * through CallSub when their boxes are set, because later lines read their outputs. The greater of
 * the standard deduction and the itemized amount gives Nebraska taxable income, cne computes the
 * tax, and the exemption, child and entered credits reduce it, with a cap at the federal tax.
 * Payments and the enclosed amount then give the balance due and the overpayment.
 */
package Btax.fney10;

import Btax.base.calc;

public class c1040 	extends calc
{
	public void docalc()
	{
		setBoolean("rbF1040_SOXML",  true);	
		setBoolean("rbF1040_SOXML",  false);	
		
		int i;
		int filingstatus=1;
		
		addTitle("Nebraska Form 1040");
		setBoolean("rbFNE1040",  true);	
		
		setBoolean("PNE1040",  true);
		// The fields mFNE40_0440 through mFNE40_0995, in steps of five, are blanked only while
		// rbFNE40_2010 is unset; setting that flag right after makes the reset run once rather
		// than on every recalculation.
		if(!B("rbFNE40_2010"))
		{
			for(i=440;i<999;i+=5)
				setString("mFNE40_0"+i,"");
			setBoolean("rbFNE40_2010",  true);
		}
			
		
		setString("zipFST_0100", getString("zipF1040_0087"));

		 
		setString("sFNE40_BLOCK", "0150,0160,0165,0170,0175,0180,0185,0190,0200,0210,0215,0220,0225");
	
		setString("sFNE40_0300F1L10", "NE46201001");
		setString("sFNE40_0300F42L10",  nstrip(getString("telFPREP_1420")));
		setString("sFNE40_0300F11L31",  getString("rFPREP_1340"));
		setString("sFNE40_0300F52L13",  getString("chFPREP_1338"));

		setString("sFNE40_0305F1L1",  "N"); 
		// Each schedule runs before any amount below is computed, because the main form reads its
		// outputs (0415, 0555, 0605, 0650, 0655, 0665); when a schedule is off, its presence flag
		// is cleared and the outputs it would feed are zeroed, so the later reads see zero.
		if(B("rbFNE1040NSCHI"))
			CallSub(new c1040nschi());
		else
			{
			setBoolean("PNE1040NSCHI",false);	
			}
		if(B("rbFNE1040NSCHII"))
			CallSub(new c1040nschii());
		else
		{
			setBoolean("PNE1040NSCHII",false);
			setLong("mFNE40_0415", 0);
		}	
		if(B("rbFNE1040NSCHIII"))
			CallSub(new c1040nschiii());
		else
		{	
				setBoolean("PNE1040NSCHIII",false);
				setLong("mFNE40_0610", 0);
				setLong("mFNE40_0615", 0);
				setLong("mFNE40_0620", 0);
				setLong("mFNE40_0625", 0);
				setLong("mFNE40_0630", 0);
				setLong("mFNE40_0635", 0);
				setLong("mFNE40_0640", 0);
				setLong("mFNE40_0645", 0);
				setLong("mFNE40_0650", 0);
				setLong("mFNE40_0655", 0);
				setLong("mFNE40_0660", 0);
				setLong("mFNE40_0665", 0);
		}

		if(B("PNE1040NSCHI")&&B("PNE1040NSCHIII"))	
			setString("sFNE40_0305F2L1",  "5"); 
		else if(B("PNE1040NSCHI")&&B("PNE1040NSCHII"))	
			setString("sFNE40_0305F2L1",  "4"); 
		else if(B("PNE1040NSCHI"))	
			setString("sFNE40_0305F2L1",  "1"); 
		else if(B("PNE1040NSCHII"))	
			setString("sFNE40_0305F2L1",  "2"); 
		else if(B("PNE1040NSCHIII"))	
			setString("sFNE40_0305F2L1",  "3"); 
		else	
			setString("sFNE40_0305F2L1",  "0"); 
		
		setString("sFNE40_0305F3L1",  B("rbF1040")?"0":B("rbF1040A")?"1":B("rbF1040EZ")?"2":"0"); 

		setBoolean("rbFNE40_0305F5C0",  !B("rbFNE40_0305F5C1")&&
									!B("rbFNE40_0305F5C22")); 
		
		
		setBoolean("rbFNE40_0305F6C1",  B("rbF1040_FS1")); 
		setBoolean("rbFNE40_0305F6C2",  B("rbF1040_FS2")); 
		setBoolean("rbFNE40_0305F6C3",  B("rbF1040_FS3")); 
		setBoolean("rbFNE40_0305F6C4",  B("rbF1040_FS4")); 
		setBoolean("rbFNE40_0305F6C5",  B("rbF1040_FS5")); 

		setBoolean("rbFNE40_0305F7C1",  B("rbF1040_0772")); 
		setBoolean("rbFNE40_0305F7C0", !B("rbFNE40_0305F7C1")); 

		setBoolean("rbFNE40_0305F8C1",  B("rbF1040_0774")); 
		setBoolean("rbFNE40_0305F8C0", !B("rbFNE40_0305F8C1")); 

		setBoolean("rbFNE40_0305F9C1",  B("rbF1040_0776")); 
		setBoolean("rbFNE40_0305F9C0", !B("rbFNE40_0305F9C1")); 

		setBoolean("rbFNE40_0305F10C1",  B("rbF1040_0778")); 
		setBoolean("rbFNE40_0305F10C0", !B("rbFNE40_0305F10C1")); 
		
		// Only filing status 2 can set this flag, and only when rbF1040_0163 is unset; it later
		// gates the EZ deduction cap and the worksheet amount.
		setBoolean("rbFNE40_0305F11C1",  B("rbF1040_FS2")&&!B("rbF1040_0163")); 
		setBoolean("rbFNE40_0305F11C0",  !B("rbFNE40_0305F11C1")); 

		setBoolean("rbFNE40_0305F4C1",  !B("rbF1040_0160"));
		setBoolean("rbFNE40_0305F4C0",  !B("rbFNE40_0305F4C1"));

		// This reads rbFNE40_0305F13C1 before that flag is recomputed below, so the complement is
		// set again once the new value is known.
		setBoolean("rbFNE40_0305F13C0",  !B("rbFNE40_0305F13C1")); 
		setBoolean("rbFNE40_0305F15C0",  !B("rbFNE40_0305F15C1")); 
		
		setBoolean("rbFNE40_0305F17C1", !B("rbF1040_FS2")); 
		setBoolean("rbFNE40_0305F17C2", B("rbF1040_FS2")); 

		// The flag is set when the federal tax on the chosen form is zero; if no form box is set,
		// it is false.
		if(B("rbF1040EZ") 
			&&getLong("mF1040_1256")==0)
				setBoolean("rbFNE40_0305F13C1", true);  
		else if(B("rbF1040A") 
			&&getLong("mF1040_0860")==0)
				setBoolean("rbFNE40_0305F13C1", true);  
		else if(B("rbF1040") 
			&&getLong("mF1040_0920")==0)
				setBoolean("rbFNE40_0305F13C1", true);  
		else
				setBoolean("rbFNE40_0305F13C1", false);  
		setBoolean("rbFNE40_0305F13C0",  !B("rbFNE40_0305F13C1")); 

		// Later checks override earlier ones, so with several status boxes the highest wins; with
		// none, the status stays 1.
		if(B("rbFNE40_0305F6C1"))
			filingstatus=1;
		if(B("rbFNE40_0305F6C2"))
			filingstatus=2;
		if(B("rbFNE40_0305F6C3"))
			filingstatus=3;
		if(B("rbFNE40_0305F6C4"))
			filingstatus=4;
		if(B("rbFNE40_0305F6C5"))
			filingstatus=5;
					
		long exemptions=getLong("mF1040_0355");
		long taxatIncome=getLong("mF1040_0750");
		long taxatIncomeM=0;
		long tax=0;
		long DeductionsAmount=0;
		long DeductionsExtraAmount=0;
		long Deductions=0;
		
		// Deductions amount by filing status
		DeductionsAmount=B("rbFNE40_0305F6C1")?5700:
							B("rbFNE40_0305F6C2")?11400:
							B("rbFNE40_0305F6C3")?5700:
							B("rbFNE40_0305F6C4")?8400:
							B("rbFNE40_0305F6C5")?11400:
							0;							


		// For a status-2 EZ filer the amount is capped at the larger of 950 and mF1040_EI plus
		// 300: with EI 2000 the cap is 2300, so 11400 becomes 2300; with EI 400 the cap is 950.
		if(B("rbFNE40_0305F11C1")&&
			B("rbF1040EZ"))
			DeductionsAmount=
			Math.min(DeductionsAmount, Math.max(950, getLong("mF1040_EI")+300));	
		
		// worksheet amount replaces the deduction
		if(B("rbFWL40")
			&&(B("rbFNE40_0305F4C1")
			||B("rbFNE40_0305F11C1")))
			DeductionsAmount=
				getLong("mFWL40_0054");

		// extra amount per checked box
		DeductionsExtraAmount=(B("rbFNE40_0305F6C1")||B("rbFNE40_0305F6C4"))?1400:1100;	

		// Each of the four checked boxes adds the extra amount: single with two boxes gives 5700 +
		// 2 times 1400 = 8500, and status 2 with one box gives 11400 + 1100 = 12500.
		Deductions=setLong("mFNE40_0350",DeductionsAmount+
			((B("rbFNE40_0305F7C1")?1:0)+
			(B("rbFNE40_0305F8C1")?1:0)+
			(B("rbFNE40_0305F9C1")?1:0)+
			(B("rbFNE40_0305F10C1")?1:0))*DeductionsExtraAmount);

		long SCHA_0083=0;
		long SCHA_0085=0;

		// Itemized figures are taken only when Schedule A is present, and the amount subtracted in
		// 0360 only when rbFSCHA_0083 is also set; their difference becomes 0365.
		SCHA_0083=setLong("mFNE40_0355",B("rbFSCHA")?getLong("mF1040_0789"):0);
		SCHA_0085=setLong("mFNE40_0360",(B("rbFSCHA")&&B("rbFSCHA_0083"))?getLong("mFSCHA_0090"):0);

		long adjustment=0;
		adjustment=nsetLong("mFNE40_0365",SCHA_0083-SCHA_0085);

		// use the greater of the deduction and the itemized amount
		long maxone=0;
		// With a deduction of 8500 and 9000 on the itemized side, 9000 is subtracted from income.
		maxone=setLong("mFNE40_0370", Math.max(Deductions,adjustment));
		
		taxatIncomeM=nsetLong("mFNE40_0375", taxatIncome-maxone);

		long ScheduleIAddition=0;
		long ScheduleISubtraction=0;

		ScheduleIAddition=setLong("mFNE40_0380", B("PNE1040NSCHI")?getLong("mFNE40_0555"):0);

		ScheduleISubtraction=setLong("mFNE40_0385", B("PNE1040NSCHI")?getLong("mFNE40_0605"):0);

		long taxableIncome=nsetLong("mFNE40_0390", taxatIncomeM+ScheduleIAddition-ScheduleISubtraction);

		// The tax helper receives the Nebraska taxable income, the status chosen above and the
		// federal exemption count; CalcTaxAdd then adds an amount based on mF1040_0770.
		tax=cne.CalcTax(taxableIncome, filingstatus, getInt("mF1040_0355")); 
		
		tax=tax+cne.CalcTaxAdd(getLong("mF1040_0770"), taxableIncome, filingstatus);
										
		long extraTax;
		if(B("PNE1040NSCHIII"))
		{
			// use tax computed from schedule III
			tax=getLong("mFNE40_0650");
			extraTax=setLong("mFNE40_0400",getLong("mFNE40_0655"));
		}
		else
		{	long temptax=0;
			long temptax1=0;
			long temptax2=0;
			temptax=setLong("mFNE40_0795",getLong("mF1040_0918"));	
			temptax1=setLong("mFNE40_0800",getLong("mF4972_0705")+getLong("mF4972S_0705"));	
			temptax2=setLong("mFNE40_0805",getLong("mF1040_1100"));	

			extraTax=setLong("mFNE40_0400",.296*setLong("mFNE40_0810",temptax+temptax1+temptax2));
	
		}
		
		long tempamount=0;

		// 0395 holds the tax alone and 0405 holds the tax plus the extra amount.
		tempamount=setLong("mFNE40_0405", setLong("mFNE40_0395",tax)+extraTax);
		
		// The credit is 118 per federal exemption when rbFNE40_0305F12C1 is set, so 3 exemptions
		// give 354; otherwise it is zero.
		long exemptionCredit=setLong(
			"mFNE40_0410", 
			B("rbFNE40_0305F12C1")?
			118*exemptions:0);
			
		setBoolean("rbFNE40_0305F14C1", (SCHA_0085!=0&&!B("PNE1040NSCHI")));
		setBoolean("rbFNE40_0305F14C0", !B("rbFNE40_0305F14C1"));

		long line0415=getLong("mFNE40_0415");
		// Federal mF1040_0930 is copied unless Schedule III is present.
		long line0420=setLong("mFNE40_0420", !B("PNE1040NSCHIII")?getLong("mF1040_0930"):0);
		long line0425=getLong("mFNE40_0425");
		long line0430=getLong("mFNE40_0430");

		long creditChildAmount=0;
		long creditFixedAmount=0;
		long numberofkids=0;
		
		// The count runs from 0 to 2, one for each of the two Schedule 2 amounts that is positive,
		// and it is 0 when PSCH2 is unset.
		numberofkids=(B("PSCH2")?
			(getLong("mFSCH2_0215")>0?1:0)+
			(getLong("mFSCH2_0225")>0?1:0):0);
		// Income of exactly 29000 gets nothing because the test is strict; 36000 with two persons
		// lands in the above-35000 bracket for 360, and with mFSCH2_0339 of 1000 the cap is 250.5,
		// truncated to 250, so 250 is used.
		if(taxatIncome>29000
			&&numberofkids>0)
		{
			// amount by income bracket, for one or two qualifying persons
			if(taxatIncome>43000)
				creditChildAmount=numberofkids==2?300:150;
			else if(taxatIncome>41000)
				creditChildAmount=numberofkids==2?315:158;
			else if(taxatIncome>39000)
				creditChildAmount=numberofkids==2?330:165;
			else if(taxatIncome>37000)
				creditChildAmount=numberofkids==2?345:173;
			else if(taxatIncome>35000)
				creditChildAmount=numberofkids==2?360:180;
			else if(taxatIncome>33000)
				creditChildAmount=numberofkids==2?375:188;
			else if(taxatIncome>31000)
				creditChildAmount=numberofkids==2?390:195;
			else if(taxatIncome>29000)
				creditChildAmount=numberofkids==2?405:203;	
			
			// limited to 25 percent of the federal amount
			creditFixedAmount=  (long)(.25*getLong("mFSCH2_0339")+.50);
			
			creditChildAmount=Math.min(creditChildAmount,creditFixedAmount);
		}
	
		// All credits, including the child amount stored in 0435 and the entered 0440, are totaled
		// in 0445 and subtracted from 0405; the result before the cap is kept in 0450A.
		tax=tempamount-setLong("mFNE40_0445",
			exemptionCredit+line0415+line0420+line0425+line0430+
				setLong("mFNE40_0435",creditChildAmount)+
				getLong("mFNE40_0440"));
		setLong("mFNE40_0450A",tax);

		long taxfrom1040=0;
		// The federal tax is read from the line of the chosen form, defaulting to the full 1040
		// line.
		taxfrom1040=B("rbF1040A")?getLong("mF1040_0860"):B("rbF1040EZ")?getLong("mF1040_1256"):getLong("mF1040_0920");	
		
		setBoolean("rbFNE40_9450",  B("rbF1040")&&!B("rbF1040EZ")&&!B("rbF1040A"));
			
		// limit tax to the federal tax amount
		if(tax>taxfrom1040&&
			ScheduleIAddition<5000)
		{
			setBoolean("rbFNE40_0305F16C1", true);  
			tax=taxfrom1040;
			setBoolean("rbFNE40_0305F16C0", !B("rbFNE40_0305F16C1"));
		}
		else
		{
			setBoolean("rbFNE40_0305F16C1", false);  
			setBoolean("rbFNE40_0305F16C0", !B("rbFNE40_0305F16C1"));
		}
		
		tax=nsetLong("mFNE40_0450", tax);
		long withholding=setLong("mFNE40_0455", getStateWithholding("NE"));

		long line0460=getLong("mFNE40_0460");
		long line0465=getLong("mFNE40_0465");
		long creditEarningAmount=0;
		// This amount applies only when P2441 is set and income is at most 29000, the range the
		// child amount excludes; the factor falls by 0.10 per 1000 above 22000, so 22500 gives
		// 0.90, and 1000 from mFSCH2_0339 yields 900.
		if(B("P2441")&&
			taxatIncome<=29000)
		{
			creditEarningAmount=
			(long)(getLong("mFSCH2_0339")*
				(taxatIncome<=22000?1.00:
					taxatIncome<=23000?0.90:
					taxatIncome<=24000?0.80:
					taxatIncome<=25000?0.70:
					taxatIncome<=26000?0.60:
					taxatIncome<=27000?0.50:
					taxatIncome<=28000?0.40:
					taxatIncome<=29000?0.30:0)+.5);
		}		
		
		long line0470=setLong("mFNE40_0470",creditEarningAmount);
		long line0475=getLong("mFNE40_0475");
		
		setLong("mFNE40_0305F58L2",
							getLong("mFWL66A_0025"));					

		setLong("mFNE40_9490",getLong("mF1040_1180"));
		// Schedule III supplies this payment line when present; otherwise it is one tenth of
		// federal mF1040_1180, which is stored first in 9490.
		long line0480=setLong("mFNE40_0480",
			B("PNE1040NSCHIII")?
			getLong("mFNE40_0665"):
			getLong("mFNE40_9490")*.100);						
		
		// This overwrites the earlier value: mFWL66A_0025 is kept only when 9490 is positive and
		// rbFEIC is set, and zero is stored otherwise.
		setLong("mFNE40_0305F58L2",
				getLong("mFNE40_9490")>0
				&&B("rbFEIC")?getLong("mFWL66A_0025"):0);
	

		long totalPayments=0;
		long moreDue=0;	

		totalPayments=setLong("mFNE40_9000",withholding+
			line0460+line0465+line0470+line0475+line0480);		
		// The amount owed is the tax plus the entered 0485.
		moreDue=setLong("mFNE40_0490",tax+getLong("mFNE40_0485"));	

		long PaymentEnclosed=0;	
		// The enclosed payment is the sum of 0920 and 0925, stored in both 9495 and 0495.
		PaymentEnclosed=setLong("mFNE40_0495",
				setLong("mFNE40_9495",
				getLong("mFNE40_0920")+getLong("mFNE40_0925")));
				
		// Balance due and overpayment are opposite differences of the same three totals, so at
		// most one is positive: owed 800, enclosed 0 and payments 1000 give -200 here and 200 for
		// 0505.
		nsetLong("mFNE40_0500",moreDue+PaymentEnclosed-totalPayments);

		// The overpayment, reduced by 0510, 0515 and 0520, goes to 0525.
		nsetLong("mFNE40_0525",
				nsetLong("mFNE40_0505",totalPayments-moreDue-PaymentEnclosed)-
				getLong("mFNE40_0510")-
				getLong("mFNE40_0515")-
				getLong("mFNE40_0520"));
	}
}
