/*
 * Computes a whole individual income tax return held in the keyed store that calc exposes. docalc
 * first sets default flags, the name lines and the filing status. Unless rbF1040SS hands the
 * return to c1040ss, it then gathers wages and withholding, runs each flagged schedule through Sub
 * or CallSub, and totals income, adjustments, deduction, tax, credits, other taxes and payments
 * into a refund or a balance due. The subform classes share the same keys, so a subform must run
 * before its output keys are read, and a key read before it is set here holds whatever the store
 * had before this pass. A long series of addError checks, the schedule row lists and the e-file
 * flag rbF1040_XML close the run; addIncome, CalcTax, checkOtherIncome and First are helpers it
 * calls.
 */
package Btax.f1040y10;

import Btax.base.calc;
import Btax.form1040.c1065k1;
import Btax.form1040.c1041k1;
import Btax.form1040.c1120sk1;
import Btax.form1040.c1040wl64a;
import Btax.form1040.c1040wl64b;
import Btax.form1040.c1099ri;
import Btax.fschay10.cscha;

import java.util.Date;

/**
 * The Date(String) constructor used for the cutoff dates and Date.getYear in the homebuyer check
 * are deprecated members of java.util.Date, which this annotation silences.
 */
@SuppressWarnings("deprecation")

public class c1040 extends calc{
	// Main calculation routine
	public void docalc(){
		// Used near the end: a taxpayer, or a joint spouse, whose birth date in dF8879_0010 (or
		// dF8879_0040) falls before this date must have the matching age box checked. The
		// deprecated constructor parses the text in the default time zone.
		Date CutOffDate = new Date("01/02/1945");
		// Both flags are written on every run regardless of input, so rbFAUTH reads as set for the
		// rest of this pass unless a subform clears it.
		setBoolean("rbFWL70", false);
		setBoolean("rbFAUTH", true);
		addTitle("Form 1040");
		// These three tests tie rbFESERVICES and rbFPREP together: if either is set on entry, both
		// end set. rbF1040I is cleared only when rbFESERVICES was set on entry.
		if(B("rbFESERVICES")){
			setBoolean("rbF1040I", false);
		}
		if(B("rbFESERVICES")){
			setBoolean("rbFPREP", true);
		}
		if(B("rbFPREP")){
			setBoolean("rbFESERVICES", true);
		}
		if(!B("rbFAUTH") && !B("rbFESERVICES")){
			setBoolean("rbFAUTH", true);
		}
		// When neither 1303 nor 1305 is chosen, 1305 becomes the default, so one of the pair is on
		// from here.
		if(!B("rbF1040_1303") && !B("rbF1040_1305")){
			setBoolean("rbF1040_1305", true);
		}
		// The three K-1 calculations are called first, before any income section below reads the
		// store.
		if(B("rbF1040_1065K1")){
			CallSub(new c1065k1());
		}
		if(B("rbF1040_1041K1")){
			CallSub(new c1041k1());
		}
		if(B("rbF1040_1120SK1")){
			CallSub(new c1120sk1());
		}
		// Any business, rental or farm schedule, or a death date for the taxpayer (dF1040_0020) or
		// the spouse (dF1040_0040), sets rbF1040_ADV. Nothing in this method clears it.
		if(B("rbFSCHC") || B("rbFSCHE") || B("rbFSCHF") || B("rbFSCHCE") || B("rbFSCHCES")
				|| getDate("dF1040_0020") != null || getDate("dF1040_0040") != null){
			setBoolean("rbF1040_ADV", true);
		}
		if(!B("rbF1040_ADV")){
		}
		// One-time setup. The block runs only while rbF1040_9909 is unset and sets that flag at
		// its end, so later calculations skip the statement removal and the copies below.
		if(!B("rbF1040_9909")){
			try{
				// Any exception thrown by this write is caught and ignored, so the rest of the
				// setup still runs.
				setBoolean("rbF1040_SO", false);
			} catch (Exception e){
			}
			// Remove existing statements
			removeStmts();
			// Nonzero 8879 amounts are replaced by mF1040_0770. This method sets that key to AGI
			// much later, so here it holds the value the store had before this pass.
			if(getLong("mF8879_0020") != 0L){
				setLong("mF8879_0020", getLong("mF1040_0770"));
			}
			if(getLong("mF8879_0050") != 0L){
				setLong("mF8879_0050", getLong("mF1040_0770"));
			}
			setString("sF1040_1322", getString("sF1040_1323"));
			tr.DeleteRow("FSCHD", 0);
			setLong("mFWL10_0035", getLong("mF1040_0130"));
			setLong("mFWL10_0045", getLong("mF1040_0783"));
			setLong("mFWL10_0050", getLong("mFSCHA_0100"));
			setLong("mFWL10_0120", getLong("mF4684_0443"));
			setLong("mFSDWL_0010", getLong("mF1040_0800"));
			// Marks the one-time setup as done.
			setBoolean("rbF1040_9909", true);
		}

		// A present Schedule EIC (PEIC) without rbFEIC records an error and then sets rbFEIC, so
		// the flag is on for the rest of the pass.
		if(B("PEIC") && !B("rbFEIC")){
			addError("Must remove children from EIC", "rbFEIC");
			setBoolean("rbFEIC", true);
		}
		// An empty bank-product code becomes "0". The mapping near the end turns that into "No
		// Bank Product", because it starts with neither "1" nor "2".
		if(isNull("chF1040_1465")){
			setString("chF1040_1465", "0");
		}

		// The primary SSN and the name line are overwritten from company keys on every run. Both
		// branches of the name builder below replace the name line again, so only the SSN copy
		// lasts. An empty einCOID produces the required-field error.
		setString("ssnF1040_0010", getString("einCOID"));
		setString("rF1040_0060", getString("rCONAME"));
		if(isEmpty("ssnF1040_0010")){
			addError("You must answer this question", "ssnF1040_0010");
		}
		// The return's phone number falls back to telCOTEL only when empty, so an entered number
		// is kept.
		if(isEmpty("telF1040_1328")){
			setString("telF1040_1328", getString("telCOTEL"));
		}
		// The filing status is the first of FS1..FS5 found set, tested in that order; for example,
		// FS2 and FS4 both set gives 2.
		int filingStatus = 0;
		if(!B("rbF1040_FS1")){
			if(!B("rbF1040_FS2")){
				if(!B("rbF1040_FS3")){
					if(!B("rbF1040_FS4")){
						if(B("rbF1040_FS5")){
							filingStatus = 5;
						}
					} else {
						filingStatus = 4;
					}
				} else {
					filingStatus = 3;
				}
			} else {
				filingStatus = 2;
			}
		} else {
			filingStatus = 1;
		}
		// With no status box set, FS1 is turned on, so the rest of the run and CalcTax see status
		// 1.
		if(filingStatus == 0){
			setBoolean("rbF1040_FS1", true);
			filingStatus = 1;
		}
		// Stores the status as a number. CalcTax(long) does not read this key; it derives the
		// status again from the same flags in the same order.
		setLong("mF1040_0130", filingStatus); // Filing status
		// The name parts are trimmed once here, so the length tests and joins below see no stray
		// surrounding spaces.
		setString("rF1040_9000", getString("rF1040_9000").trim());
		setString("sF1040_9010", getString("sF1040_9010").trim());
		setString("rF1040_9020", getString("rF1040_9020").trim());
		setString("sF1040_9060", getString("sF1040_9060").trim());
		setString("sF1040_9040", getString("sF1040_9040").trim());
		setString("sF1040_9050", getString("sF1040_9050").trim());

		// Name line: several variants are built, the longest one that fits in 35 characters is used
		if(!B("rbF1040_FS2")){
			setString("sF1040_0070", "");
			String name4 = "", name5 = "", name6 = "";
			if(!isNull("sF1040_9010")){
				name4 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
				name5 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
				name6 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
			} else {
				// Without a middle name, the first fallback already uses the initial, so name5 and
				// name6 are the same string.
				name4 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
				name5 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
				name6 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020");
			}
			// A taxpayer death date appends "<DECD" to every candidate before the length test, so
			// the marker counts toward the 35-character limit.
			if(getDate("dF1040_0020") != null){
				name4 = name4 + "<DECD";
				name5 = name5 + "<DECD";
				name6 = name6 + "<DECD";
			}

			// check length
			if(name4.length() > 35) name4 = name5;
			if(name4.length() > 35) name4 = name6;
			// The suffix in sF1040_9021 is added after the length choice, so it is not counted
			// against the 35 characters on this non-joint path.
			if(!isNull("sF1040_9021")){
				name4 = name4 + "<" + getString("sF1040_9021");
			}

			setString("rF1040_0060", name4); // Taxpayer name
		} else { // married filing joint
			String name2;
			String name3 = "", name4 = "", name5 = "", name6 = "";
			// A joint return requires the spouse first name, the spouse last name and 1327. The
			// name build still continues with empty values.
			if(isNull("sF1040_9040")){
				addError("You must answer this question", "sF1040_9040");
			}
			if(isNull("sF1040_9060")){
				addError("You must answer this question", "sF1040_9060");
			}
			if(isNull("sF1040_1327")){
				addError("You must answer this question", "sF1040_1327");
			}
			if(getString("sF1040_9060").equalsIgnoreCase("") || getString("sF1040_9060").equalsIgnoreCase(getString("rF1040_9020"))){ // same last name
				if(!isNull("sF1040_9050")){ // spouse middle
					setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("rF1040_9020"));
					setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("rF1040_9020"));
				} else {
					setString("sF1040_0070", getString("sF1040_9040") + " " + getString("rF1040_9020"));
					setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("rF1040_9020"));
				}
				// Taxpayer middle present. joint1 has both middles, joint2 drops the spouse
				// middle, joint3 also drops the taxpayer middle, joint4 cuts the spouse to an
				// initial and joint5 uses both initials. The paired tp strings start out
				// identical.
				if(!isNull("sF1040_9010")){
					String tpFull1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
					String tpFull2 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim();
					String tpFirst1 = getString("rF1040_9000");
					String tpFirst2 = getString("rF1040_9000");
					String tpShort = "" + First(getString("rF1040_9000"));
					// A taxpayer death puts " DECD" right after the taxpayer part and before " &
					// ". This yields the "DECD &" text that the joint check near the end searches
					// for.
					if(getDate("dF1040_0020") != null){
						tpFull1 = tpFull1 + " DECD";
						tpFull2 = tpFull2 + " DECD";
						tpFirst1 = tpFirst1 + " DECD";
						tpFirst2 = tpFirst2 + " DECD";
						tpShort = tpShort + " DECD";
					}
					String joint1;
					if(!isNull("sF1040_9050")){ // spouse middle
						joint1 = tpFull1 + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
					} else {
						joint1 = tpFull1 + " & " + getString("sF1040_9040");
					}
					String joint2 = tpFull2 + " & " + getString("sF1040_9040");
					String joint3 = tpFirst1 + " & " + getString("sF1040_9040");
					String joint4 = tpFirst2 + " & " + First(getString("sF1040_9040"));
					String joint5 = tpShort + " & " + First(getString("sF1040_9040"));
					// A spouse death adds " DECD" at the end of each joint part, just before "<"
					// and the last name.
					if(getDate("dF1040_0040") != null){
						joint1 = joint1 + " DECD";
						joint2 = joint2 + " DECD";
						joint3 = joint3 + " DECD";
						joint4 = joint4 + " DECD";
						joint5 = joint5 + " DECD";
					}
					// Example: JOHN Q and MARY A SMITH give name2 "JOHN Q & MARY A<SMITH" and, at
					// the bottom of the list, name6 "J & M<SMITH".
					name2 = joint1 + "<" + getString("rF1040_9020");
					name3 = joint2 + "<" + getString("rF1040_9020");
					name4 = joint3 + "<" + getString("rF1040_9020");
					name5 = joint4 + "<" + getString("rF1040_9020");
					name6 = joint5 + "<" + getString("rF1040_9020");
					// Only the longest candidate carries the suffix. If name2 is too long, the
					// shorter variant chosen has no suffix.
					if(!isNull("sF1040_9021")){
						name2 = name2 + "<" + getString("sF1040_9021");
					}
				} else if(!isNull("sF1040_9050")){ // no taxpayer middle, spouse middle
					// Only name2 carries the spouse middle name; name3 to name6 shrink as below.
					String tpFirst = getString("rF1040_9000");
					String tpShort = "" + First(getString("rF1040_9000"));
					if(getDate("dF1040_0020") != null){
						tpFirst = tpFirst + " DECD";
						tpShort = tpShort + " DECD";
					}
					// joint1 carries the spouse middle name; joint3 leaves it out. This layout has
					// no separate joint2.
					String joint1 = tpFirst + " & " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim();
					String joint3 = tpFirst + " & " + getString("sF1040_9040");
					String joint4 = tpFirst + " & " + First(getString("sF1040_9040"));
					String joint5 = tpShort + " & " + First(getString("sF1040_9040"));
					if(getDate("dF1040_0040") != null){
						joint1 = joint1 + " DECD";
						joint3 = joint3 + " DECD";
						joint4 = joint4 + " DECD";
						joint5 = joint5 + " DECD";
					}
					name2 = joint1 + "<" + getString("rF1040_9020");
					name3 = joint3 + "<" + getString("rF1040_9020");
					// name3 and name4 are the same string here, so the fallback chain has one
					// fewer distinct step.
					name4 = name3;
					name5 = joint4 + "<" + getString("rF1040_9020");
					name6 = joint5 + "<" + getString("rF1040_9020");
					if(!isNull("sF1040_9021")){
						name2 = name2 + "<" + getString("sF1040_9021");
					}
				} else { // no middle names
					String tpFirst1 = getString("rF1040_9000");
					String tpFirst2 = getString("rF1040_9000");
					String tpFirst3 = getString("rF1040_9000");
					String tpFirst4 = getString("rF1040_9000");
					String tpShort = "" + First(getString("rF1040_9000"));
					if(getDate("dF1040_0020") != null){
						tpFirst1 = tpFirst1 + " DECD";
						tpFirst2 = tpFirst2 + " DECD";
						tpFirst3 = tpFirst3 + " DECD";
						tpFirst4 = tpFirst4 + " DECD";
						tpShort = tpShort + " DECD";
					}
					String joint1 = tpFirst1 + " & " + getString("sF1040_9040");
					String joint2 = tpFirst2 + " & " + getString("sF1040_9040");
					String joint3 = tpFirst3 + " & " + getString("sF1040_9040");
					String joint4 = tpFirst4 + " & " + First(getString("sF1040_9040"));
					String joint5 = tpShort + " & " + First(getString("sF1040_9040"));
					if(getDate("dF1040_0040") != null){
						joint1 = joint1 + " DECD";
						joint2 = joint2 + " DECD";
						joint3 = joint3 + " DECD";
						joint4 = joint4 + " DECD";
						joint5 = joint5 + " DECD";
					}
					name2 = joint1 + "<" + getString("rF1040_9020");
					name3 = joint2 + "<" + getString("rF1040_9020");
					name4 = joint3 + "<" + getString("rF1040_9020");
					name5 = joint4 + "<" + getString("rF1040_9020");
					name6 = joint5 + "<" + getString("rF1040_9020");
					if(!isNull("sF1040_9021")){
						name2 = name2 + "<" + getString("sF1040_9021");
					}
				}
			} else { // different last names
				if(!isNull("sF1040_9050")){
					setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9050") + " " + getString("sF1040_9060"));
					setString("sF1040_0070B", getString("sF1040_9040") + " " + getString("sF1040_9050") + "<" + getString("sF1040_9060"));
				} else {
					setString("sF1040_0070", getString("sF1040_9040") + " " + getString("sF1040_9060"));
					setString("sF1040_0070B", getString("sF1040_9040") + "<" + getString("sF1040_9060"));
				}
				String part1, part2, part3, part4, part5;
				// part1 and part2 include the taxpayer middle when present, part3 and part4 never
				// do, and part5 uses the taxpayer initial. Every part ends with "<".
				if(!isNull("sF1040_9010")){
					part1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
					part2 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020") + "<";
				} else {
					part1 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
					part2 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
				}
				part3 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
				part4 = getString("rF1040_9000") + "<" + getString("rF1040_9020") + "<";
				part5 = First(getString("rF1040_9000")) + "<" + getString("rF1040_9020") + "<";
				// A taxpayer death appends "DECD " after the trailing "<", giving "...<SMITH<DECD
				// & MARY JONES", which still contains "DECD &".
				if(getDate("dF1040_0020") != null){
					part1 = part1 + "DECD ";
					part2 = part2 + "DECD ";
					part3 = part3 + "DECD ";
					part4 = part4 + "DECD ";
					part5 = part5 + "DECD ";
				}
				// With a taxpayer middle, only name2 carries the spouse middle. With only a spouse
				// middle, every candidate keeps it. name5 and name6 always shorten the spouse
				// first name to an initial.
				if(!isNull("sF1040_9010")){
					if(!isNull("sF1040_9050")){
						name2 = part1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
					} else {
						name2 = part1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					}
					name3 = part2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					name4 = part3 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					name5 = part4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
					name6 = part5 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
				} else if(!isNull("sF1040_9050")){
					name2 = part1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
					name3 = part2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
					name4 = part3 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
					name5 = part4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
					name6 = part5 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9050").trim() + " " + getString("sF1040_9060");
				} else {
					name2 = part1 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					name3 = part2 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					name4 = part3 + "& " + getString("sF1040_9040") + " " + getString("sF1040_9060");
					name5 = part4 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
					name6 = part5 + "& " + First(getString("sF1040_9040")) + " " + getString("sF1040_9060");
				}
				// A spouse death appends " DECD" at the very end, after the spouse last name.
				if(getDate("dF1040_0040") != null){
					name2 = name2 + " DECD";
					name3 = name3 + " DECD";
					name4 = name4 + " DECD";
					name5 = name5 + " DECD";
					name6 = name6 + " DECD";
				}
			} // End of different last names
			// Keeps the first of name2..name6 that fits in 35 characters, and uses name6 whatever
			// its length. On joint returns the suffix is already inside name2, so here it counts
			// toward the limit.
			if(name2.length() > 35) name2 = name3;
			if(name2.length() > 35) name2 = name4;
			if(name2.length() > 35) name2 = name5;
			if(name2.length() > 35) name2 = name6;
			setString("rF1040_0060", name2); // Taxpayer name
			// The spouse suffix is added after a space to both spouse-only lines.
			if(!isNull("sF1040_9061")){
				setString("sF1040_0070", getString("sF1040_0070") + " " + getString("sF1040_9061"));
				setString("sF1040_0070B", getString("sF1040_0070B") + " " + getString("sF1040_9061"));
			}
		} // end of married filing joint

		// Taxpayer-only name lines, built for every status with no length limit. 0060A uses spaces
		// and gets " DECD"; 0060B uses "<" before the last name and never gets DECD. Both get the
		// suffix after a space.
		String name1, name2;
		if(!isNull("sF1040_9010")){
			name1 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + " " + getString("rF1040_9020");
			name2 = getString("rF1040_9000") + " " + getString("sF1040_9010").trim() + "<" + getString("rF1040_9020");
		} else {
			name1 = getString("rF1040_9000") + " " + getString("rF1040_9020");
			name2 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
		}
		if(getDate("dF1040_0020") != null){
			name1 = name1 + " DECD";
		}
		if(!isNull("sF1040_9021")){
			name1 = name1 + " " + getString("sF1040_9021");
			name2 = name2 + " " + getString("sF1040_9021");
		}
		setString("rF1040_0060A", name1);
		setString("rF1040_0060B", name2);

		// Both writes are skipped when sF1040_0050 is overridden. Otherwise the value built from
		// the taxpayer last name is written second and is the one kept.
		if(!isOverride("sF1040_0050")){ setString("sF1040_0050", getString("sCONAMECONTROL")); } // Name control taxpayer

		if(!isOverride("sF1040_0050")){ setString("sF1040_0050", NameControl(getString("rF1040_9020"))); } // Name control taxpayer

		// The spouse name control 0055 is used for status 2 and 3. For status 3, an entry in 0055A
		// is copied first, but the next test rebuilds 0055 from the spouse last name unless 0055
		// is overridden.
		if(filingStatus == 3 && !isNull("sF1040_0055A")){
			setString("sF1040_0055", getString("sF1040_0055A"));
		}
		if((filingStatus == 2 || filingStatus == 3) && !isOverride("sF1040_0055")){
			setString("sF1040_0055", NameControl(getString("sF1040_9060")));
		}
		if(getString("sF1040_0055").trim().length() > 4 && (filingStatus == 2 || filingStatus == 3) && !isOverride("sF1040_0055")){
			setString("sF1040_0055", NameControl(getString("sF1040_9060")));
		}
		// When the spouse last name is empty, the spouse control is built from the taxpayer last
		// name, as in the shared-last-name layout above.
		if((filingStatus == 2 || filingStatus == 3) && !isOverride("sF1040_0055") && getString("sF1040_9060").equalsIgnoreCase("")){
			setString("sF1040_0055", NameControl(getString("rF1040_9020")));
		}
		// For any other status, the spouse name control and the spouse SSN are both cleared.
		if(!(filingStatus == 2 || filingStatus == 3)){
			setString("sF1040_0055", "");
		}
		if(!(filingStatus == 2 || filingStatus == 3)){
			setString("ssnF1040_0030", "");
		}

		// Everything down to the e-file flag runs only when rbF1040SS is unset. Otherwise the
		// final else branch calls c1040ss and turns e-file off.
		if(!B("rbF1040SS")){
			// Accumulators for the income passes. lTaxpayerEarned and lSpouseEarned split earned
			// income by person. The farm and business SE pairs become the self-employment bases.
			// lSChCQTP collects business income flagged 0198/0080 instead of the SE base.
			long lForm8919Wages = 0L;
			long lSpouseEarned = 0L; // spouse earned income
			long lTaxpayerEarned = 0L; // taxpayer earned income
			long lFarmSETp = 0L, lFarmSESp = 0L, lBusinessSETp = 0L, lBusinessSESp = 0L, lSChCQTP = 0L;
			long lWages = 0L, lFECTotal = 0L, lWithheld = 0L, lTotAdvEIC = 0L;
			long lCHK6A = 0L;
			// Count of 6a/6b boxes: the taxpayer box counts whenever set, the spouse box only on a
			// joint return. A joint return with both set gives 2; an end check compares this with
			// the stored 0167.
			if(B("rbF1040_0160")){ lCHK6A += 1L; }
			if(B("rbF1040_FS2") && B("rbF1040_0163")){ lCHK6A += 1L; }
			setLong("mF1040_0167", lCHK6A);

			// An existing dependents statement key is kept only if it starts with "STM"; anything
			// else is treated as no statement.
			boolean bStmUsed = false;
			int iDepSTMRow = 0; // keep track of rows in the dependents statement
			String stmDep = getString("*F1040_9160");
			if(!stmDep.startsWith("STM")){
				stmDep = "";
			}

			int iDep;
			// First dependent pass. It stops at the first row with no first name, so a blank row
			// ends the list even if later rows hold data. It builds the name control from the last
			// name unless overridden and reports missing fields; iDep ends as the row count.
			for(iDep = 0; !isNull("rF1040_0170_" + iDep); iDep++){
				if(!isOverride("sF1040_0172_" + iDep)){
					setString("sF1040_0172_" + iDep, NameControl(getString("sF1040_0171_" + iDep)));
				}
				if(isNull("sF1040_0171_" + iDep)){
					addError("This is required", "sF1040_0171_" + iDep);
				}
				if(isNull("sF1040_0172_" + iDep)){
					addError("This is required", "sF1040_0172_" + iDep);
				}
				if(isNull("ssnF1040_0175_" + iDep)){
					addError("This is required", "ssnF1040_0175_" + iDep);
				}
				if(isNull("sF1040_0177_" + iDep)){
					addError("This is required", "sF1040_0177_" + iDep);
				}
				if(isNull("sF1040_0177_" + iDep)){
					addError("This is required", "sF1040_0177_" + iDep);
				}
			}
			// rbF1040_DEP is set when at least one dependent exists. This code does not clear it
			// when the list becomes empty.
			if(iDep > 0){
				setBoolean("rbF1040_DEP", true);
			}

			// An empty fifth row (index 4) means at most four dependents. They are copied to the
			// 9170-series form rows, and the remaining rows up to index 4 are blanked so stale
			// rows from an earlier, longer list disappear.
			if(isNull("rF1040_0170_4")){ // fits on the form
				int iRow;
				for(iRow = 0; !isNull("rF1040_0170_" + iRow); iRow++){
					setString("rF1040_9170_" + iRow, getString("rF1040_0170_" + iRow));
					setString("sF1040_9171_" + iRow, getString("sF1040_0171_" + iRow));
					setString("ssnF1040_9175_" + iRow, getString("ssnF1040_0175_" + iRow));
					setString("sF1040_9177_" + iRow, getString("sF1040_0177_" + iRow));
					setString("rbF1040_9178_" + iRow, getString("rbF1040_0178_" + iRow));
				}
				for(; iRow < 5; iRow++){
					setString("rF1040_9170_" + iRow, "");
					setString("sF1040_9171_" + iRow, "");
					setString("ssnF1040_9175_" + iRow, "");
					setString("sF1040_9177_" + iRow, "");
					setString("rbF1040_9178_" + iRow, "");
				}
				// A statement left over from an earlier run is emptied line by line until the
				// first blank line.
				if(stmDep.startsWith("STM")){
					while(!getString(stmDep + "d" + iDepSTMRow).equalsIgnoreCase("")){
						setString(stmDep + "d" + iDepSTMRow++, "");
					}
				}
			} else { // dependents go on a statement
				// Five or more dependents: all five form rows are blanked and every dependent goes
				// on the statement.
				for(int iRow = 0; iRow < 5; iRow++){
					setString("rF1040_9170_" + iRow, "");
					setString("sF1040_9171_" + iRow, "");
					setString("ssnF1040_9175_" + iRow, "");
					setString("sF1040_9177_" + iRow, "");
					setString("rbF1040_9178_" + iRow, "");
				}
				// Reuses the existing statement key if there is one; otherwise takes a new one
				// from getNextStmt.
				if(stmDep.equalsIgnoreCase("")){
					stmDep = getNextStmt();
				}
				bStmUsed = true;
				setString(stmDep + "d" + iDepSTMRow++, "FORM 1040 6C DEPENDENTS");
				setString(stmDep + "d" + iDepSTMRow++, RPad("FIRST", 10) + RPad("LAST", 15) + "CTRL" + RPad("SSN", 9) + RPad("RELATION   C", 12));
				// Each line has fixed widths: first name 10, last name 15, control 4, SSN 9 after
				// nstrip, relation 11, then the credit box value. The header uses the same widths,
				// so the columns line up.
				for(int iRow = 0; !isNull("rF1040_0170_" + iRow); iRow++){
					setString(stmDep + "d" + iDepSTMRow++,
						RPad(getString("rF1040_0170_" + iRow), 10) +
						RPad(getString("sF1040_0171_" + iRow), 15) +
						RPad(getString("sF1040_0172_" + iRow), 4) +
						RPad(nstrip(getString("ssnF1040_0175_" + iRow)), 9) +
						RPad(getString("sF1040_0177_" + iRow), 11) +
						getString("rbF1040_0178_" + iRow));
				}
				// After the new lines, lines left over from a longer earlier statement are blanked
				// until the first empty one.
				while(!getString(stmDep + "d" + iDepSTMRow).equalsIgnoreCase("")){
					setString(stmDep + "d" + iDepSTMRow++, "");
				}
			}

			// The statement key is stored only when the statement was used on this run; otherwise
			// it is cleared.
			if(!bStmUsed){
				setString("*F1040_9160", "");
			} else {
				setString("*F1040_9160", stmDep);
			}

			// Second dependent pass. iDepChild8814 counts children with the credit box set and
			// iDepFEC counts dependents flagged for transfer to Schedule EIC. iDepEIC is counted
			// afterwards from the Schedule EIC slots.
			int iDepCount = 0;
			int iDepChild8814 = 0; // children for the child tax credit
			int iDepEIC = 0; // qualifying EIC children
			int iDepFEC = 0; // children marked for EIC
			// Walks the same rows as the first pass. An empty last name is filled from the
			// taxpayer last name, and a still-empty control that is not overridden is rebuilt from
			// it.
			for(; !isNull("rF1040_0170_" + iDepCount); iDepCount++){
				// missing last name: use the taxpayer's
				if(isEmpty("sF1040_0171_" + iDepCount)){
					setString("sF1040_0171_" + iDepCount, getString("rF1040_9020"));
				}
				if(isEmpty("sF1040_0172_" + iDepCount) && !isOverride("sF1040_0172_" + iDepCount)){
					setString("sF1040_0172_" + iDepCount, NameControl(getString("sF1040_0171_" + iDepCount)));
				}
				String DepRel = getString("sF1040_0177_" + iDepCount); // Dependent relation
				// These relation codes, compared ignoring case, may take the child tax credit or
				// an EIC transfer. Any other relation with either flag set gets an error below.
				if(DepRel.equalsIgnoreCase("CHILD") || DepRel.equalsIgnoreCase("FOSTERCHILD")
						|| DepRel.equalsIgnoreCase("GRANDCHILD") || DepRel.equalsIgnoreCase("BROTHER")
						|| DepRel.equalsIgnoreCase("SISTER") || DepRel.equalsIgnoreCase("NEPHEW")
						|| DepRel.equalsIgnoreCase("NIECE") || DepRel.equalsIgnoreCase("SON")
						|| DepRel.equalsIgnoreCase("DAUGHTER")){
					// A checked credit box counts the child even when the age error fires, so
					// iDepChild8814 can include children who fail the year test.
					if(B("rbF1040_0178_" + iDepCount)){ // child tax credit box
						// A birth year of 1993 or earlier with the credit box checked is an error,
						// but the child is still counted.
						if(getLong("yF1040_9080_" + iDepCount) <= 1993L){
							addError("Must be under 17", "rbF1040_0178_" + iDepCount);
						}
						iDepChild8814++;
					}
					// An EIC transfer is accepted when the birth year is after 1985 or flag 9081
					// or 9082 is set. Otherwise a set transfer box is an error and nothing is
					// copied.
					if(getLong("yF1040_9080_" + iDepCount) > 1985L || B("rbF1040_9081_" + iDepCount)
							|| B("rbF1040_9082_" + iDepCount)){
						if(B("rbF1040_EICTRAN_" + iDepCount)){ // transfer to Sch EIC
							iDepFEC++;
							String depSsn = "ssnF1040_0175_" + iDepCount;
							// Slot 1 takes the dependent if it already holds this SSN, or if it is
							// empty and slot 2 does not hold this SSN. Otherwise slot 2 takes it
							// if it holds this SSN or is empty. && binds tighter than ||.
							// Rerunning rewrites each child into the same slot. A dependent that
							// fits neither slot is counted in iDepFEC but not copied.
							if(getString("ssnFEIC_0015").equalsIgnoreCase(getString(depSsn))
									|| !getString("ssnFEIC_0085").equalsIgnoreCase(getString(depSsn)) && isNull("ssnFEIC_0015")){
								// EIC child 1
								setString("ssnFEIC_0015", getString(depSsn));
								setString("rFEIC_0010", getString("rF1040_0170_" + iDepCount));
								setString("rFEIC_0011", getString("sF1040_0171_" + iDepCount));
								setString("sFEIC_0060", getString("sF1040_0177_" + iDepCount));
								setString("yFEIC_0020", getString("yF1040_9080_" + iDepCount));
							} else if(getString("ssnFEIC_0085").equalsIgnoreCase(getString(depSsn)) || isNull("ssnFEIC_0085")){
								// EIC child 2
								setString("ssnFEIC_0085", getString(depSsn));
								setString("sFEIC_0080", getString("rF1040_0170_" + iDepCount));
								setString("sFEIC_0081", getString("sF1040_0171_" + iDepCount));
								setString("sFEIC_0130", getString("sF1040_0177_" + iDepCount));
								setString("yFEIC_0090", getString("yF1040_9080_" + iDepCount));
							}
						}
					} else if(B("rbF1040_EICTRAN_" + iDepCount)){
						addError("This child DOES NOT qualify for EIC", "rbF1040_EICTRAN_" + iDepCount);
					}
				} else if(!B("rbF1040_0178_" + iDepCount)){
					// A relation not on the list with no credit box: only a set EIC transfer box
					// is an error.
					if(B("rbF1040_EICTRAN_" + iDepCount)){
						addError("This child DOES NOT qualify for EIC", "rbF1040_EICTRAN_" + iDepCount);
					}
				} else { // child credit marked but not a child
					// A credit box on a relation not on the list is always an error, with a second
					// error if the EIC transfer box is also set.
					addError("You can only take the child credit for children", "rbF1040_0178_" + iDepCount);
					if(B("rbF1040_EICTRAN_" + iDepCount)){
						addError("This child DOES NOT qualify for EIC", "rbF1040_EICTRAN_" + iDepCount);
					}
				}
			}

			// count qualifying EIC children
			if(!isNull("rFEIC_0010") && !isNull("ssnFEIC_0015")
					&& (getLong("sFEIC_0070") > 6L || !isNull("sFEIC_0072"))
					&& (getLong("yFEIC_0020") >= 1985L || B("rbFEIC_0030") || B("rbFEIC_0040"))){
				// Schedule EIC slot 1 counts when name and SSN are present, the months entry is
				// over 6 or 0072 is filled, and the birth year is 1985 or later or flag 0030 or
				// 0040 is set. Slots 2 and 3 use the same test on their own keys, so iDepEIC is 0
				// to 3.
				iDepEIC++;
			}
			if(!isNull("sFEIC_0080") && !isNull("ssnFEIC_0085")
					&& (getLong("sFEIC_0140") > 6L || !isNull("sFEIC_0142"))
					&& (getLong("yFEIC_0090") >= 1985L || B("rbFEIC_0100") || B("rbFEIC_0110"))){
				iDepEIC++;
			}
			if(!isNull("sFEIC_0150") && !isNull("ssnFEIC_0155")
					&& (getLong("sFEIC_0210") > 6L || !isNull("sFEIC_0212"))
					&& (getLong("yFEIC_0160") >= 1985L || B("rbFEIC_0170") || B("rbFEIC_0180"))){
				iDepEIC++;
			}

			// qualifying children from 8901
			if(B("P8901")){
				// Each Form 8901 row with an entry adds one to the child count passed to
				// worksheets 51 and 53.
				for(int iChild = 0; !isNull("sF8901_0010_" + iChild); iChild++){
					iDepChild8814++;
				}
			}

			setLong("mFWL51_0012", iDepChild8814);
			setLong("mFWL53_0012", iDepChild8814);
			setLong("mFWL64A_0025", iDepEIC);
			// Other dependents (0240) are the list count minus 0247 and 0350. For example, four
			// rows with 0247 = 1 and 0350 = 0 give 3.
			setLong("mF1040_0240", iDepCount - getLong("mF1040_0247") - getLong("mF1040_0350"));
			long lExemptions = setLong("mF1040_0355",
				getLong("mF1040_0167") + getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350"));
			// With the 6a box set, an exemption total of zero or less is an error.
			if(B("rbF1040_0160") && getLong("mF1040_0355") <= 0L){
				addError("Must be greater than 0 if 6a is checked", "mF1040_0355");
			}

			// reset force feed
			for(int iRow = 0; !isNull("rF4562_0020_" + iRow); iRow++){
				// Clears every 4562 row's REF flag. The block after the income sections deletes
				// rows whose flag is still clear, so a row survives only if a subform run in
				// between sets its flag again.
				setBoolean("rbF4562_REF_" + iRow, false);
			}
			boolean boolBonus = false;
			// boolBonus starts true only when the stored mF1040_1160 exceeds 500. Any positive
			// withholding amount in the W-2GU, W-2G, 1099-R or W-2 loops below turns it off.
			if(getLong("mF1040_1160") > 500L){
				boolBonus = true;
			}
			for(int iDepFFEC = 0; !isNull("rFFEC_0140_" + iDepFFEC); iDepFFEC++){
				lFECTotal += getLong("mFFEC_0220_" + iDepFFEC);
			}
			setLong("mF1040_0379", lFECTotal);

			int iW2GU = 0;
			// W-2GU rows add wages, withholding and advance EIC to the totals. The person split
			// uses the form-level flags rbFW2GU_S and rbFW2GU_T, not per-row flags.
			while(!isNull("rFW2GU_0050_" + iW2GU)){
				// S wins when both flags are set. With neither, the wages count in lWages but in
				// neither person's earned income.
				if(!B("rbFW2GU_S")){
					if(B("rbFW2GU_T")){
						lTaxpayerEarned += getLong("mFW2GU_0120_" + iW2GU);
					}
				} else {
					lSpouseEarned += getLong("mFW2GU_0120_" + iW2GU);
				}
				lWages += getLong("mFW2GU_0120_" + iW2GU);
				lWithheld += getLong("mFW2GU_0130_" + iW2GU);
				lTotAdvEIC += getLong("mFW2GU_0200_" + iW2GU);
				if(getLong("mFW2GU_0130_" + iW2GU) > 0L){
					boolBonus = false;
				}
				// The pre-increment test stops after row 50, so at most 51 rows (0 to 50) are
				// read. The W-2G and W-2 loops use the same limit.
				if(++iW2GU > 50){
					break;
				}
			}

			int iW2G = 0;
			long lW2G_Other = 0L;
			// W-2G rows add gross winnings to lW2G_Other and withholding to the shared withholding
			// total; the winnings stay out of wages.
			while(!isNull("rFW2G_0020_" + iW2G)){ // W2G
				lW2G_Other += getLong("mFW2G_0040_" + iW2G); // gross winnings
				lWithheld += getLong("mFW2G_0050_" + iW2G); // withholding
				if(getLong("mFW2G_0050_" + iW2G) > 0L){
					boolBonus = false;
				}
				if(++iW2G > 50){
					break;
				}
			}
			if(lW2G_Other != 0L){
				addIncome("GAMBLING WINNINGS", lW2G_Other);
			}

			int iV1099RI = 0;
			int i1099RtWithh = 0;
			// The first 1099-R row alone turns rbF1099RI on; this code does not clear the flag
			// when the rows are removed.
			if(!isNull("rF1099RI_0020_" + iV1099RI)){
				setBoolean("rbF1099RI", true);
			}
			if(B("rbF1099RI")){
				for(; !isNull("rF1099RI_0020_" + iV1099RI); iV1099RI++){
					i1099RtWithh = (int) (i1099RtWithh + getLong("mF1099RI_0160_" + iV1099RI));
					if(getLong("mF1099RI_0160_" + iV1099RI) > 0L){
						boolBonus = false;
					}
				}
			}
			// The 1099-INT and 1099-DIV withholding totals, plus the 1099-R withholding when
			// positive, form the 1099 figure used in the payments section.
			long l1099Withheld = getLong("mF1099INT_0130T") + getLong("mF1099DIV_0130T");
			if(i1099RtWithh > 0){
				l1099Withheld += (long) i1099RtWithh;
			}

			int iW2 = 0;
			long lTotalW2 = 0L;
			// W-2 rows set rbFW2 whenever one exists. A row with rbFW2_0265 set stays out of wages
			// and earned income but still adds to lTotalW2, withholding and advance EIC. The
			// spouse flag is per row here.
			while(!isNull("rFW2_0050_" + iW2)){
				setBoolean("rbFW2", true);
				if(!B("rbFW2_0265_" + iW2)){
					if(!B("rbFW2_S_" + iW2)){
						lTaxpayerEarned += getLong("mFW2_0120_" + iW2);
					} else {
						lSpouseEarned += getLong("mFW2_0120_" + iW2);
					}
					lWages += getLong("mFW2_0120_" + iW2);
					if(getLong("mFW2_0130_" + iW2) > 0L){
						boolBonus = false;
					}
				}
				lTotalW2 += getLong("mFW2_0120_" + iW2);
				lWithheld += getLong("mFW2_0130_" + iW2);
				lTotAdvEIC += getLong("mFW2_0200_" + iW2);
				if(++iW2 > 50){
					break;
				}
			}
			setLong("mF8903_0310A", lTotalW2);

			long lTotalIncome = lWages
				+ (getLong("mF1040_0357") + getLong("mF1040_0363") + getLong("mF1040_0367")
				+ getLong("mF1040_0369") + getLong("mF1040_0373") + getLong("mF1040_0379") + getLong("mF1040_0369A")
				+ getLong("mF1040_0369DCB") + getLong("mF1040_0369E") + getLong("mF1040_0369ES"))
				+ (getLong("mF4137_0180") + getLong("mF4137S_0180"))
				+ (getLong("mF3903_0181_0") + getLong("mF3903_0181_1"));
			if(!B("rbF8919")){
				setBoolean("P8919", false);
			} else {
				CallSub("Btax.f8919y10.c8919");
			}
			if(B("P8919")){
				lTotalIncome += getLong("mF8919_0330");
				lTaxpayerEarned += getLong("mF8919_0330");
				lForm8919Wages += getLong("mF8919_0330");
			}
			if(!B("rbF8919S")){
				setBoolean("P8919S", false);
			} else {
				CallSub("Btax.f8919y10.c8919s");
			}
			if(B("P8919S")){
				lTotalIncome += getLong("mF8919S_0330");
				lSpouseEarned += getLong("mF8919S_0330");
				lForm8919Wages += getLong("mF8919S_0330");
			}

			// Label pattern repeated for each wage-type line. With a nonzero amount and no
			// override, the fixed code is written. With zero, the label is cleared unless
			// overridden and the amount key is blanked, so the form shows an empty cell rather
			// than 0.
			if(getLong("mF1040_0357") == 0L || isOverride("chF1040_0356")){
				if(!isOverride("chF1040_0356")) setString("chF1040_0356", "");
			} else {
				setString("chF1040_0356", "DFC");
			}
			if(getLong("mF1040_0357") == 0L){
				setString("mF1040_0357", "");
			}

			if(getLong("mF1040_0363") == 0L || isOverride("chF1040_0362")){
				if(!isOverride("chF1040_0362")) setString("chF1040_0362", "");
			} else {
				setString("chF1040_0362", "PRI");
			}
			if(getLong("mF1040_0363") == 0L){
				setString("mF1040_0363", "");
			}

			if(getLong("mF1040_0367") == 0L || isOverride("chF1040_0366")){
				if(!isOverride("chF1040_0366")) setString("chF1040_0366", "");
			} else {
				setString("chF1040_0366", "HSH");
			}
			if(getLong("mF1040_0367") == 0L){
				setString("mF1040_0367", "");
			}

			if(getLong("mF1040_0373") == 0L || isOverride("chF1040_0372")){
				if(!isOverride("chF1040_0372")) setString("chF1040_0372", "");
			} else {
				setString("chF1040_0372", "SCH");
			}
			if(getLong("mF1040_0373") == 0L){
				setString("mF1040_0373", "");
			}

			if(getLong("mF1040_0379") == 0L || isOverride("chF1040_0378")){
				if(!isOverride("chF1040_0378")) setString("chF1040_0378", "");
			} else {
				setString("chF1040_0378", "FEC");
			}
			if(getLong("mF1040_0379") == 0L){
				setString("mF1040_0379", "");
			}

			// The same label handling for 0382, driven by 0385; this amount itself is not blanked
			// here.
			if(getLong("mF1040_0385") == 0L || isOverride("chF1040_0382")){
				if(!isOverride("chF1040_0382")) setString("chF1040_0382", "");
			} else {
				setString("chF1040_0382", "TEI");
			}

			if(getLong("mF1040_0551") == 0L || isOverride("chF1040_0545")){
				if(!isOverride("chF1040_0545")) setString("chF1040_0545", "");
			} else {
				setString("chF1040_0545", "REPAID");
			}
			if(getLong("mF1040_0551") == 0L){
				setString("mF1040_0551", "");
			}

			long lWagesLine = setLong("mF1040_0375", lTotalIncome);
			long lEI = lForm8919Wages + lWagesLine;

			// Schedule B
			if(B("rbF1040_1099DIV") || B("rbF1040_1099INT")){
				setBoolean("rbFSCHB", true);
			}
			if(B("rbFSCHB") || B("rbFSCH1")){
				Sub("Btax.fschby10.cschb");
			} else {
				setBoolean("PSCHB", false);
				setBoolean("PSCH1", false);
			}
			if(getLong("mF1040_0380A") > 0L){
				setLong("mF1040_0380", getLong("mF1040_0380A"));
			}
			long lTaxableInt = getLong("mF1040_0380");
			getLong("mFSCH1_0290");
			getLong("mFSCH1_0525");

			// Dividends
			if(getLong("mF1040_0394A") > 0L){
				setLong("mF1040_0394", getLong("mF1040_0394A"));
			}
			long lDividends = getLong("mF1040_0394");

			// Worksheet 10 is called before refunds (0420) and alimony (0430) are read.
			if(B("rbFWL10")){
				CallSub(new c1040wl10());
			}
			long lRefunds = getLong("mF1040_0420");
			long lAlimony = getLong("mF1040_0430");

			// Schedule C
			long lTotalBusiness = 0L;
			// lTotalNonSE collects business income not flagged 0183. boolLoss records that Form
			// 8582 is needed; it is set by flagged Schedule C, E and F rows, or later by P8582.
			long lTotalNonSE = 0L;
			boolean boolLoss = false; // passive activity present
			// Schedule C, and Form 8829 when flagged, run first. Then each business row is read
			// until the first empty name.
			if(B("rbFSCHC")){
				Sub("Btax.fschcy10.cschc");
				if(B("rbF8829")){
					Sub("Btax.f8829y10.c8829");
				}
				for(int ix = 0; !getString("rFSCHC_0020_" + ix).equalsIgnoreCase(""); ix++){
					long lSchCIncome = getLong("mFSCHC_0710_" + ix);
					lTotalBusiness += lSchCIncome;
					if(B("rbFSCHC_0183_" + ix)){
						boolLoss = true;
					} else {
						lTotalNonSE += lSchCIncome;
					}
					lEI += lSchCIncome;
					// The row's spouse flag decides whose earned income it joins. Flag 0198 moves
					// it to lSChCQTP instead of that person's SE base.
					if(!B("rbFSCHC_S_" + ix)){ // taxpayer
						lTaxpayerEarned += lSchCIncome;
						if(B("rbFSCHC_0198_" + ix)){
							lSChCQTP += lSchCIncome;
						} else {
							lBusinessSETp += lSchCIncome;
						}
					} else { // spouse
						lSpouseEarned += lSchCIncome;
						if(B("rbFSCHC_0198_" + ix)){
							lSChCQTP += lSchCIncome;
						} else {
							lBusinessSESp += lSchCIncome;
						}
					}
				}
			} else {
				setBoolean("PSCHC", false);
				setBoolean("P8829", false);
			}

			if(!B("rbFSCHCE")){
				setBoolean("PSCHCE", false);
			} else {
				Sub("Btax.fschcezy10.cform_schcez");
				if(B("PSCHCE")){
					long lSchCE = getLong("mFSCHCE_0120");
					lTotalBusiness += lSchCE;
					lTotalNonSE += lSchCE;
					lTaxpayerEarned += lSchCE;
					lEI += lSchCE;
					if(B("rbFSCHCE_0080")){
						lSChCQTP += lSchCE;
					} else {
						lBusinessSETp += lSchCE;
					}
				}
			}

			if(!B("rbFSCHCES")){
				setBoolean("PSCHCES", false);
			} else {
				Sub("Btax.fschcezy10.cform_schcezs");
				if(B("PSCHCES")){
					long lSchCES = getLong("mFSCHCES_0120");
					lTotalBusiness += lSchCES;
					lSpouseEarned += lSchCES;
					lEI += lSchCES;
					if(B("rbFSCHCES_0080")){
						lSChCQTP += lSchCES;
					} else {
						lBusinessSESp += lSchCES;
					}
				}
			}

			// Business income or loss, line 12
			long lBusiness = setLong("mF1040_0440", lTotalBusiness);
			setLong("mF1040_0440NP", lTotalBusiness);
			// Compares the value setLong returned with the computed total and reports an error
			// when they differ.
			if(lBusiness != lTotalBusiness){
				addError("Must equal total from Sch C", "mF1040_0440");
			}

			if(!B("rbF4684")){
				setBoolean("P4684", false);
			} else {
				Sub("Btax.f4684y10.c4684");
				if(!B("rbF4797")){
					setLong("mF1040_0470", getLong("mF4684_1100") + getLong("mF4684_0950"));
				}
			}
			if(!B("rbF4797")){
				setBoolean("P4797", false);
			} else {
				Sub("Btax.f4797y10.cform_4797");
				setLong("mF1040_0470", getLong("mF4797_1360"));
			}
			if(!B("rbF2439")){
				setBoolean("P2439", false);
			} else {
				Sub("Btax.f2439y10.c2439");
			}
			if(!B("rbF6781")){
				setBoolean("P6781", false);
			} else {
				Sub("Btax.f6781y10.c6781");
			}
			if(!B("rbFSCHD")){
				setBoolean("PSCHD", false);
			} else {
				Sub("Btax.f1040_schedule_dy10.cschd");
			}

			long lCapGains;
			if(!B("PSCHD")){
				lCapGains = setLong("mF1040_0450", getLong("mF1040_0450A"));
			} else if(getLong("mFSCHD_2400") < 0L){
				lCapGains = setLong("mF1040_0450", -getLong("mFSCHD_2540"));
			} else {
				lCapGains = setLong("mF1040_0450", getLong("mFSCHD_2400"));
			}

			if(isNull("rF1099RI_0020_0")){
				setLong("mF1040_0475", 0L);
				setLong("mF1040_0480", 0L);
				setLong("mF1040_0485", 0L);
				setLong("mF1040_0495", 0L);
			} else {
				CallSub(new c1099ri());
			}

			long lM4797 = getLong("mF1040_0470");
			long lIRAL16a = getLong("mF1040_0480");
			if(B("rbF8606")){
				if(B("rbF8606_II")){
					lIRAL16a += getLong("mF8606_0275");
				}
				if(B("rbF8606_III")){
					lIRAL16a += getLong("mF8606_0344");
				}
				if(B("rbF8606_IV")){
					lIRAL16a += getLong("mF8606_0550");
				}
			}
			if(B("rbF8606S")){
				if(B("rbF8606S_II")){
					lIRAL16a += getLong("mF8606S_0275");
				}
				if(B("rbF8606S_III")){
					lIRAL16a += getLong("mF8606S_0344");
				}
				if(B("rbF8606S_IV")){
					lIRAL16a += getLong("mF8606S_0550");
				}
			}
			if(B("P8915")){
				lIRAL16a += getLong("mF8915_0280");
			}
			setLong("mF1040_0480", lIRAL16a);

			long lPension = getLong("mF1040_0495");
			long lSchE = 0L;
			if(B("rbFSCHE")){ // Schedule E
				// A filled first 0010 row alone sets boolLoss, before Schedule E runs.
				if(!isNull("rFSCHE_0010_0")){
					boolLoss = true;
				}
				Sub("Btax.f1040_schedule_ey10.cform_1040_schedule_e");
				// Each row's income is 1130 minus 1100. A nonzero 1070A also sets boolLoss.
				for(int iSchE = 0; !isNull("rFSCHE_1010_" + iSchE); iSchE++){
					if(getLong("mFSCHE_1070A_" + iSchE) != 0L){
						boolLoss = true;
					}
					lSchE += getLong("mFSCHE_1130_" + iSchE) - getLong("mFSCHE_1100_" + iSchE);
					// Whose income it is: IIT only goes to the taxpayer, IIS only to the spouse,
					// and both set gives half each. With neither, the row counts in lSchE but in
					// no earned income.
					if(!B("rbFSCHE_IIT_" + iSchE)){
						if(B("rbFSCHE_IIS_" + iSchE)){ // spouse
							// For spouse-only rows, a nonzero 1810A or 1870A on the schedule also
							// sets boolLoss.
							if(getLong("mFSCHE_1810A") != 0L || getLong("mFSCHE_1870A") != 0L){
								boolLoss = true;
							}
							long lSchEIncome = getLong("mFSCHE_1130_" + iSchE) - getLong("mFSCHE_1100_" + iSchE);
							lSpouseEarned += lSchEIncome;
							lEI += lSchEIncome;
							lBusinessSESp += lSchEIncome;
						}
					} else {
						long lSchEIncome = getLong("mFSCHE_1130_" + iSchE) - getLong("mFSCHE_1100_" + iSchE);
						if(!B("rbFSCHE_IIS_" + iSchE)){ // taxpayer
							lTaxpayerEarned += lSchEIncome;
							lEI += lSchEIncome;
							lBusinessSETp += lSchEIncome;
						} else { // joint, 1/2 taxpayer, 1/2 spouse
							// The halves use integer division: 1001 splits as 500 and 500, while
							// lEI takes the full 1001.
							lSpouseEarned += lSchEIncome / 2L;
							lTaxpayerEarned += lSchEIncome / 2L;
							lEI += lSchEIncome;
							lBusinessSETp += lSchEIncome / 2L;
							lBusinessSESp += lSchEIncome / 2L;
						}
					}
				}
				setLong("mF1040_0510", getLong("mFSCHE_2130"));
			} else {
				setBoolean("PSCHE", false);
			}
			long lSchENP = lSchE + (getLong("mFSCHE_1840") - getLong("mFSCHE_1830") + getLong("mFSCHE_1900")
				- getLong("mFSCHE_1890"));
			long lRent = getLong("mF1040_0510");
			setLong("mF1040_0510NP", lRent); // non-self-employment income

			long lFarmIncomeTotal = 0L;
			long lFarmNonSE = 0L;
			// Schedule F: each farm row, until the first empty name, adds to the farm total. A row
			// flagged 0085 sets boolLoss and stays out of lFarmNonSE.
			if(B("rbFSCHF")){ // Schedule F
				Sub("Btax.fschfy10.cform_schf");
				for(int iSchF = 0; !getString("rFSCHF_0020_" + iSchF).equals(""); iSchF++){
					long lSchFIncome = getLong("mFSCHF_0730_" + iSchF);
					lFarmIncomeTotal += lSchFIncome;
					if(B("rbFSCHF_0085_" + iSchF)){
						boolLoss = true;
					} else {
						lFarmNonSE += lSchFIncome;
					}
					// Person flags T and S: neither or T only goes to the taxpayer, S only to the
					// spouse, and both set splits in halves by integer division, as on Schedule E.
					if(!B("rbFSCHF_T_" + iSchF)){
						if(!B("rbFSCHF_S_" + iSchF)){
							lTaxpayerEarned += lSchFIncome;
							lEI += lSchFIncome;
							lFarmSETp += lSchFIncome;
						} else {
							lSpouseEarned += lSchFIncome;
							lEI += lSchFIncome;
							lFarmSESp += lSchFIncome;
						}
					} else if(!B("rbFSCHF_S_" + iSchF)){
						lTaxpayerEarned += lSchFIncome;
						lEI += lSchFIncome;
						lFarmSETp += lSchFIncome;
					} else { // split between taxpayer and spouse
						lEI += lSchFIncome;
						lTaxpayerEarned += lSchFIncome / 2L;
						lSpouseEarned += lSchFIncome / 2L;
						lFarmSETp += lSchFIncome / 2L;
						lFarmSESp += lSchFIncome / 2L;
					}
				}
			} else {
				setBoolean("PSCHF", false);
			}

			// remove 4562 rows that were not force fed
			if(bt != null){
				int iRow = 0;
				// Rows whose REF flag is still clear are passed to tr.DeleteRow for both the
				// F4562_ and F4562AM_ groups, and the scan restarts at row 0 after each call.
				while(!isNull("rF4562_0020_" + iRow)){
					if(B("rbF4562_REF_" + iRow)){
						iRow++;
						continue;
					}
					tr.DeleteRow("F4562_", iRow);
					tr.DeleteRow("F4562AM_", iRow);
					iRow = 0;
				}
			}

			// Builds one SUMMARY row of Form 4562 from the rows with a nonzero 0170 or 0180.
			// iDepFSCHC4562s notes that a first row was seen, a1040Ref is the row the form points
			// to, and sName7/sName10 are the two description slots.
			int iDep4562 = 0, a1040Ref = 0, iDepFSCHC4562s = 0;
			boolean bMultiple4562 = false;
			long lFSCHC4562S3 = 0L, lFSCHC4562S4 = 0L, lFSCHC4562S5 = 0L;
			// summary data
			long lFSCHC4562S7 = 0L, lFSCHC4562S8 = 0L, lFSCHC4562S10 = 0L, lFSCHC4562S11 = 0L, lFSCHC4562S12 = 0L, lFSCHC4562S13 = 0L,
				lFSCHC4562S14 = 0L, lFSCHC4562S15 = 0L, lFSCHC4562S16 = 0L, lFSCHC4562S17 = 0L, lFSCHC4562S18 = 0L;
			String sName7 = "", sName10 = "";
			int iDepSumm = -1;

			// Summary of section 179 rows
			for(; !isNull("rF4562_0020_" + iDep4562); iDep4562++){
				// An existing SUMMARY row is remembered and left out of the totals, so rerunning
				// does not add the summary into itself.
				if(!getString("rF4562_0020_" + iDep4562).equalsIgnoreCase("SUMMARY")){
					if(getLong("mF4562_0170_" + iDep4562) > 0L || getLong("mF4562_0180_" + iDep4562) > 0L){
						// The first qualifying row's values are copied unchanged.
						if(iDepFSCHC4562s == 0){
							iDepFSCHC4562s = 1; // first qualifying row
							a1040Ref = iDep4562;
							lFSCHC4562S3 = getLong("mF4562_0030_" + iDep4562);
							lFSCHC4562S4 = getLong("mF4562_0040_" + iDep4562);
							lFSCHC4562S5 = getLong("mF4562_0050_" + iDep4562);
							sName7 = getString("sF4562_0060_" + iDep4562);
							sName10 = getString("sF4562_0090_" + iDep4562);
							lFSCHC4562S7 = getLong("mF4562_0070_" + iDep4562);
							lFSCHC4562S10 = getLong("mF4562_0100_" + iDep4562);
							lFSCHC4562S8 = getLong("mF4562_0080_" + iDep4562);
							lFSCHC4562S11 = getLong("mF4562_0110_" + iDep4562);
							lFSCHC4562S12 = getLong("mF4562_0120_" + iDep4562);
							lFSCHC4562S13 = getLong("mF4562_0130_" + iDep4562);
							lFSCHC4562S14 = getLong("mF4562_0140_" + iDep4562);
							lFSCHC4562S15 = getLong("mF4562_0150_" + iDep4562);
							lFSCHC4562S16 = getLong("mF4562_0160_" + iDep4562);
							lFSCHC4562S17 = getLong("mF4562_0170_" + iDep4562);
							lFSCHC4562S18 = getLong("mF4562_0180_" + iDep4562);
						} else { // more than 1
							bMultiple4562 = true;
							lFSCHC4562S3 = Math.max(lFSCHC4562S3, getLong("mF4562_0030_" + iDep4562));
							lFSCHC4562S4 = lFSCHC4562S3 - 430000L;
							if(lFSCHC4562S4 < 0L){
								lFSCHC4562S4 = 0L;
							}
							lFSCHC4562S5 = 108000L - lFSCHC4562S4;
							if(lFSCHC4562S5 < 0L){
								lFSCHC4562S5 = 0L;
							}
							// Each row has two descriptions, 0060 and 0090. Each one joins slot 7
							// if that slot is empty or holds the same text ignoring case, else
							// slot 10 on the same terms. A third distinct description adds to
							// neither slot.
							if(sName7.equalsIgnoreCase("") || sName7.equalsIgnoreCase(getString("sF4562_0060_" + iDep4562))){
								sName7 = getString("sF4562_0060_" + iDep4562);
								lFSCHC4562S7 += getLong("mF4562_0070_" + iDep4562);
								lFSCHC4562S8 += getLong("mF4562_0080_" + iDep4562);
							} else if(sName10.equalsIgnoreCase("") || sName10.equalsIgnoreCase(getString("sF4562_0060_" + iDep4562))){
								sName10 = getString("sF4562_0060_" + iDep4562);
								lFSCHC4562S10 += getLong("mF4562_0070_" + iDep4562);
								lFSCHC4562S11 += getLong("mF4562_0080_" + iDep4562);
							}
							if(sName7.equalsIgnoreCase("") || sName7.equalsIgnoreCase(getString("sF4562_0090_" + iDep4562))){
								sName7 = getString("sF4562_0090_" + iDep4562);
								lFSCHC4562S7 += getLong("mF4562_0100_" + iDep4562);
								lFSCHC4562S8 += getLong("mF4562_0110_" + iDep4562);
							} else if(sName10.equalsIgnoreCase("") || sName10.equalsIgnoreCase(getString("sF4562_0090_" + iDep4562))){
								sName10 = getString("sF4562_0090_" + iDep4562);
								lFSCHC4562S10 += getLong("mF4562_0100_" + iDep4562);
								lFSCHC4562S11 += getLong("mF4562_0110_" + iDep4562);
							}
							lFSCHC4562S12 += getLong("mF4562_0120_" + iDep4562);
							lFSCHC4562S13 += getLong("mF4562_0130_" + iDep4562);
							lFSCHC4562S14 = Math.min(lFSCHC4562S5, lFSCHC4562S13);
							lFSCHC4562S15 = Math.max(lFSCHC4562S15, getLong("mF4562_0150_" + iDep4562));
							lFSCHC4562S16 = Math.max(lFSCHC4562S16, getLong("mF4562_0160_" + iDep4562));
							lFSCHC4562S17 = lFSCHC4562S14 + lFSCHC4562S15;
							if(lFSCHC4562S17 > lFSCHC4562S16){
								lFSCHC4562S17 = lFSCHC4562S16;
							}
							lFSCHC4562S18 = lFSCHC4562S14 + lFSCHC4562S15 - lFSCHC4562S17;
							if(lFSCHC4562S18 < 0L){
								lFSCHC4562S18 = 0L;
							}
						} // more than 1
					}
				} else {
					// The description SUMMARY marks the row this block rewrites.
					iDepSumm = iDep4562; // found summary
				}
			}

			// With no qualifying row, an existing SUMMARY row is deleted from both groups.
			// Otherwise the summary goes to the existing SUMMARY row or, without one, to the index
			// just past the last row.
			if(iDepFSCHC4562s == 0){
				if(iDepSumm > -1){
					tr.DeleteRow("F4562_", iDepSumm);
					tr.DeleteRow("F4562AM_", iDepSumm);
				}
			} else {
				if(iDepSumm == -1) iDepSumm = iDep4562;
				a1040Ref = iDepSumm;
				setString("rF4562_0020_" + iDepSumm, "SUMMARY");
				// The two constants used in the limit arithmetic are stored on the summary row so
				// the form shows them.
				setLong("mF4562_0001_" + iDepSumm, 108000L);
				setLong("mF4562_0030_" + iDepSumm, lFSCHC4562S3);
				setLong("mF4562_0003_" + iDepSumm, 430000L);
				setLong("mF4562_0040_" + iDepSumm, lFSCHC4562S4);
				setLong("mF4562_0050_" + iDepSumm, lFSCHC4562S5);
				setString("sF4562_0060_" + iDepSumm, sName7);
				setString("sF4562_0090_" + iDepSumm, sName10);
				setLong("mF4562_0070_" + iDepSumm, lFSCHC4562S7);
				setLong("mF4562_0100_" + iDepSumm, lFSCHC4562S10);
				setLong("mF4562_0080_" + iDepSumm, lFSCHC4562S8);
				setLong("mF4562_0110_" + iDepSumm, lFSCHC4562S11);
				setLong("mF4562_0120_" + iDepSumm, lFSCHC4562S12);
				setLong("mF4562_0130_" + iDepSumm, lFSCHC4562S13);
				setLong("mF4562_0140_" + iDepSumm, lFSCHC4562S14);
				setLong("mF4562_0150_" + iDepSumm, lFSCHC4562S15);
				setLong("mF4562_0160_" + iDepSumm, lFSCHC4562S16);
				setLong("mF4562_0170_" + iDepSumm, lFSCHC4562S17);
				setLong("mF4562_0180_" + iDepSumm, lFSCHC4562S18);
			}

			setBoolean("rbF4562_0008_" + iDepSumm, bMultiple4562);
			// mF4562_0004 gets the summary row index, or 0 when no row qualified.
			setLong("mF4562_0004", a1040Ref);
			if(lFarmIncomeTotal != setLong("mF1040_0520", lFarmIncomeTotal)){
				addError("Must equal Sch F line 36", "mF1040_0520");
			}
			getLong("mF1040_0520");
			long lFarmLine = setLong("mF1040_0520NP", lFarmNonSE);

			// Unemployment compensation
			long lUnemployment;
			if(getLong("mF1040_0552A") == 0L){
				long l1099GTotal = 0L;
				for(int il = 0; !isEmpty("rF1099GI_2020_" + il); il++){
					l1099GTotal += getLong("mF1099GI_0092_" + il);
				}
				lUnemployment = nsetLong("mF1040_0552", l1099GTotal - 2400L);
			} else {
				lUnemployment = setLong("mF1040_0552", getLong("mF1040_0552A"));
			}
			if(getLong("mF1040_0553") == 0L){
				setBoolean("rbFWL20", false);
				setLong("mF1040_0557", 0L);
			} else {
				setBoolean("rbFWL20", true);
				CallSub(new c1040wl20());
			}
			long lSocSec = getLong("mF1040_0557"); // social security

			if(!B("rbF8853")){
				setBoolean("P8853", false);
			} else {
				Sub("Btax.f8853y10.c8853");
			}
			if(!B("rbF8853S")){
				setBoolean("P8853S", false);
			} else {
				Sub("Btax.f8853y10.c8853s");
			}

			long lTotalForeignAmount = 0L;
			if(!B("rbF2555Z")){
				setBoolean("P2555Z", false);
			} else {
				Sub("Btax.f2555ezy10.c2555ez");
				// Each 2555-EZ that ran adds its 1260 amount and labels 0574 "FORM 2555-EZ" unless
				// overridden.
				if(B("P2555Z")){
					lTotalForeignAmount += getLong("mF2555Z_1260");
					if(!isOverride("chF1040_0574")){
						setString("chF1040_0574", "FORM 2555-EZ");
					}
				}
			}
			if(!B("rbF2555ZS")){
				setBoolean("P2555ZS", false);
			} else {
				Sub("Btax.f2555ezy10.c2555ezs");
				if(B("P2555ZS")){
					lTotalForeignAmount += getLong("mF2555ZS_1260");
					if(!isOverride("chF1040_0574")){
						setString("chF1040_0574", "FORM 2555-EZ");
					}
				}
			}
			if(!B("rbF2555")){
				setBoolean("P2555", false);
			} else {
				Sub("Btax.f2555y10.c2555");
			}
			if(!B("rbF2555S")){
				setBoolean("P2555S", false);
			} else {
				Sub("Btax.f2555y10.c2555s");
			}

			long lTotalForeignStmtValue = 0L;
			// two foreign income forms go on an other income statement
			if(B("P2555") && B("P2555ZS")){
				lTotalForeignAmount = 0L;
				lTotalForeignStmtValue = getLong("mF2555_1260") + getLong("mF2555ZS_1260");
				// The statement key is reused if it starts with "STM", otherwise allocated and
				// stored. Lines d1 to d4 get a title, a column heading and the two form amounts,
				// with empty amount cells.
				String sSchAStmtName = getString("*F1040_0574");
				if(!sSchAStmtName.startsWith("STM")){
					sSchAStmtName = getNextStmt();
					setString("*F1040_0574", sSchAStmtName);
				}
				int iSchASTM = 0;
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 1040 - OTHER INCOME");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "DESCRIPTION AMOUNT");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555   " + nfix("mF2555_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555-EZ " + nfix("mF2555ZS_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				// In this pairing, 0721 takes 1310 from the taxpayer's full 2555. The spouse
				// pairing takes the spouse 1310, and the two-2555 pairing takes both.
				setLong("mF1040_0721", getLong("mF2555_1310"));
				if(getLong("mF1040_0721") != 0L && !isOverride("chF1040_0720")){
					setString("chF1040_0720", "FORM 2555");
				}
			} else if(B("P2555Z") && B("P2555S")){
				lTotalForeignAmount = 0L;
				lTotalForeignStmtValue = getLong("mF2555Z_1260") + getLong("mF2555S_1260");
				String sSchAStmtName = getString("*F1040_0574");
				if(!sSchAStmtName.startsWith("STM")){
					sSchAStmtName = getNextStmt();
					setString("*F1040_0574", sSchAStmtName);
				}
				int iSchASTM = 0;
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 1040 - OTHER INCOME");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "DESCRIPTION AMOUNT");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555-EZ " + nfix("mF2555Z_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555    " + nfix("mF2555S_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setLong("mF1040_0721", getLong("mF2555S_1310"));
				if(getLong("mF1040_0721") != 0L && !isOverride("chF1040_0720")){
					setString("chF1040_0720", "FORM 2555");
				}
			} else if(B("P2555") && B("P2555S")){
				lTotalForeignAmount = 0L;
				lTotalForeignStmtValue = getLong("mF2555_1260") + getLong("mF2555S_1260");
				String sSchAStmtName = getString("*F1040_0574");
				if(!sSchAStmtName.startsWith("STM")){
					sSchAStmtName = getNextStmt();
					setString("*F1040_0574", sSchAStmtName);
				}
				int iSchASTM = 0;
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 1040 - OTHER INCOME");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "DESCRIPTION AMOUNT");
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555   " + nfix("mF2555_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setString(sSchAStmtName + "d" + ++iSchASTM, "FORM 2555   " + nfix("mF2555S_1260"));
				setString(sSchAStmtName + "a" + iSchASTM, "");
				setLong("mF1040_0721", getLong("mF2555_1310") + getLong("mF2555S_1310"));
				if(getLong("mF1040_0721") != 0L && !isOverride("chF1040_0720")){
					setString("chF1040_0720", "FORM 2555");
				}
			} else if(B("P2555")){
				// A single taxpayer 2555: a statement left from a two-form run is blanked at d1 to
				// d4 and its key cleared, and the amount goes on the form line instead. A
				// spouse-only 2555 below is handled the same way.
				String sSchAStmtName = getString("*F1040_0574");
				if(sSchAStmtName.startsWith("STM")){ // clear the statement
					int iSchASTM = 0;
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString("*F1040_0574", "");
				}
				lTotalForeignAmount += getLong("mF2555_1260");
				if(!isOverride("chF1040_0574")){
					setString("chF1040_0574", "FORM 2555");
				}
				if(getLong("mF2555_1310") != 0L){
					setLong("mF1040_0721", getLong("mF2555_1310"));
					if(!isOverride("chF1040_0720")){
						setString("chF1040_0720", "FORM 2555");
					}
				}
			} else if(B("P2555S")){
				String sSchAStmtName = getString("*F1040_0574");
				if(sSchAStmtName.startsWith("STM")){ // clear the statement
					int iSchASTM = 0;
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString(sSchAStmtName + "d" + ++iSchASTM, "");
					setString(sSchAStmtName + "a" + iSchASTM, "");
					setString("*F1040_0574", "");
				}
				lTotalForeignAmount += getLong("mF2555S_1260");
				if(!isOverride("chF1040_0574")){
					setString("chF1040_0574", "FORM 2555");
				}
				if(getLong("mF2555S_1310") != 0L){
					setLong("mF1040_0721", getLong("mF2555S_1310"));
					if(!isOverride("chF1040_0720")){
						setString("chF1040_0720", "FORM 2555");
					}
				}
			}

			// The exclusion is stored negative: 20000 excluded puts -20000 in 0577. With nothing
			// on the line, 0577 is blanked and its label cleared unless overridden.
			if(lTotalForeignAmount != 0L){
				setLong("mF1040_0577", -lTotalForeignAmount);
			} else { // clean up 1040
				setString("mF1040_0577", "");
				if(!isOverride("chF1040_0574")){
					setString("chF1040_0574", "");
				}
			}
			long lOtherIncome = setLong("mF1040_0590", getLong("mF1040_0570") + getLong("mF1040_0577") - lTotalForeignStmtValue);
			// The earned-income totals and SE bases are stored here, before Schedule SE and
			// worksheet 64B run below.
			setLong("mF1040_TEI", lTaxpayerEarned);
			setLong("mF1040_SEI", lSpouseEarned);
			setLong("mF1040_EI", lEI);
			setLong("mFSCHSE_0030", lFarmSETp);
			setLong("mFSCHSES_0030", lFarmSESp);
			setLong("mFSCHSE_0040", lBusinessSETp);
			setLong("mFSCHSES_0040", lBusinessSESp);
			setLong("mFWL64B_0030", lSChCQTP);

			if(!B("rbF8582CR")){
				setBoolean("P8582CR", false);
			} else {
				Sub("Btax.f8582cry10.c8582cr");
			}

			long lLine22 = setLong("mF1040_0600",
				lWagesLine +
				lTaxableInt +
				lDividends +
				lRefunds +
				lAlimony +
				lBusiness +
				lCapGains +
				lM4797 +
				lIRAL16a +
				lPension +
				lRent +
				lFarmLine +
				lUnemployment +
				lSocSec +
				lOtherIncome);

			// The NP total uses the non-passive figures lTotalNonSE, lSchENP and lFarmNonSE in
			// place of business, rental and farm, and leaves out social security.
			setLong("mF1040_0600NP",
				lWagesLine +
				lTaxableInt +
				lDividends +
				lRefunds +
				lAlimony +
				lTotalNonSE +
				lCapGains +
				lM4797 +
				lIRAL16a +
				lPension +
				lSchENP +
				lFarmNonSE +
				lUnemployment +
				lOtherIncome);

			// Form 8582 runs when a passive flag was raised above or the form is already present;
			// otherwise P8582 is cleared.
			if(B("P8582")){
				boolLoss = true;
			}
			setBoolean("rbF8582", boolLoss);
			if(!boolLoss){
				setBoolean("P8582", false);
			} else {
				Sub("Btax.f8582y10.c8582");
			}

			// Adjustments to income
			long lEducator = getLong("mF1040_0623");
			long l2106Business = 0L;
			// Form 2106 business expenses count for each spouse only when that form is present and
			// one of the three listed flags is set.
			if(B("P2106") && (B("rbF2106_9100") || B("rbF2106_9110") || B("rbF2106_9130"))){
				l2106Business += getLong("mF2106_0125");
			}
			if(B("P2106S") && (B("rbF2106S_9100") || B("rbF2106S_9110") || B("rbF2106S_9130"))){
				l2106Business += getLong("mF2106S_0125");
			}
			long lBusinessExp = setLong("mF1040_0624", l2106Business);
			if(!B("rbFWL32")){
				setLong("mF1040_0700", 0L);
			} else {
				CallSub(new c1040wl32());
			}
			if(!B("rbF8606")){
				setBoolean("P8606", false);
			} else {
				Sub("Btax.f8606y10.c8606");
			}
			if(!B("rbF8606S")){
				setBoolean("P8606S", false);
			} else {
				Sub("Btax.f8606y10.c8606s");
			}
			if(!B("rbF8889")){
				setBoolean("P8889", false);
			} else {
				Sub("Btax.f8889y10.c8889");
			}
			if(!B("rbF8889S")){
				setBoolean("P8889S", false);
			} else {
				Sub("Btax.f8889y10.c8889s");
			}

			long lHsaTax = 0L;
			if(B("P8889") && B("P8889S")){
				if(!isOverride("chF1040_1135")){
					setString("chF1040_1135", "HSA");
				}
				setLong("mF1040_1136", getLong("mF8889_0195") + getLong("mF8889S_0195"));
				setLong("mF1040_0635", getLong("mF8889_0135") + getLong("mF8889S_0135"));
				lHsaTax = getLong("mF8889_0260") + getLong("mF8889S_0260");
			} else if(B("P8889")){
				if(!isOverride("chF1040_1135")){
					setString("chF1040_1135", "HSA");
				}
				setLong("mF1040_1136", getLong("mF8889_0195"));
				setLong("mF1040_0635", getLong("mF8889_0135"));
				lHsaTax = getLong("mF8889_0260");
			} else if(B("P8889S")){
				if(!isOverride("chF1040_1135")){
					setString("chF1040_1135", "HSA");
				}
				setLong("mF1040_1136", getLong("mF8889S_0195"));
				setLong("mF1040_0635", getLong("mF8889S_0135"));
				lHsaTax = getLong("mF8889S_0260");
			} else {
				setLong("mF1040_1136", 0L);
				setLong("mF1040_0635", 0L);
			}
			long lHsaDeduction = getLong("mF1040_0635");

			long lMoving = 0L;
			if(!B("rbF3903")){
				setBoolean("P3903", false);
			} else {
				Sub("Btax.f3903y10.c3903");
				if(B("P3903")){
					// Moving expenses sum each Form 3903 row until the first empty 0200 entry.
					for(int iMove = 0; !getString("rF3903_0200_" + iMove).equalsIgnoreCase(""); iMove++){
						lMoving += getLong("mF3903_0180_" + iMove);
					}
				}
			}
			long lMovingLine = setLong("mF1040_0637", lMoving);

			long lHalfSE = 0L;
			long lSETax = 0L;
			// The taxpayer's Schedule SE runs when the farm plus business SE base exceeds 400; for
			// example, 300 + 150 = 450. The spouse test applies only to joint returns, and this
			// code only sets these flags, never clears them.
			if(getLong("mFSCHSE_0030") + getLong("mFSCHSE_0040") > 400L){
				setBoolean("rbFSCHSE", true);
			}
			if(B("rbF1040_FS2") && getLong("mFSCHSES_0030") + getLong("mFSCHSES_0040") > 400L){
				setBoolean("rbFSCHSES", true);
			}
			if(!B("rbFSCHSE")){
				setBoolean("PSCHSE", false);
				setBoolean("PSCHSE2", false);
			} else {
				Sub("Btax.fschsey10.csse");
				lHalfSE += getLong("mFSCHSE_0165");
				lSETax += getLong("mFSCHSE_0160");
			}
			if(!B("rbFSCHSES")){
				setBoolean("PSCHSES", false);
				setBoolean("PSCHSE2S", false);
			} else {
				Sub("Btax.fschsey10.csses");
				lHalfSE += getLong("mFSCHSES_0165");
				lSETax += getLong("mFSCHSES_0160");
			}
			long lHalfSELine = setLong("mF1040_0640", lHalfSE);
			long lSepPlan = getLong("mF1040_0650");
			if(B("rbFWL29")){
				CallSub(new c1040wl29());
			}
			long lSEHealth = getLong("mF1040_0670");
			long lEarlyWithdrawal = getLong("mF1040_0680");

			// Alimony paid: two recipients go on a statement
			String sAlimonyStmt = getString("*F1040_0693S");
			// With both recipients A and B, a statement lists SSN and amount for each, and the
			// form line's amount and SSN are emptied. With one recipient, that amount and SSN go
			// on the form and any statement key is cleared.
			if(getLong("mF1040_0695A") != 0L && getLong("mF1040_0695B") != 0L){
				if(!sAlimonyStmt.startsWith("STM")){
					sAlimonyStmt = getNextStmt();
					setString("*F1040_0693S", sAlimonyStmt);
				}
				setLong("mF1040_0695", 0L);
				setString("ssnF1040_0693", "");
				int iRow = 0;
				setString(sAlimonyStmt + "d" + iRow++, "FORM 1040 - ALIMONY");
				setString(sAlimonyStmt + "d" + iRow++, "SSN      AMOUNT ");
				setString(sAlimonyStmt + "d" + iRow++, RPad(nstrip(getString("ssnF1040_0693A")), 9) + nfix("mF1040_0695A"));
				setString(sAlimonyStmt + "d" + iRow++, RPad(nstrip(getString("ssnF1040_0693B")), 9) + nfix("mF1040_0695B"));
			} else if(getLong("mF1040_0695A") != 0L){
				setString("*F1040_0693S", "");
				setLong("mF1040_0695", getLong("mF1040_0695A"));
				setString("ssnF1040_0693", getString("ssnF1040_0693A"));
			} else if(getLong("mF1040_0695B") != 0L){
				setString("*F1040_0693S", "");
				setLong("mF1040_0695", getLong("mF1040_0695B"));
				setString("ssnF1040_0693", getString("ssnF1040_0693B"));
			} else {
				setString("*F1040_0693S", "");
			}
			// Zero recipient amounts are blanked. The total 0697 is A + B in every case.
			if(getLong("mF1040_0695A") == 0L){
				setString("mF1040_0695A", "");
			}
			if(getLong("mF1040_0695B") == 0L){
				setString("mF1040_0695B", "");
			}
			long lAlimonyPaid = setLong("mF1040_0697", getLong("mF1040_0695A") + getLong("mF1040_0695B"));
			if(getLong("mF1040_0721") == 0L){
				setString("mF1040_0721", "");
			}
			if(getLong("mF1040_0702") == 0L){
				setString("mF1040_0702", "");
			}
			if(getLong("mF1040_0723") == 0L){
				setString("mF1040_0723", "");
			}
			// 0735 sums 0723 and 0721 and is blanked when zero; it then joins total adjustments.
			setLong("mF1040_0735", getLong("mF1040_0723") + getLong("mF1040_0721"));
			if(getLong("mF1040_0735") == 0L){
				setString("mF1040_0735", "");
			}
			long lIRADeduction = getLong("mF1040_0700");
			// Worksheet 33 runs when rbFWL26 is set or mFWL33_0010 is nonzero.
			if(B("rbFWL26") || getLong("mFWL33_0010") != 0L){
				CallSub(new c1040wl33());
			}
			long lStudentLoan = getLong("mF1040_0702");
			if(!B("rbF8917")){
				setBoolean("P8917", false);
			} else {
				Sub("Btax.f8917y10.c8917");
			}
			long lTuition = setLong("mF1040_0705", !B("P8917") ? 0L : getLong("mF8917_0220"));
			if(!B("rbF8903")){
				setBoolean("P8903", false);
			} else {
				Sub("Btax.f8903y10.c8903");
			}
			long lDPAD = getLong("mF1040_0710");
			boolean bJoint = B("rbF1040_FS2");
			long lTotalAdjust = setLong("mF1040_0740",
				lEducator + lBusinessExp + lHsaDeduction + lMovingLine + lHalfSELine + lSEHealth + lSepPlan + lEarlyWithdrawal
				+ lAlimonyPaid + lIRADeduction + lStudentLoan + lTuition + lDPAD + getLong("mF1040_0735"));
			long lAGI = setLong("mF1040_0750", lLine22 - lTotalAdjust);
			long lAGILine38 = setLong("mF1040_0770", lAGI);

			// EIC income limits by number of children
			if((iDepEIC < 3 || lAGI >= (!bJoint ? 43352 : 48362)) && (iDepEIC != 2 || lAGI >= (!bJoint ? 40363 : 45373))
					&& (iDepEIC != 1 || lAGI >= (!bJoint ? 35535 : 40545))
					&& (iDepEIC != 0 || lAGI >= (!bJoint ? 13460 : 18470))){
				// The condition above is true when AGI is at or over the limit for the number of
				// qualifying EIC children (single/joint): 0 → 13460/18470, 1 → 35535/40545, 2 →
				// 40363/45373, 3 → 43352/48362. For example, single, one child, AGI 36000 ≥ 35535
				// clears every EIC flag here.
				setBoolean("rbFEIC_EICCS", false);
				setBoolean("rbFEIC", false);
				setBoolean("rbF1040_EICTRAN_0", false);
				setBoolean("rbF1040_EICTRAN_1", false);
				setBoolean("rbF1040_EICTRAN_2", false);
				setBoolean("rbF1040_EICTRAN_3", false);
			} else {
				// Under the limit, only rbFEIC_EICCS is set; rbFEIC itself depends on the transfer
				// flags next.
				setBoolean("rbFEIC_EICCS", true);
			}
			// Any transferred dependent or set transfer flag turns Schedule EIC on. EICC1 and
			// EICC2 follow the transfer count, both on for two or more.
			if(iDepFEC > 0 || B("rbF1040_EICTRAN_0") || B("rbF1040_EICTRAN_1") || B("rbF1040_EICTRAN_2")
					|| B("rbF1040_EICTRAN_3")){
				setBoolean("rbFEIC", true);
			}
			if(B("rbFEIC") && iDepFEC > 1){
				setBoolean("rbFEIC_EICC1", true);
				setBoolean("rbFEIC_EICC2", true);
			} else if(B("rbFEIC") && iDepFEC == 1){
				setBoolean("rbFEIC_EICC1", true);
				setBoolean("rbFEIC_EICC2", false);
			} else {
				setBoolean("rbFEIC_EICC1", false);
				setBoolean("rbFEIC_EICC2", false);
			}
			// Schedule EIC checklist answers are copied from worksheet 64 answers. The S4 answers
			// apply only with no qualifying children.
			setBoolean("rbFEIC_EICS1Q2", B("rbFWL64_0112"));
			setBoolean("rbFEIC_EICS1Q5",
				B("rbFWL64_0112") && B("rbFWL64_0122") && B("rbFWL64_0134") && B("rbFWL64_0144"));
			setBoolean("rbFEIC_EICS3Q1", B("rbFWL64_0112") && iDepEIC > 0);
			setBoolean("rbFEIC_EICS4Q2", B("rbFWL64_0112") && iDepEIC == 0 && B("rbFWL64_0402"));
			setBoolean("rbFEIC_EICS4Q5",
				B("rbFWL64_0112") && iDepEIC == 0 && B("rbFWL64_0402") && B("rbFWL64_0414") && B("rbFWL64_0424")
				&& B("rbFWL64_0432"));

			// line 39a boxes
			long lBoxes39a = 0L;
			if(B("rbF1040_0772")){
				lBoxes39a += 1L;
			}
			if(B("rbF1040_0774")){
				lBoxes39a += 1L;
			}
			if(B("rbF1040_0776") && B("rbF1040_FS2")){
				lBoxes39a += 1L;
			}
			if(B("rbF1040_0778") && B("rbF1040_FS2")){
				lBoxes39a += 1L;
			}
			setLong("mF1040_0783", lBoxes39a);
			// Worksheet 40 computes the deduction when 6a is unchecked, or on a joint return
			// without 6b; otherwise the table below is used.
			if(!B("rbF1040_0160") || B("rbF1040_FS2") && !B("rbF1040_0163")){
				setBoolean("rbFWL40", true);
				CallSub(new c1040wl40());
			} else {
				setBoolean("rbFWL40", false);
				// Base by status: 1 and 3 → 5700, 2 and 5 → 11400, 4 → 8400. Each 39a box adds
				// 1400 for status 1 or 4 and 1100 otherwise. For example, joint with two boxes:
				// 11400 + 2 × 1100 = 13600.
				long lStdDeduction = 5700L;
				if(!B("rbF1040_FS1")){
					if(!B("rbF1040_FS2")){
						if(!B("rbF1040_FS3")){
							if(!B("rbF1040_FS4")){
								if(B("rbF1040_FS5")){
									lStdDeduction = 11400L;
								}
							} else {
								lStdDeduction = 8400L;
							}
						} else {
							lStdDeduction = 5700L;
						}
					} else {
						lStdDeduction = 11400L;
					}
				} else {
					lStdDeduction = 5700L;
				}
				setLong("mF1040_0789", lStdDeduction + lBoxes39a * (B("rbF1040_FS1") || B("rbF1040_FS4") ? 1400 : 1100));
			}
			// Saves the standard deduction in 0789A before Schedule A or L may replace 0789.
			setLong("mF1040_0789A", getLong("mF1040_0789"));
			// Schedule L takes precedence: when rbFSCHL is set, the Schedule A flags are cleared
			// and 0789 takes Schedule L's 0250 if it ran. Schedule A runs only without Schedule L.
			if(!B("rbFSCHL")){
				if(!B("rbFSCHA")){
					setBoolean("rbFSCHA", false);
					setBoolean("PSCHA", false);
					setBoolean("PSCHL", false);
					setBoolean("rbFSCHL", false);
				} else {
					setBoolean("PSCHL", false);
					setBoolean("rbFSCHL", false);
					CallSub(new cscha());
					long lSchADed = getLong("mFSCHA_0520");
					setBoolean("rbFSCHA_QPA", false);
					if(!B("rbFSCHA_QPA")){
						// The itemized total replaces the standard amount when larger, or whenever
						// 0786 is set, and the 0720/0721 pair is then cleared.
						if(lSchADed > getLong("mF1040_0789") || B("rbF1040_0786")){
							setString("chF1040_0720", "");
							setLong("mF1040_0721", 0L);
							setLong("mF1040_0789", lSchADed);
						}
					} else if(!isOverride("chF1040_0720")){
						setString("chF1040_0720", "QPA");
						setLong("mF1040_0721", lSchADed);
					}
				}
			} else {
				setBoolean("rbFSCHA", false);
				setBoolean("PSCHA", false);
				CallSub(new cschl());
				if(B("PSCHL")){
					setLong("mF1040_0789", getLong("mFSCHL_0250"));
				}
			}
			long lDeduction = getLong("mF1040_0789");
			long lLine41 = nsetLong("mF1040_0800", lAGILine38 - lDeduction);
			if(!B("rbF8914")){
				setBoolean("P8914", false);
			} else {
				Sub("Btax.f8914y10.c8914");
			}
			setBoolean("rbFWL42", false);
			long lExemptionAmt = setLong("mF1040_0810", 3650L * lExemptions);
			long lTaxableIncome = nsetLong("mF1040_0820", lLine41 - lExemptionAmt);
			if(getLong("mF1040_0850") == 0L){
				setString("mF1040_0850", "");
			}
			if(getLong("mF1040_0857") == 0L){
				setString("mF1040_0857", "");
			}
			// Foreign worksheet input: the sum of each present 2555 exclusion with its 1310
			// amount, plus each present 2555-EZ exclusion. A positive total sends the tax to
			// worksheet 44F.
			setLong("mFWL44F_0020",
				(!B("P2555") ? 0L : getLong("mF2555_1260") + getLong("mF2555_1310"))
				+ (!B("P2555S") ? 0L : getLong("mF2555S_1260") + getLong("mF2555S_1310"))
				+ (!B("P2555Z") ? 0L : getLong("mF2555Z_1260")) + (!B("P2555ZS") ? 0L : getLong("mF2555ZS_1260")));

			// Tax
			long lTax;
			if(getLong("mFWL44F_0020") <= 0L){
				// With no exclusions, tax comes straight from CalcTax when rbFSDWT is set, or when
				// there are no capital gains and 0396 is zero (&& binds first). Otherwise
				// worksheet 44 writes 0915. Both branches reset the related worksheet flags.
				if(B("rbFSDWT") || lCapGains == 0L && getLong("mF1040_0396") == 0L){
					setBoolean("rbFWL44D", false);
					setBoolean("rbFSDWTF", false);
					setBoolean("PWL44D", false);
					setBoolean("PSDWTF", false);
					setBoolean("rbFWL44F", false);
					setBoolean("rbFWL44", false);
					setBoolean("PWL44F", false);
					lTax = nsetLong("mF1040_0915", CalcTax(lTaxableIncome));
				} else {
					setBoolean("rbFWL44D", false);
					setBoolean("rbFSDWTF", false);
					setBoolean("PWL44D", false);
					setBoolean("PSDWTF", false);
					setBoolean("rbFWL44", true);
					setBoolean("rbFWL44F", false);
					setBoolean("PWL44F", false);
					CallSub(new c1040wl44());
					lTax = getLong("mF1040_0915");
				}
			} else {
				setBoolean("rbFWL44", false);
				setBoolean("rbFWL44F", true);
				setBoolean("PWL44F", true);
				CallSub(new c1040wl44f());
				lTax = getLong("mF1040_0915");
			}
			// Later routes replace lTax in turn: SDWT's 0510, then Form 8615's 0290, then Schedule
			// J's 0220. The last one present wins, and Form 8814 tax is added on top.
			if(B("rbFSDWT")){
				Sub("Btax.f1040_schedule_dy10.cschdsdwt");
				lTax = setLong("mF1040_0915", getLong("mFSDWT_0510"));
			}
			if(!B("rbF8615")){
				setBoolean("P8615", false);
			} else {
				Sub("Btax.f8615y10.c8615");
				if(B("P8615")){
					lTax = setLong("mF1040_0915", getLong("mF8615_0290"));
				}
			}
			if(!B("rbFSCHJ")){
				setBoolean("PSCHJ", false);
			} else {
				Sub("Btax.fschjy10.cschj");
				if(B("PSCHJ")){
					lTax = getLong("mFSCHJ_0220");
				}
			}
			long l8814Tax = 0L;
			if(!B("rbF8814")){
				setBoolean("P8814", false);
				setBoolean("rbF1040_0853", false);
			} else {
				Sub("Btax.f8814y10.c8814");
				if(B("P8814")){
					setBoolean("rbF1040_0853", true);
					// Form 8814 tax is summed over its rows until an empty 0010 entry, and box
					// 0853 follows P8814.
					for(int iRow = 0; !isNull("rF8814_0010_" + iRow); iRow++){
						l8814Tax += getLong("mF8814_0295_" + iRow);
					}
					lTax += l8814Tax;
				} else {
					setBoolean("rbF1040_0853", false);
				}
			}
			if(l8814Tax != 0L){
				setLong("mF1040_0857", l8814Tax);
			} else {
				setString("mF1040_0857", "");
			}
			long lTaxTotal = lTax + lHsaTax;
			if(!B("rbF4972")){
				setBoolean("P4972", false);
			} else {
				Sub("Btax.f4972y10.c4972");
				if(B("P4972")){
					setBoolean("rbF1040_0880", true);
					if(!B("rbF4972_III")){
						if(B("rbF4972_II")){
							lTaxTotal += getLong("mF4972_0220");
						}
					} else {
						lTaxTotal += getLong("mF4972_0705");
					}
				}
			}
			if(!B("rbF4972S")){
				setBoolean("P4972S", false);
			} else {
				Sub("Btax.f4972y10.c4972s");
				if(B("P4972S")){
					setBoolean("rbF1040_0880", true);
					if(!B("rbF4972S_III")){
						if(B("rbF4972S_II")){
							lTaxTotal += getLong("mF4972S_0220");
						}
					} else {
						lTaxTotal += getLong("mF4972S_0705");
					}
				}
			}
			long lTaxLine44 = setLong("mF1040_0915", lTaxTotal);
			CallSub(new c1040wl45());
			long lAMT;
			// AMT comes from Form 6251 when rbF6251 is set. That flag is recomputed further down,
			// after the credits.
			if(!B("rbF6251")){
				setBoolean("P6251", false);
				lAMT = setLong("mF1040_0918", 0L);
			} else {
				Sub("Btax.f6251y10.c6251");
				lAMT = getLong("mF1040_0918");
			}
			long lLine46 = setLong("mF1040_0920", lTaxLine44 + lAMT);

			// Credits
			if(!B("rbF1116")){
				setBoolean("P1116", false);
			} else {
				Sub("Btax.f1116y10.c1116");
				if(B("P1116")){
					setLong("mF1040_0923", getLong("mF1116_1200"));
				}
			}
			long lForeignCredit = getLong("mF1040_0923");
			// The child care credit takes 2441's result from SCH2 0339, and is zero without the
			// flag.
			if(!B("rbF2441")){
				setLong("mF1040_0925", 0L);
			} else {
				Sub("Btax.f2441y10.c2441");
				setLong("mF1040_0925", getLong("mFSCH2_0339"));
			}
			long lChildCare = getLong("mF1040_0925");
			if(!B("rbF8863")){
				setLong("mF1040_0935", 0L);
			} else {
				Sub("Btax.f8863y10.c8863");
				setLong("mF1040_0935", getLong("mF8863_0670"));
			}
			long lEducationCredit = 0L;
			if(B("P8863")){
				lEducationCredit = getLong("mF8863_0670");
			}
			long lEducationLine = setLong("mF1040_0935", lEducationCredit);
			if(!B("rbF8880")){
				setLong("mF1040_0950", 0L);
			} else {
				Sub("Btax.f8880y10.c8880");
				setLong("mF1040_0950", getLong("mF8880_0200"));
			}
			long lRetSavings = getLong("mF1040_0950");
			// With any counted child, c1040p972a is used when any foreign exclusion, 8396 or 8859
			// is present, or AGI exceeds 75000 (most statuses), 55000 (status 3) or 110000
			// (joint). Otherwise worksheet 51 runs. For example, single with AGI 80000 takes the
			// c1040p972a route.
			if(iDepChild8814 != 0){
				if(B("P2555") || B("P2555S") || B("P2555Z") || B("P2555ZS") || B("P8396") || B("P8859")
						|| lAGILine38 > (!B("rbF1040_FS2") ? !B("rbF1040_FS3") ? 75000 : 55000 : 110000)){
					setBoolean("rbFWL51", false);
					CallSub(new c1040p972a());
				} else {
					setBoolean("rbFP972B", false);
					setBoolean("rbFP972A", false);
					CallSub(new c1040wl51());
				}
			}
			long lChildTaxCredit = getLong("mF1040_0955");
			long lEnergyCredit = 0L;
			if(!B("rbF5695")){
				setBoolean("P5695", false);
			} else {
				Sub("Btax.f5695y10.c5695");
			}
			// The energy credit is 5695's 0335 plus 0175 when that form ran.
			if(B("P5695")){
				lEnergyCredit += getLong("mF5695_0335") + getLong("mF5695_0175");
			}
			long lEnergyLine = setLong("mF1040_0988", lEnergyCredit);
			long lOtherCredits = 0L;
			// Form 8801's credit (0260) enters other credits and sets box 1005.
			if(!B("rbF8801")){
				setBoolean("rbF1040_1005", false);
				setBoolean("P8801", false);
			} else {
				Sub("Btax.f8801y10.c8801");
				if(!B("P8801")){
					setBoolean("rbF1040_1005", false);
				} else {
					setBoolean("rbF1040_1005", true);
					lOtherCredits += getLong("mF8801_0260");
				}
			}
			if(!B("rbF8859")){
				setBoolean("P8859", false);
			} else {
				Sub("Btax.f8859y10.c8859");
			}
			if(!B("rbF8873")){
				setBoolean("P8873", false);
			} else {
				Sub("Btax.f8873y10.c8873");
			}
			if(!B("rbF8884")){
				setBoolean("P8884", false);
			} else {
				Sub("Btax.f8884y10.c8884");
			}
			if(!B("rbF8834")){
				setBoolean("P8834", false);
			} else {
				Sub("Btax.f8834y10.cform_8834");
			}
			if(!B("rbF8936")){
				setBoolean("P8936", false);
			} else {
				Sub("Btax.f8936y10.c8936");
			}
			if(!B("rbF8844")){
				setBoolean("P8844", false);
			} else {
				Sub("Btax.f8844y10.cform_8844");
			}
			if(!B("rbF8860")){
				setBoolean("P8860", false);
			} else {
				Sub("Btax.f8860y10.c8860");
			}
			// general business credits that need Form 3800
			int iGeneralCredits = 0;
			// iGeneralCredits counts the flagged forms that feed Form 3800; 6478, 6765 and 8910
			// run without adding to it.
			if(!B("rbF3468")){
				setBoolean("P3468", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f3468y10.cform_3468");
			}
			if(!B("rbF5884")){
				setBoolean("P5884", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f5884y10.cform_5884");
			}
			if(!B("rbF8861")){
				setBoolean("P8861", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8861y10.cform_8861");
			}
			if(!B("rbF6478")){
				setBoolean("P6478", false);
			} else {
				Sub("Btax.f6478y10.cform_6478");
			}
			if(!B("rbF6765")){
				setBoolean("P6765", false);
			} else {
				Sub("Btax.f6765y10.cform_6765");
			}
			if(!B("rbF8586")){
				setBoolean("P8586", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8586y10.cform_8586");
			}
			if(!B("rbF8830")){
				setBoolean("P8830", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8830y10.cform_8830");
			}
			if(!B("rbF8826")){
				setBoolean("P8826", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8826y10.cform_8826");
			}
			if(!B("rbF8835")){
				setBoolean("P8835", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8835y10.cform_8835");
			}
			if(!B("rbF8845")){
				setBoolean("P8845", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8845y10.cform_8845");
			}
			if(!B("rbF8820")){
				setBoolean("P8820", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8820y10.cform_8820");
			}
			if(!B("rbF8874")){
				setBoolean("P8874", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8874y10.c8874");
			}
			if(!B("rbF8881")){
				setBoolean("P8881", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8881y10.c8881");
			}
			if(!B("rbF8882")){
				setBoolean("P8882", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8882y10.c8882");
			}
			if(!B("rbF5884A")){
				setBoolean("P5884A", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f5884ay10.c5884a");
			}
			if(!B("rbF8864")){
				setBoolean("P8864", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8864y10.c8864");
			}
			if(!B("rbF8896")){
				setBoolean("P8896", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8896y10.c8896");
			}
			if(!B("rbF8900")){
				setBoolean("P8900", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8900y10.c8900");
			}
			if(!B("rbF8906")){
				setBoolean("P8906", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8906y10.c8906");
			}
			if(!B("rbF8907")){
				setBoolean("P8907", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8907y10.c8907");
			}
			if(!B("rbF8908")){
				setBoolean("P8908", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8908y10.c8908");
			}
			if(!B("rbF8909")){
				setBoolean("P8909", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8909y10.c8909");
			}
			if(!B("rbF8910")){
				setBoolean("P8910", false);
			} else {
				Sub("Btax.f8910y10.c8910");
			}
			if(!B("rbF8911")){
				setBoolean("P8911", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8911y10.c8911");
			}
			if(!B("rbF8847")){
				setBoolean("P8847", false);
			} else {
				iGeneralCredits++;
				Sub("Btax.f8847y10.cform_8847");
			}
			if(!B("rbFSCHR")){
				setBoolean("PSCHR", false);
			} else {
				Sub("Btax.fschry10.cschr");
			}
			setBoolean("PSCH3", false);
			// Form 3800 runs when any counted form was flagged, and its 1015A joins other credits.
			// rbF3800 is then set, or taken from P3800 when none was counted.
			if(iGeneralCredits > 0){
				Sub("Btax.f3800y10.c3800");
				lOtherCredits += getLong("mF1040_1015A");
			}
			if(iGeneralCredits <= 0){
				if(!B("P3800")){
					setBoolean("rbF3800", false);
				} else {
					setBoolean("rbF3800", true);
				}
			} else {
				setBoolean("rbF3800", true);
			}
			// Unless overridden, the other-credits label names the first present form in this
			// order. With none present, the label is cleared only when rbF3800 is off.
			if(!isOverride("chF1040_1010")){
				if(B("P8834")){
					setString("chF1040_1010", "8834");
				} else if(B("P8396")){
					setString("chF1040_1010", "8396");
				} else if(B("P8859")){
					setString("chF1040_1010", "8859");
				} else if(B("P8910")){
					setString("chF1040_1010", "8910");
				} else if(B("P8911")){
					setString("chF1040_1010", "8911");
				} else if(B("P8912")){
					setString("chF1040_1010", "8912");
				} else if(B("P8936")){
					setString("chF1040_1010", "8936");
				} else if(B("PSCHR")){
					setString("chF1040_1010", "SCH R");
				} else if(!B("rbF3800")){
					setString("chF1040_1010", "");
				}
			}
			long lOtherCreditsTotal = lOtherCredits + ((!B("P8396") ? 0L : getLong("mF8396_0170")) + (!B("P8834") ? 0L : getLong("mF8834_0390"))
				+ (!B("P8859") ? 0L : getLong("mF8859_0230")) + (!B("P8910") ? 0L : getLong("mF8910_0390"))
				+ (!B("P8911") ? 0L : getLong("mF8911_0220")) + (!B("P8936") ? 0L : getLong("mF8936_0440"))
				+ (!B("PSCHR") ? 0L : getLong("mFSCH3_0290")));
			// A non-empty label sets box 1006; nothing here clears it.
			if(!getString("chF1040_1010").equalsIgnoreCase("")){
				setBoolean("rbF1040_1006", true);
			}
			if(B("P6251") || B("rbFWL45") || B("rbF3800") || B("rbF8884") || B("rbF8834") || B("rbF8844")
					|| B("rbF8860") || B("rbF8801")){
				setBoolean("rbF6251", true);
			} else {
				setBoolean("rbF6251", false);
			}
			// An AMT overridden to zero turns Form 6251 off.
			if(isOverride("mF1040_0918") && getLong("mF1040_0918") == 0L){
				setBoolean("rbF6251", false);
				setBoolean("P6251", false);
			}
			long lOtherCreditsLine = setLong("mF1040_1015", lOtherCreditsTotal);
			long lTotalCredits = setLong("mF1040_1020", lForeignCredit + lChildCare + lEducationLine + lRetSavings + lChildTaxCredit + lEnergyLine + lOtherCreditsLine);
			long lLine55 = nsetLong("mF1040_1030", lLine46 - lTotalCredits);

			// Other taxes
			long lSETaxLine = setLong("mF1040_1040", lSETax);
			long lTipTax = 0L;
			if(!B("rbF4137")){
				setBoolean("P4137", false);
			} else {
				Sub("Btax.f4137y10.c4137");
				if(B("P4137")){
					lTipTax += getLong("mF4137_0300");
				}
			}
			if(!B("rbF4137S")){
				setBoolean("P4137S", false);
			} else {
				Sub("Btax.f4137y10.c4137s");
				if(B("P4137S")){
					lTipTax += getLong("mF4137S_0300");
				}
			}
			long lTipTaxLine = setLong("mF1040_1080",
				lTipTax + ((!B("P8919") ? 0L : getLong("mF8919_0390")) + (!B("P8919S") ? 0L : getLong("mF8919S_0390"))));
			long lRetirementTax = 0L;
			if(!B("rbF5329")){
				setBoolean("P5329", false);
			} else {
				Sub("Btax.f5329y10.c5329");
				if(B("P5329")){
					// The Form 5329 additional taxes are gathered by getLongTotal over the listed
					// line numbers, for each spouse whose form ran.
					lRetirementTax += getLongTotal("mF5329_", "0078,0091,0160,0280,0570,0660,0750,0850");
				}
			}
			if(!B("rbF5329S")){
				setBoolean("P5329S", false);
			} else {
				Sub("Btax.f5329y10.c5329s");
				if(B("P5329S")){
					lRetirementTax += getLongTotal("mF5329S_", "0078,0091,0160,0280,0570,0660,0750,0850");
				}
			}
			if(B("rbF8611")){
				Sub("Btax.f8611y10.c8611");
			}
			if(B("rbF8828")){
				Sub("Btax.f8828y10.c8828");
			}
			// Form 8611 fills 1115 and labels it unless overridden, and a zero 1115 is blanked.
			// Form 8828 fills 1124 the same way, but a zero clears the 1123 label instead.
			if(B("P8611")){
				setLong("mF1040_1115", getLong("mF8611_0230"));
			}
			if(getLong("mF1040_1115") != 0L){
				if(!isOverride("chF1040_1114")){
					setString("chF1040_1114", "LIHCR");
				}
			} else {
				setString("mF1040_1115", "");
			}
			if(B("P8828")){
				setLong("mF1040_1124", getLong("mF8828_0280"));
			}
			if(getLong("mF1040_1124") != 0L){
				if(!isOverride("chF1040_1123")){
					setString("chF1040_1123", "FMSR");
				}
			} else {
				setString("chF1040_1123", "");
			}
			long lRetirementTaxLine = setLong("mF1040_1100", lRetirementTax);
			if(!B("rbFSCHH")){
				setBoolean("PSCHH", false);
			} else {
				Sub("Btax.fschhy10.cschh");
			}
			setBoolean("rbF1040_1104", lTotAdvEIC != 0L);
			setBoolean("rbF1040_1106", getLong("mF1040_1109H") != 0L);
			long lAdditionalTaxes = setLong("mF1040_1109",
				lTotAdvEIC + (!B("P5405") ? 0L : getLong("mF5405_0470")) + getLong("mF1040_1109H"));
			long l4970Tax = 0L;
			if(!B("rbF4970")){
				setBoolean("P4970", false);
			} else {
				Sub("Btax.f4970y10.c4970");
				if(B("P4970")){
					l4970Tax += getLong("mF4970_0670");
					if(!isOverride("chF1040_1110")){
						setString("chF1040_1110", "ADT");
					}
				}
			}
			// The MSA taxes sum both 8853 forms. A positive total gets its label. Otherwise, with
			// no override, the label and the amount are blanked.
			setLong("mF8853_1142",
				(!B("P8853") ? 0L : getLong("mF8853_0270")) + (!B("P8853S") ? 0L : getLong("mF8853S_0270")));
			if(getLong("mF8853_1142") <= 0L || isOverride("chF1040_1143")){
				if(!isOverride("chF1040_1143")){
					setString("chF1040_1143", "");
					setString("mF8853_1142", "");
				}
			} else {
				setString("chF1040_1143", "MSA");
			}
			setLong("mF8853_1144",
				(!B("P8853") ? 0L : getLong("mF8853_0279")) + (!B("P8853S") ? 0L : getLong("mF8853S_0279")));
			if(getLong("mF8853_1144") <= 0L || isOverride("chF1040_1145")){
				if(!isOverride("chF1040_1145")){
					setString("chF1040_1145", "");
					setString("mF8853_1144", "");
				}
			} else {
				setString("chF1040_1145", "MED MSA");
			}
			setLong("mF1040_1111", l4970Tax);
			long lOtherTaxes = 0L;
			if(!B("rbF8697")){
				setBoolean("P8697", false);
			} else {
				Sub("Btax.f8697y10.c8697");
			}
			if(!B("rbF8866")){
				setBoolean("P8866", false);
			} else {
				Sub("Btax.f8866y10.c8866");
			}
			// 8697, 8866, 8845, 8882 and 8874 each fill their other-tax line and label. A missing
			// form clears both the label and the amount, even when overridden.
			if(!B("P8697")){
				setString("chF1040_1127", "");
				setString("mF1040_1128", "");
			} else {
				if(!isOverride("chF1040_1127")){
					setString("chF1040_1127", "FORM 8697");
				}
				setLong("mF1040_1128", getLong("mF8697_0460"));
			}
			if(!B("P8866")){
				setString("chF1040_1141", "");
				setString("mF1040_1142", "");
			} else {
				if(!isOverride("chF1040_1141")){
					setString("chF1040_1141", "FORM 8866");
				}
				setLong("mF1040_1142", getLong("mF8866_0460"));
			}
			if(!B("P8845")){
				setString("chF1040_1129", "");
				setString("mF1040_1130", "");
			} else {
				if(!isOverride("chF1040_1129")){
					setString("chF1040_1129", "IECR");
				}
				setLong("mF1040_1130", getLong("mF8845_0070"));
			}
			if(!B("P8882")){
				setString("chF1040_1131", "");
				setString("mF1040_1132", "");
			} else {
				if(!isOverride("chF1040_1131")){
					setString("chF1040_1131", "ECCFR");
				}
				setLong("mF1040_1132", getLong("mF8882_0090"));
			}
			if(!B("P8874")){
				setString("chF1040_1133", "");
				setString("mF1040_1134", "");
			} else {
				if(!isOverride("chF1040_1133")){
					setString("chF1040_1133", "NMCR");
				}
				setLong("mF1040_1134", getLong("mF8874_0360"));
			}
			if(!B("rbF4255")){
				setBoolean("P4255", false);
			} else {
				Sub("Btax.f4255y10.c4255");
				// With Form 4255 flagged, its 0530 fills 1122 and the label becomes ICR unless
				// overridden. If the form did not run, 1122 is zeroed.
				if(!B("P4255")){
					if(!isOverride("chF1040_1121")){
						setString("chF1040_1121", "");
					}
					setLong("mF1040_1122", 0L);
				} else {
					if(!isOverride("chF1040_1121")){
						setString("chF1040_1121", "ICR");
					}
					setLong("mF1040_1122", getLong("mF4255_0530"));
				}
			}
			lOtherTaxes = setLong("mF1040_1145",
				getLong("mF1040_1111") + getLong("mF1040_1116") + getLong("mF1040_1122") + getLong("mF1040_1124")
				+ getLong("mF1040_1128") + getLong("mF1040_1131") + getLong("mF1040_1134") + getLong("mF1040_1142"));
			if(getLong("mF1040_1124") == 0L){
				setString("mF1040_1124", "");
			}
			if(getLong("mF1040_1145") == 0L){
				setString("mF1040_1145", "");
			}
			if(getLong("mF1040_1137") == 0L){
				setString("mF1040_1137", "");
			}
			if(getLong("mF1040_1141") == 0L){
				setString("mF1040_1141", "");
			}
			if(getLong("mF1040_1111") == 0L){
				setString("mF1040_1111", "");
			}
			if(getLong("mF1040_1116") == 0L){
				setString("mF1040_1116", "");
			}
			if(getLong("mF1040_1122") == 0L){
				setString("mF1040_1122", "");
			}
			long lTotalTax = setLong("mF1040_1150", lOtherTaxes + lSETaxLine + lLine55 + lTipTaxLine + lRetirementTaxLine + lAdditionalTaxes);
			if(getLong("mF1040_1128") == 0L){
				setString("mF1040_1128", "");
			}

			// Payments
			if(getLong("mF1040_1160L19A") == 0L){
				// 1099-G withholding is summed over its rows unless 1160L19A holds an entry.
				long l1099GWithheld = 0L;
				for(int il = 0; !isEmpty("rF1099GI_2020_" + il); il++){
					l1099GWithheld += getLong("mF1099GI_0105_" + il);
				}
				setLong("mF1040_1160L19", l1099GWithheld);
			} else {
				setLong("mF1040_1160L19", getLong("mF1040_1160L19A"));
			}
			long l1099Withholding = l1099Withheld + getLong("mF1040_1160L19");
			// The "FORM 1099" label is written when the 1099 total is positive and not overridden,
			// and cleared only when the total is exactly zero.
			if(l1099Withholding <= 0L || isOverride("chF1040_1155")){
				if(l1099Withholding == 0L && !isOverride("chF1040_1155")){
					setString("chF1040_1155", "");
				}
			} else {
				setString("chF1040_1155", "FORM 1099");
			}
			long lTotalWithheld = lWithheld + setLong("mF1040_1157", l1099Withholding);
			long lWithheldLine = setLong("mF1040_1160", lTotalWithheld);
			if(lWithheldLine != lTotalWithheld){
				addError("Must equal total of W2 W2G and 1099 withholding", "mF1040_1160");
			}
			if(getLong("mF1040_1131") == 0L){
				setString("mF1040_1131", "");
			}
			long lEstimated = getLong("mF1040_1170");
			if(getLong("mF1040_1134") == 0L){
				setString("mF1040_1134", "");
			}
			if(!B("rbF1040_FS2") || !getString("ssnF1040_0010").startsWith("9")
					|| !getString("ssnF1040_0030").startsWith("9")){
				if(!getString("ssnF1040_0010").startsWith("9")){
					setBoolean("rbFSCHM",
						getLong("mF1040_0375") > 0L || getLong("mFSCHM_0170") > 0L || getLong("mFSCHM_0200") > 0L
						|| B("PSCHM"));
				} else {
					setBoolean("rbFSCHM", false);
				}
			} else {
				setBoolean("rbFSCHM", false);
			}
			if(B("rbF1040_FS2") && !B("rbF1040_0163")){
				setBoolean("rbFSCHM", false);
			}
			if(!B("rbF1040_0160")){
				setBoolean("rbFSCHM", false);
			}
			if(!B("rbFSCHM")){
				setBoolean("PSCHM", false);
			} else {
				Sub("Btax.f1040_schedule_my10.cschm");
			}
			long lMakingWorkPay = setLong("mF1040_1175", !B("PSCHM") ? 0L : getLong("mFSCHM_0230"));
			CallSub(new c1040wl64());
			if(!B("rbFWL64")){
				setLong("mF1040_1180", 0L);
			} else {
				if(!B("rbFWL64A")){
					if(!B("rbFWL64B")){
						setLong("mF1040_1180", 0L);
					} else {
						CallSub(new c1040wl64b());
					}
				} else {
					CallSub(new c1040wl64a());
				}
				if(getLong("mF1040_1141") == 0L){
					setString("mF1040_1141", "");
				}
				// The 1187 label is "FORM 4868" when 1190 is nonzero and the label is not
				// overridden.
				if(getLong("mF1040_1190") == 0L || isOverride("chF1040_1187")){
					if(!isOverride("chF1040_1187")){
						setString("chF1040_1187", "");
					}
				} else {
					setString("chF1040_1187", "FORM 4868");
				}
			}
			long lEIC = getLong("mF1040_1180");
			if(!B("rbF8812")){
				setLong("mF1040_1187", 0L);
				setBoolean("P8812", false);
			} else {
				Sub("Btax.f8812y10.c8812");
				setLong("mF1040_1187", getLong("mF8812_0140"));
			}
			long lAddChildCredit = getLong("mF1040_1187");
			if(B("rbF8863")){
				Sub("Btax.f8863y10.c8863");
			}
			long lAOC = setLong("mF1040_1189", !B("P8863") ? 0L : getLong("mF8863_0540"));
			long lHomebuyer = getLong("mF1040_1190");
			if(!B("rbF8689")){
				setBoolean("P8689", false);
			} else {
				Sub("Btax.f8689y10.c8689");
			}
			if(getLong("mF1040_1246") == 0L){
				setString("mF1040_1246", "");
			}
			long lExtension = getLong("mF1040_1197");
			long lExcessSS = getLong("mF1040_1198");
			long lOtherPayments = 0L;
			if(!B("rbF8885")){
				setBoolean("P8885", false);
			} else {
				Sub("Btax.f8885y10.c8885");
			}
			if(!B("rbF8885S")){
				setBoolean("P8885S", false);
			} else {
				Sub("Btax.f8885y10.c8885s");
			}
			// Each present 8885 adds its 0250 and sets box 1208. With neither present, the box is
			// cleared.
			if(B("P8885")){
				setBoolean("rbF1040_1208", true);
				lOtherPayments += getLong("mF8885_0250");
			}
			if(B("P8885S")){
				setBoolean("rbF1040_1208", true);
				lOtherPayments += getLong("mF8885S_0250");
			}
			if(!B("P8885") && !B("P8885S")){
				setBoolean("rbF1040_1208", false);
			}
			if(!B("rbF4136")){
				setBoolean("P4136", false);
			} else {
				Sub("Btax.f4136y10.c4136");
			}
			// 8801's 0279 and 2439's amount join other payments; 2439 also sets box 1202.
			if(B("P8801")){
				lOtherPayments += getLong("mF8801_0279");
			}
			long lFuelCredit = setLong("mF1040_1200", !B("P4136") ? 0L : getLong("mF4136_4360"));
			if(!B("P2439")){
				setBoolean("rbF1040_1202", false);
			} else {
				lOtherPayments += getLong("mF2439_2");
				setBoolean("rbF1040_1202", true);
			}
			long lOtherPaymentsLine = setLong("mF1040_1210", lOtherPayments);
			if(!B("rbF5405")){
				setBoolean("P5405", false);
			} else {
				Sub("Btax.f5405y10.c5405");
			}
			long lTotalPayments = setLong("mF1040_1250",
				lWithheldLine + lEstimated + lMakingWorkPay + lEIC + lAddChildCredit + lAOC + lHomebuyer + getLong("mF1040_1246") + lExtension + lExcessSS
				+ lFuelCredit + lOtherPaymentsLine);
			if(getLong("mF1040_1200") == 0L){
				setString("mF1040_1200", "");
			}
			// Overpaid is payments minus tax, and the refund is what remains after 1280 and the
			// penalty 1300. Payments 5000, tax 4200, 1280 = 300 and no penalty give overpaid 800
			// and refund 500.
			long lOverpaid = nsetLong("mF1040_1260", lTotalPayments - lTotalTax);
			if(!B("rbF2210")){
				setBoolean("P2210", false);
			} else {
				Sub("Btax.f2210y10.c2210");
				if(B("rbF2210_III")){
					setLong("mF1040_1300", getLong("mF2210_0245"));
				}
				if(B("rbF2210_IV") || B("rbF2210_AI")){
					setLong("mF1040_1300", getLong("mF2210_0671"));
				}
			}
			if(!B("rbF2210F")){
				setBoolean("P2210F", false);
			} else {
				Sub("Btax.f2210fy10.c2210f");
				setLong("mF1040_1300", getLong("mF2210F_0180"));
			}
			long lESPenalty = getLong("mF1040_1300");
			// Refund = overpaid − 1280 − penalty, and owed = tax − payments + penalty, both
			// through nsetLong. For example, tax 5000, payments 4200 and penalty 50 give 850 owed.
			long lRefund = nsetLong("mF1040_1270", lOverpaid - getLong("mF1040_1280") - lESPenalty);
			long lAmountOwed = nsetLong("mF1040_1290", lTotalTax - lTotalPayments + lESPenalty);
			// No overpayment sets the 1262/1263 pair to NO and clears 8453 0010. No balance due
			// clears 8453 0030.
			if(lOverpaid <= 0L){
				setBoolean("rbF1040_1262", false);
				setBoolean("rbF1040_1263", true);
				setBoolean("rbF8453_0010", false);
			}
			if(lAmountOwed <= 0L){
				setBoolean("rbF8453_0030", false);
			}
			// 1262 and 1263 act as a YES/NO pair: neither set becomes NO, and both set becomes
			// YES.
			if(!B("rbF1040_1262") && !B("rbF1040_1263")){
				setBoolean("rbF1040_1262", false);
				setBoolean("rbF1040_1263", true);
			}
			if(B("rbF1040_1262") && B("rbF1040_1263")){
				setBoolean("rbF1040_1262", true);
				setBoolean("rbF1040_1263", false);
			}
			// Summary messages. Spouse earned income is listed only for status 2.
			addMsg("7. Wages", lWagesLine);
			addMsg("Taxpayer Earned income", lTaxpayerEarned);
			if(filingStatus == 2){
				addMsg("Spouse Earned income", lSpouseEarned);
			}

			// Attached forms
			if(!B("rbF4563")){
				// These attached forms run after every total is computed, so no total above reads
				// their results on this pass.
				setBoolean("P4563", false);
			} else {
				Sub("Btax.f4563y10.c4563");
			}
			if(!B("rbF4563S")){
				setBoolean("P4563S", false);
			} else {
				Sub("Btax.f4563y10.c4563s");
			}
			if(!B("rbF5074")){
				setBoolean("P5074", false);
			} else {
				Sub("Btax.f5074y10.c5074");
			}
			if(!B("rbF8082")){
				setBoolean("P8082", false);
			} else {
				Sub("Btax.f8082y10.c8082");
			}
			if(!B("rbF982")){
				setBoolean("P982", false);
			} else {
				Sub("Btax.f982y10.cform_982");
			}
			if(!B("rbF970")){
				setBoolean("P970", false);
			} else {
				Sub("Btax.f970y10.c970");
			}
			if(!B("rbF8594")){
				setBoolean("P8594", false);
			} else {
				Sub("Btax.f8594y10.c8594");
			}
			if(!B("rbF8609A")){
				setBoolean("P8609A", false);
			} else {
				Sub("Btax.f8609y10.c8609");
			}
			if(!B("rbF9465")){
				setBoolean("P9465", false);
			} else {
				Sub("Btax.f9465y10.c9465");
			}
			if(!B("rbF2120")){
				setBoolean("P2120", false);
			} else {
				Sub("Btax.f2120y10.c2120");
			}
			if(!B("rbF8275")){
				setBoolean("P8275", false);
			} else {
				Sub("Btax.f8275y10.cform_8275");
			}
			if(!B("rbF8275R")){
				setBoolean("P8275R", false);
			} else {
				Sub("Btax.f8275ry10.cform_8275R");
			}
			if(!B("rbF8833")){
				setBoolean("P8833", false);
			} else {
				Sub("Btax.f8833y10.c8833");
			}
			// With a preparer and 1303 chosen, an empty 1307 defaults to "PREPARER", which also
			// skips the 1313 requirement below.
			if(B("rbFPREP") && B("rbF1040_1303") && isEmpty("sF1040_1307")){
				setString("sF1040_1307", "PREPARER");
			}
			// The refund routine runs only for a positive refund with 8453 0010 set.
			if(getLong("mF1040_1270") > 0L && B("rbF8453_0010")){
				Sub("Btax.f1040refundy10.c1040refund");
			}

			// Checks
			if(getDate("dF8879_0010") == null){
				addError("This is a required field", "dF8879_0010");
			}
			if(B("rbF1040_FS2") && getDate("dF8879_0040") == null){
				addError("This is a required field", "dF8879_0040");
			}
			// Without a preparer, every preparer field is emptied. The tests from here on mostly
			// read values back from the store, so overridden entries are checked as stored.
			if(!B("rbFPREP")){
				setString("rFPREP_1340", "");
				setString("rbFPREP_1350", "");
				setString("ssnFPREP_1360", "");
				setString("rFPREP_1370", "");
				setString("einFPREP_1380", "");
				setString("sFPREP_1385", "");
				setString("rFPREP_1390", "");
				setString("stateFPREP_1400", "");
				setString("zipFPREP_1400", "");
				setString("telFPREP_1420", "");
			}
			// Every candidate the name builder produces contains "<", so this test catches a
			// stored name line without one.
			if(getString("rF1040_0060").indexOf("<") == -1){
				addError("Must have < before last name", "rF1040_0060");
			}
			// sF1040_0097 starting with "3" marks a foreign address, as in the branch below.
			// Otherwise rF1040_0083 must be present and at least 3 characters long.
			if(isNull("rF1040_0083") && !getString("sF1040_0097").startsWith("3")){
				addError("You must answer this questions.", "rF1040_0083");
			}
			if(getString("rF1040_0083").length() < 3 && !getString("sF1040_0097").startsWith("3")){
				addError("Must be at least 3 letters.", "rF1040_0083");
			}
			// Code "1" requires APO, FPO or DPO in sF1040_0083. The states AA, AE and AP require
			// code "1".
			if(getString("sF1040_0097").startsWith("1") && !getString("sF1040_0083").equalsIgnoreCase("APO")
					&& !getString("sF1040_0083").equalsIgnoreCase("FPO")
					&& !getString("sF1040_0083").equalsIgnoreCase("DPO")){
				addError("Must be APO or DPO or FPO", "sF1040_0083");
			}
			if(!getString("sF1040_0097").startsWith("1") && (getString("stateF1040_0087").startsWith("AA")
					|| getString("stateF1040_0087").startsWith("AE") || getString("stateF1040_0087").startsWith("AP"))){
				addError("Must be 1", "sF1040_0097");
			}
			// A spouse SSN is required when 6b is set under status 2, 3 or 4.
			if(((B("rbF1040_FS2") || B("rbF1040_FS3")) && B("rbF1040_0163") || B("rbF1040_FS4") && B("rbF1040_0163"))
					&& isEmpty("ssnF1040_0030")){
				addError("You must answer this question", "ssnF1040_0030");
			}
			if(getString("chF1040_1183").equalsIgnoreCase("NO") && getLong("mF1040_1180") > 0L){
				addError("Must be 0", "mF1040_1180");
			}
			if(B("PEIC") && getLong("mF1040_1180") == 0L){
				addError("Must be > 0 ", "mF1040_1180");
			}
			if(getLong("mF1040_0552") < 0L){
				addError("Must be > 0 ", "mF1040_0552");
			}
			// With EIC claimed and neither Schedule E nor Form 4797, interest, 0385, dividends and
			// positive gains over 3100 raise an error; for example, 2000 + 0 + 800 + 400 = 3200.
			if(getLong("mF1040_1180") > 0L && !B("PSCHE") && !B("P4797") && getLong("mF1040_0380")
					+ getLong("mF1040_0385") + getLong("mF1040_0394")
					+ (getLong("mF1040_0450") <= 0L ? 0L : getLong("mF1040_0450")) > 3100L){
				addError("Form 4797 is required", "rbF4797");
			}
			if(B("rbF1040_1263") && (!isEmpty("sF1040_1272") || !isEmpty("sF1040_1278"))){
				addError("Must be YES when direct deposit information is entered", "rbF1040_1263");
			}
			if(!B("rbF1040_1262") && !B("rbF1040_1263")){
				addError("Must select YES or NO", "rbF1040_1263");
			}
			// A balance due with no penalty requires total tax above payments. The EZ variant
			// compares 1256 instead.
			if(!B("rbF1040EZ")){
				if(getLong("mF1040_1290") > 0L && getLong("mF1040_1300") == 0L
						&& getLong("mF1040_1150") <= getLong("mF1040_1250")){
					addError("Must be > Payments", "mF1040_1150");
				}
			} else if(getLong("mF1040_1290") > 0L && getLong("mF1040_1256") <= getLong("mF1040_1250")){
				addError("Must be > Payments", "mF1040_1256");
			}
			// The FEC label, the 0379 amount and the FEC rows must agree. With EIC claimed, the
			// label must be empty and the amount zero.
			if(getString("chF1040_0378").equalsIgnoreCase("FEC") && getLong("mF1040_0379") == 0L){
				addError("This is required", "mF1040_0379");
			}
			if(getString("chF1040_0378").equalsIgnoreCase("FEC") && isEmpty("rFFEC_0140_0")){
				addError("FEC is required", "mF1040_0379");
			}
			if(!isEmpty("rFFEC_0140_0") && !getString("chF1040_0378").equalsIgnoreCase("FEC")){
				addError("Must be FEC", "chF1040_0378");
			}
			if(!isEmpty("rFFEC_0140_0") && getLong("mF1040_0379") == 0L){
				addError("This is required", "chF1040_0378");
			}
			if(getLong("mF1040_1180") > 0L && !isEmpty("chF1040_0378")){
				addError("Must be blank", "chF1040_0378");
			}
			if(getLong("mF1040_1180") > 0L && getLong("mF1040_0379") > 0L){
				addError("Must be 0", "mF1040_0379");
			}
			// Domestic address: street, city, state and ZIP fall back to company keys when empty,
			// then street and city are required. Foreign: the three foreign fields are required,
			// the domestic ones must be empty, and EIC must be zero.
			if(!getString("sF1040_0097").startsWith("3")){ // domestic address
				if(isNull("sF1040_0080")){
					setString("sF1040_0080", getString("rCOADD1"));
				}
				if(isNull("sF1040_0080")){
					addError("You must answer this question", "sF1040_0080");
				}
				if(isNull("sF1040_0083")){
					setString("sF1040_0083", getString("rCOCITY"));
				}
				if(isNull("sF1040_0083")){
					addError("You must answer this question", "sF1040_0083");
				}
				if(isEmpty("stateF1040_0087")){
					setString("stateF1040_0087", getString("stateCOSTZ"));
				}
				if(isNull("zipF1040_0087")){
					setString("zipF1040_0087", getString("zipCOSTZ"));
				}
			} else { // foreign address
				if(isNull("sF1040_0062")){
					addError("You must answer this question", "sF1040_0062");
				}
				if(isNull("sF1040_0064")){
					addError("You must answer this question", "sF1040_0064");
				}
				if(isNull("sF1040_0066")){
					addError("You must answer this question", "sF1040_0066");
				}
				if(!isNull("sF1040_0070A")){
					addError("Must be Empty", "sF1040_0070A");
				}
				if(!isNull("sF1040_0080")){
					addError("Must be Empty", "sF1040_0080");
				}
				if(!isNull("sF1040_0083")){
					addError("Must be Empty", "sF1040_0083");
				}
				if(!isNull("stateF1040_0087")){
					addError("Must be Empty", "stateF1040_0087");
				}
				if(!isNull("zipF1040_0087")){
					addError("Must be Empty", "zipF1040_0087");
				}
				if(getLong("mF1040_1180") > 0L){
					addError("Must be 0", "mF1040_1180");
				}
			}
			if(B("rbF1040_1303") && isEmpty("sF1040_1307")){
				addError("This is required", "sF1040_1307");
			}
			if(B("rbF1040_1303") && !getString("sF1040_1307").equalsIgnoreCase("PREPARER") && isEmpty("sF1040_1313")){
				addError("This is required", "sF1040_1313");
			}
			// A joint return with both spouses deceased and a refund requires Form 1310 for each.
			if(B("rbF1040_FS2") && !isEmpty("dF1040_0020") && !isEmpty("dF1040_0040") && getLong("mF1040_1270") > 0L){
				if(!B("rbF1310")){
					addError("Form 1310 is required", "rbF1310");
				}
				if(!B("rbF1310S")){
					addError("Form 1310 for Spouse is required", "rbF1310");
				}
			}
			// A death on a joint return needs box 1325. Any death date requires 0070A and empty
			// foreign fields. 1326 is required for a deceased single filer or when both joint
			// filers died.
			if(B("rbF1040_FS2") && (!isEmpty("dF1040_0020") || !isEmpty("dF1040_0040")) && !B("rbF1040_1325")){
				addError("Must be checked", "rbF1040_1325");
			}
			if(!B("rbF1040_FS2") && !isEmpty("dF1040_0020") && getLong("mF1040_1270") > 0L && !B("P1310")){
				addError("Form 1310 is required", "rbF1310");
			}
			if(!B("rbF1040_FS2") && getDate("dF1040_0020") != null && isNull("sF1040_1326")){
				addError("This is required", "sF1040_1326");
			}
			if(B("rbF1040_FS2") && getDate("dF1040_0020") != null && getDate("dF1040_0040") != null && isNull("sF1040_1326")){
				addError("This is required", "sF1040_1326");
			}
			if(!isEmpty("dF1040_0020") || !isEmpty("dF1040_0040")){
				if(!isEmpty("sF1040_0062")){
					addError("Must be Empty", "sF1040_0062");
				}
				if(!isEmpty("sF1040_0064")){
					addError("Must be Empty", "sF1040_0064");
				}
				if(!isEmpty("sF1040_0066")){
					addError("Must be Empty", "sF1040_0066");
				}
				if(isEmpty("sF1040_0070A")){
					addError("This is required", "sF1040_0070A");
				}
			}
			// DECD checks on the name line: a single filer's death needs " DECD" or "<DECD", and a
			// joint taxpayer's death needs "DECD &", which every joint layout above produces.
			if(!B("rbF1040_FS2") && getDate("dF1040_0020") != null && getString("rF1040_0060").indexOf(" DECD") == -1
					&& getString("rF1040_0060").indexOf("<DECD") == -1){
				addError("Must have DECD", "rF1040_0060");
			}
			if(B("rbF1040_FS2") && getDate("dF1040_0020") != null && getString("rF1040_0060").indexOf("DECD &") == -1){
				addError("Must have DECD &", "rF1040_0060");
			}
			if(!B("rbF1040_FS2") && getDate("dF1040_0040") != null && getString("rF1040_0060").indexOf(" DECD") == -1){
				addError("Must have DECD", "rF1040_0060");
			}
			// Joint returns need "&" in the name line. Other statuses need it only on an EZ return
			// with a spouse SSN.
			if(!B("rbF1040_FS2") || getString("rF1040_0060").indexOf("&") != -1){
				if(B("rbF1040EZ") && !isEmpty("ssnF1040_0030") && getString("rF1040_0060").indexOf("&") == -1){
					addError("Must contain &", "rF1040_0060");
				}
			} else {
				addError("Must contain &", "rF1040_0060");
			}
			// An EIC over 457 without Schedule EIC is an error.
			if(!B("PEIC") && getLong("mF1040_1180") > 457L){
				addError("Schedule EIC is required", "mF1040_1180");
			}
			// Errors when neither flag is set, or when rbFESERVICES is set without rbFAUTH.
			if(B("rbFAUTH") || B("rbFESERVICES")){
				if(!B("rbFAUTH") && B("rbFESERVICES")){
					addError("Must be Checked for Paid Preparers", "rbFAUTH");
				}
			} else {
				addError("Must be Checked for Online Users", "rbFAUTH");
			}
			// EIC age checks
			if(getLong("mF1040_1180") > 0L && !B("PEIC")){
				// EIC without Schedule EIC, with a taxpayer birth date: birth after the age-limit
				// date, or the 0772 box (for joint returns, both spouses), raises an age error.
				// Only the first matching test reports.
				Date dTaxpayerBirth = getDate("dF8879_0010");
				Date dSpouseBirth = getDate("dF8879_0040");
				Date dAgeLimit = new Date("01/01/1986");
				if(dTaxpayerBirth != null){
					if(!B("rbF1040_FS2") && dTaxpayerBirth != null && dTaxpayerBirth.after(dAgeLimit)){
						addError("Taxpayer must be over 25 years old for EIC", "mF1040_1180");
					} else if(B("rbF1040_FS2") && dTaxpayerBirth != null && dTaxpayerBirth.after(dAgeLimit) && dSpouseBirth != null
							&& dSpouseBirth.after(dAgeLimit)){
						addError("Taxpayer or Spouse must be over 25 years old for EIC", "mF1040_1180");
					} else if(!B("rbF1040_FS2") && B("rbF1040_0772")){
						addError("Taxpayer must be under 65 years old for EIC", "mF1040_1180");
					} else if(B("rbF1040_FS2") && B("rbF1040_0772") && B("rbF1040_0776")){
						addError("Taxpayer or Spouse must be under 65 years old for EIC", "mF1040_1180");
					}
				}
			}
			if(getLong("mF1040_1155") > 0L && isEmpty("chF1040_1157")){
				addError("Must be FORM 1099", "chF1040_1157");
			}
			if(getLong("mF1040_1155") == 0L && !isEmpty("chF1040_1157")){
				addError("Must be > 0", "mF1040_1155");
			}
			int iMWPLimit = !B("rbF1040_FS2") ? 400 : 800;
			if(getLong("mF1040_1175") > iMWPLimit){
				addError("Must be < " + iMWPLimit, "mF1040_1175");
			}
			// Compares the computed 6a/6b count with the stored 0167, so an override that differs
			// is reported.
			if(lCHK6A != getLong("mF1040_0167")){
				addError("Must equal number of boxes checked on 6a and 6b", "mF1040_0167");
			}
			if(B("rbF1040_0160") && getLong("mF1040_0355") <= 0L){
				addError("Must be > 0", "mF1040_0355");
			}
			// With an overpayment, a penalty larger than it requires an amount owed, and a penalty
			// no larger forbids one.
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1300") > getLong("mF1040_1260")
					&& getLong("mF1040_1290") == 0L){
				addError("You must enter an amount.", "mF1040_1290");
			}
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1300") <= getLong("mF1040_1260")
					&& getLong("mF1040_1290") != 0L){
				addError("Must be 0", "mF1040_1290");
			}
			if(isNull("stateF1040_0087") && !getString("sF1040_0097").startsWith("3")){
				addError("You must answer this questions.", "stateF1040_0087");
			}
			// Status 4 needs the 0153 SSN, which must differ from both return SSNs, and the 0150
			// name, unless dependents exist.
			if(B("rbF1040_FS4")){
				if(isNull("ssnF1040_0153") && !B("rbF1040_DEP")){
					addError("You must answer this question or enter dependents", "ssnF1040_0153");
				}
				if(!isNull("ssnF1040_0153") && getString("ssnF1040_0153").equalsIgnoreCase(getString("ssnF1040_0010"))){
					addError("Can not equal primary SSN", "ssnF1040_0153");
				}
				if(!isNull("ssnF1040_0153") && getString("ssnF1040_0153").equalsIgnoreCase(getString("ssnF1040_0030"))){
					addError("Can not equal secondary SSN", "ssnF1040_0153");
				}
				if(isNull("sF1040_0150") && !B("rbF1040_DEP")){
					addError("You must answer this question", "sF1040_0150");
				}
			}
			// 6b is not allowed with status 1 or 5, and status 5 needs other dependents on 0240.
			if(B("rbF1040_0163") && B("rbF1040_FS1")){
				addError("Filing Status not allowed", "rbF1040_FS1");
			}
			if(B("rbF1040_0163") && B("rbF1040_FS5")){
				addError("Filing Status not allowed", "rbF1040_FS5");
			}
			if(B("rbF1040_FS5") && getLong("mF1040_0240") == 0L){
				addError("Must be greater then 0", "mF1040_0240");
			}
			// Interest over 1500, or any Schedule B interest, must equal Schedule B 0290.
			if((getLong("mF1040_0380") > 1500L || B("PSCHB") && getLong("mFSCH1_0290") > 0L)
					&& getLong("mFSCH1_0290") != getLong("mF1040_0380")){
				addError("Must equal Sch B Line 4", "mF1040_0380");
			}
			// Dividends over 1500 must equal Schedule B 0525, plus 8814's 0391 and 0393 when 8814
			// is present and either is positive. Without Schedule B this is an error.
			if(getLong("mF1040_0394") > 1500L){
				if(!B("P8814") || getLong("mF1040_0391") <= 0L && getLong("mF1040_0393") <= 0L){
					if(B("PSCHB")){
						if(getLong("mF1040_0394") != getLong("mFSCH1_0525")){
							addError("Must equal Sch B Line 6", "mF1040_0525");
						}
					} else {
						addError("Must fill in Sch B", "mF1040_0394");
					}
				} else if(getLong("mF1040_0394")
						!= getLong("mFSCH1_0525") + getLong("mF1040_0391") + getLong("mF1040_0393")){
					addError("Must equal Sch B line 6 + 8814 Div Line 9(a) + 9(b)", "mF1040_0394");
				}
			}
			if(getLong("mF1040_0391") == 0L){
				setString("mF1040_0391", "");
			}
			if(getLong("mF1040_0393") == 0L){
				setString("mF1040_0393", "");
			}
			// An overpayment must split exactly into refund, 1280 and penalty; for example, 800 =
			// 500 + 300 + 0 passes.
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1260")
					!= getLong("mF1040_1270") + getLong("mF1040_1280") + getLong("mF1040_1300")){
				addError("Must equal Refund+ES Tax+ES Penalty", "mF1040_1260");
			}
			if(B("rbF1040_FS3") && !isNull("sF1040_0164")){
				addError("Must be blank", "sF1040_0164");
			}
			if(B("rbF1040_FS3") && !isNull("sF1040_0165")){
				addError("Must be blank", "sF1040_0165");
			}
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1250") <= getLong("mF1040_1150")){
				addError("Must be > Total Tax", "mF1040_1250");
			}
			if(B("rbF1040_0786") && !B("rbF1040_FS3")){
				addError("Must be Filing Status 3", "rbF1040_0786");
			}
			if(getLong("mF1040_0557") > 0L && getLong("mF1040_0553") == 0L){
				addError("Must be > 0", "mF1040_0553");
			}
			if(getLong("mF1040_0557") == 0L){
				setString("mF1040_0557", "");
			}
			// 1270 must be zero when 1280 plus penalty absorb the overpayment, and nonzero when
			// they do not. Equal payments and tax require 1260, 1270 and 1280 all to be zero.
			if(getLong("mF1040_1250") > getLong("mF1040_1150")
					&& getLong("mF1040_1280") + getLong("mF1040_1300") == getLong("mF1040_1260")
					&& getLong("mF1040_1270") != 0L){
				addError("Must be 0", "mF1040_1270");
			}
			if(getLong("mF1040_1250") > getLong("mF1040_1150")
					&& getLong("mF1040_1280") + getLong("mF1040_1300") < getLong("mF1040_1260")
					&& getLong("mF1040_1270") == 0L){
				addError("Must be > 0", "mF1040_1270");
			}
			if(getLong("mF1040_1250") == getLong("mF1040_1150")){
				if(getLong("mF1040_1260") != 0L){
					addError("Must be 0", "mF1040_1260");
				}
				if(getLong("mF1040_1270") != 0L){
					addError("Must be 0", "mF1040_1270");
				}
				if(getLong("mF1040_1280") != 0L){
					addError("Must be 0", "mF1040_1280");
				}
			}
			long lStdAmount;
			// Catches a standard deduction that includes box amounts while no 39a box is set. The
			// listed values are table bases plus one to four box increments, such as 5700 + 1100 =
			// 6800, 8400 + 1400 = 9800 and 11400 + 2 × 1100 = 13600. Skipped with Schedule A,
			// Schedule L or Form 4563.
			if(!B("rbFSCHA") && !B("rbFSCHL") && !B("P4563") && !B("rbF1040_0772") && !B("rbF1040_0774")
					&& !B("rbF1040_0776") && !B("rbF1040_0778") && ((lStdAmount = getLong("mF1040_0789")) == 6800L
					|| lStdAmount == 7100L || lStdAmount == 7900L || lStdAmount == 8500L || lStdAmount == 9800L || lStdAmount == 11200L
					|| lStdAmount == 12500L || lStdAmount == 13600L || lStdAmount == 14700L || lStdAmount == 15800L)){
				addError("Must check at least one box", "rbF1040_0772");
			}
			// Any 0247 count needs at least one dependent whose relation is CHILD, DAUGHTER,
			// GRANDCHILD or SON.
			if(getLong("mF1040_0247") > 0L){
				boolean bHasChild = false;
				for(int iRow = 0; !isNull("rF1040_0170_" + iRow); iRow++){
					if(getString("sF1040_0177_" + iRow).equalsIgnoreCase("CHILD")){
						bHasChild = true;
						break;
					}
					if(getString("sF1040_0177_" + iRow).equalsIgnoreCase("DAUGHTER")){
						bHasChild = true;
						break;
					}
					if(getString("sF1040_0177_" + iRow).equalsIgnoreCase("GRANDCHILD")){
						bHasChild = true;
						break;
					}
					if(getString("sF1040_0177_" + iRow).equalsIgnoreCase("SON")){
						bHasChild = true;
						break;
					}
				}
				if(!bHasChild){
					addError("You must have at least one CHILD, DAUGHTER, SON, or GRANDCHILD", "mF1040_0247");
				}
			}
			// With Form 2210 present, the penalty must equal its part III or part IV result.
			if(B("P2210") && getLong("mF1040_1300") != getLong("mF2210_0245")
					&& getLong("mF1040_1300") != getLong("mF2210_0671")){
				addError("Must equal Form 2210 Line 17 or 33", "mF1040_1300");
			}
			// Rechecks the stored exemption total against its four stored parts, so an override
			// that breaks the sum is reported.
			if(getLong("mF1040_0355")
					!= getLong("mF1040_0167") + getLong("mF1040_0240") + getLong("mF1040_0247") + getLong("mF1040_0350")){
				addError("Must equal total of 6a, 6b and above", "mF1040_0355");
			}
			// A nonzero 0950 without Form 8880 is an error. With the form, 0950 may not exceed
			// 1000 (2000 joint) and must be zero when AGI exceeds 26500, 39750 for status 4 or
			// 53000 joint. Otherwise it must match 8880's 0200.
			int i8880Limit = !B("rbF1040_FS2") ? 1000 : 2000;
			int i8880Income = !B("rbF1040_FS2") ? !B("rbF1040_FS4") ? 26500 : 39750 : 53000;
			if(getLong("mF1040_0950") == 0L || B("P8880")){
				if(!B("P8880") || getLong("mF1040_0950") <= i8880Limit){
					if(!B("P8880") || getLong("mF1040_0950") <= 0L || getLong("mF1040_0750") <= i8880Income){
						if(B("P8880") && getLong("mF1040_0950") != getLong("mF8880_0200")){
							addError("Must equal amount on Form 8880", "mF1040_0950");
						}
					} else {
						addError("Must be 0", "mF1040_0950");
					}
				} else {
					addError("Must be < " + i8880Limit, "mF1040_0950");
				}
			} else {
				addError("Form 8880 is required", "rbF8880");
			}
			if(B("rbF1040_FS3") && getLong("mF1040_1180") > 0L){
				addError("Must be 0", "mF1040_1180");
			}
			// Advance EIC in 1105 must equal the sum over all W-2 rows, including rows left out of
			// wages.
			long lW2AdvEIC = 0L;
			for(int iRow = 0; !isNull("rFW2_0050_" + iRow); iRow++){
				lW2AdvEIC += getLong("mFW2_0200_" + iRow);
			}
			if(lW2AdvEIC != getLong("mF1040_1105")){
				addError("Must equal total from W-2", "mF1040_1105");
			}
			// The homebuyer line is capped at 8000 (4000 for status 3) when 5405's 0060 date has
			// getYear 109. getYear returns the year minus 1900.
			int iHomebuyerLimit = !B("rbF1040_FS3") ? 8000 : 4000;
			if(getLong("mF1040_1190") > iHomebuyerLimit && getDate("dF5405_0060") != null
					&& getDate("dF5405_0060").getYear() == 109){
				addError("Must be < " + iHomebuyerLimit, "mF1040_1190");
			}
			if(B("P8615")
					&& (!B("rbF1040A") ? getLong("mF1040_0915") : getLong("mF1040_0860")) != getLong("mF8615_0290")){
				addError("Must equal Form 8615 Line 18", "mF1040_0915");
			}
			// The credit and additional credit together may not exceed 1000 per dependent with the
			// credit box set; for example, two boxes allow 2000.
			int iChildCreditCount = 0;
			for(int iRow = 0; !isNull("rF1040_0170_" + iRow); iRow++){
				if(B("rbF1040_0178_" + iRow)){
					iChildCreditCount++;
				}
			}
			if(getLong("mF1040_0955") + getLong("mF1040_1187") > 1000 * iChildCreditCount){
				if(getLong("mF1040_0955") > 0L){
					addError("Exceeds number of qualifying children", "mF1040_0955");
				}
				if(getLong("mF1040_1187") > 0L){
					addError("Exceeds number of qualifying children", "mF1040_1187");
				}
			}
			if(getLong("mF1040_1187") > 0L && !B("P8812")){
				addError("Must fill in Form 8812", "mF1040_1187");
			}
			if(B("P8812") && getLong("mF1040_1187") == 0L){
				addError("Must be > 0", "mF1040_1187");
			}
			// 1187 must match 8812's 0140, or be zero without the form.
			if(getLong("mF1040_1187") != (!B("P8812") ? 0L : getLong("mF8812_0140"))){
				addError("Must equal Form 8812 line 12", "mF1040_1187");
			}
			// For student loan interest, AGI plus the deduction over 70000 (145000 joint) is an
			// error, as is any amount under status 3 or any amount over 2500.
			int iStudentLoanLimit = !B("rbF1040_FS2") ? 70000 : 145000;
			if(getLong("mF1040_0702") > 0L && getLong("mF1040_0750") + getLong("mF1040_0702") > iStudentLoanLimit){
				addError("Income must be < $" + iStudentLoanLimit, "mF1040_0702");
			}
			if(B("rbF1040_FS3") && getLong("mF1040_0702") > 0L){
				addError("Must be 0", "mF1040_0702");
			}
			if(getLong("mF1040_0702") > 2500L){
				addError("Must be < $2500", "mF1040_0389");
			}
			// An 8879 date before the literal is rejected. Date(String) reads the text as
			// month/day/year.
			Date d8879Date = getDate("dF8879_0070");
			if(d8879Date != null && d8879Date.before(new Date("1/1/2011"))){
				addError("Year must be 2011", "dF8879_0070");
			}
			if(B("rbF1040_FS3") && getLong("mF1040_0705") > 0L){
				addError("You are not eligible for Tuition Deduction", "mF1040_0705");
			}
			// EIC caps by how many Schedule EIC SSNs are filled: one → 3050, two → 5036, three →
			// 5666.
			if(getLong("mF1040_1180") > 3050L && !isEmpty("ssnFEIC_0015") && isEmpty("ssnFEIC_0085")
					&& isEmpty("ssnFEIC_0155")){
				addError("Must be <3050 for one child", "mF1040_1180");
			}
			if(getLong("mF1040_1180") > 5036L && !isEmpty("ssnFEIC_0015") && !isEmpty("ssnFEIC_0085")
					&& isEmpty("ssnFEIC_0155")){
				addError("Must be <5036 for two children", "mF1040_1180");
			}
			if(getLong("mF1040_1180") > 5666L && !isEmpty("ssnFEIC_0015") && !isEmpty("ssnFEIC_0085")
					&& !isEmpty("ssnFEIC_0155")){
				addError("Must be <5666 for three children", "mF1040_1180");
			}
			// A taxpayer, or joint spouse, born before CutOffDate must have box 0772 or 0776 set.
			Date dTaxpayerBirth = getDate("dF8879_0010");
			if(dTaxpayerBirth != null && dTaxpayerBirth.before(CutOffDate) && !B("rbF1040_0772")){
				addError("Must be checked", "rbF1040_0772");
			}
			if(B("rbF1040_FS2")){
				Date dSpouseBirth = getDate("dF8879_0040");
				if(dSpouseBirth != null && dSpouseBirth.before(CutOffDate) && !B("rbF1040_0776")){
					addError("Must be checked", "rbF1040_0776");
				}
			}
			if(getLong("mF1040_0490") != 0L && !getString("chF1040_0488").equalsIgnoreCase("FEP")){
				addError("Must be FEP", "chF1040_0488");
			}
			if(getLong("mF1040_0490") != 0L && !B("rbFFEC")){
				addError("This is required", "rbFFEC");
			}
			if(getString("chF1040_0488").equalsIgnoreCase("FEP") && isEmpty("rFFEC_0140_0")){
				addError("FEP is required", "chF1040_0488");
			}
			if(getLong("mF1040_1189") != (!B("P8863") ? 0L : getLong("mF8863_0540"))){
				addError("Must equal 8863 line 14", "mF1040_1189");
			}
			if(getString("chF1040_0903").equalsIgnoreCase("COBRA") && getLong("mF1040_1113") == 0L){
				addError("Must be >0", "mF1040_1113");
			}
			if(!getString("chF1040_0903").equalsIgnoreCase("COBRA") && getLong("mF1040_1113") != 0L){
				addError("Must be COBRA", "chF1040_0903");
			}
			if(!B("rbF1040_1108") && getLong("mF5405_0470") != 0L){
				addError("Must be checked", "rbF1040_1108");
			}
			if(B("rbF1040_FS3") && getLong("mF1040_0705") != 0L){
				addError("Must be 0", "mF1040_0705");
			}
			// The jury pay label requires "JURY PAY" in the other-income description or statement,
			// as found by checkOtherIncome.
			if(getString("chF1040_0720").equalsIgnoreCase("JURY PAY") && !checkOtherIncome("JURY PAY")){
				addError("JURY PAY must be entered on OTHER INCOME line", "chF1040_0720");
			}
			if(B("PSCHD") && getLong("mF1040_0450") != getLong("mFSCHD_2400")
					&& -getLong("mFSCHD_2540") != getLong("mF1040_0450")){
				addError("Must equal Sch D Line 16 or Line 21", "mF1040_0450");
			}
			// The moving line must equal rows 0 and 1 of Form 3903's 0180 when the form ran, and
			// zero otherwise.
			if(getLong("mF1040_0637") != (!B("P3903") ? 0L : getLong("mF3903_0180_0") + getLong("mF3903_0180_1"))){
				addError("Must equal Form 3903 Line 5", "mF1040_0637");
			}
			if(isNull("chF1040_0460") && getLong("mF1040_0470") != getLong("mF4797_1360")){
				addError("Must equal Form 4797 Line 18b(2)", "mF1040_0470");
			}
			if(B("rbFSCHA") && getLong("mF1040_0789") != getLong("mFSCHA_0520")){
				addError("Must equal Sch A Line 28", "mF1040_0789");
			}
			if((B("PSCHSE2") || B("PSCHSE2S")) && !B("rbFSCHSE_0025") && !B("rbFSCHSES_0025") && !B("rbF1040_1035")
					&& getLong("mF1040_1040") != (B("PSCHSE") || B("PSCHSE2") ? getLong("mFSCHSE_0160") : 0L)
					+ (B("PSCHSE2S") || B("PSCHSES") ? getLong("mFSCHSES_0160") : 0L)){
				addError("Must equal Sch SE Line 12", "mF1040_1040");
			}
			if(B("P6251") && getLong("mF1040_0918") != getLong("mF6251_0400")){
				addError("Must equal Form 6251 line 36", "mF1040_0918");
			}
			if(getLong("mF1040_0697") != 0L && isNull("ssnF1040_0693")){
				addError("You must answer this question", "ssnF1040_0693");
			}
			if(!isNull("ssnF1040_0693") && getLong("mF1040_0697") == 0L){
				addError("Must be > 0", "mF1040_0697");
			}
			// A nonzero child care line without Form 2441 is an error, and with the form it must
			// equal SCH2 0339. Schedule R and 0930 follow the same shape below.
			if(B("P2441") || getLong("mF1040_0925") == 0L){
				if(B("P2441") && getLong("mF1040_0925") != getLong("mFSCH2_0339")){
					addError("Must equal Form 2441 Line 13", "mF1040_0925");
				}
			} else {
				addError("Must Fill in Form 2441", "mF1040_0925");
			}
			if(B("PSCHR") || getLong("mF1040_0930") == 0L){
				if(B("PSCHR") && getLong("mF1040_0930") != getLong("mFSCH3_0290")){
					addError("Must equal Sch R Line 24", "mFSCH3_0290");
				}
			} else {
				addError("Must Fill in Sch R", "mF1040_0930");
			}
			if(B("P6252") && (getLong("mF6252_0290") != 0L || getLong("mF6252_0460") != 0L) && !B("PSCHD")
					&& !B("P4797")){
				addError("Sch D or Form 4797 is required", "rbF6252");
			}
			if(getLong("mF1040_0450") == 0L || B("rbF1040_0447") || B("PSCHD")){
				if(!B("rbF1040_0447") || getLong("mF1040_0450") != 0L){
					if(B("rbF1040_0447") && B("PSCHD")){
						addError("Must not include Sch D", "rbFSCHD");
					}
				} else {
					addError("Must be > 0", "mF1040_0450");
				}
			} else {
				addError("Sch D is required", "mF1040_0450");
			}
			if(B("PSCHD") && B("PSCHJ") && getLong("mF1040_0915") < getLong("mFSCHJ_0220")){
				addError("Must be => Sch J Line 22", "mF1040_0915");
			}
			// A "NO" in 1183 with zero EIC clears PEIC.
			if(getString("chF1040_1183").equalsIgnoreCase("NO") && getLong("mF1040_1180") == 0L){
				setBoolean("PEIC", false);
			}
			if(getString("chF1040_1095").equalsIgnoreCase("") && getLong("mF1040_1100") != (!B("P5329") ? 0L
					: getLongTotal("mF5329_", "0078,0091,0160,0280,0570,0660,0750,0850"))
					+ (!B("P5329S") ? 0L : getLongTotal("mF5329S_", "0078,0091,0160,0280,0570,0660,0750,0850"))){
				addError("Must equal total from 5329", "mF1040_1100");
			}
			if(getLong("mF1040_0570") == 0L){
				setString("mF1040_0570", "");
			}
			if(isNull("chF1040_1070") && getLong("mF1040_1080")
					!= (!B("P4137") ? 0L : getLong("mF4137_0300")) + (!B("P4137S") ? 0L : getLong("mF4137S_0300"))){
				addError("Must equal Form 4137 Line 12", "mF1040_1080");
			}
			if(getLong("mF1040_1250") != getLong("mF1040_1150") && getLong("mF1040_1260") == 0L
					&& getLong("mF1040_1270") == 0L && getLong("mF1040_1280") == 0L && getLong("mF1040_1290") == 0L){
				addError("Must answer 72, 73a, 74 or 75", "mF1040_1250");
			}
			if(getString("chF1040_1147").equalsIgnoreCase("FORM 8936") && getLong("mF1040_1148") == 0L){
				addError("Must be > 0", "mF1040_1148");
			}
			if(!getString("chF1040_1147").equalsIgnoreCase("FORM 8936") && getLong("mF1040_1148") != 0L){
				addError("Must be 8936", "chF1040_1147");
			}
			if(getLong("mF1040_0485") > 0L && getLong("mF1040_0495") > 0L
					&& getLong("mF1040_0485") == getLong("mF1040_0495")){
				addError("Can not equal 16b", "mF1040_0485");
			}
			if(B("rbF1040_0447") && getLong("mF1040_0450") <= 0L){
				addError("Must be > 0", "mF1040_0450");
			}
			if(!isEmpty("chF1040_0460") && B("P4684")){
				addError("Form 4684 is required", "rbF4684");
			}
			if(B("P2210F") && getLong("mF1040_1300") != getLong("mF2210F_0180")){
				addError("Must equal Form 2210F line 20", "mF1040_1300");
			}
			// The farm line must equal rows 0 and 1 of Schedule F's 0730 when Schedule F ran, and
			// zero otherwise.
			if(getLong("mF1040_0520") != (!B("PSCHF") ? 0L
					: (!isNull("rFSCHF_0020_0") ? getLong("mFSCHF_0730_0") : 0L)
					+ (!isNull("rFSCHF_0020_1") ? getLong("mFSCHF_0730_1") : 0L))){
				addError("Must equal Sch F Line 36", "mF1040_0520");
			}
			if(getLong("mF1040_0624") != 0L && !B("P2106") && !B("P2106S")){
				addError("Form 2106 is required", "mF1040_0624");
			}
			// Without Form 4255, a label or nonzero 1122 requires the form. With it, a missing
			// label or a zero 1122 is reported.
			if(B("P4255") || isNull("chF1040_1121") && getLong("mF1040_1122") == 0L){
				if(!B("P4255") || !isNull("chF1040_1121")){
					if(B("P4255") && getLong("mF1040_1122") == 0L){
						addError("This is required", "mF1040_1122");
					}
				} else {
					addError("This is required", "chF1040_1121");
				}
			} else {
				addError("Form 4255 is required", "mF1040_1122");
			}
			// A nonzero 0721 or 0735 with zero total adjustments is an error.
			if((getLong("mF1040_0721") != 0L || getLong("mF1040_0735") != 0L) && getLong("mF1040_0740") == 0L){
				addError("Must be > 0", "mF1040_0740");
			}
			// Rechecks the credit total from stored lines, so an override that breaks the sum is
			// reported; the payments check below works the same way.
			if(getLong("mF1040_1020") != getLong("mF1040_0925") + getLong("mF1040_0935") + getLong("mF1040_0923")
					+ getLong("mF1040_0950") + getLong("mF1040_0955") + getLong("mF1040_0988") + getLong("mF1040_1015")){
				addError("Must equal total of credits", "mF1040_1020");
			}
			if(getLong("mF1040_1080") != 0L && !B("P4137")){
				addError("Form 4137 is required", "mF1040_1080");
			}
			if(getLong("mF1040_1250") != getLong("mF1040_1160") + getLong("mF1040_1170") + getLong("mF1040_1175")
					+ getLong("mF1040_1180") + getLong("mF1040_1187") + getLong("mF1040_1189") + getLong("mF1040_1197")
					+ getLong("mF1040_1198") + getLong("mF1040_1210") + getLong("mF1040_1246")
					+ getLong("mF1040_1190") + getLong("mF1040_1200")){
				addError("Must equal total of payments", "mF1040_1250");
			}
			// 1109 must equal advance EIC plus Schedule H 0140 and 0240 plus the 5405 repayment.
			if(getLong("mF1040_1109") != lTotAdvEIC + (!B("PSCHH") ? 0L : getLong("mFSCHH_0140") + getLong("mFSCHH_0240"))
					+ (!B("P5405") ? 0L : getLong("mF5405_0470"))){
				addError("Must equal W2 Advanced EIC + Sch H line 8 +  line 17", "mF1040_1109");
			}
			if(!B("rbFSCHA") && B("rbF1040_0786") && getLong("mF1040_0789") != 0L){
				addError("Must be 0", "mF1040_0789");
			}
			if(getString("chF1040_0788").equalsIgnoreCase("IE") && !B("rbFSCHA")){
				addError("Sch A is required", "rbFSCHA");
			}
			if(B("rbF1040_1000") && !B("P3800")){
				addError("From 3800 is required", "rbF1040_1000");
			}
			if(getLong("mF1040_1109") != 0L && !B("rbF1040_1104") && !B("rbF1040_1106") && !B("rbF1040_1108")){
				addError("Must select at least one", "rbF1040_1104");
				addError("Must select at least one", "rbF1040_1106");
				addError("Must select at least one", "rbF1040_1108");
			}
			// Form 8814, box 0853 and amount 0857 must agree. A form without the box, a box
			// without the form, or either without a nonzero 0857 raises an error naming the
			// missing piece.
			if(!B("P8814") || B("rbF1040_0853")){
				if(!B("P8814") || getLong("mF1040_0857") != 0L){
					if(!B("rbF1040_0853") || B("P8814")){
						if(B("rbF1040_0853") && getLong("mF1040_0857") == 0L){
							addError("This is required", "mF1040_0857");
						}
					} else {
						addError("Form 8814 is required", "mF1040_0857");
					}
				} else {
					addError("This is required", "mF1040_0857");
				}
			} else {
				addError("This is required", "rbF1040_0853");
			}
			if(B("P8814") && getLong("mF8814_0265") > 0L && !checkOtherIncome("FORM 8814")){
				addError("FORM 8814 income must be entered", "sF1040_0560");
			}
			if(B("P8814") && getLong("mF8814_0265") > 0L && getLong("mF1040_0590") == 0L){
				addError("Must be > 0", "mF1040_0590");
			}
			if(B("rbF1040_0880") && !B("P4972") && !B("P4972S")){
				addError("Form 4972 is required", "rbF4972");
			}
			if(getString("chF1040_1110").equalsIgnoreCase("ADT") && !B("P4970")){
				addError("Form 4970 is required", "rbF4972");
			}
			if(!getString("chF1040_1110").equalsIgnoreCase("ADT") && B("P4970")){
				addError("ADT is required", "chF1040_1110");
			}
			if(getString("chF1040_1123").equalsIgnoreCase("FMSR") && !B("P8828")){
				addError("Form 8828 is required", "chF1040_1123");
			}
			// A present Form 8828 with a nonzero 0280 requires 1124. Otherwise, an MSA entry (0723
			// or label 0722) needs Form 8853.
			if(getLong("mF1040_1124") != 0L || !B("P8828") || getLong("mF8828_0280") == 0L){
				if((getLong("mF1040_0723") != 0L || !isEmpty("chF1040_0722")) && !B("P8853") && !B("P8853S")){
					addError("Form 8853 is required", "rbF8853");
				}
			} else {
				addError("Must be > 0", "mF1040_1124");
			}
			if(checkOtherIncome("MSA") && !B("P8853") && !B("P8853S")){
				addError("Form 8853 is required", "rbF8853");
			}
			if(B("P8853") && getLong("mF8853_0560") > 0L && !checkOtherIncome("MSA")){
				addError("MSA income is required", "sF1040_0560");
			}
			if(B("P8853S") && getLong("mF8853S_0560") > 0L && !checkOtherIncome("MSA")){
				addError("MSA income is required", "sF1040_0560");
			}
			if(getLong("mF1040_1144") > 0L && getString("chF1040_1143").equalsIgnoreCase("MSA") && !B("P8853")
					&& !B("P8853S")){
				addError("Form 8853 is required", "rbF8853");
			}
			if(B("P8853") && getLong("mF8853_0270") > 0L && !getString("chF1040_1143").equalsIgnoreCase("MSA")){
				addError("Must be MSA", "chF1040_1143");
			}
			if(B("P8853S") && getLong("mF8853S_0270") > 0L && !getString("chF1040_1143").equalsIgnoreCase("MSA")){
				addError("Must be MSA", "chF1040_1143");
			}
			if(B("P8853") && getLong("mF8853_0270") > 0L && getLong("mF1040_1144") == 0L){
				addError("This is required", "mF1040_1144");
			}
			if(B("P8853S") && getLong("mF8853S_0270") > 0L && getLong("mF1040_1144") == 0L){
				addError("This is required", "mF1040_1144");
			}
			if(getLong("mF8853_0722") > 0L && !B("P8853") && !B("P8853S")){
				addError("Form 8853 is required", "mF1040_0722");
			}
			if(checkOtherIncome("LTC") && !B("P8853") && !B("P8853S")){
				addError("Form 8853 is required", "rbF8853");
			}
			if(B("P8853") && getLong("mF8853_0450") > 0L && !checkOtherIncome("LTC")){
				addError("LTC income is required", "sF1040_0560");
			}
			if(B("P8853S") && getLong("mF8853S_0450") > 0L && !checkOtherIncome("LTC")){
				addError("LTC income is required", "sF1040_0560");
			}
			if(getLong("mF1040_1200") != 0L && getLong("mF1040_1200") != (!B("P4136") ? 0L : getLong("mF4136_4360"))){
				addError("Must equal Form 4136 line 17", "mF1040_1200");
			}
			if(getLong("mF1040_1180") > 0L && (B("P2555") || B("P2555S") || B("P2555Z") || B("P2555ZS"))){
				addError("EIC not allowed", "mF1040_1180");
			}
			if(getString("chF1040_0574").equalsIgnoreCase("FORM 2555") && !B("P2555") && !B("P2555S")){
				addError("Form 2555 is required", "rbF2555");
			}
			if(getString("chF1040_0574").equalsIgnoreCase("FORM 2555-EZ") && !B("P2555Z") && !B("P2555ZS")){
				addError("Form 2555-EZ is required", "rbF2555Z");
			}
			// The absolute value of 0577 must equal the sum of every present exclusion form's
			// 1260.
			if(Math.abs(getLong("mF1040_0577")) != (!B("P2555") ? 0L : getLong("mF2555_1260"))
					+ (!B("P2555S") ? 0L : getLong("mF2555S_1260")) + (!B("P2555Z") ? 0L : getLong("mF2555Z_1260"))
					+ (!B("P2555ZS") ? 0L : getLong("mF2555ZS_1260"))){
				addError("Must equal total from Form 2555 Line 43", "mF1040_0577");
			}
			if(getString("chF1040_0720").equalsIgnoreCase("FORM 2555") && !B("P2555") && !B("P2555S")){
				addError("Form 2555 is required", "rbF2555");
			}
			if(getString("chF1040_0720").equalsIgnoreCase("FORM 2555") && getLong("mF1040_0721")
					!= (!B("P2555") ? 0L : getLong("mF2555_1310")) + (!B("P2555S") ? 0L : getLong("mF2555S_1310"))){
				addError("Must equal Form 2555 line 48", "mF1040_0721");
			}
			if(getLong("mF1040_0988") != (!B("P5695") ? 0L : getLong("mF5695_0175") + getLong("mF5695_0335"))){
				addError("Must equal Form 5965 line 11 + line 27", "mF1040_0988");
			}
			if(getLong("mF1040_0494") > 0L && !B("P8689")){
				addError("Form 8689 is required", "mF1040_0494");
			}
			if(getString("chF1040_1010").indexOf("8396") != -1 && !B("P8396")){
				addError("Form 8396 is required", "rbF8396");
			}
			if(getString("chF1040_1010").indexOf("8834") != -1 && !B("P8834")){
				addError("Form 8834 is required", "rbF8834");
			}
			if(getString("chF1040_1010").indexOf("8859") != -1 && !B("P8859")){
				addError("Form 8859 is required", "rbF8859");
			}
			if(getString("chF1040_1010").indexOf("8910") != -1 && !B("P8910")){
				addError("Form 8910 is required", "rbF8910");
			}
			if(getString("chF1040_1010").indexOf("8911") != -1 && !B("P8911")){
				addError("Form 8911 is required", "rbF8911");
			}
			if(getString("chF1040_1010").indexOf("8912") != -1 && !B("P8912")){
				addError("Form 8912 is required", "rbF8912");
			}
			if(getString("chF1040_1010").indexOf("8936") != -1 && !B("P8936")){
				addError("Form 8936 is required", "rbF8936");
			}
			if(getString("chF1040_1010").indexOf("SCH R") != -1 && !B("PSCHR")){
				addError("Form SCH R is required", "rbFSCHR");
			}
			if(getString("chF1040_1114").equalsIgnoreCase("LIHCR") && !B("P8611")){
				addError("Form 8611 is required", "chF1040_1114");
			}
			if(getLong("mF1040_1115") != 0L && !B("P8611")){
				addError("Form 8611 is required", "mF1040_1116");
			}
			if(B("rbF1040_1118") && getDate("dF1040_1119") == null){
				addError("This is required", "dF1040_1119");
			}
			if(getDate("dF1040_1119") != null && !B("rbF1040_1118")){
				addError("Must be checked", "rbF1040_1118");
			}
			if(B("rbF1040_1202") && !B("P2439")){
				addError("Form 2439 is required", "rbF2439");
			}
			if(!isEmpty("chF1040_0364") && getLong("mF1040_0365") != getLong("mF8919_0330")){
				addError("Must equal Form 8919 line 13", "mF1040_0365");
			}
			if(getString("chF1040_0827").equalsIgnoreCase("SCH Q") && !B("rbFSCHE")){
				addError("Schedule E is required", "rbFSCHE");
				addError("Schedule E is required", "chF1040_0827");
			}
			if(getLong("mF1040_0705") != 0L && !B("P8917")){
				addError("This is required", "rbF8917");
			}
			if(!B("rbF1040_0160") && B("P8917")){
				addError("Not allowed", "rbF8917");
			}
			if(getLong("mF1040_1210") > 0L && !B("rbF1040_1202") && !B("rbF1040_1206") && !B("rbF1040_1208")){
				addError("At least one box must be checked", "mF1040_1210");
			}
			if(B("rbF1040_1208") && !B("P8885")){
				addError("Form 8885 is required", "rbF1040_1208");
			}
			if(B("P8885") && !B("rbF1040_1208")){
				addError("Must be checked", "rbF1040_1208");
			}
			if(B("rbF1040_0990") && !B("P8859")){
				addError("Form 8859 is required", "rbF1040_0990");
			}
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1250") <= getLong("mF1040_1150")){
				addError("Must be greater than Line 62", "mF1040_1250");
			}
			if(getLong("mF1040_1260") > 0L && getLong("mF1040_1260")
					!= getLong("mF1040_1270") + getLong("mF1040_1280") + getLong("mF1040_1300")){
				addError("Must equal Sum of Lines 72a+73+75", "mF1040_1260");
			}
			if(!B("PSCHB") && getLong("mF1040_0380") > 1500L){
				addError("Must fill in Schedule B", "rbFSCHB");
			}
			if(getLong("mF1040_0510") != 0L && !B("PSCHE")){
				addError("Sch E is required", "mF1040_0510");
			}
			if(B("PSCHE") && getLong("mF1040_0510") != getLong("mFSCHE_0980")
					&& getLong("mF1040_0510") != getLong("mFSCHE_2130")){
				addError("Must equal Sch E Line 26 or Line 41", "mF1040_0510");
			}
			if(getLong("mF1040_0637") != 0L && !B("P3903")){
				addError("Form 3903 is required", "mF1040_0637");
			}
			if(getLong("mF1040_0918") != 0L && !B("P6251")){
				addError("Form 6251 is required", "mF1040_0918");
			}
			if(B("rbF1040_0447") && getLong("mF1040_0450") != 0L && B("rbFSCHD")){
				addError("Sch D not allowed", "rbFSCHD");
			}
			if(B("P4797") && (getLong("mF4797_0615") > 0L || getLong("mF4797_1305") > 0L)){
				addError("Form 8824 is required", "rbF8824");
			}
			// A PIN type starting with P, O or S, on a return not marked for e-file, rejects each
			// listed summary box.
			if(!B("rbF1040_XML") && (getString("chF8879_0008").startsWith("P")
					|| getString("chF8879_0008").startsWith("O") || getString("chF8879_0008").startsWith("S"))){
				if(B("rbFSUM_0150")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0150");
				}
				if(B("rbFSUM_0160")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0160");
				}
				if(B("rbFSUM_0170")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0170");
				}
				if(B("rbFSUM_0180")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0180");
				}
				if(B("rbFSUM_0181")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0181");
				}
				if(B("rbFSUM_0185")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0185");
				}
				if(B("rbFSUM_0188")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0188");
				}
				if(B("rbFSUM_0189")){
					addError("Not allowed with PIN TYPE", "rbFSUM_0189");
				}
			}
			if(getLong("mF1040_1176") == 0L){
				setString("mF1040_1176", "");
			}
			if(getLong("mF1040_0357") == 0L){
				setString("mF1040_0357", "");
			}
			if(getLong("mF1040_0363") == 0L){
				setString("mF1040_0363", "");
			}
			if(getLong("mF1040_0367") == 0L){
				setString("mF1040_0367", "");
			}
			if(getLong("mF1040_0369") == 0L){
				setString("mF1040_0369", "");
			}
			if(getLong("mF1040_0373") == 0L){
				setString("mF1040_0373", "");
			}
			if(getLong("mF1040_0391") == 0L){
				setString("mF1040_0391", "");
			}
			if(getLong("mF1040_0393") == 0L){
				setString("mF1040_0393", "");
			}
			if(getLong("mF1040_0577") == 0L){
				setString("mF1040_0577", "");
			}
			// EIC claimed with no W-2, W-2GU, 1099-R, other income, business or farm schedule, but
			// with a Schedule E whose first four rows are not type "P", is reported as having no
			// earned income.
			if(getLong("mF1040_1180") > 0L && !getString("chF1040_0366").equalsIgnoreCase("HSH")
					&& isNull("rFW2_0050_0") && isNull("rFW2GU_0050_0") && isNull("rF1099RI_0020_0")
					&& getLong("mF1040_0570") == 0L && !B("PSCHC") && !B("PSCHCE") && !B("PSCHCES") && !B("PSCHF")
					&& B("PSCHE") && !getString("sFSCHE_1020_0").equalsIgnoreCase("P")
					&& !getString("sFSCHE_1020_1").equalsIgnoreCase("P")
					&& !getString("sFSCHE_1020_2").equalsIgnoreCase("P")
					&& !getString("sFSCHE_1020_3").equalsIgnoreCase("P")){
				addError("EIC not allowed for no earned income", "mF1040_1180");
			}
			if(getLong("mFSCH3_0280") <= 0L && getLong("mF1040_0930") > 0L){
				addError("Credit not allowed", "mF1040_0930");
			}
			// Unless 1185 is set, withholding above the sum of the listed income lines and
			// gambling winnings is an error.
			if(getLong("mF1040_1185") == 0L && getLong("mF1040_1160") > getLong("mF1040_0375") + getLong("mF1040_0380")
					+ getLong("mF1040_0394") + getLong("mF1040_0475") + getLong("mF1040_0480") + getLong("mF1040_0485")
					+ getLong("mF1040_0495") + getLong("mF1040_0552") + getLong("mF1040_0553") + getLong("mF1040_0570")
					+ getLong("mF1040_0200") + lW2G_Other){
				addError("Must be less than income reported", "mF1040_1160");
			}
			if(isEmpty("chF1040_1148") || getLong("mF1040_1149") != 0L){
				if((getLong("mF8853_0279") > 0L || getLong("mF8853S_0279") > 0L) && isEmpty("chF1040_1148")){
					addError("This is required", "chF1040_1148");
				} else if((getLong("mF8853_0279") > 0L || getLong("mF8853S_0279") > 0L) && isEmpty("mF1040_1149")){
					addError("This is required", "mF1040_1149");
				}
			} else {
				addError("Must report amount", "mF1040_1149");
			}
			if(isEmpty("sF1040_0722") || getLong("mF1040_0723") != 0L){
				if(!isEmpty("sF1040_0722") && !B("rbF8853") && !B("rbF8853S")){
					addError("Form 8853 is required", "rbF8853");
				}
			} else {
				addError("Must be > 0", "mF8853_0723");
			}
			if(B("rbF1040_1085") && !B("P4137") && !B("P4137S")){
				addError("Form 4137 required", "rbF4137");
			}
			if(!isEmpty("chF1040_1155") && getLong("mF1040_1157") == 0L){
				addError("Must be > 0", "chF1040_1155");
			}
			// Summary messages, one per computed line.
			addMsg("8a. Taxable Interest", lTaxableInt);
			addMsg("9a. Ordinary dividends", lDividends);
			addMsg("10. Taxable refunds", lRefunds);
			addMsg("11. Alimony received", lAlimony);
			addMsg("12. Business Income", lBusiness);
			addMsg("13a. Capital gain distributions", lCapGains);
			addMsg("14. Other gains from 4797", lM4797);
			addMsg("15b. IRA", lIRAL16a);
			addMsg("16b. Pensions and annuities", lPension);
			addMsg("17. Rental real estate, royalties, partnerships, S-corps other income", lRent);
			addMsg("18. Farm income or (loss)", lFarmLine);
			addMsg("19. Unemployment", lUnemployment);
			addMsg("20b. Social security", lSocSec);
			addMsg("21. Other income", lOtherIncome);
			addMsg("22. Total income", lLine22);
			addMsg("23. Educator expenses", lEducator);
			addMsg("24. Business Expenses", lBusinessExp);
			addMsg("25. Health Savings account deduction", lHsaDeduction);
			addMsg("26. Moving expenses", lMovingLine);
			addMsg("27. One-half of self employment tax", lHalfSELine);
			addMsg("28. Self-employed SEP, SIMPLE or qualified plans", lSepPlan);
			addMsg("29. Self-employed health insurance deduction", lSEHealth);
			addMsg("30. Penalty on early withdrawal of savings", lEarlyWithdrawal);
			addMsg("31a. Alimony paid", lAlimonyPaid);
			addMsg("32. IRA deduction", lIRADeduction);
			addMsg("33. Student loan", lStudentLoan);
			addMsg("34. Tuition and fees", lTuition);
			addMsg("36. Total adjustments", lTotalAdjust);
			addMsg("37. Adjusted gross income", lAGI);
			addMsg("38. Adjusted gross income", lAGILine38);
			addMsg("39a.", lBoxes39a);
			addMsg("40. Itemized or Standard Deduction", lDeduction);
			addMsg("41.", lLine41);
			addMsg("42.", lExemptionAmt);
			addMsg("43. Taxable Income", lTaxableIncome);
			addMsg("44. Tax", lTaxLine44);
			addMsg("45. Alternative minimum tax", lAMT);
			addMsg("46.", lLine46);
			addMsg("47. Foreign tax credit", lForeignCredit);
			addMsg("48. Credit for child and depdendent care expenses", lChildCare);
			addMsg("49. Education credits", lEducationLine);
			addMsg("50. Retirement savings contribution credit", lRetSavings);
			addMsg("51. Child tax credit", lChildTaxCredit);
			addMsg("52. Credits from 8396 or 8859", lEnergyLine);
			addMsg("53. Other credits", lOtherCreditsLine);
			addMsg("54. Total credits", lTotalCredits);
			addMsg("55.", lLine55);
			addMsg("56. Self-employment tax", lSETaxLine);
			addMsg("57. Social security and Medicare tax on tip income not reported to employer", lTipTaxLine);
			addMsg("58. Tax on qualified plans", lRetirementTaxLine);
			addMsg("59. Additional Taxes", lAdditionalTaxes);
			addMsg("60. Total tax", lTotalTax);
			addMsg("61. Federal tax withheld from Forms W-2 and 1099", lWithheldLine);
			addMsg("62. 2009 estimated tax payments and amount applied from 2009 return", lEstimated);
			addMsg("64. Earned income credit (EIC)", lEIC);
			addMsg("65. Additional child tax credit", lAddChildCredit);
			addMsg("68. Amount paid with request for extension to file", lExtension);
			addMsg("69. Excess social security", lExcessSS);
			addMsg("70. Other payments", lOtherPaymentsLine);
			addMsg("71. Total payments", lTotalPayments);
			addMsg("72. Amount overpaid", lOverpaid);
			addMsg("73. Amount you want refunded to you", lRefund);
			addMsg("75. Amount you owe", lAmountOwed);
			addMsg("76. Estimated tax penalty", lESPenalty);
			// Box 0209 marks that a fifth dependent exists, the same test that chose the statement
			// route above.
			setBoolean("rbF1040_0209", !isNull("rF1040_0170_4"));
			String sBankProduct = "No Bank Product";
			// A code starting with "1" maps to RAL and one starting with "2" to RAC; anything else
			// gives "No Bank Product".
			if(!getString("chF1040_1465").startsWith("1")){
				if(getString("chF1040_1465").startsWith("2")){
					sBankProduct = "RAC";
				}
			} else {
				sBankProduct = "RAL";
			}
			setString("sF1040_1465B", sBankProduct);

			// Schedule 1 rows
			int iSch1Row = 0;
			// Schedule 1 rows are packed: each nonzero amount takes the next row with its fixed
			// code, in this order. For example, only 0363 and 0379 nonzero gives row 0 PRI and row
			// 1 FEC.
			long lAmount = getLong("mF1040_0357");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "DFC");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			// 0361 uses the same DFC code as 0357.
			lAmount = getLong("mF1040_0361");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "DFC");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			lAmount = getLong("mF1040_0363");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "PRI");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			lAmount = getLong("mF1040_0367");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "HSH");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			lAmount = getLong("mF1040_0369");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "AB");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			lAmount = getLong("mF1040_0373");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "SCH");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			lAmount = getLong("mF1040_0379");
			if(lAmount != 0L){
				setString("sF1040S1_5000_" + iSch1Row, "FEC");
				setLong("mF1040S1_5010_" + iSch1Row, lAmount);
				iSch1Row++;
			}
			// A blank row with amount 0 follows the last used row and marks the end of the list.
			setString("sF1040S1_5000_" + iSch1Row, "");
			setLong("mF1040S1_5010_" + iSch1Row, 0L);

			// Schedule 2 rows
			int iSch2Row = 0;
			// Schedule 2 rows: each non-empty label from 1110 to 1145 is paired with the amount
			// key that follows it, packed the same way.
			String sDesc = getString("chF1040_1110");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1111"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1114");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1115"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1121");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1122"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1123");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1124"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1125");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1126"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1127");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1128"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1129");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1130"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1131");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1132"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1133");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1134"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1135");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1136"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1137");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1138"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1139");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1140"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1141");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1142"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1143");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1144"));
				iSch2Row++;
			}
			sDesc = getString("chF1040_1145");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S2_0500_" + iSch2Row, sDesc);
				setLong("mF1040S2_0510_" + iSch2Row, getLong("mF1040_1146"));
				iSch2Row++;
			}
			setString("sF1040S2_0500_" + iSch2Row, "");
			setLong("mF1040S2_0510_" + iSch2Row, 0L);

			// Schedule 3 rows
			int iSch3Row = 0;
			// Schedule 3 rows: the two label and amount pairs, packed the same way and ended with
			// a blank row.
			sDesc = getString("chF1040_1155");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S3_0500_" + iSch3Row, sDesc);
				setLong("mF1040S3_0510_" + iSch3Row, getLong("mF1040_1157"));
				iSch3Row++;
			}
			sDesc = getString("chF1040_1158");
			if(!sDesc.equalsIgnoreCase("")){
				setString("sF1040S3_0500_" + iSch3Row, sDesc);
				setLong("mF1040S3_0510_" + iSch3Row, getLong("mF1040_1159"));
				iSch3Row++;
			}
			setString("sF1040S3_0500_" + iSch3Row, "");
			setLong("mF1040S3_0510_" + iSch3Row, 0L);

			// Electronic filing is possible only without the forms below
			if(!B("rbF1040_SO")){
				// Without rbF1040_SO, e-file starts as allowed, and each listed flag, entry or
				// nonzero amount turns it off. No test turns it back on, so the order of the tests
				// does not matter.
				boolean bXml = true;
				if(B("rbF1040_NOXML")) bXml = false;
				if(!isNull("chF1040_0460")) bXml = false;
				if(getLong("mF1040_0470") != 0L) bXml = false;
				if(getLong("mF1040_0520") != 0L) bXml = false;
				if(getLong("mF1040_0635") != 0L) bXml = false;
				if(getLong("mF1040_0637") != 0L) bXml = false;
				if(getLong("mF1040_0705") != 0L) bXml = false;
				if(getLong("mF1040_0710") != 0L) bXml = false;
				if(B("rbF1040_0790")) bXml = false;
				if(!isNull("chF1040_0827")) bXml = false;
				if(B("rbF1040_0853")) bXml = false;
				if(B("rbF1040_0880")) bXml = false;
				if(getLong("mF1040_0918") != 0L) bXml = false;
				if(getLong("mF1040_0923") != 0L) bXml = false;
				if(B("rbF1040_0985")) bXml = false;
				if(B("rbF1040_0986")) bXml = false;
				if(B("rbF1040_0987")) bXml = false;
				if(B("rbF1040_1000")) bXml = false;
				if(B("rbF1040_1005")) bXml = false;
				if(B("rbF1040_1085")) bXml = false;
				if(B("rbF1040_1087")) bXml = false;
				if(B("rbF1040_1118")) bXml = false;
				if(!isNull("chF1040_1119")) bXml = false;
				if(getLong("mF1040_1190") != 0L) bXml = false;
				if(B("rbF1040_1202")) bXml = false;
				if(B("rbF1040_1205")) bXml = false;
				if(B("rbF1040_1206")) bXml = false;
				if(B("rbF1040_1208")) bXml = false;
				if(!isNull("chF1040_1245")) bXml = false;
				if(B("rbFW2C")) bXml = false;
				if(B("rbFW2G")) bXml = false;
				if(B("rbFW2GU")) bXml = false;
				if(B("rbF1040_1065K1")) bXml = false;
				if(B("rbF1040_1120SK1")) bXml = false;
				if(B("rbF1040_1041K1")) bXml = false;
				if(B("rbFSCHL")) bXml = false;
				if(B("rbFSCHCE")) bXml = false;
				if(B("rbFSCHCES")) bXml = false;
				if(B("rbFSCHF")) bXml = false;
				if(B("rbFSCHFS")) bXml = false;
				if(B("rbF970")) bXml = false;
				if(B("rbF2439")) bXml = false;
				if(B("rbF2555")) bXml = false;
				if(B("rbF2555S")) bXml = false;
				if(B("rbF2555EZ")) bXml = false;
				if(B("rbF2555EZS")) bXml = false;
				if(B("rbF4563")) bXml = false;
				if(B("rbF4563S")) bXml = false;
				if(B("rbF4797")) bXml = false;
				if(B("rbF4835")) bXml = false;
				if(B("rbF5074")) bXml = false;
				if(B("rbF6252")) bXml = false;
				if(B("rbF6781")) bXml = false;
				if(B("P8582")) bXml = false;
				if(B("rbF8689")) bXml = false;
				if(B("rbF8815")) bXml = false;
				if(B("rbF8824")) bXml = false;
				if(B("rbF8829")) bXml = false;
				if(B("rbF8873")) bXml = false;
				if(B("rbF8919")) bXml = false;
				if(B("rbF8919S")) bXml = false;
				if(B("rbF3903")) bXml = false;
				if(B("rbF8606")) bXml = false;
				if(B("rbF8606S")) bXml = false;
				if(B("rbF8853")) bXml = false;
				if(B("rbF8853S")) bXml = false;
				if(B("rbF8889")) bXml = false;
				if(B("rbF8889S")) bXml = false;
				if(B("rbF8903")) bXml = false;
				if(B("rbF8917")) bXml = false;
				if(B("rbF2106Z")) bXml = false;
				if(B("rbF2106ZS")) bXml = false;
				if(B("rbF4684")) bXml = false;
				if(B("rbF4952")) bXml = false;
				if(B("rbF8915")) bXml = false;
				if(B("rbFSCHJ")) bXml = false;
				if(B("rbF4970")) bXml = false;
				if(B("rbF4970S")) bXml = false;
				if(B("rbF4972")) bXml = false;
				if(B("rbF4972S")) bXml = false;
				if(B("P6251")) bXml = false;
				if(B("rbF8615")) bXml = false;
				if(B("rbF8814")) bXml = false;
				if(B("rbF1116")) bXml = false;
				if(B("rbF3468")) bXml = false;
				if(B("rbF4136")) bXml = false;
				if(B("rbF5405")) bXml = false;
				if(B("rbF5695")) bXml = false;
				if(B("rbF5884")) bXml = false;
				if(B("rbF5884A")) bXml = false;
				if(B("rbF6478")) bXml = false;
				if(B("rbF6765")) bXml = false;
				if(B("rbF8283")) bXml = false;
				if(B("rbF8396")) bXml = false;
				if(B("rbF8582CR")) bXml = false;
				if(B("rbF8586")) bXml = false;
				if(B("rbF8609A")) bXml = false;
				if(B("rbF8801")) bXml = false;
				if(B("rbF8820")) bXml = false;
				if(B("rbF8826")) bXml = false;
				if(B("rbF8830")) bXml = false;
				if(B("rbF8834")) bXml = false;
				if(B("rbF8835")) bXml = false;
				if(B("rbF8844")) bXml = false;
				if(B("rbF8845")) bXml = false;
				if(B("rbF8846")) bXml = false;
				if(B("rbF8847")) bXml = false;
				if(B("rbF8859")) bXml = false;
				if(B("rbF8860")) bXml = false;
				if(B("rbF8861")) bXml = false;
				if(B("rbF8864")) bXml = false;
				if(B("rbF8874")) bXml = false;
				if(B("rbF8881")) bXml = false;
				if(B("rbF8882")) bXml = false;
				if(B("rbF8884")) bXml = false;
				if(B("rbF8885")) bXml = false;
				if(B("rbF8885S")) bXml = false;
				if(B("rbF8896")) bXml = false;
				if(B("rbF8900")) bXml = false;
				if(B("rbF8901")) bXml = false;
				if(B("rbF8906")) bXml = false;
				if(B("rbF8907")) bXml = false;
				if(B("rbF8908")) bXml = false;
				if(B("rbF8910")) bXml = false;
				if(B("rbF8911")) bXml = false;
				if(B("rbF8912")) bXml = false;
				if(B("rbFSCHH")) bXml = false;
				if(B("rbF2210F")) bXml = false;
				if(B("rbF4137")) bXml = false;
				if(B("rbF4137S")) bXml = false;
				if(B("rbF4255")) bXml = false;
				if(B("rbF5329S")) bXml = false;
				if(B("rbF8611")) bXml = false;
				if(B("rbF8697")) bXml = false;
				if(B("rbF8828")) bXml = false;
				if(B("rbF8866")) bXml = false;
				if(B("rbF982")) bXml = false;
				if(B("rbF1310")) bXml = false;
				if(B("rbF2120")) bXml = false;
				if(B("rbF8082")) bXml = false;
				if(B("rbF8271")) bXml = false;
				if(B("rbF8275")) bXml = false;
				if(B("rbF8275R")) bXml = false;
				if(B("rbF8379")) bXml = false;
				if(B("rbF8594")) bXml = false;
				if(B("rbF8621")) bXml = false;
				if(B("rbF8833")) bXml = false;
				if(B("rbF8854")) bXml = false;
				if(B("rbF8862")) bXml = false;
				if(B("rbF8886")) bXml = false;
				if(B("rbF8891")) bXml = false;
				if(B("rbF1040SS")) bXml = false;
				setBoolean("rbF1040_XML", bXml);
			} else {
				// With rbF1040_SO, e-file is on only when SOXML is set and NOXML is not.
				setBoolean("rbF1040_XML", !B("rbF1040_NOXML") && B("rbF1040_SOXML"));
			}
		} else {
			// When rbF1040_SO... rbF1040SS is set, all calculation above is skipped and c1040ss
			// runs with e-file off.
			setBoolean("rbF1040_XML", false);
			CallSub("Btax.f1040ssy10.c1040ss");
		}
	}

    /**
     * Adds or replaces one line on the other-income statement, then refreshes the statement total
     * in mF1040_0570 and the single-item description sF1040_0560. Calling it twice with the same
     * itemName replaces the amount instead of adding a line.
     */
    public void addIncome( String itemName , long value ) {

        // Make sure that the pointer to the statement has been allocated.
        String Pt1040_0560 = getString("@F1040_0560") ;
        // A key not starting with "STM" means there is no statement yet, so one is allocated and
        // its key stored under @F1040_0560.
        if( !Pt1040_0560.startsWith("STM") ) {
            Pt1040_0560 = getNextStmt( ) ;
            setString( "@F1040_0560" , Pt1040_0560 ) ;
        }

        // Find the first empty slot, or the slot already holding this item.
        int seq = 0 ;
        String answer = "" ;
        String varname = Pt1040_0560 + "d" + String.valueOf(seq++) ;
        setString( varname , "" ) ;
        // Scans from index 1 to the first empty description or one equal to itemName, ignoring
        // case. The post-increment leaves seq one past that index, and the decrement below
        // corrects it.
        for( ; ; ) {
            varname = Pt1040_0560 + "d" + String.valueOf(seq++) ;
            answer = getString( varname ) ;
            if( answer.equalsIgnoreCase( "" ) ) break ;
            if( answer.equalsIgnoreCase( itemName ) ) break ;
        }
        --seq ;

        // Write out the amount.
        setString( Pt1040_0560 + "d" + String.valueOf(seq) , itemName ) ;
        // The amount is stored as decimal text, for example "1200".
        setString( Pt1040_0560 + "a" + String.valueOf(seq) , "" + value ) ;

        // find sum.
        seq = 0 ;
        // The total is rebuilt from a1 upward and stops at the first empty amount, so an empty
        // amount cell ends the sum.
        int sum = 0 ;
        while( true ) {
            varname = Pt1040_0560 + "a" + String.valueOf(++seq) ;
            answer = getString( varname ) ;
            if( answer.equalsIgnoreCase("") ) break ;
            sum += getLong( varname ) ;
        }
        setLong( "mF1040_0570" , sum ) ;

        // When the second amount reads as zero, the item's name goes into the form's description
        // field. Otherwise that field is cleared and the statement carries the details; for
        // example, a single GAMBLING WINNINGS call leaves that name there.
        if( getLong( Pt1040_0560 + "a" + "2" ) == 0 ) {
            setString( "sF1040_0560" , itemName ) ;
        } else {
            setString( "sF1040_0560" , "" ) ;
        }


    }

    /**
     * Picks the status from the same flags docalc uses (first of FS1..FS5 set, default 1), without
     * writing any flag, and passes it to the static CalcTax.
     */
    public long CalcTax( long income ) {

        // Return the tax for the selected filing status.

        int filingStatus = 1 ;
        if( B("rbF1040_FS1") ) filingStatus = 1 ;
        else if( B("rbF1040_FS2") ) filingStatus = 2 ;
        else if( B("rbF1040_FS3") ) filingStatus = 3 ;
        else if( B("rbF1040_FS4") ) filingStatus = 4 ;
        else if( B("rbF1040_FS5") ) filingStatus = 5 ;

        return CalcTax( income , filingStatus ) ;
    }

    /**
     * Small incomes map to 0, 1 or 2. Otherwise incomes below 100000 are rounded to a bracket
     * midpoint and the status's progressive schedule is applied. Statuses 2 and 5 share a
     * schedule, 3 and 4 each have their own, and any other value uses the last one.
     */
    static public long CalcTax( long income , int filingStatus ) {

        double tax_due = 0.0 ;

        // Under 5 gives 0, 5 to 14 gives 1, and 15 to 24 gives 2.
        if( income < 5L ) {
            tax_due = 0.0 ;
        }
        else if( income < 15L ) {
            tax_due = 1.0 ;
        }
        else if( income < 25L ) {
            tax_due = 2.0 ;
        }
        else {

            // Below 100000 the income is rounded to the middle of its table bracket.
            if( income < 100000 ) {
                if( income < 5L ) {
                    income = 0L ;
                }
                else if( income < 3000L ) {
                    // Under 3000, the income rounds down to a multiple of 25 and adds 12; for
                    // example, 2010 becomes 2012.
                    income = (income / 25L) * 25L + 12L ;
                }
                else if( income < 100000L ) {
                    // From 3000 up to 99999, it rounds down to a multiple of 50 and adds 25; for
                    // example, 20010 becomes 20025. Incomes of 100000 and above are used
                    // unrounded.
                    income = (income / 50L) * 50L + 25L ;
                }
            }

            // Calculate the tax as a function of income and filing status.
            if( income <= 0 ) tax_due = 0.0 ;
            else if( filingStatus == 2 || filingStatus == 5 ) {
               // Each tier's tax is its rate times the excess over the tier start, plus the fixed
               // amount at that start. For example, 60000 rounds to 60025, giving 0.15 × 43275 +
               // 1675 = 8166.25.
               if ( income < 16750L )  tax_due=0.10 * income ;
               else if ( income < 68000L )  tax_due=0.15 * (income-16750L) +
                     1675.00 ;
               else if ( income < 137300L )  tax_due=0.25 * (income-68000L) +
                     9362.50 ;
               else if ( income < 209250L )  tax_due=0.28 * (income-137300L) +
                     26687.50 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-209250L) +
                     46833.50 ;
               else tax_due=0.35 * (income-373650L) + 101085.50 ;
            }
            else if( filingStatus == 3 ) {
               // Status 3 schedule: for example, 40000 rounds to 40025, giving 0.25 × 6025 +
               // 4681.25 = 6187.50.
               if ( income < 8375L )  tax_due=0.10 * income ;
               else if ( income < 34000L )  tax_due=0.15 * (income-8375L) +
                     837.50 ;
               else if ( income < 68650L )  tax_due=0.25 * (income-34000L) +
                     4681.25 ;
               else if ( income < 104625L )  tax_due=0.28 * (income-68650L) +
                     13343.75 ;
               else if ( income < 186825L )  tax_due=0.33 * (income-104625L) +
                     23416.75 ;
               else tax_due=0.35 * (income-186825L) + 50542.75 ;
            }
            else if( filingStatus == 4 ) {
               // Status 4 above 100000 uses the exact income: 120000 gives 0.28 × 2350 + 24260 =
               // 24918.
               if ( income < 11950L )  tax_due=0.10 * income ;
               else if ( income < 45550L )  tax_due=0.15 * (income-11950L) +
                     1195.0 ;
               else if ( income < 117650L )  tax_due=0.25 * (income-45550L) +
                     6235.0 ;
               else if ( income < 190550L )  tax_due=0.28 * (income-117650L) +
                     24260.0 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-190550L) +
                     44672.0 ;
               else tax_due=0.35 * (income-373650L) + 105095.0 ;
            }
            else {
               // Schedule for status 1 and any other value: for example, 20010 rounds to 20025,
               // giving 0.15 × 11650 + 837.50 = 2585.00.
               if ( income < 8375L )  tax_due=0.10 * income ;
               else if ( income < 34000L )  tax_due=0.15 * (income-8375L) +
                     837.50 ;
               else if ( income < 82400L )  tax_due=0.25 * (income-34000L) +
                     4681.25 ;
               else if ( income < 171850L )  tax_due=0.28 * (income-82400L) +
                     16781.25 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-171850L) +
                     41827.25 ;
               else tax_due=0.35 * (income-373650L) + 108421.25 ;
            }
        }
        // Adding 0.5 before the cast rounds halves up: 8166.25 gives 8166 and 6187.50 gives 6188.
        return( (long)(0.5 + tax_due) ) ;
    }

    /**
     * Returns true when item occurs as a case-sensitive substring in sF1040_0560 or in any
     * statement description from d1 up to the first empty one. The scan continues past a match.
     */
    public boolean checkOtherIncome(String item) {
        boolean answer = false ;

        // Check the sF1040_0560 field.
        if( getString("sF1040_0560").indexOf(item) != -1 ) {
            answer = true ;
        }

        String Pt1040_0560 = getString("@F1040_0560") ;
        if( Pt1040_0560.startsWith("STM") ) {
            int seq = 1 ;
            while( true ) {
                String details = getString( Pt1040_0560 + "d" + seq++ ) ;
                if( details.equalsIgnoreCase("") ) break ;
                if( details.indexOf(item) != -1 ) {
                    answer = true ;
                }
            }
        }

        return( answer ) ;
    }
    /**
     * Returns the first character, or an empty string for an empty name; the name builders use it
     * for initials.
     */
    public String First( String s ) {
        String answer = "" ;
        if( s.length() > 0 ) answer = s.substring(0,1) ;
        return( answer ) ;
    }
}
