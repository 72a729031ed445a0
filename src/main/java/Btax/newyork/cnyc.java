/*
 * Runs the CT-3 or CT-4 subroutine and sets the matching paired flags. It then lists the forms to
 * print in numbered sFSTATE_n slots and ends the list by writing rbFSTATE_n false.
 */
package Btax.newyork;

import Btax.base.calc;

public class cnyc extends calc {
	public void docalc (){
		int stFORMcur=1;

		addTitle("New York State Taxes");

		if(B("rbFNYCT3")){
			setBoolean("rbFNYCT4",false);
			setBoolean("PNYCT4",false);
			setBoolean("rbFNYCT3",true);
			setBoolean("PNYCT3",true);
			setBoolean("rbFNYCT3S",false);
			setBoolean("PNYCT3S",false);
			CallSub(new cnyct3());
		} else setBoolean("PNYCT3",false);
		if(B("rbFNYCT4")){
			setBoolean("rbFNYCT4",true);
			setBoolean("PNYCT4",true);
			setBoolean("rbFNYCT3",false);
			setBoolean("PNYCT3",false);
			CallSub(new cnyct4());
			setBoolean("rbFNYCT3S",false);
			setBoolean("PNYCT3S",false);
		} else setBoolean("PNYCT4",false);

		// stFORMcur counts slots from 1. With B true for PNYCT3 and PNYMM only, CT-3 takes slot 1
		// and the m4m form slot 2, and rbFSTATE_3 is written false.
		if(B("PNYCT4")){
			setBoolean("rbFSTATE_"+stFORMcur,true);
			setString("sFSTATE_"+stFORMcur,"dny/fnyct4y10.pdf");
			stFORMcur++;
		}
		if(B("PNYCT3")){
			setBoolean("rbFSTATE_"+stFORMcur,true);
			setString("sFSTATE_"+stFORMcur,"dny/fnyct3y10.pdf");
			stFORMcur++;
		}
		if(B("PNYMM")){
			setBoolean("rbFSTATE_"+stFORMcur,true);
			setString("sFSTATE_"+stFORMcur,"dny/fnyct3m4my10.pdf");
			stFORMcur++;
		}


		setBoolean("rbFSTATE_"+stFORMcur,false);
  }
}
