/*
 * Sets Colorado corporate filing values for Form 8453, runs Form 112 when it is selected, then
 * builds the numbered print list from flags that c112 and its schedules set.
 */
package Btax.fcoy10;

import Btax.base.calc;

public class ccoc extends calc{
public void docalc(){
	addTitle("Colorda State Taxes");
	setBoolean("rbF1040_SOXML",B("rbF1040_XML"));
	
	setString("sF8453_STGC","COST");
	setString("sF8453_STCA","CORP");
	setString("sF8453_STSV","");
	setBoolean("rbF8453_STLC",true);
	setString("stateF8453_ST","CO");
	int pv=1;//print variable
	if(B("rbFCO112"))
		{CallSub(new c112());
		setString("sF8453_STST","1120");
		setBoolean("PCO12",true);}
	else{
		setBoolean("rbFCO112",false);
		setBoolean("PCO12",false);}
	// The list is built after CallSub so that PCOSC and PCO1R reflect this run's calculation.
	if(B("PCO12")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco112y10_p1.pdf");
	pv=pv+1;}
	if(B("PCOSC")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fcoschc_1y10.pdf");
	pv=pv+1;}
	if(B("PCO1R")){
	setBoolean("rbFSTATE_"+pv,true);
	setString("sFSTATE_"+pv,"dco/fco112cry10_p1.pdf");
	pv=pv+1;}	
	setBoolean("rbFSTATE_"+pv,false);
}
}
