/*
 * Computes four per-period installment amounts by an annualized method and writes them into
 * mFIA10_3070 through 3085 for c2210. Each source total is spread over four periods, some spreads
 * are multiplied by period factors, and they are combined into a base that goes through
 * c1040.CalcTax, after which further spread or repeated amounts are subtracted. A growing
 * multiplier on that result, less the installments already allowed, is compared with a quarter of
 * mFIA10_3045 plus the previous period's carry, and the smaller is allowed. It reads mFIA10_3045
 * from c2210 and sets PIAA1 at the end, which c2210 tests after requesting this calculation.
 */
package Btax.fiay10;

import Btax.base.calc;

public class c2210a1 extends calc {
	public void docalc() {
		String ssn= getString("ssnF1040_0010");
		setString("ssnFIAA1_3990",ssn);
		addTitle("IA 2210 Schedule A1 Annualized Installment Method");
		setBoolean("rbFIA2210A1",true);
		
		// each amount is spread over the four periods, each later period takes what the earlier divisions left over
		long m0475=getLong("mFIA40_0475");		
		// The divisions are on longs and truncate, and the last share is the remainder, so the
		// four always add back to the total: 1003 gives 250, 251, 251 and 251.
		long m4000 = setLong("mFIAA1_4000",m0475/4);
		long m4005 = setLong("mFIAA1_4005",(m0475-m4000)/3);
		long m4010 = setLong("mFIAA1_4010",(m0475-m4000-m4005)/2);
		long m4015 = setLong("mFIAA1_4015",(m0475-m4000-m4005-m4010));
		// annualization factors of the four periods
		double x1=4;
		// The factors are 4, 2.4, 1.5 and 1.0, so a first-period share of 250 becomes 1000 and a
		// second-period share of 250 becomes 600.
		double x2=6/2.5;
		double x3=6/4.0;
		double x4=6/6.0;
		long m4040 = setLong("mFIAA1_4040",m4000*x1);
		long m4045 = setLong("mFIAA1_4045",m4005*x2);
		long m4050 = setLong("mFIAA1_4050",m4010*x3);
		long m4055 = setLong("mFIAA1_4055",m4015*x4);
		
		long f1payment=getLong("mF1040_1160")+getLong("mF1040_1170");		
		long m4060 = setLong("mFIAA1_4060",f1payment/4);
		long m4065 = setLong("mFIAA1_4065",(f1payment-m4060)/3);
		long m4070 = setLong("mFIAA1_4070",(f1payment-m4060-m4065)/2);
		long m4075 = setLong("mFIAA1_4075",(f1payment-m4060-m4065-m4070));
		long m4100 = setLong("mFIAA1_4100",m4060*x1);
		long m4105 = setLong("mFIAA1_4105",m4065*x2);
		long m4110 = setLong("mFIAA1_4110",m4070*x3);
		long m4115 = setLong("mFIAA1_4115",m4075*x4);
		long s0payment;
		s0payment=0;
		// Only this guarded branch loads mFIA40_0550; otherwise every spread share here is 0 and
		// mFIA10 4200 through 4215 reduce to the standard deduction.
		if (B("rbFIA40_0310F67CI")) s0payment=getLong("mFIA40_0550");		
		long m4120 = setLong("mFIAA1_4120",s0payment/4);
		long m4125 = setLong("mFIAA1_4125",(s0payment-m4120)/3);
		long m4130 = setLong("mFIAA1_4130",(s0payment-m4120-m4125)/2);
		long m4135 = setLong("mFIAA1_4135",(s0payment-m4120-m4125-m4130));
		long m4160 = setLong("mFIAA1_4160",m4120*x1);
		long m4165 = setLong("mFIAA1_4165",m4125*x2);
		long m4170 = setLong("mFIAA1_4170",m4130*x3);
		long m4175 = setLong("mFIAA1_4175",m4135*x4);
		
		long standardDeduction=getLong("mFIA40_SD");
		long m4180=setLong("mFIAA1_4180",standardDeduction); long m4185=setLong("mFIAA1_4185",standardDeduction); long m4190=setLong("mFIAA1_4190",standardDeduction); long m4195=setLong("mFIAA1_4195",standardDeduction);
		// Each period takes the larger of its spread amount and the same standard deduction.
		long m4200=setLong("mFIAA1_4200",Math.max(m4160, m4180));
		long m4205=setLong("mFIAA1_4205",Math.max(m4165, m4185));
		long m4210=setLong("mFIAA1_4210",Math.max(m4170, m4190));
		long m4215=setLong("mFIAA1_4215",Math.max(m4175, m4195));

		// Each period's base is its annualized share minus the annualized mFIAA1_4100 series minus
		// the larger value chosen above.
		long m4220=setLong("mFIAA1_4220",m4040-m4100-m4200);
		long m4225=setLong("mFIAA1_4225",m4045-m4105-m4205);
		long m4230=setLong("mFIAA1_4230",m4050-m4110-m4210);
		long m4235=setLong("mFIAA1_4235",m4055-m4115-m4215);
		
		long m4240=setLong("mFIAA1_4240", c1040.CalcTax(m4220));
		long m4245=setLong("mFIAA1_4245", c1040.CalcTax(m4225));
		long m4250=setLong("mFIAA1_4250", c1040.CalcTax(m4230));
		long m4255=setLong("mFIAA1_4255", c1040.CalcTax(m4235));
		
		// The quarters of mFIA40_0565 plus 0570 are added to each period's c1040.CalcTax result
		// rather than annualized.
		long v1payment=getLong("mFIA40_0565")+getLong("mFIA40_0570");		
		long m4260 = setLong("mFIAA1_4260",v1payment/4);
		long m4265 = setLong("mFIAA1_4265",(v1payment-m4260)/3);
		long m4270 = setLong("mFIAA1_4270",(v1payment-m4260-m4265)/2);
		long m4275 = setLong("mFIAA1_4275",(v1payment-m4260-m4265-m4270));
		
		long m4280=setLong("mFIAA1_4280",m4240+m4260);
		long m4285=setLong("mFIAA1_4285",m4245+m4265);
		long m4290=setLong("mFIAA1_4290",m4250+m4270);
		long m4295=setLong("mFIAA1_4295",m4255+m4275);
		
		long m0580=getLong("mFIA40_0580");		
		// mFIA40_0580 is not spread: its full amount is subtracted in every period.
		long m4300 = setLong("mFIAA1_4300",m0580);
		long m4305 = setLong("mFIAA1_4305",m0580);
		long m4310 = setLong("mFIAA1_4310",m0580);
		long m4315 = setLong("mFIAA1_4315",m0580);
		
		f1payment=getLongTotal("mFIA40_","0585,0590,0605,0615");
		long m4320 = setLong("mFIAA1_4320",f1payment/4);
		long m4325 = setLong("mFIAA1_4325",(f1payment-m4320)/3);
		long m4330 = setLong("mFIAA1_4330",(f1payment-m4320-m4325)/2);
		long m4335 = setLong("mFIAA1_4335",(f1payment-m4320-m4325-m4330));
		
		f1payment=getLongTotal("mFIA40_","0675,0680,0685,0690");
		long m4340 = setLong("mFIAA1_4340",f1payment/4);
		long m4345 = setLong("mFIAA1_4345",(f1payment-m4340)/3);
		long m4350 = setLong("mFIAA1_4350",(f1payment-m4340-m4345)/2);
		long m4355 = setLong("mFIAA1_4355",(f1payment-m4340-m4345-m4350));
		
		long m4360=setLong("mFIAA1_4360",m4280-m4300-m4320-m4340);
		long m4365=setLong("mFIAA1_4365",m4285-m4305-m4325-m4345);
		long m4370=setLong("mFIAA1_4370",m4290-m4310-m4330-m4350);
		long m4375=setLong("mFIAA1_4375",m4295-m4315-m4335-m4355);
		
		// each period compares the annualized installment with the regular one, carrying the excess forward
		long m4440=nsetLong("mFIAA1_4440",setLong("mFIAA1_4400",m4360*0.225));
		long m4500=setLong("mFIAA1_4500",setLong("mFIAA1_4460",getLong("mFIA10_3045")/4));
		long m4520=nsetLong("mFIAA1_4520",m4500-m4440);
		long m4540=setLong("mFIAA1_4540",Math.min(m4440,m4500));
		
		// Later periods first subtract every installment already allowed, so the running total
		// allowed never counts an earlier period twice.
		long m4445=nsetLong("mFIAA1_4445",setLong("mFIAA1_4405",m4365*0.45)-setLong("mFIAA1_4425",m4540));
		long m4505=setLong("mFIAA1_4505",setLong("mFIAA1_4465",getLong("mFIA10_3045")/4)+setLong("mFIAA1_4485",m4520));
		long m4525=nsetLong("mFIAA1_4525",m4505-m4445);
		long m4545=setLong("mFIAA1_4545",Math.min(m4445,m4505));
		
		long m4450=nsetLong("mFIAA1_4450",setLong("mFIAA1_4410",m4370*0.675)-setLong("mFIAA1_4430",m4540+m4545));
		long m4510=setLong("mFIAA1_4510",setLong("mFIAA1_4470",getLong("mFIA10_3045")/4)+setLong("mFIAA1_4490",m4525));
		long m4530=nsetLong("mFIAA1_4530",m4510-m4450);
		long m4550=setLong("mFIAA1_4550",Math.min(m4450,m4510));
		
		// The fourth period has no later period, so it computes no carry and keeps only the
		// smaller of the two values.
		long m4555=setLong("mFIAA1_4555",Math.min(
				nsetLong("mFIAA1_4455",setLong("mFIAA1_4415",m4375*0.9)-setLong("mFIAA1_4435",m4540+m4545+m4550)),
				setLong("mFIAA1_4515",setLong("mFIAA1_4475",getLong("mFIA10_3045")/4)+setLong("mFIAA1_4495",m4530))));
		
		// These keys are what c2210 copies into mFIA10_3090 through 3105 when PIAA1 is set.
		setLong("mFIA10_3070",m4540);
		setLong("mFIA10_3075",m4545);
		setLong("mFIA10_3080",m4550);
		setLong("mFIA10_3085",m4555);		
		setBoolean("PIAA1",B("rbFIA2210A1"));
	}
}
