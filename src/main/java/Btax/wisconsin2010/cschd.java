package Btax.wisconsin2010;

import Btax.base.calc;

public class cschd extends calc {
	// WISCONSIN SCHEDULE D
	public void docalc() {
		addTitle("Wisconsin Schedule D Capital Gains and Losses");
		setBoolean("rbFWISCHWD", true);

		setBoolean("PWIWD", true);
		setBoolean("PWID2", true);

		// first section: split each entry into its gain and loss part
		nsetLong("mFWIWD_0142", -getLong("mFWIWD_0137") + getLong("mFWIWD_0140"));
		nsetLong("mFWIWD_0145", getLong("mFWIWD_0137") - getLong("mFWIWD_0140"));

		nsetLong("mFWIWD_0160", -getLong("mFWIWD_0155") + getLong("mFWIWD_0157"));
		nsetLong("mFWIWD_0162", getLong("mFWIWD_0155") - getLong("mFWIWD_0157"));

		nsetLong("mFWIWD_0177", -getLong("mFWIWD_0172") + getLong("mFWIWD_0175"));
		nsetLong("mFWIWD_0180", getLong("mFWIWD_0172") - getLong("mFWIWD_0175"));

		nsetLong("mFWIWD_0195", -getLong("mFWIWD_0190") + getLong("mFWIWD_0192"));
		nsetLong("mFWIWD_0197", getLong("mFWIWD_0190") - getLong("mFWIWD_0192"));

		nsetLong("mFWIWD_0212", -getLong("mFWIWD_0207") + getLong("mFWIWD_0210"));
		nsetLong("mFWIWD_0215", getLong("mFWIWD_0207") - getLong("mFWIWD_0210"));

		nsetLong("mFWIWD_0230", -getLong("mFWIWD_0225") + getLong("mFWIWD_0227"));
		nsetLong("mFWIWD_0232", getLong("mFWIWD_0225") - getLong("mFWIWD_0227"));

		nsetLong("mFWIWD_0247", -getLong("mFWIWD_0242") + getLong("mFWIWD_0245"));
		nsetLong("mFWIWD_0250", getLong("mFWIWD_0242") - getLong("mFWIWD_0245"));

		nsetLong("mFWIWD_0265", -getLong("mFWIWD_0260") + getLong("mFWIWD_0262"));
		nsetLong("mFWIWD_0267", getLong("mFWIWD_0260") - getLong("mFWIWD_0262"));

		nsetLong("mFWIWD_0282", -getLong("mFWIWD_0277") + getLong("mFWIWD_0280"));
		nsetLong("mFWIWD_0285", getLong("mFWIWD_0277") - getLong("mFWIWD_0280"));

		    nsetLong("mFWIWD_0300", -getLong("mFWIWD_0295") + getLong("mFWIWD_0297"));
		    nsetLong("mFWIWD_0302", getLong("mFWIWD_0295") - getLong("mFWIWD_0297"));
	
		    nsetLong("mFWIWD_0317", -getLong("mFWIWD_0312") + getLong("mFWIWD_0315"));
		    nsetLong("mFWIWD_0320", getLong("mFWIWD_0312") - getLong("mFWIWD_0315"));
	
		    nsetLong("mFWIWD_0335", -getLong("mFWIWD_0330") + getLong("mFWIWD_0332"));
		    nsetLong("mFWIWD_0337", getLong("mFWIWD_0330") - getLong("mFWIWD_0332"));

		nsetLong("mFWIWD_0352", -getLong("mFWIWD_0347") + getLong("mFWIWD_0350"));
		nsetLong("mFWIWD_0355", getLong("mFWIWD_0347") - getLong("mFWIWD_0350"));

		// first section totals
		long v0360 = getLong("mFWIWD_0360");
		long v0365 = getLong("mFWIWD_0365");
		long v0370 = getLong("mFWIWD_0370");
		long v0380 = getLong("mFWIWD_0380");
		long v0390 = getLong("mFWIWD_0390");
		long v0400 = getLong("mFWIWD_0400");
		long v0410 = getLong("mFWIWD_0410");

		long line0420 = setLong("mFWIWD_0420",
			getLongTotal("mFWIWD_",
				"0142,0160,0177,0195,0212,0230,0247,0265,0282,0300,0317,0335,0352") +
			v0360 +
			v0370 +
			v0390 +
			v0410);

		long line0430 = setLong("mFWIWD_0430",
			getLongTotal("mFWIWD_",
				"0145,0162,0180,0197,0215,0232,0250,0267,0285,0302,0320,0337,0355") +
			v0365 +
			v0380 +
			v0400);
		long line0440 = setLong("mFWIWD_0440", line0430 - line0420);

		// second section: split each entry into its gain and loss part
		nsetLong("mFWIWD_0512", -getLong("mFWIWD_0507") + getLong("mFWIWD_0510"));
		nsetLong("mFWIWD_0515", getLong("mFWIWD_0507") - getLong("mFWIWD_0510"));
		nsetLong("mFWIWD_0530", -getLong("mFWIWD_0525") + getLong("mFWIWD_0527"));
		nsetLong("mFWIWD_0532", getLong("mFWIWD_0525") - getLong("mFWIWD_0527"));
		nsetLong("mFWIWD_0547", -getLong("mFWIWD_0542") + getLong("mFWIWD_0545"));
		nsetLong("mFWIWD_0550", getLong("mFWIWD_0542") - getLong("mFWIWD_0545"));
		nsetLong("mFWIWD_0565", -getLong("mFWIWD_0560") + getLong("mFWIWD_0562"));
		nsetLong("mFWIWD_0567", getLong("mFWIWD_0560") - getLong("mFWIWD_0562"));
		nsetLong("mFWIWD_0582", -getLong("mFWIWD_0577") + getLong("mFWIWD_0580"));
		nsetLong("mFWIWD_0585", getLong("mFWIWD_0577") - getLong("mFWIWD_0580"));
		nsetLong("mFWIWD_0600", -getLong("mFWIWD_0595") + getLong("mFWIWD_0597"));
		nsetLong("mFWIWD_0602", getLong("mFWIWD_0595") - getLong("mFWIWD_0597"));
		nsetLong("mFWIWD_0617", -getLong("mFWIWD_0612") + getLong("mFWIWD_0615"));
		nsetLong("mFWIWD_0620", getLong("mFWIWD_0612") - getLong("mFWIWD_0615"));
		nsetLong("mFWIWD_0635", -getLong("mFWIWD_0630") + getLong("mFWIWD_0632"));
		nsetLong("mFWIWD_0637", getLong("mFWIWD_0630") - getLong("mFWIWD_0632"));
		nsetLong("mFWIWD_0652", -getLong("mFWIWD_0647") + getLong("mFWIWD_0650"));
		nsetLong("mFWIWD_0655", getLong("mFWIWD_0647") - getLong("mFWIWD_0650"));
		nsetLong("mFWIWD_0670", -getLong("mFWIWD_0665") + getLong("mFWIWD_0667"));
		nsetLong("mFWIWD_0672", getLong("mFWIWD_0665") - getLong("mFWIWD_0667"));
		nsetLong("mFWIWD_0687", -getLong("mFWIWD_0682") + getLong("mFWIWD_0685"));
		nsetLong("mFWIWD_0690", getLong("mFWIWD_0682") - getLong("mFWIWD_0685"));
		nsetLong("mFWIWD_0705", -getLong("mFWIWD_0700") + getLong("mFWIWD_0702"));
		nsetLong("mFWIWD_0707", getLong("mFWIWD_0700") - getLong("mFWIWD_0702"));
		nsetLong("mFWIWD_0722", -getLong("mFWIWD_0717") + getLong("mFWIWD_0720"));
		nsetLong("mFWIWD_0725", getLong("mFWIWD_0717") - getLong("mFWIWD_0720"));

		// second section totals
		long v0730 = getLong("mFWIWD_0730");
		long v0740 = getLong("mFWIWD_0740");
		long v0750 = getLong("mFWIWD_0750");
		long v0760 = getLong("mFWIWD_0760");
		long v0770 = getLong("mFWIWD_0770");
		long v0790 = getLong("mFWIWD_0790");
		long v0800 = getLong("mFWIWD_0800");
		long v0810 = getLong("mFWIWD_0810");

		long line0820 = setLong("mFWIWD_0820",
			getLongTotal("mFWIWD_",
				"0512,0530,0547,0565,0582,0600,0617,0635,0652,0670,0687,0705,0722") +
			v0730 +
			v0750 +
			v0790 +
			v0810);

		// This side takes four entered lines (0740, 0760, 0770, 0800), one more than its
		// first-section counterpart.
		long line0830 = setLong("mFWIWD_0830",
			getLongTotal("mFWIWD_",
				"0515,0532,0550,0567,0585,0602,0620,0637,0655,0672,0690,0707,0725") +
			v0740 +
			v0760 +
			v0770 +
			v0800);
		// The second section's net is computed the same way; it alone is the base of the 60%
		// exclusion.
		long line0840 = setLong("mFWIWD_0840", line0830 - line0820);

		// combined result, exclusion and loss limit
		long line1000 = setLong("mFWID2_1000", line0440 + line0840);
		// The excluded base is the second section's gain, but no more than the combined result and
		// never below 0. With 0440=−200 and 0840=1,000, the combined result is 800 and the base is
		// 800.
		long line1010 = setLong("mFWID2_1010", line1000 > 0 ? Math.max(0, Math.min(line0840, line1000)) : 0);
		long line1020 = setLong("mFWID2_1020", line1010 * 0.6);
		long line1030 = nsetLong("mFWID2_1030", line1000 - line1020);
		// A combined loss is allowed up to 500. A result of −800 gives 500; a result of −300 gives
		// 300; a gain gives 0.
		long line1040 = setLong("mFWID2_1040", line1000 < 0 ? Math.min(-line1000, 500L) : 0);

		// difference to the federal amount
		long line1050 = setLong("mFWID2_1050", getLong("mF1040_0450"));
		// The state amount compared with the federal amount is the result after the exclusion.
		long line1060 = setLong("mFWID2_1060", line1030);
		long line1070 = nsetLong("mFWID2_1070", line1060 - line1050);
		long line1080 = nsetLong("mFWID2_1080", line1050 - line1060);
		long line1090 = nsetLong("mFWID2_1090", -getLong("mF1040_0450"));
		long line1100 = nsetLong("mFWID2_1100", line1040);
		long line1110, line1120;
		if (line1100 > line1090) {
			line1110 = nsetLong("mFWID2_1110", line1100 - line1090);
			line1120 = nsetLong("mFWID2_1120", 0);
		} else {
			line1110 = nsetLong("mFWID2_1110", 0);
			line1120 = nsetLong("mFWID2_1120", line1090 - line1100);
		}

		// cmt sums mFWI01_0630 with other form 1 lines, so this class must run before cmt.
		setLong("mFWI01_0660", line1080 + line1110);
		setLong("mFWI01_0630", line1070 + line1120);

		// loss carryover when the loss exceeds the allowed amount
		if (-line1000 > line1040) {
			// The first section's loss is taken as a positive number by negating its net.
			long line1130 = nsetLong("mFWID2_1130", -line0440);
			long line1160;
			if (line1130 == 0) {
				setLong("mFWID2_1140", 0);
				setLong("mFWID2_1150", 0);
				line1160 = setLong("mFWID2_1160", 0);
				setLong("mFWID2_1170", 0);
			} else {
				long line1140 = nsetLong("mFWID2_1140", line0840);
				long line1150 = setLong("mFWID2_1150", line1130 - line1140);
				line1160 = setLong("mFWID2_1160", Math.min(line1040, line1150));
				setLong("mFWID2_1170", line1150 - line1160);
			}
			// The second section repeats the process with the signs of the two sections swapped.
			long line1180 = nsetLong("mFWID2_1180", -line0840);
			if (line1180 == 0) {
				setLong("mFWID2_1190", 0);
				setLong("mFWID2_1200", 0);
				setLong("mFWID2_1210", 0);
				setLong("mFWID2_1220", 0);
			} else {
				long line1190 = nsetLong("mFWID2_1190", line0440);
				long line1200 = setLong("mFWID2_1200", line1180 - line1190);
				// The second section can use only what the first left of the allowance. In the
				// example above that is 500−500=0.
				long line1210 = setLong("mFWID2_1210", line1040 - line1160);
				setLong("mFWID2_1220", line1200 - line1210);
			}
		} else {
			// Without an excess loss, every carryover line is zeroed rather than left untouched.
			setLong("mFWID2_1130", 0);
			setLong("mFWID2_1140", 0);
			setLong("mFWID2_1150", 0);
			setLong("mFWID2_1160", 0);
			setLong("mFWID2_1170", 0);
			setLong("mFWID2_1180", 0);
			setLong("mFWID2_1190", 0);
			setLong("mFWID2_1200", 0);
			setLong("mFWID2_1210", 0);
			setLong("mFWID2_1220", 0);
		}
	}
}
