/*
 * Computes social security and Medicare amounts for each W-2GU entry. Entries are numbered from 0
 * and processed while rFW2GU_0050 is non-null, up to index 50.
 */
package Btax.fw2guy10;

import Btax.base.calc;

public class cw2gu extends calc {

    public void docalc() {

        addTitle("Form W-2GU");
        setBoolean("rbFW2GU",true);

        int ix = 0;
        while (!isNull("rFW2GU_0050_" + ix)) {
            long amt1 = getLong("mFW2GU_0120_" + ix);
            long amt2 = amt1;
            // Only social security wages are capped: 120000 gives 106800 for the 6.2 percent tax,
            // while Medicare uses the full 120000.
            if (amt2 > 106800) {
               amt2 = 106800;
               }
            long ssWages = setLong("mFW2GU_0140_" + ix, amt2);
            setLong("mFW2GU_0150_" + ix, (ssWages * .062));
            long medicareWages = setLong("mFW2GU_0160_" + ix,
                    amt1);
            setLong("mFW2GU_0170_" + ix, (medicareWages * .0145));
            ix++;
            if (ix > 50) {
               break;
               }
            }
    }
}
