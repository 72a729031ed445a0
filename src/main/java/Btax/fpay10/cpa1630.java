package Btax.fpay10;

import Btax.base.calc;

public class cpa1630 extends calc {

    @Override
    public void docalc() {
        setBoolean("rbFPAREV1630", true);

        addTitle("PA Underpayment of Estimated Tax by Individuals and Fiduciaries");   
        
        // The name and SSN are copied from the federal return only while they are empty and not
        // overridden, so typed values survive a rerun.
        if (isNull("rFPARV_0020L35")&&!isOverride("rFPARV_0020L35"))
            setString("rFPARV_0020L35", getString("rF1040_0060"));
        
        if (isNull("ssnFPARV_0015")&&!isOverride("ssnFPARV_0015"))
            setString("ssnFPARV_0015", getString("ssnF1040_0010"));
              
        long tax = setLong("mFPARV_0030", getLong("mFPA40_0415"));
        long ninetyPercent = setLong("mFPARV_0035", (float)tax * .90F);
        long credits = setLong("mFPARV_0040", getLongTotal("mFPA40_", "0425,0445,0465,0470,0475"));
        long balance = setLong("mFPARV_0050", tax - credits);
        // With tax 2000 and credits 500, the balance is 1500, so required is 1800 minus 500, or
        // 1300, and each installment gets 1300 / 4 = 325. A balance under 246 makes required and
        // every installment 0.
        long required = setLong("mFPARV_0060", balance >= 246L ? ninetyPercent - credits : 0L);
        long due1 = setLong("mFPARV_0070", (float)required / 4F);
        long due2 = setLong("mFPARV_0080", (float)required / 4F);
        long due3 = setLong("mFPARV_0090", (float)required / 4F);
        long due4 = setLong("mFPARV_0100", (float)required / 4F);
        long paid1 = getLong("mFPARV_0110");
        long paid2 = getLong("mFPARV_0120");
        long paid3 = getLong("mFPARV_0130");
        long paid4 = getLong("mFPARV_0140");
        long paidFirst = setLong("mFPARV_0150", paid1);
        // The underpayment and overpayment are both stored through nsetLong as opposite
        // differences. The over value becomes the carry added to the next quarter's payment, which
        // is why the quarters must be worked in order.
        long under1 = nsetLong("mFPARV_0160", due1 - paidFirst);
        long over1 = nsetLong("mFPARV_0170", paidFirst - due1);
        long carry1 = setLong("mFPARV_0180", over1);
        long avail2 = setLong("mFPARV_0190", carry1 + paid2);
        long under2 = nsetLong("mFPARV_0200", due2 - avail2);
        long over2 = nsetLong("mFPARV_0210", avail2 - due2);
        long carry2 = setLong("mFPARV_0220", over2);
        long avail3 = setLong("mFPARV_0230", carry2 + paid3);
        long under3 = nsetLong("mFPARV_0240", due3 - avail3);
        long over3 = nsetLong("mFPARV_0250", avail3 - due3);
        long carry3 = setLong("mFPARV_0260", over3);
        long avail4 = setLong("mFPARV_0270", carry3 + paid4);
        long under4 = nsetLong("mFPARV_0280", due4 - avail4);
        nsetLong("mFPARV_0290", avail4 - due4);
        // Credits are spread evenly over the quarters and added to each quarter's payment. The
        // four lines that follow keep running totals through quarters 1, 2, 3 and 4.
        long credit1 = setLong("mFPARV_0300", (float)credits / 4F);
        long credit2 = setLong("mFPARV_0310", (float)credits / 4F);
        long credit3 = setLong("mFPARV_0320", (float)credits / 4F);
        long credit4 = setLong("mFPARV_0330", (float)credits / 4F);
        long payment1 = setLong("mFPARV_0340", paid1);
        long payment2 = setLong("mFPARV_0350", paid2);
        long payment3 = setLong("mFPARV_0360", paid3);
        long payment4 = setLong("mFPARV_0370", paid4);
        long quarter1 = setLong("mFPARV_0380", credit1 + payment1);
        long quarter2 = setLong("mFPARV_0390", credit2 + payment2);
        long quarter3 = setLong("mFPARV_0400", credit3 + payment3);
        long quarter4 = setLong("mFPARV_0410", credit4 + payment4);
        setLong("mFPARV_0420", quarter1);
        setLong("mFPARV_0430", quarter1 + quarter2);
        setLong("mFPARV_0440", quarter1 + quarter2 + quarter3);
        setLong("mFPARV_0450", quarter1 + quarter2 + quarter3 + quarter4);
        getLong("mFPARV_0460");
        getLong("mFPARV_0470");
        getLong("mFPARV_0480");
        getLong("mFPARV_0490");
        // Each entered amount is multiplied by 0.0307 as a double before setLong stores it; for
        // example, 1000 gives a product of 30.7. The stored result is then taken at 90 percent on
        // the next line.
        long amount510 = setLong("mFPARV_0510", getLong("mFPARV_0500") * 0.0307);
        setLong("mFPARV_0520", amount510 * 0.9);
        long amount540 = setLong("mFPARV_0540", getLong("mFPARV_0530") * 0.0307);
        setLong("mFPARV_0550", amount540 * 0.9);
        long amount570 = setLong("mFPARV_0570", getLong("mFPARV_0560") * 0.0307);
        setLong("mFPARV_0580", amount570 * 0.9);
        long amount600 = setLong("mFPARV_0600", getLong("mFPARV_0590") * 0.0307);
        setLong("mFPARV_0610", amount600 * 0.9);
        // day counts per period with the daily rates applied to each quarter's underpayment
        long days1a = setLong("mFPARV_0620", 259L);
        long days1b = setLong("mFPARV_0630", 105L);
        // For an under1 of 1000, the first period gives 259 times 0.000137 times 1000, about 35.5,
        // and the second gives 105 times 0.000192 times 1000, about 20.2. The fourth quarter has
        // only a single period.
        long penalty1a = setLong("mFPARV_0640", days1a * 0.000137 * under1);
        long penalty1b = setLong("mFPARV_0650", days1b * 0.000192 * under1);
        long days2a = setLong("mFPARV_0660", 199L);
        long days2b = setLong("mFPARV_0670", 105L);
        long penalty2a = setLong("mFPARV_0680", days2a * 0.000137 * under2);
        long penalty2b = setLong("mFPARV_0690", days2b * 0.000192 * under2);
        long days3a = setLong("mFPARV_0700", 105L);
        long days3b = setLong("mFPARV_0710", 105L);
        long penalty3a = setLong("mFPARV_0720", days3a * 0.000137 * under3);
        long penalty3b = setLong("mFPARV_0730", days3b * 0.000192 * under3);
        long days4 = setLong("mFPARV_0740", 89L);
        long penalty4 = setLong("mFPARV_0750", days4 * 0.000192 * under4);
        long totalPenalty = setLong("mFPARV_0760", penalty1a + penalty1b + penalty2a + penalty2b + penalty3a + penalty3b + penalty4);
        setLong("mFPA40_0505", totalPenalty);
        setBoolean("PPARV", totalPenalty > 0L);
        long twoThirds = setLong("mFPARV_0780", getLong("mFPARV_0770") * 0.6667);
        if (getLong("mFPARV_0790") > twoThirds)
            setLong("mFPARV_0810", getLong("mFPA40_0500"));
        else
            setLong("mFPARV_0810", 0L);
    }
}
