/*
 * Builds the list of North Dakota PDFs to print. It optionally runs cnd1, which computes the
 * return and raises flags such as PND1, PNDCR or PNDUT. It then checks those flags in a fixed
 * order and fills the numbered slots rbFSTATE_n and sFSTATE_n.
 */
package Btax.fndy10;

import Btax.base.calc;

public class cnd extends calc {

    public void docalc() {

		addTitle("North Dakota State Taxes");
		// Slots start at 1, so with only PND1 and PNDUT set the forms fill slots 1 and 2, and slot
		// 3 is switched off.
		int file_cnt = 1;
		setString("stateF1040_0087S","ND");

		// cnd1 sets PND1 itself, so forcing it false here keeps ND-1 out of the list.
		if (B("rbFNDND1")) {
		    CallSub(new cnd1());
		}else{
		    setBoolean("PND1",false);
		}
		// Each form to print takes the next numbered slot
		if(B("PND1")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd1y10.pdf");
		    file_cnt++;
		}
		if(B("PNDCR")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd1cry10.pdf");
		    file_cnt++;
		}
		if(B("PNDFA")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd1fay10.pdf");
		    file_cnt++;
		}
		if(B("PNDNR")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd1nry10.pdf");
		    file_cnt++;
		}
		// Both schedules print from one PDF, so either flag takes a single slot.
		if(B("PNDSA")||B("PNDTC")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd1satcy10.pdf");
		    file_cnt++;
		}
		if(B("PNDUT")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fnd400-uty10.pdf");
		    file_cnt++;
		}
		if(B("PND1SCHD")){
		    setBoolean("rbFSTATE_"+file_cnt,true);
		    setString ("sFSTATE_"+file_cnt,"dnd/fndschdy10.pdf");
		    file_cnt++;
		}

		// Clear the slot after the last form
		setBoolean("rbFSTATE_"+file_cnt,false);
    }
}
