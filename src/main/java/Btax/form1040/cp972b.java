package Btax.form1040;

import Btax.base.calc;

public class cp972b extends calc {
	public void docalc() {
		addTitle("Publication 972 Child Tax Credit Line 11 Worksheet");
		setBoolean("rbFP972B",true);
		long l10=setLong("mFP972B_0010",getLong("mFP972A_0050"));
		long l20=setLong("mFP972B_0020",getLong("mF1040_EI"));
		long l50;
		if (l20 > 8500) {
			setBoolean("rbFP972B_0030",false);
			setBoolean("rbFP972B_0040",true);
			l50=nsetLong("mFP972B_0050",l20-8500);
		} else {
			setBoolean("rbFP972B_0030",true);
			setBoolean("rbFP972B_0040",false);
			l50=setLong("mFP972B_0050",0);
		}
		long l60=setLong("mFP972B_0060",l50*.15);
		long l130;
		// Lines 90 to 130 are computed only when mFP972A_0020 is at least 3000, and only if line 60 is
		// below line 10. Every other path zeroes them.
		if (getLong("mFP972A_0020") >= 3000) {
			setBoolean("rbFP972B_0070",false);
			setBoolean("rbFP972B_0080",true);
			if (l60 >= l10) {
				 setLong("mFP972B_0090",0);
				 setLong("mFP972B_0100",0);
				 setLong("mFP972B_0110",0);
				 setLong("mFP972B_0120",0);
				 l130=setLong("mFP972B_0130",0);
			} else {
				long l90=setLong("mFP972B_0090",getLong("mF8812_0075A"));
				long l100=setLong("mFP972B_0100",getLong("mFP972B_0100A")+getLong("mF1040_0640")+getLong("mF1040_1080"));
				long l110=setLong("mFP972B_0110",l90+l100);
				long l120=setLong("mFP972B_0120",getLong("mF1040_1180")+getLong("mF1040_1188"));
				l130=nsetLong("mFP972B_0130",l110-l120);
			}
		} else {
			setBoolean("rbFP972B_0070",true);
			setBoolean("rbFP972B_0080",false);
			 setLong("mFP972B_0090",0);
			 setLong("mFP972B_0100",0);
			 setLong("mFP972B_0110",0);
			 setLong("mFP972B_0120",0);
			 l130=setLong("mFP972B_0130",0);
		}
		// Reads the line 70 flag set just above, so it must come after that branch. On this path
		// mFP972A_0240 takes mFP972A_0210 unchanged.
		if (B("rbFP972B_0070") && l60 == 0) {
			 setLong("mFP972B_0140",0);
			 setBoolean("rbFP972B_0150",false);
			 setBoolean("rbFP972B_0160",false);
			 setLong("mFP972B_0170",0);
			setBoolean("rbFP972B_0175",false);
			setLong("mFP972B_0180",0);
			 setLong("mFP972B_0190",0);
			 setLong("mFP972B_0200",0);
			 setLong("mFP972A_0240",getLong("mFP972A_0210"));
		} else {
			long l140=setLong("mFP972B_0140",Math.max(l60,l130));
			if (l140 > l10) {
				setBoolean("rbFP972B_0150",false);
				setBoolean("rbFP972B_0160",true);
				 setLong("mFP972B_0170",0);
			} else {
				setBoolean("rbFP972B_0150",true);
				setBoolean("rbFP972B_0160",false);
				 nsetLong("mFP972B_0170",l10-l140);
			}
			setBoolean("rbFP972B_0175",true);
			// Each form's credit amount counts only when that form's P flag is set; otherwise it
			// adds 0.
			long l180=setLong("mFP972B_0180",(B("P8396")?getLong("mF8396_0170"):0)+(B("P8859")?getLong("mF8859_0240"):0)+(B("P5695")?getLong("mF5695_0230"):0));
			long l190=setLong("mFP972B_0190",getLong("mFP972A_0210"));
			setLong("mFP972B_0200",l180+l190);
			 setLong("mFP972A_0240",getLong("mFP972B_0200"));
		}
	}
}
