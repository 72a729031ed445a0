/*
 * Computes the New York IT-203 return in one pass of docalc. It copies identity and filing status
 * from the mF1040_ and rbF1040_ fields, then builds two parallel income columns. From those it
 * derives the deduction, the tax, the credits, an income percentage, the payments and the balance.
 * Each schedule or attachment runs through CallSub only when its rb selection flag is set;
 * otherwise its P presence flag is forced false, and this file reads a module's output only while
 * that P flag is on. Modules share data through the named fields of the calc store, so a field is
 * current only if it was written earlier in the same pass.
 */
package Btax.newyork;

import Btax.base.calc;
import Btax.fnyy10.cny;
import Btax.fnyy10.cit135;
import Btax.fnyy10.cit216;
import Btax.fnyy10.cit215;
import Btax.fnyy10.cit220;
import Btax.fnyy10.cy203;

public class cit203 extends calc {
	public void docalc() {
        addTitle("New York IT-203");
        setBoolean ("rbFNYIT203", true);
        setBoolean ("PNY203", true);

        setString("sFNY40_BLOCK", "");
        setString("sFNY40_0305F1L6", "IT-203");


        //	Copy over who this is for
        setString("sFNY203_5040L25", getString("sF1040_1323"));
        setString("sFNY203_5050L25", getString("sF1040_1327"));

        //    Fixup the radio buttons
        if (!B("rbFNY203_1000CP") && !B("rbFNY203_1000CS")) {
            // Defaults the 1000 pair to CS when neither CP nor CS is checked; the 3010 line tests
            // CF and CP, so with this default it yields 0 unless the user picks otherwise.
            setBoolean ("rbFNY203_1000CS", true);
        }
        if (!B("rbFNY203_1010CP") && !B("rbFNY203_1010CN") &&
                !B("rbFNY203_1010CC") && !B("rbFNY203_1010CS")) {
            // Same default for the four-way 1010 group: CS when none of CP, CN, CC or CS is set.
            setBoolean ("rbFNY203_1010CS", true);
        }

        // The state field gets NY only while sFNY203_1020L35 holds something, so clearing that
        // entry also clears the state.
        setString("stateFNY203_1040L2", isEmpty("sFNY203_1020L35") ? "" : "NY");


        //    Copy over the filing information
        if (!B("rbFNY203_1090C1") && !B("rbFNY203_1090C2") &&
            !B("rbFNY203_1090C3") && !B("rbFNY203_1090C4") &&
            !B("rbFNY203_1090C5")) {
        	// Filing status is copied from the rbF1040_FS flags only when no 1090 choice exists
        	// yet, so a choice made on this form survives later passes.
        	setBoolean ("rbFNY203_1090C1", B("rbF1040_FS1"));
            setBoolean ("rbFNY203_1090C2", B("rbF1040_FS2"));
            setBoolean ("rbFNY203_1090C3", B("rbF1040_FS3"));
            setBoolean ("rbFNY203_1090C4", B("rbF1040_FS4"));
            setBoolean ("rbFNY203_1090C5", B("rbF1040_FS5"));
        }

        // FS is the index of the first set 1090 choice, checked C1 to C5, or 0 if none is set; it
        // feeds the cny tax and household credit routines and picks the IT-215 line.
        int FS = 0;

        if (B("rbFNY203_1090C1")) FS = 1;
        else if (B("rbFNY203_1090C2")) FS = 2;
        else if (B("rbFNY203_1090C3")) FS = 3;
        else if (B("rbFNY203_1090C4")) FS = 4;
        else if (B("rbFNY203_1090C5")) FS = 5;

        //
        //    Calculate the IT-135 Schedule
        //
        if (B("rbFNYIT135")) {
            CallSub(new cit135 ());
        } else {
            setBoolean ("PNY135", false);
        }

        //
        //    Now for the 203 form
        //

        //    Simple copies of the federal adjusted taxable income
        long	a9000 = setLong("mFNY203_9000", 	getLong("mF1040_0375"));
        // Each pair below writes a copied amount into the first column and reads the user-entered
        // amount for the same line of the second column.
        long	a2000 = getLong("mFNY203_2000");

        long	a9010 = setLong("mFNY203_9010", 	getLong("mF1040_0380"));
        long	a2020 = getLong("mFNY203_2020");

        long	a9020 = setLong("mFNY203_9020", 	getLong("mF1040_0394"));
        long	a2030 = getLong("mFNY203_2030");

        long	a9030 = setLong("mFNY203_9030", 	getLong("mF1040_0420"));
        long	a2040 = getLong("mFNY203_2040");

        long	a2050 = setLong("mFNY203_2050", 	getLong("mF1040_0430"));
        long	a2060 = getLong("mFNY203_2060");

        long	a2070 = setLong("mFNY203_2070", 	getLong("mF1040_0440"));
        long	a2080 = getLong("mFNY203_2080");

        long	a2090 = setLong("mFNY203_2090", 	getLong("mF1040_0450"));
        long	a2100 = getLong("mFNY203_2100");

        long	a2110 = setLong("mFNY203_2110", 	getLong("mF1040_0470"));
        long	a2120 = getLong("mFNY203_2120");

        long	a2130 = setLong("mFNY203_2130", 	getLong("mF1040_0480"));
        long	a2140 = getLong("mFNY203_2140");

        long	a2160 = setLong("mFNY203_2160", 	getLong("mF1040_0495"));
        long	a2170 = getLong("mFNY203_2170");

        long	a2190 = setLong("mFNY203_2190",       getLong("mF1040_0510"));
        long	a2200 = getLong("mFNY203_2200");

        long	a2210 = setLong("mFNY203_2210",       getLong("mF1040_0520"));
        long	a2220 = getLong("mFNY203_2220");

        long	a2230 = setLong("mFNY203_2230", 	getLong("mF1040_0552"));
        long	a2240 = getLong("mFNY203_2240");

        long	a9040 = setLong("mFNY203_9040", 	getLong("mF1040_0557"));
        long	a2250 = getLong("mFNY203_2250");

        // 2300 sums 2270 and 2290 on this form instead of copying a mF1040_ amount.
        long	a2300 = setLong("mFNY203_2300", 	getLong("mFNY203_2270") +
                        getLong("mFNY203_2290"));
        long	a2310 = getLong("mFNY203_2310");

        // taxable totals the first column and ataxable the second; both are replaced below by
        // their values after the 2380 and 2390 reductions, so the household credit and the 3010
        // limit test see the reduced totals.
        long	taxable = setLong("mFNY203_2320",     a9000 + a9010 + a9020 +
                        a9030 + a2050 + a2070 + a2090 +
                        a2110 + a2130 + a2160 + a2190 +
                        a2210 + a2230 + a9040 + a2300);
        long	ataxable = setLong("mFNY203_2330",    a2000 + a2020 + a2030 +
                        a2040 + a2060 + a2080 + a2100 +
                        a2120 + a2140 + a2170 + a2200 +
                        a2220 + a2240 + a2250 + a2310);

        //
        //    OK, now some NY specific reductions
        //

        long	a2380 = setLong("mFNY203_2380", 	getLong("mF1040_0740"));
        long	a2390 = getLong("mFNY203_2390");

        long	a9050 = nsetLong("mFNY203_9050", taxable - a2380);
        long	a2400 = nsetLong("mFNY203_2400", ataxable - a2390);
        taxable = a9050;
        ataxable = a2400;

        long a2410 = getLong("mFNY203_2410");
        long a2420 = getLong("mFNY203_2420");
        long a2430 = getLong("mFNY203_2430");
        long a2440 = getLong("mFNY203_2440");
        long a2490 = setLong("mFNY203_2490", getLong("mFNY203_2460") + getLong("mFNY203_2480"));
        long a2500 = getLong("mFNY203_2500");

        // 2510 and 2520 add each column's additions (2410, 2430 and 2490 to the first; 2420, 2440
        // and 2500 to the second) to the reduced totals.
        long a2510 = setLong("mFNY203_2510", taxable + a2410 + a2430 + a2490);
        long a2520 = setLong("mFNY203_2520", ataxable + a2420 + a2440 + a2500);

        //    Now for the subtractions

        long a9060 = setLong("mFNY203_9060", getLong("mF1040_0420"));
        a2040 = getLong("mFNY203_2040");
        long a2530 = getLong("mFNY203_2530");
        long a2540 = getLong("mFNY203_2540");

        long a9070 = setLong("mFNY203_9070", getLong("mF1040_0557"));
        a2250 = getLong("mFNY203_2250");
        long a2550 = getLong("mFNY203_2550");
        long a2560 = getLong("mFNY203_2560");
        long a2570 = getLong("mFNY203_2570");
        long a2580 = getLong("mFNY203_2580");
        long a2630 = getLong("mFNY203_2630");
        long a2640 = getLong("mFNY203_2640");

        // Subtraction totals per column; 9060 and 9070 copy the same mF1040_ values as 9030 and
        // 9040.
        long	b2650 = setLong("mFNY203_2650", a9060 + a2530 + a9070 + a2550 + a2570 + a2630);
        long	b2660 = setLong("mFNY203_2660", a2040 + a2540 + a2250 + a2560 + a2580 + a2640);

        // 2670 and 2680 are the column amounts after subtractions; income mirrors 2670 into 9080
        // and drives the phaseout below.
        long a2670 = nsetLong("mFNY203_2670", a2510 - b2650);
        long a2680 = nsetLong("mFNY203_2680", a2520 - b2660);
        long income = setLong("mFNY203_9080", a2670);

        //    Let us now figure out the new amounts, # 2690
        long a2690x = 0;

        // With rbFSCHA set, the itemized path copies amounts from the mFSCHA_ fields and reduces
        // them by an income phaseout; otherwise every itemized line is zeroed and a2690x stays 0.
        if (B("rbFSCHA")) {
            //    Schedule A is used
            // 6000
            setLong("mFNY203_6000", getLong("mFSCHA_0080"));
            setLong("mFNY203_6010", getLong("mFSCHA_0150"));
            setLong("mFNY203_6020", getLong("mFSCHA_0290"));
            setLong("mFNY203_6030", getLong("mFSCHA_0380"));
            setLong("mFNY203_6040", getLong("mFSCHA_0390"));
            setLong("mFNY203_6050", getLong("mFSCHA_0465"));
            setLong("mFNY203_6060", getLong("mFSCHA_0495"));
            // 6090 takes 6080 from 6070; 6100 adds mFNY23BB_0400 only under PNY23BB, but the
            // IT-203B schedules run later in this pass, so the flag and amount used here are those
            // already stored.
            long a6070 = setLong("mFNY203_6070", getLong("mFSCHA_0520"));
            // 6090
            long a6090 = setLong("mFNY203_6090", a6070 - getLong("mFNY203_6080"));
            // 6100
            long a6100 = setLong("mFNY203_6100", B("PNY23BB") ? getLong("mFNY23BB_0400") : 0);
            // 6120
            long a6120 = setLong("mFNY203_6120", a6090 +
                               a6100 + getLong("mFNY203_6110"));

            // 6130
            long a6130 =  0;

            // Between 100000 and 475000, both exclusive, the reduction is 25% of 6120 scaled by
            // how far income passes 100000 (C1 or C3), 150000 (C4) or 200000 (others), capped at
            // 50000. Example: 6120 of 40000, status C1, income 125000 gives red 25000, 25% rounded
            // to 10000, times 0.5 is 5000 for 6130.
            if ((income > 100000) && (income < 475000)) {
                // use phaseout table
                long red = income - (B("rbFNY203_1090C1") || B("rbFNY203_1090C3") ?
                            100000 : (B("rbFNY203_1090C4") ? 150000 : 200000));

                // Income above 100000 but below a 150000 or 200000 threshold gives a negative red,
                // which is clamped to zero so no reduction applies.
                if (red < 0) {
                    red = 0;
                }

                long red1 = red;
                if (red1 > 50000.0) {
                    red1 = 50000;
                }

                a6130 = setLong("mFNY203_6130",
                    (long)((long)((a6120 * 0.25 + 0.5)) * ((double)red1 / 50000.0) + 0.5));

            } else if ((income >= 475000) && (income < 525000)) {
                // use phaseout table
                long red1 = income - 475000;
                if (red1 > 50000) {
                    red1 = 50000;
                }

                // From 475000 up to 525000, 6130 is the full 25% plus a further share growing to
                // another 25% across 50000. Example: 6120 of 40000 and income 500000 give red2
                // 10000 plus 0.5 of 10000, so 15000.
                long red2 = (long)(a6120 * 0.25 + 0.5);
                a6130 = setLong("mFNY203_6130",
                     red2 + (long)(((double)red1 / 50000.0) * (double)red2 + 0.5));
            } else if (income >= 525000) {
                // use phaseout table
                double a6120a = 0.5 * a6120;
                // From 525000 on, half of 6120 is removed; income at or below 100000 reaches the
                // last else and removes nothing.
                a6130 = setLong("mFNY203_6130", a6120a);
            } else {
                a6130 = setLong("mFNY203_6130", 0);
            }

            // 6140
            a2690x = setLong("mFNY203_6140", a6120 - a6130);

        } else {
            setLong("mFNY203_6000", 0);
            setLong("mFNY203_6010", 0);
            setLong("mFNY203_6020", 0);
            setLong("mFNY203_6030", 0);
            setLong("mFNY203_6040", 0);
            setLong("mFNY203_6050", 0);
            setLong("mFNY203_6060", 0);
            setLong("mFNY203_6070", 0);
            getLong("mFNY203_6080") ;
            setLong("mFNY203_6090", 0);
            getLong("mFNY203_6100");
            getLong("mFNY203_6120");
            setLong("mFNY203_6120", 0);
            setLong("mFNY203_6130", 0);
            a2690x = setLong("mFNY203_6140", 0);
        }

        // The standard amount depends on the filing choice: 3000 when C1 and 1110C1 are both set,
        // 7500 for C1 or C3, 15000 for C2 or C5, 10500 for C4, and 0 when no choice is set.
        long a2690 = 0;

        // 2700
        if (B("rbFNY203_1090C1") && B("rbFNY203_1110C1")) a2690 = 3000;
        else if (B("rbFNY203_1090C1")) a2690 = 7500;
        else if (B("rbFNY203_1090C2")) a2690 = 15000;
        else if (B("rbFNY203_1090C3")) a2690 = 7500;
        else if (B("rbFNY203_1090C4")) a2690 = 10500;
        else if (B("rbFNY203_1090C5")) a2690 = 15000;



        // With status C3, an existing 2690 choice is honored: C2 takes the itemized amount and C1
        // keeps the standard one. Without a choice, and always for other statuses, the larger
        // amount wins and the radio pair is rewritten to match; a tie picks itemized because the
        // test is strict.
        if (B("rbFNY203_1090C3")) {
            if (B("rbFNY203_2690C1") || B("rbFNY203_2690C2")) {
                if (B("rbFNY203_2690C2")) a2690 = a2690x;
            } else {
                if (a2690 > a2690x) {
                    setBoolean ("rbFNY203_2690C1", true);
                    setBoolean ("rbFNY203_2690C2", false);
                } else {
                    setBoolean ("rbFNY203_2690C1", false);
                    setBoolean ("rbFNY203_2690C2", true);
                    a2690 = a2690x;
                }
            }
        } else {
            if (a2690 > a2690x) {
                setBoolean ("rbFNY203_2690C1", true);
                setBoolean ("rbFNY203_2690C2", false);
            } else {
                setBoolean ("rbFNY203_2690C1", false);
                setBoolean ("rbFNY203_2690C2", true);
                a2690 = a2690x;
            }

        }

        // 2700 stores the chosen amount and 2710 subtracts it from income.
        long a2710 = nsetLong("mFNY203_2710", income - setLong("mFNY203_2700", a2690));

        // 2720 is mF1040_0355 less mF1040_0167, and 2730 removes 1000 per unit of it, e.g. 3 less
        // 1 removes 2000.
        long a2720 = setLong("mFNY203_2720L2", getLong("mF1040_0355") - getLong("mF1040_0167"));

        long a2730 = nsetLong("mFNY203_2730", a2710 - 1000l * (a2720));

        // 2740
        long a2740 = setLong("mFNY203_2740", cny.CalcTax(FS, a2730, a2680));

        // 2750
        long a2750;
        // The household credit is zero when 1110C1 is set; otherwise cny computes it from FS,
        // mF1040_0355 cast to int, and the reduced first-column total.
        if( B("rbFNY203_1110C1")) {
            a2750 = setLong("mFNY203_2750", 0);
        } else {
             int numDep = (int) getLong("mF1040_0355");
             a2750 = setLong("mFNY203_2750",
                    cny.CalcHouseholdCredit(FS, numDep, taxable));
        }

        long a2760 = nsetLong("mFNY203_2760", a2740 - a2750);

        long a2770 = 0;
        if (B("rbFNYIT216")) {
            CallSub(new cit216 ());
        } else {
            setBoolean ("PNY216", false);
        }

        // 2770 takes mFNY216_0390 only when cit216 leaves PNY216 on.
        if (B("PNY216")) a2770 = getLong("mFNY216_0390");

        // 2780
        long a2780 = nsetLong("mFNY203_2780", a2760 - setLong("mFNY203_2770", a2770));
        //
        //    2790
        if (B("rbFNYIT215")) {
            CallSub(new cit215 ());
        } else {
            setBoolean ("PNY215", false);
        }

        long a2790 = 0;
        if (B("PNY215")) {
            // Filing status 3 takes the IT-215 amount from 0621; every other status takes it from
            // 0610.
            if (FS == 3) {
                a2790 = getLong("mFNY215_0621");
            } else {
                a2790 = getLong("mFNY215_0610");
            }
        }

        // 2790 copy
        a2790 = setLong("mFNY203_2790", a2790);

        // 2800
        long a2800 = nsetLong("mFNY203_2800", a2780 - a2790);

        // 2810
        double a2810 = 0;

        // 2810 is 2680 as a percentage of 2670, truncated to two decimals: 0 when 2670 is zero and
        // 100 when 2680 is larger. Example: 30000 of 120000 gives 2500.5, cast to 2500, so 25.00.
        if (a2670 == 0) {
            a2810 = 0;
        } else {
            if (a2680 > a2670) {
                a2810 = 100;
            } else {
                long a2810a = (long) ((a2680 * 100.0 * 100.0) / a2670 + 0.5);
                a2810 = (double) a2810a / 100.0;
            }
        }
        // The percentage goes to fFNY203_92810; 2810L10 holds it times 100 (2500 for 25.00), and
        // 2820 applies it to 2800.
        a2810 = setDouble("fFNY203_92810", a2810);

        // 2810, copy to user coupon
        setLong("mFNY203_2810L10", (100 * a2810));

        // 2820
        long a2820 = setLong("mFNY203_2820", a2800 * a2810 / 100.0);

        //    Call the attachment and the schedules
        if (B("rbFNYIT203ATT")) {
            // The attachment reads 2820, already set above, and 2830, which is written only
            // further down from the attachment's own 2320, so it sees 2830 as stored before this
            // call.
            CallSub (new cit203att ());
        } else {
            setBoolean ("PNY23A", false);
        }

        if (B("rbFNYIT203B")) {
            // Both IT-203B schedules depend on the single rbFNYIT203B flag, and each sets that
            // flag back to true when it runs.
            CallSub (new cit203bscha ());
        } else {
            setBoolean ("PNY23BA", false);
        }

        if (B("rbFNYIT203B")) {
            CallSub (new cit203bschb ());
        } else {
            setBoolean ("PNY23BB", false);
        }

        if (B("rbFNYIT203C")) {
            CallSub (new cit203c ());
        } else {
            setBoolean ("PNYIT203C", false);
        }

        // 2830
        long a2830 = setLong("mFNY203_2830", B("PNY23A") ? getLong("mFNY23A_2320") : 0);

        // 2840
        long a2840 = nsetLong("mFNY203_2840", a2820 - a2830);

        // 2850, copy from A
        long a2850 = setLong("mFNY203_2850", B("PNY23A") ? getLong("mFNY23A_4390") : 0);

        // 2860
        long a2860 = setLong("mFNY203_2860", a2840 +  a2850);

        //    2870, will call module
        if (B("rbFNYIT3601")) {
            // c3601 supplies both 2870 (mFNY360_1040) and 2900 (mFNY360_1200) through PNY360.
            CallSub (new c3601 ());
        } else {
            setBoolean ("PNY360", false);
        }

        long a2870 = setLong("mFNY203_2870", B ("PNY360") ? getLong("mFNY360_1040") : 0);

        //    2880 is module 220
        long a2880 = 0;

        if (B("rbFNYIT220")) {
            CallSub (new cit220 ());
        } else {
            setBoolean ("PNY220", false);
        }

        if (B("PNY220")) {
            a2880 = getLong("mFNY220_0380");
        }

        // 2880 copy
        a2880 = setLong("mFNY203_2880", a2880);

        if (B("rbFNYY203")) {
            CallSub (new cy203 ());
        } else {
            setBoolean ("PNYY203A", false);
            setBoolean ("PNYY203", false);
        }

        long a2883 = setLong("mFNY203_2883", a2870 + a2880);
        // 2887 subtracts 2885, which is mFNY216_0520 only while PNY216 is on, from the 2870 plus
        // 2880 sum.
        long a2887 = nsetLong("mFNY203_2887", a2883 - setLong("mFNY203_2885", B("PNY216") ? getLong("mFNY216_0520") : 0));

        long a2890 = setLong("mFNY203_2890", B("PNYY203") ? getLong("mFNYY203_0090") : 0);

        long a2900x = 0;
        if (B("PNY360")) {
            a2900x = getLong("mFNY360_1200");
        }

        long a2900 = setLong("mFNY203_2900", a2900x);

        long a2910 = setLong("mFNY203_2910", a2887 + a2890 + a2900);

        long a2920 = getLong("mFNY203_2920Q");
        // getLongTotal sums the fields formed from the prefix and each listed suffix; 3000Q then
        // adds 2860, 2910, 2920Q and that sum.
        long a2990 = setLong("mFNY203_2990",
                getLongTotal ("mFNY203_", "2930,2940,2950,2960,2970,2980,2985,2986"));

        long a3000 = setLong("mFNY203_3000Q", a2860 + a2910 + a2920 + a2990);

        // 3010 depends on the 1000 choice. With CF, statuses C2 or C5 get 125 and the rest 62,
        // both 0 when the two column totals together exceed 250000. With CP, 1130L2 and 1140L2 are
        // each multiplied by 5.21 unless their own column exceeds 250000, then the sum is
        // truncated, e.g. 3 and 0 give 15. Otherwise 3010 is 0.
        long a3010	= setLong("mFNY203_3010",
        		       B("rbFNY203_1000CF") ?
        		       (B("rbFNY203_1090C2") || B("rbFNY203_1090C5") ?
        		       (taxable + ataxable > 250000 ? 0 : 125) : (taxable + ataxable > 250000 ? 0 : 62)) :
        		       (B("rbFNY203_1000CP") ?
        		      (long) (getLong("mFNY203_1130L2") * (taxable > 250000 ? 0 : 5.21) +
        		    		  getLong("mFNY203_1140L2") * (ataxable > 250000 ? 0 : 5.21)) : 0));

        long a3020	= setLong("mFNY203_3020", B("PNY23A") ? getLong("mFNY23A_3320") : 0);
        long a3040 = getLong("mFNY203_3040");
        long a3050 = getLong("mFNY203_3050");
        // 3030 subtracts 3040 and 3050 from the withholding total, and 3070 adds them back, so
        // 3070 equals 3010 + 3020 + mFNYWT_0210 + NY state withholding + 3060.
        long a3030x = setLong("mFNY203_3030",
                getLong("mFNYWT_0210") + getStateWithholding("NY") - a3040 - a3050);
        long a3060 = getLong("mFNY203_3060");

        // 3120 is the mFNY2105 credit under PNY2105; the overpayment 3080 (3070 less 3000 less
        // 3120) and the amount owed 3110 are computed from exact opposite expressions.
        long a3070 = setLong("mFNY203_3070", a3010 + a3020 + a3030x + a3040 + a3050 + a3060);

        //    credit
        long a3120 = setLong("mFNY203_3120",
             B("PNY2105") ?
             getLong("mFNY2105_0180") + getLong("mFNY2105_0500") : 0);

        //    overpayment
        nsetLong("mFNY203_3080", a3070 - a3000 - a3120);

        getLong("mFNY203_3090");
        getLong("mFNY203_3100");
        //    amount owed
        nsetLong("mFNY203_3110", a3000 - a3070 + a3120);
    }
}
