/*
 * Computes an averaged tax on the total of two input amounts. The total is reduced by an
 * allowance, one tenth of the remainder is taxed on a bracket table, and that tax is multiplied by
 * ten. When the second input is nonzero, its own tax is figured on a second table after its share
 * of the allowance is taken out, and that tax is subtracted. The net goes to mFAR10_0740 and sets
 * the print flag.
 */
package Btax.fary10;

public class car1000td extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR1000TD",true);
      addTitle("Arkansas State Taxes Form AR1000TD Lump-Sum Distribution Averaging");

      long i = getLong("mFARTD_0120");
      long j = getLong("mFARTD_0125");
      long k = setLong("mFARTD_0130",i+j);
      long minimumAllowance;
      long taxableAmount;
      // Above 70000 no allowance applies, so the allowance lines are zeroed and the whole total is
      // taxable.
      if (k > 70000)
      {
         setLong("mFARTD_0135",0);
         setLong("mFARTD_0140",0);
         setLong("mFARTD_0145",0);
         minimumAllowance = setLong("mFARTD_0150",0);
         taxableAmount = setLong("mFARTD_0155",k);
      }
      else 
      {
         // allowance is half the distribution up to 10000, reduced by 20% of the amount over 20000
         minimumAllowance = setLong("mFARTD_0150",setLong("mFARTD_0135",Math.min(k*0.5f,10000f))-setLong("mFARTD_0145",nsetLong("mFARTD_0140",k-20000)*0.2));
         // For a total of 30000, mFARTD_0135 is 10000, 0140 is 10000 and 0145 is 2000, which
         // leaves an allowance of 8000 and 22000 taxable.
         taxableAmount = setLong("mFARTD_0155",k-minimumAllowance);
      }
      
      long tenth = setLong("mFARTD_0160",taxableAmount*0.1);
      long baseTax;
      
      if (tenth<3800) baseTax = setLong("mFARTD_0165",tenth*0.01);
      else if (tenth<7600) baseTax = setLong("mFARTD_0165",38 + 0.025*(tenth-3800));
      else if (tenth<11400) baseTax = setLong("mFARTD_0165",133+0.035*(tenth-7600));
      else if (tenth<19000) baseTax = setLong("mFARTD_0165",266+0.045*(tenth-11400));
      else if (tenth<31700) baseTax = setLong("mFARTD_0165",608+0.06*(tenth-19000));
      else baseTax = setLong("mFARTD_0165",1370+0.07*(tenth-31699));

      // Continuing the example, the tenth of 2200 falls in the first bracket and is taxed at 22,
      // so the tax is 220.
      long tax = setLong("mFARTD_0170",baseTax*10);
      
      long result;
      // With no second amount, the intermediate lines are cleared and the full tax stands.
      if (j == 0)
      {
         setLong("mFARTD_0175",0);
         setLong("mFARTD_0180",0);
         setLong("mFARTD_0185",0);
         setLong("mFARTD_0190",0);
         setLong("mFARTD_0195",0);
         setLong("mFARTD_0200",0);
         result = setLong("mFARTD_0205",tax);
      }
      
      else 
      {
         // The ratio is in hundredths of a percent. With j = 15000 of a 30000 total it is 5000,
         // the allowance share is 4000, and 11000 remains.
         long ratio = setLong("mFARTD_0175",j*10000f/k);
         long allowanceShare = setLong("mFARTD_0180",minimumAllowance*ratio/10000.0);
         long remainderTenth = setLong("mFARTD_0190",setLong("mFARTD_0185",j-allowanceShare)*0.1);
         long ordinaryTax;

         if (remainderTenth < 3500) ordinaryTax = setLong("mFARTD_0195",remainderTenth*0.01);
         else if (remainderTenth <7000) ordinaryTax = setLong("mFARTD_0195",35+0.025*(remainderTenth-3499));
         else if (remainderTenth <10500) ordinaryTax = setLong("mFARTD_0195",122.5+0.035*(remainderTenth-6999));
         else if (remainderTenth <17500) ordinaryTax = setLong("mFARTD_0195",245+0.045*(remainderTenth-10499));
         else if (remainderTenth <29200) ordinaryTax = setLong("mFARTD_0195",559+0.06*(remainderTenth-17499));
         else ordinaryTax = setLong("mFARTD_0195",1261+0.07*(remainderTenth-29199));

         // In that example the remaining tenth of 1100 is taxed at 11, so 110 is subtracted and
         // 110 is left.
         result = setLong("mFARTD_0205",tax-setLong("mFARTD_0200",ordinaryTax*10));
      }
      
      setBoolean("PARTD",result>0);
      setLong("mFAR10_0740",result);
      
      setString("ssnFARTD_0055",getString("ssnF1040_0030"));
      
      setString("sFARTD_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFARTD_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFARTD_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
   }
}
