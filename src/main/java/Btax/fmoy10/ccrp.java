package Btax.fmoy10;

import Btax.base.calc;

/**
 * Calculates the Missouri Certification of Rent Paid and carries the result
 * to field mFMOPT_0100.
 */
public class ccrp extends calc{
  
   /**
    * Main method that performs all calculations on the Rent Certification form.
    */  
   public void docalc(){
      addTitle("Missouri Certification of Rent Paid");
      setBoolean("rbFMOCRP",true);

   long t40;
      // The first ticked box wins in the order listed; with none ticked the percentage is 100.
      long t15=getLong("mFMOCP_0015"),
      t30=(      B("rbFMOCP_0025C1")?100:
                 B("rbFMOCP_0025C2")?100:
                 B("rbFMOCP_0025C3")? 50:
                 B("rbFMOCP_0025C4")? 45:
                 B("rbFMOCP_0025C5")?100:
                 B("rbFMOCP_0020C1")? 50:
                 B("rbFMOCP_0020C2")? 33:
                 B("rbFMOCP_0020C3")? 25:
                 100);

      // 0035 is rent times the percentage, and 0040 is 20% of that. For example, 6,000 at 50 gives
      // 3,000 and then 600.
      t40=setLong("mFMOCP_0040",
         setLong("mFMOCP_0035",
             t15*setLong("mFMOCP_0030",t30)/100.)*.2);
      // The amount is carried to mFMOPT_0100, and PMOCP is set only when it is positive.
      setLong("mFMOPT_0100",t40);
      setBoolean("PMOCP",t40 > 0);
   }

}
