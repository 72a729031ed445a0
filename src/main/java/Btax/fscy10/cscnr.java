/*
 * Builds the nonresident schedule in four stages. First it copies F1040 amounts into the
 * schedule's first column and reads the entered second-column amounts. It then takes each column's
 * totals net of its adjustments and derives a percentage from the two results. Next it totals the
 * credits and payments against tax. Finally it prorates a tax base by the percentage and subtracts
 * it. Each step writes its field before later steps read the value it returns, so the statements
 * must run in this order.
 */
package Btax.fscy10;

import Btax.base.calc;

// ---------------------------------------------------------------------------
//	South Carolina State Nonresident Schedule
//
// ---------------------------------------------------------------------------

public class cscnr extends calc {

	public void docalc() {
		// South Carolina State Nonresident Schedule
		addTitle("South Carolina State Nonresident Schedule");
		setBoolean("rbFSCSCHNR",true);
		// Four text fields are copied unchanged from the F1040 record.
		setString("sFSCRR_0015L10", getString("rF1040_9000"));
		setString("sFSCRR_0020L14", getString("rF1040_9020"));
		setString("sFSCRR_0025L10", getString("sF1040_9040"));
		setString("sFSCRR_0030L14", getString("sF1040_9060"));
		// Each setLong copies one F1040 amount into the first column and returns the value used in
		// the 0185 total below.
		long	mFSCRR_0045L18 = setLong("mFSCRR_0045",getLong("mF1040_0375"));
		long	mFSCRR_0055L20 = setLong("mFSCRR_0055",getLong("mF1040_0380"));
		long	mFSCRR_0065L22 = setLong("mFSCRR_0065",getLong("mF1040_0394"));
		long	mFSCRR_0075L24 = setLong("mFSCRR_0075",getLong("mF1040_0420"));
		long	mFSCRR_0080L26 = setLong("mFSCRR_0080",getLong("mF1040_0430"));
		long	mFSCRR_0090L28 = setLong("mFSCRR_0090",getLong("mF1040_0440"));
		long	mFSCRR_0100L30 = setLong("mFSCRR_0100",getLong("mF1040_0450"));
		long	mFSCRR_0110L32 = setLong("mFSCRR_0110",getLong("mF1040_0470"));
		long	mFSCRR_0120L34 = setLong("mFSCRR_0120",getLong("mF1040_0480"));
		long	mFSCRR_0130L36 = setLong("mFSCRR_0130",getLong("mF1040_0495"));
		long	mFSCRR_0140L38 = setLong("mFSCRR_0140",getLong("mF1040_0510"));
		long	mFSCRR_0150L40 = setLong("mFSCRR_0150",getLong("mF1040_0520"));
		long	mFSCRR_0160L42 = setLong("mFSCRR_0160",getLong("mF1040_0552"));
		long	mFSCRR_0170L44 = setLong("mFSCRR_0170",getLong("mF1040_0557"));
		long	mFSCRR_0175L46 = setLong("mFSCRR_0175",getLong("mF1040_0590"));
		// These second-column amounts are read as entered, not derived, and feed the 0190 total.
		long	mFSCRR_0050L47 = getLong("mFSCRR_0050");
		long	mFSCRR_0060L48 = getLong("mFSCRR_0060");
		long	mFSCRR_0070L49 = getLong("mFSCRR_0070");
		long	mFSCRR_0085L50 = getLong("mFSCRR_0085");
		long	mFSCRR_0095L51 = getLong("mFSCRR_0095");
		long	mFSCRR_0105L52 = getLong("mFSCRR_0105");
		long	mFSCRR_0115L53 = getLong("mFSCRR_0115");
		long	mFSCRR_0125L54 = getLong("mFSCRR_0125");
		long	mFSCRR_0135L55 = getLong("mFSCRR_0135");
		long	mFSCRR_0145L56 = getLong("mFSCRR_0145");
		long	mFSCRR_0155L57 = getLong("mFSCRR_0155");
		long	mFSCRR_0165L58 = getLong("mFSCRR_0165");
		long	mFSCRR_0180L59 = getLong("mFSCRR_0180");
		// 0185 totals the fifteen copied first-column amounts.
		long	mFSCRR_0185L60 =
			setLong("mFSCRR_0185",(mFSCRR_0045L18 + mFSCRR_0055L20 + mFSCRR_0065L22 +
			mFSCRR_0075L24 + mFSCRR_0080L26 + mFSCRR_0090L28 + mFSCRR_0100L30 + mFSCRR_0110L32 +
			mFSCRR_0120L34 + mFSCRR_0130L36 + mFSCRR_0140L38 + mFSCRR_0150L40 + mFSCRR_0160L42 +
			mFSCRR_0170L44 + mFSCRR_0175L46));
		// 0190 totals the thirteen entered second-column amounts.
		long	mFSCRR_0190L62 =
			setLong("mFSCRR_0190",(mFSCRR_0050L47 + mFSCRR_0060L48 + mFSCRR_0070L49 + mFSCRR_0085L50 +
			mFSCRR_0095L51 + mFSCRR_0105L52 + mFSCRR_0115L53 + mFSCRR_0125L54 + mFSCRR_0135L55 +
			mFSCRR_0145L56 + mFSCRR_0155L57 + mFSCRR_0165L58 + mFSCRR_0180L59));
		// Twelve more F1040 amounts are copied into the first column of the adjustment section.
		long	mFSCRR_0195L64 = setLong("mFSCRR_0195",getLong("mF1040_0623"));
		long	mFSCRR_0205L66 = setLong("mFSCRR_0205",getLong("mF1040_0624"));
		long	mFSCRR_0215L68 = setLong("mFSCRR_0215",getLong("mF1040_0635"));
		long	mFSCRR_0225L70 = setLong("mFSCRR_0225",getLong("mF1040_0637"));
		long	mFSCRR_0235L72 = setLong("mFSCRR_0235",getLong("mF1040_0640"));
		long	mFSCRR_0245L74 = setLong("mFSCRR_0245",getLong("mF1040_0650"));
		long	mFSCRR_0255L76 = setLong("mFSCRR_0255",getLong("mF1040_0670"));
		long	mFSCRR_0265L78 = setLong("mFSCRR_0265",getLong("mF1040_0680"));
		long	mFSCRR_0275L80 = setLong("mFSCRR_0275",getLong("mF1040_0697"));
		long	mFSCRR_0285L82 = setLong("mFSCRR_0285",getLong("mF1040_0700"));
		long	mFSCRR_0295L84 = setLong("mFSCRR_0295",getLong("mF1040_0702"));
		long	mFSCRR_0305L86 = setLong("mFSCRR_0305",getLong("mF1040_0705"));
		long	mFSCRR_0200L87 = getLong("mFSCRR_0200");
		long	mFSCRR_0210L88 = getLong("mFSCRR_0210");
		long	mFSCRR_0220L89 = getLong("mFSCRR_0220");
		long	mFSCRR_0230L90 = getLong("mFSCRR_0230");
		long	mFSCRR_0240L91 = getLong("mFSCRR_0240");
		long	mFSCRR_0250L92 = getLong("mFSCRR_0250");
		long	mFSCRR_0260L93 = getLong("mFSCRR_0260");
		long	mFSCRR_0270L94 = getLong("mFSCRR_0270");
		long	mFSCRR_0280L95 = getLong("mFSCRR_0280");
		long	mFSCRR_0290L96 = getLong("mFSCRR_0290");
		long	mFSCRR_0300L97 = getLong("mFSCRR_0300");
		long	mFSCRR_0310L98 = getLong("mFSCRR_0310");
		// 0315 and 0320 are entered values, but they join the first-column adjustment total at
		// 0330, while 0325 joins the second column at 0335.
		long	mFSCRR_0315L99 = getLong("mFSCRR_0315");
		long	mFSCRR_0320L101 = getLong("mFSCRR_0320");
		long	mFSCRR_0325L103 = getLong("mFSCRR_0325");
		long	mFSCRR_0330L105 =
			setLong("mFSCRR_0330",(mFSCRR_0195L64 + mFSCRR_0205L66 + mFSCRR_0215L68 + mFSCRR_0225L70 +
			mFSCRR_0235L72 + mFSCRR_0245L74 + mFSCRR_0255L76 + mFSCRR_0265L78 + mFSCRR_0275L80 +
			mFSCRR_0285L82 + mFSCRR_0295L84 + mFSCRR_0305L86 + mFSCRR_0315L99 + mFSCRR_0320L101));
		long	mFSCRR_0335L107 =
			setLong("mFSCRR_0335",(mFSCRR_0200L87 + mFSCRR_0210L88 + mFSCRR_0220L89 + mFSCRR_0230L90 +
			mFSCRR_0240L91 + mFSCRR_0250L92 + mFSCRR_0260L93 + mFSCRR_0270L94 + mFSCRR_0280L95 +
			mFSCRR_0290L96 + mFSCRR_0300L97 + mFSCRR_0310L98 + mFSCRR_0325L103));
		// Net first column: 0185 minus 0330; this is the divisor of the percentage at 9500.
		long	mFSCRR_0340L109 =
			setLong("mFSCRR_0340",(mFSCRR_0185L60 - mFSCRR_0330L105));
		long	mFSCRR_0345L111 =
			setLong("mFSCRR_0345",(mFSCRR_0190L62 - mFSCRR_0335L107));
		long	mFSCRR_0350L113 = getLong("mFSCRR_0350");
		// 0.44 times mFSCHD_1835 is a float product that setLong converts before storing.
		long	mFSCRR_0355L115 = setLong("mFSCRR_0355",(0.44f * getLong("mFSCHD_1835")));
		long	mFSCRR_0365L16var = getLong("mFSCRR_0365");
		// The date is copied only when the paired amount is nonzero, so a zero amount leaves
		// dFSCRR_9360 as it was.
		if(mFSCRR_0365L16var != 0)	{
			setDate("dFSCRR_9360",getDate("dF8879_0010"));
		}
		long	mFSCRR_0375L18 = getLong("mFSCRR_0375");
		if(mFSCRR_0375L18 != 0)	{
			setDate("dFSCRR_9370",getDate("dF8879_0040"));
		}
		long	mFSCRR_0390L22 = getLong("mFSCRR_0390");
		// When rbF1040_0772 is set, 0400 is 15000 minus 0365. For 0365 = 6000 it is 9000 and a
		// date is copied. For 0365 = 15000 it is 0 and no date is copied.
		long	mFSCRR_0400L24 =
			setLong("mFSCRR_0400",(B("rbF1040_0772") ? (15000 - mFSCRR_0365L16var) : 0));
		if(mFSCRR_0400L24 != 0)	{
			setDate("dFSCRR_9395",getDate("dF8879_0010"));
		}
		// This mirrors 0400, using rbF1040_0776, the 0375 amount and the dF8879_0040 date.
		long	mFSCRR_0410L28 =
			setLong("mFSCRR_0410",(B("rbF1040_0776") ? (15000 - mFSCRR_0375L18) : 0));
		if(mFSCRR_0410L28 != 0)	{
			setDate("dFSCRR_9405",getDate("dF8879_0040"));
		}
		// Each date field, including 9380 and 9385, which are not set here, is passed through
		// csc.DATE6 into its matching s-field.
		setString("sFSCRR_0360L6",csc.DATE6(getDate("dFSCRR_9360")));
		setString("sFSCRR_0370L6",csc.DATE6(getDate("dFSCRR_9370")));
		setString("sFSCRR_0380L6",csc.DATE6(getDate("dFSCRR_9380")));
		setString("sFSCRR_0385L6",csc.DATE6(getDate("dFSCRR_9385")));
		setString("sFSCRR_0395L6",csc.DATE6(getDate("dFSCRR_9395")));
		setString("sFSCRR_0405L6",csc.DATE6(getDate("dFSCRR_9405")));
		// The count in mFSC40_0305F8 times 3200: a count of 2 gives 6400.
		long	mFSCRR_0465L38 = setLong("mFSCRR_0465",(getLong("mFSC40_0305F8") * 3200));
		setString("sFSCRR_9415L6",csc.DATE6(getDate("dFSCRR_9415")));
		setString("sFSCRR_9425L6",csc.DATE6(getDate("dFSCRR_9425")));
		setString("sFSCRR_9435L6",csc.DATE6(getDate("dFSCRR_9435")));
		setString("sFSCRR_9445L6",csc.DATE6(getDate("dFSCRR_9445")));
		setString("sFSCRR_9455L6",csc.DATE6(getDate("dFSCRR_9455")));
		long	mFSCRR_0470L63 = getLong("mFSCRR_0470");
		long	mFSCRR_0475L65 = getLong("mFSCRR_0475");
		long	mFSCRR_0480L67 = getLong("mFSCRR_0480");
		// 0485 totals ten credit and payment amounts, including the computed 0355, 0400, 0410 and
		// 0465.
		long	mFSCRR_0485L69 = setLong("mFSCRR_0485",(mFSCRR_0355L115 + mFSCRR_0365L16var + mFSCRR_0375L18 + mFSCRR_0390L22 + mFSCRR_0400L24 + mFSCRR_0410L28 + mFSCRR_0465L38 + mFSCRR_0470L63 + mFSCRR_0475L65 + mFSCRR_0480L67));

		// Stored negated so that 0495 is an addition. For 0350 = 5000 and 0485 = 1200, 0490 is
		// -1200 and 0495 is 3800.
		long	mFSCRR_0490L71 = setLong("mFSCRR_0490",(- mFSCRR_0485L69));

		long	mFSCRR_0495L73 = setLong("mFSCRR_0495",(mFSCRR_0350L113 + mFSCRR_0490L71));

		// A percentage: 100 times 0345 over 0340, forced to 0 when 0340 is 0 to avoid dividing by
		// zero. For 30000 over 120000 it is 25.0.
		double fFSCRR_9500L75 = setDouble("fFSCRR_9500",(mFSCRR_0340L109 == 0 ? 0 : mFSCRR_0345L111 * 100.0 / mFSCRR_0340L109));

		// The percentage scaled by 100, so 25.0 is stored as 2500.
		long	mFSCRR_0500L2 = setLong("mFSCRR_0500",(100 * fFSCRR_9500L75));

		// These stay zero unless rbFSCHA is set, and the else branch stores zeros explicitly.
		long	mFSCRR_0505L4var = 0;
		long	mFSCRR_0510L4 = 0;
		long	mFSCRR_0520L5var = 0;
		long	mFSCRR_0520L5 = 0;
		if(B("rbFSCHA"))	{
			long	XFSCRR_0510A = 0;

			long	mFSCRR_0510L3var = getLong("mFSCHA_0090");
			// Reduces mFSCHA_0090 by its share mFWL28_0090 / mFWL28_0030, rounded half up. For
			// 10000, 10000 and 40000 the share is 2500, leaving 7500. The result is then capped by
			// mF1040_0789 minus 0789A, floored at zero.
			if(B("rbFSCHA_0510"))	{
				long	mFSCRR_0510var = getLong("mFSCHA_0090");
				long	mFWL28_0030var = getLong("mFWL28_0030");
				long	mFWL28_0090var = getLong("mFWL28_0090");
				long	mFSCRR_0510Bvar = mFSCRR_0510var - (long) (mFSCRR_0510var * 100.0 / mFWL28_0030var * mFWL28_0090var / 100.0 + 0.5);
				XFSCRR_0510A = Math.min(mFSCRR_0510Bvar, Math.max(0, getLong("mF1040_0789") - getLong("mF1040_0789A")));
			} else	{
				// Here the uncapped mFSCHA_0090 is limited by the same nonnegative difference. For
				// 0789 = 8000 and 0789A = 10000 the difference floors to 0, so 0510 is 0.
				long	mFSCRR_0520A = getLong("mF1040_0789") - getLong("mF1040_0789A");
				mFSCRR_0520A = mFSCRR_0520A < 0 ? 0 : mFSCRR_0520A;
				XFSCRR_0510A = (mFSCRR_0510L3var > mFSCRR_0520A) ? mFSCRR_0520A : mFSCRR_0510L3var;
			}
			mFSCRR_0505L4var = setLong("mFSCRR_0505",getLong("mF1040_0789"));
			mFSCRR_0510L4 = setLong("mFSCRR_0510",XFSCRR_0510A);
			// 0520 is 0505 less 0510 and less the entered 0515.
			mFSCRR_0520L5var = mFSCRR_0505L4var - mFSCRR_0510L4 - getLong("mFSCRR_0515");
			mFSCRR_0520L5 = setLong("mFSCRR_0520",mFSCRR_0520L5var);
		}	else	{
			// Without rbFSCHA, mF1040_0789 passes straight to 0520.
			mFSCRR_0520L5var = getLong("mF1040_0789");
			mFSCRR_0505L4var = setLong("mFSCRR_0505",0);
			mFSCRR_0510L4 = setLong("mFSCRR_0510",0);
			mFSCRR_0520L5 = setLong("mFSCRR_0520",mFSCRR_0520L5var);
		}

		long	mF1040_0810L6 = getLong("mF1040_0810");

		long	mFSCRR_0525L7 = setLong("mFSCRR_0525",mF1040_0810L6);
		long	mFSCRR_0530L8 = setLong("mFSCRR_0530",(mFSCRR_0520L5 + mFSCRR_0525L7));
		// The base from 0530 prorated by the percentage. At 25.0 a base of 4000 gives 1000, which
		// setLong stores after float conversion.
		long	mFSCRR_0535L9 = setLong("mFSCRR_0535",(fFSCRR_9500L75 * mFSCRR_0530L8) / 100f);
		// The entered and computed total net of credits, less the prorated amount; PSCRR marks a
		// positive result.
		long	mFSCRR_0540L11var = setLong("mFSCRR_0540",(mFSCRR_0495L73 - mFSCRR_0535L9));
		setBoolean("PSCRR", mFSCRR_0540L11var > 0);
	}
}
