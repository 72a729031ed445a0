/*
 * Computes one state corporate return in a single docalc pass. It sets the return and filing
 * codes, takes starting figures from mF1120_ and mF4626_ fields, and builds each total from totals
 * computed earlier, so the statements must keep their order. Ratio lines divide only when the
 * denominator is non-zero, and weights fall back to 0.25, 0.25 and 0.5 when none is entered. When
 * rbFFL1120SCHIV is set, a schedule path replaces the amount carried to mFFL11_0120. It ends by
 * adding errors for empty required fields and filling the period dates.
 */
package Btax.ffly10;

import Btax.base.calc;

import java.util.Date;

public class c1120 extends calc {

    @Override
    public void docalc() {
        addTitle("Form 1120 Florida");
        setBoolean("rbFFL1120", true);
        setBoolean("PFLC0", true);
        // Filing codes for this return; the category in sF8453_STCA is PART when rbF1065 is set
        // and CORP otherwise.
        setString("sF8453_STGC", "FLST");
        setString("sF8453_STST", "1120");
        if (B("rbF1065")) {
            setString("sF8453_STCA", "PART");
        } else {
            setString("sF8453_STCA", "CORP");
        }

        setString("sF8453_STSV", "");
        // sFF11_0500 is filled from sF1120_2440 only when it is empty, so a value already entered
        // is kept.
        if (isEmpty("sFF11_0500")) {
            setString("sFF11_0500", getString("sF1120_2440"));
        }
        long lFF11_0060 = setLong("mFFL11_0060", getLong("mF1120_0530"));
        // Each line amount below has a paired boolean that is set true only when the amount is
        // negative, e.g. -500 sets it and 0 does not.
        setBoolean("mFFL11_0140", lFF11_0060 < 0);
        long lFF11_0070 = getLong("mFFL11_0070");
        setBoolean("rbFFL11_0150", lFF11_0070 < 0);
        // mFFL11_2150 must be written before the next total, because that list includes 2150; 2160
        // in the following list is read as entered.
        setLong("mFFL11_2150", getLongTotal("mFFL11_", "2153,2156,2159"));
        long lFF11_2170 = setLong("mFFL11_2170", getLongTotal("mFFL11_", "0950,0970,0990,4200,4220,"
                + "4240,2010,2030,2050,2070,2090,2110,2130,4260,2150"));
        long lFF11_2180 = setLong("mFFL11_2180", getLongTotal("mFFL11_", "0960,0980,2000,4210,4230,"
                + "4250,2020,2040,2060,2080,2100,2120,2140,4270,2160"));
        // The first of the two sums becomes 0080; the second, 2180, is reused further down as
        // 3230.
        long lFF11_0080 = setLong("mFFL11_0080", lFF11_2170);
        setBoolean("rbFFL11_0160", lFF11_0080 < 0);
        // Example: 0060 = 100000, 0070 = 5000 and 0080 = -2000 give 103000.
        long lFF11_0090 = setLong("mFFL11_0090", lFF11_0060 + lFF11_0070 + lFF11_0080);
        setBoolean("rbFFL11_0170", lFF11_0090 < 0);
        long lFF11_3380 = setLong("mFFL11_3380", getLongTotal("mFFL11_", "3330,3350,3370"));
        long lFF11_3510 = setLong("mFFL11_3510", getLongTotal("mFFL11_", "3420,3480,3500"));
        long lFF11_3520 = setLong("mFFL11_3520", lFF11_3380 + lFF11_3510);
        // The 3380 + 3510 result is stored again as 2340, which the 2400 total reads.
        setLong("mFFL11_2340", lFF11_3520);
        long lFF11_2190 = getLong("mFFL11_2190");
        long lFF11_2200 = getLong("mFFL11_2200");
        long lFF11_2210 = getLong("mFFL11_2210");
        // Example: 2190 = 300, 2200 = 200 and 2210 = 100 give 400 for 2220.
        long lFF11_2220 = setLong("mFFL11_2220", lFF11_2190 + lFF11_2200 - lFF11_2210);
        long lFF11_2240 = getLong("mFFL11_2240");
        long lFF11_2250 = getLong("mFFL11_2250");
        setLong("mFFL11_2260", lFF11_2240 - lFF11_2250);
        // 2380 must be written before the 2400 and 2410 totals read it; 2410 is read back further
        // down as 3250.
        setLong("mFFL11_2380", getLongTotal("mFFL11_", "2383,2386,2389"));
        long lFF11_2400 = setLong("mFFL11_2400", getLongTotal("mFFL11_",
                "2220,2260,2280,2300,4100,4120,2340,2360,2380"));
        setLong("mFFL11_2410", getLongTotal("mFFL11_",
                "2230,2270,2290,2310,4110,4130,2350,2370,2390"));
        long lFF11_0100 = setLong("mFFL11_0100", lFF11_2400);
        setBoolean("rbFFL11_0180", lFF11_0100 < 0);
        // Example: 0090 = 103000 and 0100 = 3000 give 100000.
        long lFF11_0110 = setLong("mFFL11_0110", lFF11_0090 - lFF11_0100);
        setBoolean("rbFFL11_0190", lFF11_0110 < 0);
        long lFF11_3200 = setLong("mFFL11_3200", getLongTotal("mFFL11_",
                "3030,3040,3050,3060,3070,3080,3090,3100,3110,3120,3130,"
                + "3140,3150,3160,3170,3180,3182,3184,3190"));
        // mF4626_0310 is the first part of the 3240 sum, and 3230 copies the 2180 total from
        // above.
        long lFF11_3210 = setLong("mFFL11_3210", getLong("mF4626_0310"));
        long lFF11_3220 = getLong("mFFL11_3220");
        long lFF11_3230 = setLong("mFFL11_3230", lFF11_2180);
        long lFF11_3240 = setLong("mFFL11_3240", lFF11_3210 + lFF11_3220 + lFF11_3230);
        long lFF11_3250 = setLong("mFFL11_3250", getLong("mFFL11_2410"));
        // 3260 is the amount the schedule path stores as 2940.
        long lFF11_3260 = setLong("mFFL11_3260", lFF11_3240 - lFF11_3250);
        long lFF11_3270 = getLong("mFFL11_3270");
        long lFF11_3300 = setLong("mFFL11_3300", lFF11_3270 + getLong("mFFL11_3280") - getLong("mFFL11_3290"));
        // A double product goes to setLong, e.g. 3300 = 100000 gives 3300.0; 3310 is the lower
        // bound used for 0240.
        long lFF11_3310 = setLong("mFFL11_3310", lFF11_3300 * 0.033);

        long lFF11_2590 = setLong("mFFL11_2590", getLongTotal("mFFL11_", "2550,2560,2570,2580"));
        long lFF11_2640 = setLong("mFFL11_2640", getLongTotal("mFFL11_", "2600,2610,2620,2630"));
        long lFF11_2690 = setLong("mFFL11_2690", getLongTotal("mFFL11_", "2650,2660,2670,2680"));
        long lFF11_2740 = setLong("mFFL11_2740", getLongTotal("mFFL11_", "2700,2710,2720,2730"));
        // Division by 2.0 keeps the half, e.g. (1001 + 1000) / 2.0 = 1000.5, before setLong
        // receives it.
        long lFF11_2750 = setLong("mFFL11_2750", (lFF11_2590 + lFF11_2640) / 2.0);
        long lFF11_2780 = setLong("mFFL11_2780", (lFF11_2690 + lFF11_2740) / 2.0);
        long lFF11_2760 = getLong("mFFL11_2760");
        long lFF11_2790 = getLong("mFFL11_2790");
        long lFF11_2770 = setLong("mFFL11_2770", lFF11_2750 + lFF11_2760);
        long lFF11_2800 = setLong("mFFL11_2800", lFF11_2780 + lFF11_2790);
        long lFF11_2840 = setLong("mFFL11_2840", getLongTotal("mFFL11_", "2820,2830"));
        long lFF11_2860 = setLong("mFFL11_2860", getLongTotal("mFFL11_", "2810,2850"));
        // 2420 and 2450 copy the 2770 and 2800 sums, so the first ratio, 2480, is 2770 over 2800.
        long lFF11_2420 = setLong("mFFL11_2420", lFF11_2770);
        long lFF11_2450 = setLong("mFFL11_2450", lFF11_2800);
        // The ratio is first stored as 0 so it stays 0 when the denominator is zero; the * 1.0
        // forces floating division, e.g. 300 / 400 gives 0.75 rather than 0.
        double fFFL11_2480 = setDouble("fFFL11_2480", 0);
        if (lFF11_2450 != 0) {
            fFFL11_2480 = setDouble("fFFL11_2480", lFF11_2420 * 1.0 / lFF11_2450);
        }
        // default weight when none is entered
        double fFFL11_2485 = getDouble("fFFL11_2485");
        if (fFFL11_2485 == 0) {
            fFFL11_2485 = 0.25;
        }
        // The default weight is used only here; fFFL11_2485 is not written back, so an unentered
        // weight stays 0 while 2510 uses 0.25, e.g. 0.75 * 0.25 = 0.1875.
        double fFFL11_2510 = setDouble("fFFL11_2510", fFFL11_2480 * fFFL11_2485);

        // The second ratio reads 2430 and 2460 as entered rather than from computed totals.
        long lFF11_2430 = getLong("mFFL11_2430");
        long lFF11_2460 = getLong("mFFL11_2460");
        double fFFL11_2490 = setDouble("fFFL11_2490", 0);
        if (lFF11_2460 != 0) {
            fFFL11_2490 = setDouble("fFFL11_2490", lFF11_2430 * 1.0 / lFF11_2460);
        }
        double fFFL11_2495 = getDouble("fFFL11_2495");
        if (fFFL11_2495 == 0) {
            fFFL11_2495 = 0.25;
        }
        double fFFL11_2520 = setDouble("fFFL11_2520", fFFL11_2490 * fFFL11_2495);
        // The third ratio is 2840 over 2860, weighted 0.5 when no weight is entered.
        long lFF11_2440 = setLong("mFFL11_2440", lFF11_2840);

        long lFF11_2470 = setLong("mFFL11_2470", lFF11_2860);
        double fFFL11_2500 = setDouble("fFFL11_2500", 0);
        if (lFF11_2470 != 0) {
            fFFL11_2500 = setDouble("fFFL11_2500", lFF11_2440 * 1.0 / lFF11_2470);
        }
        double fFFL11_2505 = getDouble("fFFL11_2505");
        if (fFFL11_2505 == 0) {
            fFFL11_2505 = 0.5;
        }
        double fFFL11_2530 = setDouble("fFFL11_2530", fFFL11_2500 * fFFL11_2505);
        // With all default weights the factor is 0.25a + 0.25b + 0.5c, e.g. ratios 0.75, 0.5 and
        // 0.6 give 0.1875 + 0.125 + 0.3 = 0.6125.
        double fFFL11_2540 = setDouble("fFFL11_2540", fFFL11_2510 + fFFL11_2520 + fFFL11_2530);
        long lFF11_2870 = getLong("mFFL11_2870");
        long lFF11_2890 = getLong("mFFL11_2890");
        // A single ratio, 2870 over 2890, is 0 when 2890 is 0; 2920 does the same for 2880 over
        // 2900.
        double fFFL11_2910 = setDouble("fFFL11_2910", lFF11_2890 == 0 ? 0 : (lFF11_2870 * 1.0 / lFF11_2890));
        long lFF11_2880 = getLong("mFFL11_2880");
        long lFF11_2900 = getLong("mFFL11_2900");
        double fFFL11_2920 = setDouble("fFFL11_2920", lFF11_2900 == 0 ? 0 : (lFF11_2880 * 1.0 / lFF11_2900));
        long lFF11_0120;
        // Schedule path: 2930 takes the 0110 amount and 2940 the 3260 amount, each multiplied by
        // its factor; only 3010, which is 2970 less 4060, reaches 0120.
        if (B("rbFFL1120SCHIV")) {
            long lFF11_2930 = setLong("mFFL11_2930", lFF11_0110);
            long lFF11_2940 = setLong("mFFL11_2940", lFF11_3260);
            double fFFL11_2950 = setDouble("fFFL11_2950", fFFL11_2540);
            double fFFL11_2960 = setDouble("fFFL11_2960", fFFL11_2910);
            // Example: 0110 = 100000 with a factor of 0.6125 gives 61250.0 for 2970.
            long lFF11_2970 = setLong("mFFL11_2970", lFF11_2930 * fFFL11_2950);
            long lFF11_2980 = setLong("mFFL11_2980", lFF11_2940 * fFFL11_2960);
            long lFF11_2990 = getLong("mFFL11_2990");
            long lFF11_3000 = getLong("mFFL11_3000");
            long lFF11_4000 = getLong("mFFL11_4000");
            long lFF11_4010 = getLong("mFFL11_4010");
            long lFF11_4020 = getLong("mFFL11_4020");
            long lFF11_4030 = getLong("mFFL11_4030");
            long lFF11_4040 = getLong("mFFL11_4040");
            long lFF11_4050 = getLong("mFFL11_4050");
            long lFF11_4060 = setLong("mFFL11_4060", lFF11_2990 + lFF11_4000 + lFF11_4020 + lFF11_4040);
            long lFF11_4070 = setLong("mFFL11_4070", lFF11_3000 + lFF11_4010 + lFF11_4030 + lFF11_4050);
            long lFF11_3010 = setLong("mFFL11_3010", lFF11_2970 - lFF11_4060);
            long lFF11_3020 = setLong("mFFL11_3020", lFF11_2980 - lFF11_4070);
            lFF11_0120 = setLong("mFFL11_0120", lFF11_3010);
        } else {
            // Without the schedule, 0120 is 0110 unchanged.
            lFF11_0120 = setLong("mFFL11_0120", lFF11_0110);
        }
        setBoolean("rbFFL11_0200", lFF11_0120 < 0);
        long lFF11_0130 = getLong("mFFL11_0130");
        setBoolean("rbFFL11_0210", lFF11_0130 < 0);
        long lFF11_0220 = getLong("mFFL11_0220");
        long lFF11_0230 = setLong("mFFL11_0230", lFF11_0120 + lFF11_0130 - lFF11_0220);
        // 0240 takes the larger of 0.055 times 0230 and 3310, e.g. 0230 = 61250 gives 3368.75
        // against 3300; the value is replaced further down, where the schedule case also considers
        // 4010.
        setLong("mFFL11_0240", Math.max(0.055 * lFF11_0230, lFF11_3310));
        long lFF11_0730 = setLong("mFFL11_0730", getLong("mF1120_0420"));
        // 0740 is the larger of 0120 and 3270, and 0760 subtracts 0750 from it.
        long lFF11_0740 = setLong("mFFL11_0740", Math.max(lFF11_0120, lFF11_3270));
        long lFF11_0750 = getLong("mFFL11_0750");
        long lFF11_0760 = setLong("mFFL11_0760", lFF11_0740 - lFF11_0750);

        long lFF11_0770 = getLong("mFFL11_0770");
        long lFF11_0780 = getLong("mFFL11_0780");
        long lFF11_0790 = getLong("mFFL11_0790");
        // first non-zero factor, otherwise 1
        double fFl11_0820;
        if (fFFL11_2540 != 0) {
            fFl11_0820 = fFFL11_2540;
        } else {
            if (fFFL11_2910 != 0) {
                fFl11_0820 = fFFL11_2910;
            } else {
                fFl11_0820 = 1;
            }
        }
        // 0810 takes 0.4 of 0800, and 0830 multiplies that by the chosen factor, which the same
        // statement stores in fFl11_0820.
        long lFF11_0800 = setLong("mFFL11_0800", lFF11_0770 - lFF11_0780 - lFF11_0790);

        long lFF11_0810 = setLong("mFFL11_0810", lFF11_0800 * 0.4);
        long lFF11_0830 = setLong("mFFL11_0830", lFF11_0810 * setDouble("fFl11_0820", fFl11_0820));
        long lFF11_0840 = getLong("mFFL11_0840");
        long lFF11_0850 = setLong("mFFL11_0850", lFF11_0830 + lFF11_0840);
        // nsetLong receives the negation of 0760, e.g. 0760 = -500 passes 500, which 0880 then
        // subtracts.
        long lFF11_0860 = nsetLong("mFFL11_0860", -lFF11_0760);
        long lFF11_0870 = getLong("mFFL11_0870");
        long lFF11_0880 = setLong("mFFL11_0880", lFF11_0850 - lFF11_0860 - lFF11_0870);
        // 0880 is scaled by 2.5 and then by 0.022, e.g. 10000 gives 25000 and then 550.0 for 0900,
        // before 0910 plus 0920 is subtracted.
        long lFF11_0890 = nsetLong("mFFL11_0890", lFF11_0880 * 2.5);
        long lFF11_0900 = setLong("mFFL11_0900", lFF11_0890 * 0.022);
        long lFF11_0910 = getLong("mFFL11_0910");
        long lFF11_0920 = getLong("mFFL11_0920");
        long lFF11_0930 = setLong("mFFL11_0930", lFF11_0910 + lFF11_0920);
        long lFF11_0940 = setLong("mFFL11_0940", lFF11_0900 - lFF11_0930);
        long lFF11_0240;
        // The schedule case compares 0.055 times the larger of 0230 and 4010 against 3310, e.g.
        // 0230 = 40000 and 4010 = 60000 give 3300 against 3300.
        if (B("rbFFL1120SCHIV")) {
            long lFF11_4010 = getLong("mFFL11_4010");
            lFF11_0240 = setLong("mFFL11_0240", Math.max(0.055 * Math.max(lFF11_0230, lFF11_4010), lFF11_3310));
        } else {
            lFF11_0240 = setLong("mFFL11_0240", Math.max(0.055 * lFF11_0230, lFF11_3310));
        }
        long lFF11_0250 = setLong("mFFL11_0250", lFF11_3200);
        long lFF11_0260 = setLong("mFFL11_0260", lFF11_0940);
        // 0270 = 0240 - 0250 + 0260, with 0250 copying the 3200 total and 0260 the 0940 result.
        long lFF11_0270 = setLong("mFFL11_0270", lFF11_0240 - lFF11_0250 + lFF11_0260);
        long lFF11_0370 = setLong("mFFL11_0370", getLongTotal("mFFL11_", "0330,0340,0350,0360"));
        long lFF11_0380 = setLong("mFFL11_0380", lFF11_0270 + lFF11_0370);

        long lFF11_0390 = getLong("mFFL11_0390");
        long lFF11_0400 = getLong("mFFL11_0400");
        long lFF11_0410 = setLong("mFFL11_0410", lFF11_0390 + lFF11_0400);
        // 0420 subtracts 0390 + 0400 from 0380, and 0430 subtracts 0440 from that; both values go
        // through nsetLong.
        long lFF11_0420 = nsetLong("mFFL11_0420", lFF11_0380 - lFF11_0410);
        long lFF11_0440 = getLong("mFFL11_0440");
        nsetLong("mFFL11_0430", lFF11_0420 - lFF11_0440);
        // Each required field left null adds its own error, and none of the checks stops the
        // others, so every missing field is reported.
        if (isNull("stateFFL11_0450")) {
            addError("This is required", "stateFFL11_0450");
        }
        if (isNull("sFFL11_0550")) {
            addError("This is required", "sFFL11_0550");
        }
        if (isNull("sFFL11_0570")) {
            addError("This is required", "sFFL11_0570");
        }
        if (isNull("stateFFL11_0580")) {
            addError("This is required", "stateFFL11_0580");
        }
        if (isNull("zipFFL11_0590")) {
            addError("This is required", "zipFFL11_0590");
        }
        if (isNull("sFFL11_0690")) {
            addError("This is required", "sFFL11_0690");
        }
        if (isNull("sFFL11_0700")) {
            addError("This is required", "sFFL11_0700");
        }
        if (isNull("sFFL11_0710")) {
            addError("This is required", "sFFL11_0710");
        }
        if (isNull("telFFL11_0680")) {
            addError("This is required", "telFFL11_0680");
        }
        // A missing filing date adds an error and is then set to the current date.
        if (getDate("dFFL11_1170") == null) {
            addError("This is required", "dFFL11_1170");
            setDate("dFFL11_1170", new Date());
        }
        // rbFFL11_0722 and rbFFL11_0724 mirror the rbF1120 and rbF1120S selections.
        setBoolean("rbFFL11_0722", B("rbF1120"));
        setBoolean("rbFFL11_0724", B("rbF1120S"));

        // The period start and end copy dF1120_0010 and dF1120_0020, and fall back to fixed
        // calendar dates when those are null.
        if (getDate("dF1120_0010") == null) {
            setDate("dFFL11_0010", new Date("01/01/2010"));
        } else {
            setDate("dFFL11_0010", getDate("dF1120_0010"));
        }
        if (getDate("dF1120_0020") == null) {
            setDate("dFFL11_0020", new Date("12/31/2010"));
        } else {
            setDate("dFFL11_0020", getDate("dF1120_0020"));
        }

    }
}
