package Btax.fcoy10;

import Btax.base.calc;

public class c104cr3 extends calc
{
 public void docalc()
 {
   addTitle("Colorado Form 104 CR Part III");
   setBoolean("rbFCO104CR3",true);

   // The rbFCO104R_2010 flag makes this blanking happen once, so later runs keep entered values.
   if(!B("rbFCO104R_2010"))
   {
     for (int i = 370; i < 999; i += 5) setString("mFCO104R_0"+i,"");
     setBoolean("rbFCO104R_2010",true);
   }

   long line370 = setLong("mFCO104R_0370",getLong("mFCO104_0420") + getLong("mFCO104_0425"));
   long line375 = getLong("mFCO104R_0375");
   long line380 = getLong("mFCO104R_0380");
   long line390 = setLong("mFCO104R_0390", line370 * setDouble("fFCO104R_0385", (line380==0? 0.0: (line375*100.0/line380))) / 100.0);
   long line395 = getLong("mFCO104R_0395");
   long line400 = setLong("mFCO104R_0400", Math.min(line390,line395));

   long line725 = setLong("mFCO104R_0725",getLongTotal("mFCO104R_","0410,0430,0445,0470,0485,0500,0525,0540,0575,0595,0605,0655,0670,0685,0695,0705,0720"));

   long line350 = getLong("mFCO104R_0350");
   long line730 = setLong("mFCO104R_0730",line350+line400+line725);
   setLong("mFCO104_0440",line730);

   nsetLong("mFCO104R_0735",Math.min(line730,getLong("mFCO104_0420")+getLong("mFCO104_0425")));

   setBoolean("PCO104CR3",(line730>0));

 }
}
