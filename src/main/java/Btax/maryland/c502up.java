/*
 * Computes the Maryland penalty for underpaid estimated tax. After copying names and SSNs, it
 * takes the required annual payment as the smaller of 90% of current tax less credits and 110% of
 * an entered amount. It splits a base amount cumulatively over four periods and turns each
 * period's share into a rate. The required payment for each period is that rate times the annual
 * amount. Estimated payments are split the same way, and each period's shortfall times a fixed
 * rate gives the penalty. The total goes back to the 502 or 505 line and sets PMDUP.
 */
package Btax.maryland;

import Btax.base.calc;

public class c502up extends calc {// Underpayment
    public void docalc() {
        long mA, m1, m2, m3, m4, ma, m5, m6, m7, m8, mc;
        float fA, fB, fA1, fB1, fRate1, fRate2, fRate3, fRate4;

        setString("sFMDUP_0020L15", getString("rF1040_9000"));
        setString("sFMDUP_0025L1", getString("sF1040_9010"));
        setString("sFMDUP_0030L20", getString("rF1040_9020"));
        setString("ssnFMDUP_0040", getString("ssnF1040_0010"));
        setString("sFMDUP_0050L15", getString("sF1040_9040"));
        setString("sFMDUP_0055L1", getString("sF1040_9050"));
        setString("sFMDUP_0060L20", getString("sF1040_9060"));
        setString("ssnFMDUP_0070", getString("ssnF1040_0030"));
        addTitle("Maryland Form 502UP Underpayment of Estimated Maryland Income Tax by Individuals");
        setBoolean("rbFMD502UP", true);
        // Each penalty rate is held as a float for the math and as display text in its own field,
        // so the two must be changed together.
        fA = (float) .0217;
        setString("sFMDUP_0230", ".0217");
        fA1 = (float) .0325;
        setString("sFMDUP_0300", ".0325");
        fB = (float) .0433;
        setString("sFMDUP_0370", ".0433");
        fB1 = (float) .0325;
        setString("sFMDUP_0440", ".0325");

        // The base amount, and the tax and credit lines below, come from the 505 fields or the 502
        // fields depending on PMD505.
        ma = nsetLong("mFMDUP_0080", B("PMD505") ? getLong("mFMD05_0715") : getLong("mFMD05_0535"));
        // Example: a 0140 of 10000 gives a 0150 of 9000; with a 0160 of 8000, 0165 is 8800, and
        // the lower 8800 becomes mA.
        mA = setLong("mFMDUP_0170",
                Math.min(
                        setLong("mFMDUP_0150",
                                setLong("mFMDUP_0140",
                                        setLong("mFMDUP_0090", B("PMD505") ? getLong("mFMD05_0805") : getLong("mFMD05_0640"))
                                                - setLong("mFMDUP_0130",
                                                        setLong("mFMDUP_0100", B("PMD505") ? getLong("mFMD05_0840") : getLong("mFMD05_0675")) +
                                                                setLong("mFMDUP_0110", B("PMD505") ? getLong("mFMD05_0850") : getLong("mFMD05_0680")) +
                                                                getLong("mFMDUP_0120"))) * .90),
                        setLong("mFMDUP_0165", getLong("mFMDUP_0160") * 1.10)));
        // Cumulative amounts per period
        m1 = setLong("mFMDUP_0180", ma / 4);
        // Each value is the running total through that period, spreading what is left evenly over
        // the remaining periods. A base of 1000 gives 250, 500, 750 and 1000, and integer division
        // pushes any remainder into the last period.
        m2 = setLong("mFMDUP_0250", (ma - m1) / 3 + m1);
        m3 = setLong("mFMDUP_0320", (ma - m2) / 2 + m2);
        m4 = setLong("mFMDUP_0390", ma);
        // No negative amounts for the rates
        if (m1 < 0)
            m1 = 0;
        // The clamps change only the locals used for the rates; the period fields stored above
        // keep any negative value.
        if (m2 < 0)
            m2 = 0;
        if (m3 < 0)
            m3 = 0;
        if (m4 < 0)
            m4 = 0;
        // Rate of each period
        fRate1 = setFloat("fFMDUP_9190", (float) m1 / ma);
        // Rounds the rate to whole ten-thousandths for display, so 0.25 becomes 2500 after adding
        // 0.5 and truncating. The float rate, not this text, drives the products that follow.
        setString("sFMDUP_0190", "." + ifix((int) ((fRate1 * 10000) + 0.5), 4));
        fRate2 = setFloat("fFMDUP_9260", (float) m2 / ma);
        setString("sFMDUP_0260", "." + ifix((int) ((fRate2 * 10000) + 0.5), 4));
        fRate3 = setFloat("fFMDUP_9330", (float) m3 / ma);
        setString("sFMDUP_0330", "." + ifix((int) ((fRate3 * 10000) + 0.5), 4));
        fRate4 = setFloat("fFMDUP_9400", (float) m4 / ma);
        setString("sFMDUP_0400", "." + ifix((int) ((fRate4 * 10000) + 0.5), 4));
        // Required payment of each period
        m5 = setLong("mFMDUP_0200", mA * fRate1);
        m6 = setLong("mFMDUP_0270", mA * fRate2);
        m7 = setLong("mFMDUP_0340", mA * fRate3);
        m8 = setLong("mFMDUP_0410", mA * fRate4);
        // Estimated payments split across the periods
        ma = B("rbFMD505") ? getLong("mFMD05_0855") : getLong("mFMD05_0685");

        // Payments are accumulated per period like the required amounts, so 1001 gives 250, 500,
        // 750 and 1001.
        m1 = setLong("mFMDUP_0210", (ma) / 4);
        // ma now holds the estimated payments, picked by rbFMD505, and it must be reassigned only
        // after the rates above have been taken from the base amount.
        m2 = setLong("mFMDUP_0280", (ma - m1 + 0) / 3 + m1);
        m3 = setLong("mFMDUP_0350", (ma - m2 + 0) / 2 + m2);
        m4 = setLong("mFMDUP_0420", ma);
        // Underpayment of each period
        m1 = nsetLong("mFMDUP_0220", m5 - m1);
        // Each shortfall is cumulative required minus cumulative paid. With 4400 required and 500
        // paid through period two, 3900 goes to 0290, and 3900 times .0325 gives 126.75 toward the
        // penalty.
        m2 = nsetLong("mFMDUP_0290", m6 - m2);
        m3 = nsetLong("mFMDUP_0360", m7 - m3);
        m4 = nsetLong("mFMDUP_0430", m8 - m4);
        // Penalty of each period and total
        mc = nsetLong("mFMDUP_0460", setLong("mFMDUP_0240", m1 * fA) + setLong("mFMDUP_0310", m2 * fA1) + setLong("mFMDUP_0380", m3 * fB) + setLong("mFMDUP_0450", m4 * fB1));

        // The penalty total goes into the 505 line when PMD505 is set, and into the 502 line when
        // PMD502 is set.
        if (B("PMD505"))
            setLong("mFMD05_0880", mc);
        if (B("PMD502"))
            setLong("mFMD05_0710", mc);
        // PMDUP is on only for a positive penalty, and cmd uses it to add the 502UP page.
        setBoolean("PMDUP", mc > 0);
        addMsg("18. Underpayment of tax penalty", mc);
    }
}
