package Btax.form1040;

import Btax.base.calc;

/**
 * Reduces Schedule A line 29 when mF1040_0770 exceeds the threshold on line 60.
 */
public class cschawl28 extends calc {
	public void docalc() {
		addTitle("Form 1040 Schedule A Line 28 Itemized Deductions Worksheet");
		long l1=setLong("mFWL28_0010",getLongTotal("mFSCHA_","0080,0150,0290,0380,0390,0465,0495"));
		long l2=setLong("mFWL28_0020",getLongTotal("mFSCHA_","0080,0207,0390"));
			long l30,l40,l50,l60,l70,l80,l90,l94,l100,l98; 
		// Only the excess of line 1 over line 2 can be reduced. When line 2 is at least line 1,
		// every line is zero.
		if (l2 < l1) {
			setBoolean("rbFWL28_0032",false);
			setBoolean("rbFWL28_0034",true);
			l30=nsetLong("mFWL28_0030",l1-l2);
			l40=setLong("mFWL28_0040",l30*.80);
			 l50=setLong("mFWL28_0050",getLong("mF1040_0770"));
			 // The threshold is 83400 when rbF1040_FS3 is set, and 166800 otherwise.
			 l60=setLong("mFWL28_0060",(B("rbF1040_FS3")?83400:166800));
			if (l60 < l50) {
				setBoolean("rbFWL28_0072",false);
				setBoolean("rbFWL28_0074",true);
				 l70=nsetLong("mFWL28_0070",l50-l60);
				 // For example, mF1040_0770 of 200000 against 166800 gives 33200 on line 70 and
				 // 996 on line 80. Line 90 is the smaller of 996 and line 40.
				 l80=setLong("mFWL28_0080",l70*.03);
				 l90=setLong("mFWL28_0090",Math.min(l40,l80));
				 // Line 98 keeps one third of line 90: 996 gives 664 and 332.
				 l94=setLong("mFWL28_0094",l90/1.5);
				 l98=nsetLong("mFWL28_0098",l90-l94);
				 l100=setLong("mFWL28_0100",l1-l98);
				 setLong("mFSCHA_0520",l100);
				 // This only ever raises mF1040_0789. It never lowers it.
				 if (l100 > getLong("mF1040_0789")) setLong("mF1040_0789",l100);
				 setBoolean("rbFSCHA_0510",true);
				 setBoolean("rbFSCHA_0500",false);
			} else {
				setBoolean("rbFWL28_0072",true);
				setBoolean("rbFWL28_0074",false);
				 l70=setLong("mFWL28_0070",0);
				 l80=setLong("mFWL28_0080",0);
				 l90=setLong("mFWL28_0090",0);
				 l94=setLong("mFWL28_0094",0);
				 l98=nsetLong("mFWL28_0098",0);
				 l100=setLong("mFWL28_0100",0);
				 setBoolean("rbFSCHA_0510",false);
				 setBoolean("rbFSCHA_0500",true);
			}
		} else {
			setBoolean("rbFWL28_0032",true);
			setBoolean("rbFWL28_0034",false);
			 l30=setLong("mFWL28_0030",0);
			 l40=setLong("mFWL28_0040",0);
			 l50=setLong("mFWL28_0050",0);
			 l60=setLong("mFWL28_0060",0);
			 l70=setLong("mFWL28_0070",0);
			 l80=setLong("mFWL28_0080",0);
			 l90=setLong("mFWL28_0090",0);
			 l94=setLong("mFWL28_0094",0);
			 l98=nsetLong("mFWL28_0098",0);
			 l100=setLong("mFWL28_0100",0);
			 setBoolean("rbFSCHA_0510",false);
			 setBoolean("rbFSCHA_0500",true);
		}
		addMsg("1.",l1);
		addMsg("2.",l2);
		addMsg("3.",l30);
		addMsg("4.",l40);
		addMsg("5.",l50);
		addMsg("6.",l60);
		addMsg("7.",l70);
		addMsg("8.",l80);
		addMsg("9.",l90);
		addMsg("10.",l94);
		addMsg("11.",l98);
		addMsg("12. Total Itemized Deductions",l100);
	}
}
