/*
 * Computes a disabled access credit: total eligible expenditures less a fixed 250, capped at 10000
 * and halved, plus pass-through credit, with the sum capped at 5000. Each step is stored under its
 * field key before errors, a print flag and per-line messages are added.
 */
package Btax.f8826y10;

import Btax.base.calc;

public class cform_8826 extends calc {

  public void docalc() {
    addTitle("Form 8826 - Disabled Access Credit");
    setBoolean("rbF8826", true);

    long qeax = nErrGetLong("mF8826_0020"); // Total eligible for access

    long slin2 = setLong("mF8826_2", 250);
    long slin3 = nsetLong("mF8826_0030", qeax - slin2); // less minimum

    long slin4 = setLong("mF8826_4", 10000);
    long slin5 = setLong("mF8826_0040", Math.min(slin3, slin4));

    // For example, 3000 of expenditures gives 2750 for both the 0030 and 0040 fields, and 1375
    // here.
    long slin6 = setLong("mF8826_0050", 0.5 * slin5);

    long slin7 = nErrGetLong("mF8826_0060"); // credit reported by others

    long slin8 = setLong("mF8826_0070", Math.min(5000, slin6 + slin7));

    if (slin3 < 0)
      addError("Must be > 0", "mF8826_0030");
    if (slin8 > 5000)
      addError("Must be < 5000", "mF8826_0070");

    pFlag("P8826", slin8 > 0);
    addMsg("1. Total eligible access expenditures", qeax);
    addMsg("2. Minimum amount", slin2);
    addMsg("3.", slin3);
    addMsg("4. Maximum amount", slin4);
    addMsg("5.", slin5);
    addMsg("6.", slin6);
    addMsg("7. Disabled access credits from pass-through entities", slin7);
    addMsg("8. Total current year credit", slin8);
  }
}
