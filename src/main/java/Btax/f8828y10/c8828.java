/*
 * Computes a recapture tax: two inputs are netted, reduced by the previously recaptured amount and
 * halved, an income-based percentage scales a mortgage amount, and the tax is the smaller of the
 * two. A negative result at either stage zeroes every later field. The issue-date check runs after
 * all amounts are stored, so it does not stop them.
 */
package Btax.f8828y10;

import Btax.base.calc;

import java.util.Date;

public class c8828 extends calc {

  public void docalc() {

    addTitle("Form 8828 - Recapture of Federal Mortgage Subsidy");
    setBoolean("rbF8828", true);
    long r12 = getLong("mF8828_0140");
    long r13 = getLong("mF8828_0150");
    long r14 = setLong("mF8828_0160", r12 - r13);
    r13 = getLong("mF8828_0170"); // previously
    // recaptured
    // amount
    r14 = setLong("mF8828_0180", r14 - r13);
    long amt;
    long r21;
    if (r14 < 0) {
      setLong("mF8828_0190", 0);
      setLong("mF8828_0200", 0);
      setLong("mF8828_0220", 0);
      setFloat("fF8828_0230", 0);
      setLong("mF8828_0260", 0);
      setLong("mF8828_0270", 0);
      r21 = setLong("mF8828_0280", 0);
    } else {
      long r19 = setLong("mF8828_0190", r14 / 2.0); // recaptured amount
      amt = setLong("mF8828_0200", getLong("mF1040_0770") - r14 + getLong("mF1040_0385")); // AGI
      amt -= getLong("mF8828_0210"); // foreign earned
      // income
      amt = setLong("mF8828_0220", amt); // AGI
      if (amt < 0) {
        setFloat("fF8828_0230", 0);
        setLong("mF8828_0260", 0);
        setLong("mF8828_0270", 0);
        r21 = setLong("mF8828_0280", 0);
      } else {
        // Income of 5000 or less gives a whole percentage by truncation, so 2525 / 50 = 50.5
        // becomes 50; above 5000 it is 100.
        float famt = setFloat(
            "fF8828_0230",
            amt <= 5000 ? (int) (((float) amt) / 50.0) : (float) 100);
        // mort amount
        amt = setLong("mF8828_0260", getLong("mF8828_0240") * getFloat("fF8828_0250") / 100.0);
        amt = setLong("mF8828_0270", amt * famt / 100.0);
        r21 = setLong("mF8828_0280", Math.min(r19, amt));
      }
    }

    addMsg("23. Tax", r21);
    Date d = getDate("dF8828_0100"); // orig issue date
    String cdate = "1/1/1991";
    Date rdate = new Date(cdate);
    if (d == null)
      addError("This is required", "dF8828_0100");
    else if (d.before(rdate))
      addError("Must be after " + cdate, "dF8828_0100");

    setBoolean("P8828", r21 > 0);
  }
}
