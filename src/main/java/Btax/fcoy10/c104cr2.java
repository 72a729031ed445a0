package Btax.fcoy10;

import Btax.base.calc;

public class c104cr2 extends calc
{
 public void docalc()
 {
   addTitle("Colorado Form 104 CR Part II");
   setBoolean("rbFCO104CR2",true);

   // Part II counts as present only when its total is above zero.
   setBoolean("PCO104CR2",setLong("mFCO104R_0250",getLongTotal("mFCO104R_","0190,0195,0200,0205,0210,0215,0220,0225,0240")) > 0);

 }
}
