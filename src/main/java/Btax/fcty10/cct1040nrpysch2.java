package Btax.fcty10;

import Btax.base.calc;

/**
 * Schedule 2 returns line 0800 as line 400 of the main return.
 */
public class cct1040nrpysch2 extends calc {

public void docalc() {
	//HEADING
	this.addTitle("Connecticut State Taxes - CT 1040NR/PY Schedule 2");
	setBoolean("rbFCT1040NRPYSCH2",true);

	//INCOME
	long l715=getLong("mFCT40_0715");
	long l720=getLong("mFCT40_0720");
	// Both ratios below divide by 0715. Each is capped at 1 when the numerator is larger, set to 0
	// when 0715 is zero, and rounded half up to four places. Example: 30000 / 70000 = 0.428571
	// gives 0.4286.
	long l750=getLong("mFCT40_0750");

	//LINE 725F1,F3
	double f725=nsetDouble("fFCT40_0725",l720>l715?1:(l715==0?0:(long)(0.5+(l720*1.0/l715)*1e4)/1e4));
	setString("mFCT40_0725",cct1040.lfix4(f725));

	//LINE 755F2,F4
	double f755=nsetDouble("fFCT40_0755",l750>l715?1:(l715==0?0:(long)(0.5+(l750*1.0/l715)*1e4)/1e4));
	setString("mFCT40_0755",cct1040.lfix4(f755));

	//CALCULATIONS
	long l730=nErrGetLong("mFCT40_0730");
	// Each amount is its ratio times its base, then limited by 0740 or 0790.
	long l780=nErrGetLong("mFCT40_0780");

	//LINE 735
	long l735=nsetLong("mFCT40_0735",(f725/1f)*l730);

	//LINE 740
	long l740=getLong("mFCT40_0740");

	//LINE 785
	long l785=nsetLong("mFCT40_0785",(f755/1f)*l780);

	//LINE 790
	long l790=getLong("mFCT40_0790");

	//LINE 745
	long l745=nsetLong("mFCT40_0745",Math.min(l735,l740));

	//LINE 795
	long l795=nsetLong("mFCT40_0795",Math.min(l785,l790));

	//LINE 800
	long l=setLong("mFCT40_0800",l745+l795);

	//CALL RETURN
	setBoolean("PCT1040NRPYSCH2",!(l<=0));
	setLong("mFCT40_0400",l);
}

}
