/*
 * Builds the itemized deduction total in mFAR03_0230 from mFSCHA fields, with income floors
 * applied to medical and job expenses. The contribution, tuition and miscellaneous sub-calcs run
 * when their forms are checked. When rbFAR10_0305F8C4 or F8C5 is set, the total is split by each
 * spouse's income share; otherwise all of it goes to mFAR10_0705.
 */
package Btax.fary10;

public class car3 extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR3",true);
      addTitle("Arkansas State Taxes Form AR3 Itemized Deductions Schedule");      
      long medical = setLong("mFAR03_0080",getLong("mFSCHA_0015"));
      
      // The floor uses income from both mFAR10 columns and is zero when there are no medical
      // expenses. For example, 5000 of medical costs on 40000 of income leaves 5000 - 3000 = 2000.
      long medicalAgi = setLong("mFAR03_0085",medical <=0 ? 0 :(getLong("mFAR10_0685") + getLong("mFAR10_0690")));
      long medicalDeduction = nsetLong("mFAR03_0095",medical - setLong("mFAR03_0090",medicalAgi*.075));
      long taxes = setLong("mFAR03_0110",setLong("mFAR03_0100",getLong("mFSCHA_0100"))+setLong("mFAR03_0105",getLong("mFSCHA_0110") + getLong("mFSCHA_0140")));
      long interest = setLong("mFAR03_0135",setLong("mFAR03_0115",getLong("mFSCHA_0160"))+setLong("mFAR03_0275",getLong("mFSCHA_0205"))+setLong("mFAR03_0120",getLong("mFSCHA_0195"))+setLong("mFAR03_0125",getLong("mFSCHA_0203"))+setLong("mFAR03_0130",getLong("mFSCHA_0207")));
      long gifts = setLong("mFAR03_0150",getLong("mFSCHA_0350"));
      long additionalGifts = getLong("mFAR03_0155");
      if (B("rbFAR1000CO"))
      {
	      CallSub(new car1000co());
	  }
      else {
          setBoolean("PARCO",false);
      }
      long giftTotal = setLong("mFAR03_0175",gifts+additionalGifts+setLong("mFAR03_0165",getLong("mFSCHA_0360"))+getLong("mFAR03_0170"));
      long casualty = setLong("mFAR03_0185",getLong("mFSCHA_0390"));
      if (B("rbFAR1075"))
      {
	      // car1075 writes mFAR03_0260, so it must run before tuition is read below. When its form
	      // is unchecked, only its print flag is cleared and 0260 keeps whatever it already held.
	      CallSub(new car1075());
      }
      else {
          setBoolean("PAR75",false);
      }
      long tuition = getLong("mFAR03_0260");
      long jobExpenses = setLong("mFAR03_0200",setLong("mFAR03_0190",getLong("mFSCHA_0410"))+setLong("mFAR03_0195",getLong("mFSCHA_0415") + getLong("mFSCHA_0435")));
      long miscAgi = setLong("mFAR03_0205",jobExpenses <=0 ? 0 :(getLong("mFAR10_0685") + getLong("mFAR10_0690")));
      // The 2% floor works the same way: 3000 of expenses on 40000 of income leaves 2200.
      long miscDeduction = nsetLong("mFAR03_0220",jobExpenses-setLong("mFAR03_0215",miscAgi*.02));
      if (B("rbFAR1000MS"))
      {
		  CallSub(new car1000ms());	  
      }
      else {
          setBoolean("PARMS",false);
      }
      long total = medicalDeduction+taxes+interest+giftTotal+casualty+tuition+miscDeduction+setLong("mFAR03_0225",getLong("mFSCHA_0495"));
      setBoolean("rbFAR03_0250CN",true); 
      setBoolean("rbFAR03_0250CY",false);
      
      long itemized = setLong("mFAR03_0230",total);
     
      if ((B("rbFAR10_0305F8C4")) || (B("rbFAR10_0305F8C5")))
      {         
         // split the deductions by each spouse's share of income, as a whole percentage
         long a = setLong("mFAR03_0265",getLong("mFAR10_0685"));
         long b = setLong("mFAR03_0235",a+setLong("mFAR03_0270",getLong("mFAR10_0690")));
         // The first spouse's percentage is rounded to a whole number, then scaled to hundredths:
         // 30000 of 40000 gives 75, then 7500, then 7500 of a 10000 total. The other 2500 is taken
         // as the remainder, so the two parts always sum to the total.
         long share = setLong("mFAR03_0245",itemized*setLong("mFAR03_0240L5",(long)(a*100f/b+.5)*100.0)/10000.0);
         long spouseShare = setLong("mFAR03_0255",itemized-share);
         setLong("mFAR10_0705",share);
         // With rbFAR10_0305F8C5 set, the spouse's part is computed but not posted.
         setLong("mFAR10_0710",B("rbFAR10_0305F8C5") ? 0 : spouseShare);
      }
      else       
      {
         // The split lines are zeroed and the whole total goes to the first column.
         setLong("mFAR03_0265",0);
         setLong("mFAR03_0270",0);
         setLong("mFAR03_0235",0);
         setLong("mFAR03_0240L5",0);
         setLong("mFAR03_0245",0);
         setLong("mFAR03_0255",0);
         setLong("mFAR10_0705",itemized);
         setLong("mFAR10_0710",0);
      }
      
      setBoolean("PAR03",itemized>0);

      setString("ssnFAR03_0055",getString("ssnF1040_0030"));
      setString("sFAR03_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFAR03_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFAR03_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
