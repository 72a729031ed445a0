/*
 * Computes Colorado Form 106. When selected, the credit schedule c106cr runs first; otherwise
 * PCO6R is cleared. An entity type is defaulted from the federal return when none of the eight
 * type flags is set. The line calculations are done only in the 1120S branch. They copy 1120S
 * amounts, then work through additions and subtractions, optional apportionment, tax at a fixed
 * rate less credits, and the balance or overpayment.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class c106 extends calc
{
 public void docalc()
 {
   addTitle("Colorado Form 106");
   setBoolean("rbFCO106",true);
   setBoolean("PCO16",true);
   long line1090, line1100, line1160, line1240, line1250, line1310, line1320, line1340, line1350, line1360, line1370, line1380, line1390, line1400, line1410, line1420, line1430 ;

   if(B("rbFCO106CR")) CallSub(new c106cr());
   else setBoolean("PCO6R",false);

   // if no entity type has been set, default it from the federal return type.
   //
   if(!B("rbFCO16_1010") && !B("rbFCO16_1020") && !B("rbFCO16_1030") && !B("rbFCO16_1040") && !B("rbFCO16_1050") && !B("rbFCO16_1060") && !B("rbFCO16_1070") && !B("rbFCO16_1080"))
   {
     // Each default copies one federal return flag, so if the return is not an 1120S, 1065 or 990,
     // all three stay false.
     setBoolean("rbFCO16_1020",B("rbF1120S"));
     setBoolean("rbFCO16_1010",B("rbF1065"));
     setBoolean("rbFCO16_1080",B("rbF990"));
   }
   if(B("rbF1120S"))
   {
     line1090 = setLong("mFCO16_1090",getLong("mF1120S_3650"));
     line1100 = setLong("mFCO16_1100",getLong("mF1120S_3670"));

     // The text, date and flag lines are copied unchanged from the federal 1120S.
     setString("sFCO16_1110",getString("sF1120S_2440"));

     setDate("dFCO16_1120",getDate("dF1120S_0140"));

     setBoolean("rbFCO16_1130",B("rbF1120S_0170"));

     line1160 = setLong("mFCO16_1160",getLong("mF1120S_0183"));

     // Line 1240 = additions (line 1200) minus subtractions (line 1230)
     line1240 = setLong("mFCO16_1240",setLong("mFCO16_1200",setLong("mFCO16_1170",getLong("mF1120S_2800")) + setLong("mFCO16_1180",getLong("mF1120S_2810") + getLong("mF1120S_2840")+getLong("mF1120S_2850")+getLong("mF1120S_2860")+getLong("mF1120S_2870")+ getLong("mF1120S_2880")+ getLong("mF1120S_2890")+ getLong("mF1120S_2920") + getLong("mF1120S_2930")) +  getLong("mFCO16_1190")) - setLong("mFCO16_1230",setLong("mFCO16_1210", getLong("mF1120S_2950")+getLong("mF1120S_2940")+getLong("mF1120S_3010")+ getLong("mF1120S_3290")) + getLong("mFCO16_1220")));

     if (B("rbFCO16_1260"))
     {
       // Apportion the income by the ratio of the two column totals
       //
       long line2200 = setLong("mFCO12_2200",line1240);
       long line2370 = setLong("mFCO12_2370",getLongTotal("mFCO12_","2210,2230,2250,2270,2290,2310,2330,2350"));
       long line2380 = setLong("mFCO12_2380",getLongTotal("mFCO12_","2220,2240,2260,2280,2300,2320,2340,2360"));

       line1250 = setLong("mFCO16_1250",setLong("mFCO12_2540",setLong("mFCO12_2530",setDouble("fFCO12_2390",(line2380 == 0? 1.0: line2370*1.0/line2380)) * setLong("mFCO12_2520",line2200 - setLong("mFCO12_2510",getLongTotal("mFCO12_","2410,2430,2450,2470,2490")))) + setLong("mFCO12_2500",getLongTotal("mFCO12_","2400,2420,2440,2460,2480"))));
     }
     else
     {
       line1250 = setLong("mFCO16_1250",line1240);
     }

     line1310 = getLong("mFCO16_1310");
     line1320 = getLong("mFCO16_1320");
     line1340 = setLong("mFCO16_1340",setLong("mFCO16_1300",getLong("mFCO16_1290") * 0.0463)  
            - setLong("mFCO16_1330",line1310 + line1320));

     line1350 = getLong("mFCO16_1350");
     line1360 = getLong("mFCO16_1360");
     line1370 = getLong("mFCO16_1370");
     line1380 = getLong("mFCO16_1380");
     line1390 = getLong("mFCO16_1390");
     // Either a balance due (line 1400) or an overpayment (line 1410)
     //
     line1400 = nsetLong("mFCO16_1400", line1340 - line1350 - line1360);
     line1410 = nsetLong("mFCO16_1410", line1350 + line1360 - line1340);
     line1420 = getLong("mFCO16_1420");
     line1430 = nsetLong("mFCO16_1430", line1410 - line1420);
   }
 }
}
