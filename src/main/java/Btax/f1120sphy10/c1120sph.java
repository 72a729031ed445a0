/*
 * Computes personal holding company tax from schedule inputs and Form 1120 fields, then writes the
 * tax back to Form 1120 field 2250. Supporting subtotals such as 1380 and 1330 are set first,
 * because the income and adjustment lines read them back through getLong. Adjusted income (0330
 * minus 0410) is reduced by a deduction capped at 20% of 1340. The remainder is taxed at 15%. The
 * dividends-paid lines are summed into 0620 separately, and the P flag depends on the tax or a
 * text field.
 */
package Btax.f1120sphy10;

import Btax.base.calc;

/**
 * Form 1120 Schedule PH
 * 
 * U.S. Personal Holding Company (PHC) Tax
 * 
 */
public class c1120sph extends calc {

  @Override
  public void docalc() {
    addTitle("Form 1120 Schedule PH U.S. Personal Holding Company (PHC) Tax");
    setBoolean("rbF1120SPH", true);

    // 1360 is stored first and its returned value is reused, so 1380 = 1340 + 1350 + 1370.
    setLong("mF112P_1380", setLong("mF112P_1360", getLong("mF112P_1340") + getLong("mF112P_1350")) + getLong("mF112P_1370"));

    setLong("mF112P_0900", getLong("mF112P_0880") + getLong("mF112P_0890"));
    setLong("mF112P_0980", getLong("mF112P_0960") + getLong("mF112P_0970"));
    setLong("mF112P_1060", getLong("mF112P_1040") + getLong("mF112P_1050"));
    setLong("mF112P_1140", getLong("mF112P_1110") + getLong("mF112P_1130"));
    setLong("mF112P_1220", getLong("mF112P_1190") + getLong("mF112P_1210"));
    setLong("mF112P_1300", getLong("mF112P_1270") + getLong("mF112P_1290"));

    // Must be set before the next lines, which read 1330 back as 0320.
    setLong("mF112P_1330", getLongTotal("mF112P_","0920,1000,1080,1160,1240,1320"));

    long incomeFromForm1120 = setLong("mF112P_0300", getLong("mF1120_0490"));
    // Form 1120 fields 0490 and 0390 are copied into this schedule before being added, so the
    // copies always match their source.
    long l0330 = setLong("mF112P_0330", incomeFromForm1120 + setLong("mF112P_0310", getLong("mF1120_0390")) + setLong("mF112P_0320", getLong("mF112P_1330")));
    long l0410 = setLong("mF112P_0410", getLong("mF112P_0340") + getLong("mF112P_0350") + getLong("mF112P_0360") + setLong("mF112P_0390", getLong("mF112P_0370") - getLong("mF112P_0380"))
        + setLong("mF112P_0400", getLong("mF112P_1380")));

    long adjustedIncome = setLong("mF112P_0420", l0330 - l0410);

    // For example, adjusted income 10,000 and 1340=30,000 give min(10,000, 6,000)=6,000, so
    // taxable income is 4,000.
    long l0430 = setLong("mF112P_0430", Math.min(adjustedIncome, 0.2f * getLong("mF112P_1340")));

    long phcTaxableIncome = setLong("mF112P_0440", adjustedIncome - l0430);

    setLong("mF112P_0620",
        getLong("mF112P_0450")   // Dividends paid
            + setLong("mF112P_0480", getLong("mF112P_0460") - getLong("mF112P_0470"))
            + getLong("mF112P_0490")
            + getLong("mF112P_0500")
            + setLong("mF112P_0540", getLong("mF112P_0510") - getLong("mF112P_0520"))
            + setLong("mF112P_0560", getLong("mF112P_0530") - getLong("mF112P_0550")) + getLong("mF112P_0570") + getLong("mF112P_0580") + getLong("mF112P_0590") + getLong("mF112P_0600") + getLong("mF112P_0610"));

    // Continuing the example, 15% of 4,000 gives a tax of 600.
    long phcTax = nsetLong("mF112P_0630", phcTaxableIncome * 0.15f);

    setLong("mF1120_2250", phcTax);

    // The schedule is marked when the tax is positive, or when text has been entered in 0635 even
    // if the tax is zero.
    setBoolean("P1120SPH", phcTax > 0 || !isEmpty("sF112P_0635"));

    // Each of these float totals adds five percentage-style inputs spaced 40 apart.
    setFloat("fF112P_0930", getFloat("fF112P_0650") + getFloat("fF112P_0690") + getFloat("fF112P_0730") + getFloat("fF112P_0770") + getFloat("fF112P_0810"));
    setFloat("fF112P_0940", getFloat("fF112P_0660") + getFloat("fF112P_0700") + getFloat("fF112P_0740") + getFloat("fF112P_0780") + getFloat("fF112P_0820"));
  } // docalc

} // c1120sph
