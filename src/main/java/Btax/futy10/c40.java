/*
 * Computes the Utah individual return on a field store shared by name with its sub-calculations.
 * It fills the preparer and zip fields, turns checkboxes into letter codes, then runs the chain
 * from income to tax to balance due. Each optional schedule runs through CallSub only when its rb
 * flag is set; otherwise its print flag and result fields are zeroed, so later sums read 0. Call
 * order matters: c40ap1 and c40ap2 run before the income lines and c40ap3 runs after the tax is
 * known. c40b needs mFUT40_0760, c40s runs before c40ap4 so its credit is totalled, and c40ap5
 * runs before total payments.
 */
package Btax.futy10;

import Btax.base.calc;

import java.util.Date;

public class c40 extends calc {
public void docalc () {
    if(!B("rbFUT40_2010")) {
    }
    if(!B("rbFUTTC40C")) { // credit worksheet not processed: clear its fields
	setBoolean("rbFUT40_0315F32", false);
	setBoolean("rbFUT40_0315F33", false);
	setLong ("mFUT40_0315F34",  0);
	setLong ("mFUT40_0465",     0);
	setLong ("mFUT40_0325F1L12", 0); 
	setLong ("mFUT40_0325F13L12",0);
	setLong ("mFUT40_0620",     0);
	setLong ("mFUT40_0630",     0);
	setLong ("mFUT40_0325F49L12",0);
	setLong ("mFUT40_0325F61L12",0);
	setLong ("mFUT40_0330F01L12",0);
	setLong ("mFUT40_0330F13L12",0);
	setLong ("mFUT40_0470",     0);
	setLong ("mFUT40_0475",     0);
	setLong ("mFUT40_0380",     0);
	setLong ("mFUT40_0320F69L12",0);
	setLong ("mFUT40_0330F37L12",0);
	setLong ("mFUT40_0480",     0);
	nsetLong("mFUT40_0485",     0);
	setLong ("mFUT40_0490",     0);
	nsetLong("mFUT40_0580",     0);
    }
    
    setString("sFUT40_0300F1L10", "9007");
    setString("sFUT40_0300F11L31", getString("rFPREP_1340"));
    setString("sFUT40_0300F42L10", nstrip(getString("telFPREP_1420")));
    setString("sFUT40_0300F52L13", getString("chFPREP_1338"));
    
    // A 9- or 10-character zip keeps all its digits, and only the first hyphen is removed, so
    // "84101-1234" becomes "841011234". Any other length is padded with zeros and cut to five, so
    // "841" becomes "84100".
    if(getString("zipF1040_0087").length() == 9 || getString("zipF1040_0087").length() == 10) {
	String zip;
	zip = getString("zipF1040_0087");
	if (zip.indexOf("-") != -1) {
	    zip = zip.substring(0,zip.indexOf('-'))+""+zip.substring(zip.indexOf('-')+1);
	}
	setString("zipFST_0100", zip);
    } else {
	String zip;
	zip = getString("zipF1040_0087");
	zip = zip+"00000";
	zip = zip.substring(0, 5);  // pad or cut to five characters
	setString("zipFST_0100", zip);
    }

    
    setBoolean("rbFUT40_CSFLAG", false);
    
    setString("sFUT40_0310F50L6",DATE6R(getString("dFUT40_9310F50L6")));
    setString("sFUT40_0310F56L6",DATE6R(getString("dFUT40_9310F56L6")));

    addTitle("Utah State Taxes");
    setBoolean("rbFUTTC40", true); // to show this form was processed

    // The federal filing status fills in the Utah status only when no Utah box is checked, so a
    // user's choice is kept: FS1 maps to A, FS4 to B, FS2 to C, FS3 to D and FS5 to E.
    if((!B("rbFUT40_0150CA") && !B("rbFUT40_0150CB") && !B("rbFUT40_0150CC") && !B("rbFUT40_0150CD") && !B("rbFUT40_0150CE"))) { 
	if(B("rbF1040_FS1")) {
	    setBoolean("rbFUT40_0150CA", true);
	} else if(B("rbF1040_FS4")) {
	    setBoolean("rbFUT40_0150CB", true);
	} else if(B("rbF1040_FS2")) {
	    setBoolean("rbFUT40_0150CC", true);
	} else if(B("rbF1040_FS3")) {
	    setBoolean("rbFUT40_0150CD", true);
	} else if(B("rbF1040_FS5")) {
	    setBoolean("rbFUT40_0150CE", true);
	}
    }
    // The first checked box in A to E order wins, and a single space is stored when none is
    // checked.
    String status=" ";
    if(B("rbFUT40_0150CA")) {
	status = "A";
    } else if(B("rbFUT40_0150CB")) {
	status = "B";
    } else if(B("rbFUT40_0150CC")) {
	status = "C";
    } else if(B("rbFUT40_0150CD")) {
	status = "D";
    } else if(B("rbFUT40_0150CE")) {
	status = "E";
    } 
    setString("sFUT40_0150C",status);
    
    // Both letter codes follow the same pattern: the first checked box in D, C, L, R, N order
    // wins, with a space as the default.
    String method = " ";
    String A21 = " ";
    if(B("rbFUT40_0315F24CD")) {
	method = "D";
    } else if(B("rbFUT40_0315F24CC")) {
	method = "C";
    } else if(B("rbFUT40_0315F24CL")) {
	method = "L";
    } else if(B("rbFUT40_0315F24CR")) {
	method = "R";
    } else if(B("rbFUT40_0315F24CN")) {
	method = "N";
    }
    setString("sFUT40_9315F24",method);

    if(B("rbFUT40_0315F26CD")) {
	A21 = "D";
    } else if(B("rbFUT40_0315F26CC")) {
	A21 = "C";
    } else if(B("rbFUT40_0315F26CL")) {
	A21 = "L";
    } else if(B("rbFUT40_0315F26CR")) {
	A21 = "R";
    } else if(B("rbFUT40_0315F26CN")) {
	A21 = "N";
    }
    setString("sFUT40_9315F26",A21);

    // For any status but C, the second set of boxes is cleared and its letter, set just above, is
    // reset to a space.
    if(!B("rbFUT40_0150CC")) {
	setBoolean("rbFUT40_0315F26CD", false);
	setBoolean("rbFUT40_0315F26CC", false);
	setBoolean("rbFUT40_0315F26CD", false);
	setBoolean("rbFUT40_0315F26CL", false);
	setBoolean("rbFUT40_0315F26CN", false);
	setBoolean("rbFUT40_0315F26CR", false);
	setString("sFUT40_9315F26", " ");
    }

    // On a 1040EZ the count is 1 unless rbF1040_0784 is set; otherwise it is 1 only when
    // rbF1040_0160 is set.
    if(B("rbF1040EZ")) { // form 1040EZ
	setLong("mFUT40_0315F13T14", (B("rbF1040_0784"))?0:1);
    } else {
	setLong("mFUT40_0315F13T14", (B("rbF1040_0160"))?1:0);
    }

    if(B("rbF1040EZ")) { // form 1040EZ
	setLong("mFUT40_0315F15T16", (B("rbF1040_FS2") && !B("rbF1040_0784"))?1:0);
    } else { 
	setLong("mFUT40_0315F15T16", (B("rbF1040_FS2") && B("rbF1040_0160"))?1:0);
    }

    // On a 1040EZ this count is 0; otherwise it is the sum of three federal fields.
    setLong("mFUT40_0315F17T18", (B("rbF1040EZ"))?0:
		getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350")
    );

    // Adds the three counts above and the user-entered 0315F19T20; for example 1 + 1 + 2 + 0 gives
    // 4.
    long f21 = setLong("mFUT40_0315F21T22", 
	getLongTotal("mFUT40_","0315F13T14,0315F15T16,0315F17T18,0315F19T20")
    );
    
    long f23 = setLong("mFUT40_0195",getLong("mF1040_0770"));

    // If the schedule is not used, mFUT40_0570 is zeroed, so flineA below is just f23.
    if (B("rbFUTC40AP1")) {
	CallSub(new c40ap1());
    } else {
	setBoolean("PUTC40AP1", false);
        setLong ("mFUT40_0570", 0);
    }
    
    long flineA = setLong("mFUT40_0380",getLong("mFUT40_0570") + f23);
    long flineB = setLong("mFUT40_0660",getLong("mF1040_0420"));
    
    if (B("rbFUTC40AP2")) {
	CallSub(new c40ap2());
    } else {
	setBoolean("PUTC40AP2", false);
        setLong ("mFUT40_0585", 0);
    }

    // For example, 60000 + 2000 - 10000 - 2000 gives 50000, and the 5% rate on the next line turns
    // that into 2500.
    long flineC = nsetLong("mFUT40_0400", flineA - flineB - getLong("mFUT40_0585"));
    
    long f34 = setLong("mFUT40_0765", flineC * 0.05);

    // For example, a count of 4 gives 4 * 2738 = 10952.
    long flineD = setLong("mFUT40_0350", f21* 2738);

    long f36;
    // On a 1040EZ either flag selects the worksheet amount; otherwise the amount is 11400 with FS2
    // and 5700 without. Other returns copy federal 0789.
    if (B("rbF1040EZ")) {
	f36 = setLong("mFUT40_0200", 
	    (B("rbF1040_0770") || B("rbF1040_0775"))?	getLong("mFWL5_0040"):(B("rbF1040_FS2"))?11400:5700
	);
    } else {
	f36 = setLong("mFUT40_0200", getLong("mF1040_0789"));
    }
    
    long flineE = setLong("mFUT40_0575", flineD + f36);
    long fline0385 = 0;
    // The fraction works out to (0520 - excluded) / (total - excluded). For example, a total of
    // 30000, 5000 excluded and 0520 of 10000 give 5000 / 25000 = 0.2. With 0090 at 28000 that is
    // 5600, and the 0.5 rounds half up before the cast.
    if (f23 >= ((B("rbF1040_FS3"))?83400:166800) && B("rbFSCHA")) { // scale the Schedule A amount by a fraction of its totals
	long NumonScheduleA = getLongTotal("mFSCHA_", "0080,0150,0290,0380,0390,0465,0495");
	long ExcludeNumb = getLongTotal("mFSCHA_", "0080,0207,0390");
	long NumeratorAmount = NumonScheduleA - ExcludeNumb;
	// A non-positive numerator uses the full 0090 amount, which also avoids dividing by zero.
	if (NumeratorAmount <= 0) {
	    fline0385 = setLong("mFUT40_0385", getLong("mFSCHA_0090"));
	} else {
	    long DenominatorAmount = NumonScheduleA - getLong("mFSCHA_0520");
	    long fractionAdding = NumeratorAmount - DenominatorAmount;
	    double endFraction = (double) fractionAdding / NumeratorAmount;
	    long TotalA = (long) (0.5 + getLong("mFSCHA_0090") * endFraction);
	    fline0385 = setLong("mFUT40_0385", TotalA);
	}
    } else {
	fline0385 = setLong("mFUT40_0385", (B("rbFSCHA"))?getLong("mFSCHA_0090"):0);
    }
    
    // The subtracted amount is 18802 for FS4, 25070 for FS2 or FS5, and 12535 otherwise. For
    // example, a flineC of 50000 with 12535 gives 37465, and 1.3% of that is about 487.
    long fline0375 = nsetLong("mFUT40_0375", flineC - setLong("mFUT40_0370",((B("rbF1040_FS4"))?18802:(!B("rbF1040_FS2") && !B("rbF1040_FS5"))?12535:25070)));
    long fline0355 = setLong("mFUT40_0355", flineE - fline0385);
    long fline0365 = setLong("mFUT40_0365", fline0355*0.06);
    long fline0555 = setLong("mFUT40_0555", fline0375 * 0.013);
    long lineE =  nsetLong("mFUT40_0670", fline0365 - fline0555);

    // A checked rbFUT40_0310F62 forces the tax to 0; otherwise it is the 5% amount less the
    // reduction lineE.
    long f40 = nsetLong("mFUT40_0405", (B("rbFUT40_0310F62"))?
				    0 : f34 - lineE);
    
    long f43;
    if (B("rbFUTC40AP3")) {
	CallSub(new c40ap3());
    } else {
	setBoolean("PUTC40AP3", false);
        setLong ("mFUT40_0920", 0);
    }

    f43 = nsetLong("mFUT40_0760", f40 - getLong("mFUT40_0920"));

    long f44;
    // With c40b, f44 takes its prorated 0415; without it, c40b's fields are cleared and f44 is the
    // full f43.
    if (B("rbFUTTC40B")) {
	CallSub(new c40b());
	f44 = setLong("mFUT40_0435", getLong("mFUT40_0415"));
    } else {
	setBoolean("PUT40B", false);
	setString("fFUT40_0370", "");
	setString("mFUT40_0415", "");
	setLong ("mFUT40_0690", 0);
	setLong ("mFUT40_0870", 0); 
	setLong ("mFUT40_0805", 0);
	setLong ("mFUT40_0865", 0);
	setLong ("mFUT40_0925", 0);
	setLong ("mFUT40_0415", 0);
	f44 = setLong("mFUT40_0435",f43);
    }
    
    // c40s must run before c40ap4, because it can write its credit into the 0735 to 0755 lines
    // that c40ap4 totals.
    if (B("rbFUTTC40S")) {
	CallSub(new c40s());
    } else {
	setBoolean("PUT40S", false);
    }
    
    if (B("rbFUTC40AP4")) {
	CallSub(new c40ap4());
    } else {
        setBoolean("PUTC40AP4", false);
        setLong ("mFUT40_0655", 0);
    }

    nsetLong("mFUT40_0455", f44 - getLong("mFUT40_0655"));
    
    setLong ("mFUT40_0595",
	getLongTotal("mFUT40_","0520,0545,0550,0560")
    );
    
    // 9070 is 9050 times the factor in 9060, and 9070 less 9080 is stored in both 9090 and 0410.
    setLong("mFUT40_9070",
	getLong("mFUT40_9050") * getDouble("fFUT40_9060")
    );
    setLong("mFUT40_0410", nsetLong ("mFUT40_9090", getLong ("mFUT40_9070") - getLong ("mFUT40_9080")));

    long lineFinal = setLong("mFUT40_0420",
	getLong("mFUT40_0455") + 
	getLong("mFUT40_0595") +
	getLong("mFUT40_9000") +
	getLong("mFUT40_0395") +
	getLong("mFUT40_0410")
    );
    
    long withholding = setLong ("mFUT40_0425",getStateWithholding("UT"));
    long f64 = getLong("mFUT40_0430");
    long f65 = getLong("mFUT40_0875");
    long f66 = getLong("mFUT40_0880");
    long f67 = getLong("mFUT40_9010");

    if (B("rbFUTC40AP5")) {
	CallSub(new c40ap5());
    } else {
        setBoolean("PUTC40AP5", false);
	setLong("mFUT40_0590", 0);
    }

    long totalPayments = setLong("mFUT40_0440", withholding + f64 + f65 + f66 + f67 + getLong("mFUT40_0590"));
    // 0445 is the tax less payments, and 0500 adds 0450 to it; 0460 holds the reverse difference.
    setLong ("mFUT40_0500",nsetLong("mFUT40_0445", lineFinal - totalPayments) + getLong("mFUT40_0450"));
    nsetLong("mFUT40_0460", totalPayments - lineFinal);

    // The date defaults to today only when empty, so a date set earlier or by the user is kept on
    // later runs.
    if(isEmpty("dFUT40_9315F65L6")) {
       setDate("dFUT40_9315F65L6",(new Date()));
    }
    setString("sFUT40_0315F65L6", DATE6R(getString("dFUT40_9315F65L6")));

    // The second date exists only for status C; clearing it makes DATE6R below return "".
    if(B("rbFUT40_0150CC")) {
	if(isEmpty("dFUT40_9315F71L6")) {
	    setDate("dFUT40_9315F71L6",(new Date()));
	}
    } else {
	setString("dFUT40_9315F71L6", "");
    }
    setString("sFUT40_0315F71L6", DATE6R(getString("dFUT40_9315F71L6")));

    if(B("rbFIA8453")) {
	CallSub(new c8453());
    } else {
	setBoolean("PUT8453", false);
    }

    // The combined print flag is set when any of the five parts reports a nonzero total.
    setBoolean("PUTC40A",(B("PUTC40AP1") ||
			B("PUTC40AP2") ||
			B("PUTC40AP3") ||
			B("PUTC40AP4") ||
			B("PUTC40AP5")));

    return;
} 

// formats a date string as YYMMDD, or "" if it cannot be parsed
static public String  DATE6R(String initialDate) {
    String yymmdd="";
    try {
        Date date;
        date = new Date(initialDate);
        // getMonth is zero-based, hence the +1, and the month and day are zero-padded to two
        // digits.
        int month = date.getMonth()+1;
        String mm = ""+month;
        if(month < 10) {
            mm ="0"+month;
        }
        int day = date.getDate();
        String dd = ""+day;
        if(day < 10) {
            dd = "0"+day;
        }
        // getYear counts from 1900; substring(2) keeps the last two digits of a four-digit year.
        String yy = (date.getYear()+ 1900)+"";
        yy = yy.substring(2);
        yymmdd  = ""+yy+mm+dd;
    } catch (Exception e) {
    }
    return(yymmdd);
}

}
