package Btax.fnmy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cnm extends calc{
public void docalc(){
int k=1;
addTitle("New Mexico State Taxes");

 if (BTaxApplet.ini.isTest()){ 
   setString("stateF1040_0087S","NM");
 } else 	setString("stateF1040_0087S","NM");
  
 // When PIT-1 is not selected, its print flag is cleared. The schedule flags below are left as
 // they are.
 if (B("rbFNMPIT1")) CallSub(new cpit1());
 else setBoolean("PNMPIT1",false);

// Pages fill rbFSTATE slots from 1 in the order listed here.
if (B("PNMPIT1")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpit_1y10.pdf");
 k++;
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpit_2y10.pdf");
 k++;

} // end of PNMPIT1

if (B("PNMRC")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpit1rc_1y10.pdf");
 k++;
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpit1rc_2y10.pdf");
 k++;

} // end of PNMRC

if (B("PNMPB")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitb_1y10.pdf");
 k++;
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitb_2y10.pdf");
 k++;

} // end of PNMPB

if (B("PNMPD")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitdy10.pdf");
 k++;
} // end of PNMPD
if (B("PNMAJ")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitady10.pdf");
 k++;
} // end of PNMAJ
if (B("PNMCR")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitcry10.pdf");
 k++;
} // end of PNMCR
if (B("PNMPS")){
 setBoolean("rbFSTATE_"+k,true); 
 setString("sFSTATE_"+k,"dnm/fnmpitsy10.pdf");
 k++;
} // end of PNMPS

 // Marks the end of the page list. PIT-1 and PNMPD alone use slots 1 to 3 and set slot 4 false.
 setBoolean("rbFSTATE_"+k,false); 
	} // end of docalc
// formats a fraction as "0.xxx" with three decimals; 1 gives "1.000", 0 gives ""
public static String fixFloatString( double r){
    String s= "";
	if (r==1){s="1.000";}
	else if (r==0){s="";}
	else 
	{ long x= (long) (r*1000+1000+.5);
    s=x+"";
    s=s.substring(1);
	s="0."+s;
	}
	if (s.length()>5) s=s.substring(0,5);
  return s;
} // end of function fixFloatString
} // end of class
