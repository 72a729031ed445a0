/*
 * Computes four net amounts on the mFMDDM schedule, each an entry less its paired entry:
 * 3400−3420, 3460−3480, 3600−3620 and 3680−3700. It adds them with entry 3520 into 3560 and sets
 * PMDDM when that total is nonzero.
 */
package Btax.fmdy10;

import Btax.base.calc;

public class c500m extends calc
{

   public void docalc()
   {
     addTitle("Form 500 DM Maryland");
     setBoolean("rbFMDC500DM", true);
     
     long l3400 = getLong("mFMDDM_3400");
     long l3420 = getLong("mFMDDM_3420");
     long l3440 = setLong("mFMDDM_3440",l3400-l3420);

     long l3460 = getLong("mFMDDM_3460");
     long l3480 = getLong("mFMDDM_3480");
     long l3500 = setLong("mFMDDM_3500",l3460-l3480);

     long l3600 = getLong("mFMDDM_3600");
     long l3620 = getLong("mFMDDM_3620");
     long l3640 = setLong("mFMDDM_3640",l3600-l3620);

     long l3680 = getLong("mFMDDM_3680");
     long l3700 = getLong("mFMDDM_3700");
     long l3720 = setLong("mFMDDM_3720",l3680-l3700);

     long l3520 = getLong("mFMDDM_3520");

     // Entry 3520 joins the total without a paired subtraction. For example, 3440=200 and 3500=-50
     // with 3520=100 and the others 0 give 250.
     long l3560 = setLong("mFMDDM_3560",l3440+l3500+l3640+l3720+l3520);

     long l3740 = getLong("mFMDDM_3740");

     // A negative total also sets the flag, since only zero leaves it false.
     setBoolean("PMDDM",l3560 != 0);

     String b = "";
    
     if ( B("rbFMDC500") )
     {
        if ( l3560 > 0 )
        {
           if ( l3440 != 0 && l3500 == 0 && l3640 == 0 && l3720 == 0 && l3520 == 0 )
           {
              b = "e";
           }
           else if ( l3440 == 0 && l3500 != 0 && l3640 == 0 && l3720 == 0 && l3520 == 0 )
           {
              b = "f";
           }
           else if ( l3440 == 0 && l3500 == 0 && l3640 == 0 && l3720 != 0 && l3520 == 0 )
           {
              b = "cd";
           }
           else
           {
              b = "dm"; 
           }
        }
        else
        {
           if ( l3440 != 0 && l3500 == 0 && l3640 == 0 && l3720 == 0 && l3520 == 0 )
           {
              b = "j";
           }
           else if ( l3440 == 0 && l3500 != 0 && l3640 == 0 && l3720 == 0 && l3520 == 0 )
           {
              b = "k";
           }
           else if ( l3440 == 0 && l3500 == 0 && l3640 == 0 && l3720 != 0 && l3520 == 0 )
           {
              b = "cd";
           }
           else
           {
              b = "dm"; 
           } 
           
        }
     
     }
     
   }

}
