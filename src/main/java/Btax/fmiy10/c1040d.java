/*
 * Totals Michigan MI-1040D capital gains and losses in two parallel columns, m and x, from the
 * mFMISD_ entries, and writes each step back to its own field. The pass-through and carryover
 * subtotals are stored first because the gain and loss totals read them. The gross result then
 * sets a deduction capped at 3000, and the closing worksheet combines that deduction with
 * mF1040_0800. Each value moves forward through locals returned by setLong and nsetLong, so the
 * statements must keep their order.
 */
package Btax.fmiy10;

import Btax.base.calc;

public class c1040d extends calc {
    public void docalc() {
        addTitle("Michigan MI-1040D");
        setBoolean("rbFMI1040D", true);
        setBoolean("PMISD", true);

        // The two pass-through subtotals are part of the gain totals below, and the two carryover
        // subtotals are part of the loss totals, so all four must be computed here first.
        long mPassThroughEntityLoss = setLong("mFMISD_4724", getLongTotal("mFMISD_", "4590,4600,4610,4620,4630,4640,4650,4660,4670,4680"));
        long xPassThroughEntityLoss = setLong("mFMISD_4726", getLongTotal("mFMISD_", "4592,4682,4672,4662,4652,4642,4632,4622,4612,4602"));
        long mCapitalLossCarryover = setLong("mFMISD_4908", getLongTotal("mFMISD_", "4734,4744,4754,4764,4774,4784,4794,4804,4814,4824"));
        long xCapitalLossCarryover = setLong("mFMISD_4910", getLongTotal("mFMISD_", "4736,4746,4756,4766,4776,4786,4796,4806,4816,4826"));

        long mCapitalGain = getLongTotal("mFMISD_", "4426,4436,4446,4456,4466,4476");
        long xCapitalGain = getLongTotal("mFMISD_", "4428,4438,4448,4458,4468,4478");
        mCapitalGain += mPassThroughEntityLoss + getLong("mFMISD_4480") + getLong("mFMISD_4484") + getLong("mFMISD_4488");
        xCapitalGain += xPassThroughEntityLoss + getLong("mFMISD_4482") + getLong("mFMISD_4486") + getLong("mFMISD_4490");
        mCapitalGain = setLong("mFMISD_4492", mCapitalGain);
        xCapitalGain = setLong("mFMISD_4494", xCapitalGain);

        long mCapitalLoss = getLongTotal("mFMISD_", "4502,4512,4522,4532,4542,4552");
        long xCapitalLoss = getLongTotal("mFMISD_", "4504,4514,4524,4534,4544,4554");
        mCapitalLoss += mCapitalLossCarryover + getLong("mFMISD_4556") + getLong("mFMISD_4560") + getLong("mFMISD_4564") + getLong("mFMISD_4568");
        xCapitalLoss += xCapitalLossCarryover + getLong("mFMISD_4558") + getLong("mFMISD_4562") + getLong("mFMISD_4566") + getLong("mFMISD_4570");
        mCapitalLoss = setLong("mFMISD_4572", mCapitalLoss);
        xCapitalLoss = setLong("mFMISD_4574", xCapitalLoss);

        // The loss total is added, not subtracted, so a negative sum marks a net loss for the cap
        // that follows.
        long mGrossCapitalGain = setLong("mFMISD_4576", mCapitalGain + mCapitalLoss);
        long xGrossCapitalGain = setLong("mFMISD_4578", xCapitalGain + xCapitalLoss);

        //A net loss is deductible up to 3000
        long mCapitalGainDeduction = setLong("mFMISD_4580", Math.min(3000, mGrossCapitalGain<0?-mGrossCapitalGain:0));
        // The x column uses the same cap. Example: a gross of -5000 gives min(3000, 5000) = 3000,
        // a gross of -1200 gives 1200, and any gross of zero or more gives 0.
        long xCapitalGainDeduction = setLong("mFMISD_4582", Math.min(3000, xGrossCapitalGain<0?-xGrossCapitalGain:0));

        // The flag is set only when both gross columns are nonzero, so a zero in either column
        // clears it.
        setBoolean("PMI1040D", mGrossCapitalGain != 0 && xGrossCapitalGain != 0);
        // Both columns start from the same mF1040_0800 amount.
        long mTotalDistribution = setLong("mFMISD_4912", getLong("mF1040_0800"));
        long xTotalDistribution = setLong("mFMISD_4912A", getLong("mF1040_0800"));
        long nmCapitalGainDeduction = nsetLong("mFMISD_4914", -mCapitalGainDeduction);
        long nxCapitalGainDeduction = nsetLong("mFMISD_4916", -xCapitalGainDeduction);
        // 4918 adds the negated deduction to the distribution, and 4922 keeps whichever is
        // smaller, the negated deduction or that sum.
        long maxmDeduction = nsetLong("mFMISD_4918", mTotalDistribution + nmCapitalGainDeduction);
        long maxxDeduction = nsetLong("mFMISD_4920", xTotalDistribution + nxCapitalGainDeduction);
        long smallermDeduction = setLong("mFMISD_4922", Math.min(nmCapitalGainDeduction, maxmDeduction));
        long smallerxDeduction = setLong("mFMISD_4924", Math.min(nxCapitalGainDeduction, maxxDeduction));
        long nmLoss = nsetLong("mFMISD_4926", -mCapitalGain);
        long nxLoss = nsetLong("mFMISD_4928", -xCapitalGain);
        long mLossCarryover = nsetLong("mFMISD_4930", mCapitalLoss);
        long xLossCarryover = nsetLong("mFMISD_4932", xCapitalLoss);
        // The smaller amount is copied into 4922A and 4924A inside these sums. It is copied again
        // into 4922B and 4924B for the second part of the worksheet.
        long mLossDeduction = setLong("mFMISD_4934", mLossCarryover + setLong("mFMISD_4922A", smallermDeduction));
        long xLossDeduction = setLong("mFMISD_4936", xLossCarryover + setLong("mFMISD_4924A", smallerxDeduction));
        nsetLong("mFMISD_4938", nmLoss - mLossDeduction);
        nsetLong("mFMISD_4940", nxLoss - xLossDeduction);

        long nmCapitalLoss = nsetLong("mFMISD_4942", -mCapitalLoss);
        long nxCapitalLoss = nsetLong("mFMISD_4944", -xCapitalLoss );
        long mCapitalGainAfterDeduction = nsetLong("mFMISD_4946", mCapitalGain);
        long xCapitalGainAfterDeduction = nsetLong("mFMISD_4948", xCapitalGain);
        // Each column's loss deduction is the smaller amount minus the negated gain total from
        // 4926 or 4928. It is then added to the gain to give 4954 or 4956.
        long mCapitalLossDeduction = nsetLong("mFMISD_4950", setLong("mFMISD_4922B", smallermDeduction)-setLong("mFMISD_4926A", nmLoss));
        long xCapitalLossDeduction = nsetLong("mFMISD_4952", setLong("mFMISD_4924B", smallerxDeduction)-setLong("mFMISD_4928A", nxLoss));
        long mMichiganAdjustedGrossIncome = setLong("mFMISD_4954", mCapitalGainAfterDeduction + mCapitalLossDeduction);
        long xMichiganAdjustedGrossIncome = setLong("mFMISD_4956", xCapitalGainAfterDeduction + xCapitalLossDeduction);
        nsetLong("mFMISD_4958", nmCapitalLoss - mMichiganAdjustedGrossIncome);
        nsetLong("mFMISD_4960", nxCapitalLoss - xMichiganAdjustedGrossIncome);


    }
}
