/*
 * Computes schedule amounts from keyed values held by the calc base. It reads two columns of
 * adjustment entries and subtracts them from federal-side fields to get row results. It then
 * builds column totals and a grand total, mFDCSH_9660. Two optional sections copy that grand
 * total, and each one runs only when its own trigger field is non-zero; each can write
 * mFDC40_0510. A final flag records whether either section produced a positive amount.
 */
package Btax.dc2010;

import Btax.base.calc;

public class cschh extends calc {

	public void docalc() {
		addTitle("District of Columbia Sch H");
		setBoolean("rbFDCSCHH",true);
		// Each "N" radio flag is stored as the negation of its "Y" partner, so exactly one of the
		// pair is true after this runs.
		setBoolean("rbFDCSH_0010CN", ! B("rbFDCSH_0010CY"));
		setBoolean("rbFDCSH_0020CN", ! B("rbFDCSH_0020CY"));
		// Some of these entries are subtracted from federal amounts in the row differences below.
		// All of them are summed, column by column, into mFDCSH_9640 (values ending 10/40/70) and
		// mFDCSH_9650 (values ending 20/50/80).
		long v9010=getLong("mFDCSH_9010");
		long v9040=getLong("mFDCSH_9040");
		long v9070=getLong("mFDCSH_9070");
		long v9100=getLong("mFDCSH_9100");
		long v9130=getLong("mFDCSH_9130");
		long v9160=getLong("mFDCSH_9160");
		long v9190=getLong("mFDCSH_9190");
		long v9220=getLong("mFDCSH_9220");
		long v9250=getLong("mFDCSH_9250");
		long v9280=getLong("mFDCSH_9280");
		long v9310=getLong("mFDCSH_9310");
		long v9340=getLong("mFDCSH_9340");
		long v9370=getLong("mFDCSH_9370");
		long v9400=getLong("mFDCSH_9400");
		long v9430=getLong("mFDCSH_9430");
		long v9460=getLong("mFDCSH_9460");
		long v9490=getLong("mFDCSH_9490");
		long v9520=getLong("mFDCSH_9520");
		long v9550=getLong("mFDCSH_9550");
		long v9580=getLong("mFDCSH_9580");
		long v9610=getLong("mFDCSH_9610");
		long v9020=getLong("mFDCSH_9020");
		long v9050=getLong("mFDCSH_9050");
		long v9080=getLong("mFDCSH_9080");
		long v9110=getLong("mFDCSH_9110");
		long v9140=getLong("mFDCSH_9140");
		long v9170=getLong("mFDCSH_9170");
		long v9200=getLong("mFDCSH_9200");
		long v9230=getLong("mFDCSH_9230");
		long v9260=getLong("mFDCSH_9260");
		long v9290=getLong("mFDCSH_9290");
		long v9320=getLong("mFDCSH_9320");
		long v9350=getLong("mFDCSH_9350");
		long v9380=getLong("mFDCSH_9380");
		long v9410=getLong("mFDCSH_9410");
		long v9440=getLong("mFDCSH_9440");
		long v9470=getLong("mFDCSH_9470");
		long v9500=getLong("mFDCSH_9500");
		long v9530=getLong("mFDCSH_9530");
		long v9560=getLong("mFDCSH_9560");
		long v9590=getLong("mFDCSH_9590");
		long v9620=getLong("mFDCSH_9620");
		// Each nested setLong both stores and returns its value, so this one expression fills each
		// row, the row total mFDCSH_9630, both column totals and the grand total. Example: with
		// mF1040_0375 = 1000, v9010 = 200 and v9020 = 100, row 9000 is 700. The grand total is
		// 9630 + 9640 + 9650, so the 300 taken from that row comes back through the column totals.
		long v9660=setLong("mFDCSH_9660", setLong("mFDCSH_9630", setLong("mFDCSH_9000", getLong("mF1040_0375") - v9010 - v9020) +
				setLong("mFDCSH_9030", getLong("mF1040_0394") - v9040 - v9050) +
				getLong("mFDCSH_9060") + 
				setLong("mFDCSH_9090", getLong("mF1040_0440") + getLong("mF1040_0520") - v9100 - v9110) +
				setLong("mFDCSH_9120", getLong("mF1040_0480") + getLong("mF1040_0495") - v9130 - v9140) +
				setLong("mFDCSH_9150", getLong("mF1040_0450") + getLong("mF1040_0470") - v9160 - v9170) +
				setLong("mFDCSH_9180", getLong("mF1040_0430")            - v9190 - v9200) +
				setLong("mFDCSH_9210", getLong("mF1040_0510") - v9220 - v9230) +
				setLong("mFDCSH_9240", getLong("mF1040_0557") - v9250 - v9260) +
				setLong("mFDCSH_9270", getLong("mF1040_0552") - v9280 - v9290) +
				getLong("mFDCSH_9300") + getLong("mFDCSH_9330") + 
				getLong("mFDCSH_9360") + getLong("mFDCSH_9390") +
				getLong("mFDCSH_9420") + getLong("mFDCSH_9450") + 
				getLong("mFDCSH_9480") + getLong("mFDCSH_9510") + 
				getLong("mFDCSH_9540") + getLong("mFDCSH_9570") + 
				getLong("mFDCSH_9600")) + 
				setLong("mFDCSH_9640", v9010 + v9040 + v9070 +
				v9100 + v9130 + v9160 + v9190 + v9220 + 
				v9250 + v9280 + v9310 + 
				v9340 + v9370 + v9400 + v9430 + v9460 + 
				v9490 + v9520 + v9550 + v9580 + v9610)
				+ setLong("mFDCSH_9650", v9020 + v9050 + v9080 + v9110 + v9140 + 
						v9170 + v9200 + v9230 + v9260 + v9290 + 
						v9320 + v9350 + v9380 + v9410 + v9440 + 
						v9470 + v9500 + v9530 + v9560 + v9590 + 
						v9620));
		long v0230=getLong("mFDCSH_0230");
		// Only v0270 starts at 0, and it stays 0 when the first section is skipped, so the flag
		// test at the end still works; v0250 and v0260 are assigned only inside that section.
		long v0250, v0260, v0270=0;
		if (v0230 != 0) {
			setLong("mFDCSH_0220",v9660);
			// mFDCSH_0240 is 15% of mFDCSH_0230, so 2000 gives 300; the product is a double passed
			// to setLong.
			setLong("mFDCSH_0240",v0230 * 0.15);
			v0250=getLong("mFDCSH_0250");
			v0260=getLong("mFDCSH_0260");
			// This section's output, mFDCSH_0250 minus mFDCSH_0260 as stored through nsetLong, is
			// the value it writes into mFDC40_0510.
			v0270=nsetLong("mFDCSH_0270",v0250 - v0260);
			setLong("mFDC40_0510", v0270);
		}
		long v0360=getLong("mFDCSH_0360");
		long v0370=0;
		// When both trigger fields are non-zero, both sections write mFDC40_0510, and mFDCSH_0370
		// from this second section is the value left there.
		if (v0360 != 0) {
			setLong("mFDCSH_0350", v9660);
			v0370=getLong("mFDCSH_0370");
			setLong("mFDC40_0510", v0370);
		}
		// PDCSH is true only if either section yielded a positive amount; results that are zero or
		// negative leave it false.
		setBoolean("PDCSH", ((v0270 > 0) || (v0370 > 0)));
	}
}
