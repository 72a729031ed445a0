package Btax.f8863y10;

import Btax.base.calc;

public class c8863 extends calc {
	
	public void docalc() {
		long ln40,ln50,ln60,ln70,ln110,ln120,ln130,ln140,ln180,ln190,ln200,ln211,ln460,ln470,ln480,ln510,ln515,ln529,ln540,ln550,ln560,ln570,ln580,ln590,ln600,ln620,ln650,ln660,ln670;
		setBoolean("rbF8863",true);
		addTitle("Form 8863 Education Credits Hope and Lifetime Learning Credits");

		ln211 = 0;
		ln470 = 0;

		ln510 = ln480 = ln540 = ln550 = ln560 = ln570 = ln580 = ln590 = ln600 = ln620 = 0;
		if (B("rbF8863_I")) {
			ln40 = getLong("mF8863_0040");
			ln50 = nsetLong("mF8863_0050",ln40 - 2000);
			ln60 = nsetLong("mF8863_0060", ln50 * .25);
			ln70 = nsetLong("mF8863_0070",ln50 == 0 ? ln40 : ln60 + 2000);
			ln110 = getLong("mF8863_0110");
			ln120 = nsetLong("mF8863_0120",ln110 - 2000);
			ln130 = nsetLong("mF8863_0130",ln120 * .25);
			ln140 = nsetLong("mF8863_0140",ln120 == 0 ? ln110 : ln130 + 2000);
			ln180 = getLong("mF8863_0180");
			ln190 = nsetLong("mF8863_0190",ln180 - 2000);
			ln200 = nsetLong("mF8863_0200",ln190 * .25);
			ln211 = setLong("mF8863_0211",ln70 + ln140 + nsetLong("mF8863_0210",ln190 == 0 ? ln180 : ln200 + 2000));
		}
		if (B("rbF8863_II")) {
			ln460 = nsetLong("mF8863_0460",Math.min(10000,nsetLong("mF8863_0450",getLongTotal("mF8863_","0280,0320,0360"))));
			ln470 = setLong("mF8863_0470",ln460 * .20);
		}
		ln480 = setLong("mF8863_0480",ln211);
		ln510 = nsetLong("mF8863_0510",setLong("mF8863_0490",(B("rbF1040_FS2"))? 180000 : 90000) - setLong("mF8863_0500",getLong("mF1040_0770")));
		ln515 = setLong("mF8863_0515",(B("rbF1040_FS2"))? 20000 : 10000);
		ln529 = setLong("mF8863_0529",ln480 * setDouble("fF8863_0520",(ln510 >= ln515) ? 1.00 : ln510 * 1.00 / ln515));
		ln540 = setLong("mF8863_0540",(B("rbF8863_0535"))? 0 : ln529 * .40);
		ln550 = setLong("mF8863_0550",ln529 - ln540);
		ln560 = setLong("mF8863_0560",ln470);
		
		// With no Part II amount, every Part II phase-out line is written as zero instead of being
		// computed.
		if (ln560 == 0) {
			ln570 = setLong("mF8863_0570",0);
			ln580 = setLong("mF8863_0580",0);
			ln590 = setLong("mF8863_0590",0);
			ln600 = setLong("mF8863_0600",0);
			setDouble("fF8863_0610",0);
			ln620 = setLong("mF8863_0620",0); 
		} else {
			// Uses the same ratio as Part I, with limits of 120000 or 60000 less mF1040_0750 and a
			// width of 20000 or 10000.
			ln590 = nsetLong("mF8863_0590",setLong("mF8863_0570",(B("rbF1040_FS2"))? 120000 : 60000) - setLong("mF8863_0580",getLong("mF1040_0750")));
				ln600 = setLong("mF8863_0600",(B("rbF1040_FS2"))? 20000 : 10000);
				ln620 = setLong("mF8863_0620",ln560 * setDouble("fF8863_0610",(ln590 >= ln600) ? 1.00 : ln590 * 1.00 / ln600));
		}

		// Tax comes from mF1040_0860 under the 1040A key and from mF1040_0920 otherwise. The
		// second branch also adds mFSCH3_0290 when B("PSCHR") holds.
		if (B("rbF1040A")) {
			ln650 = getLong("mF1040_0860");
			ln660 = getLong("mF1040_0925") + getLong("mF1040_0930");
		} else {
			ln650 = getLong("mF1040_0920");
			ln660 = getLong("mF1040_0923") + getLong("mF1040_0925") + ((B("PSCHR")) ? getLong("mFSCH3_0290"):0);
		}

		ln670 = setLong("mF8863_0670",Math.min(ln620,ln650 - ln660) + Math.min(ln550,ln650 - (ln660 + Math.min(ln620,ln650 - ln660))));
		
		setBoolean("P8863", (ln540!=0 || ln670!=0));

		if (B("rbF8863_I")) {
			if (isEmpty("sF8863_0010")) {
				if ((isEmpty("sF8863_0080") == false) || (isEmpty("sF8863_0150") == false)) addError("No lines may be skipped","sF8863_0010");
			}
			if (isEmpty("sF8863_0080")) {
				if ((isEmpty("sF8863_0150") == false)) addError("No lines may be skipped","sF8863_0080");
			}
		}
		
		if (B("rbF8863_II")) {
			if (isEmpty("sF8863_0250")) {
				if ((isEmpty("sF8863_0290") == false) || (isEmpty("sF8863_0330") == false)) addError("No lines may be skipped","sF8863_0250");
			}
			if (isEmpty("sF8863_0290")) {
				if ((isEmpty("sF8863_0330") == false)) addError("No lines may be skipped","sF8863_0290");
			}
		}

	// Each later SSN is compared case-insensitively with every earlier one; each check runs only
	// when the SSN it checks is filled.
	if (!isEmpty("ssnF8863_0105") && (getString("ssnF8863_0105").equalsIgnoreCase(getString("ssnF8863_0035"))))  
			addError("SSN can only be used once","ssnF8863_0105");
		if (!isEmpty("ssnF8863_0175") && ((getString("ssnF8863_0175").equalsIgnoreCase(getString("ssnF8863_0035"))) || (getString("ssnF8863_0175").equalsIgnoreCase(getString("ssnF8863_0105" )))))  
			addError("SSN can only be used once","ssnF8863_0175");
		if (!isEmpty("ssnF8863_0275") && ((getString("ssnF8863_0275").equalsIgnoreCase(getString("ssnF8863_0035"))) || (getString("ssnF8863_0275").equalsIgnoreCase(getString("ssnF8863_0105" ))) || (getString("ssnF8863_0275").equalsIgnoreCase(getString("ssnF8863_0175"))) ))  
			addError("SSN can only be used once","ssnF8863_0275");
		if (!isEmpty("ssnF8863_0315") && ((getString("ssnF8863_0315").equalsIgnoreCase(getString("ssnF8863_0035"))) || (getString("ssnF8863_0315").equalsIgnoreCase(getString("ssnF8863_0105" ))) || (getString("ssnF8863_0315").equalsIgnoreCase(getString("ssnF8863_0175"))) || (getString("ssnF8863_0315").equalsIgnoreCase(getString("ssnF8863_0275"))) ))  
			addError("SSN can only be used once","ssnF8863_0315");
		if (!isEmpty("ssnF8863_0355") && ((getString("ssnF8863_0355").equalsIgnoreCase(getString("ssnF8863_0035"))) || (getString("ssnF8863_0355").equalsIgnoreCase(getString("ssnF8863_0105" ))) || (getString("ssnF8863_0355").equalsIgnoreCase(getString("ssnF8863_0175"))) || (getString("ssnF8863_0355").equalsIgnoreCase(getString("ssnF8863_0275"))) || (getString("ssnF8863_0355").equalsIgnoreCase(getString("ssnF8863_0315"))) ))  
			addError("SSN can only be used once","ssnF8863_0355");

	
		if ((B("rbF8863_0535")) && (getLong("mF8863_0540") != 0)) addError("Must be 0","mF8863_0540");
		

		// Each row's three text fields and its SSN must be filled together or left empty together.
		// A partly filled row gets an error on each empty field.
		if ((isEmpty("sF8863_0010") || isEmpty("sF8863_0020") || isEmpty("sF8863_0030") || isEmpty("ssnF8863_0035")) && !(isEmpty("sF8863_0010") && isEmpty("sF8863_0020") && isEmpty("sF8863_0030") && isEmpty("ssnF8863_0035"))) {
			if (isEmpty("sF8863_0010")) addError("This is required","sF8863_0010");
			if (isEmpty("sF8863_0020")) addError("This is required","sF8863_0020");
			if (isEmpty("sF8863_0030")) addError("This is required","sF8863_0030");
			if (isEmpty("ssnF8863_0035")) addError("This is required","ssnF8863_0035");
		}
		if ((isEmpty("sF8863_0080") || isEmpty("sF8863_0090") || isEmpty("sF8863_0100") || isEmpty("ssnF8863_0105")) && !(isEmpty("sF8863_0080") && isEmpty("sF8863_0090") && isEmpty("sF8863_0100") && isEmpty("ssnF8863_0105"))) {
			if (isEmpty("sF8863_0080")) addError("This is required","sF8863_0080");
			if (isEmpty("sF8863_0090")) addError("This is required","sF8863_0090");
			if (isEmpty("sF8863_0100")) addError("This is required","sF8863_0100");
			if (isEmpty("ssnF8863_0105")) addError("This is required","ssnF8863_0105");
		}
		if ((isEmpty("sF8863_0150") || isEmpty("sF8863_0160") || isEmpty("sF8863_0170") || isEmpty("ssnF8863_0175")) && !(isEmpty("sF8863_0150") && isEmpty("sF8863_0160") && isEmpty("sF8863_0170") && isEmpty("ssnF8863_0175"))) {
			if (isEmpty("sF8863_0150")) addError("This is required","sF8863_0150");
			if (isEmpty("sF8863_0160")) addError("This is required","sF8863_0160");
			if (isEmpty("sF8863_0170")) addError("This is required","sF8863_0170");
			if (isEmpty("ssnF8863_0175")) addError("This is required","ssnF8863_0175");
		}
		if ((isEmpty("sF8863_0250") || isEmpty("sF8863_0260") || isEmpty("sF8863_0270") || isEmpty("ssnF8863_0275")) && !(isEmpty("sF8863_0250") && isEmpty("sF8863_0260") && isEmpty("sF8863_0270") && isEmpty("ssnF8863_0275"))) {
			if (isEmpty("sF8863_0250")) addError("This is required","sF8863_0250");
			if (isEmpty("sF8863_0260")) addError("This is required","sF8863_0260");
			if (isEmpty("sF8863_0270")) addError("This is required","sF8863_0270");
			if (isEmpty("ssnF8863_0275")) addError("This is required","ssnF8863_0275");
		}
		if ((isEmpty("sF8863_0290") || isEmpty("sF8863_0300") || isEmpty("sF8863_0310") || isEmpty("ssnF8863_0315")) && !(isEmpty("sF8863_0290") && isEmpty("sF8863_0300") && isEmpty("sF8863_0310") && isEmpty("ssnF8863_0315"))) {
			if (isEmpty("sF8863_0290")) addError("This is required","sF8863_0290");
			if (isEmpty("sF8863_0300")) addError("This is required","sF8863_0300");
			if (isEmpty("sF8863_0310")) addError("This is required","sF8863_0310");
			if (isEmpty("ssnF8863_0315")) addError("This is required","ssnF8863_0315");
		}
		if ((isEmpty("sF8863_0330") || isEmpty("sF8863_0340") || isEmpty("sF8863_0350") || isEmpty("ssnF8863_0355")) && !(isEmpty("sF8863_0330") && isEmpty("sF8863_0340") && isEmpty("sF8863_0350") && isEmpty("ssnF8863_0355"))) {
			if (isEmpty("sF8863_0330")) addError("This is required","sF8863_0330");
			if (isEmpty("sF8863_0340")) addError("This is required","sF8863_0340");
			if (isEmpty("sF8863_0350")) addError("This is required","sF8863_0350");
			if (isEmpty("ssnF8863_0355")) addError("This is required","ssnF8863_0355");
		}
		if (getLong("mF8863_0040") > 4000) addError("Must be <= 4000","mF8863_0040");
		if (getLong("mF8863_0110") > 4000) addError("Must be <= 4000","mF8863_0110");
		if (getLong("mF8863_0180") > 4000) addError("Must be <= 4000","mF8863_0180");
		if (getLong("mF8863_0211") > 7500) addError("Must be < 4500","mF8863_0240");
		if (getLong("mF8863_0470") > 2000) addError("Must be < 2000","mF8863_0470");
	}

	// True if the SSN in the given field belongs to the taxpayer, spouse or a listed dependent
	public boolean checkSSN(String field) {
		boolean e = false;
		String s = getString(field);
		if (s.equalsIgnoreCase(getString("ssnF1040_0010"))) e = true;
		// The spouse SSN counts only under B("rbF1040_FS2").
		if (B("rbF1040_FS2")) {
			if (s.equalsIgnoreCase(getString("ssnF1040_0030"))) e = true;
		}

		int i=0;
		// Dependents are scanned from index 0 until the first null rF1040_0170_ row. The loop
		// stops at the first matching SSN.
		while(!isNull("rF1040_0170_" + i)) {
			if (s.equalsIgnoreCase(getString("ssnF1040_0175_" + i))) {e=true; break;}
			i++;
		}

		return e;
	}

}
