/*
 * Runs the Form 104 calculation when it is selected, then lists the PDF pages to print in numbered
 * rbFSTATE_n/sFSTATE_n slots, driven by print flags left in the shared store.
 */
package Btax.fcoy10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

public class cco extends calc {

public void docalc(){
	addTitle("Colorado State Taxes");
	if (BTaxApplet.ini.isTest())
		setString("stateF1040_0087S","CO");
	else
		setString("stateF1040_0087S","CO");
	// pv is the next free slot; each added page takes one slot and moves it on by one.
	int pv=1;//print variable
	if(B("rbFCO104"))CallSub(new c104());
	else setBoolean("PCO104",false);
	if(B("PCO104")){
		setBoolean("rbFSTATE_"+pv,true);
		setString("sFSTATE_"+pv,"dco/fco104_1y10.pdf");
		pv=pv+1;
		setBoolean("rbFSTATE_"+pv,true);
		setString("sFSTATE_"+pv,"dco/fco104_2y10.pdf");
		pv=pv+1;
	}
	if(B("PCO104CR1")||B("PCO104CR2")||B("PCO104CR3")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco104cr_1y10.pdf");
	pv=pv+1;}
	if(B("PCO104N")){
		setBoolean("rbFSTATE_"+pv,true);
		setString("sFSTATE_"+pv,"dco/fco104pn_1y10.pdf");
		pv=pv+1;
		setBoolean("rbFSTATE_"+pv,true);
		setString("sFSTATE_"+pv,"dco/fco104pn_2y10.pdf");
		pv=pv+1;
	}
	if(B("PCO05")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco1305y10.pdf");
	pv=pv+1;}

	// The slot after the last page is set false to end the list; if no pages were added, slot 1 is
	// the one set false.
	setBoolean("rbFSTATE_"+pv,false);
}
}
