/*
 * Follows the same flow as ccoc for the 1120S return: sets the 8453 values, runs c106 when Form
 * 106 is selected, and lists the Form 106 and 106 CR pages.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class ccos extends calc {
public void docalc(){
	addTitle("Colorda State Taxes");
	setBoolean("rbF1040_SOXML",B("rbF1040_XML"));

	setString("sF8453_STGC","COST");
	setString("sF8453_STCA","CORP");
	setString("sF8453_STSV","");
	setBoolean("rbF8453_STLC",true);
	setString("stateF8453_ST","CO");
	int pv=1;//print variable
	if(B("rbFCO106"))
		{CallSub(new c106());
		setString("sF8453_STST","1120S");
		setBoolean("PCO16",true);}
	else{
		setBoolean("rbFCO106",false);
		setBoolean("PCO16",false);}
	if(B("PCO16")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco106y10_p1.pdf");
	pv=pv+1;}
	if(B("PCO6R")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco106cry10_p1.pdf");
	pv=pv+1;}
	// A false slot after the last page ends the list.
	setBoolean("rbFSTATE_"+pv,false);
}
}
