/*
 * Figures a penalty for underpaid estimated tax. The required payment and the payments made are
 * each split into four quarterly parts. Each quarter's shortfall, after any excess carried from
 * the quarter before, is charged 10% a year for the days from its due date to its payment date.
 * The penalty goes to mFAR10_0855 and the entered overpayment goes to mFAR10_0850.
 */
package Btax.fary10;

import java.util.Date;

public class car2210 extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR2210",true);
      addTitle("Arkansas State Taxes Form AR2210 Underpayment of Estimated Tax by Individuals");
      long tax = setLong("mFAR22_0100",getLong("mFAR10_0790"));
      long ninetyPercent = setLong("mFAR22_0105",0.9*tax);
      long withheld = setLong("mFAR22_0110",getLong("mFAR10_0795"));
      long balance = setLong("mFAR22_0115",tax-withheld);
      long priorYearTax = getLong("mFAR22_0120");
      // Nothing is required when the balance after withholding is under 1000; otherwise the
      // requirement is the lesser of 90% of the tax and the prior-year amount. For example, tax
      // 10000, withholding 2000 and a prior amount of 7000 require 7000, so i is 5000.
      long required = nsetLong("mFAR22_0125",balance<1000?0:Math.min(ninetyPercent,priorYearTax));
      long i = withheld>=required?0:required-withheld;

      // required installments, spread evenly over the four quarters
      long installment1 = setLong("mFAR22_0130",i/4.0);
      // Each later part divides only what is left, so the four parts always add up to i whatever
      // rounding setLong applies; 5000 splits as 1250 four times.
      long installment2 = setLong("mFAR22_0165",(i-installment1)/3.0);
      long installment3 = setLong("mFAR22_0220",(i-installment1-installment2)/2.0);
      long installment4 = setLong("mFAR22_0275",i-installment1-installment2-installment3);

      long paid = getLong("mFAR10_0815");
      long paid1 = setLong("mFAR22_0135",paid/4.0);
      long paid2 = setLong("mFAR22_0170",(paid-paid1)/3.0);
      long paid3 = setLong("mFAR22_0225",(paid-paid1-paid2)/2.0);
      long paid4 = setLong("mFAR22_0280",paid-paid1-paid2-paid3);
      
      long applied1 = setLong("mFAR22_0140",paid1);      
      long under1 = nsetLong("mFAR22_0145",installment1-applied1);
      // Any excess of the first quarter's payment over its installment is added to the second
      // quarter's payment.
      long applied2 = setLong("mFAR22_0180",paid2+setLong("mFAR22_0175",nsetLong("mFAR22_0150",applied1-installment1)));
      long prior2 = setLong("mFAR22_0185",under1);      
      long net2 = nsetLong("mFAR22_0190",applied2-prior2);
      // When net comes out zero, prior2 minus applied2 is carried into the next quarter's prior
      // amount; otherwise nothing is carried.
      long carry2 = setLong("mFAR22_0195",net2==0?(prior2-applied2):0);
      long under2 = nsetLong("mFAR22_0200",installment2-net2);
      long applied3 = setLong("mFAR22_0235",paid3+setLong("mFAR22_0230",nsetLong("mFAR22_0205",net2-installment2)));
      long prior3 = setLong("mFAR22_0240",carry2+under2);
      
      long net3 = nsetLong("mFAR22_0245",applied3-prior3);
      long carry3 = setLong("mFAR22_0250",net3 == 0 ?(prior3-applied3) :0);
      long under3 = nsetLong("mFAR22_0255",installment3-net3);
      long applied4 = setLong("mFAR22_0290",paid4+setLong("mFAR22_0285",nsetLong("mFAR22_0260",net3-installment3)));
      long net4 = nsetLong("mFAR22_0300",applied4-setLong("mFAR22_0295",carry3+under3));
      long under4 = nsetLong("mFAR22_0305",installment4-net4);
      
      nsetLong("mFAR22_0310",net4-installment4);
      
      // def is the latest date a payment can count as, and the next four dates pair in order with
      // the four payment date fields read below.
      Date def = new Date("04/15/2011");
      Date d1 = new Date("04/15/2010");
      Date d2 = new Date("06/15/2010");
      Date d3 = new Date("09/15/2010");

	  Date d4 = new Date("01/15/2011");      
      
      // payments without a date, or made after the due date, count as made on the due date
      Date dpaid = getDate("dFAR22_9145");
      if (dpaid == null || dpaid.after(def)) dpaid = def;
      
      long days1 = setLong("mFAR22_0155",getDays(d1,dpaid));

      dpaid = getDate("dFAR22_9150");
      if (dpaid == null || dpaid.after(def)) dpaid = def;
      long days2 = setLong("mFAR22_0210",getDays(d2,dpaid));
      
      dpaid = getDate("dFAR22_9155");
      if (dpaid == null || dpaid.after(def)) dpaid = def;
      long days3 = setLong("mFAR22_0265",getDays(d3,dpaid));
      
      dpaid = getDate("dFAR22_9160");
      if (dpaid == null || dpaid.after(def)) dpaid = def;
      long days4 = setLong("mFAR22_0315",getDays(d4,dpaid));      
      
      // Each quarter charges shortfall times days divided by 365 times 10%, so 1250 short for 365
      // days adds 125.
      long penalty = setLong("mFAR22_0325",
            setLong("mFAR22_0160",under1 * days1 / 365.0 * .10)
            + setLong("mFAR22_0215",under2 * days2 / 365.0 * .10)
            + setLong("mFAR22_0270",under3 * days3 / 365.0 * .10)
            + setLong("mFAR22_0320",under4 * days4 / 365.0 * .10));
  
      long overpaid = getLong("mFAR22_0330");
 
      setBoolean("PAR22",penalty>0);
     
      setLong("mFAR10_0855",penalty);
      setLong("mFAR10_0850",overpaid);
     
      setString("ssnFAR22_0055",getString("ssnF1040_0030"));

      setString("sFAR22_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFAR22_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFAR22_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
