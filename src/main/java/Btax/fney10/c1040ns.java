/*
 * Computes a shorter variant of the Nebraska return, marked "S" instead of "N", with no schedules
 * (the schedule code is always "0") and no itemized, credit-table or federal-cap steps. It fills
 * the same header and checkbox fields from federal data as c1040, then either zeroes the tax lines
 * when the federal tax is zero or computes the deduction, taxable income, tax and exemption
 * credit. Payments are withholding plus one tenth of mF1040_1180, and the due and refund lines
 * come from tax against payments; lines this variant does not compute are zeroed at the end.
 */
package Btax.fney10;

import Btax.base.calc;

public class c1040ns	extends calc
{
		public void docalc()
		{
			setBoolean("rbF1040_SOXML",  false);
			int filingstatus=1;
			long tax=0;
		
			addTitle("Nebraska Form 1040");
			setBoolean("rbFNE1040NS",  true);
			
			setString("zipFST_0100", getString("zipF1040_0087"));
			setString("sFNE40_BLOCK", "0150,0160,0165,0170,0175,0180,0185,0190,0200,0210,0215,0220,0225");
	
			setBoolean("PNE1040NS",  true);
			setString("sFNE40_0300F1L10", "NE46201001");
			setString("sFNE40_0300F42L10",  nstrip(getString("telFPREP_1420")));
			setString("sFNE40_0300F11L31",  getString("rFPREP_1340"));
			setString("sFNE40_0300F52L13",  getString("chFPREP_1338"));
			
			setString("sFNE40_0305F1L1",  "S"); 
			setString("sFNE40_0305F2L1",  "0"); 
					
			setString("sFNE40_0305F3L1",  B("rbF1040")?"0":B("rbF1040A")?"1":B("rbF1040EZ")?"2":"0"); 
	
			setBoolean("rbFNE40_0305F5C0",  !B("rbFNE40_0305F5C1")&&
										!B("rbFNE40_0305F5C22"));
		
			
			setBoolean("rbFNE40_0305F6C1",  B("rbF1040_FS1")); 
			setBoolean("rbFNE40_0305F6C2",  B("rbF1040_FS2")); 
			setBoolean("rbFNE40_0305F6C3",  B("rbF1040_FS3")); 
			setBoolean("rbFNE40_0305F6C4",  B("rbF1040_FS4")); 
			setBoolean("rbFNE40_0305F6C5",  B("rbF1040_FS5")); 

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
					
			setBoolean("rbFNE40_0305F7C1",  B("rbF1040_0772")); 
			setBoolean("rbFNE40_0305F7C0", !B("rbFNE40_0305F7C1")); 
		
			setBoolean("rbFNE40_0305F8C1",  B("rbF1040_0774")); 
			setBoolean("rbFNE40_0305F8C0", !B("rbFNE40_0305F8C1")); 
		
			setBoolean("rbFNE40_0305F9C1",  B("rbF1040_0776")); 
			setBoolean("rbFNE40_0305F9C0", !B("rbFNE40_0305F9C1")); 
		
			setBoolean("rbFNE40_0305F10C1",  B("rbF1040_0778")); 
			setBoolean("rbFNE40_0305F10C0", !B("rbFNE40_0305F10C1")); 
			
			setBoolean("rbFNE40_0305F11C1",  B("rbF1040_FS2")&&!B("rbF1040_0163")); 
			setBoolean("rbFNE40_0305F11C0",  !B("rbFNE40_0305F11C1")); 
	
			setBoolean("rbFNE40_0305F4C1",  !B("rbF1040_0160"));
			setBoolean("rbFNE40_0305F4C0",  !B("rbFNE40_0305F4C1"));
			
			setBoolean("rbFNE40_9045",  !B("rbF1040_0160"));
				
			setBoolean("rbFNE40_9050",  !B("rbF1040_0163")&&B("rbF1040_FS2"));

			// The exemption-credit flag is always set in this variant.
			setBoolean("rbFNE40_0305F12C1",  true);
		
			// This reads rbFNE40_0305F13C1 before the flag is recomputed, so the complement is set
			// again afterward.
			setBoolean("rbFNE40_0305F13C0",  !B("rbFNE40_0305F13C1")); 
			setBoolean("rbFNE40_0305F14C1",  false);
			setBoolean("rbFNE40_0305F14C0",  !B("rbFNE40_0305F14C1")); 
			setBoolean("rbFNE40_0305F15C0",  !B("rbFNE40_0305F15C1")); 
			// These defaults survive only in the zero-tax branch; the other branch clears F16C1.
			setBoolean("rbFNE40_0305F16C0",  false); 
			setBoolean("rbFNE40_0305F16C1",  true); 

			setBoolean("rbFNE40_0305F17C1", !B("rbF1040_FS2")); 
			setBoolean("rbFNE40_0305F17C2", B("rbF1040_FS2")); 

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

			// When the federal tax is zero, the deduction, income, tax and exemption lines and the
			// tax result are forced to 0, so the balance lines use a tax of 0.
			if(B("rbFNE40_0305F13C1"))
				{
					setLong("mFNE40_0350",0);
					setLong("mFNE40_0355",0);
					setLong("mFNE40_0390",0);
					setLong("mFNE40_0395",0);
					setLong("mFNE40_0410",0);
					tax=setLong("mFNE40_0455",0);
				}		
			else
			{						
				long exemptions=getLong("mF1040_0355");
				long taxatIncome=0;
				long DeductionsAmount=0;
				long Deductions=0;
				
				// Deductions amount by filing status
				DeductionsAmount=B("rbFNE40_0305F6C1")?5700:
									B("rbFNE40_0305F6C2")?11400:
									B("rbFNE40_0305F6C3")?5700:
									B("rbFNE40_0305F6C4")?8350:
									B("rbFNE40_0305F6C5")?11400:
									0;							
			
				// Unlike c1040, the EZ cap here applies when either F11C1 or F4C1 is set: with
				// mF1040_EI of 5000 the cap is 5300, so a single filer's 5700 becomes 5300.
				if((B("rbFNE40_0305F11C1")
							||B("rbFNE40_0305F4C1"))
					&&B("rbF1040EZ"))
					DeductionsAmount=
					Math.min(DeductionsAmount, Math.max(950, getLong("mF1040_EI")+300));	
	
				// extra amount per checked box
				Deductions=setLong("mFNE40_0350",
											DeductionsAmount+(B("rbFNE40_0305F6C1")
														||B("rbFNE40_0305F6C4")?1400:1100)*
												  ((B("rbFNE40_0305F7C1")?1:0)+
												   (B("rbFNE40_0305F8C1")?1:0)+
												   (B("rbFNE40_0305F9C1")?1:0)+
												   (B("rbFNE40_0305F10C1")?1:0)));

				long taxatIncomeM=0;
				taxatIncomeM=getLong("mF1040_0750")-Deductions;
				taxatIncome=setLong("mFNE40_0390",taxatIncomeM);
				tax=cne.CalcTax(taxatIncome, filingstatus, getInt("mF1040_0355")); 
				tax=tax+cne.CalcTaxAdd(getLong("mF1040_0770"), taxatIncome, filingstatus);

				setBoolean("rbFNE40_0305F16C1", false);
				setBoolean("rbFNE40_0305F16C0", !B("rbFNE40_0305F16C1"));

				// Tax is 0395 less 118 per exemption: 1200 with 2 exemptions gives 1200 - 236 =
				// 964.
				tax=nsetLong("mFNE40_0455",
								setLong("mFNE40_0395",tax)-
								setLong("mFNE40_0410",118*exemptions));
			}					

			// Withholding is stored in 0460 and one tenth of mF1040_1180 in 0485; their sum goes
			// to 9065.
			long totalPayments=setLong("mFNE40_9065",
					setLong("mFNE40_0460",getStateWithholding("NE"))+
					setLong("mFNE40_0485",getLong("mF1040_1180")*.1));		 
		
			// The due and refund lines are opposite differences of tax and payments; the refund is
			// further reduced by 0515 and 0520.
			nsetLong("mFNE40_0500",
					tax-
							totalPayments
							);

			nsetLong("mFNE40_0525",
					nsetLong("mFNE40_0505",
						totalPayments-
							tax)-
					getLong("mFNE40_0515")-
					getLong("mFNE40_0520"));
	
			// These lines are not computed in this variant and are set to zero.
			setLong("mFNE40_0370",0);
			setLong("mFNE40_0375",0);
			setLong("mFNE40_0405",0);
			setLong("mFNE40_0495",0);
	}
}
