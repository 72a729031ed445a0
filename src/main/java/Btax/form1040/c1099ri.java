/*
 * Totals the indexed 1099-R rows into four Form 1040 amounts: IRA distributions and taxable
 * amount, and pension and annuity distributions and taxable amount. Rows are read from index 0
 * until the first index without an rF1099RI_0020 value. A row whose sF1099RI_0190 code contains an
 * A, in any case, is skipped. rbF1099RI_0200 sends a row to the IRA totals, otherwise it goes to
 * the pension totals, and pension taxable also adds mF8915_0130 when P8915 is set.
 */
package Btax.form1040;

import Btax.base.calc;

public class c1099ri extends calc {
    public void docalc() {
        int totalDistributions = 0;
        int pensionAnnuitieDistributions = 0;
        int totalTaxable = 0;
        int pensionAnnuitieTaxable = 0;
       addTitle("Form 1099-R, Distributions From Pensions, Annuities, Retirement or Profit-Sharing Plans, IRAs, Insurance Contracts, etc.");

        setBoolean("rbF1099RI", !isNull("rF1099RI_0020_0"));
        // setBoolean returns the flag it stores, so the loop runs only when row 0 exists, and a
        // gap in the row numbering ends it early.
        if (setBoolean("P1099RI", !isNull("rF1099RI_0020_0")))
            for (int ii = 0; !isNull("rF1099RI_0020_" + ii); ii++) {
                addMsg(getString("rF1099RI_0020_" + ii));
                if (getString("sF1099RI_0190_" + ii).toUpperCase().indexOf('A') == -1) {
                    if (B("rbF1099RI_0200_" + ii)) {
                        long distribution = getLong("mF1099RI_0110_" + ii);
                        long taxableAmount = getLong("mF1099RI_0120_" + ii);
                        // rbF1099RI_T picks which flag zeroes the taxable amount: rbF8606 for rows
                        // with it set, rbF8606S for the others.
                        if (B("rbF1099RI_T_" + ii)) {
                            if (B("rbF8606"))
                                taxableAmount = 0;
                        } else {
                            if (B("rbF8606S"))
                                taxableAmount = 0;
                        }
                        // A fully taxable row adds nothing to distributions: 5000 distributed and
                        // 5000 taxable adds 0 and 5000. The test runs after any zeroing, so a row
                        // whose taxable amount was cleared keeps its whole distribution.
                        if (distribution == taxableAmount)
                            distribution = 0;
                        totalDistributions += distribution;
                        totalTaxable += taxableAmount;
                    } else {
                        long distribution = getLong("mF1099RI_0110_" + ii);
                        long taxableAmount = getLong("mF1099RI_0120_" + ii);
                        if (distribution == taxableAmount)
                            distribution = 0;
                        pensionAnnuitieDistributions += distribution;
                        pensionAnnuitieTaxable += taxableAmount;
                    }
                }
            }
        if (B("P8915"))
            pensionAnnuitieTaxable += getLong("mF8915_0130");
        addMsg("IRA Distributions", totalDistributions);
        setLong("mF1040_0475", totalDistributions);
        addMsg("IRA Taxable Amount", totalTaxable);
        setLong("mF1040_0485", pensionAnnuitieDistributions);
        addMsg("Pension and annuities Distributions", pensionAnnuitieDistributions);
        setLong("mF1040_0480", totalTaxable);
        addMsg("Pension and annuities Taxable Amount", pensionAnnuitieTaxable);
        setLong("mF1040_0495", pensionAnnuitieTaxable);
    }
}
