/*
 * Picks the New Jersey resident or nonresident return and runs its calculation. It then lists the
 * PDF pages of each form flagged for printing in numbered rbFSTATE_/sFSTATE_ entries and ends the
 * list with a false flag.
 */
package Btax.nj1040;

import Btax.base.BTaxApplet;
import Btax.base.calc;
import Btax.fnjy10.c1040;

public class cnj extends calc{
public void docalc(){
int k=1;
addTitle("New Jersey State Taxes");

 if (BTaxApplet.ini.isTest()){ 
   setString("stateF1040_0087S","NJ");
 } else 	setString("stateF1040_0087S","NJ");
  
 // Choosing the resident return forces the nonresident choice off, so the check below sees
 // rbFNJ1040NR as false; if both were set, the resident return wins.
 if (B("rbFNJ1040")){
  CallSub(new c1040());
  setBoolean("rbFNJ1040NR",false);
  setBoolean("PNJ1040NR",false);
 } else {
  setBoolean("rbFNJ1040",false);
  setBoolean("PNJ1040",false);
  }
 if (B("rbFNJ1040NR")){
  CallSub(new c1040nr());
  setBoolean("PNJ1040",false);
  setBoolean("rbFNJ1040",false);
  } else {
   setBoolean("PNJ1040NR",false);
   setBoolean("rbFNJ1040NR",false);
  }

// k is the next free list entry; e.g. with PNJ1040 and PNJ1040TR true, entries 1 to 4 are filled.
if (B("PNJ1040")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040_1y10.pdf");
 k++;
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040_2y10.pdf");
 k++;

 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040_3y10.pdf");
 k++;
} // end of PNJ1040
if (B("PNJ1040NR")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040nr_1y10.pdf");
 k++;
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040nr_2y10.pdf");
 k++;

 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040nr_3y10.pdf");
 k++;
} // end of PNJ1040NR
if (B("PNJ1040TR")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnj/fnj1040try10.pdf");
 k++;
} // end of PNJ1040TR

 // Marks the entry after the last page false, rbFSTATE_5 in that example, which ends the list at
 // k.
 setBoolean("rbFSTATE_"+k,false); 

	} // end of docalc
} // end of class
