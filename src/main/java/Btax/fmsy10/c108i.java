/*
 * Computes the Mississippi Schedule E income section. It starts from the federal Schedule E amount
 * (only when rbFSCHE is set) plus the amount in mFMS08_0180. It then adds two groups of detail
 * entries, five rent lines and three royalty lines, and builds a fixed-width print string for each
 * entry that has a nonzero amount. The grand total goes to mFMS08_0240, and PMS108I, the flag that
 * c205 checks before it reads this schedule's royalty total, is set only when that total is
 * positive.
 */
package Btax.fmsy10;

import Btax.base.calc;

public class c108i extends calc {
    public c108i() {

    }

    public void docalc() {

        addTitle("Mississippi Income/Loss from Schedule E");

        // c205 calls this class only while this flag is set, so setting it here leaves it on.
        setBoolean("rbFMSLOSS", true);

        // Stays zero unless the federal Schedule E flag is set, so no federal amount flows in
        // otherwise.
        long mMSSSchENetEntWkCrLossAmt = 0;
        if (B("rbFSCHE")) {
            mMSSSchENetEntWkCrLossAmt = getLong("mFSCHE_0980");
        }
        // setLong returns the stored value, which lets one expression both store the federal
        // amount in 0175 and add the amount in 0180.
        long mMSSSchEIncAmt = setLong("mFMS08_0175", mMSSSchENetEntWkCrLossAmt) + getLong("mFMS08_0180");
        mMSSSchEIncAmt = setLong("mFMS08_0185", mMSSSchEIncAmt);
        long mtrMSSchEIncAmt = mMSSSchEIncAmt;

        // total rents, royalties
        long mFMS08_0215 = getLongTotal("mFMS08_","9190F38L12,9195F38L12,9200F38L12,9205F38L12,9210F38L12");
        // The five rent entries are totalled into 0215 and added to the running total.
        mtrMSSchEIncAmt += setLong("mFMS08_0215", mFMS08_0215);

        // Each print string follows the field columns in the key names: name in columns 1-28, EIN
        // in 29-37 and amount from 38 for 12 columns (1 + 28 = 29, 29 + 9 = 38).
        if (getLong("mFMS08_9190F38L12") != 0) {
            setString("ssFMS08_0190",
                       RPad(getString("sFMS08_9190F1L28"), 28) +
                       EIN("einFMS08_9190F29L9") +
                       ifix(getInt("mFMS08_9190F38L12"), 12));
        }
        else {
            // A zero amount blanks the string, so an entry whose amount was removed prints
            // nothing.
            setString("ssFMS08_0190", "");
        }
        if (getLong("mFMS08_9195F38L12") != 0) {
            setString("ssFMS08_0195",
                       RPad(getString("sFMS08_9195F1L28"), 28) +
                       EIN("einFMS08_9195F29L9") +
                       ifix(getInt("mFMS08_9195F38L12"), 12));
        }
        else {
            setString("ssFMS08_0195", "");
        }
        if (getLong("mFMS08_9200F38L12") != 0) {
            setString("ssFMS08_0200",
                       RPad(getString("sFMS08_9200F1L28"), 28) +
                       EIN("einFMS08_9200F29L9") +
                       ifix(getInt("mFMS08_9200F38L12"), 12));
        }
        else {
            setString("ssFMS08_0200", "");
        }
        if (getLong("mFMS08_9205F38L12") != 0) {
            setString("ssFMS08_0205",
                       RPad(getString("sFMS08_9205F1L28"), 28) +
                       EIN("einFMS08_9205F29L9") +
                       ifix(getInt("mFMS08_9205F38L12"), 12));
        }
        else {
            setString("ssFMS08_0205", "");
        }
        if (getLong("mFMS08_9210F38L12") != 0) {
            setString("ssFMS08_0210",
                       RPad(getString("sFMS08_9210F1L28"), 28) +
                       EIN("einFMS08_9210F29L9") +
                       ifix(getInt("mFMS08_9210F38L12"), 12));
        }
        else {
            setString("ssFMS08_0210", "");
        }

        // total royalties
        long mFMS08_0235 = getLongTotal("mFMS08_","9220F38L12,9225F38L12,9230F38L12");
        mtrMSSchEIncAmt += setLong("mFMS08_0235", mFMS08_0235);
        if (getLong("mFMS08_9220F38L12") != 0) {
            setString("ssFMS08_0220",
                       RPad(getString("sFMS08_9220F1L28"), 28) +
                       EIN("einFMS08_9220F29L9") +
                       ifix(getInt("mFMS08_9220F38L12"), 12));
        }
        else {
            setString("ssFMS08_0220", "");
        }
        if (getLong("mFMS08_9225F38L12") != 0) {
            setString("ssFMS08_0225",
                       RPad(getString("sFMS08_9225F1L28"), 28) +
                       EIN("einFMS08_9225F29L9") +
                       ifix(getInt("mFMS08_9225F38L12"), 12));
        }
        else {
            setString("ssFMS08_0225", "");
        }
        if (getLong("mFMS08_9230F38L12") != 0) {
            setString("ssFMS08_0230",
                       RPad(getString("sFMS08_9230F1L28"), 28) +
                       EIN("einFMS08_9230F29L9") +
                       ifix(getInt("mFMS08_9230F38L12"), 12));
        }
        else {
            setString("ssFMS08_0230", "");
        }

        setBoolean("PMS108I", setLong("mFMS08_0240", mtrMSSchEIncAmt) > 0);

    }

    /**
     * Passes the stored EIN through strip with the ten digits, then pads it to the 9-column EIN
     * slot.
     */
    public String EIN(String value) {
        return RPad(strip(getString(value), "0123456789"), 9);
    }

}
