/*
 * Works out unallowed and allowed passive activity deductions and credits from the entered lines,
 * and sets the print flag P8810 when either credit line is nonzero.
 */
package Btax.f8810y10;

import Btax.base.calc;

public class c8810 extends calc {
    public void docalc() {
    addTitle("Form 8810 - Election To Have a Tax Year Other Than a Required Tax Year");
    setBoolean("rbF8810",true);
    long line300=getLong("mF8810_0300");
    long line310=getLong("mF8810_0310");
    long line320=getLong("mF8810_0320");
    long line330=setLong("mF8810_0330",line300-line310+line320);
    long line340=getLong("mF8810_0340");
    long line350=setLong("mF8810_0350",line330+line340);
    long line360=setLong("mF8810_0360",line300+line340);
    long line370=getLong("mF8810_0370");
    long line380=getLong("mF8810_0380");
    long line390=setLong("mF8810_0390",line370+line380);
    long line400=getLong("mF8810_0400");
    long line410=setLong("mF8810_0410",line390-line400);
    // Because 410 is 390 minus 400, this line works out to the 400 entry. For example, 390 of 700
    // and 400 of 300 give 410 of 400 and 420 of 300.
    long line420=setLong("mF8810_0420",line390-line410);
    setBoolean("P8810",line410 != 0 || line420 != 0);
    addMsg("3. Unalowed passive activity deductions and losses",line350);
    addMsg("4. Total deductions and losses allowed",line360);
    addMsg("8. Unallowed passive activity credit",line410);
    addMsg("9. Allowed passive activity credit",line420);
  }
}
