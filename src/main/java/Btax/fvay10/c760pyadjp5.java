/*
 * Sums ten mFVAYJ amounts into mFVAYJ_0146, copies that total to mFVA60_0515, sets PVA760PYADJP5
 * from its sign, and refreshes PVAYJ from all five PVA760PYADJP flags.
 */
package Btax.fvay10;

import Btax.base.calc;

public class c760pyadjp5 extends calc {
    public void docalc() {
        setBoolean("rbFVA760PYADJP5", true);
        long totalNetMinusLoss = setLong("mFVAYJ_0146",
                getLong("mFVAYJ_0128") +
                        getLong("mFVAYJ_0131") +
                        getLong("mFVAYJ_0132") +
                        getLong("mFVAYJ_0133") +
                        getLong("mFVAYJ_0135") +
                        getLong("mFVAYJ_0137") +
                        getLong("mFVAYJ_0139") +
                        getLong("mFVAYJ_0141") +
                        getLong("mFVAYJ_0143") +
                        getLong("mFVAYJ_0145"));
        // Only a strictly positive total sets the flag; a total of 0 or -250 clears it.
        if (totalNetMinusLoss > 0) setBoolean("PVA760PYADJP5", true);
        else setBoolean("PVA760PYADJP5", false);
        setLong("mFVA60_0515", totalNetMinusLoss);
        // PVAYJ is true if any one of the five flags is set, so flags P1 to P4 must already be
        // stored when this runs.
        setBoolean("PVAYJ", B("PVA760PYADJP1") || B("PVA760PYADJP2") || B("PVA760PYADJP3") || B("PVA760PYADJP4") || B("PVA760PYADJP5"));

    }
}
