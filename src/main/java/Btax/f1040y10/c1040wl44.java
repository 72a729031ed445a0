/*
 * Computes tax on taxable income that includes qualified dividends or capital gains, and writes
 * the smaller of two taxes to mF1040_0915. The gains, from Schedule D or from form 1040 when no
 * Schedule D is present, less the form 4952 amount, are split off. The part of the status-based
 * zero-rate threshold left after ordinary income is untaxed and the rest of the gains is taxed at
 * 15%. That total is compared with c1040.CalcTax on all income.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl44 extends calc {
	public void docalc()
	{
		addTitle("Qualified and Capital Gain Tax Worksheet - Line 44");
		long line1=setLong("mFWL44_0010", getLong("mF1040_0820"));
        long line2=setLong("mFWL44_0020", getLong("mF1040_0396"));
        long line3;
        if (B("PSCHD"))  line3=nsetLong("mFWL44_0030", Math.min(getLong("mFSCHD_1835"),getLong("mFSCHD_2400")));
        else line3=nsetLong("mFWL44_0030", getLong("mF1040_0450"));
		long line4=setLong("mFWL44_0040", line2 + line3); // line 2 plus line 3
        long line5=setLong("mFWL44_0050",B("P4952") ?getLong("mF4952_0120"):0L);
        long line6=nsetLong("mFWL44_0060", line4-line5); // line 4 minus line 5
        long line7=nsetLong("mFWL44_0070", line1-line6);
		long line8=34000L;
		if (B("rbF1040_FS2") || B("rbF1040_FS5")) {  // Married filing jointly or qualifying widow(er)
			line8=68000L;
		}	else if (B("rbF1040_FS4")) {  // head of house hold
			line8=45550L;
		}
		line8=setLong("mFWL44_0080", line8);  // 0% tax rate threshold
		long line9=setLong("mFWL44_0085", Math.min(line1,line8));
		long line10=setLong("mFWL44_0095", Math.min(line7,line9));
        long line11=setLong("mFWL44_0100", line9 - line10);

		long line12=setLong("mFWL44_0160", Math.min(line1,line6));
		long line13=setLong("mFWL44_0170", line11);
		long line14=setLong("mFWL44_0180", line12 - line13);
		// taxed at 15%
		long line15=setLong("mFWL44_0220", line14 * 0.15);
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
		long line16= setLong("mFWL44_0260", c1040.CalcTax(line7,FilingStatus));
		long line17= setLong("mFWL44_0270", line15 + line16);
		long line18= setLong("mFWL44_0280", c1040.CalcTax(line1,FilingStatus));
		// the smaller of the two taxes
		long line19= setLong("mFWL44_0290", Math.min(line17,line18));
		addMsg("19. Tax on all taxable income", line19);
		setLong("mF1040_0915",line19);
	}

}
