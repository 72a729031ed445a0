package Btax.fvay10;

import Btax.base.calc;

public class cva500a extends calc {
	public void docalc() {
		setBoolean("rbFVA500A", true);

		long l0 = getLong("mFVA5A_5000");
		long l1 = getLong("mFVA5A_5020");

		long l10 = getLong("mFVA5A_5080");
		long l11 = getLong("mFVA5A_5100");

		// Each factor is numerator over denominator times 100, with a zero denominator giving 0,
		// e.g. 250 over 1000 gives 25.0.
		double f12 = setDouble("fFVA5A_5120", (l10==0) ? 0d : (l11*100d)/l10);

		long l13 = getLong("mFVA5A_5140");
		long l14 = getLong("mFVA5A_5160");

		double f15 = setDouble("fFVA5A_5180", (l13==0) ? 0d : (l14*100d)/l13);

		long l16 = getLong("mFVA5A_5200");
		long l17 = getLong("mFVA5A_5220");
		double f18 = setDouble("fFVA5A_5240", (l16==0) ? 0d : (l17*100d)/l16);

		long l19 = getLong("mFVA5A_5260");
		long l20 = getLong("mFVA5A_5280");
		double f21 = setDouble("fFVA5A_5300", (l19==0) ? 0d : (l20*100d)/l19);

		long l22 = getLong("mFVA5A_5320");
		long l23 = getLong("mFVA5A_5340");
		double f24 = setDouble("fFVA5A_5360", (l22==0) ? 0d : (l23*100d)/l22);


		long l25 = getLong("mFVA5A_5380");
		long l26 = getLong("mFVA5A_5400");
		double f27 = setDouble("fFVA5A_5420", (l25==0) ? 0d : (l26*100d)/l25);


		long l28 = getLong("mFVA5A_5440");
		long l29 = getLong("mFVA5A_5460");
		double f30 = setDouble("fFVA5A_5480", (l28==0) ? 0d : (l29*100d)/l28);

		// The last factor is copied into a second line so the sum counts it twice.
		double f31 = setDouble("fFVA5A_5500", f30);
		double f33 = setDouble("fFVA5A_5520",f24+f27+f30+f31);

		// The sum is divided by the number of non-zero denominators, with the last one counted as
		// 2. Example: 40, 20 and 30 with all denominators set give 120 / 4 = 30.
		double f35 = setDouble("fFVA5A_5540",(l22==0 && l25==0 && l28==0)?0d:
				(f33*1.0d)/
				((l22==0?0:1)+(l25==0?0:1)+(l28==0?0:2)));


		double l58 = setLong("mFVA5A_5560", getLong("mFVA00_3120"));
		long l59 = setLong("mFVA5A_5580", l0);

		long l60 = getLong("mFVA5A_5600");
		setLong("mFVA00_3180", l60);

		long l62 = setLong("mFVA5A_5620", l59 + l60);
		long l63 = getLong("mFVA5A_5640");
		setLong("mFVA00_3200", l63);


		long l66 = setLong("mFVA5A_5660",l62-l63);
		long l67 = setLong("mFVA5A_5680", l58-l66);

		// first non-zero percentage, falling back to the average
		double l68 = f12;
		if (l68==0) l68 = f15;
		if (l68==0) l68 = f18;
		if (l68==0) l68 = f21;
		if (l68==0) l68 = f35;

		// The base times the chosen percentage over 100, e.g. 50000 at 30 gives 15000.
		long l70 = setLong("mFVA5A_5700",(l67*l68)/100);
		long l72 = setLong("mFVA5A_5720", l1);

		long l74 = setLong("mFVA5A_5740",l70+l72);
		setBoolean("PVA5A", (l74!=0));
		setLong("mFVA00_3140", l74);
	}
}
