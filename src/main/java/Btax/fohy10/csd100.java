/*
 * Computes a school district income tax. It sums income lines into a base and taxes it at a rate
 * found by district number in m_sdrates. It then subtracts a credit, adds a further amount, totals
 * W-2 local withholding and other payments, and derives overpayment and balance-due figures.
 * docalc marks the form and sets POHSD100 from these results, using getW2LocalWithholding for the
 * withholding.
 */
package Btax.fohy10;

import Btax.base.calc;

public class csd100 extends calc {
   

public void docalc()
{
   setBoolean("rbFOHSD100",true);
   long l
   =setLong("mFOH40_0885"
      ,getLong("mFOH40_0870")
      +getLong("mFOH40_0875")
      +getLong("mFOH40_0880")
   );

   l
   =nsetLong("mFOH40_0795"
      ,setLong("mFOH40_0785",(l!=0? l : getLong("mFOH40_0370")))
      -getLong("mFOH40_0790")
   );

   String s = getString("sFST_0110");
   setString("sFOH40_0310F30L4",s);
   // Only the first four characters are parsed; a blank or non-numeric value throws and leaves the
   // rate at zero.
   if (s.length()>4) s=s.substring(0,4);
   // school district rate, stored in hundredths of a percent
   double f = 0;
   try
   {
      int n = Integer.parseInt(s.trim());
      // This is a linear search and the first matching code wins, so for codes listed twice, such
      // as 909 and 6906, the earlier rate applies; no match leaves f at 0 and the tax at zero.
      for (int i=0; i<m_sdrates.length; i++)
      {
         int m[] = m_sdrates[i];
         if (n==m[0])
         {
            // Example: a table value of 150 gives f = 0.015, that is 1.5 percent.
            f = m[1]/10000.0F;
            break;
         }
      }
   }
   catch(Exception e) { f=0; }

   // Stores the rate back in the table's units, for example 150.
   setLong("mFOH40_0800",f*10000);

   // Example: a base of 50000 at 0.015 puts 750 on 0805 and 0810; 0680's value is subtracted on
   // 0820, and 0825 is added to give the tax on 0830.
   long tax
   =setLong("mFOH40_0830"
      ,nsetLong("mFOH40_0820"
         ,setLong("mFOH40_0810"
            ,setLong("mFOH40_0805",l*f)
         )
         -setLong("mFOH40_0815",getLong("mFOH40_0680"))
      )
      +getLong("mFOH40_0825")
   )
   ;

   l
   =setLong("mFOH40_0845"
      ,setLong("mFOH40_0835",getW2LocalWithholding("OH"))
      +setLong("mFOH40_0840",getLongTotal("mFOH40_","0791,0792,0793"))
   )
   ;

   // bal and due are opposite differences of the same payments and tax; 0860 further subtracts
   // 0855 from the overpayment.
   long bal = nsetLong("mFOH40_0850",l-tax);
   long remaining = nsetLong("mFOH40_0860",bal-getLong("mFOH40_0855"));
   long due = nsetLong("mFOH40_0865",tax-l);
   // The overpayment figures or a positive 0865 set the flag.
   setBoolean("POHSD100",(bal>0 || remaining >0 || due>0));
}

/**
 * Sums local withholding for the given state across W-2 records indexed from 0, stopping at the
 * first index whose rFW2_0050 field is null. Each record has four state/local slots, and a slot's
 * amount counts when its trimmed state code starts with state.
 */
public long getW2LocalWithholding(String state)
{
   long t = 0;
   for (int i=0;;i++)
   {
      if (isNull("rFW2_0050_"+i)) break;
      if (getString("stateFW2_0370_"+i).trim().startsWith(state))
         t+=getLong("mFW2_0407_"+i);
      if (getString("stateFW2_0440_"+i).trim().startsWith(state))
         t+=getLong("mFW2_0477_"+i);
      if (getString("stateFW2_0490_"+i).trim().startsWith(state))
         t+=getLong("mFW2_0527_"+i);
      if (getString("stateFW2_0540_"+i).trim().startsWith(state))
         t+=getLong("mFW2_0577_"+i);
   }
   return t;
}


   /**
    * Each row is {district number, rate}, read only by the lookup in docalc; rows are unsorted and
    * some numbers repeat.
    */
   public int m_sdrates[][]
    ={{7101,100}, {322,100}, {8601,100}, {5204,50}, {8702,100}
     ,{4902,75}, {2305,150}, {385,50}, {5008,100}, {3118,75}
     ,{5509,150}, {6504,100}, {6909,175}, {2004,50}, {2005,150}
     ,{3301,75}, {7501,50}, {1901,75}, {6301,150}, {1902,150}
     ,{3201,100}, {386,100}, {387,125}, {6501,75}, {2302,100}
     ,{4903,100}, {6502,100}, {6904,100}, {7008,100}, {303,125}
     ,{502,100}, {601,50}, {602,100}, {603,125}, {605,75}
     ,{606,100}, {908,75}, {909,150}, {3202,125}, {3901,50}
     ,{2801,75}, {7401,100}, {2101,75}, {2303,125}, {8701,50}
     ,{5502,175}, {1701,150}, {2102,100}, {2501,75}, {7405,100}
     ,{2606,125}, {909,100}, {1907,75}, {2502,75}, {8301,100}
     ,{2902,100}, {5401,75}, {4201,75}, {2003,75}, {1303,100}
     ,{5402,50}, {1502,100}, {6901,75}, {6902,150}, {3203,175}
     ,{5503,175}, {1503,100}, {4202,200}, {2006,150}, {6803,150}
     ,{8602,100}, {8703,125}, {2602,150}, {8001,100}, {2903,50}
     ,{2304,200}, {7503,75}, {7504,75}, {5406,150}, {1903,75}
     ,{7202,125}, {2603,100}, {1305,100}, {2904,100}, {3603,125}
     ,{1904,50}, {7505,75}, {3302,175}, {2007,75}, {5902,50}
     ,{3604,100}, {3501,150}, {4901,50}, {4503,100}, {3303,100}
     ,{2805,75}, {6905,75}, {3205,75}, {3502,175}, {2306,175}
     ,{4506,100}, {195,125}, {905,50}, {3206,150}, {1102,150}
     ,{5504,100}, {6906,125}, {1905,175}, {8802,100}, {8605,75}
     ,{5903,75}, {6802,175}, {5708,125}, {3903,100}, {907,100}
     ,{7404,150}, {4507,100}, {5506,175}, {8003,100}, {5904,100}
     ,{4509,100}, {8505,125}, {3904,50}, {4712,125}, {8707,100}
     ,{6907,50}, {6906,75}, {5405,100}, {3504,175}, {6302,100}
     ,{8708,50}, {2604,100}, {2307,100}, {5507,50}, {7007,100}
     ,{6804,175}, {2509,75}, {3304,100}, {3305,100}, {4604,75}
     ,{7507,75}, {7406,100}, {3905,125}, {1205,100}, {7105,75}
     ,{4510,75}, {209,100}, {5010,100}, {8607,150}, {6503,75}
     ,{1103,150}, {1906,150}, {6805,75}, {7106,50}, {1510,50}
     ,{8803,125}, {3306,50}, {5713,125}, {8104,100}, {3208,100}
     ,{2308,125}, {389,75}, {6303,125}, {390,100}, {4715,100}
     ,{8801,100}, {8101,100}, {8502,75}, {7204,100}, {8604,100}
     ,{1105,150}, {3906,125}, {1404,100}, {3122,125}, {2906,50}
     ,{2907,100}};


}

// END OF FILE
