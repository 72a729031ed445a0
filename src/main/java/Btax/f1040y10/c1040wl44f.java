/*
 * Computes tax when foreign earned income is excluded. The form 2555 amounts of each present
 * variant are added back to taxable income and tax on that sum is found. Tax on the excluded
 * amount alone is then subtracted before the result goes to mF1040_0915.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl44f extends calc {
	public void docalc()
	{
		addTitle("Foreign tax worksheet - Line 44");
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
		// line 1
		long line1=setLong("mFWL44F_0010", getLong("mF1040_0820"));
		long line2=setLong("mFWL44F_0020", (B("P2555") ? (getLong("mF2555_1260")+getLong("mF2555_1310")):0) +
			(B("P2555S") ? (getLong("mF2555S_1260")+getLong("mF2555S_1310")):0) +
			(B("P2555Z") ? getLong("mF2555Z_1260"):0) +
			(B("P2555ZS") ? getLong("mF2555ZS_1260"):0)    );
		long line3=setLong("mFWL44F_0030", line1 + line2);
		long line4;
		if (B("PSCHD") && (getLong("mFSCHD_2460") > 0 || getLong("mFSCHD_2480") > 0)) {
			setBoolean("rbFWL44D", false);
			setBoolean("rbFSDWTF", true);
			setBoolean("PWL44D", false);
			setBoolean("PSDWTF", true);
			CallSub(new cschdsdwtf());
			line4=getLong("mFWL44F_0040");
		} else
		  if (getLong("mF1040_0396") > 0 || (!B("PSCHD") && getLong("mF1040_0450") > 0)  || (B("PSCHD") && (getLong("mFSCHD_1835") > 0 && getLong("mFSCHD_2400") > 0))) {
				setBoolean("rbFWL44D", true);
				setBoolean("rbFSDWTF", false);
				setBoolean("PWL44D", true);
				setBoolean("PSDWTF", false);
				CallSub(new c1040wl44d());
				line4=getLong("mFWL44F_0040");
			} else {
				line4= setLong("mFWL44F_0040", c1040.CalcTax(line3,FilingStatus));
			}
        long line5 = setLong("mFWL44F_0050", c1040.CalcTax(line2,FilingStatus));
        long line6=nsetLong("mFWL44F_0060", line4-line5);
        setLong("mF1040_0915",line6);
	}

}
