/*
 * Maps federal return values and user inputs into the state return fields, then derives
 * exemptions, taxable income, tax, credits, payments and the final balance due or overpayment.
 * docalc runs as one fixed sequence over the key-addressed field store inherited from calc, and
 * the CallSub sub-calculations exchange values with it only through that store. Order therefore
 * matters: each subform's output fields are read right after its CallSub, or are zeroed when that
 * subform is not selected. CalcTax applies the two rate schedules, and DATE6 formats dates for the
 * period fields.
 */
package Btax.fnjy10;

import Btax.base.calc;
import Btax.nj1040.cdept;
import Btax.nj1040.c1040scha;
import Btax.nj1040.c1040schb;
import Btax.nj1040.c1040schc;
import Btax.nj1040.c2450;

import java.util.Date;

public class c1040 extends calc {
    /**
     * Runs the whole return top to bottom; later steps read fields and locals that earlier steps
     * wrote, so steps cannot be freely reordered.
     */
    @Override
    public void docalc() {
	// The preparer flag picks one of two header codes; when it is off the preparer fields are
	// blanked so values from an earlier run do not stay on the form.
	if (B("rbFPREP")) {
	    setString("sFNJ40_0300F1L10","B521803460");
	    setString("sFNJ40_0300F11L31",
		      getString("rFPREP_1340"));
	    setString("telFNJ40_0300F42L10",
		      getString("telFPREP_1420"));
	    setString("sFNJ40_0300F52L13",
		      getString("chFPREP_1338"));
	} else {
	    setString("sFNJ40_0300F1L10","I521803460");
	    setString("sFNJ40_0300F11L31","");
	    setString("telFNJ40_0300F42L10","");
	    setString("sFNJ40_0300F52L13","");
	}

	// The dependent flag is on whenever the field is non-empty, and it is copied again further
	// down.
	setBoolean("rbFSTATE_DDEP",
		   ! isEmpty("sFNJ40_0315F27L1"));

	// 実働期間の決定
	double partYearRatio = 1;
	// Both dates are needed for a part-year period, and the ratio is days over 365. Month strings
	// come from the zero-based getMonth plus one, left-padded and cut to two characters: index 2
	// gives "003", then "03", and index 11 gives "0012", then "12".
	if (   getDate("dFNJ40_9305F21L6") != null
	       && getDate("dFNJ40_9305F27L6") != null) {
	    setString("sFNJ40_0305F52","2");
	    Date fromDate = getDate("dFNJ40_9305F21L6");
	    setString("sFNJ40_0305F21L6",DATE6(fromDate));
	    Date toDate = getDate("dFNJ40_9305F27L6");
	    setString("sFNJ40_0305F27L6",DATE6(toDate));
	    partYearRatio = getDays(fromDate, toDate)
		/ 365.0;
	    String fromMonth = "00" + (1 + fromDate.getMonth());
	    String toMonth = "00" + (1 + toDate.getMonth());
	    setString("sFNJ40_0305F17L2",fromMonth.substring(fromMonth.length() -2));
	    setString("sFNJ40_0305F19L2",toMonth.substring(toMonth.length() -2));
	} else {
	    // Without both dates the period is the whole year (01 to 12), and partYearRatio keeps its
	    // value 1.
	    setString("sFNJ40_0305F52","1");
	    setString("sFNJ40_0305F21L6","000000");
	    setString("sFNJ40_0305F27L6","000000");
	    setString("sFNJ40_0305F17L2","01");
	    setString("sFNJ40_0305F19L2","12");
	}

	// 12ヶ月未満の生計・合算
	String c16 = "0";
	// c16 counts how many of the two flags are set, giving 0, 1 or 2.
	if ((B("rbFNJ40_9305F16CY")) && (B("rbFNJ40_9305F16CSY"))) {
	    c16 = "2";
	} else if ((B("rbFNJ40_9305F16CY")) || (B("rbFNJ40_9305F16CSY"))) {
	    c16 = "1";
	}
	setString("sFNJ40_0305F16",c16);

	// Each C0 flag is stored as the opposite of its C1 partner, so exactly one box of each pair
	// ends up on.
	setBoolean("rbFNJ40_0310F53C0",
		   ! B("rbFNJ40_0310F53C1"));
	setBoolean("rbFNJ40_0315F26C0",
		   ! B("rbFNJ40_0315F26C1"));
	setBoolean("rbFNJ40_0305F47C0",
		   ! B("rbFNJ40_0305F47C1"));
	// F48C1 must be copied from 9010 before F48C0 is derived from it.
	setBoolean("rbFNJ40_0305F48C1",
		       B("rbFNJ40_9010"));
	setBoolean("rbFNJ40_0305F48C0",
		   ! B("rbFNJ40_0305F48C1"));
	setBoolean("rbFNJ40_0305F49C0",
		   ! B("rbFNJ40_0305F49C1"));
	setBoolean("rbFNJ40_0305F50C0",
		   ! B("rbFNJ40_0305F50C1"));
	setBoolean("rbFNJ40_0305F51C0",
		   ! B("rbFNJ40_0305F51C1"));
	setBoolean("rbFNJ40_0305F33C0",
		   ! B("rbFNJ40_0305F33C1"));
	setBoolean("rbFNJ40_0305F34C0",
		   ! B("rbFNJ40_0305F34C1"));
	setBoolean("rbFNJ40_0305F35C0",
		   ! B("rbFNJ40_0305F35C1"));
	setBoolean("rbFNJ40_0305F36C0",
		   ! B("rbFNJ40_0305F36C1"));
	setBoolean("rbFNJ40_0305F53C0",
		   ! B("rbFNJ40_0305F53C1"));
	setBoolean("rbFNJ40_0305F58C0",
		   ! B("rbFNJ40_0305F58C1"));
	setBoolean("rbFNJ40_0305F59C0",
		   ! B("rbFNJ40_0305F59C1"));

	setBoolean("rbFNJ40_0315F27C1",
		   B("rbFSTATE_DDEP"));

	setString("sFNJ40_0315F1L3","ELF");
	setString("sFNJ40_0315F37L4","9007");

	// NJのデパートメントの抽出
	addTitle("New Jersey State Taxes");
	// The two flags are set before cdept runs, and PNJDI is read only after it, so it reflects
	// what the sub-calculation left in sFNJDI_0060.
	setBoolean("rbFNJ1040",true);
	setBoolean("PNJ1040",true);
	CallSub(new cdept());
	setBoolean("PNJDI",! isNull("sFNJDI_0060"));

	// Status
	if (   (! B("rbFNJ40_0305F2C1"))
	       && (! B("rbFNJ40_0305F2C2"))
	       && (! B("rbFNJ40_0305F2C3"))
	       && (! B("rbFNJ40_0305F2C4"))
	       && (! B("rbFNJ40_0305F2C5"))) {
	    setBoolean("rbFNJ40_0305F2C1",B("rbF1040_FS1"));
	    setBoolean("rbFNJ40_0305F2C2",B("rbF1040_FS2"));
	    setBoolean("rbFNJ40_0305F2C3",B("rbF1040_FS3"));
	    setBoolean("rbFNJ40_0305F2C4",B("rbF1040_FS4"));
	    setBoolean("rbFNJ40_0305F2C5",B("rbF1040_FS5"));
	}
	// The checks run in order and a later match overwrites an earlier one, so the highest checked
	// box wins; with none checked, status stays 1.
	long status = 1;
	if (B("rbFNJ40_0305F2C1")) status = 1;
	if (B("rbFNJ40_0305F2C2")) status = 2;
	if (B("rbFNJ40_0305F2C3")) status = 3;
	if (B("rbFNJ40_0305F2C4")) status = 4;
	if (B("rbFNJ40_0305F2C5")) status = 5;

	// Exemption counts
	long chk = 0;
	// Each flag is stored and its returned value decides whether the count grows; rbFNJ40_9000 is
	// set to true here.
	if (setBoolean("rbFNJ40_9000",true)) chk += 1;
	if (setBoolean("rbFNJ40_9005",B("rbF1040_0163"))) chk += 1;
	if (B("rbFNJ40_9010")) chk += 1;
	long c3 = setLong("mFNJ40_0305F3",chk);

	long c4 = 0;
	if (setBoolean("rbFNJ40_9015",B("rbF1040_0772"))) c4 += 1;
	if (setBoolean("rbFNJ40_9020",B("rbF1040_0776"))) c4 += 1;
	c4 = setLong("mFNJ40_0305F4",c4);

	long c5 = 0;
	if (B("rbFNJ40_9025")) c5 += 1;
	if (B("rbFNJ40_9030")) c5 += 1;
	c5 = setLong("mFNJ40_0305F5",c5);

	long c6 = setLong("mFNJ40_0305F6L2",
			  getLong("mF1040_0240") +
			  getLong("mF1040_0247"));
	long c8 = setLong("mFNJ40_0305F8L2",
			  getLong("mF1040_0350"));

	// c3 is reused for the total exemption count, including the F10L2 input: for example chk=2,
	// c4=1, c5=0 and F10L2=0 give 3. c6 is reused the same way below for dependents.
	c3 = setLong("mFNJ40_0305F12L2",
		     c3 + c4 + c5 + getLong("mFNJ40_0305F10L2"));

	c6 = setLong("mFNJ40_0305F14L2",c6+c8);

	// Schedule B
	long c375 = setLong("mFNJ40_0350",getLong("mF1040_0375"));
	long c380 = setLong("mFNJ40_0355",getLong("mF1040_0380"));
	setLong("mFNJ40_0360",getLong("mF1040_0385"));
	long c435 = setLong("mFNJ40_0365",getLong("mF1040_0394"));
	long c590 = setLong("mFNJ40_0370",getLong("mF1040_0440"));
	// When Schedule B is off, mFNJ40_0375 is zeroed so the read below gets 0. The four reads
	// happen after the sub so they see its results.
	if (B("rbFNJ1040SCHB")) {
	    CallSub(new c1040schb());
	} else {
	    setBoolean("PNJ4B",false);
	    setLong("mFNJ40_0375",0);
	}
	long c375B = getLong("mFNJ40_0375");
	long c390 = getLong("mFNJ40_0380");
	long c610 = getLong("mFNJ40_0395");
	long c640 = getLong("mFNJ40_0400");

	// Schedule C
	if (B("rbFNJ1040SCHC")) {
	    CallSub(new c1040schc());
	} else {
	    setBoolean("PNJ4C",false);
	    setLong("mFNJ40_0405",0);
	}
	long c405 = getLong("mFNJ40_0405");
	long c410 = getLong("mFNJ40_0410");
	// c590 accumulates the federal amount copied at mFNJ40_0370 plus these two.
	c590 += setLong("mFNJ40_0415",getLong("mF1040_0430"));
	c590 += setLong("mFNJ40_0420",getLong("mF1040_0590"));

	// Total income
	long c425  = setLong("mFNJ40_0425",
			     0 +
			     c375 +
			     c375B +
			     c380 +
			     c390 +
			     c435 +
			     c590 +
			     c405 +
			     c610 +
			     c640 +
			     c410);

	// c435 is reused for the adjustment sum, and c590 becomes total income minus adjustments. That
	// is the value the EIC income test uses later.
	c435 = setLong("mFNJ40_0390",
		       getLong("mFNJ40_0385") +
		       getLong("mFNJ40_0435"));
	c590 = setLong("mFNJ40_0440",c425 - c435);

	long c455;
	long c460;
	long c470;
	long c480;
	long c465;
	long c475;

	// Exemptions and taxable income
	c455 = setLong("mFNJ40_9035",c3);
	// Each exemption counts 1000 and each dependent 1500. With c3=2 and c6=1 that is 2000 + 1500 =
	// 3500, or 1750 when partYearRatio is 0.5.
	c455 = setLong("mFNJ40_0445A",
		       c455 * 1000.0);
	c460 = setLong("mFNJ40_9040",c6);
	c460 = setLong("mFNJ40_0450A",
		       c460 * 1500.0);
	// The exact comparison relies on partYearRatio keeping its initial 1 for a full year.
	if (partYearRatio != 1) {
	    c465 = setLong("mFNJ40_0455",
			   partYearRatio * (c455 + c460));
	} else {
	    c465 = setLong("mFNJ40_0455",c455 + c460);
	}
	c470 = getLong("mFNJ40_0460");
	// The running deduction total adds mFNJ40_0460, the copied federal amount and two more state
	// lines before taxable income is taken.
	c465 = c465 + c470 + setLong("mFNJ40_0465",getLong("mF1040_0697"));
	c465 = setLong("mFNJ40_0470",
		       c465 + getLong("mFNJ40_0640") + getLong("mFNJ40_0430"));
	long c440 = c590;
	c475 = nsetLong("mFNJ40_0475",c440 - c465);
	c480 = getLong("mFNJ40_0480");
	c475 = nsetLong("mFNJ40_0485",c475 - c480);
	// c455 is reused to hold the tax computed on taxable income c475.
	c455 = setLong("mFNJ40_0490",CalcTax(status,c475));

	// Schedule A writes the credit in mFNJ40_0495, which is subtracted just below; when Schedule A
	// is off the credit is forced to 0.
	if (B("rbFNJ1040SCHA")) {
	    CallSub(new c1040scha());
	} else {
	    setBoolean("PNJ4A",false);
	    setLong("mFNJ40_0495",0);
	}

	c465 = setLong("mFNJ40_0500",c455 - getLong("mFNJ40_0495"));
	long c470B = getLong("mFNJ40_0665");
	c465 = setLong("mFNJ40_0670",c465 - c470B);
	long c470A = getLong("mFNJ40_0505");
	long c645 = getLong("mFNJ40_0655");
	c465 = setLong("mFNJ40_0510",c465 + c470A + c645);

	// 源泉徴収額と支払額
	long c445B = setLong("mFNJ40_0515",
			     getStateWithholding("NJ"));
	long c445C = getLong("mFNJ40_0520");
	long c445D = getLong("mFNJ40_0525");
	long c450C;
	long c445;

	// The two flags are always opposites, both taken from PEIC.
	setBoolean("rbFNJ40_9140",B("PEIC"));
	setBoolean("rbFNJ40_9145",
		   ! B("PEIC"));
	// The credit is 22.5% of the federal amount, and only when PEIC is set, c590 is under 20000
	// and status is 2, 4 or 5. A federal amount of 1000 gives 225. Otherwise both credit fields
	// are written as 0.
	if (   (B("rbFNJ40_9140"))
	       && (c590 < 20000)
	       && ((B("rbFNJ40_0305F2C2"))
		|| (B("rbFNJ40_0305F2C4"))
		|| (B("rbFNJ40_0305F2C5")))) {
	    c450C = setLong("mFNJ40_9155",
			    0.225 *
			    setLong("mFNJ40_9150",getLong("mF1040_1180")));
	    c445 = setLong("mFNJ40_0645",c450C);
	} else {
	    c445 = setLong("mFNJ40_0645",
			   setLong("mFNJ40_9155",
				   0.225F *
				   setLong("mFNJ40_9150",0)));
	}

	long c530;
	long c535;
	// Form 2450
	if (B("rbFNJ2450")) {
	    CallSub(new c2450());
	} else {
	    setLong("mFNJ40_0530",0);
	    setLong("mFNJ40_0535",0);
	}
	c530 = getLong("mFNJ40_0530");
	// Negative Form 2450 amounts are clamped to 0 before they are added to payments.
	if (c530 < 0) {
	    c530 = setLong("mFNJ40_0530",0);
	}
	c535 = getLong("mFNJ40_0535");
	if (c535 < 0) {
	    c535 = setLong("mFNJ40_0535",0);
	}

	c440 = setLong("mFNJ40_0540",
		       c445B + c445C + c445D + c445 + c530 + c535 +
		       getLong("mFNJ40_0615"));

	long c550 = getLong("mFNJ40_0555");
	long c555;
	// In each pair the second flag writes 20 after the first writes 10, so 20 wins when both are
	// set. When neither is set, the field keeps whatever value it already had.
	if (B("rbFNJ40_9055")) {
	    setLong("mFNJ40_0560",10);
	}
	if (B("rbFNJ40_9060")) {
	    setLong("mFNJ40_0560",20);
	}
	c555 = getLong("mFNJ40_0560");
	if (B("rbFNJ40_9070")) {
	    setLong("mFNJ40_0565",10);
	}
	if (B("rbFNJ40_9075")) {
	    setLong("mFNJ40_0565",20);
	}
	long c560 = getLong("mFNJ40_0565");
	if (B("rbFNJ40_9085")) {
	    setLong("mFNJ40_0570",10);
	}
	if (B("rbFNJ40_9090")) {
	    setLong("mFNJ40_0570",20);
	}
	long c565 = getLong("mFNJ40_0570");
	if (B("rbFNJ40_9100")) {
	    setLong("mFNJ40_0575",10);
	}
	if (B("rbFNJ40_9105")) {
	    setLong("mFNJ40_0575",20);
	}
	long c570 = getLong("mFNJ40_0575");
	if (B("rbFNJ40_9115")) {
	    setLong("mFNJ40_0580",10);
	}
	if (B("rbFNJ40_9120")) {
	    setLong("mFNJ40_0580",20);
	}
	long c575 = getLong("mFNJ40_0580");
	if (B("rbFNJ40_9130")) {
	    setLong("mFNJ40_0650",10);
	}
	if (B("rbFNJ40_9135")) {
	    setLong("mFNJ40_0650",20);
	}
	c645 = getLong("mFNJ40_0650");
	long c585 = setLong("mFNJ40_0585",
		       c550 + c555 + c560 + c565 + c570 + c575 + c645);

	// 税額の計算
	if (c465 > c440) {
	    nsetLong("mFNJ40_0545",c465 - c440 + c585);
	    nsetLong("mFNJ40_0550",0);
	    nsetLong("mFNJ40_0590",0);
	} else {
	    nsetLong("mFNJ40_0545",0);
	    nsetLong("mFNJ40_0590",
		    nsetLong("mFNJ40_0550",c440 - c465) - c585);
	}
    }

    /**
     * Picks one rate schedule for statuses 1 and 3 and another for 2, 4 and 5; any other status
     * returns 0. Each bracket is a rate times taxable minus a constant, plus 0.49, and the cast
     * then drops the fraction.
     */
    public static long CalcTax(long status,long income) {

	long tax = 0L;

	// income is used for the lower bracket limits, taxable for the rest
	long taxable = income;
	// Income under 50 makes taxable 0. From 50 to 99999 it is rounded down to the hundred and then
	// 50 is added, so 12345 becomes 12350. From 100000 upward it is used as is.
	if (taxable < 50) {
	    taxable = 0;
	} else if (taxable < 100000) {
	    taxable = (income / 100) * 100 + 50;
	}

	if ((status == 1) || (status == 3)) {
	    if (income <= 0) {
		tax = 0L;
	    } else if (income <= 20000) {
		// For example, status 1 with income 12345 gives 0.014 × 12350 = 172.9, plus 0.49 is
		// 173.39, and the cast yields 173.
		tax = (long) (0.0140 * taxable + 0.4900);
	    } else if (income <= 35000) {
		tax = (long) (0.0175 * taxable - 70.0000 + 0.4900);
	    } else if (taxable <= 40000) {
		tax = (long) (0.0350 * taxable - 682.500 + 0.4900);
	    } else if (taxable <= 75000) {
		tax = (long) (0.05525 * taxable - 1492.50 + 0.4900);
	    } else if (taxable <= 500000) {
		tax = (long) (0.0637 * taxable - 2126.25 + 0.4900);
	    } else {
		tax = (long) (0.0897 * taxable - 15126.25 + 0.4900);
	    } 
	} else if ((status == 2) || (status == 4) || (status == 5)) {

	    if (income <= 0) {
		tax = 0L;
	    } else if (income <= 20000) {
		tax = (long) (0.0140 * taxable + 0.4900);
	    } else if (income <= 50000) {
		tax = (long) (0.0175 * taxable - 70.0000 + 0.4900);
	    } else if (taxable <= 70000) {
		tax = (long) (0.0245 * taxable - 420.000 + 0.4900);
	    } else if (taxable <= 80000) {
		tax = (long) (0.0350 * taxable - 1154.50 + 0.4900);
	    } else if (taxable <= 150000) {
		tax = (long) (0.05525 * taxable - 2775.00 + 0.4900);
	    } else if (taxable <= 500000) {
		tax = (long) (0.0637 * taxable - 4042.50 + 0.4900);
	    } else {
		tax = (long) (0.0897 * taxable - 17042.5 + 0.4900);
	    } 
	}

	return(tax);
    }

    /**
     * Builds an MMDDYY string, adding one to the zero-based month, padding month and day to two
     * digits, and keeping the year's last two digits from 1900 plus getYear.
     */
    public static String DATE6(final Date date) {
	String ymd = "        ";
	try {
	    int m = 1 + date.getMonth();
	    String ms = "" + m;
	    if (m < 10) {
		ms = "0" + m;
	    }
	    int day = date.getDate();
	    String ds = "" + day;
	    if (day < 10) {
		ds = "0" + day;
	    }
	    String ys = "" + (1900 + date.getYear());
	    ys = ys.substring(2);
	    ymd = ms + ds + ys;
	} catch (Exception e) {
	}
	// Padding with zeros and cutting to six characters always returns exactly six characters;
	// after a failure that is six spaces.
	ymd = ymd + "000000";
	return(ymd.substring(0,6));
    }
}
