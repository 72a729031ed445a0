/*
 * Computes Schedule OS. When 0210 equals 0230, all of 0250 carries to 0290; otherwise 0250 is
 * scaled by the ratio of 0210 to 0230. The lesser of that amount and WI-1 0455 goes to 0310 and is
 * copied to mFWI01_0850, and PWIOS is set when it is nonzero.
 */
package Btax.wisconsin2010;

import Btax.base.calc;

public class cwischos extends calc {
    public void docalc() {
        addTitle("Wisconsin Schedule OS");
        setBoolean("rbFWISCHOS", true);

        long l1 = getLong("mFWIOS_0210");
        long l2 = getLong("mFWIOS_0220");
        long l3 = getLong("mFWIOS_0230");
        long l4 = getLong("mFWIOS_0240");
        long l5 = getLong("mFWIOS_0250");
        long l8 = 0;
        if (l1 == l3) {
            setBoolean("rbFWIOS_0260", true);
            setBoolean("rbFWIOS_0270", false);
            setLong("mFWIOS_0280", 0);
            long l8a = setLong("mFWIOS_0290", l5);
            l8 = l8a;
        } else {
            setBoolean("rbFWIOS_0260", false);
            setBoolean("rbFWIOS_0270", true);
            // ratio in hundredths of a percent
            float f1 = 0;
            // Example: 0210 of 3000 and 0230 of 4000 give 7500, so a 0250 of 2000 becomes 1500.
            // When 0210 exceeds 0230 the ratio is a full 10000.
            if (l1 < l3) {
                f1 = l1 * 10000.0F / l3;
            } else {
                f1 = (float) 10000;
            }
            long l6 = setLong("mFWIOS_0280", f1);
            long l7 = setLong("mFWIOS_0290", l5 * l6 / 10000);
            l8 = l7;
        }
        long Tsub0 = setLong("mFWIOS_0310", Math.min(l8, setLong("mFWIOS_0300", getLong("mFWI01_0455"))));
        setLong("mFWI01_0850", Tsub0);
        setBoolean("PWIOS", Tsub0 != 0);
    }
}
