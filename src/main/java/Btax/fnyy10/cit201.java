/*
 * Computes the New York IT-201 return in one pass of docalc. It reads federal mF1040 and mFSCHA
 * values and the user's own entries through the inherited get and set calls, and writes each
 * result back under its mFNY201 key. Radio-button groups get their defaults first. Income totals
 * then lead to mFNY201_2410, which drives the itemized reduction, the deduction choice, tax,
 * credits, payments and the final balance. Each subform runs through CallSub when its rb flag is
 * set, and otherwise its P flag is cleared. Later lines read a subform's values only while its P
 * flag is true, so each CallSub must come before the lines that read it.
 */
package Btax.fnyy10;

import Btax.base.calc;
import Btax.newyork.c3601;
import Btax.newyork.cit209;
import Btax.newyork.cit272;

public class cit201 extends calc {
    public void docalc() {
        addTitle("New York IT-201");
        setBoolean("rbFNYIT201", true);
        setBoolean("PNY201", true);
        setString("sFNY40_BLOCK", "");

        setString("sFNY40_0305F1L6", "IT-201");
        setString("sFNY201_5040L25", getString("sF1040_1323"));
        setString("sFNY201_5050L25", getString("sF1040_1327"));

        // 1130C2 is always recomputed as the opposite of 1130C1, so only C1 carries the user's
        // choice.
        setBoolean("rbFNY201_1130C2", !B("rbFNY201_1130C1"));
        if (!(B("rbFNY201_1000CF") || B("rbFNY201_1000CP") || B("rbFNY201_1000CS"))) {
            setBoolean("rbFNY201_1000CS", false);
        }
        if (!(B("rbFNY201_1010CF") || B("rbFNY201_1010CP") || B("rbFNY201_1010CN") || B("rbFNY201_1010CC") || B("rbFNY201_1010CS"))) {
            setBoolean("rbFNY201_1010CS", false);
        }
        // The state code is NY when sFNY201_1030L22 holds text and blank when it is empty.
        setString("stateFNY201_1040L2", isEmpty("sFNY201_1030L22") ? "" : "NY");
        // The filing-status buttons are copied from the federal rbF1040_FS1 to FS5 flags only when
        // none is chosen, so a choice already made is never overwritten.
        if (!(B("rbFNY201_1090C1") || B("rbFNY201_1090C2") || B("rbFNY201_1090C3") || B("rbFNY201_1090C4") || B("rbFNY201_1090C5"))) {
            setBoolean("rbFNY201_1090C1", B("rbF1040_FS1"));
            setBoolean("rbFNY201_1090C2", B("rbF1040_FS2"));
            setBoolean("rbFNY201_1090C3", B("rbF1040_FS3"));
            setBoolean("rbFNY201_1090C4", B("rbF1040_FS4"));
            setBoolean("rbFNY201_1090C5", B("rbF1040_FS5"));
        }
        // FilingStatus is 1 to 5 for the first set button from C1 to C5. It stays 0 if none is set
        // even after the copy above, and it is passed to every cny calculation below.
        int FilingStatus = 0;
        if (B("rbFNY201_1090C1")) FilingStatus = 1;
        else if (B("rbFNY201_1090C2")) FilingStatus = 2;
        else if (B("rbFNY201_1090C3")) FilingStatus = 3;
        else if (B("rbFNY201_1090C4")) FilingStatus = 4;
        else if (B("rbFNY201_1090C5")) FilingStatus = 5;
        // The defaults follow rbFSCHA: C1 when it is true and C2 when it is false. The pair is
        // left alone once either button is set.
        if (!(B("rbFNY201_1100C1") || B("rbFNY201_1100C2"))) {
            setBoolean("rbFNY201_1100C1", B("rbFSCHA"));
            setBoolean("rbFNY201_1100C2", !B("rbFSCHA"));
        }
        if (!(B("rbFNY201_1110C1") || B("rbFNY201_1110C2"))) {
            // C1 is true when rbF1040_0160 is false, or when FS2 is set and rbF1040_0163 is false;
            // C2 is then set to its opposite.
            setBoolean("rbFNY201_1110C1", !B("rbF1040_0160") || (B("rbF1040_FS2") && !B("rbF1040_0163")));
            setBoolean("rbFNY201_1110C2", !B("rbFNY201_1110C1"));
        }
        if (B("rbFNYIT135")) CallSub(new cit135());
        else setBoolean("PNY135", false);

        if (B("rbFNYIT245")) CallSub(new cit245());
        else setBoolean("PNY245", false);

        // All locals start at zero and are then filled from setLong, whose return is kept as the
        // local for the sums that follow.
        long mFNY201_9000 = 0, mFNY201_9010 = 0, mFNY201_9020 = 0, mFNY201_9030 = 0, mFNY201_9035 = 0, mFNY201_2000 = 0, mFNY201_2010 = 0, mFNY201_2020 = 0, mFNY201_2030 = 0, mFNY201_2040 = 0, mFNY201_2060 = 0, mFNY201_2080 = 0, mFNY201_2090 = 0, mFNY201_2100 = 0, mFNY201_9040 = 0, mFNY201_2150 = 0, mFNY201_2120 = 0, mFNY201_2140 = 0, mFNY201_2160 = 0, mFNY201_2200 = 0, mFNY201_2180 = 0, mFNY201_2210 = 0, mFNY201_9050 = 0, mFNY201_9055 = 0, mFNY201_2220 = 0, mFNY201_2230 = 0, mFNY201_2240 = 0, mFNY201_2260 = 0, mFNY201_2280 = 0, mFNY201_2290 = 0, mFNY201_2300 = 0, mFNY201_2310 = 0, mFNY201_9045 = 0, mFNY201_2320 = 0, mFNY201_2330 = 0, mFNY201_2340 = 0, mFNY201_2360 = 0, mFNY201_2380 = 0, mFNY201_2390 = 0, mFNY201_2400 = 0, mFNY201_2410 = 0, mFNY201_6000 = 0, mFNY201_6010 = 0, mFNY201_6020 = 0, mFNY201_6030 = 0, mFNY201_6040 = 0, mFNY201_6050 = 0, mFNY201_6060 = 0, mFNY201_6070 = 0, mFNY201_6080 = 0, mFNY201_6090 = 0, mFNY201_6100 = 0, mFNY201_6110 = 0, mFNY201_6120 = 0, mFNY201_6130 = 0, mFNY201_6140 = 0, mFNY201_6150 = 0, mFNY201_2430 = 0, mFNY201_2460 = 0, mFNY201_2440 = 0, mFNY201_2450L2 = 0, mFNY201_2470 = 0, mFNY201_2480 = 0, mFNY201_2490 = 0, mFNY201_2500 = 0, mFNY201_2510 = 0, mFNY201_2520 = 0, mFNY201_2530 = 0, mFNY201_2540 = 0, mFNY201_2550 = 0, mFNY201_2560 = 0, mFNY201_2570 = 0, mFNY201_2580 = 0, mFNY201_2590 = 0, mFNY201_2600 = 0, mFNY201_2610 = 0, mFNY201_2620 = 0, mFNY201_2650 = 0, mFNY201_2640 = 0, mFNY201_2630 = 0, mFNY201_2660 = 0, mFNY201_2680 = 0, mFNY201_2690 = 0, mFNY201_2700 = 0, mFNY201_2710 = 0, mFNY201_2720 = 0, mFNY201_2730 = 0, mFNY201_2735 = 0, mFNY201_2736 = 0, mFNY201_2740 = 0, mFNY201_2750Q = 0, mFNY201_2755 = 0, mFNY201_2760 = 0, mFNY201_2770 = 0, mFNY201_2775 = 0, mFNY201_2780 = 0, mFNY201_2790 = 0, mFNY201_2800 = 0, mFNY201_2810 = 0, mFNY201_2820 = 0, mFNY201_2830 = 0, mFNY201_2840 = 0, mFNY201_2850 = 0, mFNY201_2860 = 0, mFNY201_2870 = 0, mFNY201_2880 = 0, mFNY201_2890 = 0, mFNY201_2900 = 0, mFNY201_2910 = 0, mFNY201_2920 = 0;

        // The federal amounts are copied one to one into the New York income lines.
        mFNY201_9000 = setLong("mFNY201_9000", getLong("mF1040_0375"));
        mFNY201_9010 = setLong("mFNY201_9010", getLong("mF1040_0380"));
        mFNY201_9020 = setLong("mFNY201_9020", getLong("mF1040_0394"));
        mFNY201_9030 = setLong("mFNY201_9030", getLong("mF1040_0420"));
        mFNY201_2000 = setLong("mFNY201_2000", getLong("mF1040_0430"));
        mFNY201_2010 = setLong("mFNY201_2010", getLong("mF1040_0440"));
        mFNY201_2020 = setLong("mFNY201_2020", getLong("mF1040_0450"));
        mFNY201_2030 = setLong("mFNY201_2030", getLong("mF1040_0470"));
        mFNY201_2040 = setLong("mFNY201_2040", getLong("mF1040_0480"));
        mFNY201_2060 = setLong("mFNY201_2060", getLong("mF1040_0495"));
        mFNY201_2080 = setLong("mFNY201_2080", getLong("mF1040_0510"));
        mFNY201_2090 = setLong("mFNY201_2090", getLong("mF1040_0520"));
        mFNY201_2100 = setLong("mFNY201_2100", getLong("mF1040_0552"));

        mFNY201_9040 = setLong("mFNY201_9040", getLong("mF1040_0557"));

        mFNY201_2120 = getLong("mFNY201_2120");
        mFNY201_2140 = getLong("mFNY201_2140");
        // When 2120 and 2140 sum to zero, the federal mF1040_0590 is used instead. For example,
        // 300 and -300 also sum to zero and take the fallback.
        mFNY201_2150 = setLong("mFNY201_2150", mFNY201_2120 + mFNY201_2140 == 0 ? getLong("mF1040_0590") : (mFNY201_2120 + mFNY201_2140));
        mFNY201_2160 = setLong("mFNY201_2160", mFNY201_9000 + mFNY201_9010 + mFNY201_9020 + mFNY201_9030 + mFNY201_2000 + mFNY201_2010 + mFNY201_2020 + mFNY201_2030 + mFNY201_2040 + mFNY201_2060 + mFNY201_2080 + mFNY201_2090 + mFNY201_2100 + mFNY201_9040 + mFNY201_2150);
        mFNY201_2180 = getLong("mFNY201_2180");
        mFNY201_2200 = getLong("mFNY201_2200");
        // This uses the same fallback as 2150: 2180 plus 2200, or mF1040_0740 when that sum is
        // zero.
        mFNY201_2210 = setLong("mFNY201_2210", mFNY201_2180 + mFNY201_2200 == 0 ? getLong("mF1040_0740") : (mFNY201_2180 + mFNY201_2200));
        mFNY201_9050 = setLong("mFNY201_9050", mFNY201_2160 - mFNY201_2210);
        // A mismatch with mF1040_0750 only records an error against mFNY201_9050; the calculation
        // goes on with the computed value.
        if (mFNY201_9050 != getLong("mF1040_0750")) addError("Must equal Federal Adjusted Gross Income", "mFNY201_9050");

        // 9055 restarts the New York section from 9050, and 2300 adds 2220, 2230, 2240 and 2290 to
        // it.
        mFNY201_9055 = setLong("mFNY201_9055", mFNY201_9050);
        mFNY201_2220 = getLong("mFNY201_2220");
        mFNY201_2230 = getLong("mFNY201_2230");
        mFNY201_2240 = getLong("mFNY201_2240");
        mFNY201_2260 = getLong("mFNY201_2260");
        mFNY201_2280 = getLong("mFNY201_2280");
        mFNY201_2290 = setLong("mFNY201_2290", mFNY201_2260 + mFNY201_2280);
        mFNY201_2300 = setLong("mFNY201_2300", mFNY201_9055 + mFNY201_2220 + mFNY201_2230 + mFNY201_2240 + mFNY201_2290);
        // 9030 and 9040 are already in 2160 through 9050. Copying them into 9035 and 9045 also
        // places them in the 2400 total, so 2410 = 2300 - 2400 takes them out again.
        mFNY201_9035 = setLong("mFNY201_9035", mFNY201_9030);
        mFNY201_2310 = getLong("mFNY201_2310");
        mFNY201_9045 = setLong("mFNY201_9045", mFNY201_9040);
        mFNY201_2320 = getLong("mFNY201_2320");
        mFNY201_2330 = getLong("mFNY201_2330");
        mFNY201_2340 = getLong("mFNY201_2340");
        mFNY201_2360 = getLong("mFNY201_2360");
        mFNY201_2380 = getLong("mFNY201_2380");
        mFNY201_2390 = setLong("mFNY201_2390", mFNY201_2360 + mFNY201_2380);
        mFNY201_2400 = setLong("mFNY201_2400", mFNY201_9035 + mFNY201_2310 + mFNY201_9045 + mFNY201_2320 + mFNY201_2330 + mFNY201_2340 + mFNY201_2390);
        mFNY201_2410 = setLong("mFNY201_2410", mFNY201_2300 - mFNY201_2400);

        // cit272 runs before the itemized block, which reads PNY272 and mFNY272_0180.
        if (B("rbFNYIT272")) CallSub(new cit272());
        else setBoolean("PNY272", false);
        long mFNY272_0180 = 0;
        if (B("rbFSCHA")) {
            // With rbFSCHA set, the mFSCHA values feed 6000 to 6070, and 6110 becomes 6070 - 6080
            // + 6100.
            mFNY201_6000 = setLong("mFNY201_6000", getLong("mFSCHA_0080"));
            mFNY201_6010 = setLong("mFNY201_6010", getLong("mFSCHA_0150"));
            mFNY201_6020 = setLong("mFNY201_6020", getLong("mFSCHA_0290"));
            mFNY201_6030 = setLong("mFNY201_6030", getLong("mFSCHA_0380"));
            mFNY201_6040 = setLong("mFNY201_6040", getLong("mFSCHA_0390"));
            mFNY201_6050 = setLong("mFNY201_6050", getLong("mFSCHA_0465"));
            mFNY201_6060 = setLong("mFNY201_6060", getLong("mFSCHA_0495"));
            mFNY201_6070 = setLong("mFNY201_6070", getLong("mFSCHA_0520"));
            mFNY201_6080 = getLong("mFNY201_6080");
            mFNY201_6090 = setLong("mFNY201_6090", mFNY201_6070 - mFNY201_6080);
            mFNY201_6100 = getLong("mFNY201_6100");
            mFNY201_6110 = setLong("mFNY201_6110", mFNY201_6090 + mFNY201_6100);

            // Reduction of the itemized deductions, phased in by income
            if ((mFNY201_2410 <= 100000) || (mFNY201_2410 >= 475000)) {
                if ((mFNY201_2410 >= 475000) && (mFNY201_2410 < 525000)) {
                    // From 475000 to under 525000, the reduction is a rounded 25% of 6110 plus
                    // that same quarter scaled by (2410 - 475000) / 50000. With 6110 = 40000 and
                    // 2410 = 500000, this gives 10000 + 5000 = 15000.
                    mFNY201_6120 = setLong("mFNY201_6120", (long) (0.25 * mFNY201_6110 + 0.5) + (long) ((mFNY201_2410 - 475000) / 50000.0 * (long) (0.25 * mFNY201_6110 + 0.5) + 0.5));
                } else if ((mFNY201_2410 >= 525000) && (mFNY201_2410 < 1000000)) {
                    // From 525000 to under 1000000, the reduction is half of 6110.
                    mFNY201_6120 = setLong("mFNY201_6120", 0.5 * mFNY201_6110);
                } else if (mFNY201_2410 >= 1000000) {
                    // At 1000000 or more, 6120 is 6110 less a rounded half of 6030, floored at
                    // zero; 6110 = 40000 and 6030 = 10000 give 35000.
                    mFNY201_6120 = setLong("mFNY201_6120", Math.max(mFNY201_6110 - (long) (0.5 * mFNY201_6030 + 0.5), 0));
                } else {
                    // At 100000 or less there is no reduction.
                    mFNY201_6120 = setLong("mFNY201_6120", 0);
                }
            } else {
                // Between 100000 and 475000, the threshold is 100000 when C1 or C3 is set, 150000
                // for C4, and 200000 otherwise. The excess over it, capped at 50000, scales a
                // rounded 25% of 6110. With C1, 2410 = 125000 and 6110 = 40000, the excess of
                // 25000 gives 25000 / 50000 * 10000 = 5000.
                long excess = Math.max(mFNY201_2410 - (!B("rbFNY201_1090C1") && !B("rbFNY201_1090C3") ? B("rbFNY201_1090C4") ? 150000 : 200000 : 100000), 0);
                mFNY201_6120 = setLong("mFNY201_6120", (long) (Math.min(excess, 50000) / 50000.0 * (long) (0.25 * mFNY201_6110 + 0.5) + 0.5));
            }
            mFNY201_6130 = setLong("mFNY201_6130", mFNY201_6110 - mFNY201_6120);  //Difference
            if (B("PNY272")) {
                mFNY272_0180 = getLong("mFNY272_0180");
                // Prorated by the share of itemized deductions left after the reduction
                mFNY201_6140 = setLong("mFNY201_6140", (long) ((mFNY201_2410 <= 10000) || (mFNY201_6130 == 0) ? mFNY272_0180 : (mFNY272_0180 * (mFNY201_6110 == 0 ? 0 : (1.0 * mFNY201_6130 / mFNY201_6110))) + 0.5));
            } else mFNY201_6140 = setLong("mFNY201_6140", 0);
            mFNY201_6150 = setLong("mFNY201_6150", mFNY201_6130 + mFNY201_6140);
        } else {
            // Without rbFSCHA the computed fields are zeroed, but 6080, 6100 and 6140 are re-read,
            // so their stored entries stay as they were; 6150 is still 0.
            mFNY201_6000 = setLong("mFNY201_6000", 0);
            mFNY201_6010 = setLong("mFNY201_6010", 0);
            mFNY201_6020 = setLong("mFNY201_6020", 0);
            mFNY201_6030 = setLong("mFNY201_6030", 0);
            mFNY201_6040 = setLong("mFNY201_6040", 0);
            mFNY201_6050 = setLong("mFNY201_6050", 0);
            mFNY201_6060 = setLong("mFNY201_6060", 0);
            mFNY201_6070 = setLong("mFNY201_6070", 0);
            mFNY201_6080 = getLong("mFNY201_6080");
            mFNY201_6090 = setLong("mFNY201_6090", 0);
            mFNY201_6100 = getLong("mFNY201_6100");
            mFNY201_6110 = setLong("mFNY201_6110", 0);
            mFNY201_6120 = setLong("mFNY201_6120", 0);
            mFNY201_6130 = setLong("mFNY201_6130", 0);
            mFNY201_6140 = getLong("mFNY201_6140");
            mFNY201_6150 = setLong("mFNY201_6150", 0);
        }
        // The fixed amount comes from the first test that matches: 3000 for C1 with 1120C1, 7500
        // for C1, 15000 for C2, 7500 for C3, 10500 for C4, 15000 for C5, and 0 otherwise.
        long mDeduction = B("rbFNY201_1090C1") && B("rbFNY201_1120C1") ? 3000 : B("rbFNY201_1090C1") ? 7500 : B("rbFNY201_1090C2") ? 15000 : B("rbFNY201_1090C3") ? 7500 : B("rbFNY201_1090C4") ? 10500 : B("rbFNY201_1090C5") ? 15000 : 0;
        // For C3, a choice already made in 2420 is kept, and the larger amount is picked only when
        // neither button is set. Every other status is decided again on each run. A tie goes to
        // 6150, because the test is strictly greater.
        if (B("rbFNY201_1090C3")) {
            if ((!B("rbFNY201_2420C1")) && (!B("rbFNY201_2420C2"))) {
                if (mDeduction > mFNY201_6150) {
                    setBoolean("rbFNY201_2420C1", true);
                    setBoolean("rbFNY201_2420C2", false);
                } else {
                    setBoolean("rbFNY201_2420C1", false);
                    setBoolean("rbFNY201_2420C2", true);
                    mDeduction = mFNY201_6150;
                }
            } else if (B("rbFNY201_2420C2")) mDeduction = mFNY201_6150;
        } else if (mDeduction > mFNY201_6150) {
            setBoolean("rbFNY201_2420C1", true);
            setBoolean("rbFNY201_2420C2", false);
        } else {
            setBoolean("rbFNY201_2420C1", false);
            setBoolean("rbFNY201_2420C2", true);
            mDeduction = mFNY201_6150;
        }
        mFNY201_2430 = setLong("mFNY201_2430", mDeduction);
        mFNY201_2440 = nsetLong("mFNY201_2440", mFNY201_2410 - mFNY201_2430);
        // 2450L2 is mF1040_0355 minus mF1040_0167, and 2460 takes 1000 off 2440 for each unit of
        // it; 2440 = 60000 with 2450L2 = 2 gives 58000.
        mFNY201_2450L2 = setLong("mFNY201_2450L2", getLong("mF1040_0355") - getLong("mF1040_0167"));
        mFNY201_2460 = nsetLong("mFNY201_2460", mFNY201_2440 - 1000 * mFNY201_2450L2);
        mFNY201_2470 = setLong("mFNY201_2470", cny.CalcTax(FilingStatus, mFNY201_2460, mFNY201_2410));
        mFNY201_2480 = setLong("mFNY201_2480", cny.CalcHouseholdCredit(FilingStatus, (int) getLong("mF1040_0355"), mFNY201_9050));
        if (B("rbFNYIT112C")) CallSub(new cit112c());
        else setBoolean("PNY112C", false);
        if (B("rbFNYIT112R")) CallSub(new cit112r());
        else setBoolean("PNY112R", false);
        // Each credit form contributes only when its P flag is set after its CallSub.
        mFNY201_2490 = setLong("mFNY201_2490", (B("PNY112C") ? getLong("mFNY112C_0640") : 0) + (B("PNY112R") ? getLong("mFNY112R_0490") : 0));

        // cit201att runs after 2470 is stored, because it reads mFNY201_2470. It sets PNY21A
        // itself, and that flag gates 2500, 2530, 2590, 2610, 2820 and part of 2630.
        if (B("rbFNYIT201ATT")) CallSub(new cit201att());
        else setBoolean("PNY21A", false);
        mFNY201_2500 = setLong("mFNY201_2500", B("PNY21A") ? getLong("mFNY21A_2320") : 0);
        mFNY201_2510 = setLong("mFNY201_2510", mFNY201_2480 + mFNY201_2490 + mFNY201_2500);
        mFNY201_2520 = nsetLong("mFNY201_2520", mFNY201_2470 - mFNY201_2510);
        mFNY201_2530 = setLong("mFNY201_2530", B("PNY21A") ? getLong("mFNY21A_6350") : 0);
        mFNY201_2540 = setLong("mFNY201_2540", mFNY201_2520 + mFNY201_2530);
        // The city tax and household credit apply only with rbFNY201_1000CF; otherwise both are 0.
        if (B("rbFNY201_1000CF")) {
            mFNY201_2550 = setLong("mFNY201_2550", cny.CalcNYCTax(FilingStatus, mFNY201_2460));
            mFNY201_2560 = setLong("mFNY201_2560", cny.CalcNYCHouseholdCredit(FilingStatus, (int) getLong("mF1040_0355"), mFNY201_9050));
        } else {
            mFNY201_2550 = setLong("mFNY201_2550", 0);
            mFNY201_2560 = setLong("mFNY201_2560", 0);
        }
        mFNY201_2570 = nsetLong("mFNY201_2570", mFNY201_2550 - mFNY201_2560);
        if (B("rbFNYIT3601")) CallSub(new c3601());
        else setBoolean("PNY360", false);
        mFNY201_2580 = setLong("mFNY201_2580", B("PNY360") ? getLong("mFNY360_1040") : 0);
        mFNY201_2590 = setLong("mFNY201_2590", B("PNY21A") ? getLong("mFNY21A_7030") : 0);
        mFNY201_2600 = setLong("mFNY201_2600", mFNY201_2570 + mFNY201_2580 + mFNY201_2590);
        mFNY201_2610 = setLong("mFNY201_2610", B("PNY21A") ? getLong("mFNY21A_3030") : 0);
        mFNY201_2620 = nsetLong("mFNY201_2620", mFNY201_2600 - mFNY201_2610);

        // cit216, cit215 and cit214 must run before 2630, which subtracts their stored amounts.
        if (B("rbFNYIT216")) CallSub(new cit216());
        else setBoolean("PNY216", false);
        if (B("rbFNYIT215")) CallSub(new cit215());
        else setBoolean("PNY215", false);
        if (B("rbFNYIT214")) CallSub(new cit214());
        else setBoolean("PNY214", false);

        mFNY201_2630 = 0;
        // 10% of the tax left after the listed credits
        if (B("rbFNY201_1010CF") && (mFNY201_2540 > 0)) {
            // This applies only with 1010CF and a positive 2540. Each credit is taken only from a
            // form whose P flag is set, and the result is floored at 0 and rounded half up, so
            // 2540 = 5000 less 1000 of credits gives 400.
            mFNY201_2630 = (long) (0.5 + 0.1 * Math.max(mFNY201_2540 - ((B("PNY214") ? getLong("mFNY214_0550") : 0) + (B("PNY216") ? getLong("mFNY216_0390") : 0) + (B("PNY215") ? getLong("mFNY215_0621") : 0) + (B("PNY272") ? getLong("mFNY272_0200") + getLong("mFNY272_0230") : 0) + (B("PNY21A") ? getLong("mFNY21A_4260") : 0)), 0));
        }
        mFNY201_2630 = setLong("mFNY201_2630", mFNY201_2630);
        if (B("rbFNYY203")) CallSub(new cy203());
        else {
            // Both PNYY203 and PNYY203A are cleared when cy203 is not run.
            setBoolean("PNYY203", false);
            setBoolean("PNYY203A", false);
        }
        mFNY201_2640 = setLong("mFNY201_2640", B("PNYY203") ? getLong("mFNYY203_0090") : 0);
        mFNY201_2650 = setLong("mFNY201_2650", B("PNY360") ? getLong("mFNY360_1200") : 0);
        mFNY201_2660 = setLong("mFNY201_2660", mFNY201_2620 + mFNY201_2630 + mFNY201_2640 + mFNY201_2650);
        //Calculate Total Taxes after Credits Plus Other Taxes:
        mFNY201_2680 = getLong("mFNY201_2680");
        mFNY201_2690 = getLong("mFNY201_2690");
        mFNY201_2700 = getLong("mFNY201_2700");
        mFNY201_2710 = getLong("mFNY201_2710");
        mFNY201_2720 = getLong("mFNY201_2720");
        mFNY201_2730 = getLong("mFNY201_2730");
        mFNY201_2735 = getLong("mFNY201_2735");
        mFNY201_2736 = getLong("mFNY201_2736");
        mFNY201_2740 = setLong("mFNY201_2740", mFNY201_2680 + mFNY201_2690 + mFNY201_2700 + mFNY201_2710 + mFNY201_2720 + mFNY201_2730 + mFNY201_2735 + mFNY201_2736);
        // 2750Q also adds mFNY201_2670Q straight from storage; no line in this method computes it.
        mFNY201_2750Q = setLong("mFNY201_2750Q", mFNY201_2540 + mFNY201_2660 + getLong("mFNY201_2670Q") + mFNY201_2740);

        if (B("rbFNYIT213")) CallSub(new cit213());
        else setBoolean("PNY213", false);

        if (B("rbFNYIT213ATT")) CallSub(new cit213att());
        else setBoolean("PNY13A", false);
        mFNY201_2755 = setLong("mFNY201_2755", B("PNY213") ? getLong("mFNY213_0490") : 0);

        mFNY201_2760 = setLong("mFNY201_2760", B("PNY216") ? (getLong("mFNY216_0390") + getLong("mFNY216_0490")) : 0);

        mFNY201_2770 = setLong("mFNY201_2770", B("PNY215") ? getLong("mFNY215_0610") : 0);

        if (B("rbFNYIT209")) CallSub(new cit209());
        else setBoolean("PNY209", false);
        mFNY201_2775 = setLong("mFNY201_2775", B("PNY209") ? getLong("mFNY209_9000") : 0);

        mFNY201_2780 = setLong("mFNY201_2780", B("PNY214") ? getLong("mFNY214_0550") : 0);

        mFNY201_2790 = setLong("mFNY201_2790", B("PNY272") ? (getLong("mFNY272_0200") + getLong("mFNY272_0230")) : 0);

        // With 1000CF, the amount is 62.5, or 125 for C2 or C5, and it drops to 0 once 9050
        // exceeds 250000. With 1000CP, it is 9.58 per unit of 1140 and 1150, truncated, so 12 and
        // 0 give 114. Otherwise it is 0.
        mFNY201_2800 = setLong("mFNY201_2800", B("rbFNY201_1000CF") ? (!(B("rbFNY201_1090C2") || B("rbFNY201_1090C5")) ? (mFNY201_9050 > 250000 ? 0.0 : 62.5) : (mFNY201_9050 > 250000 ? 0 : 125))
               : ((B("rbFNY201_1000CP") ? (long) (getLong("mFNY201_1140") * 9.58 + getLong("mFNY201_1150") * 9.58) : 0.0)));

        mFNY201_2810 = setLong("mFNY201_2810", B("PNY215") ? getLong("mFNY215_0780") : 0);
        mFNY201_2820 = setLong("mFNY201_2820", B("PNY21A") ? getLong("mFNY21A_5030") : 0);
        mFNY201_2840 = getLong("mFNY201_2840");
        mFNY201_2850 = getLong("mFNY201_2850");
        // 2830 subtracts the user entries 2840 and 2850 from the summed mFNYWT, mFNYUI and
        // getStateWithholding amounts. 2870 adds both back, so moving an amount among these three
        // lines leaves 2870 unchanged.
        mFNY201_2830 = setLong("mFNY201_2830", getLong("mFNYWT_0210") + getLong("mFNYUI_0140_0") + getLong("mFNYUI_0140_1") + getStateWithholding("NY") - mFNY201_2840 - mFNY201_2850);
        mFNY201_2860 = getLong("mFNY201_2860");
        mFNY201_2870 = setLong("mFNY201_2870", mFNY201_2755 + mFNY201_2760 + mFNY201_2770 + mFNY201_2775 + mFNY201_2780 + mFNY201_2790 + mFNY201_2800 + mFNY201_2810 + mFNY201_2820 + mFNY201_2830 + mFNY201_2840 + mFNY201_2850 + mFNY201_2860);
        // 2880 is payments less 2750Q, and 2890 then takes the user's 2900 from it.
        mFNY201_2880 = nsetLong("mFNY201_2880", mFNY201_2870 - mFNY201_2750Q);
        mFNY201_2900 = getLong("mFNY201_2900");
        mFNY201_2890 = setLong("mFNY201_2890", mFNY201_2880 - mFNY201_2900);
        // PNY2105 is read as stored; nothing in this method sets it.
        if (B("PNY2105")) {
            mFNY201_2920 = setLong("mFNY201_2920", getLong("mFNY2105_0180") + getLong("mFNY2105_0500"));
        } else mFNY201_2920 = setLong("mFNY201_2920", 0);
        // 2910 is 2750Q less payments plus 2920, the reverse of the 2880 difference.
        mFNY201_2910 = nsetLong("mFNY201_2910", mFNY201_2750Q - mFNY201_2870 + mFNY201_2920);
    }

}
