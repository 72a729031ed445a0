/*
 * Works out the deductible traditional IRA amount for the taxpayer and, on joint returns, the
 * spouse, and posts their sum to mF1040_0626. Each person gets a limit: either a flat 5000 or
 * 6000, or a phase-out figure based on a modified AGI threshold chosen by filing status. That
 * limit is then capped by a summed income amount and by the contribution entered. c1040awl33 and
 * c1040awl34 read mF1040_0626, so this calculation has to run before them.
 */
package Btax.f1040ay10;

import Btax.base.calc;

public class c1040awl32 extends calc {
    public void docalc() {
        addTitle("Form 1040A Line 17 IRA Deduction Worksheet");
        boolean b2 = getBoolean("rbF1040_FS2"); //married filing jointly
        long taxpayerLimit, spouseLimit;
        setBoolean("rbFWL32",true);
        // The flat limits apply only when rbFWL32_0012 is clear and, on a joint return,
        // rbFWL32_0016 is clear too; the threshold, AGI and excess lines are then set to 0.
        if (!B("rbFWL32_0012") && !(b2 && B("rbFWL32_0016"))) { //No phase-out: full contribution limits apply
            setLong("mFWL32_0020",0);
            setLong("mFWL32_0022",0);
            setLong("mFWL32_0030",0);
            setLong("mFWL32_0040",0);
            setLong("mFWL32_0050",0);
            setLong("mFWL32_0052",0);
            setLong("mFWL32_0060",0);
            setLong("mFWL32_0062",0);
            taxpayerLimit = setLong("mFWL32_0070",B("rbFWL32_0072") ? 6000 : 5000);
            spouseLimit = setLong("mFWL32_0072",b2 ? B("rbFWL32_0074") ? 6000 : 5000 : 0);
        } else {
            long modifiedAGITaxpayerLimit,modifiedAGISpouseLimit;
            // This test must come before the plain rbF1040_FS3 test below. Otherwise married
            // filing separately without rbF1040_FS3L (lived apart) would get the 10000 threshold.
            if (B("rbF1040_FS1") || B("rbF1040_FS4") || (B("rbF1040_FS3") && !B("rbF1040_FS3L"))) { //Filing status = single, hoh or married filing separately and did not live with spouse at all during year
                modifiedAGITaxpayerLimit = 66000;
                modifiedAGISpouseLimit = 0;
            }
            else if(B("rbF1040_FS5")) { //Filing status is qualifying widow(er)
                modifiedAGITaxpayerLimit = 109000;
                modifiedAGISpouseLimit = 0;
            }
            else if (B("rbF1040_FS3")) { //Filing status is MFS and lived with spouse at any time during year
                modifiedAGITaxpayerLimit = 10000;
                modifiedAGISpouseLimit = 0;
            }
            else {
                // Joint returns reach this branch, with a threshold per person: 105000 or 177000
                // for the taxpayer, chosen by rbFWL32_0012, and 177000 or 105000 for the spouse,
                // chosen by rbFWL32_0018.
                modifiedAGITaxpayerLimit = B("rbFWL32_0012") ? 105000 : 177000;
                modifiedAGISpouseLimit = B("rbFWL32_0018") ? 177000 : 105000;
            }
            modifiedAGITaxpayerLimit = setLong("mFWL32_0020",modifiedAGITaxpayerLimit);
            modifiedAGISpouseLimit = setLong("mFWL32_0022",modifiedAGISpouseLimit);
            long adjustedGrossIncome = setLong("mFWL32_0030",getLong("mF1040_0600"));
            long foreignEarnedIncomeExclusion = setLong("mFWL32_0040",getLong("mF1040_0623"));
            long taxpayerModifiedAGI = setLong("mFWL32_0050",adjustedGrossIncome - foreignEarnedIncomeExclusion);
            long spouseModifiedAGI = setLong("mFWL32_0052",b2 ? adjustedGrossIncome - foreignEarnedIncomeExclusion : 0);
            // A joint return with only one person at or over the threshold takes the else branch
            // instead, where that person's zero or negative excess gives a limit of 0 through the
            // 200 rule.
            if (taxpayerModifiedAGI >= modifiedAGITaxpayerLimit && (!b2 || spouseModifiedAGI >= modifiedAGISpouseLimit)) {
                setBoolean("rbFWL32_0062",true);
                setBoolean("rbFWL32_0064",false);
                setLong("mFWL32_0060",0);
                setLong("mFWL32_0062",0);
                taxpayerLimit = setLong("mFWL32_0070",0);
                spouseLimit = setLong("mFWL32_0072",0);
            } else {
                setBoolean("rbFWL32_0062",false);
                setBoolean("rbFWL32_0064",true);
                long taxpayerExcess = nsetLong("mFWL32_0060",modifiedAGITaxpayerLimit - taxpayerModifiedAGI);
                long spouseExcess = nsetLong("mFWL32_0062",b2 ? modifiedAGISpouseLimit - spouseModifiedAGI : 0);
                // The excess is multiplied by 0.45 when rbFWL32_0072 is set, or by 0.40 otherwise,
                // cut down to a multiple of 10 and capped at 6000 or 5000. Example: an excess of
                // 6005 × 0.40 = 2402, /10 = 240.2, truncated to 240, ×10 = 2400.
                taxpayerLimit = Math.min(B("rbFWL32_0072") ? 6000 : 5000,10*(int)(taxpayerExcess * (B("rbFWL32_0072") ? .45 : .40) / 10));
                // Any result below 200 is raised to 200, unless the excess is zero or negative, which gives 0.
                if (taxpayerLimit < 200) taxpayerLimit = taxpayerExcess > 0 ? 200 : 0;
                spouseLimit = b2 ? B("rbFWL32_0074") ? 6000 : 5000 : 0;
                if (b2) {
                    spouseLimit = Math.min(spouseLimit,10*(int)(spouseExcess * (B("rbFWL32_0074") ? .45 : .40) / 10));
                    if (spouseLimit < 200) spouseLimit = spouseExcess > 0 ? 200 : 0;
                }
            }
        }
        // This one sum caps both deductions: each final amount is the least of that person's
        // limit, this sum and that person's contribution.
        long deductibleAmount = setLong("mFWL32_0080",getLong("mF1040_0375") + getLong("mF1040_1185T") + getLong("mF1040_1185S"));
        long taxpayerIRAContribution = getLong("mFWL32_0090");
        long spouseIRAContribution = getLong("mFWL32_0092");
        taxpayerLimit = setLong("mFWL32_0100",Math.min(taxpayerLimit,Math.min(deductibleAmount,taxpayerIRAContribution)));
        // rbF8606 (rbF8606S for the spouse) is set when part of a contribution is not deductible;
        // it is not cleared here when the whole contribution is deductible.
        if (taxpayerLimit < taxpayerIRAContribution) setBoolean("rbF8606",true);
        spouseLimit = setLong("mFWL32_0120",Math.min(spouseLimit,Math.min(deductibleAmount,spouseIRAContribution)));
        if (spouseLimit < spouseIRAContribution) setBoolean("rbF8606S",true);
        setLong("mF1040_0626",taxpayerLimit + spouseLimit);
        addMsg("9a. Traditional IRA Contributions made by taxpayer",taxpayerIRAContribution);
        if (b2) addMsg("9b. Traditional IRA Contributions made by spouse",spouseIRAContribution);
        addMsg("10a. Amount of contribution that is deductible",taxpayerLimit);
        if (b2) addMsg("10b. Amount of contribution that is deductible",spouseLimit);
    }
}
