/*
 * Answers a chain of yes/no questions that decide whether a second schedule worksheet is needed
 * and whether the check field chF1040_1183 is marked. Each answer is stored as a pair of boolean
 * fields ending in 2 and 4. Where a pair already has an answer, the code usually keeps it and only
 * fills a default. The walk sets two locals. sked opens the second stage, which computes
 * mFWL64_0524 and picks rbFWL64A or rbFWL64B. qcc then decides the chF1040_1183 text at the end.
 * Fields read here, such as mF1040_0770, must be computed before docalc runs.
 */
package Btax.f1040y10;

import Btax.base.calc;

import java.util.Date;

/**
 * The Earned Income Credit Worksheet.
 */
public class c1040wl64 extends calc {

    public void docalc() {

        // When qcc is nonzero, chF1040_1183 becomes "NO"; when it is zero, the field is blanked.
        // Neither happens if the field is overridden.
        int qcc = 0; // Qualifying Child check value
        boolean sked = false; // Do we need Schedule EIC?

        addTitle("Form 1040 Worksheet Line 66 Worksheet - Earned Income Credit");

        //////////////////////////////////////////////////////////////////////
        /* Answer questions */

        if (getInt("mFWL64A_0025") >= 3
                && getLong("mF1040_0770") < (B("rbF1040_FS2") ? 48362 : 43352)
                || getInt("mFWL64A_0025") == 2
                && getLong("mF1040_0770") < (B("rbF1040_FS2") ? 45373 : 40363)
                || getInt("mFWL64A_0025") == 1
                && getLong("mF1040_0770") < (B("rbF1040_FS2") ? 40545 : 35535)
                || getInt("mFWL64A_0025") == 0
                && getLong("mF1040_0770") < (B("rbF1040_FS2") ? 18470 : 13460)) {
            // Reached when mF1040_0770 is strictly below the limit for the count in mFWL64A_0025,
            // with a higher limit under FS2. For example, a count of 1 without FS2 passes at
            // 35,000 but not at 35,535. A negative count matches no case and falls to the else
            // branch.
            setBoolean("rbFWL64_0112", true);
            setBoolean("rbFWL64_0114", false);

            // If neither answer is set, 0122 is chosen; any earlier answer is kept.
            if (B("rbFWL64_0122") || B("rbFWL64_0124")) {
            } else {
                setBoolean("rbFWL64_0122", true);
                setBoolean("rbFWL64_0124", false);
            }

            // Answer 0124 ends the questions with qcc set and no schedule.
            if (B("rbFWL64_0124")) {
                qcc = 1;
                sked = false;

            } else {
                // MFS

                if (B("rbF1040_FS3")) {
                    // Under FS3 the walk stops here with qcc left at 0 and sked false.
                    setBoolean("rbFWL64_0132", true);
                    setBoolean("rbFWL64_0134", false);
                    sked = false;
                } else {

                    setBoolean("rbFWL64_0132", false);
                    setBoolean("rbFWL64_0134", true);

                    // Any one of the four P2555 flags stops the walk with qcc at 0.
                    if (B("P2555") || B("P2555S") || B("P2555Z")
                            || B("P2555ZS")) {

                        // Foreign earned income
                        setBoolean("rbFWL64_0142", true);
                        setBoolean("rbFWL64_0144", false);
                        sked = false;

                    } else {
                        setBoolean("rbFWL64_0142", false);
                        setBoolean("rbFWL64_0144", true);

                        if (!B("rbFWL64_0152") && !B("rbFWL64_0154")) {
                            setBoolean("rbFWL64_0154", true);
                            setBoolean("rbFWL64_0152", false);
                        }

                        // Copies four 1040 amounts and totals them in 0218 for the test below; the
                        // fourth is stored with nsetLong.
                        setLong("mFWL64_0210", getLong("mF1040_0380"));
                        setLong("mFWL64_0212", getLong("mF1040_0385"));
                        setLong("mFWL64_0214", getLong("mF1040_0394"));
                        nsetLong("mFWL64_0216", getLong("mF1040_0450"));
                        setLong("mFWL64_0218", getLongTotal("mFWL64_",
                                "0210,0212,0214,0216"));

                        // The total must be strictly above 3,100 before P4797 decides 0232 or
                        // 0234. At or below 3,100, both of those flags are cleared.
                        if (getLong("mFWL64_0218") > 3100) {
                            setBoolean("rbFWL64_0222", true);
                            setBoolean("rbFWL64_0224", false);

                            if (B("P4797")) {
                                setBoolean("rbFWL64_0232", true);
                                setBoolean("rbFWL64_0234", false);
                            } else {

                                setBoolean("rbFWL64_0232", false);
                                setBoolean("rbFWL64_0234", true);
                            }
                        } else {
                            setBoolean("rbFWL64_0222", false);
                            setBoolean("rbFWL64_0224", true);

                            setBoolean("rbFWL64_0232", false);
                            setBoolean("rbFWL64_0234", false);
                        }

                        // Investment income
                        if (B("P8814") || B("PSCHE")) {
                            // 0242 is true when either P8814 or PSCHE is present.
                            setBoolean("rbFWL64_0242", true);
                            setBoolean("rbFWL64_0244", false);
                        } else {
                            setBoolean("rbFWL64_0242", false);
                            setBoolean("rbFWL64_0244", true);
                        }

                        // Qualifying Child
                        if (getInt("mFWL64A_0025") > 0) {
                            // A count of one or more in mFWL64A_0025 answers the child question as
                            // yes.
                            setBoolean("rbFWL64_0252", true);
                            setBoolean("rbFWL64_0254", false);
                        } else {
                            setBoolean("rbFWL64_0252", false);
                            setBoolean("rbFWL64_0254", true);
                        }

                        // With a total over 3,100 and no P4797, the walk stops with qcc at 0. The
                        // child and later pairs are left as they were from earlier runs.
                        if (B("rbFWL64_0222") && B("rbFWL64_0234")) {
                            sked = false;

                        } else {
                            if (B("rbFWL64_0252")) {
                                // If the pair is unset, 0314 is the default. If 0314 is set, it is
                                // switched to 0312 when rbF1040_0160 is false, or when FS2 holds
                                // and rbF1040_0163 is false.
                                if (!B("rbFWL64_0312") && !B("rbFWL64_0314")) {
                                    setBoolean("rbFWL64_0312", false);
                                    setBoolean("rbFWL64_0314", true);
                                } else if (!B("rbFWL64_0312")
                                        && (!B("rbF1040_0160") || B("rbF1040_FS2") && !B("rbF1040_0163"))) {
                                    setBoolean("rbFWL64_0312", true);
                                    setBoolean("rbFWL64_0314", false);
                                } else if (!B("rbFWL64_0312")
                                        && !B("rbFWL64_0314")) {
                                    // default
                                    setBoolean("rbFWL64_0312", false);
                                    setBoolean("rbFWL64_0314", true);
                                }

                                // Defaults 0322 only when neither answer of the pair is set.
                                if (getInt("mFWL64A_0025") > 0
                                        && (!B("rbFWL64_0322") && !B("rbFWL64_0324"))) {
                                    setBoolean("rbFWL64_0322", true);
                                    setBoolean("rbFWL64_0324", false);
                                }

                                // 0312 gives qcc 1 with no schedule; 0314 asks for the schedule.
                                // The no-child block below may still override this.
                                if (B("rbFWL64_0312")) {
                                    sked = false;
                                    qcc = 1;
                                } else {
                                    sked = true;
                                }
                            } else {
                                // With no qualifying child, every child follow-up pair from 0312
                                // to 0334 is cleared.
                                setBoolean("rbFWL64_0312", false);
                                setBoolean("rbFWL64_0314", false);
                                setBoolean("rbFWL64_0322", false);
                                setBoolean("rbFWL64_0324", false);
                                setBoolean("rbFWL64_0332", false);
                                setBoolean("rbFWL64_0334", false);
                            }

                            if (B("rbFWL64_0254") || B("rbFWL64_0324")) {

                                // The test is strictly below 18,470 with rbF1040_FS2, otherwise
                                // strictly below 13,460.
                                if (getLong("mF1040_0770") < (B("rbF1040_FS2") ? 18470
                                        : 13460)) {
                                    setBoolean("rbFWL64_0402", true);
                                    setBoolean("rbFWL64_0404", false);
                                } else {
                                    setBoolean("rbFWL64_0402", false);
                                    setBoolean("rbFWL64_0404", true);
                                }

                                // When both 0412 and 0414 are unset, 0412 is chosen under the same
                                // rbF1040_0160/FS2/0163 condition used at 0312, and 0414
                                // otherwise. An existing answer is kept.
                                if (B("rbFWL64_0402")) {
                                    if (!B("rbFWL64_0412")
                                            && (!B("rbF1040_0160") || B("rbF1040_FS2") && !B("rbF1040_0163"))) {
                                        if (!B("rbFWL64_0412")
                                                && !B("rbFWL64_0414")) {
                                            // Default
                                            setBoolean("rbFWL64_0412", true);
                                            setBoolean("rbFWL64_0414", false);
                                        }
                                    } else if (!B("rbFWL64_0412")
                                            && !B("rbFWL64_0414")) {
                                        setBoolean("rbFWL64_0412", false);
                                        setBoolean("rbFWL64_0414", true);
                                    }
                                }

                                // Income at or over the no-child limit gives qcc 1 and clears all
                                // the later no-child pairs.
                                if (B("rbFWL64_0404")) {
                                    qcc = 1;
                                    sked = false;

                                    setBoolean("rbFWL64_0412", false);
                                    setBoolean("rbFWL64_0414", false);
                                    setBoolean("rbFWL64_0422", false);
                                    setBoolean("rbFWL64_0424", false);
                                    setBoolean("rbFWL64_0432", false);
                                    setBoolean("rbFWL64_0434", false);
                                    setBoolean("rbFWL64_0442", false);
                                    setBoolean("rbFWL64_0444", false);
                                } else if (B("rbFWL64_0412")) {
                                    qcc = 1;
                                    sked = false;

                                    setBoolean("rbFWL64_0422", false);
                                    setBoolean("rbFWL64_0424", false);
                                    setBoolean("rbFWL64_0432", false);
                                    setBoolean("rbFWL64_0434", false);
                                    setBoolean("rbFWL64_0442", false);
                                    setBoolean("rbFWL64_0444", false);
                                } else {

                                    // 0424 is defaulted when rbF1040_0160 holds and either FS2 is
                                    // off or rbF1040_0163 holds. With rbF1040_ADV, an existing
                                    // answer is kept. In every other case 0422 is forced.
                                    if (B("rbF1040_0160")
                                            && (!B("rbF1040_FS2") || B("rbF1040_0163"))) {
                                        if (B("rbFWL64_0422")
                                                || B("rbFWL64_0424")) {
                                        } else {
                                            // Default
                                            setBoolean("rbFWL64_0422", false);
                                            setBoolean("rbFWL64_0424", true);
                                        }
                                    } else if (B("rbF1040_ADV")
                                            && ((B("rbFWL64_0422") || B("rbFWL64_0424")))) {

                                        // Default
                                    } else {
                                        setBoolean("rbFWL64_0422", true);
                                        setBoolean("rbFWL64_0424", false);
                                    }

                                    // 0772 or 0776 defaults 0434. rbF1040_ADV keeps an existing
                                    // answer. Otherwise the birth dates decide.
                                    if (B("rbF1040_0772")
                                            || B("rbF1040_0776")) {
                                        if (B("rbFWL64_0432")
                                                || B("rbFWL64_0434")) {
                                        } else {
                                            setBoolean("rbFWL64_0432", false);
                                            setBoolean("rbFWL64_0434", true);
                                        }
                                    } else if (B("rbF1040_ADV")
                                            && (B("rbFWL64_0432") || B("rbFWL64_0434"))) {
                                        // default
                                    } else {
                                        // Check date of birth
                                        Date age25Cutoff = new Date("1/1/1986");
                                        // The dates are parsed as month/day/year in the local time
                                        // zone. Both tests are strict, so a date equal to a cutoff
                                        // fails them. A missing date skips its test, and any date
                                        // that matches gives 0434. For example, dF8879_0010 in
                                        // 1990 is after the first cutoff and gives 0434.
                                        Date age65Cutoff = new Date("1/2/1946");

                                        if (getDate("dF8879_0010") != null
                                                && getDate("dF8879_0010")
                                                .after(age25Cutoff)) {
                                            setBoolean("rbFWL64_0432", false);
                                            setBoolean("rbFWL64_0434", true);
                                        } else if (B("rbF1040_FS2")
                                                && getDate("dF8879_0040") != null
                                                && getDate("dF8879_0040")
                                                .after(age25Cutoff)) {
                                            setBoolean("rbFWL64_0432", false);
                                            setBoolean("rbFWL64_0434", true);
                                        } else if (getDate("dF8879_0010") != null
                                                && getDate("dF8879_0010")
                                                .before(age65Cutoff)) {
                                            setBoolean("rbFWL64_0432", false);
                                            setBoolean("rbFWL64_0434", true);
                                        } else if (B("rbF1040_FS2")
                                                && getDate("dF8879_0040") != null
                                                && getDate("dF8879_0040")
                                                .before(age65Cutoff)) {
                                            setBoolean("rbFWL64_0432", false);
                                            setBoolean("rbFWL64_0434", true);
                                        } else {
                                            setBoolean("rbFWL64_0432", true);
                                            setBoolean("rbFWL64_0434", false);
                                        }
                                    }

                                    if (B("rbFWL64_0442")
                                            || B("rbFWL64_0444")) {
                                    } else {
                                        // If neither 0442 nor 0444 is set, 0442 is the default.
                                        setBoolean("rbFWL64_0442", true);
                                        setBoolean("rbFWL64_0444", false);
                                    }

                                    // Tested in order, so the first match wins. 0412 or 0444 give
                                    // qcc 1, 0422 or 0434 give no schedule with qcc unchanged, and
                                    // only the remaining case asks for the schedule.
                                    if (B("rbFWL64_0412")) {
                                        qcc = 1;
                                        sked = false;

                                    } else if (B("rbFWL64_0422")) {
                                        sked = false;
                                    } else if (B("rbFWL64_0434")) {
                                        sked = false;
                                    } else if (B("rbFWL64_0444")) {
                                        qcc = 1;
                                        sked = false;
                                    } else {
                                        sked = true;
                                    }
                                }
                            } else {
                                // Neither no-child nor 0324 was chosen, so the no-child pairs are
                                // cleared.
                                setBoolean("rbFWL64_0412", false);
                                setBoolean("rbFWL64_0414", false);
                                setBoolean("rbFWL64_0422", false);
                                setBoolean("rbFWL64_0424", false);
                                setBoolean("rbFWL64_0432", false);
                                setBoolean("rbFWL64_0434", false);
                                setBoolean("rbFWL64_0442", false);
                                setBoolean("rbFWL64_0444", false);
                            }
                        }
                    }
                }
            }  // 0124
        } else {
            // Income over the limit skips all questions, leaving qcc at 0 and no schedule.
            setBoolean("rbFWL64_0112", false);
            setBoolean("rbFWL64_0114", true);
            sked = false;
        }  // over income limit
        //////////////////////////////////////////////////////////////////////
        /* Schedule EIC worksheet */

        if (sked) {

            // && binds before ||, so 0512 is set by PSCHSE with a positive 0081, or by FS2 with
            // PSCHSES and a positive spouse 0081. Otherwise an existing answer is kept, with 0514
            // as the default.
            if ((B("PSCHSE")) && getLong("mFSCHSE_0081") > 0
                    || (B("rbF1040_FS2") && (B("PSCHSES") && getLong("mFSCHSES_0081") > 0))) {
                setBoolean("rbFWL64_0512", true);
                setBoolean("rbFWL64_0514", false);
            } else {
                if (B("rbFWL64_0512") || B("rbFWL64_0514")) {
                } else {
                    // Default
                    setBoolean("rbFWL64_0512", false);
                    setBoolean("rbFWL64_0514", true);
                }

            }
            // Builds the income line from 1040 amounts, with 0523 treated as zero when
            // rbF1040_1185A holds.
            setLong("mFWL64_0520", getLong("mF1040_0375"));

            setLong("mFWL64_0522", getLong("mF1040_0373")
                    + getLong("mF1040_0363") + getLong("mF1040_0357"));

            setLong("mFWL64_0523",
                    B("rbF1040_1185A") ? 0 : getLong("mF1040_1185"));

            if (getLong("mF1040_1176") != 0) {
                setLong("mFWL64_0524", getLong("mF1040_1176"));
            } else {
                setLong("mFWL64_0524", getLongTotal("mFWL64_",
                        "0520,0522,0523"));
            }

            if (B("PSCHSE") || B("PSCHSE2") || B("PSCHSES")
                    || B("PSCHSE2S") || B("PSCHC") || B("PSCHCE")) {
                // Any of the six schedule flags chooses worksheet B and clears the limit test.
                setBoolean("rbFWL64B", true);
                setBoolean("rbFWL64_0532", true);
                setBoolean("rbFWL64_0534", false);
                setBoolean("rbFWL64_0542", false);
                setBoolean("rbFWL64_0544", false);

            } else {
                setBoolean("rbFWL64_0532", false);
                setBoolean("rbFWL64_0534", true);
                // Uses the same limits as the first test but applied to mFWL64_0524, with 13,460
                // for no child.
                if (getInt("mFWL64A_0025") >= 3
                        && getLong("mFWL64_0524") < (B("rbF1040_FS2") ? 48362
                        : 43352)
                        || getInt("mFWL64A_0025") == 2
                        && getLong("mFWL64_0524") < (B("rbF1040_FS2") ? 45373
                        : 40363)
                        || getInt("mFWL64A_0025") == 1
                        && getLong("mFWL64_0524") < (B("rbF1040_FS2") ? 40545
                        : 35535)
                        || getInt("mFWL64A_0025") == 0
                        && getLong("mFWL64_0524") < (B("rbF1040_FS2") ? 18470
                        : 13460)) {
                    setBoolean("rbFWL64_0542", true);
                    setBoolean("rbFWL64_0544", false);

                } else {

                    setBoolean("rbFWL64_0542", false);
                    setBoolean("rbFWL64_0544", true);
                }

            }


            // When 0544 holds, neither branch below runs, so rbFWL64A and rbFWL64B keep their
            // earlier values.
            if (B("rbFWL64_0532")) {
                setBoolean("rbFWL64A", false);
                setBoolean("rbFWL64B", true);
            }

            if (B("rbFWL64_0542")) {
                setBoolean("rbFWL64A", true);
                setBoolean("rbFWL64B", false);
            }


        } else {
            // Without the schedule stage, all of its pairs and both worksheet choices are cleared.
            setBoolean("rbFWL64_0512", false);
            setBoolean("rbFWL64_0514", false);

            setBoolean("rbFWL64_0532", false);
            setBoolean("rbFWL64_0534", false);

            setBoolean("rbFWL64_0542", false);
            setBoolean("rbFWL64_0544", false);

            setBoolean("rbFWL64B", false);
            setBoolean("rbFWL64A", false);
        }

        /////////////////////////////////////////////////////////

        setBoolean("rbFWL64", true);

        // An overridden chF1040_1183 is left untouched in both branches.
        if (qcc != 0 && !isOverride("chF1040_1183")) {
            setString("chF1040_1183", "NO");
        } else if (qcc == 0 && !isOverride("chF1040_1183")) {
            setString("chF1040_1183", "");
        }

    } // docalc
} // eof
