/*
 * Computes a Schedule K-1 for each shareholder from the corporation's Form 1120S fields. docalc
 * adds a title and calls dok1, which walks the shareholders by index until it reaches a blank name
 * field. For each one it checks the identifying number, copies shared header fields and scales
 * each corporation amount by the shareholder's percentage. The fields shareholderIndex,
 * profitPercent and lossPercent are the state that every helper reads, so dok1 sets all three
 * before it calls any allocate or flag helper for that shareholder. Coded items go into fixed
 * groups of code/amount slots: each group is cleared first, then filled in call order, and each
 * code takes the first slot that is empty or already starts with that code. After the loop the
 * shareholder count is stored and checked.
 */
package Btax.f1120sky10;

import Btax.base.calc;

/**
 * Per-shareholder state lives in instance fields rather than being passed as arguments, so the
 * helpers below work only for the shareholder that dok1 is processing at that moment.
 */
public class c1120sk extends calc {

    /**
     * Index suffix of the current shareholder; every K-1 field id is built as base id + "_" +
     * shareholderIndex. For example, with index 2 the name field read is rF1120SK_0040_2. Helpers
     * read it directly, so it must not change while one shareholder's allocations run.
     */
    int shareholderIndex;
    /**
     * Percentage as read from the K-1 field, for example 25.0 for a quarter share; each helper
     * divides by 100 after multiplying, so 25.0 times 800 gives 200.
     */
    float profitPercent;
    /**
     * Applied only to negative corporation amounts; zero and positive amounts use profitPercent
     * instead. dok1 fills it from the same field as profitPercent.
     */
    float lossPercent;

    /**
     * Entry point: the title is added first, and then all K-1s are computed in a single dok1 pass.
     */
    public void docalc() {
        addTitle("Form 1120s Schedule K-1");

        dok1();
    }

    /**
     * Starts false and becomes true in setStm99Flags whenever any shareholder's 0640 amount is
     * nonzero. Nothing in this class sets it back to false, so once set it stays true for later
     * shareholders and later calls.
     */
    boolean stm99Set = false;

    /**
     * Processes shareholders 0, 1, 2 and so on while the name field at that index is non-blank. A
     * blank name ends the loop, so a K-1 after a gap is not processed. When the loop ends,
     * shareholderIndex equals the number of K-1s handled.
     */
    public void dok1() {
        // Restarting at 0 makes each run begin with the first K-1, so the count stored at the end
        // reflects only this run.
        shareholderIndex = 0;

        long nonDeductible = 0;
        long itemsAffectingAMT = 0;
        long totalAMT = 0;

        // loop through all the Schedule K1s
        while (getString("rF1120SK_0040_" + shareholderIndex).equals("") == false) {

            int validShareholder = 0;
            for (int i = 1; i < 19; ++i) {

                if (isNull("sF1120SK_L" + i + "_" + shareholderIndex) == false) {
                    validShareholder = 1;
                }
            }

            {

                // A value that passes neither isSSN nor isEIN only records an error on that field;
                // the shareholder is still processed and receives amounts.
                String ssn = getString("ssnF1120SK_0030_" + shareholderIndex);
                if (isSSN(ssn) == false && isEIN(ssn) == false) {
                    addError("Must be valid SSN or EIN", "ssnF1120SK_0030_" + shareholderIndex);
                }

                // Progress message naming the shareholder, taken from the same name field that
                // drives the loop test.
                addMsg("Shareholder: " + getString("rF1120SK_0040_" + shareholderIndex));

                // The percentage is read once per shareholder and then reused by every allocation
                // call below. Changing it partway through would split one shareholder's figures
                // across two percentages.
                profitPercent = getFloat("fF1120SK_0140_" + shareholderIndex);
                addMsg("% of Profits (Loss)=" + profitPercent);

                // losses are shared with the same percentage as profits
                lossPercent = getFloat("fF1120SK_0140_" + shareholderIndex);

                // Padding with three spaces guarantees at least two characters, so substring(0, 2)
                // never runs past the end. For example, "B" becomes "B   ", then "B ", then "B"
                // after trim; "ABC" yields "AB"; and an empty value yields "".
                setString("chF1120SK_0082_" + shareholderIndex, (getString("sF1120SK_0082_" + shareholderIndex) + "   ").substring(0, 2).trim());

                // These four header values are copied from the corporation return onto every K-1
                // unchanged, so all shareholders carry the same entries.
                setString("sF1120SK_0150_" + shareholderIndex, getString("sF1120S_0150"));
                setString("sF1120SK_0160_" + shareholderIndex, getString("sF1120S_0160"));
                setString("rbF1120SK_0165_" + shareholderIndex, getString("rbF1120S_0165"));
                setString("rbF1120SK_0155_" + shareholderIndex, getString("rbF1120S_0155"));

                // clear all code slots before they are filled again
                setStringO("sF1120SK_0660_" + shareholderIndex, "", "mF1120SK_0670_" + shareholderIndex, 0);
                // Slots 0660, 0680, 0700, 2000 and 2020 are the five slots that allocateFirstGroup
                // searches. Clearing them matters because a leftover code from an earlier run
                // would count as occupied and push new codes down. Clearing goes through
                // setStringO, so an overridden slot keeps its code and amount.
                setStringO("sF1120SK_0680_" + shareholderIndex, "", "mF1120SK_0690_" + shareholderIndex, 0);
                setStringO("sF1120SK_0700_" + shareholderIndex, "", "mF1120SK_0710_" + shareholderIndex, 0);
                setStringO("sF1120SK_2000_" + shareholderIndex, "", "mF1120SK_2010_" + shareholderIndex, 0);
                setStringO("sF1120SK_2020_" + shareholderIndex, "", "mF1120SK_2030_" + shareholderIndex, 0);
                // Slots 0730, 0750, 0770, 2040, 2050, 2070, 2090 and 2110 are the eight slots
                // shared by both allocateSecondGroup overloads.
                setStringO("sF1120SK_0730_" + shareholderIndex, "", "mF1120SK_0740_" + shareholderIndex, 0);
                setStringO("sF1120SK_0750_" + shareholderIndex, "", "mF1120SK_0760_" + shareholderIndex, 0);
                setStringO("sF1120SK_0770_" + shareholderIndex, "", "mF1120SK_0780_" + shareholderIndex, 0);
                setStringO("sF1120SK_2040_" + shareholderIndex, "", "mF1120SK_2045_" + shareholderIndex, 0);
                setStringO("sF1120SK_2050_" + shareholderIndex, "", "mF1120SK_2060_" + shareholderIndex, 0);
                setStringO("sF1120SK_2070_" + shareholderIndex, "", "mF1120SK_2080_" + shareholderIndex, 0);
                setStringO("sF1120SK_2090_" + shareholderIndex, "", "mF1120SK_2100_" + shareholderIndex, 0);
                setStringO("sF1120SK_2110_" + shareholderIndex, "", "mF1120SK_2120_" + shareholderIndex, 0);
                // Slots 0830, 0850, 2130, 2150 and 2170 are the five slots searched by
                // allocateThirdGroup.
                setStringO("sF1120SK_0830_" + shareholderIndex, "", "mF1120SK_0840_" + shareholderIndex, 0);
                setStringO("sF1120SK_0850_" + shareholderIndex, "", "mF1120SK_0860_" + shareholderIndex, 0);
                setStringO("sF1120SK_2130_" + shareholderIndex, "", "mF1120SK_2140_" + shareholderIndex, 0);
                setStringO("sF1120SK_2150_" + shareholderIndex, "", "mF1120SK_2160_" + shareholderIndex, 0);
                setStringO("sF1120SK_2170_" + shareholderIndex, "", "mF1120SK_2180_" + shareholderIndex, 0);

                // Slots 0870 through 0990 are the seven slots searched by allocateFourthGroup.
                setStringO("sF1120SK_0870_" + shareholderIndex, "", "mF1120SK_0880_" + shareholderIndex, 0);
                setStringO("sF1120SK_0890_" + shareholderIndex, "", "mF1120SK_0900_" + shareholderIndex, 0);
                setStringO("sF1120SK_0910_" + shareholderIndex, "", "mF1120SK_0920_" + shareholderIndex, 0);
                setStringO("sF1120SK_0930_" + shareholderIndex, "", "mF1120SK_0940_" + shareholderIndex, 0);
                setStringO("sF1120SK_0950_" + shareholderIndex, "", "mF1120SK_0960_" + shareholderIndex, 0);
                setStringO("sF1120SK_0970_" + shareholderIndex, "", "mF1120SK_0980_" + shareholderIndex, 0);
                setStringO("sF1120SK_0990_" + shareholderIndex, "", "mF1120SK_1000_" + shareholderIndex, 0);
                // Slots 1010, 1030, 1050, 2190 and 2210 are the five slots searched by
                // allocateFifthGroup.
                setStringO("sF1120SK_1010_" + shareholderIndex, "", "mF1120SK_1020_" + shareholderIndex, 0);
                setStringO("sF1120SK_1030_" + shareholderIndex, "", "mF1120SK_1040_" + shareholderIndex, 0);
                setStringO("sF1120SK_1050_" + shareholderIndex, "", "mF1120SK_1060_" + shareholderIndex, 0);
                setStringO("sF1120SK_2190_" + shareholderIndex, "", "mF1120SK_2200_" + shareholderIndex, 0);
                setStringO("sF1120SK_2210_" + shareholderIndex, "", "mF1120SK_2220_" + shareholderIndex, 0);

                // Slots 1070, 1090, 1110, 2290 and 2310 are the five slots searched by
                // allocateSixthGroup.
                setStringO("sF1120SK_1070_" + shareholderIndex, "", "mF1120SK_1080_" + shareholderIndex, 0);
                setStringO("sF1120SK_1090_" + shareholderIndex, "", "mF1120SK_1100_" + shareholderIndex, 0);
                setStringO("sF1120SK_1110_" + shareholderIndex, "", "mF1120SK_1120_" + shareholderIndex, 0);
                setStringO("sF1120SK_2290_" + shareholderIndex, "", "mF1120SK_2300_" + shareholderIndex, 0);
                setStringO("sF1120SK_2310_" + shareholderIndex, "", "mF1120SK_2320_" + shareholderIndex, 0);

                // Slots 1170, 1190, 1210 and 1230 are the four slots searched by both
                // allocateSeventhGroup overloads.
                setStringO("sF1120SK_1170_" + shareholderIndex, "", "mF1120SK_1180_" + shareholderIndex, 0);
                setStringO("sF1120SK_1190_" + shareholderIndex, "", "mF1120SK_1200_" + shareholderIndex, 0);
                setStringO("sF1120SK_1210_" + shareholderIndex, "", "mF1120SK_1220_" + shareholderIndex, 0);
                setStringO("sF1120SK_1230_" + shareholderIndex, "", "mF1120SK_1240_" + shareholderIndex, 0);

                // Each line writes the shareholder's share of one corporation amount into a fixed
                // K-1 field, with no code slot involved. For example, a corporation amount of
                // 5,000 at 40.0 percent writes 2,000 to mF1120SK_0530 for this index.
                allocateByPercent("mF1120SK_0530", "mF1120S_2800");
                allocateByPercent("mF1120SK_0540", "mF1120S_2810");
                allocateByPercent("mF1120SK_0550", "mF1120S_2820");
                allocateByPercent("mF1120SK_0570", "mF1120S_2850");
                allocateByPercent("mF1120SK_0580", "mF1120S_2860");
                allocateByPercent("mF1120SK_0590", "mF1120S_2865");

                // Direct allocations continue; their order relative to the slot groups has no
                // effect, because they never touch a slot.
                allocateByPercent("mF1120SK_0600", "mF1120S_2870");
                allocateByPercent("mF1120SK_0610", "mF1120S_2880");
                allocateByPercent("mF1120SK_0620", "mF1120S_2890");

                allocateByPercent("mF1120SK_0630", "mF1120S_2911");
                allocateByPercent("mF1120SK_0640", "mF1120S_2916");

                // This must run after the allocateByPercent call for 0640, because it reads the
                // shareholder amount that call just wrote.
                setStm99Flags("@F1120SK_0641", "mF1120SK_0640", "sF1120SK_0649");

                // Direct allocation placed after the STM 99 flag step; it does not depend on that
                // step.
                allocateByPercent("mF1120SK_0650", "mF1120S_2920");

                // User-entered code/amount pairs fill the first group. A pair whose code field is
                // empty is skipped, but a zero amount with a code present is still written. The
                // calls run in order A to J, so the first non-empty pair takes slot 0660.
                allocateFirstGroup("sF1120S_2930A", "mF1120S_2930B");
                allocateFirstGroup("sF1120S_2930C", "mF1120S_2930D");
                allocateFirstGroup("sF1120S_2930E", "mF1120S_2930F");
                allocateFirstGroup("sF1120S_2930G", "mF1120S_2930H");
                allocateFirstGroup("sF1120S_2930I", "mF1120S_2930J");

                // Direct field, not a slot; sitting between the first and second groups does not
                // change either group's slot order.
                allocateByPercent("mF1120SK_0720", "mF1120S_2950");

                // The order of calls sets the slot order. For example, if 2940A holds "A" and
                // 2940C holds "B", then "A" lands in 0730 and "B" in 0750. If 2940E is blank, the
                // next filled pair takes the next free slot.
                allocateSecondGroup("sF1120S_2940A", "mF1120S_2940B");
                allocateSecondGroup("sF1120S_2940C", "mF1120S_2940D");
                allocateSecondGroup("sF1120S_2940E", "mF1120S_2940F");
                allocateSecondGroup("sF1120S_2960A", "mF1120S_2960");
                // The char/long overload uses a fixed code, and a zero corporation amount writes
                // nothing at all, unlike the string-id pairs above.
                allocateSecondGroup('H', getLong("mF1120S_3010"));
                allocateSecondGroup('J', getLong("mF1120S_3290"));
                allocateSecondGroup("sF1120S_3000A", "mF1120S_3000B");
                allocateSecondGroup("sF1120S_3000C", "mF1120S_3000D");
                allocateSecondGroup("sF1120S_3000E", "mF1120S_3000F");
                allocateSecondGroup("sF1120S_3000G", "mF1120S_3000H");

                // The first five fixed codes of the third group are always attempted, and zero
                // amounts are skipped. With all five nonzero they fill all five slots, leaving
                // room only for codes that match an existing slot.
                allocateThirdGroup('A', getLong("mF1120S_3050"));
                allocateThirdGroup('B', getLong("mF1120S_3060"));
                allocateThirdGroup('C', getLong("mF1120S_3090"));
                allocateThirdGroup('D', getLong("mF1120S_3100"));
                allocateThirdGroup('E', getLong("mF1120S_3110"));
                // Codes H through N are attempted only when the matching B(...) test is true; a
                // false test leaves the code out entirely.
                if (B("P5884")) {
                    allocateThirdGroup('H', "mF5884_0100");
                }

                if (B("P8861")) {
                    allocateThirdGroup('I', "mF8861_0080");
                }

                if (B("P8826")) {
                    allocateThirdGroup('J', "mF8826_0070");
                }

                if (B("P8844")) {
                    allocateThirdGroup('K', "mF8844_0128");
                }

                if (B("P8874")) {
                    allocateThirdGroup('M', "mF8874_0360");
                }

                if (B("P8846")) {
                    allocateThirdGroup('N', "mF8846_0080");
                }

                // total of the credits from the attached forms, reported under code P
                int creditTotal = 0;
                // creditTotal is an int, so each += narrows the long amount to int. Totals beyond
                // 2,147,483,647 wrap around.
                creditTotal += getLong("mF1120S_3040");
                // Each further amount joins the total only when its B(...) test is true. The total
                // is allocated once, so the K-1 gets a single code P entry rather than one per
                // source.
                if (B("P6478")) {
                    creditTotal += getLong("mF6478_0170");
                }

                if (B("P6765")) {
                    creditTotal += getLong("mF6765_0740");
                }

                if (B("P8820")) {
                    creditTotal += getLong("mF8820_0050");
                }

                if (B("P8830")) {
                    creditTotal += getLong("mF8830_0050");
                }

                if (B("P8834")) {
                    creditTotal += getLong("mF8834_0430");
                }

                if (B("P8835")) {
                    creditTotal += getLong("mF8835_0200");
                }

                if (B("P8845")) {
                    creditTotal += getLong("mF8845_0070");
                }

                if (B("P8847")) {
                    creditTotal += getLong("mF8847_0050");
                }

                if (B("P8881")) {
                    creditTotal += getLong("mF8881_0060");
                }

                if (B("P8906")) {
                    creditTotal += getLong("mF8906_0050");
                }

                if (B("P8907")) {
                    creditTotal += getLong("mF8907_0620");
                }

                if (B("P8908")) {
                    creditTotal += getLong("mF8908_0070");
                }

                if (B("P8910")) {
                    creditTotal += getLong("mF8910_0310");
                }

                if (B("P8911")) {
                    creditTotal += getLong("mF8911_0090");
                }

                // A zero total is skipped by the overload's zero check. Otherwise code P takes the
                // first free third-group slot, which is none if the earlier codes have already
                // filled all five.
                allocateThirdGroup('P', creditTotal);
                // The text is copied only when present; when the source is empty, whatever
                // sF1120SK_1007 already holds for this index is left as it is.
                if (isEmpty("sF1120S_3055") == false) {
                    setString("sF1120SK_1007_" + shareholderIndex, getString("sF1120S_3055"));
                }

                // Thirteen fixed codes compete for seven slots, in order B to N. Zero amounts are
                // skipped, so only nonzero ones use slots. If eight or more are nonzero, those
                // after the seventh find no empty or matching slot and are not written.
                allocateFourthGroup('B', "mF1120S_3185");
                allocateFourthGroup('C', "mF1120S_3192");
                allocateFourthGroup('D', "mF1120S_3197");
                allocateFourthGroup('E', "mF1120S_3200");
                allocateFourthGroup('F', "mF1120S_3207");
                allocateFourthGroup('G', "mF1120S_3210");
                allocateFourthGroup('H', "mF1120S_3220");
                allocateFourthGroup('I', "mF1120S_3230");
                allocateFourthGroup('J', "mF1120S_3240");
                allocateFourthGroup('K', "mF1120S_3244");
                allocateFourthGroup('L', "mF1120S_3260");
                allocateFourthGroup('M', "mF1120S_3267");
                allocateFourthGroup('N', "mF1120S_3270");

                // Six codes, A through F, share five slots; if all six amounts are nonzero, code F
                // finds no slot.
                allocateFifthGroup('A', "mF1120S_3130");
                allocateFifthGroup('B', "mF1120S_3140");
                allocateFifthGroup('C', "mF1120S_3150");
                allocateFifthGroup('D', "mF1120S_3160");
                allocateFifthGroup('E', "mF1120S_3170");
                allocateFifthGroup('F', "mF1120S_3180");

                // Five codes fit the five sixth-group slots exactly, so none is lost unless a slot
                // is overridden with another code.
                allocateSixthGroup('A', "mF1120S_3300");
                allocateSixthGroup('B', "mF1120S_3310");
                allocateSixthGroup('C', "mF1120S_3320");
                allocateSixthGroup('D', "mF1120S_3330");
                allocateSixthGroup('E', "mF1120S_5060");

                // Fixed codes run before the user-entered pairs at 3335, so they claim the four
                // slots first.
                allocateSeventhGroup('A', "mF1120S_3020");
                allocateSeventhGroup('B', "mF1120S_5080");
                // Codes E and F depend on the same B("P8611") test, checked in two separate blocks
                // with the same result.
                if (B("P8611")) {
                    allocateSeventhGroup('E', "mF8611_0250");
                }

                if (B("P8611")) {
                    allocateSeventhGroup('F', "mF8611_0280");
                }

                if (B("P4255")) {
                    allocateSeventhGroup('G', "mF4255_0530");
                }

                // The user pairs run last. If A, B, E and F are all nonzero, the four slots are
                // full, G and the user pairs are written only when their code starts a slot's
                // existing code, and then they replace that slot's amount.
                allocateSeventhGroup("sF1120S_3335A", "mF1120S_3335B");
                allocateSeventhGroup("sF1120S_3335C", "mF1120S_3335D");
                allocateSeventhGroup("sF1120S_3335E", "mF1120S_3335F");
                allocateSeventhGroup("sF1120S_3335G", "mF1120S_3335H");

                // The increment sits at the end of the per-shareholder block, so the while test
                // next reads the name field of the following index.
                ++shareholderIndex;

            }
        } // end while

        // Stores the number of K-1s processed. No K-1 is reported as such, and an overridden count
        // that differs from the number of K-1s is reported as a count error.
        setInt("mF1120S_0183", shareholderIndex);

        // The value returned by this second setInt call is what the mismatch test below compares
        // with shareholderIndex.
        int val = setInt("mF1120S_0183", shareholderIndex);

        // No K-1s means the first name field was blank, since the loop never ran.
        if (shareholderIndex == 0) {
            addError("You must enter at least one K-1", "mF1120S_0183");

        } else if (val != shareholderIndex) {
            // Reached only when at least one K-1 was processed and the returned value differs from
            // the processed count.
            addError("Must equal number of shareholder K-1s entered", "mF1120S_0183");
        }
    } // end function

    void setBooleanIfNotEmpty(String stringId, String compareId) {
        if (isEmpty(compareId) == true) {
            setBoolean(stringId + "_" + shareholderIndex, false);
        } else {
            setBoolean(stringId + "_" + shareholderIndex, true);
        }
    }

    /**
     * For the current shareholder, a nonzero amount in compareId puts "STM 99" in stringId and "*"
     * in starId, and it sets stm99Set. A zero amount writes a single space to both fields, so a
     * rerun clears flags from an earlier nonzero amount. It reads the indexed shareholder field,
     * which is why it must run after that field has been written.
     */
    void setStm99Flags(String stringId, String compareId, String starId) {
        if (getLong(compareId + "_" + shareholderIndex) != 0) {
            setString(stringId + "_" + shareholderIndex, "STM 99");
            setString(starId + "_" + shareholderIndex, "*");
            stm99Set = true;
        } else {
            setString(stringId + "_" + shareholderIndex, " ");
            setString(starId + "_" + shareholderIndex, " ");
        }
    } // end function

    void setStm99FromFlag(String stringId, String textId, String starId) {
        if (B(stringId + "_" + shareholderIndex) == true) {
            setString(textId, "STM 99");
            setString(starId, "*");
        } else {
            setString(textId, "");
            setString(starId, " ");
        }
    }

    // shareholder's share of a corporation amount, losses by the loss percentage
    void allocateByPercent(String dest, String src) {
        // The source is a corporation field with no index suffix; the destination gets the current
        // shareholder's suffix. For example, -1,000 at a loss percentage of 40.0 gives -400. A
        // profit of 999 at 33.3 gives 332.667, and the long cast truncates toward zero, giving
        // 332.
        long val = getLong(src);
        if (val < 0) {
            // The amount passes through float, which represents whole numbers exactly only up to
            // 16,777,216, so larger amounts are rounded to the nearest float before the percentage
            // is applied.
            setLong(dest + "_" + shareholderIndex, (long) ((float) val * lossPercent / 100.0));
        } else {
            setLong(dest + "_" + shareholderIndex, (long) ((float) val * profitPercent / 100.0));
        }
    } // end function

    // ================================================================
    // The allocate methods put the shareholder's share of an amount into
    // the first code slot of a group that is empty or already holds the
    // same code; when all slots hold other codes nothing is written.
    // ================================================================
    void allocateFirstGroup(String stringId, String amountId) {
        // Takes the code from the field named by stringId and the corporation amount from
        // amountId, scales the amount by the loss or profit percentage, and then places it into
        // the first of the five first-group slots that fits.
        if (isEmpty(stringId) == true) {
            return; // we return if field is empty
        }

        // The code is used as read and may be longer than one character. Matching uses startsWith,
        // so a slot holding "AB" is treated as a match for code "A".
        String letter = getString(stringId);
        long val = getLong(amountId);
        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // The search stops at the first slot that is empty or starts with the code. If that slot
        // is overridden, setStringO writes nothing and the amount is not tried in any later slot.
        if (isEmpty("sF1120SK_0660_" + shareholderIndex)
                || getString("sF1120SK_0660_" + shareholderIndex).startsWith("" + letter)) {
            // The slot's amount is replaced, not added to. For example, two pairs both coded "C",
            // with 100 and 300 after scaling, leave 300 in the slot.
            setStringO("sF1120SK_0660_" + shareholderIndex, "" + letter, "mF1120SK_0670_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0680_" + shareholderIndex)
                || getString("sF1120SK_0680_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0680_" + shareholderIndex, "" + letter, "mF1120SK_0690_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0700_" + shareholderIndex)
                || getString("sF1120SK_0700_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0700_" + shareholderIndex, "" + letter, "mF1120SK_0710_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2000_" + shareholderIndex)
                || getString("sF1120SK_2000_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2000_" + shareholderIndex, "" + letter, "mF1120SK_2010_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2020_" + shareholderIndex)
                || getString("sF1120SK_2020_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2020_" + shareholderIndex, "" + letter, "mF1120SK_2030_" + shareholderIndex, val);
        }
    }

    /**
     * Same shape as allocateFirstGroup, but searches the eight second-group slots. An empty code
     * field skips the pair, and a zero amount with a code is still written.
     */
    void allocateSecondGroup(String stringId, String amountId) {
        if (isEmpty(stringId) == true) {
            return; // we return if field is empty
        }

        String letter = getString(stringId);
        long val = getLong(amountId);
        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // Slot order here is 0730, 0750, 0770, 2040, 2050, 2070, 2090 and then 2110; when none is
        // empty or matching, the amount is dropped.
        if (isEmpty("sF1120SK_0730_" + shareholderIndex)
                || getString("sF1120SK_0730_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0730_" + shareholderIndex, "" + letter, "mF1120SK_0740_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0750_" + shareholderIndex)
                || getString("sF1120SK_0750_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0750_" + shareholderIndex, "" + letter, "mF1120SK_0760_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0770_" + shareholderIndex)
                || getString("sF1120SK_0770_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0770_" + shareholderIndex, "" + letter, "mF1120SK_0780_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2040_" + shareholderIndex)
                || getString("sF1120SK_2040_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2040_" + shareholderIndex, "" + letter, "mF1120SK_2045_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2050_" + shareholderIndex)
                || getString("sF1120SK_2050_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2050_" + shareholderIndex, "" + letter, "mF1120SK_2060_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2070_" + shareholderIndex)
                || getString("sF1120SK_2070_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2070_" + shareholderIndex, "" + letter, "mF1120SK_2080_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2090_" + shareholderIndex)
                || getString("sF1120SK_2090_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2090_" + shareholderIndex, "" + letter, "mF1120SK_2100_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2110_" + shareholderIndex)
                || getString("sF1120SK_2110_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2110_" + shareholderIndex, "" + letter, "mF1120SK_2120_" + shareholderIndex, val);
        }
    }

    /**
     * Fixed-code overload that shares its slots with the string-id version. A zero amount returns
     * before any slot is touched, so a zero never takes up a slot. For example, code 'H' with 0
     * writes nothing, while -600 at 50.0 writes -300.
     */
    void allocateSecondGroup(char letter, long val) {
        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // The char becomes a one-character string through "" + letter, so it matches any slot
        // whose code starts with that character.
        if (isEmpty("sF1120SK_0730_" + shareholderIndex)
                || getString("sF1120SK_0730_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0730_" + shareholderIndex, "" + letter, "mF1120SK_0740_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0750_" + shareholderIndex)
                || getString("sF1120SK_0750_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0750_" + shareholderIndex, "" + letter, "mF1120SK_0760_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0770_" + shareholderIndex)
                || getString("sF1120SK_0770_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0770_" + shareholderIndex, "" + letter, "mF1120SK_0780_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2040_" + shareholderIndex)
                || getString("sF1120SK_2040_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2040_" + shareholderIndex, "" + letter, "mF1120SK_2045_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2050_" + shareholderIndex)
                || getString("sF1120SK_2050_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2050_" + shareholderIndex, "" + letter, "mF1120SK_2060_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2070_" + shareholderIndex)
                || getString("sF1120SK_2070_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2070_" + shareholderIndex, "" + letter, "mF1120SK_2080_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2090_" + shareholderIndex)
                || getString("sF1120SK_2090_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2090_" + shareholderIndex, "" + letter, "mF1120SK_2100_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2110_" + shareholderIndex)
                || getString("sF1120SK_2110_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2110_" + shareholderIndex, "" + letter, "mF1120SK_2120_" + shareholderIndex, val);
        }
    }

    void allocateThirdGroup(String stringId, String amountId) {
        if (isEmpty(stringId) == true) {
            return; // we return if field is empty
        }

        String letter = getString(stringId);
        long val = getLong(amountId);
        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        if (isEmpty("sF1120SK_0830_" + shareholderIndex)
                || getString("sF1120SK_0830_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0830_" + shareholderIndex, "" + letter, "mF1120SK_0840_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0850_" + shareholderIndex)
                || getString("sF1120SK_0850_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0850_" + shareholderIndex, "" + letter, "mF1120SK_0860_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2130_" + shareholderIndex)
                || getString("sF1120SK_2130_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2130_" + shareholderIndex, "" + letter, "mF1120SK_2140_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2150_" + shareholderIndex)
                || getString("sF1120SK_2150_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2150_" + shareholderIndex, "" + letter, "mF1120SK_2160_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2170_" + shareholderIndex)
                || getString("sF1120SK_2170_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2170_" + shareholderIndex, "" + letter, "mF1120SK_2180_" + shareholderIndex, val);
        }
    }

    /**
     * Used for the summed credit total. The amount is already a number, so no field is read here,
     * and a total of zero makes no entry.
     */
    void allocateThirdGroup(char letter, long val) {
        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // The third-group search order is 0830, 0850, 2130, 2150 and then 2170.
        if (isEmpty("sF1120SK_0830_" + shareholderIndex)
                || getString("sF1120SK_0830_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0830_" + shareholderIndex, "" + letter, "mF1120SK_0840_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0850_" + shareholderIndex)
                || getString("sF1120SK_0850_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0850_" + shareholderIndex, "" + letter, "mF1120SK_0860_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2130_" + shareholderIndex)
                || getString("sF1120SK_2130_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2130_" + shareholderIndex, "" + letter, "mF1120SK_2140_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2150_" + shareholderIndex)
                || getString("sF1120SK_2150_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2150_" + shareholderIndex, "" + letter, "mF1120SK_2160_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2170_" + shareholderIndex)
                || getString("sF1120SK_2170_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2170_" + shareholderIndex, "" + letter, "mF1120SK_2180_" + shareholderIndex, val);
        }
    }

    /**
     * Reads the amount from amountId, which is unindexed like every other source field, and skips
     * zero. For example, 1,200 at 25.0 writes 300 under the given code.
     */
    void allocateThirdGroup(char letter, String amountId) {
        long val = getLong(amountId);

        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // A code already present in a slot is overwritten with the new amount rather than being
        // summed with it.
        if (isEmpty("sF1120SK_0830_" + shareholderIndex)
                || getString("sF1120SK_0830_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0830_" + shareholderIndex, "" + letter, "mF1120SK_0840_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0850_" + shareholderIndex)
                || getString("sF1120SK_0850_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0850_" + shareholderIndex, "" + letter, "mF1120SK_0860_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2130_" + shareholderIndex)
                || getString("sF1120SK_2130_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2130_" + shareholderIndex, "" + letter, "mF1120SK_2140_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2150_" + shareholderIndex)
                || getString("sF1120SK_2150_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2150_" + shareholderIndex, "" + letter, "mF1120SK_2160_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2170_" + shareholderIndex)
                || getString("sF1120SK_2170_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2170_" + shareholderIndex, "" + letter, "mF1120SK_2180_" + shareholderIndex, val);
        }
    }

    void allocateFourthGroup(String stringId, String amountId) {
        if (isEmpty(stringId) == true) {
            return; // we return if field is empty
        }

        String letter = getString(stringId);
        long val = getLong(amountId);
        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        if (isEmpty("sF1120SK_0870_" + shareholderIndex)
                || getString("sF1120SK_0870_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0870_" + shareholderIndex, "" + letter, "mF1120SK_0880_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0890_" + shareholderIndex)
                || getString("sF1120SK_0890_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0890_" + shareholderIndex, "" + letter, "mF1120SK_0900_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0910_" + shareholderIndex)
                || getString("sF1120SK_0910_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0910_" + shareholderIndex, "" + letter, "mF1120SK_0920_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0930_" + shareholderIndex)
                || getString("sF1120SK_0930_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0930_" + shareholderIndex, "" + letter, "mF1120SK_0940_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0950_" + shareholderIndex)
                || getString("sF1120SK_0950_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0950_" + shareholderIndex, "" + letter, "mF1120SK_0960_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0970_" + shareholderIndex)
                || getString("sF1120SK_0970_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0970_" + shareholderIndex, "" + letter, "mF1120SK_0980_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0990_" + shareholderIndex)
                || getString("sF1120SK_0990_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0990_" + shareholderIndex, "" + letter, "mF1120SK_1000_" + shareholderIndex, val);
        }
    }

    /**
     * Reads the amount from amountId and returns on zero, then scales by the loss or profit
     * percentage and writes to the first of the seven fourth-group slots that is empty or starts
     * with the code.
     */
    void allocateFourthGroup(char letter, String amountId) {
        long val = getLong(amountId);

        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // Once all seven slots hold other codes, the chain finds no branch and the amount is not
        // written anywhere.
        if (isEmpty("sF1120SK_0870_" + shareholderIndex)
                || getString("sF1120SK_0870_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0870_" + shareholderIndex, "" + letter, "mF1120SK_0880_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0890_" + shareholderIndex)
                || getString("sF1120SK_0890_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0890_" + shareholderIndex, "" + letter, "mF1120SK_0900_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0910_" + shareholderIndex)
                || getString("sF1120SK_0910_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0910_" + shareholderIndex, "" + letter, "mF1120SK_0920_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0930_" + shareholderIndex)
                || getString("sF1120SK_0930_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0930_" + shareholderIndex, "" + letter, "mF1120SK_0940_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0950_" + shareholderIndex)
                || getString("sF1120SK_0950_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0950_" + shareholderIndex, "" + letter, "mF1120SK_0960_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0970_" + shareholderIndex)
                || getString("sF1120SK_0970_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0970_" + shareholderIndex, "" + letter, "mF1120SK_0980_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0990_" + shareholderIndex)
                || getString("sF1120SK_0990_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0990_" + shareholderIndex, "" + letter, "mF1120SK_1000_" + shareholderIndex, val);
        }
    }

    void allocateFourthGroup(char letter, long val) {
        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        if (isEmpty("sF1120SK_0870_" + shareholderIndex)
                || getString("sF1120SK_0870_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0870_" + shareholderIndex, "" + letter, "mF1120SK_0880_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0890_" + shareholderIndex)
                || getString("sF1120SK_0890_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0890_" + shareholderIndex, "" + letter, "mF1120SK_0900_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0910_" + shareholderIndex)
                || getString("sF1120SK_0910_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0910_" + shareholderIndex, "" + letter, "mF1120SK_0920_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0930_" + shareholderIndex)
                || getString("sF1120SK_0930_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0930_" + shareholderIndex, "" + letter, "mF1120SK_0940_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0950_" + shareholderIndex)
                || getString("sF1120SK_0950_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0950_" + shareholderIndex, "" + letter, "mF1120SK_0960_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0970_" + shareholderIndex)
                || getString("sF1120SK_0970_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0970_" + shareholderIndex, "" + letter, "mF1120SK_0980_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_0990_" + shareholderIndex)
                || getString("sF1120SK_0990_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_0990_" + shareholderIndex, "" + letter, "mF1120SK_1000_" + shareholderIndex, val);
        }
    }

    /**
     * Same pattern for the five fifth-group slots. A negative amount uses lossPercent; for
     * example, -250 at 20.0 writes -50.
     */
    void allocateFifthGroup(char letter, String amountId) {
        long val = getLong(amountId);

        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // The search order is 1010, 1030, 1050, 2190 and then 2210.
        if (isEmpty("sF1120SK_1010_" + shareholderIndex)
                || getString("sF1120SK_1010_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1010_" + shareholderIndex, "" + letter, "mF1120SK_1020_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1030_" + shareholderIndex)
                || getString("sF1120SK_1030_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1030_" + shareholderIndex, "" + letter, "mF1120SK_1040_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1050_" + shareholderIndex)
                || getString("sF1120SK_1050_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1050_" + shareholderIndex, "" + letter, "mF1120SK_1060_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2190_" + shareholderIndex)
                || getString("sF1120SK_2190_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2190_" + shareholderIndex, "" + letter, "mF1120SK_2200_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2210_" + shareholderIndex)
                || getString("sF1120SK_2210_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2210_" + shareholderIndex, "" + letter, "mF1120SK_2220_" + shareholderIndex, val);
        }
    }

    /**
     * Same pattern for the five sixth-group slots; a zero amount returns without touching any
     * slot.
     */
    void allocateSixthGroup(char letter, String amountId) {
        long val = getLong(amountId);

        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // The search order is 1070, 1090, 1110, 2290 and then 2310.
        if (isEmpty("sF1120SK_1070_" + shareholderIndex)
                || getString("sF1120SK_1070_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1070_" + shareholderIndex, "" + letter, "mF1120SK_1080_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1090_" + shareholderIndex)
                || getString("sF1120SK_1090_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1090_" + shareholderIndex, "" + letter, "mF1120SK_1100_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1110_" + shareholderIndex)
                || getString("sF1120SK_1110_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1110_" + shareholderIndex, "" + letter, "mF1120SK_1120_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2290_" + shareholderIndex)
                || getString("sF1120SK_2290_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2290_" + shareholderIndex, "" + letter, "mF1120SK_2300_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_2310_" + shareholderIndex)
                || getString("sF1120SK_2310_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_2310_" + shareholderIndex, "" + letter, "mF1120SK_2320_" + shareholderIndex, val);
        }
    }

    /**
     * stringId is the id of the code field, and letter is the code read from it. A zero amount
     * is still written with that code.
     */
    void allocateSeventhGroup(String stringId, String amountId) {
        if (isEmpty(stringId)) {
            return;
        }

        // Scaling truncates toward zero; for example, 7 at 10.0 gives 0.7, which becomes 0, yet
        // still fills a slot with amount 0.
        String letter = getString(stringId);
        long val = getLong(amountId);

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // Only four slots exist in this group, in the order 1170, 1190, 1210 and then 1230.
        if (isEmpty("sF1120SK_1170_" + shareholderIndex)
                || getString("sF1120SK_1170_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1170_" + shareholderIndex, "" + letter, "mF1120SK_1180_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1190_" + shareholderIndex)
                || getString("sF1120SK_1190_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1190_" + shareholderIndex, "" + letter, "mF1120SK_1200_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1210_" + shareholderIndex)
                || getString("sF1120SK_1210_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1210_" + shareholderIndex, "" + letter, "mF1120SK_1220_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1230_" + shareholderIndex)
                || getString("sF1120SK_1230_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1230_" + shareholderIndex, "" + letter, "mF1120SK_1240_" + shareholderIndex, val);
        }
    }

    /**
     * Fixed-code overload for the seventh group; unlike the string-id version, a zero amount is
     * skipped and takes no slot.
     */
    void allocateSeventhGroup(char letter, String amountId) {
        long val = getLong(amountId);

        if (val == 0) {
            return;
        }

        if (val < 0) {
            val = (long) ((float) val * lossPercent / 100.0);
        } else {
            val = (long) ((float) val * profitPercent / 100.0);
        }

        // It shares the four seventh-group slots with the string-id version, so whichever calls
        // run first claim them.
        if (isEmpty("sF1120SK_1170_" + shareholderIndex)
                || getString("sF1120SK_1170_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1170_" + shareholderIndex, "" + letter, "mF1120SK_1180_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1190_" + shareholderIndex)
                || getString("sF1120SK_1190_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1190_" + shareholderIndex, "" + letter, "mF1120SK_1200_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1210_" + shareholderIndex)
                || getString("sF1120SK_1210_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1210_" + shareholderIndex, "" + letter, "mF1120SK_1220_" + shareholderIndex, val);
        } else if (isEmpty("sF1120SK_1230_" + shareholderIndex)
                || getString("sF1120SK_1230_" + shareholderIndex).startsWith("" + letter)) {
            setStringO("sF1120SK_1230_" + shareholderIndex, "" + letter, "mF1120SK_1240_" + shareholderIndex, val);
        }
    }

    // sets the code and the amount unless either field is overridden
    public void setStringO(String id, String data, String id2, long val) {
        // Both fields must be free of overrides for either one to be written, so a code and its
        // amount are always changed together or not at all.
        if (isOverride(id) == false && isOverride(id2) == false) {
            setString(id, data);
            setLong(id2, val);
        }
    }
}
