package Btax.montana;

import Btax.base.calc;

public class cmtrcyl extends calc {

    public void docalc() {
        addTitle("Montana Recycle Credit/Deduction");

        // tiered: 25% of the first 250000, 15% up to 500000, 5% up to 1000000
        long baseAmount = getLong("mFMTRY_0055");
        // Above 250000, tier one is fixed at 62500; otherwise 25% applies, so 100000 gives 25000.
        long tierOne = setLong("mFMTRY_9500", (baseAmount > 250000) ? 62500f : baseAmount * .25f);
        // At exactly 250000 the last branch gives zero. A base of 400000 gives 150000 times 0.15,
        // or 22500.
        long tierTwo = setLong("mFMTRY_9505",
                (baseAmount<250000) ? 0d :
                (baseAmount>500000) ? 37500d :
                (baseAmount-250000) * .15d
        );
        // A base of 800000 gives 300000 times 0.05, or 15000. All three tiers together top out at
        // 125000.
        long tierThree = setLong("mFMTRY_9510",
                (baseAmount<500000) ? 0f :
                (baseAmount>1000000) ? 25000f :
                (baseAmount-500000) * .05f
        );
        long credit = setLong("mFMTRY_0060", tierOne+tierTwo+tierThree);

        long otherBaseAmount = getLong("mFMTRY_0075");
        long ratioNumerator = getLong("mFMTRY_0080");
        long ratioDenominator = getLong("mFMTRY_0085");
        // A zero denominator stores 0 instead of dividing; 30 over 120 gives 25.
        setLong("mFMTRY_0090", (ratioDenominator == 0) ? 0f : ratioNumerator * 100f / ratioDenominator);
        // The same three tiers are applied to the second base amount.
        long otherTierOne = setLong("mFMTRY_9515", (otherBaseAmount > 250000) ? 62500f : otherBaseAmount * .25f);
        long otherTierTwo = setLong("mFMTRY_9520",
                (otherBaseAmount<250000) ? 0d :
                (otherBaseAmount>500000) ? 37500d :
                (otherBaseAmount-250000) * .15d
        );
        long otherTierThree = setLong("mFMTRY_9525",
                (otherBaseAmount<500000) ? 0f :
                (otherBaseAmount>1000000) ? 25000f :
                (otherBaseAmount-500000) * .05f
        );
        long otherCredit = setLong("mFMTRY_0095", otherTierOne+otherTierTwo+otherTierThree);
        long totalCredit = setLong("mFMTRY_0100", credit+otherCredit);

        long line120 = getLong("mFMTRY_0120");
        long line125 = setLong("mFMTRY_0125", line120 * .10f);

        setBoolean("rbFMT2ASCH2", totalCredit > 0);
        setBoolean("rbFMTRCYL", true);

        setBoolean("PMTRY", totalCredit > 0 || line125 > 0);
    }
}
