package Btax.fcoy10;

import Btax.base.calc;

public class c104cr1 extends calc
{
 public void docalc()
 {
   addTitle("Colorado Form 104 CR Part I");
   setBoolean("rbFCO104CR1",true);
   long line50,line55,line60,line70,line80, line175, line350;

   line50 = setLong("mFCO104R_0050",getLong("mF1040_0750"));
   line55 = setLong("mFCO104R_0055",B("rbF1040EZ")?getLong("mF1040_1256"):(B("rbF1040A")?getLong("mF1040_0860"):getLong("mF1040_0920")));
   // Line 60 comes from FSCH2 only when PSCH2 or P2441 is set.
   line60 = setLong("mFCO104R_0060",(B("PSCH2")||B("P2441"))?getLong("mFSCH2_0339"):0);
   // Percentage of line 60 that steps down as line 50 rises
   line70 = setLong("mFCO104R_0070",line60*setDouble("fFCO104R_0065",(line50<25000?50:(line50<35000?30:(line50<60000?10:0))))/100.0);
   if(B("PCO104N"))
   {
     line80 = setLong("mFCO104R_0080",setDouble("fFCO104R_0075",getDouble("fFCO104N_9225"))/100.0*line70);
     setLong("mFCO104_0460",line80);
     setBoolean("PCO104CR1",(line80 > 0));
   }
   else
   {
     setDouble("fFCO104R_0075",0);
     line80 = setLong("mFCO104R_0080",0);
     setLong("mFCO104_0460",line70);
     setBoolean("PCO104CR1",(line70 > 0));
   }
   line175 = getLong("mFCO104R_0175");
   // This replaces the line 460 values set above. It takes the smaller nonzero of lines 70 and 80,
   // plus line 175, e.g. 300 and 120 plus 50 give 170.
   setLong("mFCO104_0460",setLong("mFCO104R_0225", (line70 == 0? line80: (line80 == 0? line70:Math.min(line70,line80))) + line175));

   line350 = setLong("mFCO104R_0350",getLongTotal("mFCO104R_","0250,0260,0270,0280,0290,0300,0310,0320,0340"));

 }
}
