/*
 * Works out a credit as the smaller of a per-count amount (1,000 each, from mFWL53_0012) and the
 * gap between mF1040_0920 and the sum of five other 1040 fields. Each line is stored with setLong,
 * which also returns the value. The result goes to mF1040_0955, which c1040wl51 also writes.
 */
package Btax.f1040y10;

import Btax.base.calc;

public class c1040wl53 extends calc {

    public void docalc() {
        long x1;
        long x2;
        long x3;
        long x4;
        long x5;

        addTitle("Form 1040 Worksheet Lines 5");

        // F1040 Worksheet

        x1 = setLong("mFWL53_0010", getLong("mFWL53_0012") * 1 * 1000);

        x2 = setLong("mFWL53_0020", getLong("mF1040_0920"));
        x3 = setLong("mFWL53_0030", getLong("mF1040_0925")
                + getLong("mF1040_0930") + getLong("mF1040_0935")
                + getLong("mF1040_0941") + getLong("mF1040_0923"));
        if (x2 == x3) {
            setBoolean("rbFWL53_0062", true);
            setBoolean("rbFWL53_0064", false);
            x4 = setLong("mFWL53_0060", 0);
            x5 = setLong("mFWL53_0070", 0);
        } else {
            setBoolean("rbFWL53_0062", false);
            setBoolean("rbFWL53_0064", true);
            x4 = setLong("mFWL53_0060", x2 - x3);
            // The credit is the smaller of the two. For example, x1 of 2,000 and x4 of 1,500 give
            // 1,500 and set 0072.
            if (x1 > x4) {
                setBoolean("rbFWL53_0072", true);
                setBoolean("rbFWL53_0074", false);
                x5 = setLong("mFWL53_0070", x4);
            } else {
                setBoolean("rbFWL53_0074", true);
                setBoolean("rbFWL53_0072", false);
                x5 = setLong("mFWL53_0070", x1);
            }
        }

        // rbF8812 is true when the totals were equal or when x4 was the smaller value.
        setBoolean("rbF8812", B("rbFWL53_0072") || B("rbFWL53_0062"));

        setLong("mF1040_0955", x5);

        setBoolean("rbFWL53", x1 > 0);
        addMsg("1.", x1);
        addMsg("2.", x2);
        addMsg("3.", x3);
        addMsg("4.", x4);
        addMsg("5. Child Tax Credit", x5);

    } // docalc
} // eof
