package Btax.fkyy10;

import Btax.base.calc;

public class c5695 extends calc {

public c5695() {
	
  	addTitle("Kentucky Form 8863");
  	setBoolean("rbFKY5695K",true);
  	
  	// Example: 0050 of 1000 gives 0055 of 300. With 0060 at 0, 0065 is 300 and 0075 is capped to
  	// 100.
  	long l055=
  	setLong("mFKY5695_0055", getLong("mFKY5695_0050")*.3);
  	long l060=
  	getLong("mFKY5695_0060");
  	setLong("mFKY5695_0065", 100);
  	long l065=
  	setLong("mFKY5695_0065", l055+l060); 
  	long l070=
  	setLong("mFKY5695_0070", 100);
  	long l075=
   	setLong("mFKY5695_0075", Math.min(l065, l070));
  	long l080=
  	this.getLong("mFKY5695_0080");
  	long l085=
  	setLong("mFKY5695_0085",l080*.3); 
  	long l090=
  	this.getLong("mFKY5695_0090");
  	long l095=
  	setLong("mFKY5695_0095", l085+l090);
  	long l100=
  	setLong("mFKY5695_0100", 250);
  	long l105=
  	setLong("mFKY5695_0105",  Math.min(l095,l100)); 
  	long l110=
  	this.getLong("mFKY5695_0110"); 
  	long l115=
  	setLong("mFKY5695_0115",l110*.3); 
  	long l120=
  	this.getLong("mFKY5695_0120"); 
  	long l125=
  	setLong("mFKY5695_0125",l115+l120);
  	long l130=
  	setLong("mFKY5695_0130",250);
  	long l135=
  	setLong("mFKY5695_0135",Math.min(l125,l130));
  	// The first section's three capped parts, with limits of 100, 250 and 250, are summed and then
  	// capped again at 500.
  	long l140=
  	setLong("mFKY5695_0140",l075+l105+l135);
  	long l145=
  	setLong("mFKY5695_0145",500);
  	long l150=
  	setLong("mFKY5695_0150",Math.min(l140, l145));
  	long l155=
  	this.getLong("mFKY5695_0155");
  	long l160=
  	this.getLong("mFKY5695_0160");
  	long l165=
  	this.getLong("mFKY5695_0165");
  	long l170=
  	this.getLong("mFKY5695_0170");
  	long l175=
  	this.getLong("mFKY5695_0175");
  	long l180=
  	setLong("mFKY5695_0180",l155+l160+l165+l170+l175);
  	long l185=
  	setLong("mFKY5695_0185", l180*.3);
  	long l190=
  	this.getLong("mFKY5695_0190");
  	long l195=
  	setLong("mFKY5695_0195",l185+l190);
  	long l200=
  	this.getLong("mFKY5695_0200");
  	long l205=
  	this.getLong("mFKY5695_0205");
  	long l210=
  	setLong("mFKY5695_0210", l200+l205);
  	long l215=
  	setLong("mFKY5695_0215",Math.min(l195, l210));
  	long l220=
  	setLong("mFKY5695_0220",500);
  	long l225=
  	setLong("mFKY5695_0225",Math.min(l215,l220));
  	long l230=
  	this.getLong("mFKY5695_0230");
  	long l235=
  	this.getLong("mFKY5695_0235");
  	long l240=
  	this.getLong("mFKY5695_0240");
  	long l245=
  	this.getLong("mFKY5695_0245");
  	long l250=
  	this.getLong("mFKY5695_0250");
  	long l255=
  	setLong("mFKY5695_0255",l230+l235+l240+l245+l250);
  	long l260=
  	setLong("mFKY5695_0260", l255*.3);
  	long l265=
  	this.getLong("mFKY5695_0265");
  	long l270=
  	setLong("mFKY5695_0270",l260+l265);
  	long l275=
  	this.getLong("mFKY5695_0275");
  	long l280=
  	this.getLong("mFKY5695_0280");
  	long l285=
  	setLong("mFKY5695_0285",l275+l280);
  	// Unlike the other sections, this one takes the larger of 0270 and 0285 before applying the
  	// 1000 cap.
  	long l290=
  	setLong("mFKY5695_0290",Math.max(l270, l285));
  	long l295=
  	setLong("mFKY5695_0295",1000);
  	long l300=
  	setLong("mFKY5695_0300",Math.min(l290,l295));
  	long l305=
  	this.getLong("mFKY5695_0305");
  	long l310=
  	setLong("mFKY5695_0310",l305*.3);
  	long l315=
  	this.getLong("mFKY5695_0315");
  	long l320=
  	setLong("mFKY5695_0320",l310+l315);
  	long l325=
  	setLong("mFKY5695_0325",500);
  	long l330=
  	setLong("mFKY5695_0330",Math.min(l320, l325));
  	long l335=
  	this.getLong("mFKY5695_0335");
  	long l340=
  	setLong("mFKY5695_0340",l335*.3);
  	long l345=
  	this.getLong("mFKY5695_0345");
  	long l350=
  	setLong("mFKY5695_0350",l340+l345);
  	long l355=
  	setLong("mFKY5695_0355",500);
  	long l360=
  	setLong("mFKY5695_0360",Math.min(l350, l355));
  	// 0330 and 0360 are each capped at 500 on their own, so their sum in 0365 can reach 1000.
  	long l365=
  	setLong("mFKY5695_0365",l330+l360);
  	// The four section totals are combined here; 0367 is added afterwards as an entered amount.
  	long l366=
  	setLong("mFKY5695_0366",l150+l225+l300+l365);
  	long l367=
  	getLong("mFKY5695_0367");  
  	long l370=
  	setLong("mFKY5695_0370",l366+l367);
  	setBoolean("PKY5695",true);
  	setLong("mFKY82_0830",l370);  
  }


}
