package Btax.f1116y10;

import Btax.base.calc;

public class c1116 extends calc {

	public void docalc() {
		addTitle("Form 1116 Foreign Tax Credit");

		setBoolean("rbF1116", true);

		long TotalA = 0;
		long TotalB = 0;
		long TotalC = 0;
		long TotalD = 0;
		long TotalE = 0;
		long TotalG = 0;
		long TotalH = 0;
		long TotalI = 0;
		// Declared outside the loop so that the summary can read the values from the last entry
		// processed. If there are no entries, they stay 0.
		long F1116_1060 = 0;
		long F1116_1090 = 0;
		long F1116_0990A =0;

		// check and calculate each entry
		for (int i = 0; !getString("rF1116_0001_"+i).equalsIgnoreCase(""); i++) {
			// checking...
			if (B("rbF1116_0040_"+i) && isNull("@F1116_0045_"+i))
				addError("Statement required", "rbF1116_0040_"+i);
			// The loop runs while entry i has a nonempty rF1116_0001 field, so entries must be
			// numbered from 0 with no gaps. Each check raises an error when an amount is positive
			// (or a box is set) and its matching @ statement field is empty. Amounts 0610 to 0640
			// use the same statement field as 0460, and 0710 to 0740 share 0765.
			if (getLong("mF1116_0200_"+i) > 0 && isNull("@F1116_0205_"+i)) 
				addError("Statement required", "mF1116_0200_"+i);
			if (getLong("mF1116_0320_"+i) > 0 && isNull("@F1116_0325_"+i)) 
				addError("Statement required", "mF1116_0320_"+i);
			if (getLong("mF1116_0440_"+i) > 0 && isNull("@F1116_0445_"+i)) 
				addError("Statement required", "mF1116_0440_"+i);
			if (getLong("mF1116_0220_"+i) > 0 && isNull("@F1116_0225_"+i)) 
				addError("Statement required", "mF1116_0220_"+i);
			if (getLong("mF1116_0340_"+i) > 0 && isNull("@F1116_0345_"+i)) 
				addError("Statement required", "mF1116_0340_"+i);
			if (getLong("mF1116_0460_"+i) > 0 && isNull("@F1116_0465_"+i)) 
				addError("Statement required", "mF1116_0460_"+i);
			if (getLong("mF1116_0610_"+i) > 0 && isNull("@F1116_0465_"+i)) 
				addError("Statement required", "mF1116_0610_"+i);
			if (getLong("mF1116_0620_"+i) > 0 && isNull("@F1116_0465_"+i)) 
				addError("Statement required", "mF1116_0620_"+i);
			if (getLong("mF1116_0630_"+i) > 0 && isNull("@F1116_0465_"+i)) 
				addError("Statement required", "mF1116_0630_"+i);
			if (getLong("mF1116_0640_"+i) > 0 && isNull("@F1116_0465_"+i)) 
				addError("Statement required", "mF1116_0640_"+i);
			if (getLong("mF1116_0710_"+i) > 0 && isNull("@F1116_0765_"+i)) 
				addError("Statement required", "mF1116_0710_"+i);
			if (getLong("mF1116_0720_"+i) > 0 && isNull("@F1116_0765_"+i)) 
				addError("Statement required", "mF1116_0720_"+i);
			if (getLong("mF1116_0730_"+i) > 0 && isNull("@F1116_0765_"+i)) 
				addError("Statement required", "mF1116_0730_"+i);
			if (getLong("mF1116_0740_"+i) > 0 && isNull("@F1116_0765_"+i)) 
				addError("Statement required", "mF1116_0740_"+i);
			if (getLong("mF1116_0810_"+i) > 0 && isNull("@F1116_0845_"+i)) 
				addError("Statement required", "mF1116_0810_"+i);
			if (getLong("mF1116_0820_"+i) > 0 && isNull("@F1116_0845_"+i)) 
				addError("Statement required", "mF1116_0820_"+i);
			if (getLong("mF1116_0830_"+i) > 0 && isNull("@F1116_0845_"+i)) 
				addError("Statement required", "mF1116_0830_"+i);
			if (getLong("mF1116_0840_"+i) > 0 && isNull("@F1116_0845_"+i)) 
				addError("Statement required", "mF1116_0840_"+i);
			if (getLong("mF1116_0950_"+i) > 0 && isNull("@F1116_0940_"+i)) 
				addError("Statement required", "mF1116_0950_"+i);
			if (getLong("mF1116_0980_"+i) > 0 && isNull("@F1116_0970_"+i)) 
				addError("Statement required", "mF1116_0980_"+i);
			if (getLong("mF1116_1020_"+i) > 0 && isNull("@F1116_1010_"+i)) 
				addError("Statement required", "mF1116_1020_"+i);
			if (B("rbF1116_0194_"+i) && isNull("@F1116_0195_"+i))
				addError("Statement required", "rbF1116_0194_"+i);

			// part A
			long A = setLong("mF1116_0190_"+i, getLong("mF1116_0140_"+i)+getLong("mF1116_0160_"+i)+getLong("mF1116_0180_"+i));

			// part B
			long F1116_0200 = getLong("mF1116_0200_"+i);
			// Parts B, C and D follow one pattern: two amounts are summed, scaled by a ratio, and
			// then added to three more amounts to give the part total (0310, 0430, 0550).
			long F1116_0210 = getLong("mF1116_0210_"+i);
			long F1116_0220 = getLong("mF1116_0220_"+i);
			long F1116_0230 = setLong("mF1116_0230_"+i, F1116_0210+F1116_0220);
			long F1116_0240 = getLong("mF1116_0240_"+i);
			long F1116_0250 = getLong("mF1116_0250_"+i);
			float F1116_0260 = 0;
			// A zero denominator gives a ratio of 0 instead of dividing. Otherwise the ratio is
			// rounded to four decimals, e.g. 3/7 = 0.428571 becomes 4286.21 after *10000+0.5,
			// truncates to 4286, and is stored as 0.4286.
			if (F1116_0250 == 0) 
				F1116_0260 = setFloat("fF1116_0260_"+i, 0);
			else
				F1116_0260 = setFloat("fF1116_0260_"+i, (float) ((long) ((float) F1116_0240 / F1116_0250*10000+0.5)/10000.0));
			// The product is a float, e.g. 1000 * 0.4286 = 428.6, and setLong converts it to the
			// stored whole amount.
			long F1116_0270 = setLong("mF1116_0270_"+i, F1116_0230 * F1116_0260);
			long F1116_0280 = getLong("mF1116_0280_"+i);
			long F1116_0290 = getLong("mF1116_0290_"+i);
			long F1116_0300 = getLong("mF1116_0300_"+i);
			long B = setLong("mF1116_0310_"+i, F1116_0200+F1116_0270+F1116_0280+F1116_0290+F1116_0300);

			// part C
			long F1116_0320 = getLong("mF1116_0320_"+i);
			long F1116_0330 = getLong("mF1116_0330_"+i);
			long F1116_0340 = getLong("mF1116_0340_"+i);
			long F1116_0350 = setLong("mF1116_0350_"+i, F1116_0330+F1116_0340);
			long F1116_0360 = getLong("mF1116_0360_"+i);
			long F1116_0370 = getLong("mF1116_0370_"+i);
			float F1116_0380 = 0;
			if (F1116_0370 == 0) 
				F1116_0380 = setFloat("fF1116_0380_"+i, 0);
			else
				F1116_0380 = setFloat("fF1116_0380_"+i, (float) ((long) ((float) F1116_0360 / F1116_0370*10000+0.5)/10000.0));
			long F1116_0390 = setLong("mF1116_0390_"+i, F1116_0350 * F1116_0380);
			long F1116_0400 = getLong("mF1116_0400_"+i);
			long F1116_0410 = getLong("mF1116_0410_"+i);
			long F1116_0420 = getLong("mF1116_0420_"+i);
			long C = setLong("mF1116_0430_"+i, F1116_0320+F1116_0390+F1116_0400+F1116_0410+F1116_0420);

			// part D
			long F1116_0440 = getLong("mF1116_0440_"+i);
			long F1116_0450 = getLong("mF1116_0450_"+i);
			long F1116_0460 = getLong("mF1116_0460_"+i);
			long F1116_0470 = setLong("mF1116_0470_"+i, F1116_0450+F1116_0460);
			long F1116_0480 = getLong("mF1116_0480_"+i);
			long F1116_0490 = getLong("mF1116_0490_"+i);
			float F1116_0500 = 0;
			if (F1116_0490 == 0) 
				F1116_0500 = setFloat("fF1116_0500_"+i, 0);
			else 
				F1116_0500 = setFloat("fF1116_0500_"+i, (float) ((long) ((float) F1116_0480 / F1116_0490*10000+0.5)/10000.0));
			long F1116_0510 = setLong("mF1116_0510_"+i, F1116_0470 * F1116_0500);
			long F1116_0520 = getLong("mF1116_0520_"+i);
			long F1116_0530 = getLong("mF1116_0530_"+i);
			long F1116_0540 = getLong("mF1116_0540_"+i);
			long D = setLong("mF1116_0550_"+i, F1116_0440+F1116_0510+F1116_0520+F1116_0530+F1116_0540);

			// part E
			long E = setLong("mF1116_0560_"+i, B + C + D);

			// part G, H and I
			long G = setLong("mF1116_0570_"+i, A-E);
			long H = setLong("mF1116_0690_"+i, getLong("mF1116_0650_"+i)+getLong("mF1116_0660_"+i)+getLong("mF1116_0670_"+i)+getLong("mF1116_0680_"+i));
			long I = setLong("mF1116_0790_"+i, getLong("mF1116_0750_"+i)+getLong("mF1116_0760_"+i)+getLong("mF1116_0770_"+i)+getLong("mF1116_0780_"+i));
			long J = setLong("mF1116_0890_"+i, getLong("mF1116_0850_"+i)+getLong("mF1116_0860_"+i)+getLong("mF1116_0870_"+i)+getLong("mF1116_0880_"+i));
			long K = setLong("mF1116_0910_"+i, H + I + J);
			// Each reassignment keeps K equal to the value just stored on the form, so later steps
			// build on the stored figure.
			K = setLong("mF1116_0930_"+i, K);
			long F1116_0950 = getLong("mF1116_0950_"+i);
			K = setLong("mF1116_0960_"+i, K + F1116_0950);
			long F1116_0980 = getLong("mF1116_0980_"+i);
			K = setLong("mF1116_0990_"+i, K - F1116_0980);

			// part F
			G = setLong("mF1116_1000_"+i, G);
			long F1116_1020 = getLong("mF1116_1020_"+i);
			long F = setLong("mF1116_1030_"+i, G + F1116_1020);

			// part J
			long M = 0;
			long F1116_1040 = 0;
			// Reset for each entry, and its value survives the loop, so the line 1185 summary below
			// uses the figure read while handling the last entry.
			F1116_1060 = 0;
			if (B("rbF1040")) {
				long F1040_0800 = getLong("mF1040_0800");
				long F8914_0405 = 0;
				// P8914
				if (B("P8914"))
					F8914_0405 = getLong("mF8914_0405");
				F1116_1040 = F1040_0800-F8914_0405;
				F1116_1060 = getLong("mF1040_0915");
			} else if (B("rbF1041")) {
				long F1041_0580 = getLong("mF1041_0580");
				long F8914_0405 = 0;
				// Form 8914
				if (B("P8914"))
					F8914_0405 = getLong("mF8914_0405");
				F1116_1040 = F1041_0580-F8914_0405;
				F1116_1060 = getLong("mF1041_1205");
			}
			long L = setLong("mF1116_1040_"+i, F1116_1040);
			float F1116_1050 = 0;
			if (F > L)
				F1116_1050 = setFloat("fF1116_1050_"+i, 1);
			else 
				F1116_1050 = setFloat("fF1116_1050_"+i, (float) ((long) ((float) F/L*10000+0.5)/10000.0));
			F1116_1060 = setLong("mF1116_1060_"+i, F1116_1060);
			M = setLong("mF1116_1070_"+i, F1116_1050*F1116_1060);

			// part K and L
			F1116_1090 = setLong("mF1116_1090_"+i, Math.min(K, M));
			F1116_0990A = nsetLong("mF1116_0990A_"+i, K - F1116_1090);

			// set categories according to input.
			if (!isNull("rF1116_0001_1")) {
				// Categories are used only when a second entry exists. In this else-if chain the
				// first checked box wins, so each entry adds to at most one total. An entry with
				// none of these boxes set adds nothing.
				if (B("rbF1116_0020_"+i)) {
					// (p)assive
					TotalA += F1116_1090;
				} else 	if (B("rbF1116_0030_"+i)) {
					// (g)eneral
					TotalB += F1116_1090;
				} else 	if (B("rbF1116_0040_"+i)) {
					TotalC += F1116_1090;
				} else 	if (B("rbF1116_0050_"+i)) {
					// income re-sourced
					TotalD += F1116_1090;
				} else 	if (B("rbF1116_0060_"+i) || B("rbF1116_0070_"+i)) {
					// Either of the two boxes routes the entry into TotalE.
					TotalE += F1116_1090;
				} else 	if (B("rbF1116_0080_"+i)) {
					TotalG += F1116_1090;
				} else 	if (B("rbF1116_0096_"+i)) {
					TotalH += F1116_1090;
				} else 	if (B("rbF1116_0098_"+i)) {
					TotalI += F1116_1090;
				} 
			}
		}
		// create summary
		long F1116_1200 = 0;
		long F1116_1180 = 0;
		long F1116_1185 = 0;
		long F1116_1190 = 0;
		// With one entry or none, the category lines and their total 1180 are all written as 0.
		if (isNull("rF1116_0001_1")) {
			setLong("mF1116_1100",0);
			setLong("mF1116_1110",0);
			setLong("mF1116_1120",0);
			setLong("mF1116_1130",0);
			setLong("mF1116_1135",0);
			setLong("mF1116_1160",0);
			setLong("mF1116_1175",0);
			setLong("mF1116_1177",0);
			F1116_1180 = setLong("mF1116_1180",0);
		} else {
			// setLong returns the value it stores. This lets each category total be written to its
			// own line while the eight totals are summed into 1180.
			F1116_1180 = setLong("mF1116_1180", 
					setLong("mF1116_1100", TotalA)
					+setLong("mF1116_1110", TotalB)
					+setLong("mF1116_1120", TotalC)
					+setLong("mF1116_1130", TotalD)
					+setLong("mF1116_1135", TotalE)
					+setLong("mF1116_1160", TotalG)
					+setLong("mF1116_1175", TotalH)
					+setLong("mF1116_1177", TotalI));
		}
		if (!isNull("rF1116_0001_1")) {
			// With several entries, the combined credit is capped by the 1060 figure read while
			// handling the last entry.
			F1116_1185 = setLong("mF1116_1185", Math.min(F1116_1060, F1116_1180));
			F1116_1190 = getLong("mF1116_1190");
		} else {
			// With a single entry, 1185 takes that entry's 1090 directly. With no entries,
			// F1116_1090 is still 0.
			F1116_1185 = setLong("mF1116_1185",F1116_1090);
			F1116_1190 = getLong("mF1116_1190");
		}
		F1116_1200 = nsetLong("mF1116_1200", F1116_1185 - F1116_1190);
		// copy to form 1040
		if (B("rbF1040")) 
			setLong("mF1040_0923", F1116_1200);
		// checking error
		if (isNull("rF1116_0001_1")) {
			// In the single-entry case the summary lines just zeroed are read back through
			// nErrGetLong.
			nErrGetLong("mF1116_1100");
			nErrGetLong("mF1116_1160");
			nErrGetLong("mF1116_1175");
			nErrGetLong("mF1116_1177");
			nErrGetLong("mF1116_1180");
		}
		// 1200A receives the 0990A amount from the last entry processed.
		nsetLong("mF1116_1200A", F1116_0990A);
		// The P1116 flag is set when the final credit is positive or when entry 0 exists.
		pFlag("P1116", F1116_1200 > 0 || !isNull("rF1116_0001_0"));
	}
}
