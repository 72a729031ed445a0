/*
 * Totals ten contribution lines into mFAR18_0365 and posts a credit to mFAR10_0760. The credit is
 * capped at 100 when rbFAR10_0305F8C2 is set and at 50 otherwise, so a total of 80 gives 80 or 50.
 * The header fields are copied from F1040 fields.
 */
package Btax.fary10;

public class car1800 extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR1800",true);
      addTitle("Arkansas State Taxes Form AR1800 Political Contributions Credit Schedule");      
      long total = setLong("mFAR18_0365",getLongTotal("mFAR18_","0210,0225,0240,0255,0270,0285,0300,0315,0330,0345"));      

      setBoolean("PAR18", total > 0); 
      setLong("mFAR10_0760",Math.min(B("rbFAR10_0305F8C2") ? 100 : 50,total));
            
      setString("ssnFAR18_0055",getString("ssnF1040_0030"));
      
      setString("sFAR18_0060",RPad(getString("rF1040_9020"),32) + RPad(getString("sF1040_9021"),3));
      setString("sFAR18_0065",RPad(getString("sF1040_9060"),32) + RPad(getString("sF1040_9061"),3));
      setString("sFAR18_0070",RPad(getString("rF1040_9000"),16) + RPad(getString("sF1040_9010"),1) + RPad(getString("sF1040_9040"),16) + RPad(getString("sF1040_9050"),1) + " " );
    
   }
}
