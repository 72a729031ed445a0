package Btax.fcty10;

import Btax.base.calc;

/**
 * Schedule 4 sums 0565 to 0585 and 0870 into 9802, and returns that sum as line 560.
 */
public class cct1040nrpysch4 extends calc {

public void docalc() {

	//HEADING
	this.addTitle("Connecticut State Taxes - CT 1040NR/PY Schedule 4");
	setBoolean("rbFCT1040NRPYSCH4",true);

	//INCOME
	long l;
	l=setLong("mFCT40_9802",
	getLong("mFCT40_0565")+getLong("mFCT40_0570")+getLong("mFCT40_0575")+
	getLong("mFCT40_0580")+getLong("mFCT40_0585")+getLong("mFCT40_0870"));

	//CALL RETURN
	setBoolean("PCT1040SCH4",!(l<=0));
	setLong("mFCT40_0560",l);
}

}
