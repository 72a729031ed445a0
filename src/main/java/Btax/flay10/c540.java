/*
 * Fills the Louisiana IT-540 return in the shared field store of calc. It reads federal 1040 and
 * preparer fields by name and writes the state lines back with setLong, setString, setBoolean and
 * setDate. docalc runs top to bottom: header and dependent lines, the exemption count, taxable
 * income passed to CalcTax, credits, payments, then the refund and balance-due chains. An optional
 * schedule or worksheet runs through CallSub only when its request flag is on; otherwise its P
 * flag is cleared. docalc reads each schedule flag only after that step. The value a setter
 * returns feeds the next expression, so one statement can fill several lines.
 */
package Btax.flay10;

import Btax.base.BTaxApplet;
import Btax.base.calc;

// Referenced classes of package Btax.flay10:
// csche, cchildwksct, cchildwksctnr, cschg, 
// cschf, cschh

public class c540 extends calc {

	public c540() {
	}

	/**
	 * Computes every IT-540 line in one pass. Later steps read lines that earlier steps wrote, so
	 * moving a block can change results.
	 */
	public void docalc() {
		// On the first run for this tax year, or when PLA540B is set, the lines mFLA40_0100
		// through mFLA40_0995 are blanked in steps of 5. The two flags are then set so the next
		// run skips the reset.
		if (!B("rbFLA40_TY2010") || B("PLA540B")) {
			for (int i = 100; i < 1000; i += 5)
				setString((new StringBuffer()).append("mFLA40_0").append(i)
						.toString(), "");

			setBoolean("rbFLA40_TY2010", true);
			setBoolean("PLA540B", false);
		}
		setString("sFLA40_REQD", "0160,0195,0200");
		setString("sFLA40_BLOCK", "0165,0170,0175,0180,0185,0190");
		setString("sFLA40_0300F1L10", "TAXSOFTWAR");
		setString("sFLA40_0300F11L31", getString("rFPREP_1340"));
		setString("telFLA40_0300F42L10", getString("telFPREP_1420"));
		setString("sFLA40_0300F52L13", getString("chFPREP_1338"));
		setString("sFLA40_0320F15L50", getString("rEMAIL"));
		setBoolean("rbFLA40_0305F1CR", true);
		setBoolean("rbFLA40_0305F1CP", false);
		setBoolean("rbFLA40_0305F1CN", false);
		setDate("dFLA40_0325F1L8", getDate("dF8879_0010"));
		setDate("dFLA40_0325F9L8", getDate("dF8879_0040"));
		// Test mode takes priority over the preparer flag when choosing one of three fixed codes.
		if (BTaxApplet.ini.isTest())
			setString("sFST_0052A", "18498");
		else if (B("rbFPREP"))
			setString("sFST_0052A", "21781");
		else
			setString("sFST_0052A", "10573");
		addTitle("Louisiana IT-540 State Taxes");
		setBoolean("rbFLA540", true);
		setBoolean("PLA540", true);
		// When the schedule is not requested, its P flag is cleared so that later reads see no
		// schedule.
		if (B("rbFLASCHH"))
			CallSub(new cschh());
		else
			setBoolean("PLASCHH", false);
		// Takes the first set federal status radio, 1 through 5, or 0 if none is set. For example,
		// rbF1040_FS2 gives "2". CalcTax treats 0 like status 1 for its brackets, but it uses the
		// 9,000 exemption base and never rounds to a bracket.
		long lFILING_STATUS = 0L;
		if (B("rbF1040_FS1")) {
			lFILING_STATUS = 1L;
		} else if (B("rbF1040_FS2")) {
			lFILING_STATUS = 2L;
		} else if (B("rbF1040_FS3")) {
			lFILING_STATUS = 3L;
		} else if (B("rbF1040_FS4")) {
			lFILING_STATUS = 4L;
		} else if (B("rbF1040_FS5")) {
			lFILING_STATUS = 5L;
		}
		setString("sFST_0150", (new StringBuffer()).append("")
				.append(lFILING_STATUS).toString());
		setBoolean("rbFLA40_9305F4CP", B("rbF1040_0772"));
		setBoolean("rbFLA40_9010", B("rbF1040_0774"));
		setBoolean("rbFLA40_9005", B("rbF1040_FS2"));
		setBoolean("rbFLA40_9305F4CS", B("rbF1040_0776"));
		setBoolean("rbFLA40_9015", B("rbF1040_0778"));
		// Gives "B" when both boxes are set, "P" or "S" when only one is set, and a single space
		// when neither is.
		setString(
				"sFLA40_0305F4L1",
				B("rbFLA40_9305F4CP") && B("rbFLA40_9305F4CS") ? "B"
						: B("rbFLA40_9305F4CP") ? "P"
								: B("rbFLA40_9305F4CS") ? "S" : " ");
		// Copies six dependent rows into columns A, B and C across the 9305 and 9310 pages, three
		// rows per page.
		setString("sFLA40_9305F9L13A", getString("rF1040_0170_0"));
		setString("sFLA40_9305F34L13A", getString("rF1040_0170_1"));
		setString("sFLA40_9305F59L13A", getString("rF1040_0170_2"));
		setString("sFLA40_9310F4L13A", getString("rF1040_0170_3"));
		setString("sFLA40_9310F29L13A", getString("rF1040_0170_4"));
		setString("sFLA40_9310F54L13A", getString("rF1040_0170_5"));
		String s1 = "";
		// Each row tests its own entry, so a match there blanks only that row's B field.
		s1 = getString("sF1040_0171_0").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_0");
		setString("sFLA40_9305F9L13B", s1);
		s1 = "";
		s1 = getString("sF1040_0171_1").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_1");
		setString("sFLA40_9305F34L13B", s1);
		s1 = "";
		s1 = getString("sF1040_0171_2").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_2");
		setString("sFLA40_9305F59L13B", s1);
		s1 = "";
		s1 = getString("sF1040_0171_3").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_3");
		setString("sFLA40_9310F4L13B", s1);
		s1 = "";
		s1 = getString("sF1040_0171_4").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_4");
		setString("sFLA40_9310F29L13B", s1);
		s1 = "";
		s1 = getString("sF1040_0171_5").equalsIgnoreCase("rF1040_9020") ? ""
				: getString("sF1040_0171_5");
		setString("sFLA40_9310F54L13B", s1);
		setString("sFLA40_9305F9L13C", getString("sF1040_0177_0"));
		setString("sFLA40_9305F34L13C", getString("sF1040_0177_1"));
		setString("sFLA40_9305F59L13C", getString("sF1040_0177_2"));
		setString("sFLA40_9310F4L13C", getString("sF1040_0177_3"));
		setString("sFLA40_9310F29L13C", getString("sF1040_0177_4"));
		setString("sFLA40_9310F54L13C", getString("sF1040_0177_5"));
		setString("ssnFLA40_0305F22L9", getString("ssnF1040_0175_0"));
		setString("ssnFLA40_0305F47L9", getString("ssnF1040_0175_1"));
		setString("ssnFLA40_0305F72L9", getString("ssnF1040_0175_2"));
		setString("ssnFLA40_0310F17L9", getString("ssnF1040_0175_3"));
		setString("ssnFLA40_0310F42L9", getString("ssnF1040_0175_4"));
		setString("ssnFLA40_0310F67L9", getString("ssnF1040_0175_5"));
		// Each name is A, a space, then B. A blank B leaves a trailing space, so "Ann" with an
		// empty B becomes "Ann ".
		setString("sFLA40_0305F9L13", (new StringBuffer())
				.append(getString("sFLA40_9305F9L13A")).append(" ").append(
						getString("sFLA40_9305F9L13B")).toString());
		setString("sFLA40_0305F34L13", (new StringBuffer()).append(
				getString("sFLA40_9305F34L13A")).append(" ").append(
				getString("sFLA40_9305F34L13B")).toString());
		setString("sFLA40_0305F59L13", (new StringBuffer()).append(
				getString("sFLA40_9305F59L13A")).append(" ").append(
				getString("sFLA40_9305F59L13B")).toString());
		setString("sFLA40_0310F4L13", (new StringBuffer()).append(
				getString("sFLA40_9310F4L13A")).append(" ").append(
				getString("sFLA40_9310F4L13B")).toString());
		setString("sFLA40_0310F29L13", (new StringBuffer()).append(
				getString("sFLA40_9310F29L13A")).append(" ").append(
				getString("sFLA40_9310F29L13B")).toString());
		setString("sFLA40_0310F54L13", (new StringBuffer()).append(
				getString("sFLA40_9310F54L13A")).append(" ").append(
				getString("sFLA40_9310F54L13B")).toString());
		// The count is 1, plus one for each of the five boxes that is set (stored in 9680), plus
		// three federal dependent counts (stored in 0305F5L2). For example, joint filing with no
		// other boxes and 2 dependents gives 2 + 2 = 4. The total goes to CalcTax.
		long lNUM_EXEMPTIONS = setLong(
				"mFLA40_0305F7L2",
				setLong(
						"mFLA40_9680",
						1L
								+ (B("rbFLA40_9305F4CP") ? 1L : 0L)
								+ (B("rbFLA40_9010") ? 1L : 0L)
								+ (B("rbFLA40_9005") ? 1L : 0L)
								+ (B("rbFLA40_9305F4CS") ? 1L : 0L)
								+ (B("rbFLA40_9015") ? 1L : 0L))
						+ setLong(
								"mFLA40_0305F5L2",
								getLong("mF1040_0240") + getLong("mF1040_0247")
										+ getLong("mF1040_0350")));
		if (B("rbFLASCHE"))
			CallSub(new csche());
		else
			setBoolean("PLASCHE", false);
		long lFLA_TAX;
		if (B("rbFLA40_0320F73")) {
			setLong("mFLA40_0350", 0L);
			setLong("mFLA40_0355", 0L);
			setLong("mFLA40_0360", 0L);
			setLong("mFLA40_0365", 0L);
			setLong(
					"mFLA40_0370",
					B("rbF1040EZ") ? getLong("mF1040_1256") : B("rbF1040A") ? getLong("mF1040_1030")
							: getLong("mF1040_1030")
									- (B("P4972") ? getLong("mF4972_0220")
											+ getLong("mF4972_0705") : 0L)
									- (B("P4972S") ? getLong("mF4972S_0220")
											+ getLong("mF4972S_0705") : 0L));
			setLong("mFLA40_0375", 0L);
			lFLA_TAX = setLong("mFLA40_0380", 0L);
			setLong("mFLA40_0385", 0L);
		} else {
			long lFLA_INCOME = setLong("mFLA40_0350", B("PLASCHE") ? getLong("mFLASE_0260")
					: getLong("mF1040_0750"));
			setString("sFLA40_0305F3L1", B("PLASCHE") ? "Y" : "N");
			lFLA_TAX = setLong(
					"mFLA40_0380",
					CalcTax(
							nsetLong(
									"mFLA40_0375",
									lFLA_INCOME
											- nsetLong(
													"mFLA40_0365",
													setLong(
															"mFLA40_0355",
															B("rbFSCHA") ? getLong("mF1040_0789")
																	: 0L)
															- setLong(
																	"mFLA40_0360",
																	B("rbFSCHA") ? getLong("mF1040_0789A")
																			: 0L))
											- setLong(
													"mFLA40_0370",
													B("rbF1040EZ") ? getLong("mF1040_1256")
															: B("rbF1040A") ? getLong("mF1040_1030")
																	: getLong("mF1040_1030")
																			- (B(
																					"P4972") ? getLong("mF4972_0220")
																					+ getLong("mF4972_0705")
																					: 0L)
																			- (B(
																					"P4972S") ? getLong("mF4972S_0220")
																					+ getLong("mF4972S_0705")
																					: 0L))),
									lFILING_STATUS, lNUM_EXEMPTIONS));
			long lF1040_AGI = getLong("mF1040_0770");
			// The credit is zero unless PSCH2 or P2441 is set and AGI exceeds 25,000. A positive
			// credit turns on the worksheet flag, and nothing in this method turns it off again.
			if (setLong(
					"mFLA40_0385",
					B("PSCH2") || B("P2441") ? lF1040_AGI <= 25000L ? 0L
							: getLong("mFSCH2_0339") : 0L) > 0L)
				setBoolean("rbFLACHILDCRWK", true);
		}
		// The same flag drives both child-care worksheets.
		if (B("rbFLACHILDCRWK"))
			CallSub(new cchildwksct());
		else
			setBoolean("PLACHILDCRWKSCT", false);
		if (B("rbFLACHILDCRWK"))
			CallSub(new cchildwksctnr());
		else
			setBoolean("PLAREFCHCRWRK", false);
		// These schedule amounts are entered elsewhere; docalc only reads them here.
		long lSCHA_TAX = getLong("mFLA40_0390");
		long lSCHB_TAX = getLong("mFLA40_0395");
		getLong("mFLA40_0400");
		long lSCHD_TAX = getLong("mFLA40_0410");
		if (B("rbFLASCHG"))
			CallSub(new cschg());
		else
			setBoolean("PLASCHG", false);
		long lSCHG_TAX = setLong("mFLA40_0415", B("PLASCHG") ? getLong("mFLASG_0200")
				: 0L);
		long lFLAACADEMIC_CERT_PAY = getLong("mFLA40_0430");
		// Exactly one of the two boxes ends up set, depending on whether the academic amount is
		// zero.
		if (lFLAACADEMIC_CERT_PAY == 0L) {
			setBoolean("rbFLA40_9530", true);
			setBoolean("rbFLA40_0320F74", false);
		} else {
			setBoolean("rbFLA40_9530", false);
			setBoolean("rbFLA40_0320F74", true);
		}
		long lFLALOW_INCOME_TAX_REN = getLong("mFLA40_0440");
		long lSCHK_EXCESSSSRRT = getLong("mFLA40_0460");
		long lSCHK_REPAYCREDIT = getLong("mFLA40_0465");
		if (B("rbFLASCHF"))
			CallSub(new cschf());
		else
			setBoolean("PLASCHF", false);
		long lSCHF_TAX = setLong("mFLA40_0470", B("PLASCHF") ? getLong("mFLASF_0120")
				: 0L);
		long lWITHHELDTAX = setLong("mFLA40_0475", getStateWithholding("LA"));
		long lPAYMENTSLAKG = getLong("mFLA40_0480");
		long lPAYMENTS_PRIOR = getLong("mFLA40_0485");
		long lSCHE_2016ESTWH = getLong("mFLA40_0495");
		long lFLA2016ESTWH = getLong("mFLA40_0500");
		long lFLA_RFDCR = 0L;
		double dFLA_RFDPCT = 0.0D;
		// The credit is the base amount (9921 when positive, else 9920) times the weighted counts,
		// rounded half up. For example, 100 × (1×2 + 2×1.0) = 400. It is capped by the tax left
		// after the other credits, and it is never stored below zero.
		if (lSCHA_TAX > 0L) {
			lFLA_RFDCR = getLong("mFLA40_9921") <= 0L ? getLong("mFLA40_9920")
					: getLong("mFLA40_9921");
			dFLA_RFDPCT = (double) getLong("mFLA40_9320F77L1") * 2D
					+ (double) getLong("mFLA40_9320F78L1") * 1.5D
					+ (double) getLong("mFLA40_9320F79L1") * 1.0D
					+ (double) getLong("mFLA40_9320F80L1") * 0.5D;
			long lFLA_RFDALL = (long) ((double) lFLA_RFDCR * dFLA_RFDPCT + 0.5D);
			// The cap is the tax minus the other schedule credits and the K and F amounts. A
			// negative cap stores 0.
			long lFLA_RFDMAX = lFLA_TAX - (lSCHA_TAX + lSCHB_TAX + lSCHD_TAX + lSCHG_TAX)
					- (lSCHK_EXCESSSSRRT + lSCHK_REPAYCREDIT + lSCHF_TAX);
			if (lFLA_RFDMAX >= lFLA_RFDALL)
				setLong("mFLA40_0400", lFLA_RFDALL);
			else
				setLong("mFLA40_0400", Math.max(0L, lFLA_RFDMAX));
		} else {
			setLong("mFLA40_0400", 0L);
		}
		if (lFLALOW_INCOME_TAX_REN > 0L) {
			double dFLA330CERT_TOT = (double) getLong("mFLA40_9330F74L1") * 2D
					+ (double) getLong("mFLA40_9330F75L1") * 1.5D
					+ (double) getLong("mFLA40_9330F76L1") * 1.0D
					+ (double) getLong("mFLA40_9330F77L1") * 0.5D;
			setLong("mFLA40_0455", (long) ((double) lFLA_TAX * dFLA330CERT_TOT
					+ 0.5D));
		} else {
			setLong("mFLA40_0455", 0L);
		}
		long lSCHE_210 = getLong("mFLA40_0455");
		long lFLA_TOTALTAX = setLong(
				"mFLA40_0435",
				nsetLong(
						"mFLA40_0425",
						lFLA_TAX
								- setLong("mFLA40_0420", lSCHA_TAX
										+ lSCHB_TAX + getLong("mFLA40_0400")
										+ lSCHD_TAX + lSCHG_TAX))
						+ lFLAACADEMIC_CERT_PAY);
		// Total payments are the sum of ten credit and payment amounts, including 0455 from above.
		long lFLA_PAYMENTS = setLong("mFLA40_0505", lFLALOW_INCOME_TAX_REN
				+ lSCHE_210 + lSCHK_EXCESSSSRRT + lSCHK_REPAYCREDIT + lSCHF_TAX + lWITHHELDTAX
				+ lPAYMENTSLAKG + lPAYMENTS_PRIOR + lSCHE_2016ESTWH + lFLA2016ESTWH);
		// Overpayment chain: 0510 is payments minus total tax, 0520 subtracts 0515, 0575 subtracts
		// the nine lines totalled in 0570, and 0585 subtracts 0580. For example, 1,200 − 968 gives
		// 232 in 0510.
		nsetLong(
				"mFLA40_0585",
				nsetLong(
						"mFLA40_0575",
						nsetLong("mFLA40_0520",
								nsetLong("mFLA40_0510",
										lFLA_PAYMENTS - lFLA_TOTALTAX)
										- getLong("mFLA40_0515")) - setLong("mFLA40_0570", getLongTotal(
								"mFLA40_", "0525,0530,0535,0540,0545,0550,0555,0560,0565")))
						- getLong("mFLA40_0580"));
		setLong("mFLA40_0630", nsetLong("mFLA40_0590", lFLA_TOTALTAX
				- lFLA_PAYMENTS)
				+ getLongTotal("mFLA40_",
						"0595,0600,0605,0610,0615,0620,0625"));
		// Each entered count moves into its hidden 93xx field and the entry is zeroed. The credits
		// above read the hidden fields before this move, so a count entered now affects the
		// credits on the next run.
		if (getLong("mFLA40_0320F77L1") != 0L) {
			setLong("mFLA40_9320F77L1", getLong("mFLA40_0320F77L1"));
			setLong("mFLA40_0320F77L1", 0L);
		}
		if (getLong("mFLA40_0320F78L1") != 0L) {
			setLong("mFLA40_9320F78L1", getLong("mFLA40_0320F78L1"));
			setLong("mFLA40_0320F78L1", 0L);
		}
		if (getLong("mFLA40_0320F79L1") != 0L) {
			setLong("mFLA40_9320F79L1", getLong("mFLA40_0320F79L1"));
			setLong("mFLA40_0320F79L1", 0L);
		}
		if (getLong("mFLA40_0320F80L1") != 0L) {
			setLong("mFLA40_9320F80L1", getLong("mFLA40_0320F80L1"));
			setLong("mFLA40_0320F80L1", 0L);
		}
		if (getLong("mFLA40_0330F74L1") != 0L) {
			setLong("mFLA40_9330F74L1", getLong("mFLA40_0330F74L1"));
			setLong("mFLA40_0330F74L1", 0L);
		}
		if (getLong("mFLA40_0330F75L1") != 0L) {
			setLong("mFLA40_9330F75L1", getLong("mFLA40_0330F75L1"));
			setLong("mFLA40_0330F75L1", 0L);
		}
		if (getLong("mFLA40_0330F76L1") != 0L) {
			setLong("mFLA40_9330F76L1", getLong("mFLA40_0330F76L1"));
			setLong("mFLA40_0330F76L1", 0L);
		}
		if (getLong("mFLA40_0330F77L1") != 0L) {
			setLong("mFLA40_9330F77L1", getLong("mFLA40_0330F77L1"));
			setLong("mFLA40_0330F77L1", 0L);
		}
		// Each text mirror is blank for a zero count and the decimal text otherwise, so 3 becomes
		// "3".
		if (getLong("mFLA40_9320F77L1") == 0L)
			setString("sFLA40_0320F77L1", "");
		else
			setString("sFLA40_0320F77L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9320F77L1")).toString());
		if (getLong("mFLA40_9320F78L1") == 0L)
			setString("sFLA40_0320F78L1", "");
		else
			setString("sFLA40_0320F78L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9320F78L1")).toString());
		if (getLong("mFLA40_9320F79L1") == 0L)
			setString("sFLA40_0320F79L1", "");
		else
			setString("sFLA40_0320F79L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9320F79L1")).toString());
		if (getLong("mFLA40_9320F80L1") == 0L)
			setString("sFLA40_0320F80L1", "");
		else
			setString("sFLA40_0320F80L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9320F80L1")).toString());
		if (getLong("mFLA40_9330F74L1") == 0L)
			setString("sFLA40_0330F74L1", "");
		else
			setString("sFLA40_0330F74L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9330F74L1")).toString());
		if (getLong("mFLA40_9330F75L1") == 0L)
			setString("sFLA40_0330F75L1", "");
		else
			setString("sFLA40_0330F75L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9330F75L1")).toString());
		if (getLong("mFLA40_9330F76L1") == 0L)
			setString("sFLA40_0330F76L1", "");
		else
			setString("sFLA40_0330F76L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9330F76L1")).toString());
		if (getLong("mFLA40_9330F77L1") == 0L)
			setString("sFLA40_0330F77L1", "");
		else
			setString("sFLA40_0330F77L1",
					(new StringBuffer()).append("").append(
							getLong("mFLA40_9330F77L1")).toString());
	}

	/**
	 * Returns the tax for a taxable amount, a filing status and an exemption count. For
	 * example, single (1), 1 exemption, 30,100: rounded to 30,125; 2% of (12,500 - 4,500) = 160;
	 * 4% of 12,500 = 500; 6% of 5,125 = 307.5; total (long)(967.5 + 0.5) = 968.
	 */
	public long CalcTax(long lTaxLine360, long filingStatus, long exemptions) {
		// The first bracket is 12,500, doubled to 25,000 for statuses 2 and 5.
		long lTax545Highest = 12500L;
		if (filingStatus == 2L || filingStatus == 5L) {
			lTax545Highest *= 2L;
		}
		// The exemption base is 4,500 for statuses 1 and 3 and 9,000 otherwise. It adds 1,000 for
		// each exemption beyond 1, or beyond 2 for statuses 2 and 5. For example, status 2 with 4
		// exemptions gives 9,000 + 2,000 = 11,000.
		long lTax555Exemption = (filingStatus != 1L && filingStatus != 3L ? 9000 : 4500)
				+ 1000L * (exemptions - (filingStatus != 2L && filingStatus != 5L ? 1 : 2));
		long lTax310 = lTaxLine360;
		// Income below the table limit is rounded to the middle of its 250 bracket
		if (lTax310 > 0L && lTax310 < 51000L
				&& (filingStatus == 1L || filingStatus == 3L || filingStatus == 4L)) {
			lTax310 = (lTaxLine360 / 250L) * 250L + 125L;
		}
		// The joint statuses round the same way below 101,000; for example, 50,010 becomes 50,125.
		// The two blocks cover different statuses, so at most one of them applies.
		if (lTax310 > 0L && lTax310 < 101000L && (filingStatus == 2L || filingStatus == 5L)) {
			lTax310 = (lTaxLine360 / 250L) * 250L + 125L;
		}
		// The rounded income is split into the part inside the first bracket and the excess above
		// it.
		long lTax545Lowest = lTax310;
		long lTax545 = Math.min(lTax545Highest, lTax545Lowest);
		long lTax545Special = lTax545Lowest - lTax545;
		// The 2% rate applies to the first-bracket part less the exemption, floored at zero.
		long lTax550 = lTax545 - lTax555Exemption;
		if (lTax550 < 0L) {
			lTax550 = 0L;
		}
		float fTax560 = (float) ((double) lTax550 * 0.02D);
		// The 4% rate applies to the excess, capped at one bracket width.
		long lTax550Special = Math.min(lTax545Highest, lTax545Special);
		if (lTax550Special < 0L) {
			lTax550Special = 0L;
		}
		float fTax560Special = lTax550Special * 0.04F;
		// The 6% base is the amount above 25,000 (50,000 for joint statuses), floored at zero.
		long lTax565 = lTax310
				- (filingStatus != 2L && filingStatus != 5L ? 25000 : 50000);
		if (lTax565 < 0L) {
			lTax565 = 0L;
		}
		long lTax540 = filingStatus != 2L && filingStatus != 5L ? 26000 : 51000;
		long lTax565Special = lTax565 - lTax540;
		if (lTax565Special < 0L) {
			lTax565Special = 0L;
		}
		// The 6% base here is capped at 25,875 (50,875 for joint statuses). The pieces are summed
		// as float, and adding 0.5 before the cast rounds a positive total half up.
		long lTax550Total = (long) (fTax560
				+ fTax560Special
				+ (float) ((double) Math.min(lTax565,
						filingStatus != 2L && filingStatus != 5L ? 25875 : 50875) * 0.059999999999999998D) + 0.5D);
		// The part above the upper limit is rounded on its own and then added.
		lTax550Total += (long) ((float) ((double) lTax565Special * 0.059999999999999998D) + 0.5D);
		return lTax550Total;
	}
}
