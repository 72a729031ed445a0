package Btax.f8917y10;

import Btax.base.calc;

public class c8917 extends calc {
	public void docalc() {
		setBoolean("rbF8917", true);
		addTitle("Form 8917 Tuition and Fees Deduction");
		long tuit = setLong("mF8917_0160", getLongTotal("mF8917_", "0050,0100,0150"));
		long income = setLong("mF8917_0170", getLong("mF1040_0600"));
		// Stays 0 when neither B("rbF1040A") nor B("rbF1040") holds, so modified income then
		// equals income.
		long exclude = 0;
		if (B("rbF1040A")) {
			exclude = getLong("mF1040_0623") +
					  getLong("mF1040_0626") +
					  getLong("mF1040_0628");
		} else if (B("rbF1040")) {
			exclude = getLong("mF1040_0623") +
					  getLong("mF1040_0624") +
					  getLong("mF1040_0635") +
					  getLong("mF1040_0637") +
					  getLong("mF1040_0640") + 
					  getLong("mF1040_0650") + 
					  getLong("mF1040_0670") + 
					  getLong("mF1040_0680") + 
					  getLong("mF1040_0697") +
					  getLong("mF1040_0700") +
					  getLong("mF1040_0702") +
					  getLong("mF1040_0735");
		}
		long modified = nsetLong("mF8917_0190", income - setLong("mF8917_0180", exclude));
		long deduction;
		// Limits double under B("rbF1040_FS2"). For example, with that flag off, modified 70000 is
		// above 65000 but not above 80000, so tuition of 3500 gives min(2000, 3500) = 2000.
		if (modified > (B("rbF1040_FS2") ? 160000 : 80000)) {
			deduction = setLong("mF8917_0220", 0L);
			setBoolean("rbF8917_0200", false);
			setBoolean("rbF8917_0210", false);
		} else if (modified > (B("rbF1040_FS2") ? 130000 : 65000)) {
			deduction = setLong("mF8917_0220", Math.min(2000, tuit));
			setBoolean("rbF8917_0200", true);
			setBoolean("rbF8917_0210", false);
		} else  {
			deduction = setLong("mF8917_0220", Math.min(4000, tuit));
			setBoolean("rbF8917_0200", false);
			setBoolean("rbF8917_0210", true);
		}
		setLong("mF1040_0705", deduction);
		setBoolean("P8917", (deduction > 0));
		// Raises an error on both choices whenever neither flag reads as set after the branch
		// above.
		if (!B("rbF8917_0200") && ! B("rbF8917_0210")) {
			addError("Must select one", "rbF8917_0200");
			addError("Must select one", "rbF8917_0210");
			
		}
		// The cap tests re-read the stored amounts rather than the locals, so they also catch
		// values that differ from what was written above.
		if (B("rbF8917_0200") && getLong("mF8917_0220") > 2000 &&
			getLong("mF8917_0190") > (B("rbF1040_FS2") ? 130000 : 65000)) {
			addError("Must be < 2000", "mF8917_0220");
		}
		if (B("rbF8917_0210") && getLong("mF8917_0220") > 4000 &&
				getLong("mF8917_0190") > (B("rbF1040_FS2") ? 130000 : 65000)) {
				addError("Must be < 4000", "mF8917_0220");
			}
		if (getLong("mF8917_0190") > (B("rbF1040_FS2") ? 160000 : 80000)) {
			addError("Must be < " + (B("rbF1040_FS2") ? 160000 : 80000), "mF8917_0190");
		}
		// Compares against the value written at mF1040_0705 earlier in this method.
		if (getLong("mF8917_0220") != getLong("mF1040_0705")) {
			addError("Must = Form 1040 line 34", "mF8917_0220");
		}
		if (getLong("mF8917_0170") != getLong("mF1040_0600")) {
			addError("Must = Form 1040 Income", "mF8917_0170");
		}
		
	}
}
