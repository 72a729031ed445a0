package Btax.form1040;

import Btax.base.calc;
import Btax.fschay10.cschawl5;

public class cscha extends calc {
	public void docalc() {
		addTitle("Form 1040 Schedule A Itemized Deductions");
		setBoolean("rbFSCHA",true);
		int sc=0;
		long l1=nErrGetLong("mFSCHA_0015");
		long l2;
		long l3;
		long l4;
		if (l1 == 0) {
			l2=setLong("mFSCHA_0065",0);
			l3=setLong("mFSCHA_0070",0);
			l4=setLong("mFSCHA_0080",0);
		} else {
			l2=nsetLong("mFSCHA_0065",getLong("mF1040_0770"));
			l3=nsetLong("mFSCHA_0070",l2*.075);
			l4= nsetLong("mFSCHA_0080",l1-l3);
		}
		// If the worksheet flag is off, its result flags are reset here so that stale values from
		// an earlier run are not reported.
		if (B("rbFSCHAWL5")) {
			CallSub(new cschawl5());
		} else {
			setBoolean("rbFSCHA_0083",true);
			setBoolean("rbFSCHA_0085",false);
			setBoolean("rbFSCHAWL5",false);
		}
		long l5=nErrGetLong("mFSCHA_0090");
		long l6=nErrGetLong("mFSCHA_0100");
		long l7=nErrGetLong("mFSCHA_0110");
		long l8=nErrGetLong("mFSCHA_0140");
		long l9=nsetLong("mFSCHA_0150",l5+l6+l7+l8);
		long l10=nErrGetLong("mFSCHA_0160");
		long l11=nErrGetLong("mFSCHA_0195");
		long l12=nErrGetLong("mFSCHA_0203");
		// Form 4952's result is written into mFSCHA_0207 before that field is read into l14, so
		// this step must stay above that read.
		if (B("rbF4952")) {
			Sub("Btax.f4952y10.c4952");
			setLong("mFSCHA_0207",getLong("mF4952_0170"));
		} else {
			setBoolean("P4952",false);
		}
		long l13=nErrGetLong("mFSCHA_0205");
		long l14=nErrGetLong("mFSCHA_0207");
		long l15=nsetLong("mFSCHA_0290",l10+l11+l12+l13+l14);
		long l16=nErrGetLong("mFSCHA_0350");
		if (B("rbF8283")) {
			Sub("Btax.f8283y10.c8283");
		} else {
			setBoolean("P8283",false);
		}
		// When Form 8283 is present, the sum of its listed fields replaces whatever was entered in
		// mFSCHA_0360 just before that field is read.
		if (B("P8283")) {
			setLong("mFSCHA_0360",getLongTotal("mF8283_","0055,0110,0165,0270,0380,0430,0700,0770,0840,0930"));
		}
		long l17=nErrGetLong("mFSCHA_0360");
		long l18=nErrGetLong("mFSCHA_0370");
		long l19=nsetLong("mFSCHA_0380",l16+l17+l18);
		long l20=nErrGetLong("mFSCHA_0390");
			long sp2106=0;
			if (B("rbF2106")) {
				CallSub("Btax.f2106y10.c2106");
			} else {
				setBoolean("P2106",false);
			}
			if (B("rbF2106S")) {
				CallSub("Btax.f2106y10.c2106s");
			} else {
				setBoolean("P2106S",false);
			}
			if (B("rbF2106Z")) {
				CallSub("Btax.f2106ezy10.c2106ez");
			} else {
				setBoolean("P2106Z",false);
			}
			if (B("rbF2106ZS")) {
				CallSub("Btax.f2106ezy10.c2106ezs");
			} else {
				setBoolean("P2106ZS",false);
			}
			clearLineA21Exp();
			if (B("P2106") && !B("rbF2106_9100") && !B("rbF2106_9110") && !B("rbF2106_9120") && !B("rbF2106_9130")) {
				sc=1;
				sp2106 += getLong("mF2106_0125");
				addLineA21Exp("FORM 2106",getLong("mF2106_0125"));
			}
			if (B("P2106S") && !B("rbF2106S_9100") && !B("rbF2106S_9110") && !B("rbF2106S_9120") && !B("rbF2106S_9130")) {
				sc=1;
				sp2106 += getLong("mF2106S_0125");
				addLineA21Exp("FORM 2106 SPOUSE",getLong("mF2106S_0125"));
			}
			if (B("P2106Z")) {
				sc=1;
				sp2106 += getLong("mF2106Z_0031");
				addLineA21Exp("FORM 2106-EZ",getLong("mF2106Z_0031"));
			}
			if (B("P2106ZS")) {
				sc=1;
				addLineA21Exp("FORM 2106-EZ SPOUSE",getLong("mF2106ZS_0031"));
				sp2106 += getLong("mF2106ZS_0031");
			}
		// totalLineA21 also writes mFSCHA_0405 and mFSCHA_0410. Here mFSCHA_0410 is written again
		// with the same total.
		long l21=setLong("mFSCHA_0410",totalLineA21());
		long l22=nErrGetLong("mFSCHA_0415");
		if (isEmpty("sFSCHA_0420") && isEmpty("sFSCHA_0432")) {
			clearLineA23Exp();
		}
		if (!isEmpty("sFSCHA_0420")) {
			addLineA23Exp(getString("sFSCHA_0420"),getLong("mFSCHA_0430"));
		}
		if (!isEmpty("sFSCHA_0432")) {
			addLineA23Exp(getString("sFSCHA_0432"),getLong("mFSCHA_0434"));
		}
		long l23=setLong("mFSCHA_0435",getLong("mFSCHA_0430")+getLong("mFSCHA_0434"));
			long l24=nsetLong("mFSCHA_0445",l21+l22+l23);
			long l25;
			long l26;
			if (l24 == 0) {
				 l25=setLong("mFSCHA_0450",0);
				 l26=nsetLong("mFSCHA_0455",0);
			} else {
				l25=setLong("mFSCHA_0450",getLong("mF1040_0770"));
				l26=nsetLong("mFSCHA_0455",l25*.02);
			}
			long l27=nsetLong("mFSCHA_0465",l24-l26);
			
		long l28=getLong("mFSCHA_0495");
		if (isEmpty("sFSCHA_0496")) {
			clearLineA28Exp();
		} else {
			addLineA28Exp(getString("sFSCHA_0496"),getLong("mFSCHA_0495"));
		}
		long l29=nsetLong("mFSCHA_0520",l4+l9+l15+l19+l20+l27+l28);
		if (l29 > getLong("mF1040_0789") || B("rbF1040_0786")) {
			sc=1;
			setLong("mF1040_0789",l29);
			setBoolean("rbFSCHA_0510",false);
			setBoolean("rbFSCHA_0500",true);
		}
		if (getString("sFSCHA_0420").equalsIgnoreCase("CASUALTY")) {addError("Invalid literal","sFSCHA_0420");}
		if (getString("sFSCHA_0420").equalsIgnoreCase("CHILD CARE")) {addError("Invalid literal","sFSCHA_0420");}
		if (getString("sFSCHA_0420").equalsIgnoreCase("CHILD-CARE")) {addError("Invalid literal","sFSCHA_0420");}
		if (getString("sFSCHA_0420").equalsIgnoreCase("CHILDCARE")) { addError("Invalid literal","sFSCHA_0420");}
			if (getString("sFSCHA_0420").equalsIgnoreCase("DEPENDENT CARE")) {
				addError("Invalid literal","sFSCHA_0420");
			}
			if (getString("sFSCHA_0420").equalsIgnoreCase("MEDICAL")) {addError("Invalid literal","sFSCHA_0420");}
			if (getString("sFSCHA_0420").equalsIgnoreCase("THEFT")) {addError("Invalid literal","sFSCHA_0420");}
		if (getString("sFSCHA_0432").equalsIgnoreCase("CASUALTY")) {addError("Invalid literal","sFSCHA_0432");}
		if (getString("sFSCHA_0432").equalsIgnoreCase("CHILD CARE")) {addError("Invalid literal","sFSCHA_0432");}
		if (getString("sFSCHA_0432").equalsIgnoreCase("CHILD-CARE")) {addError("Invalid literal","sFSCHA_0432");}
		if (getString("sFSCHA_0432").equalsIgnoreCase("CHILDCARE")) { addError("Invalid literal","sFSCHA_0432");}
			if (getString("sFSCHA_0432").equalsIgnoreCase("DEPENDENT CARE")) {
				addError("Invalid literal","sFSCHA_0432");
			}
			if (getString("sFSCHA_0432").equalsIgnoreCase("MEDICAL")) {addError("Invalid literal","sFSCHA_0432");}
			if (getString("sFSCHA_0432").equalsIgnoreCase("THEFT")) {addError("Invalid literal","sFSCHA_0432");}
			// A noncash amount over 500 requires Form 8283 to be present.
			if (getLong("mFSCHA_0360") > 500 && ! B("P8283")) {
				addError("Form 8283 is required","rbF8283");
			}
		if (getLong("mFSCHA_0390") != (B("P4684")?getLong("mF4684_0451"):0)) {addError("Must equal Form 4684 line 18","mFSCHA_0390");}
		if (getLong("mFSCHA_0485") > 0 && getLong("mFSCHA_0495") == 0) {addError("Must equal total","mFSCHA_0495");}
		// Zero amounts are blanked so that they show as empty rather than 0.
		if (getLong("mFSCHA_0405") == 0) {
			setString("mFSCHA_0405","");
			}
		if (getLong("mFSCHA_0430") == 0) {
			setString("mFSCHA_0430","");
			}
		if (getLong("mFSCHA_0485") == 0) {
			setString("mFSCHA_0485","");
			}
		addMsg("1. Medical and dental expenses",l1);
		addMsg("2.",l2);
		addMsg("3.",l3);
		addMsg("4. Medical and Dental Expenses",l4);
		addMsg("5. State and local income taxes",l5);
		addMsg("6. Real Estate taxes",l6);
		addMsg("7. Personal property taxes",l7);
		addMsg("8. Other taxes",l8);
		addMsg("9. Taxes You Paid",l9);
		addMsg("10. Home mortgage interest reported to you on Form 1098.",l10);
		addMsg("11. Home mortgage interest not reported to you on Form 1098",l11);
		addMsg("12. Points not reported to you on Form 1098",l12);
		addMsg("13. Qualified mortgage insurance premiums",l13);
		addMsg("14. Investment Interest",l14);
		addMsg("15. Interest you Paid",l15);
		addMsg("16. Gifts by cash or check",l16);
		addMsg("17. Other than by cash or check",l17);
		addMsg("18. Carryover from prior year",l18);
		addMsg("19. Gifts to Charity",l19);
		addMsg("20. Casualty or theft losses",l20);
		addMsg("21. Unreimbursed employee expenses",l21);
		addMsg("22. Tax preparation fees",l22);
		addMsg("23. Other expenses",l23);
		addMsg("24.",l24);
		addMsg("25.",l25);
		addMsg("26.",l26);
		addMsg("27. Job Expenses",l27);
		addMsg("28. Other miscellaneous Deductions",l28);
		addMsg("29. Total Itemized Deductions",l29);
	}
	/**
	 * Walks from entry 1 to the first blank description and blanks each description and amount. It
	 * does nothing when no statement has been assigned.
	 */
	public void clearLineA21Exp() {
		String stmt = getString("*FSCHA_0400");
		if (stmt.startsWith("STM")) {
			int i=1;
			while (true) {
				String ds = getString(stmt + "d" + i);
				if (ds.equalsIgnoreCase("")) break;
				setString(stmt + "d" + i,"");
				setString(stmt + "a" + i,"");
				i++;
			}
		}
	}
	/**
	 * Assigns a statement through getNextStmt if none exists yet. It then stops at the first entry
	 * whose description is blank or equals desc (ignoring case), so a repeated description
	 * overwrites its amount instead of appending. The post-increment leaves i one past that entry,
	 * hence i--. For example, with d1 = "FORM 2106" and d2 blank, adding "FORM 2106-EZ" reads d1
	 * and then d2, leaves i = 3, and writes entry 2.
	 */
	public void addLineA21Exp(String desc,long amt) {
		String stmt = getString("*FSCHA_0400");
		if (!stmt.startsWith("STM")) {
			stmt = getNextStmt();
			setString("*FSCHA_0400",stmt);
		}
		int i=1;
		while (true) {
			String ds = getString(stmt + "d" + i++);
			if (ds.equalsIgnoreCase("") || ds.equalsIgnoreCase(desc)) break;
		}
		i--;
		setString(stmt + "d" + i,desc);
		setString(stmt + "a" + i,"" + amt);
	}
	/**
	 * Sums amounts from a1 until the first blank amount. When entry 2's amount reads as zero, the
	 * first description is copied to sFSCHA_0400 (unless that field is overridden) and mFSCHA_0405
	 * gets the total. Otherwise the description is blanked and mFSCHA_0405 is zeroed, unless
	 * overridden, in which case it keeps the total.
	 */
	public long totalLineA21() {
		int total=0;
		String ds="";
		String stmt = getString("*FSCHA_0400");
		if (stmt.startsWith("STM")) {
			int i=0;
			while (true) {
				String as = getString(stmt + "a" + ++i);
				if (as.trim().equalsIgnoreCase("")) break;
				total += getLong(stmt + "a" + i);
			}
		}
		if (stmt.startsWith("STM") && getLong(stmt + "a2") == 0) {
			ds=getString(stmt + "d1");
			if (!isOverride("sFSCHA_0400")) setString("sFSCHA_0400",ds);
			setLong("mFSCHA_0405",total);
			setLong("mFSCHA_0410",total);
		} else {
			if (!isOverride("sFSCHA_0400")) {
				setString("sFSCHA_0400","");
				setLong("mFSCHA_0405",0);
			} else {
				setLong("mFSCHA_0405",total);
			}
			setLong("mFSCHA_0410",total);
		}
		return total;
	}
	public void clearLineA23Exp() {
		String stmt = getString("*FSCHA_0421");
		if (stmt.startsWith("STM")) {
			int i=1;
			while (true) {
				String ds = getString(stmt + "d" + i);
				if (ds.equalsIgnoreCase("")) break;
				setString(stmt + "d" + i,"");
				setString(stmt + "a" + i,"");
				i++;
			}
		}
	}
	public void addLineA23Exp(String desc,long amt) {
		String stmt = getString("*FSCHA_0421");
		if (!stmt.startsWith("STM")) {
			stmt = getNextStmt();
			setString("*FSCHA_0421",stmt);
		}
		int i=1;
		while (true) {
			String ds = getString(stmt + "d" + i++);
			if (ds.equalsIgnoreCase("") || ds.equalsIgnoreCase(desc)) break;
		}
		i--;
		setString(stmt + "d" + i,desc);
		setString(stmt + "a" + i,"" + amt);
	}
	public void clearLineA28Exp() {
		String stmt = getString("*FSCHA_0475");
		if (stmt.startsWith("STM")) {
			int i=1;
			while (true) {
				String ds = getString(stmt + "d" + i);
				if (ds.equalsIgnoreCase("")) break;
				setString(stmt + "d" + i,"");
				setString(stmt + "a" + i,"");
				i++;
			}
		}
	}
	public void addLineA28Exp(String desc,long amt) {
		String stmt = getString("*FSCHA_0475");
		if (!stmt.startsWith("STM")) {
			stmt = getNextStmt();
			setString("*FSCHA_0475",stmt);
		}
		int i=1;
		while (true) {
			String ds = getString(stmt + "d" + i++);
			if (ds.equalsIgnoreCase("") || ds.equalsIgnoreCase(desc)) break;
		}
		i--;
		setString(stmt + "d" + i,desc);
		setString(stmt + "a" + i,"" + amt);
	}
	// Zero-padded 11-digit amount followed by its sign ("-" or " ")
	public String nfix(long a) {
		String b="000000000000"+ Math.abs(a);
		b=b.substring(b.length()-11);
		if (a < 0) {
			b=b + "-";
		} else {
			b=b + " ";
		}
		return b;
	}
}
