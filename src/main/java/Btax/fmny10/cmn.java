/*
 * Assembles the Minnesota attachment list. It sets the state code only in test runs and runs the
 * M1 calc when that form is selected. It then fills numbered rbFSTATE_n/sFSTATE_n slots with PDF
 * names for each form flag that is set, and ends the list with a false slot.
 */
package Btax.fmny10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cmn extends calc {
	public void docalc() {
	addTitle("Minnesota State Taxes");
	if (BTaxApplet.ini.isTest()) {
	setString("stateF1040_0087S","MN");
  } 
	 else 	 
   setString("stateF1040_0087S","");
   
	int istate=1;

	 if (B("rbFMNM1")){ 
		   CallSub(new cmnm1());
	 }
	 else
		   setBoolean("PMNM1",false);
		   
	 	 
	 if (B("PMNLS")) {
	 setBoolean("rbFSTATE_"+istate,true);  
	 // istate++ runs after the name is built, so each name shares its flag's slot; with PMNLS and
	 // PMNKP set, slots 1 to 3 fill and slot 4 ends the list.
	 setString("sFSTATE_"+istate++,"dmn/fmnm1lsy10.pdf");
   } 
	 
	 if (B("PMNTP")) {
	 setBoolean("rbFSTATE_"+istate,true);  
	 setString("sFSTATE_"+istate++,"dmn/fmnetpy10.pdf");
   } 
	 
	 if (B("PMNKF")) {
	 setBoolean("rbFSTATE_"+istate,true); 
	 setString("sFSTATE_"+istate++,"dmn/fmnkf_1y10.pdf");
	 }
	 
	 if (B("PMNKP")) {
	 setBoolean("rbFSTATE_"+istate,true); 
	 setString("sFSTATE_"+istate++,"dmn/fmnkpi_1y10.pdf");
	 setBoolean("rbFSTATE_"+istate,true); 
	 setString("sFSTATE_"+istate++,"dmn/fmnkpi_2y10.pdf");
	 }
	 
	 if (B("PMNKS")) {
	 setBoolean("rbFSTATE_"+istate,true); 
	 setString("sFSTATE_"+istate++,"dmn/fmnks_1y10.pdf");
	 setBoolean("rbFSTATE_"+istate,true); 
	 setString("sFSTATE_"+istate++,"dmn/fmnks_2y10.pdf");
	 }
	 // terminate the list of attached state forms
	 setBoolean("rbFSTATE_"+istate,false); 
	}
	
}
