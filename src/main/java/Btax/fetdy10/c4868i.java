/*
 * Builds and checks the Form 4868 extension data in the keyed fields that calc provides. It
 * derives one amount, moves identity, phone, payment and address values between the F1040 fields
 * and the CO-prefixed fields, and reports missing or disallowed entries through addError. Its main
 * work is turning the taxpayer and spouse name parts into signature fields, a 35-character main
 * name line and name controls, using First for initials. docalc runs as one fixed sequence because
 * later steps read fields that earlier steps wrote. It calls the cauth subroutine only once every
 * name field has been set.
 */
package Btax.fetdy10;

import Btax.base.calc;

/**
 * The class has no fields of its own; all state lives in the keyed fields reached through the
 * getters and setters inherited from calc.
 */
public class c4868i extends calc {

	/**
	 * Each step reads values written by the steps before it, so moving a block changes its result;
	 * for example, the CO address fields are read as defaults and then overwritten further down.
	 */
	public void docalc() {
		addTitle("Form 4868 Application for Automatic Extension of Time to File U.S. Individual Income Tax Return");
		// F4868
		nsetLong("mF4868_0140", getLong("mF4868_0120") - getLong("mF4868_0130"));
		// The SSN is copied into einCOID here and copied back below, so both fields end up holding
		// the value ssnF1040_0010 had on entry.
		setString("einCOID", getString("ssnF1040_0010"));
		setString("rEMAIL", getString("rFSUM_0195"));
		setBoolean("P4868", true);
		// The FPAY amount and the "4868E" code are written only when rbFPAY is set; otherwise the
		// FPAY fields keep whatever they already held.
		if (B("rbFPAY")) {
			setLong("mFPAY_0060", getLong("mF4868_0150"));
			setString("sFPAY_0070", "4868E");
		}
		// Keeps rbF8453_0220 in step with rbFPAY, so the two are always both true or both false
		// after this line.
		setBoolean("rbF8453_0220", B("rbFPAY"));
		setBoolean("rbF1040_XML", true);
		setString("ssnF1040_0010", getString("einCOID"));
		setString("rF1040_0060", getString("rCONAME"));
		setBoolean("rbFETD", true);
		setBoolean("rbF4868", true);
		// This runs after the SSN round trip through einCOID, so the error means the SSN was empty
		// on entry.
		if (isEmpty("ssnF1040_0010")) { 
			addError("You must answer this question", "ssnF1040_0010");
		}
		// The company phone fills the field only when it is empty, so a value the user typed is
		// never replaced.
		if (isEmpty("telF1040_1328")) {
			setString("telF1040_1328", getString("telCOTEL"));
		}
		// FILING STATUS
		int filingStatus = 1;
		// The first checked box in FS1..FS5 order wins, and 1 is the default when none is set; for
		// example, FS2 and FS4 both set gives 2.
		if (B("rbF1040_FS1")) {
			filingStatus = 1;
		} else if (B("rbF1040_FS2")) {
			filingStatus = 2;
		} else if (B("rbF1040_FS3")) {
			filingStatus = 3;
		} else if (B("rbF1040_FS4")) {
			filingStatus = 4;
		} else if (B("rbF1040_FS5")) {
			filingStatus = 5;
		}
		setLong("mF1040_0130", filingStatus);
		// The name parts are trimmed in place so the joins below add no stray outer spaces and the
		// length tests count only real characters.
		setString("rF1040_9000", getString("rF1040_9000").trim()); // Prenom
																	// Contribuable
		setString("sF1040_9010", getString("sF1040_9010").trim()); // IPP
		setString("rF1040_9020", getString("rF1040_9020").trim()); // Nom
																	// Contribuable
		setString("sF1040_9060", getString("sF1040_9060").trim()); // Nom
																	// Conjoint
		setString("sF1040_9040", getString("sF1040_9040").trim()); // Prenom
																	// Conjoint
		setString("sF1040_9050", getString("sF1040_9050").trim()); // IPP
		// A value starting with "3" requires the three 006x fields, and requires the domestic
		// street, city, state and zip fields to be blank and mF1040_1180 to be zero or less. Every
		// other value, including an empty one, takes the domestic branch.
		if (getString("sF1040_0097").startsWith("3")) { // ADRESSE ETRANGERE
			// IF FOREIGN ADDRESS
			if (isNull("sF1040_0062")) {
				addError("You must answer this question", "sF1040_0062");
			}
			if (isNull("sF1040_0064")) {
				addError("You must answer this question", "sF1040_0064");
			}
			if (isNull("sF1040_0066")) {
				addError("You must answer this question", "sF1040_0066");
			}
			// Verify Fields are Blank
			if (!isNull("sF1040_0070A")) {
				addError("Must be Empty", "sF1040_0070A");
			}
			if (!isNull("sF1040_0080")) {
				addError("Must be Empty", "sF1040_0080");
			}
			if (!isNull("sF1040_0083")) {
				addError("Must be Empty", "sF1040_0083");
			}
			if (!isNull("stateF1040_0087")) {
				addError("Must be Empty", "stateF1040_0087");
			}
			if (!isNull("zipF1040_0087")) {
				addError("Must be Empty", "zipF1040_0087");
			}
			if (getLong("mF1040_1180") > 0) {
				addError("Must be 0", "mF1040_1180");
			}
		} else {
			// Each domestic field is first filled from its CO counterpart and only then tested, so
			// an error means both sources were blank; state and zip are defaulted but never
			// reported as missing.
			if (isNull("sF1040_0080")) {
				setString("sF1040_0080", getString("rCOADD1"));
			}
			if (isNull("sF1040_0080")) {
				addError("You must answer this question", "sF1040_0080");
			}
			if (isNull("sF1040_0083")) {
				setString("sF1040_0083", getString("rCOCITY"));
			}
			if (isNull("sF1040_0083")) {
				addError("You must answer this question", "sF1040_0083");
			}
			if (isEmpty("stateF1040_0087")) {
				setString("stateF1040_0087", getString("stateCOSTZ"));
			}
			if (isNull("zipF1040_0087")) {
				setString("zipF1040_0087", getString("zipCOSTZ"));
			}
		}
		// These copy the address back after any defaulting, so the CO fields and the F1040 fields
		// match; in the foreign branch they copy whatever the domestic fields hold.
		setString("rCOADD1", getString("sF1040_0080"));
		setString("rCOCITY", getString("sF1040_0083"));
		setString("stateCOSTZ", getString("stateF1040_0087"));
		setString("zipCOSTZ", getString("zipF1040_0087"));
		// tmpName starts as the full main name line, and tmpN1 to tmpN4 are the fallbacks that
		// replace it in order while it is longer than 35 characters.
		String tmpName = "";
		String tmpN1 = "";
		String tmpN2 = "";
		String tmpN3 = "";
		String tmpN4 = "";
		// SIGNATURE NAME
		// MARRIED FILING JOINTLY
		if (B("rbF1040_FS2")) {
			// CHECK IF SPOUSE INFROMATION IS PROVIDED
			if (isNull("sF1040_9040")) {
				// A joint return needs the spouse first name, spouse last name and sF1040_1327;
				// missing entries are reported, but the name building still goes on with blanks.
				addError("You must answer this question", "sF1040_9040");
			}
			if (isNull("sF1040_9060")) {
				addError("You must answer this question", "sF1040_9060");
			}
			if (isNull("sF1040_1327")) {
				addError("You must answer this question", "sF1040_1327");
			}
			// FIRST CHECK SPOUSE LAST NAME IS NOT BLANK AND IS NOT THE
			// SAME AS THE TAXPAYER LAST NAME
			if (!getString("sF1040_9060").equalsIgnoreCase("")
							&& !getString("sF1040_9060").equalsIgnoreCase(
											getString("rF1040_9020"))) {
				// NEED TO CHECK IF MIDDLE INITIAL IS ON RETURN AND PUT IN
				// PROPER RULES
				if (isNull("sF1040_9050")) {
					// When the spouse's last name differs from the taxpayer's, sF1040_0070 gets
					// "SFIRST SMIDDLE SLAST" and sF1040_0070B gets the same with "<" before the
					// last name, for example "SFIRST SMIDDLE<SLAST".
					setString("sF1040_0070", getString("sF1040_9040") + " "
									+ getString("sF1040_9060"));
					setString("sF1040_0070B", getString("sF1040_9040") + "<"
									+ getString("sF1040_9060"));
				} else {
					setString("sF1040_0070", getString("sF1040_9040") + " "
									+ getString("sF1040_9050") + " "
									+ getString("sF1040_9060"));
					setString("sF1040_0070B", getString("sF1040_9040") + " "
							+ getString("sF1040_9050") + "<"
							+ getString("sF1040_9060"));
				}
				// With no taxpayer middle entry, every variant starts "TFIRST<TLAST<", except
				// tmpN4, which cuts the taxpayer first name to its initial.
				if (isNull("sF1040_9010")) {
					if (isNull("sF1040_9050")) {
						tmpName = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN1 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN2 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN3 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN4 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020") + "<";
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							// The taxpayer DECD marker goes onto every variant before the "&
							// spouse" part, so all of them stay consistent whichever one is
							// finally chosen.
							tmpName = tmpName + "DECD ";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						// tmpN3 and tmpN4 cut the spouse first name to its initial. Worked
						// example: tmpName becomes "TFIRST<TLAST<& SFIRST SLAST" and tmpN4 becomes
						// "T<TLAST<& S SLAST".
						tmpName = tmpName + "& " + getString("sF1040_9040")
								+ " " + getString("sF1040_9060");
						tmpN1 = tmpN1 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN2 = tmpN2 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN3 = tmpN3 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						tmpN4 = tmpN4 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
					} else { // MIDDLE INITIAL IS ON RETURN
						// Same shape as the branch above, but every variant also puts the trimmed
						// spouse middle entry between the spouse's first and last names.
						tmpName = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN1 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN2 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN3 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN4 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020") + "<";
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + "DECD ";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "& " + getString("sF1040_9040")
								+ " " + getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						tmpN1 = tmpN1 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						tmpN2 = tmpN2 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						tmpN3 = tmpN3 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						tmpN4 = tmpN4 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
					}
				} else { // NEED TO INCLUDE TAXPAYER IPP
					if (isNull("sF1040_9050")) {
						// The taxpayer middle entry appears only in tmpName and tmpN1; tmpN2
						// onward drop it, so the fallbacks shorten the taxpayer part first.
						tmpName = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim() + "<"
								+ getString("rF1040_9020") + "<";
						tmpN1 = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim() + "<"
								+ getString("rF1040_9020") + "<";
						tmpN2 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN3 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN4 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020") + "<";
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + "DECD ";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "& " + getString("sF1040_9040")
								+ " " + getString("sF1040_9060");
						tmpN1 = tmpN1 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN2 = tmpN2 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN3 = tmpN3 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						tmpN4 = tmpN4 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
					} else { // spouse has middle initial
						// Here only tmpName carries the spouse middle entry, while tmpN1 to tmpN4
						// leave it out.
						tmpName = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim() + "<"
								+ getString("rF1040_9020") + "<";
						tmpN1 = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim() + "<"
								+ getString("rF1040_9020") + "<";
						tmpN2 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN3 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020") + "<";
						tmpN4 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020") + "<";
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + "DECD ";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "& " + getString("sF1040_9040")
								+ " " + getString("sF1040_9050").trim() + " "
								+ getString("sF1040_9060");
						tmpN1 = tmpN1 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN2 = tmpN2 + "& " + getString("sF1040_9040") + " "
								+ getString("sF1040_9060");
						tmpN3 = tmpN3 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						tmpN4 = tmpN4 + "& " + First(getString("sF1040_9040"))
								+ " " + getString("sF1040_9060");
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
					}
				}
			} else { // need to substitute spouse last name for taxpayer
				// last name for signature
				// Need to check if spouse has middle initial or not
				if (isNull("sF1040_9050")) {
					// With a shared last name, the spouse signature fields use the taxpayer's last
					// name, for example "SFIRST<TLAST" in sF1040_0070B.
					setString("sF1040_0070", getString("sF1040_9040") + " "
							+ getString("rF1040_9020"));
					setString("sF1040_0070B", getString("sF1040_9040") + "<"
							+ getString("rF1040_9020"));
				} else {
					setString("sF1040_0070", getString("sF1040_9040") + " "
							+ getString("sF1040_9050") + " "
							+ getString("rF1040_9020"));
					setString("sF1040_0070B", getString("sF1040_9040") + " "
							+ getString("sF1040_9050") + "<"
							+ getString("rF1040_9020"));
				}
				if (isNull("sF1040_9010")) {
					if (isNull("sF1040_9050")) {
						// A shared last name gives the form "TFIRST & SFIRST<TLAST", with any DECD
						// marker after each first name; tmpN4 becomes "T & S<TLAST".
						tmpName = getString("rF1040_9000");
						tmpN1 = getString("rF1040_9000");
						tmpN2 = getString("rF1040_9000");
						tmpN3 = getString("rF1040_9000");
						tmpN4 = "" + First(getString("rF1040_9000"));
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + " & " + getString("sF1040_9040");
						tmpN1 = tmpN1 + " & " + getString("sF1040_9040");
						tmpN2 = tmpN2 + " & " + getString("sF1040_9040");
						tmpN3 = tmpN3 + " & " + First(getString("sF1040_9040"));
						tmpN4 = tmpN4 + " & " + First(getString("sF1040_9040"));
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "<" + getString("rF1040_9020");
						tmpN1 = tmpN1 + "<" + getString("rF1040_9020");
						tmpN2 = tmpN2 + "<" + getString("rF1040_9020");
						tmpN3 = tmpN3 + "<" + getString("rF1040_9020");
						tmpN4 = tmpN4 + "<" + getString("rF1040_9020");
						// The sF1040_9021 suffix is added to tmpName only, so if a fallback is
						// chosen below, the suffix is lost.
						if (!isNull("sF1040_9021")) {
							tmpName = tmpName + "<" + getString("sF1040_9021");
						}
					} else {
						// The spouse middle entry appears in tmpName only; the four fallbacks keep
						// the spouse first name alone.
						tmpName = getString("rF1040_9000");
						tmpN1 = getString("rF1040_9000");
						tmpN2 = getString("rF1040_9000");
						tmpN3 = getString("rF1040_9000");
						tmpN4 = "" + First(getString("rF1040_9000"));
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + " & " + getString("sF1040_9040")
								+ " " + getString("sF1040_9050").trim();
						tmpN1 = tmpN1 + " & " + getString("sF1040_9040");
						tmpN2 = tmpN2 + " & " + getString("sF1040_9040");
						tmpN3 = tmpN3 + " & " + First(getString("sF1040_9040"));
						tmpN4 = tmpN4 + " & " + First(getString("sF1040_9040"));
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "<" + getString("rF1040_9020");
						tmpN1 = tmpN1 + "<" + getString("rF1040_9020");
						tmpN2 = tmpN2 + "<" + getString("rF1040_9020");
						tmpN3 = tmpN3 + "<" + getString("rF1040_9020");
						tmpN4 = tmpN4 + "<" + getString("rF1040_9020");
						if (!isNull("sF1040_9021")) {
							tmpName = tmpName + "<" + getString("sF1040_9021");
						}
					}
				} else { // NEEDS TO HAVE TAXPAYER MIDDLE INITIAL IF PRESENT
					if (isNull("sF1040_9050")) {
						// The taxpayer middle entry is kept in tmpName and tmpN1 only, and tmpN4
						// also cuts the taxpayer first name to its initial.
						tmpName = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim();
						tmpN1 = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim();
						tmpN2 = getString("rF1040_9000");
						tmpN3 = getString("rF1040_9000");
						tmpN4 = "" + First(getString("rF1040_9000"));
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + " & " + getString("sF1040_9040");
						tmpN1 = tmpN1 + " & " + getString("sF1040_9040");
						tmpN2 = tmpN2 + " & " + getString("sF1040_9040");
						tmpN3 = tmpN3 + " & " + First(getString("sF1040_9040"));
						tmpN4 = tmpN4 + " & " + First(getString("sF1040_9040"));
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "<" + getString("rF1040_9020");
						tmpN1 = tmpN1 + "<" + getString("rF1040_9020");
						tmpN2 = tmpN2 + "<" + getString("rF1040_9020");
						tmpN3 = tmpN3 + "<" + getString("rF1040_9020");
						tmpN4 = tmpN4 + "<" + getString("rF1040_9020");
						if (!isNull("sF1040_9021")) {
							tmpName = tmpName + "<" + getString("sF1040_9021");
						}
					} else { // spouse has middle initial
						tmpName = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim();
						tmpN1 = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim();
						tmpN2 = getString("rF1040_9000");
						tmpN3 = getString("rF1040_9000");
						tmpN4 = "" + First(getString("rF1040_9000"));
						// Check Taxpayer Decease
						if (getDate("dF1040_0020") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + " & " + getString("sF1040_9040")
								+ " " + getString("sF1040_9050").trim();
						tmpN1 = tmpN1 + " & " + getString("sF1040_9040");
						tmpN2 = tmpN2 + " & " + getString("sF1040_9040");
						tmpN3 = tmpN3 + " & " + First(getString("sF1040_9040"));
						tmpN4 = tmpN4 + " & " + First(getString("sF1040_9040"));
						// Check Spouse Decease
						if (getDate("dF1040_0040") != null) {
							tmpName = tmpName + " DECD";
							tmpN1 = tmpN1 + " DECD";
							tmpN2 = tmpN2 + " DECD";
							tmpN3 = tmpN3 + " DECD";
							tmpN4 = tmpN4 + " DECD";
						}
						tmpName = tmpName + "<" + getString("rF1040_9020");
						tmpN1 = tmpN1 + "<" + getString("rF1040_9020");
						tmpN2 = tmpN2 + "<" + getString("rF1040_9020");
						tmpN3 = tmpN3 + "<" + getString("rF1040_9020");
						tmpN4 = tmpN4 + "<" + getString("rF1040_9020");
						if (!isNull("sF1040_9021")) {
							tmpName = tmpName + "<" + getString("sF1040_9021");
						}
					}
				}
			} // spouse last = taxpayer last
			// Each test checks the current tmpName, so the chain stops at the first variant of 35
			// characters or fewer. For example, lengths 40, 36 and 30 end on tmpN2. tmpN4 is kept
			// even if it is still longer.
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN1;
			}
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN2;
			}
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN3;
			}
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN4;
			}
			// This replaces the value copied from rCONAME near the top of docalc.
			setString("rF1040_0060", tmpName); // main
			// sF1040_9061, when present, is appended after a space to both spouse signature
			// fields, whichever layout built them.
			if (!isNull("sF1040_9061")) {
				setString("sF1040_0070", getString("sF1040_0070") + " "
									+ getString("sF1040_9061"));
				setString("sF1040_0070B", getString("sF1040_0070B") + " "
									+ getString("sF1040_9061"));
			}
		} else { // no spouse
			// Without FS2, the spouse signature is cleared and only tmpN2 and tmpN3 serve as
			// fallbacks for tmpName.
			setString("sF1040_0070", "");
			tmpN2 = "";
			tmpN3 = "";
			tmpN4 = "";
			// With no middle entry, tmpN2 and tmpN3 are the same "T<TLAST", so the second length
			// test can never change the choice.
			if (isNull("sF1040_9010")) {
				tmpName = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020");
				tmpN2 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020");
				tmpN3 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020");
			} else { // need MI
				tmpName = getString("rF1040_9000") + " "
								+ getString("sF1040_9010").trim() + "<"
								+ getString("rF1040_9020");
				tmpN2 = getString("rF1040_9000") + "<"
								+ getString("rF1040_9020");
				tmpN3 = First(getString("rF1040_9000")) + "<"
								+ getString("rF1040_9020");
			}
			// Check Taxpayer Decease
			if (getDate("dF1040_0020") != null) {
				// For a single filer the DECD marker is joined with "<" rather than a space.
				tmpName = tmpName + "<DECD";
				tmpN2 = tmpN2 + "<DECD";
				tmpN3 = tmpN3 + "<DECD";
			}
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN2;
			}
			if (tmpName.length() > 35) { // CONTROL TO 35 CHARACTERS
				tmpName = tmpN3;
			}
			// The suffix is appended after the length tests, so the final line can be longer than
			// 35 characters by the size of the suffix.
			if (!isNull("sF1040_9021")) {
				tmpName = tmpName + "<" + getString("sF1040_9021");
			}
			setString("rF1040_0060", tmpName); // main
		}
		// Builds the taxpayer-only name again without any 35-character limit: a space-separated
		// form and a form with "<" before the last name.
		tmpN2 = "";
		String tmpN0 = "";
		if (isNull("sF1040_9010")) {
			tmpName = getString("rF1040_9000") + " "
							+ getString("rF1040_9020");
			tmpN2 = getString("rF1040_9000") + "<" + getString("rF1040_9020");
		} else {
			tmpName = getString("rF1040_9000") + " "
							+ getString("sF1040_9010").trim() + " "
							+ getString("rF1040_9020");
			tmpN2 = getString("rF1040_9000") + " "
							+ getString("sF1040_9010").trim() + "<"
							+ getString("rF1040_9020");
		}
		// Check Taxpayer Decease
		if (getDate("dF1040_0020") != null) {
			// The DECD marker goes onto the space-separated form only; tmpN2 never gets it.
			tmpName = tmpName + " DECD";
		}
		if (!isNull("sF1040_9021")) {
			tmpName = tmpName + " " + getString("sF1040_9021");
			tmpN2 = tmpN2 + " " + getString("sF1040_9021");
		}
		// SET NAME LINE
		setString("rF1040_0060A", tmpName);
		// rCONAME is rewritten from this name, so what was copied from it into rF1040_0060 earlier
		// stands only until the name line is built.
		setString("rCONAME", tmpName);
		setString("rF1040_0060B", tmpN2); // for etd
									// XML
									// tag
		if (getString("sF1040_0050").trim().length() == 0
						&& !isOverride("sF1040_0050")) {
			// The name control is filled only while it is blank and not overridden: first from
			// sCONAMECONTROL, and if that is blank too, from NameControl of the taxpayer's last
			// name.
			setString("sF1040_0050", getString("sCONAMECONTROL"));
		}
		if (getString("sF1040_0050").trim().length() == 0
						&& !isOverride("sF1040_0050")) {
			setString("sF1040_0050", NameControl(getString("rF1040_9020")));
		}
		// For filing status 2 only: a blank value is computed from the spouse's last name, a value
		// longer than 4 characters is recomputed from it, and a value still blank falls back to
		// the taxpayer's last name.
		if ((getString("sF1040_0055").trim().length() == 0)
				&& (filingStatus == 2)
				&& (!isOverride("sF1040_0055"))) {
			setString("sF1040_0055", NameControl(getString("sF1040_9060")));
		}
		if ((getString("sF1040_0055").trim().length() > 4)
				&& (filingStatus == 2)
				&& (!isOverride("sF1040_0055"))) {
			setString("sF1040_0055", NameControl(getString("sF1040_9060")));
		}
		if ((getString("sF1040_0055").trim().length() == 0)
				&& (filingStatus == 2)
				&& (!isOverride("sF1040_0055"))) {
			setString("sF1040_0055", NameControl(getString("rF1040_9020")));
		}
		// Any other status clears the spouse name control and the spouse SSN, even when
		// sF1040_0055 is overridden.
		if (filingStatus != 2) { // NOT MFJ BLANK NAME CONTROL
			setString("sF1040_0055", "");
		}
		if (filingStatus != 2) { // NOT MFJ BLANK SSN
			setString("ssnF1040_0030", "");
		}
		// CALL SUBROUTINE
		CallSub(new cauth());
		// These checks run after cauth; dF8879_0010 is always required, and dF8879_0040 is
		// required when the FS2 box itself is set, the same test the spouse-name section uses.
		if (isNull("dF8879_0010")) {
			addError("This is required", "dF8879_0010");
		}
		if (B("rbF1040_FS2")) {
			if (isNull("dF8879_0040")) {
				addError("This is required", "dF8879_0040");
			}
		} // mfj
	} // docalc

	/**
	 * Returns the first character as a string, or "" for an empty input; for example, "TFIRST"
	 * gives "T".
	 */
	public String First(String strString) {
		String firstLetter = "";
		// The guard keeps substring from being called on an empty string, so an empty name part
		// gives an empty initial.
		if (strString.length() > 0) {
			String firstChar = strString.substring(0, 1);
			firstLetter = "" + firstChar;
		}
		return firstLetter;
	}

}
