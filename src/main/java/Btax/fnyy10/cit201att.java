/*
 * Computes the IT-201ATT totals that cit201 reads: the credits 2320, 3030, 4260 and 5030, and the
 * taxes 6350 and 7030. Each subform runs through CallSub only when its rb flag is set; otherwise
 * its P flag is cleared and its amount counts as 0. PNY21A is set at the end from the totals.
 */
package Btax.fnyy10;

import Btax.base.calc;
import Btax.newyork.cit249;
import Btax.newyork.cit258;
import Btax.newyork.cit1121;

public class cit201att extends calc {
	public void docalc() {
		addTitle("New York IT-201ATT");
		setBoolean("rbFNYIT201ATT", true);

		long mFNY21A_1000 = getLong("mFNY21A_1000");
		long mFNY21A_1030 = getLong("mFNY21A_1030");
		long mFNY21A_1050 = getLong("mFNY21A_1050");
		long mFNY21A_1060 = setLong("mFNY21A_1060", mFNY21A_1030 + mFNY21A_1050);

		if (B("rbFNYIT249")) CallSub(new cit249());
		else setBoolean("PNY249", false);

		long mFNY249_0160 = (B("PNY249") ? getLong("mFNY249_0160") : 0);
		long mFNY21A_2000 = setLong("mFNY21A_2000", mFNY249_0160);

		if (B("rbFNYIT212")) CallSub(new cit212());
		else setBoolean("PNY212", false);
		long mFNY21A_2010 = setLong("mFNY21A_2010", B("PNY212") ? getLong("mFNY212_3016") : 0);
		long mFNY21A_2020 = getLong("mFNY21A_2020");
		// 2310 combines the listed mFNY21A_ keys through getLongTotal.
		long mFNY21A_2310 = setLong("mFNY21A_2310",getLongTotal("mFNY21A_","2040,2060,2080,2100,2120,2140,2160,2180,2200,2220,2240,2260,2280,2300"));
		// 2320 feeds mFNY201_2500 in cit201.
		long mFNY21A_2320 = setLong("mFNY21A_2320", mFNY21A_1000 + mFNY21A_1060 + mFNY21A_2000 + mFNY21A_2010 + mFNY21A_2020 + mFNY21A_2310);

		if (B("rbFNYIT219")) CallSub(new cit219());
		else setBoolean("PNY219", false);
		long mFNY219_0210 = (B("PNY219") ? getLong("mFNY219_0210") : 0);
		long mFNY21A_3000 = setLong("mFNY21A_3000", mFNY219_0210);
		long mFNY21A_3010 = getLong("mFNY21A_3010");
		// 3030 is subtracted in cit201 as mFNY201_2610.
		long mFNY21A_3030 = setLong("mFNY21A_3030", mFNY21A_3000 + mFNY21A_3010);

		if (B("rbFNYIT217")) CallSub(new cit217());
		else setBoolean("PNY217", false);
		long mFNY217_0250 = (B("PNY217") ? getLong("mFNY217_0250") : 0);
		long mFNY21A_4000 = setLong("mFNY21A_4000", mFNY217_0250);

		if (B("rbFNYIT258")) CallSub(new cit258());
		else setBoolean("PNY258", false);
		long mFNY21A_4250 = setLong("mFNY21A_4250",getLongTotal("mFNY21A_","4020,4040,4060,4080,4100,4120,4140,4160,4180,4200,4220,4240"));
		// 4260 is part of 5030 and is also one of the credits taken off before the 2630 amount in
		// cit201.
		long mFNY21A_4260 = setLong("mFNY21A_4260", mFNY21A_4000 + mFNY21A_4250);
		long mFNY21A_5000 = getLong("mFNY21A_5000");
		long mFNY21A_5010 = getLong("mFNY21A_5010");
		long mFNY21A_5020 = getLong("mFNY21A_5020");
		// 5030 becomes mFNY201_2820.
		long mFNY21A_5030 = setLong("mFNY21A_5030", mFNY21A_4260 + mFNY21A_5000 + mFNY21A_5010 + mFNY21A_5020);

		if (B("rbFNYIT230")) CallSub(new cit230());
		else setBoolean("PNY230", false);
		long mFNY230_9100 = (B("PNY230") ? getLong("mFNY230_9100") : 0);
		long mFNY21A_6000 = setLong("mFNY21A_6000", mFNY230_9100);
		long mFNY21A_6250 = setLong("mFNY21A_6250",getLongTotal("mFNY21A_","6020,6040,6060,6080,6100,6120,6140,6160,6180,6200,6220,6240"));
		long mFNY21A_6260 = setLong("mFNY21A_6260", mFNY21A_6000 + mFNY21A_6250);
		long mFNY21A_6270 = getLong("mFNY21A_6270");
		// 6280 is mFNY201_2470 when 6270 is nonzero and 0 otherwise, so cit201 must store 2470
		// before calling this form.
		long mFNY21A_6280 = setLong("mFNY21A_6280", mFNY21A_6270 == 0 ? (0) : (getLong("mFNY201_2470")));
		long mFNY21A_6290 = nsetLong("mFNY21A_6290", mFNY21A_6270 - mFNY21A_6280);
		long mFNY21A_6300 = nsetLong("mFNY21A_6300", mFNY21A_6260 - mFNY21A_6290);

		// This uses mFNY230_0400 unless it is zero, and then mFNY230_0360; without PNY230 it is 0.
		long mFNY21A_6310 = setLong("mFNY21A_6310", B("PNY230") ? (getLong("mFNY230_0400") == 0 ? (getLong("mFNY230_0360")) : (getLong("mFNY230_0400"))) : 0);

		if (B("rbFNYIT1121")) CallSub(new cit1121());
		else setBoolean("PNY1121", false);
		long mFNY1121_0110 = (B("PNY1121") ? getLong("mFNY1121_0110") : 0);
		long mFNY1121_0230 = (B("PNY1121") ? getLong("mFNY1121_0230") : 0);
		long mFNY21A_6320 = setLong("mFNY21A_6320", mFNY1121_0110 + mFNY1121_0230);

		// 6330 is 6310 less the two cit1121 amounts, which are 0 when PNY1121 is false.
		long mFNY21A_6330 = nsetLong("mFNY21A_6330", mFNY21A_6310 - mFNY21A_6320);

		if (B("rbFNYIT220")) CallSub(new cit220());
		else setBoolean("PNY220", false);
		long mFNY220_0370 = (B("PNY220") ? getLong("mFNY220_0370") : 0);
		long mFNY21A_6340 = setLong("mFNY21A_6340", mFNY220_0370);
		// 6350 feeds mFNY201_2530, and 7030 below feeds mFNY201_2590.
		long mFNY21A_6350 = setLong("mFNY21A_6350", mFNY21A_6300 + mFNY21A_6330 + mFNY21A_6340);
		long mFNY220_0380 = (B("PNY220") ? getLong("mFNY220_0380") : 0);
		long mFNY21A_7000 = setLong("mFNY21A_7000", mFNY220_0380);
		long mFNY230_0370 = (B("PNY230") ? getLong("mFNY230_0370") : 0);
		long mFNY230_0410 = (B("PNY230") ? getLong("mFNY230_0410") : 0);
		long mFNY21A_7010 = setLong("mFNY21A_7010", B("PNY230") ? mFNY230_0370 + mFNY230_0410 : 0);
		long mFNY230_9110 = (B("PNY230") ? getLong("mFNY230_9110") : 0);
		long mFNY21A_7020 = setLong("mFNY21A_7020", mFNY230_9110);
		long mFNY21A_7030 = setLong("mFNY21A_7030", mFNY21A_7000 + mFNY21A_7010 + mFNY21A_7020);

		// PNY21A is true when any of the six totals is nonzero, so an attachment whose totals are
		// all zero adds nothing in cit201 even though this form ran.
		setBoolean("PNY21A",(mFNY21A_2320 != 0 || mFNY21A_3030 != 0 || mFNY21A_4260 != 0 || mFNY21A_5030 != 0 || mFNY21A_6350 != 0 || mFNY21A_7030 != 0));

	}

}
