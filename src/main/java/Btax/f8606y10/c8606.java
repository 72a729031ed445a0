/*
 * Computes Form 8606 lines for one filer, with every field name built from m_root so that a
 * subclass changes only the root. The filer's name and SSN are copied from return fields chosen by
 * the root, then checked for presence. Each of four parts runs under its own B("rbF..._I" to
 * "_IV") test and sets the print flag. Later parts read fields that earlier parts write, so the
 * part order must stay. The print flag is cleared at the end when no part is selected.
 */
package Btax.f8606y10;

import Btax.base.calc;

public class c8606 extends calc
{
/**
 * Prefix for every field this class reads or writes; c8606s replaces it with 8606S.
 */
String m_root = "8606";

public c8606()
{
	m_root = "8606";
}

public void docalc()
{
    addTitle("Form 8606 Non-Deductible IRAs");

	setBoolean("rbF" + m_root,true);

	// set the filer's info
	if (m_root.equalsIgnoreCase("8606")) {
		// Root 8606 copies from rF1040_0060B and einCOID; any other root copies from sF1040_0070B
		// and ssnF1040_0030.
		setString("rF" + m_root + "_0009",getString("rF1040_0060B"));
		setString("ssnF" + m_root + "_0010",getString("einCOID"));

		if (!getString("ssnF" + m_root + "_0010").equalsIgnoreCase(getString("einCOID"))) {
			addError("Must equal primary SSN","ssnF" + m_root + "_0010");
		}
	}
	else {
		setString("rF" + m_root + "_0009",getString("sF1040_0070B"));
		setString("ssnF" + m_root + "_0010",getString("ssnF1040_0030"));
		if (!getString("ssnF" + m_root + "_0010").equalsIgnoreCase(getString("ssnF1040_0030"))) {
			addError("Must equal secondary SSN","ssnF" + m_root + "_0010");
		}
	}

	// make sure filer's name and SSN are entered
	if (isNull("rF" + m_root + "_0009")) {
		// These checks run after the copy, so an empty source field on the return shows up as an
		// error on this form's field.
		addError("You must answer this question","rF" + m_root + "_0009");
	}

	if (isNull("ssnF" + m_root + "_0010")) {
		addError("You must answer this question","ssnF" + m_root + "_0010");
	}

	// Part I -- only do if checked
	if (B("rbF" + m_root + "_I")) {
		setBoolean("P" + m_root,true);

	    long aAmt = getLong("mF" + m_root + "_0100");
	    long bAmt = getLong("mF" + m_root + "_0105");
		// Example: 0100=3000 and 0105=2000 give 0162=5000; with 0164=1000, 0166=4000.
		long cAmt = setLong("mF" + m_root + "_0162",(aAmt + bAmt));
		long dAmt = getLong("mF" + m_root + "_0164");
		setLong("mF" + m_root + "_0166",(cAmt - dAmt));

		// if no contributions or distributions then clear the computed lines
		long eAmt = getLong("mF" + m_root + "_0170");
		long fAmt = getLong("mF" + m_root + "_0180");
		long gAmt = getLong("mF" + m_root + "_0185");
		long hAmtNeg = 0;
		long iAmt = 0;
		long jAmt = 0;
		long kAmt = 0;
		long lAmtA = 0;
		float appAmt = 0;

		// With both 0180 and 0185 zero, the ratio below is skipped and all of 0162 carries to
		// 0260.
		if (fAmt == 0 && gAmt == 0) {
			setLong("mF" + m_root + "_0166",0);
			setLong("mF" + m_root + "_0190",0);
			setFloat("mF" + m_root + "_0225",0);
			setLong("mF" + m_root + "_0235",0);
			setLong("mF" + m_root + "_0245",0);
			setLong("mF" + m_root + "_0250",0);
			setLong("mF" + m_root + "_0260",cAmt);
			setLong("mF" + m_root + "_0275",0);
		}
		else {
			hAmtNeg = setLong("mF" + m_root + "_0166",(cAmt - dAmt));
			iAmt = setLong("mF" + m_root + "_0190",(eAmt + fAmt + gAmt));
			// The ratio is 0166 over 0190, capped at 1. With 0166=4000 and 0170+0180+0185=20000 it
			// is 0.2. For 0180=0185=5000 this gives 0235=1000, 0245=1000, 0250=2000,
			// 0260=5000−2000=3000 and 0275=5000−1000=4000.
			appAmt = setFloat("mF" + m_root + "_0225",Math.min(1f,(float)hAmtNeg/iAmt));
			jAmt = setLong("mF" + m_root + "_0235",(gAmt * appAmt));
			kAmt = setLong("mF" + m_root + "_0245",(fAmt * appAmt));
			lAmtA = setLong("mF" + m_root + "_0250",(jAmt + kAmt));
			setLong("mF" + m_root + "_0260",(cAmt - lAmtA));
			setLong("mF" + m_root + "_0275",(fAmt - kAmt));
		}
	}

	// Part II -- only do if checked
	if (B("rbF" + m_root + "_II")) {
		setBoolean("P" + m_root,true);

		long aAmt = setLong("mF" + m_root + "_0338",getLong("mF" + m_root + "_0185"));
		long bAmt = setLong("mF" + m_root + "_0342",getLong("mF" + m_root + "_0235"));
		long cAmt = setLong("mF" + m_root + "_0344",(aAmt - bAmt));

		if (B("rbF" + m_root + "_0350")) {
			setLong("mF" + m_root + "_0360",cAmt);
			setLong("mF" + m_root + "_0365",0);
			setLong("mF" + m_root + "_0375",0);
		}
		else {
			setLong("mF" + m_root + "_0360",0);
			long dAmt = setLong("mF" + m_root + "_0365",(cAmt * .50));
			// 0375 is 0344 minus 0365 rather than a second half, so the two lines always add back
			// to 0344; 4000 gives 2000 and 2000.
			setLong("mF" + m_root + "_0375",(cAmt - dAmt));
		}
	}
	
	// Part III
	if (B("rbF" + m_root + "_III")) {
		setBoolean("P" + m_root,true);

		long aAmt = getLong("mF" + m_root + "_0380");
		long bAmt = getLong("mF" + m_root + "_0390");
		// Example: 0390=7000 and 0380=2000 give 0400=5000. This amount goes whole to 0420 or is
		// split into 0430 and 0440 the same way as in Part II.
		long cAmt = nsetLong("mF" + m_root + "_0400",(bAmt - aAmt));

		if (B("rbF" + m_root + "_0410")) {
			setLong("mF" + m_root + "_0420",cAmt);
			nsetLong("mF" + m_root + "_0430",0);
			nsetLong("mF" + m_root + "_0440",0);
		}
		else {
			setLong("mF" + m_root + "_0420",0);
			long dAmt = nsetLong("mF" + m_root + "_0430",(cAmt * .50));
			nsetLong("mF" + m_root + "_0440",(cAmt - dAmt));
		}
	}

	// Part IV -- only do if checked
	if (B("rbF" + m_root + "_IV")) {
		setBoolean("P" + m_root,true);

	    long qAmt = getLong("mF" + m_root + "_0450");
		long rAmt = getLong("mF" + m_root + "_0460");
		// The chain is 0450−0460−0480−0500; each result feeds the next subtraction.
		long sAmt = nsetLong("mF" + m_root + "_0470",(qAmt - rAmt));
		long tAmt = getLong("mF" + m_root + "_0480");
		long uAmt = nsetLong("mF" + m_root + "_0490",(sAmt - tAmt));
		long vAmt = getLong("mF" + m_root + "_0500");
		long wAmt = nsetLong("mF" + m_root + "_0510",(uAmt - vAmt));
		long xAmt = 0;
		long yAmt = 0;
		long zAmt = 0;

		// don't calculate if the Part II and Part III amounts are all 0
		if (getLong("mF" + m_root + "_0365") == 0 && getLong("mF" + m_root + "_0375") == 0 && getLong("mF" + m_root + "_0430") == 0 && getLong("mF" + m_root + "_0440") == 0) {
			// The four split lines of Parts II and III decide this branch, so those parts must run
			// first. When all four are zero, 0520 to 0550 are 0.
			xAmt = nsetLong("mF" + m_root + "_0520",0);
			nsetLong("mF" + m_root + "_0530",0);
			zAmt = nsetLong("mF" + m_root + "_0540",0);

			nsetLong("mF" + m_root + "_0550",(xAmt + zAmt));
		}
		else {
			// 0520 takes the smaller of 0510 and the four-line sum. For example, 0510=10000 and a
			// sum of 6000 give 0520=6000 and 0530=4000. 0540 then subtracts 0342 and 0390, and
			// 0550 adds 0520 back.
			xAmt = nsetLong("mF" + m_root + "_0520",Math.min(wAmt,(getLong("mF" + m_root + "_0365") + getLong("mF" + m_root + "_0375") + getLong("mF" + m_root + "_0430") + getLong("mF" + m_root + "_0440"))));
			yAmt = nsetLong("mF" + m_root + "_0530",(wAmt - xAmt));
			zAmt = nsetLong("mF" + m_root + "_0540",(yAmt - getLong("mF" + m_root + "_0342") - getLong("mF" + m_root + "_0390")));

			nsetLong("mF" + m_root + "_0550",(xAmt + zAmt));
		}
	}

	// only send the form if at least one part is flagged
	if (!(B("rbF" + m_root + "_I") || B("rbF" + m_root + "_II") || B("rbF" + m_root + "_III") || B("rbF" + m_root + "_IV"))) {
		// When none of the four parts is selected, no branch above set the flag, so it is forced
		// false here.
		setBoolean("P" + m_root,false);
	}
	
	// error if mF..._0460 is over 10000
	if (getLong("mF" + m_root + "_0460") > 10000) {
		// Exactly 10000 passes; only larger amounts raise the error.
		addError("Must be < 10000","mF" + m_root + "_0460");
	}
}
}
