/*
 * Runs the capital-gain tax worksheet on income that includes the foreign earned exclusion. It
 * reads that base from mFWL44F_0030 and leaves its result in mFWL44F_0040, which c1040wl44f reads
 * after calling this class. The A fields hold a first pass that only finds how far the net gains
 * exceed taxable income. That excess trims the gain on the second pass, which then follows the
 * same zero-rate, 15% and CalcTax-comparison steps as c1040wl44.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl44d extends calc {
	public void docalc()
	{
		addTitle("Foreign Tax Qualified and Capital Gain Tax Worksheet - Line 44");
		setLong("mFWL44D_0010A", getLong("mFWL44F_0030")); // from Foreign Tax Worksheet
        long line2=setLong("mFWL44D_0020A", getLong("mF1040_0396"));
        long line3;
        if (B("PSCHD"))  line3=nsetLong("mFWL44D_0030A", Math.min(getLong("mFSCHD_1835"),getLong("mFSCHD_2400")));
        else line3=nsetLong("mFWL44D_0030A", getLong("mF1040_0450"));
		long line4=setLong("mFWL44D_0040A", line2 + line3); // line 2 plus line 3
        long line5=setLong("mFWL44D_0050A", B("P4952") ? getLong("mF4952_0120"):0L);
        long line6=nsetLong("mFWL44D_0060A", line4-line5); // line 4 minus line 5
		// part of line 6 above taxable income, not below zero
		long line7=line6 - getLong("mF1040_0820");
		if (line7 < 0)
			line7=0;
		long line8=setLong("mFWL44D_0010", getLong("mFWL44F_0030"));
		long line9=setLong("mFWL44D_0020", getLong("mF1040_0396"));
		long line10;
		if (B("PSCHD"))  line10=nsetLong("mFWL44D_0030", Math.min(getLong("mFSCHD_1835"),getLong("mFSCHD_2400")) - line7);
		else line10=nsetLong("mFWL44D_0030", getLong("mF1040_0450")-line7);
		long line11=setLong("mFWL44D_0040", line9 + line10);
        long line12=setLong("mFWL44D_0050",B("P4952") ? getLong("mF4952_0120"):0L);
        long line13=nsetLong("mFWL44D_0060", line11-line12);
		long line14=nsetLong("mFWL44D_0070", line8-line13);
		long line15=34000L;
		if (B("rbF1040_FS2") || B("rbF1040_FS5")) {  // Married filing jointly or qualifying widow(er)
			line15=68000L;
		}	else if (B("rbF1040_FS4")) {  // head of house hold
			line15=45550L;
		}
		line15=setLong("mFWL44D_0080", line15);  // 0% tax rate threshold
		long line16=setLong("mFWL44D_0085", Math.min(line8,line15));
		long line17=setLong("mFWL44D_0095", Math.min(line14,line16));
        long line18=setLong("mFWL44D_0100", line16 - line17);

		long line19=setLong("mFWL44D_0160", Math.min(line8,line13));
		long line20=setLong("mFWL44D_0170", line18);
		long line21=setLong("mFWL44D_0180", line19 - line20);
		// taxed at 15%
		long line22=setLong("mFWL44D_0220", line21 * 0.15);
	    int FilingStatus=1;
		if (B("rbF1040_FS1")) {
			FilingStatus=1;
		} else if (B("rbF1040_FS2")) {
			FilingStatus=2;
		} else if (B("rbF1040_FS3")) {
			FilingStatus=3;
		} else if (B("rbF1040_FS4")) {
			FilingStatus=4;
		} else	if (B("rbF1040_FS5")) {
			FilingStatus=5;
		}
		long line23 = setLong("mFWL44D_0270", line22 + setLong("mFWL44D_0260", c1040.CalcTax(line14,FilingStatus)));
		long line24 = setLong("mFWL44D_0280", c1040.CalcTax(line8,FilingStatus));
		// the smaller of the two taxes
		long line25 = setLong("mFWL44D_0290", Math.min(line23,line24));
		addMsg("19. Tax on all taxable income", line25);
		setLong("mFWL44F_0040",line25);
	}

}
