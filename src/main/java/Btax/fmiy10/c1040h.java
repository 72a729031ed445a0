/*
 * Builds the MI-1040H rebate by turning three ratios from mFMI140H_ entries into percentages,
 * averaging them, and applying that share to the taxes paid. The rebate is posted to mFMI140_0470,
 * and its negation to mFMI140_0430. PMI140H marks the form when the rebate is nonzero.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040h extends calc {
    public void docalc() {
        addTitle("Michigan MI-1040H");
        setBoolean("rbFMI1040H", true);

        long totalAdjustedGrossIncomeforRebate = getLong("mFMI140H_4310") + getLong("mFMI140H_4315");
        totalAdjustedGrossIncomeforRebate = setLong("mFMI140H_4320", totalAdjustedGrossIncomeforRebate);

        long totalTaxableWages = getLong("mFMI140H_4325") + getLong("mFMI140H_4330");
        totalTaxableWages = setLong("mFMI140H_4335", totalTaxableWages);

        // A zero denominator yields 0 instead of a division by zero; the asset and property ratios
        // use the same guard.
        double percentageofIncomeInMichigan = totalTaxableWages == 0 ? 0 : (totalAdjustedGrossIncomeforRebate * 100.0) / (double) totalTaxableWages;
        percentageofIncomeInMichigan = setDouble("fFMI140H_4340", percentageofIncomeInMichigan);

        long allocatedExpenses = getLong("mFMI140H_4345");
        long totalAssets = getLong("mFMI140H_4350");
        double totalAssetPercentage = totalAssets == 0 ? 0 : (allocatedExpenses * 100.0) / (double) totalAssets;
        totalAssetPercentage = setDouble("fFMI140H_4355", totalAssetPercentage);

        double totalPropertyPercentage = 0;
        long totalPercentageofProperty = getLong("mFMI140H_4360");
        long totalProperty = getLong("mFMI140H_4365");
        totalPropertyPercentage += totalProperty == 0 ? 0 : (totalPercentageofProperty * 100.0) / (double) totalProperty;
        totalPropertyPercentage = setDouble("fFMI140H_4370", totalPropertyPercentage);

        //Average of the three percentages
        double percentageforRebate = setDouble("fFMI140H_4375", percentageofIncomeInMichigan + totalAssetPercentage + totalPropertyPercentage);
        // 4375 holds the sum and 4380 the mean. Example: 50 + 20 + 30 = 100, so 4380 is about
        // 33.33. With 900 of taxes, 4390 becomes 300 and 4395 is 900 - 300 = 600.
        percentageforRebate = setDouble("fFMI140H_4380", percentageforRebate / 3.0);

        long totalTaxesPaid = getLong("mFMI140H_4385");

        long taxableRebate = setLong("mFMI140H_4395", totalTaxesPaid - setLong("mFMI140H_4390", totalTaxesPaid * percentageforRebate / 100));

        nsetLong("mFMI140_0470", taxableRebate);
        nsetLong("mFMI140_0430", -taxableRebate);

        setBoolean("PMI140H", taxableRebate != 0);
    }
}
