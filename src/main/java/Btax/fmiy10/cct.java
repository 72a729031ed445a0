/*
 * Works the college tuition credit for up to four students. Each entered amount gives an 8% figure
 * in its own worksheet field, and that figure is capped at 375. The four capped credits sum into
 * 2245, which sets PMICT.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class cct extends calc {
    public void docalc() {
        addTitle("Michigan College Tuition and Fees Credit");

        setBoolean("rbFMICT", true);

        setLong("mFMICT_2100", getLong("mFMI140_0195"));

        //Each student's credit is 8% of the amount, at most 375
        long desiredCredit = getLong("mFMICT_2125");
        long desiredCreditforWorksheet = setLong("mFMICT_9130", desiredCredit*.08);
        // Example: 5000 gives 400, which is capped to 375, while 2000 gives 160, which stays. The
        // double product is passed to setLong, which decides the rounding.
        long creditOne = setLong("mFMICT_2135", Math.min(375, desiredCreditforWorksheet));

        desiredCredit = getLong("mFMICT_2160");
        desiredCreditforWorksheet = setLong("mFMICT_9165", desiredCredit*.08);
        long creditTwo = setLong("mFMICT_2170", Math.min(375, desiredCreditforWorksheet));


        desiredCredit = getLong("mFMICT_2190");
        desiredCreditforWorksheet = setLong("mFMICT_9200", desiredCredit*
        .08);
        long creditThree = setLong("mFMICT_2205", Math.min(375, desiredCreditforWorksheet));

        desiredCredit = getLong("mFMICT_2230");
        desiredCreditforWorksheet = setLong("mFMICT_9235", desiredCredit*.08);
        long creditFour = setLong("mFMICT_2240", Math.min(375, desiredCreditforWorksheet));

        long totalCredit = setLong("mFMICT_2245", creditOne + creditTwo + creditThree + creditFour);

        setBoolean("PMICT", totalCredit > 0);



    }
}
