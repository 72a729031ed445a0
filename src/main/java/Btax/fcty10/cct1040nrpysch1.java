package Btax.fcty10;

import Btax.base.calc;

/**
 * Schedule 1 returns its first total as 0355 and its second total as 0365 to the caller.
 */
public class cct1040nrpysch1 extends calc {

public void docalc() {

	//HEADING
	this.addTitle("Connecticut State Taxes - CT 1040 Schedule 1");
	setBoolean("rbFCT1040NRPYSCH1",true);

	//LINE 620, 625, 630, 635, 640, 645, 650, 880
	long l=nsetLong("mFCT40_0655",
	nErrGetLong("mFCT40_0620")
	+nErrGetLong("mFCT40_0625")
	+nErrGetLong("mFCT40_0630")
	+nErrGetLong("mFCT40_0635")
	+nErrGetLong("mFCT40_0640")
	+nErrGetLong("mFCT40_0645")
	+nErrGetLong("mFCT40_0880") 
	+nErrGetLong("mFCT40_0650"));

	//LINE 660
	long l660=nErrGetLong("mFCT40_0660");

	//LINE 670
	long l670=nErrGetLong("mFCT40_0670");

	//LINE 675
	long l675=0;
	if (B("rbFWL20")) {
		// The cut-off on 0350 is 50000 for status boxes 1 and 3, and 60000 otherwise.
		if (getLong("mFCT40_0350")<(B("rbFCT40_0305F45C1")||B("rbFCT40_0305F45C3") ? 50000 : 60000)) {
			l675=getLong("mFWL20_0180");
		} else {
			// Above the cut-off, 0180 is reduced by a quarter of the smaller of 0010 and 0090.
			// That smaller value is floored at 0 first, the quarter is rounded half up, and the
			// result is floored at 0. Example: 0180 = 2000 and a smaller value of 4000 give 1000.
			long l1=Math.min(getLong("mFWL20_0010"),getLong("mFWL20_0090"));
			if (l1<0) l1=0;
			l675=getLong("mFWL20_0180")-(long)(0.5+l1*.25);
			if (l675<0) l675=0;
		}	
	}	

	//LINE 680, 685, 690, 695, 700, 875, 705
	long l705=nsetLong("mFCT40_0710",(l660+l670+nsetLong("mFCT40_0675",l675))
		+nErrGetLong("mFCT40_0680")
		+nErrGetLong("mFCT40_0685")
		+nErrGetLong("mFCT40_0690")
		+nErrGetLong("mFCT40_0695")
		+nErrGetLong("mFCT40_0700")
		+nErrGetLong("mFCT40_0875") 
		+nErrGetLong("mFCT40_0705"));

	//CALL RETURN
	setBoolean("PCT1040NRPYSCH1",!(l705<=0&&l<=0));
	// The shown flag is false only when both totals are zero or negative.
	setLong("mFCT40_0355",l);
	setLong("mFCT40_0365",l705);

}

}
