/*
 * Runs a chain of yes/no eligibility checks and sets paired radio flags for each one. The local
 * flag summary stays true only while every check passes. The limits depend on the count in
 * mFWL64A_0025 and on FS2. If summary survives, it builds an income amount and chooses between the
 * A and B follow-on worksheets. Any answer that sets createOverride writes "NO" into chF1040_1183;
 * otherwise that field is cleared, unless the user has overridden it. Many flags are defaulted
 * only when both members of their pair are false, which keeps a user's earlier answer across
 * reruns.
 */
package Btax.f1040ay10;

import Btax.base.calc;

import java.util.Date;

public class c1040awl64 extends calc  {

	public c1040awl64 () {}

	public void docalc() {
		addTitle("Form 1040A Worksheet Line 41 Worksheet - Earned Income Credit");
		long c1_0373 = 0;long c1_0363 = 0;long c1_0357 = 0;long c1_0524 = 0;
		long c1_1176 = 0;long c1_0770 = 0;long c1_0025 = 0;
		Date age25Cutoff  = null; Date age65Cutoff = null;
		boolean createOverride = false; boolean deleteOverride = true;
		boolean qualify = true;
		boolean summary = true;

		c1_0025 = getInt("mFWL64A_0025"); 
		c1_0770 = getLong("mF1040_0770");
		// mF1040_0770 must be strictly below a limit chosen by the count (3 or more, 2, 1 or 0)
		// and by FS2. For example, a count of 2 without FS2 and an amount of 40363 fails. A
		// negative count matches no row and fails.
		qualify = (!B("rbF1040_FS2") && ((c1_0025 >= 3 && c1_0770 < 43352)
			|| (c1_0025 == 2 && c1_0770 < 40363) || (c1_0025 == 1 && c1_0770 < 35535)
			|| (c1_0025 == 0 && c1_0770 < 13460)))
			|| (B("rbF1040_FS2") && ((c1_0025 >= 3 && c1_0770 < 48362)
			|| (c1_0025 == 2 && c1_0770 < 45373) || (c1_0025 == 1 && c1_0770 < 40545) 
			|| (c1_0025 == 0 && c1_0770 < 18470)));
		if (qualify == true) { setBoolean("rbFWL64_0112", true); setBoolean("rbFWL64_0114",false);
		} else {
			setBoolean("rbFWL64_0112", false); setBoolean("rbFWL64_0114",true);
			summary = false;
		}
		if (summary == true)	{
			// 0122 is the default when neither answer is set. Choosing 0124 stops the checks and
			// forces the override.
			if (!B("rbFWL64_0122") && !B("rbFWL64_0124")) {
				setBoolean("rbFWL64_0122", true); setBoolean("rbFWL64_0124",false);
			}
			if (B("rbFWL64_0124")) {	
				summary = false;
				createOverride = true; deleteOverride = false;
			} else	{
				// FS3 ends the checks without forcing the override.
				if (B("rbF1040_FS3") == true) {
					summary = false;
					setBoolean("rbFWL64_0132", true); setBoolean("rbFWL64_0134",false);
				} else {
					setBoolean("rbFWL64_0132", false); setBoolean("rbFWL64_0134",true);
					// Any one of the four P2555 flags fails this check.
					qualify = !B("P2555") && !B("P2555S") && !B("P2555Z") && !B("P2555ZS");
					if (qualify == true) { setBoolean("rbFWL64_0142", false); setBoolean("rbFWL64_0144",true);
					} else {
						setBoolean("rbFWL64_0142", true); setBoolean("rbFWL64_0144",false);
						summary = false;
					}
				}
		      }				
			if (summary == true) {
				if (!B("rbFWL64_0152") && !B("rbFWL64_0154")) {
					setBoolean("rbFWL64_0154", true); setBoolean("rbFWL64_0152",false);
				}
				setLong("mFWL64_0210", getLong("mF1040_0380"));
				setLong("mFWL64_0212", getLong("mF1040_0385"));
				setLong("mFWL64_0214", getLong("mF1040_0394"));
				nsetLong("mFWL64_0216", getLong("mF1040_0450"));
				// getLongTotal sums the four lines just copied, using the shared prefix and the
				// listed suffixes.
				setLong("mFWL64_0218", getLongTotal("mFWL64_","0210,0212,0214,0216"));
				// Above 3100 the P4797 question applies; at or below 3100 both of its flags are
				// cleared.
				if (getLong("mFWL64_0218") > 3100) {
					setBoolean("rbFWL64_0222", true); setBoolean("rbFWL64_0224",false);
					if (B("P4797") == true) {
						setBoolean("rbFWL64_0232", true); setBoolean("rbFWL64_0234",false);
					}
					else  {
						setBoolean("rbFWL64_0232", false); setBoolean("rbFWL64_0234",true);
					}
				}
				else  {
					setBoolean("rbFWL64_0222", false); setBoolean("rbFWL64_0224",true);
					setBoolean("rbFWL64_0232", false); setBoolean("rbFWL64_0234",false);
				}		
				if (B("P8814") == true || B("PSCHE") == true) {
					setBoolean("rbFWL64_0242", true); setBoolean("rbFWL64_0244",false);
				}
				else  {
					setBoolean("rbFWL64_0242", false); setBoolean("rbFWL64_0244",true);
				}
				// A zero count sets summary false here, but the 04xx path below can set it back to
				// true at its end.
				if (c1_0025> 0) {
					setBoolean("rbFWL64_0252", true); setBoolean("rbFWL64_0254",false);
				}else {
					setBoolean("rbFWL64_0252", false); setBoolean("rbFWL64_0254",true);
					summary = false;
				}
				// This check fails only when the total exceeded 3100 and P4797 was absent, because
				// that is the only case that sets 0234.
				if (!B("rbFWL64_0222") || B("rbFWL64_0234") == false) {
					if (B("rbFWL64_0252") == true) {
						summary = true;
						if ((B("rbFWL64_0312") == false) && (B("rbFWL64_0314") == false)) {
							setBoolean("rbFWL64_0312", false); setBoolean("rbFWL64_0314",true);
						} else if (B("rbFWL64_0312") == false && (B("rbF1040_0160") == false || (B("rbF1040_FS2") == true && B("rbF1040_0163") == false))) {
							setBoolean("rbFWL64_0312", true); setBoolean("rbFWL64_0314",false);
						} else if (B("rbFWL64_0312") == false && B("rbFWL64_0314") == false) {
							setBoolean("rbFWL64_0312", false); setBoolean("rbFWL64_0314",true);
						}		
						if ((c1_0025 > 0) && (B("rbFWL64_0322") == false) && (B("rbFWL64_0324") == false)) {
							setBoolean("rbFWL64_0322", true); setBoolean("rbFWL64_0324",false);
						}
						// A 0312 answer ends the checks and forces the override.
						if (B("rbFWL64_0312")) {
							summary = false;
							createOverride = true; deleteOverride = false;
						}
					} else {
						setBoolean("rbFWL64_0312", false); setBoolean("rbFWL64_0314",false);
						setBoolean("rbFWL64_0322", false); setBoolean("rbFWL64_0324",false);
						setBoolean("rbFWL64_0332", false); setBoolean("rbFWL64_0334",false);
					}
					// When neither 0254 nor 0324 is set, the 04xx answers are cleared and summary
					// keeps its value; otherwise the 04xx checks run.
					if (!B("rbFWL64_0254") && !B("rbFWL64_0324")) {
						setBoolean("rbFWL64_0412", false); setBoolean("rbFWL64_0414",false);
						setBoolean("rbFWL64_0422", false); setBoolean("rbFWL64_0424",false);
						setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",false);
						setBoolean("rbFWL64_0442", false); setBoolean("rbFWL64_0444",false);
					} else {
						// This uses the same zero-count limits as the first check.
						if (c1_0770 < (B("rbF1040_FS2") ? 18470 : 13460)) {
							setBoolean("rbFWL64_0402", true); setBoolean("rbFWL64_0404",false);
						} else {
							setBoolean("rbFWL64_0402", false); setBoolean("rbFWL64_0404",true);
						}
						if (B("rbFWL64_0402") == true) {
							if (B("rbFWL64_0412") == false && (B("rbF1040_0160") == false || (B("rbF1040_FS2") == true && B("rbF1040_0163") == false))) {
								if (!B("rbFWL64_0412") && !B("rbFWL64_0414")) {
									setBoolean("rbFWL64_0412", true); setBoolean("rbFWL64_0414",false);
								}
							} else if (!B("rbFWL64_0412") && !B("rbFWL64_0414")) {
								setBoolean("rbFWL64_0412", false); setBoolean("rbFWL64_0414",true);
							}		
						}
						// 0404 clears every later answer and forces the override.
						if (B("rbFWL64_0404") == true) {
							createOverride = true; deleteOverride = false;
							summary = false;
							setBoolean("rbFWL64_0412", false); setBoolean("rbFWL64_0414",false);
							setBoolean("rbFWL64_0422", false); setBoolean("rbFWL64_0424",false);
							setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",false);
							setBoolean("rbFWL64_0442", false); setBoolean("rbFWL64_0444",false);
						} else if (B("rbFWL64_0412")) {
							createOverride = true; deleteOverride = false;
							summary = false;
							setBoolean("rbFWL64_0422", false); setBoolean("rbFWL64_0424",false);
							setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",false);
							setBoolean("rbFWL64_0442", false); setBoolean("rbFWL64_0444",false);
						} else {
							if (B("rbF1040_0160") == false || (B("rbF1040_FS2") == true && B("rbF1040_0163") == false)) {
								// With ADV set and an existing 0422/0424 answer, the user's choice
								// is kept.
								if (B("rbF1040_ADV") && (B("rbFWL64_0422") || B("rbFWL64_0424"))) {
								} else {
									setBoolean("rbFWL64_0422", true); setBoolean("rbFWL64_0424",false);
								}
							} else if (!B("rbFWL64_0422") && !B("rbFWL64_0424")) {
								setBoolean("rbFWL64_0422", false); setBoolean("rbFWL64_0424",true);
							}		
							// 0772 or 0776 defaults the answer to 0434.
							if (B("rbF1040_0772") == true || B("rbF1040_0776") == true) {
								if (!B("rbFWL64_0432") && !B("rbFWL64_0434")) {
									setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",true);
								}
							} else if (B("rbF1040_ADV") && (B("rbFWL64_0432") || B("rbFWL64_0434"))) {
							} else 	{
								// The Date(String) constructor parses these values in the JVM's
								// default time zone.
								age25Cutoff = new Date("1/1/1986");
								age65Cutoff = new Date("1/2/1946");
								// 0434 is chosen when either date is after 1/1/1986 or before
								// 1/2/1946, with the 0040 date checked only under FS2. A missing
								// date never matches, so 0432 is the fallback.
								if (getDate("dF8879_0010") != null && getDate("dF8879_0010").after(age25Cutoff))	{
									setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",true);
								} else if (B("rbF1040_FS2") == true && getDate("dF8879_0040") != null && getDate("dF8879_0040").after(age25Cutoff))	{
									setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",true);
								} else if (getDate("dF8879_0010") != null && getDate("dF8879_0010").before(age65Cutoff))	{
									setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",true);
								} else if (B("rbF1040_FS2") == true && getDate("dF8879_0040") != null && getDate("dF8879_0040").before(age65Cutoff))	{
									setBoolean("rbFWL64_0432", false); setBoolean("rbFWL64_0434",true);
								} else	{
									setBoolean("rbFWL64_0432", true); setBoolean("rbFWL64_0434",false);
								}
							}
							// 0442 is the default when unanswered.
							if (!B("rbFWL64_0442") && !B("rbFWL64_0444")) {
								setBoolean("rbFWL64_0442", true); setBoolean("rbFWL64_0444",false);
							}
							// The first matching answer decides the outcome. Summary is restored
							// to true only when 0412, 0422, 0434 and 0444 are all false.
							if (B("rbFWL64_0412")) {
								createOverride = true; deleteOverride = false;
								summary = false;
							} else	if (B("rbFWL64_0422")) {
								summary = false;
							} else	if (B("rbFWL64_0434")) {
								summary = false;
							} else	if (B("rbFWL64_0444")) {
								summary = false;
								createOverride = true; deleteOverride = false;
							} else {
								summary = true;
							}
						}
					}
				} else {
					summary = false;
				}
			}
		}

		if (summary == true) {
			// 0512 is set when a positive PSCHSE 0081 amount exists, or under FS2 a positive
			// PSCHSES one.
			if ((B("PSCHSE") == true && getLong("mFSCHSE_0081") > 0) || (B("rbF1040_FS2") == true && B("PSCHSES") == true && getLong("mFSCHSES_0081") > 0)) {
				setBoolean("rbFWL64_0512", true); setBoolean("rbFWL64_0514",false);
			} else if (!B("rbFWL64_0512") && !B("rbFWL64_0514")) {
				setBoolean("rbFWL64_0512", false); setBoolean("rbFWL64_0514",true); 
			}
			setLong("mFWL64_0520", getLong("mF1040_0375"));
			c1_0373 = getLong("mF1040_0373");
			c1_0363 = getLong("mF1040_0363");
			c1_0357 = getLong("mF1040_0357");
			setLong("mFWL64_0522", c1_0373 + c1_0363 + c1_0357);
			setLong("mFWL64_0523", getLong("mF1040_1185"));
			c1_1176 = getLong("mF1040_1176");
			// A non-zero mF1040_1176 is used as is. Otherwise the three lines are summed: 0520 =
			// 1000, 0522 = 200 and 0523 = 50 give 1250.
			c1_0524 = setLong("mFWL64_0524", ((c1_1176 == 0) ? getLongTotal("mFWL64_","0520,0522,0523") : c1_1176));
			// Any of the six P flags selects worksheet B and clears the 054x pair. Otherwise 0524
			// is tested against the same limits as the first check.
			if (B("PSCHSE") || B("PSCHSE2") || B("PSCHSES") || B("PSCHSE2S") || B("PSCHC") || B("PSCHCE")) {
				setBoolean("rbFWL64B", true);
				setBoolean("rbFWL64_0532", true); setBoolean("rbFWL64_0534",false);
				setBoolean("rbFWL64_0542", false); setBoolean("rbFWL64_0544",false);
			} else  {
				setBoolean("rbFWL64_0532", false); setBoolean("rbFWL64_0534",true);
				if (c1_0025 >= 3 && c1_0524 < (B("rbF1040_FS2") ? 48362 : 43352)
					|| (c1_0025 == 2 && c1_0524 < (B("rbF1040_FS2") ? 45373 : 40363)) || (c1_0025 == 1 && c1_0524 < (B("rbF1040_FS2") ? 40545 : 35535))
					|| (c1_0025 == 0 && c1_0524 < (B("rbF1040_FS2") ? 18470 : 13460)))	{
					setBoolean("rbFWL64_0542", true); setBoolean("rbFWL64_0544",false);
				} else {
					setBoolean("rbFWL64_0542", false); setBoolean("rbFWL64_0544",true);
				}
			}
			// If 0544 was chosen, neither line runs and rbFWL64A/B keep their earlier values.
			if(B("rbFWL64_0532")) {setBoolean("rbFWL64A", false);setBoolean("rbFWL64B", true);}
	        if(B("rbFWL64_0542")) {setBoolean("rbFWL64A", true);setBoolean("rbFWL64B", false);}

		} else {
			// On failure every summary-stage flag is cleared.
			setBoolean("rbFWL64_0512", false); setBoolean("rbFWL64_0514",false); 
			setBoolean("rbFWL64_0532", false); setBoolean("rbFWL64_0534",false);
			setBoolean("rbFWL64_0542", false); setBoolean("rbFWL64_0544",false);
			setBoolean("rbFWL64A", false);setBoolean("rbFWL64B", false);
		}
		setBoolean("rbFWL64", true);	
		// deleteOverride is false exactly when createOverride is true, so one of these two writes
		// runs unless the user has overridden chF1040_1183.
		if (deleteOverride == true && !isOverride("chF1040_1183")) {
			setString("chF1040_1183", "");
		}
		else if (createOverride == true && !isOverride("chF1040_1183")) {
			setString("chF1040_1183", "NO");
		}
	}
}
