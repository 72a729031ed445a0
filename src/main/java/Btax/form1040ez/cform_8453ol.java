/*
 * Checks and fills in the PIN-signature fields of an electronic return, reports problems through
 * addError, and stores a composed declaration text. The single docalc method works only on named
 * fields inherited from calc. It first fills fallback values and clears dependent fields. Then,
 * only when B("rbFAUTH") is true, it picks a rule set from the E-Services flag and the first
 * letter of chF8879_0008. Each rule set requires or forbids PIN and date fields depending on which
 * of dF1040_0020 and dF1040_0040 are present, and may default the code in chF8879_0075, which then
 * selects the heading of the text written to sF8879_0076.
 */
package Btax.form1040ez;

import Btax.base.calc;

import java.util.Date;

/**
 * Keeps no fields of its own, so each run depends only on the current field values read through
 * the inherited accessors.
 */
public class cform_8453ol extends calc {
    /**
     * Steps run in a fixed order: fallbacks and clearing, then validation, then text assembly. The
     * text step reads chF8879_0075 only after a branch may have defaulted it, so moving it earlier
     * would leave the heading empty for a blank code.
     */
    public void docalc() {
        addTitle("Form 8453OL");

        // Forced to true on every run, independent of any other field.
        setBoolean("rbF8453", true);

        // Fallback chain: rFSUM_0010 keeps its own value if present, else takes rFPREP_1340, else
        // rCONAME. Only when all three are empty does the third check report an error. Swapping
        // the first two lines would change which source wins when both are filled.
        if (isEmpty("rFSUM_0010")) setString("rFSUM_0010", getString("rFPREP_1340"));
        if (isEmpty("rFSUM_0010")) setString("rFSUM_0010", getString("rCONAME"));
        if (isEmpty("rFSUM_0010")) addError("You must answer this question", "rFSUM_0010");

        // Same fallback idea without an error: an empty rFSUM_0195 takes rEMAIL, and no check
        // follows if that is empty too.
        if (isEmpty("rFSUM_0195")) setString("rFSUM_0195", getString("rEMAIL"));

        setPrep("sFSUM_0020", "EFIN");

        // Copies mF1040_1150 into mF1040_1256 only when either flag is true. Otherwise mF1040_1256
        // keeps whatever it held, since nothing here resets it.
        if (B("rbF1040A") || B("rbF1040")) {
            setLong("mF1040_1256", getLong("mF1040_1150"));
        }

        // When mF1040_1270 is zero or negative, or B("rbF8453_0010") is false, rbF1040_1263 is
        // forced true and five related fields are blanked. For example, mF1040_1270 of 0 clears
        // them even with the flag set, while 150 with the flag set leaves them as entered.
        if ((getLong("mF1040_1270") <= 0) || !B("rbF8453_0010")) {
            setBoolean("rbF1040_1263", true);
            setString("rbF1040_1262", "");
            setString("sF1040_1272", "");
            setString("rbF1040_1274", "");
            setString("rbF1040_1276", "");
            setString("sF1040_1278", "");
        }

        // Everything from here to the end, including all validation and the text in sF8879_0076,
        // runs only when B("rbFAUTH") is true. Otherwise none of these fields are checked or
        // rewritten.
        if (B("rbFAUTH")) {
            // Fills in the current date and time before any check reads the field, so the
            // year-window check further down sees today's date unless a date was entered.
            if (isNull("dF8879_0070"))setDate("dF8879_0070", new Date());

            // Check the E-Service user fields.
            if (B("rbFESERVICES") && !getString("chF8879_0008").startsWith("P") && !getString("chF8879_0008").startsWith("S")) {
                // Reached when E-Services is on and chF8879_0008 starts with neither P nor S, for
                // example X. Only the first character is compared, so "Pxyz" passes.
                addError("Must be P or S for E-Services Users", "chF8879_0008");
            }
            if (!B("rbFESERVICES") && (getString("chF8879_0008").startsWith("S") || getString("chF8879_0008").startsWith("P"))) {
                // Mirror of the previous check: with E-Services off, any value starting with S or
                // P is rejected, while one starting with O or another letter passes here. Because
                // the flag is either on or off, the two checks report at most one error between
                // them.
                addError("Must be O or blank for Online Users", "chF8879_0008");
            }


            // first see if it is a e-file user.
            if (B("rbFESERVICES")) {
                // these are e-file users
                if (getString("chF8879_0008").startsWith("S")) {
                    // For an E-Services value starting with S, four date cases decide which fields
                    // are required. With B("rbF1040_FS2"), dF1040_0020 present and dF1040_0040
                    // absent, only dF8879_0040 and sF8879_0065 are needed. When both dates are
                    // present, or only dF1040_0040 is, dF8879_0010 and sF8879_0035 are needed.
                    // Every other case needs those two, plus dF8879_0040 and sF8879_0065 when
                    // B("rbF1040_FS2") is true.
                    if (B("rbF1040_FS2") && (getDate("dF1040_0020") != null) && (getDate("dF1040_0040") == null)) {
                        if (isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
                        if (isNull("sF8879_0065")) {
                            addError("You must answer this question", "sF8879_0065");
                        } else {
                            // Length is checked first and the all-zero test only in the else, so
                            // one value gives at most one error: "1234" gets the five-digit
                            // message, "00000" the zero message, "12345" none. Only length is
                            // tested, so five letters also pass.
                            if (getString("sF8879_0065").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0065");
                            } else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0065");
                            }
                        }
                    } else if ((getDate("dF1040_0020") != null) && (getDate("dF1040_0040") != null)) {
                        // Both return dates present: the first PIN pair is required and the second
                        // pair is not checked, even when B("rbF1040_FS2") is true.
                        if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else if ((getDate("dF1040_0020") == null) && (getDate("dF1040_0040") != null)) {
                        // Only dF1040_0040 present: handled exactly like the both-present case, so
                        // outside the first case the outcome depends on dF1040_0040 and not on
                        // dF1040_0020.
                        if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else {
                        // Reached when neither return date is present, or when dF1040_0020 is
                        // present without dF1040_0040 but B("rbF1040_FS2") is false, so the first
                        // case did not take it.
                        if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }

                        // In this fallback case the second pair is added on top of the first
                        // rather than replacing it. The first case, by contrast, asks only for the
                        // second pair.
                        if (B("rbF1040_FS2")) {
                            if (isNull("dF8879_0040")) addError("You must answer this quesiton", "dF8879_0040");
                            if (isNull("sF8879_0065")) {
                                addError("You must answer this question", "sF8879_0065");
                            } else {
                                if (getString("sF8879_0065").length() != 5) {
                                    addError("This must be 5 digits", "sF8879_0065");
                                } else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {
                                    addError("Must not be 00000", "sF8879_0065");
                                }
                            }
                        }
                    }
                    // Unless B("rbF8879_0020A") is true, a zero mF8879_0020 counts as unanswered,
                    // so any nonzero amount, negative included, passes.
                    if (!B("rbF8879_0020A")) {
                        if (getLong("mF8879_0020") == 0) addError("You must answer this question", "mF8879_0020");
                    }
                    if (getDate("dF8879_0070") == null) addError("You must answer this question", "dF8879_0070");
                    // Defaults a blank code to C before testing it, so only a nonblank entry with
                    // a different first letter produces the error below.
                    if (isEmpty("chF8879_0075")) setString("chF8879_0075", "C");
                    if (!getString("chF8879_0075").startsWith("C")) addError("You must answer C", "chF8879_0075");
                    if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
                    // Only the length is tested: any 11-character value passes, while 10 or 12
                    // characters fail, whatever the characters are.
                    if (getString("sF8879_0090").length() != 11) addError("Must be EFIN + 5 digits", "sF8879_0090");

                } else if (getString("chF8879_0008").startsWith("P")) {
                    // P-prefixed E-Services users have the same 11-character rule on sF8879_0090
                    // but a default code of D. Here the date fields dF8879_0010 and dF8879_0040
                    // must stay blank instead of being required.
                    if (getString("sF8879_0090").length() != 11) addError("Must be EFIN + 5 digits", "sF8879_0090");

                    if (isEmpty("chF8879_0075")) setString("chF8879_0075", "D");
                    if (!getString("chF8879_0075").startsWith("D")) addError("You must answer D", "chF8879_0075");

                    // Same four date cases as the S branch, but only the PIN fields are checked.
                    // The matching date fields are required to be blank after this block.
                    if (B("rbF1040_FS2") && (getDate("dF1040_0020") != null) && (getDate("dF1040_0040") == null)) {
                        if (isNull("sF8879_0065")) {
                            addError("You must answer this question", "sF8879_0065");
                        } else {
                            if (getString("sF8879_0065").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0065");
                            } else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0065");
                            }
                        }
                    } else if ((getDate("dF1040_0020") != null) && (getDate("dF1040_0040") != null)) {
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else if ((getDate("dF1040_0020") == null) && (getDate("dF1040_0040") != null)) {
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else {
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }

                        if (B("rbF1040_FS2")) {
                            if (isNull("sF8879_0065")) {
                                addError("You must answer this question", "sF8879_0065");
                            } else {
                                if (getString("sF8879_0065").length() != 5) {
                                    addError("This must be 5 digits", "sF8879_0065");
                                } else if (getString("sF8879_0065").equalsIgnoreCase("00000")) {
                                    addError("Must not be 00000", "sF8879_0065");
                                }
                            }
                        }
                    }
                    // Any date left in either field is an error on this path, even when the date
                    // cases above asked for the matching PIN.
                    if (getDate("dF8879_0010") != null) addError("Must be blank", "dF8879_0010");
                    if (getDate("dF8879_0040") != null) addError("Must be blank", "dF8879_0040");
                    // Reverse of the S rule: unless B("rbF8879_0020A") is true, the amount must be
                    // exactly 0.
                    if (!B("rbF8879_0020A")) {
                        if (getLong("mF8879_0020") != 0) addError("Must be 0", "mF8879_0020");
                    }

                    // mF8879_0050 must be 0 only when B("rbF8879_0050A") is true. When the flag is
                    // false, the amount is not checked on this path.
                    if (B("rbF8879_0050A")) {
                        if (getLong("mF8879_0050") != 0) addError("Must be 0", "mF8879_0050");
                    }
                    if (getDate("dF8879_0070") == null) addError("You must answer this question", "dF8879_0070");
                    if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
                    if (getString("sF8879_0090").length() != 11) addError("Must be EFIN + 5 digits", "sF8879_0090");

                }
            } else {
                // non-efilers
                if (isNull("chF8879_0008")) {
                    // Without E-Services and with chF8879_0008 reported null, the date cases
                    // require only dates, never PINs. Further down, sF8879_0035, sF8879_0065,
                    // chF8879_0080 and sF8879_0090 must all be blank.
                    if (B("rbF1040_FS2") && (getDate("dF1040_0020") != null) && (getDate("dF1040_0040") == null)) {
                        if (getDate("dF8879_0040") == null)
                            addError("You must answer this quesiton", "dF8879_0040");
                    } else if ((getDate("dF1040_0020") != null) && (getDate("dF1040_0040") != null)) {
                        if (getDate("dF8879_0010") == null) addError("You must answer this question", "dF8879_0010");
                    } else if ((getDate("dF1040_0020") == null) && (getDate("dF1040_0040") != null)) {
                        if (getDate("dF8879_0010") == null) addError("You must answer this question", "dF8879_0010");
                    } else {
                        if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
                        // In the fallback case, dF8879_0040 is added only when B("rbF1040_FS2") is
                        // true, again without any PIN.
                        if (B("rbF1040_FS2") && isNull("dF8879_0040"))
                            addError("You must answer this quesiton", "dF8879_0040");
                    }
                    if (getDate("dF8879_0070") == null) addError("You must answer this question", "dF8879_0070");
                    // Code B is the default here, and a nonblank code with another first letter is
                    // rejected.
                    if (isEmpty("chF8879_0075")) setString("chF8879_0075", "B");
                    if (!getString("chF8879_0075").startsWith("B")) addError("You must answer B", "chF8879_0075");
                    // Reports an error whenever B("rbF8879_0020A") is true, even if the amount is
                    // 0, and whenever the amount is nonzero. Only the flag off with an amount of 0
                    // passes.
                    if (B("rbF8879_0020A") || (getLong("mF8879_0020") != 0))
                        addError("Must be 0", "mF8879_0020");
                    if (!isNull("sF8879_0035")) addError("Must be blank", "sF8879_0035");

                    if (B("rbF8879_0050A") && (getLong("mF8879_0050") != 0))
                        addError("Must be 0", "mF8879_0050");
                    if (!isNull("sF8879_0065")) addError("Must be blank", "sF8879_0065");

                    if (!isNull("chF8879_0080")) addError("Must be blank", "chF8879_0080");
                    if (!isNull("sF8879_0090")) addError("Must be blank", "sF8879_0090");
                } else if (getString("chF8879_0008").startsWith("O")) {
                    if (isEmpty("chF8879_0075")) setString("chF8879_0075", "A");
                    if (!getString("chF8879_0075").startsWith("A")) addError("You must answer A", "chF8879_0075");

                    if (B("rbF1040_FS2") && (getDate("dF1040_0020") != null) && (getDate("dF1040_0040") == null)) {
                        if (getDate("dF8879_0040") == null)
                            addError("You must answer this quesiton", "dF8879_0040");
                    } else if ((getDate("dF1040_0020") != null) && (getDate("dF1040_0040") != null)) {
                        if (getDate("dF8879_0010") == null) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else if ((getDate("dF1040_0020") == null) && (getDate("dF1040_0040") != null)) {
                        if (getDate("dF8879_0010") == null) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                    } else {
                        if (isNull("dF8879_0010")) addError("You must answer this question", "dF8879_0010");
                        if (isNull("sF8879_0035")) {
                            addError("You must answer this question", "sF8879_0035");
                        } else {
                            if (getString("sF8879_0035").length() != 5) {
                                addError("This must be 5 digits", "sF8879_0035");
                            } else if (getString("sF8879_0035").equalsIgnoreCase("00000")) {
                                addError("Must not be 00000", "sF8879_0035");
                            }
                        }
                        if (B("rbF1040_FS2") && isNull("dF8879_0040"))
                            addError("You must answer this quesiton", "dF8879_0040");
                    }
                    if (getDate("dF8879_0070") == null) addError("You must answer this question", "dF8879_0070");
                    if (isNull("chF8879_0075")) addError("You must answer this question", "chF8879_0075");

                    // As on the S path, a zero mF8879_0020 counts as unanswered unless
                    // B("rbF8879_0020A") is true.
                    if (!B("rbF8879_0020A")) {
                        if (getLong("mF8879_0020") == 0) addError("You must answer this question", "mF8879_0020");
                    }
                    if (B("rbF8879_0050A") && (getLong("mF8879_0050") != 0))
                        addError("Must be 0", "mF8879_0050");
                    if (isNull("chF8879_0080")) addError("You must answer this question", "chF8879_0080");
                    // The E-Services paths require an 11-character sF8879_0090, but this path
                    // requires it to be blank.
                    if (!isNull("sF8879_0090")) addError("Must be blank", "sF8879_0090");
                }
            }

            // Applies under either E-Services setting when chF8879_0008 starts with none of O, S
            // or P, for example X: no branch above handled it, and both PIN fields must be blank.
            // A non-E-Services value starting with S or P skips this check and every branch,
            // leaving only the earlier prefix error.
            if (!getString("chF8879_0008").startsWith("O") && !getString("chF8879_0008").startsWith("S") && !getString("chF8879_0008").startsWith("P")) {
                if (!isNull("sF8879_0035")) addError("Must be blank", "sF8879_0035");
                if (!isNull("sF8879_0065")) addError("Must be blank", "sF8879_0065");
            }
            if (getDate("dF8879_0070") != null) {
                // Accepts only a date on or after the first bound and strictly before the second,
                // because before() is exclusive, so a date equal to the second bound fails.
                // Date(String) parses both bounds in the default time zone.
                if (getDate("dF8879_0070").before(new Date("1/1/2010")) || !getDate("dF8879_0070").before(new Date("1/1/2011")))
                    addError("Must be current processing year", "dF8879_0070");
            }
            // These four fields must be blank on every path that reaches here, whatever the user
            // type or code.
            if (!isNull("sF8879_0100")) addError("Must be blank", "sF8879_0100");
            if (!isNull("sF8879_0110")) addError("Must be blank", "sF8879_0110");
            if (!isNull("sF8879_0120")) addError("Must be blank", "sF8879_0120");
            if (!isNull("sF8879_0130")) addError("Must be blank", "sF8879_0130");

            // Built in three parts: a heading chosen by the first letter of chF8879_0075, then
            // optional sections, then a closing line that is always appended. A code starting with
            // E or any unmatched letter leaves the heading empty, so the text starts with the
            // optional sections or the closing line.
            String juratText = "";
            // Tested after the branches above may have defaulted the code. A path that set no
            // default, such as E-Services with a value starting with X, can arrive here blank and
            // get no heading.
            if (getString("chF8879_0075").startsWith("A")) {
                juratText = "Tax Year 2010 Jurat/Disclosure Code A Text\n" +
                        "Online Self-Select PIN Form 1040, 1040A or 1040EZ\n" +
                        "Perjury Statement\n" +
                        "Under penalties of perjury, I declare that I have examined this return,\n" +
                        "including any accompanying statements and schedules and, to the best of my\n" +
                        "knowledge and belief, it is true, correct, and complete.\n" +
                        "Consent to Disclosure\n" +
                        "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
                        "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
                        "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
                        "rejection of transmission; 2) refund offset; 3) reason for any delay in\n" +
                        "processing or refund; and, 4) date of any refund.\n\n";
            } else if (getString("chF8879_0075").startsWith("B")) {
                juratText = "Tax Year 2010 Jurat/Disclosure – Code B Text\n" +
                        "Regular Online Filing Form 1040, 1040A or 1040EZ\n" +
                        "(Taxpayer must file Form 8453-OL)\n" +
                        "Consent to Disclosure\n" +
                        "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
                        "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
                        "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
                        "rejection of transmission; 2) refund offset; 3) reason for any delay in\n" +
                        "processing or refund; and, 4) date of any refund.\n\n";
            } else if (getString("chF8879_0075").startsWith("C")) {
                juratText = "Tax Year 2010 Jurat/Disclosure – Code C Text\n" +
                        "Self-Select PIN by ERO Form 1040, 1040A, or 1040EZ\n" +
                        "ERO Declaration\n" +
                        "I declare that the information contained in this electronic tax return is the\n" +
                        "information furnished to me by the taxpayer. If the taxpayer furnished me a\n" +
                        "completed tax return, I declare that the information contained in this\n" +
                        "electronic tax return is identical to that contained in the return provided by\n" +
                        "the taxpayer. If the furnished return was signed by a paid preparer, I declare\n" +
                        "I have entered the paid preparer’s identifying information in the appropriate\n" +
                        "portion of this electronic return. If I am the paid preparer, under the penalties\n" +
                        "of perjury I declare that I have examined this electronic return, and to the best of\n" +
                        "my\n" +
                        "knowledge and belief, it is true, correct, and complete. This declaration is\n" +
                        "based on all information of which I have any knowledge.\n" +
                        "ERO Signature\n" +
                        "I am signing this Tax Return by entering my PIN below.\n" +
                        "ERO’s PIN _ _ _ _ _ _ _ _ _ _ _\n" +
                        "(enter EFIN plus 5 Self-Selected numerics)\n" +
                        "Perjury Statement\n" +
                        "Under penalties of perjury, I declare that I have examined this return, including\n" +
                        "any accompanying statements and schedules and, to the best of my knowledge and\n" +
                        "belief, it is true, correct, and complete.\n" +
                        "Consent to Disclosure\n" +
                        "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
                        "Return Originator (ERO) to send my return/form to IRS and to receive the following\n" +
                        "information from IRS: 1) Acknowledgement of receipt or reason for rejection of\n" +
                        "transmission; 2) refund offset 3) reason for any delay in processing or refund;\n" +
                        "and, 4) date of any refund.\n\n";
            } else if (getString("chF8879_0075").startsWith("D")) {
                juratText = "Tax Year 2010 Jurat/Disclosure – Code D Text\n" +
                        "Practitioner PIN Method Form 1040, 1040A, or 1040EZ\n" +
                        "Form 8879, IRS e-file Signature Authorization required\n" +
                        "ERO Declaration\n" +
                        "I declare that the information contained in this electronic tax return is the\n" +
                        "information furnished to me by the taxpayer. If the taxpayer furnished me a\n" +
                        "completed tax return, I declare that the information contained in this\n" +
                        "electronic tax return is identical to that contained in the return provided by\n" +
                        "the taxpayer. If the furnished return was signed by a paid preparer, I declare\n" +
                        "I have entered the paid preparer’s identifying information in the appropriate\n" +
                        "portion of this electronic return. If I am the paid preparer, under the\n" +
                        "penalties of perjury I declare that I have examined this electronic return, and\n" +
                        "to the best of my knowledge and belief, it is true, correct, and complete.\n" +
                        "This declaration is based on all information of which I have any knowledge.\n" +
                        "ERO Signature\n" +
                        "I am signing this Tax Return by entering my PIN below.\n" +
                        "ERO’s PIN _ _ _ _ _ _ _ _ _ _ _\n" +
                        "(enter EFIN plus 5 Self-Selected numerics)\n" +
                        "Perjury Statement\n" +
                        "Under penalties of perjury, I declare that I have examined this return,\n" +
                        "including any accompanying statements and schedules and, to the best of my\n" +
                        "knowledge and belief, it is true, correct, and complete.\n" +
                        "Consent to Disclosure\n" +
                        "I consent to allow my Intermediate Service Provider, transmitter, or Electronic\n" +
                        "Return Originator (ERO) to send my return/form to IRS and to receive the\n" +
                        "following information from IRS: 1) Acknowledgement of receipt or reason for\n" +
                        "rejection of transmission; 2) refund offset; 3) reason for any delay in\n" +
                        "processing or refund; and, 4) date of any refund.\n\n";
            } else if (getString("chF8879_0075").startsWith("E")) {
            }

            // Appended after the heading when B("rbF8453_0030") is true. Each section ends with a
            // blank line, so the next one starts its own paragraph.
            if (B("rbF8453_0030")) {
                juratText += "Electronic Funds Withdrawal Consent\n" +
                        "I authorize the U.S. Treasury and its designated Financial Agent to initiate an\n" +
                        "ACH Electronic Funds Withdrawal (Direct Debit) entry to the financial\n" +
                        "institution account indicated for payment of my Federal taxes owed on this\n" +
                        "return and/or a payment of estimated tax. I further understand that this\n" +
                        "authorization may apply to subsequent Federal tax payments that I direct to be\n" +
                        "debited through the Electronic Federal Tax Payment System (EFTPS). In order\n" +
                        "for me to initiate subsequent payments, I request that the IRS send me a\n" +
                        "personal identification number (PIN) to access EFTPS. This authorization is to\n" +
                        "remain in full force and effect until I notify the U.S. Treasury Financial\n" +
                        "Agent to terminate the authorization. To revoke a payment, I must contact the\n" +
                        "U.S. Treasury Financial Agent at 1-888-353-4537 no later than 2 business days\n" +
                        "prior to the payment (settlement) date. I also authorize the financial\n" +
                        "institutions involved in the processing of the electronic payment of taxes\n" +
                        "to receive confidential information necessary to answer inquiries and resolve\n" +
                        "issues related to the payment.\n\n";
            }

            // Appended after the withdrawal section, so with both flags on, the order is heading,
            // withdrawal consent, then the Form 1310 section.
            if (B("P1310")) {
                juratText += "Form 1310 Signature and Verification\n" +
                        "Completion of this section indicates that I am requesting a refund of taxes\n" +
                        "overpaid by or on behalf of the decedent. Under penalties of perjury, I\n" +
                        "declare that I have examined this Form 1310 claim, and to the best of my\n" +
                        "knowledge and belief, it is true, correct, and complete.\n\n";
            }

            // Always appended last with no trailing newline, so the stored text is never empty on
            // this path, even when no heading or section applied.
            juratText += "I am signing this Tax Return and Electronic Funds Withdrawal Consent, if applicable,\n" +
                    "by entering my Self-Select PIN below.";
            // Overwrites sF8879_0076 on every run that reaches here, so the stored text reflects
            // the current code and flags rather than building up across runs.
            setString("sF8879_0076", juratText);

        }

    }
}
