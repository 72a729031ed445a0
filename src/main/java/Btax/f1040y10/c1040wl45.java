package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl45 extends calc {
	public void docalc()
	{
		addTitle("Worksheet to See If You Should Fill in Form 6251 - Line 45");
		long line8 = setLong("mFWL45_0013", B("PSCHL") ? getLong("mFSCHL_0070") + getLong("mFSCHL_0240") : 0L);
		long line1;
		long line2;
		long line3;
		long line4;
		if (B("rbFSCHA")) {  // Use Schedule A Itemized Deductions
			setBoolean("rbFWL45_0012",true);
			setBoolean("rbFWL45_0014",false);
			line1=setLong("mFWL45_0010", getLong("mF1040_0800"));
			line2=nsetLong("mFWL45_0016", line1 - line8);
			// At most 2.5% of mF1040_0770 can come from Schedule A field 0080, so 0080 = 3000 with
			// 0770 = 100000 gives 2500.
			line3=setLong("mFWL45_0020", Math.min(getLong("mFSCHA_0080"), 0.025 * getLong("mF1040_0770")));
			line4=setLong("mFWL45_0030", getLong("mFSCHA_0090") + getLong("mFSCHA_0100") + getLong("mFSCHA_0140") + getLong("mFSCHA_0465"));

		} else {   // use standard
			setBoolean("rbFWL45_0012",false);
			setBoolean("rbFWL45_0014",true);
			line1=setLong("mFWL45_0010", getLong("mF1040_0770"));
			line2=nsetLong("mFWL45_0016", line1 - line8);
			line3=setLong("mFWL45_0020", 0L);
			line4=setLong("mFWL45_0030", 0L);
		}
		long line5=setLong("mFWL45_0040", line2 + line3 + line4);
		long line6=nsetLong("mFWL45_0044", line5 - setLong("mFWL45_0042",getLong("mF1040_0420")));
		long line10=47450L;
		long line12=112500L;
		if (B("rbF1040_FS2") || B("rbF1040_FS5")) {  // Married filing jointly or qualifying widow(er)
			line10=72450L;
			line12=150000L;
		}	else if (B("rbF1040_FS3")) {  // married filing separately
			// 72450 * 0.50 gives 36225 for married filing separately.
			line10=(long) (72450 * 0.50);  // half for married filing jointly
			line12=75000L;
		}
		line10 = setLong("mFWL45_0050", line10);
		long line11;
		long line13;
		long line14;
		long line15;
		long line16;
		if (line6 > line10)  { // check line 18
			setBoolean("rbFWL45_0062",false);
			setBoolean("rbFWL45_0064",true);
		 	line11=setLong("mFWL45_0060", line6 - line10);
			line12=setLong("mFWL45_0070", line12);
			if (line6 > line12) { // check 22
				setBoolean("rbFWL45_0082",false);
				setBoolean("rbFWL45_0084",true);
				line13=setLong("mFWL45_0080", line6 - line12);
				line13=setLong("mFWL45_0090", Math.min(line13*0.25, line10));
				line14=setLong("mFWL45_0100",line11 + line13);
			} else { // do not check line 22
				setBoolean("rbFWL45_0082",true);
				setBoolean("rbFWL45_0084",false);
				setLong("mFWL45_0080", 0L);
				setLong("mFWL45_0090", 0L);
				line14=setLong("mFWL45_0100",line11);
			}
			int increment = 175000;
			if (B("rbF1040_FS3")) {  // married filing separately
				increment = 87500;
			}
			if (line14 > increment) { // check 26
				setBoolean("rbF6521",true);
				setBoolean("rbFWL45",true);
				setBoolean("rbFWL45_0112",true);
				setBoolean("rbFWL45_0114",false);
				setBoolean("rbFWL45_0122",false);
				setBoolean("rbFWL45_0124",false);
				setLong("mFWL45_0110",0);
				setLong("mFWL45_0120",0);
			} else { // do not check 26
				setBoolean("rbFWL45_0112",false);
				setBoolean("rbFWL45_0114",true);
				line15=setLong("mFWL45_0110", line14*0.26);
				line16=setLong("mFWL45_0120", getLong("mF1040_0915")-getLong("mF1040_0923")-getLong("mF4972_0220")-getLong("mF4972_0705")-getLong("mF4972S_0220")-getLong("mF4972S_0705")     );
				if (line15 > line16) { // check 28
					setBoolean("rbFWL45_0122",true);
					setBoolean("rbFWL45_0124",false);
					setBoolean("rbFWL45",true);
				} else { // do not check 28
					setBoolean("rbFWL45_0122",false);
					setBoolean("rbFWL45_0124",true);
					setBoolean("rbFWL45",false);
				}
			}

		} else { // do not check 18
				// At or below the exemption, every later line is reset to zero and every later
				// checkbox to false, and rbFWL45 ends false.
				setBoolean("rbFWL45",false);
				setBoolean("rbFWL45_0062",true);
				setBoolean("rbFWL45_0064",false);
				setBoolean("rbFWL45_0082",false);
				setBoolean("rbFWL45_0084",false);
				setBoolean("rbFWL45_0112",false);
				setBoolean("rbFWL45_0114",false);
				setBoolean("rbFWL45_0122", false);
				setBoolean("rbFWL45_0124", false);
				setLong("mFWL45_0060",0);
				setLong("mFWL45_0070",0);
				setLong("mFWL45_0080",0);
				setLong("mFWL45_0090",0);
				setLong("mFWL45_0100",0);
				setLong("mFWL45_0110",0);
				setLong("mFWL45_0120",0);
			}

	}

}
