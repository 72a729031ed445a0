/*
 * Computes the MI-8839 adoption credit. It counts the named children, subtracts the federal 8839
 * amount when B("P8839") is true, caps the result at 1200 per child, and posts it to mFMI140_0670.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c8839 extends calc {
    public void docalc() {
        addTitle("Michigan Qualfied Adoption Expenses MI-8839");
        setBoolean("rbFMI8839", true);

        long totalAdoptionExpenses = setLong("mFMI39_4080", getLongTotal("mFMI39_", "4015,4035,4055,4075"));
        // Each non-empty name adds one, so the count runs from 0 to 4. Example: 2 names give 2400
        // available. With 5000 of expenses and 3000 federal, 2000 remains and the credit is
        // min(2000, 2400) = 2000.
        long totalNamedChildren = (!isEmpty("sFMI39_4000") ? 1 : 0) + (!isEmpty("sFMI39_4020") ? 1 : 0) + (!isEmpty("sFMI39_4040") ? 1 : 0) + (!isEmpty("sFMI39_4060") ? 1 : 0);
        totalNamedChildren = setLong("mFMI39_4085", totalNamedChildren);

        long remainingFederalExpenses = nsetLong("mFMI39_4095", totalAdoptionExpenses - setLong("mFMI39_4090", B("P8839") ? getLong("mF8839_0280") : 0));
        long availableCredit = setLong("mFMI39_4100", totalNamedChildren * 1200);
        long adoptionCreditForm = setLong("mFMI39_4105", Math.min(remainingFederalExpenses, availableCredit));
        setLong("mFMI140_0670", adoptionCreditForm);

        setBoolean("PMI39", adoptionCreditForm > 0);
    }
}
