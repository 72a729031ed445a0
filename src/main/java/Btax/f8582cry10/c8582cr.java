package Btax.f8582cry10;

import Btax.base.calc;

public class c8582cr extends calc {
        public void docalc() {
            setBoolean("rbF8582CR", true);

            addTitle("Form 8582-CR Passive Activity Credit Limitations");

            // part I
            long c0030 = setLong("mF8582CR_0030", getLong("mF8582CR_0010") + getLong("mF8582CR_0020"));
            long c0060 = setLong("mF8582CR_0060", getLong("mF8582CR_0040") + getLong("mF8582CR_0050"));
            long c0090 = setLong("mF8582CR_0090", getLong("mF8582CR_0070") + getLong("mF8582CR_0080"));
            long c0120 = setLong("mF8582CR_0120", getLong("mF8582CR_0100") + getLong("mF8582CR_0110"));

            long c0130 = setLong("mF8582CR_0130", c0030 + c0060 + c0090 + c0120);
            long c0140 = getLong("mF8582CR_0140");
            // 0150 is the credit pool that Parts II to IV draw down. It is stored through nsetLong
            // rather than setLong.
            long c0150 = nsetLong("mF8582CR_0150", c0130 - c0140);

            // part II
            long c0160 = 0;
            long c0170 = 0;
            long c0180 = 0;
            long c0190 = 0;
            long c0200 = 0;
            long c0203 = 0;
            long c0206 = 0;
            long c0210 = 0;
            long c0220 = 0;
            long c0230 = 0;
            long c0240 = 0;

            // The part flag is only ever set true here, never cleared. A flag already set
            // elsewhere keeps Part II running even when 0030 is zero.
            if (0 != c0030) setBoolean("rbF8582CR_II", true);
            if (B("rbF8582CR_II")) {
                c0160 = setLong("mF8582CR_0160", Math.min(c0030, c0150));
                // Under rbF1040_FS3 the base is 75000 only when rbF1040_FS3L (lived with the spouse)
                // is clear, and 0 otherwise. That drives this part's allowance to zero.
                c0170 = setLong("mF8582CR_0170", B("rbF1040_FS3") ? (B("rbF1040_FS3L") ? 0 : 75000) : 150000);
                // Builds the income figure from Form 1040 lines, adding each other form's line
                // only when that form's presence flag is set. Part III repeats the same sum for
                // 0310.
                c0180 = getLong("mF1040_0770") - getLong("mF1040_0557") + getLong("mF1040_0626") + getLong("mF1040_0650") + getLong("mF1040_0640") + getLong("mF1040_0628") + getLong("mF1040_0630");
                if (B("P8582")) c0180 += getLong("mF8582_0135");
                if (B("P8815")) c0180 += getLong("mF8815_0290");
                if (B("P8839")) c0180 += getLong("mF8839_0440");

                // The inner assignment stores 0180 through nsetLong before it is subtracted from
                // the base amount to give 0190.
                c0190 = nsetLong("mF8582CR_0190", c0170 - (c0180 = nsetLong("mF8582CR_0180", c0180)));
                // Half of 0190, capped at 12500 under rbF1040_FS3 and 25000 otherwise. For
                // example, 0190 = 40000 gives min(25000, 20000) = 20000.
                c0200 = setLong("mF8582CR_0200", Math.min(B("rbF1040_FS3") ? 12500 : 25000, c0190 * 0.5));

                if (B("P8582")) {
                    c0203 = setLong("mF8582CR_0203", getLong("mF8582_0135"));
                    c0206 = setLong("mF8582CR_0206", getLong("mF8582_0170"));
                    c0210 = setLong("mF8582CR_0210", c0203 + c0206);
                } else {
                    c0203 = setLong("mF8582CR_0203", 0);
                    c0206 = setLong("mF8582CR_0206", 0);
                    c0210 = setLong("mF8582CR_0210", 0);
                }
                c0220 = setLong("mF8582CR_0220", c0200 - c0210);
                c0230 = setLong("mF8582CR_0230", CalcTax(getLong("mF1040_0820")) - CalcTax(getLong("mF1040_0820") - c0220));
                c0240 = setLong("mF8582CR_0240", Math.min(c0160, c0230));
            } else {
                c0160 = setLong("mF8582CR_0160", 0);
                c0170 = setLong("mF8582CR_0170", 0);
                c0180 = setLong("mF8582CR_0180", 0);
                c0190 = setLong("mF8582CR_0190", 0);
                c0200 = setLong("mF8582CR_0200", 0);
                c0203 = setLong("mF8582CR_0203", 0);
                c0206 = setLong("mF8582CR_0206", 0);
                c0210 = setLong("mF8582CR_0210", 0);
                c0220 = setLong("mF8582CR_0220", 0);
                c0230 = setLong("mF8582CR_0230", 0);
                c0240 = setLong("mF8582CR_0240", 0);
            }

            // part III
            long c0260 = 0;
            long c0270 = 0;
            long c0280 = 0;
            long c0290 = 0;
            long c0300 = 0;
            long c0310 = 0;
            long c0320 = 0;
            long c0330 = 0;
            long c0333 = 0;
            long c0336 = 0;
            long c0340 = 0;
            long c0350 = 0;
            long c0360 = 0;
            long c0370 = 0;
            long c0380 = 0;
            long c0390 = 0;

            if (0 != c0060) setBoolean("rbF8582CR_III", true);
            if (B("rbF8582CR_III")) {
                // Part III starts from what is left of the pool after the Part II allowance, 0150
                // - 0240.
                c0260 = setLong("mF8582CR_0260", c0150);
                c0270 = setLong("mF8582CR_0270", c0240);
                c0280 = setLong("mF8582CR_0280", c0260 - c0270);
                if (c0280 != 0) {
                    c0290 = setLong("mF8582CR_0290", Math.min(c0060, c0280));
                    // The base amounts here are 125000 and 250000, against 75000 and 150000 in
                    // Part II. Under rbF1040_FS3 with rbF1040_FS3L set, the base is still 0.
                    c0300 = setLong("mF8582CR_0300", B("rbF1040_FS3") ? (B("rbF1040_FS3L") ? 0 : 125000) : 250000);
                    c0310 = getLong("mF1040_0770") - getLong("mF1040_0557") + getLong("mF1040_0626") + getLong("mF1040_0650") + getLong("mF1040_0640") + getLong("mF1040_0628") + getLong("mF1040_0630");

                    if (B("P8582"))
                        c0310 += getLong("mF8582_0135");
                    if (B("P8815"))
                        c0310 += getLong("mF8815_0290");
                    if (B("P8839"))
                        c0310 += getLong("mF8839_0440");

                    c0320 = setLong("mF8582CR_0320", c0300 - (c0310 = nsetLong("mF8582CR_0310", c0310)));
                    c0330 = setLong("mF8582CR_0330", Math.min(B("rbF1040_FS3") ? (B("rbF1040_FS3L") ? 0 : 12500) : 25000, c0320 * 0.5));

                    if (B("P8582")) {
                        c0333 = setLong("mF8582CR_0333", getLong("mF8582_0135"));
                        c0336 = setLong("mF8582CR_0336", getLong("mF8582_0170"));
                        c0340 = setLong("mF8582CR_0340", c0333 + c0336);
                    } else {
                        c0333 = setLong("mF8582CR_0333", 0);
                        c0336 = setLong("mF8582CR_0336", 0);
                        c0340 = setLong("mF8582CR_0340", 0);
                    }
                    c0350 = setLong("mF8582CR_0350", c0330 - c0340);
                    c0360 = setLong("mF8582CR_0360", CalcTax(getLong("mF1040_0820")) - CalcTax(getLong("mF1040_0820") - c0350));
                    c0370 = setLong("mF8582CR_0370", c0270);
                    c0380 = setLong("mF8582CR_0380", c0360 - c0370);
                    c0390 = setLong("mF8582CR_0390", Math.min(c0290, c0380));
                } else {
                    c0290 = setLong("mF8582CR_0290", 0);
                    c0300 = setLong("mF8582CR_0300", 0);
                    c0310 = setLong("mF8582CR_0310", 0);
                    c0320 = setLong("mF8582CR_0320", 0);
                    c0330 = setLong("mF8582CR_0330", 0);
                    c0333 = setLong("mF8582CR_0333", 0);
                    c0336 = setLong("mF8582CR_0336", 0);
                    c0340 = setLong("mF8582CR_0340", 0);
                    c0350 = setLong("mF8582CR_0350", 0);
                    c0360 = setLong("mF8582CR_0360", 0);
                    c0370 = setLong("mF8582CR_0370", 0);
                    c0380 = setLong("mF8582CR_0380", 0);
                    c0390 = setLong("mF8582CR_0390", 0);
                }
            } else {
                c0260 = setLong("mF8582CR_0260", 0);
                c0270 = setLong("mF8582CR_0270", 0);
                c0280 = setLong("mF8582CR_0280", 0);
                c0290 = setLong("mF8582CR_0290", 0);
                c0300 = setLong("mF8582CR_0300", 0);
                c0310 = setLong("mF8582CR_0310", 0);
                c0320 = setLong("mF8582CR_0320", 0);
                c0330 = setLong("mF8582CR_0330", 0);
                c0333 = setLong("mF8582CR_0333", 0);
                c0336 = setLong("mF8582CR_0336", 0);
                c0340 = setLong("mF8582CR_0340", 0);
                c0350 = setLong("mF8582CR_0350", 0);
                c0360 = setLong("mF8582CR_0360", 0);
                c0370 = setLong("mF8582CR_0370", 0);
                c0380 = setLong("mF8582CR_0380", 0);
                c0390 = setLong("mF8582CR_0390", 0);
            }

            // part IV
            long c0400 = 0;
            long c0410 = 0;
            long c0420 = 0;
            long c0430 = 0;
            long c0440 = 0;
            long c0450 = 0;

            if (0 != c0090) setBoolean("rbF8582CR_IV", true);
            if (B("rbF8582CR_IV")) {
                // Part IV takes the remaining pool from 0280 when Part III ran. Otherwise it
                // recomputes the remaining pool as 0150 - 0240.
                if (B("rbF8582CR_III")) {
                    c0400 = setLong("mF8582CR_0400", c0280);
                } else {
                    c0400 = setLong("mF8582CR_0400", c0150 - c0240);
                }

                c0410 = setLong("mF8582CR_0410", c0390);
                c0420 = setLong("mF8582CR_0420", c0400 - c0410);
                c0430 = setLong("mF8582CR_0430", Math.min(c0090, c0420));

                c0440 = setLong("mF8582CR_0440", CalcTax(getLong("mF1040_0820")) - CalcTax(getLong("mF1040_0820") - ((B("rbF1040_FS3") ? (B("rbF1040_FS3L") ? 0 : 12500) : 25000) - (B("P8582") ? getLong("mF8582_0135") : 0) - (B("P8582") ? getLong("mF8582_0170") : 0))) - (c0240 + c0390));

                c0450 = setLong("mF8582CR_0450", Math.min(c0430, c0440));
            } else {
                c0400 = setLong("mF8582CR_0400", 0);
                c0410 = setLong("mF8582CR_0410", 0);
                c0420 = setLong("mF8582CR_0420", 0);
                c0430 = setLong("mF8582CR_0430", 0);
                c0440 = setLong("mF8582CR_0440", 0);
                c0450 = setLong("mF8582CR_0450", 0);
            }

            long c0460 = setLong("mF8582CR_0460", c0140 + c0240 + c0390 + c0450);
            setBoolean("P8582CR", c0460 > 0);
        }

        /**
         * Picks the filing status from the first set flag among rbF1040_FS1 to FS5, defaulting to
         * 1, and passes it to the static overload.
         */
        public long CalcTax(long agi) {
            int fs = 1;
            if (B("rbF1040_FS1"))
                fs = 1;else if (B("rbF1040_FS2"))
                fs = 2;else if (B("rbF1040_FS3"))
                fs = 3;else if (B("rbF1040_FS4"))
                fs = 4;else if (B("rbF1040_FS5")) fs = 5;
            return CalcTax(agi, fs);
        }

        /**
         * Applies a bracket table to an income amount and rounds the result to a whole number.
         * Negative amounts fall into the first early return and give 0.
         */
        public static long CalcTax(long agi, int fs) {
            double tax = 0;
            // Amounts under 5 return 0, and those from 5 to 24 fixed results of 1 or 2 without
            // using the bracket table.
            if (agi < 5) return 0; else if (agi < 15) return 1;else if (agi < 25) return 2;
            // Below 100000 the amount is moved to the middle of a band before the table is
            // applied. For example, 2990 becomes 2975 + 12 = 2987, giving a tax of 298.7, which
            // rounds to 299. Likewise 50030 becomes 50025, and the fs 1 table gives 0.25 × 16025 +
            // 4681.25 = 8687.5.
            if (agi < 100000)
                if (agi < 5)
                    agi = 0;else if (agi < 3000)
                    agi = agi / 25 * 25 + 12;else if (agi < 100000)
                    agi = agi / 50 * 50 + 25;
            if (agi == 0) return 0;

            // bracket table chosen by filing status
            if (fs == 2 || fs == 5)
                if (agi < 16750)
                    tax = 0.10 * agi;else if (agi < 68000)
                    tax = 0.15 * (agi - 16750) + 1675.00;else if (agi < 137300)
                    tax = 0.25 * (agi - 68000) + 9362.50;else if (agi < 209250)
                    tax = 0.28 * (agi - 137300) + 26687.50;else if (agi < 373650)
                    tax = 0.33 * (agi - 209250) + 46833.50;else
                    tax = 0.35 * (agi - 373650) + 101085.50; else if (fs == 3)
                if (agi < 8375)
                    tax = 0.10 * agi;else if (agi < 34000)
                    tax = 0.15 * (agi - 8375) + 837.50;else if (agi < 68650)
                    tax = 0.25 * (agi - 34000) + 4681.25;else if (agi < 104625)
                    tax = 0.28 * (agi - 68650) + 13343.75;else if (agi < 186825)
                    tax = 0.33 * (agi - 104625) + 23416.75;else
                    tax = 0.35 * (agi - 186825) + 50542.75; else if (fs == 4)
                if (agi < 11950)
                    tax = 0.10 * agi;else if (agi < 45550)
                    tax = 0.15 * (agi - 11950) + 1195.00;else if (agi < 117650)
                    tax = 0.25 * (agi - 45550) + 6235.00;else if (agi < 190550)
                    tax = 0.28 * (agi - 117650) + 24260.00;else if (agi < 373650)
                    tax = 0.33 * (agi - 190550) + 44672.00;else
                    tax = 0.35 * (agi - 373650) + 105095.00;
            else
                if (agi < 8375)
                    tax = 0.10 * agi;
                else if (agi < 34000)
                    tax = 0.15 * (agi - 8375) + 837.5;
                else if (agi < 82400)
                    tax = 0.25 * (agi - 34000) + 4681.25;
                else if (agi < 171850)
                    tax = 0.28 * (agi - 82400) + 16781.25;
                else if (agi < 373650)
                    tax = 0.33 * (agi - 171850) + 41827.25;
                else
                    tax = 0.35 * (agi - 373650) + 108421.25;

            // Adding 0.5 before truncating rounds halves up for the nonnegative tax values. For
            // example, 8687.5 becomes 8688.
            return (long) (0.5 + tax);
        }
    }
