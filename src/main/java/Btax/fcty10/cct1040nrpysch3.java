package Btax.fcty10;

import Btax.base.calc;

public class cct1040nrpysch3 extends calc {

public void docalc() {
	//HEADING
	this.addTitle("Connecticut State Taxes - CT 1040NR/PY Schedule 3");
	setBoolean("rbFCT1040NRPYSCH3",true);

	//TOTALS
	long l;
	// setLong's return value feeds the enclosing sum, e.g. 9260=10000 stores 600 in 9265, and with
	// 9270=250 stores 350 in 9275.
	l=setLong("mFCT40_9620",
	setLong("mFCT40_9275",setLong("mFCT40_9265",.06*getLong("mFCT40_9260"))-getLong("mFCT40_9270"))+
	setLong("mFCT40_9310",setLong("mFCT40_9300",.06*getLong("mFCT40_9295"))-getLong("mFCT40_9305"))+
	setLong("mFCT40_9345",setLong("mFCT40_9335",.06*getLong("mFCT40_9330"))-getLong("mFCT40_9340"))+
	setLong("mFCT40_9380",setLong("mFCT40_9370",.06*getLong("mFCT40_9365"))-getLong("mFCT40_9375"))+
	setLong("mFCT40_9415",setLong("mFCT40_9405",.06*getLong("mFCT40_9400"))-getLong("mFCT40_9410"))+
	setLong("mFCT40_9450",setLong("mFCT40_9440",.06*getLong("mFCT40_9435"))-getLong("mFCT40_9445"))+
	setLong("mFCT40_9485",setLong("mFCT40_9475",.06*getLong("mFCT40_9470"))-getLong("mFCT40_9480"))+
	setLong("mFCT40_9520",setLong("mFCT40_9510",.06*getLong("mFCT40_9505"))-getLong("mFCT40_9515"))+
	setLong("mFCT40_9555",setLong("mFCT40_9545",.06*getLong("mFCT40_9540"))-getLong("mFCT40_9550"))+
	setLong("mFCT40_9590",setLong("mFCT40_9580",.06*getLong("mFCT40_9575"))-getLong("mFCT40_9585"))+
	setLong("mFCT40_9615",setLong("mFCT40_9605",.06*getLong("mFCT40_9600"))-getLong("mFCT40_9610")));

	//CALL RETURN
	setBoolean("PCT1040SCH3",!(l<=0));
	setLong("mFCT40_0440",l);
}

}
