/*
 * Allows half the tuition on mFAR75_0135, capped at half of a fixed amount chosen by the first
 * checked of three radio buttons. The result is posted to mFAR03_0260, where the itemized schedule
 * reads it.
 */
package Btax.fary10;

public class car1075 extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR1075",true);
      addTitle("Arkansas State Taxes Form AR1075 Deduction for Tuition Paid");
     
      long deduction = setLong("mFAR75_0140",0.5*getLong("mFAR75_0135"));
      int i;
      
      if (B("rbFAR75_0120")) i = 2633;
      else if (B("rbFAR75_0125")) i = 6059;
      else if (B("rbFAR75_0130")) i = 965;
      else i = 0;
      long limit = setLong("mFAR75_0145",0.5*i);
      long allowed = setLong("mFAR75_0150",Math.min(deduction,limit));
      setBoolean("PAR75",allowed>0);
      
      setLong("mFAR03_0260",allowed);
      
      setString("ssnFAR75_0055",getString("ssnF1040_0030"));
      
      setString("sFAR75_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFAR75_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFAR75_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
