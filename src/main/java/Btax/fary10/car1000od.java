/*
 * Sums four input lines into mFARDO_0130, caps that sum at 10000 in mFARDO_0135, and sets the
 * print flag only when the capped amount is nonzero. For example, lines totaling 12500 give 10000.
 * The SSN and header strings are copied from F1040 fields, each padded to a fixed width.
 */
package Btax.fary10;

public class car1000od extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR1000OD",true);
      addTitle("Arkansas State Taxes Form AR1000OD");      
      long total = setLong("mFARDO_0130",getLong("mFARDO_0110") + getLong("mFARDO_0115") +getLong("mFARDO_0120")+getLong("mFARDO_0125"));      
      
      long limited = setLong("mFARDO_0135",Math.min(total,10000)); 
      setBoolean("PARDO",limited != 0); 
            
      setString("ssnFARDO_0055",getString("ssnF1040_0030"));
      
      setString("sFARDO_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFARDO_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFARDO_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
