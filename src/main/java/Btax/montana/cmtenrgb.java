package Btax.montana;

import Btax.base.calc;

public class cmtenrgb extends calc {

    public void docalc() {
        addTitle("Montana Alternative Energy Systems Credit");
        setBoolean("rbFMTENRGB", true);

        // Line 45 is line 30 minus line 35, capped at 500; line 70 has the same cap.
        long line45 = nsetLong("mFMTEB_0045", Math.min(nsetLong("mFMTEB_0040", getLong("mFMTEB_0030") - getLong("mFMTEB_0035")),500L));
        long line60 = setLong("mFMTEB_0060", getLong("mFMTEB_0050") - getLong("mFMTEB_0055"));
        long line70 = setLong("mFMTEB_0070", Math.min(getLong("mFMTEB_0065"), 500L));
        setLong("mFMTEB_0085", getLong("mFMTEB_0075") - getLong("mFMTEB_0080"));

        // Line 85 does not affect this flag.
        setBoolean("PMTEB", (line45 + line60 + line70) > 0);

        setBoolean("rbFMT2ASCH5", true);
    }

}
