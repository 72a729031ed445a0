/*
 * Computes Form 8379 totals, then validates its answers; the form prints only when one of two
 * boxes is checked, and the checks report errors without stopping the calculation.
 */
package Btax.f8379y10;

import Btax.base.calc;

public class c8379 extends calc {
  public void docalc() {
    // The year field is fixed at 2010, whatever the input.
    setInt("yF8379_0070", 2010);
    addTitle("Form 8379 Injured Spouse Claim and Allocation");
    setBoolean("rbF8379", true);

    setBoolean("P8379", B("rbF8379_0030") || B("rbF8379_0060"));

    // Each total is the sum of its (b) and (c) columns, as the error messages below name them.
    setLong("mF8379_0180", getLong("mF8379_0190") + getLong("mF8379_0200"));
    setLong("mF8379_0210", getLong("mF8379_0220") + getLong("mF8379_0230"));
    setLong("mF8379_0480", getLong("mF8379_0490") + getLong("mF8379_0500"));
    setLong("mF8379_0540", getLong("mF8379_0550") + getLong("mF8379_0560"));
    setLong("mF8379_0570", getLong("mF8379_0580") + getLong("mF8379_0590"));
    setLong("mF8379_0600", getLong("mF8379_0610") + getLong("mF8379_0620"));
    setLong("mF8379_0630", getLong("mF8379_0640") + getLong("mF8379_0650"));
    setLong("mF8379_0660", getLong("mF8379_0670") + getLong("mF8379_0680"));
    setLong("mF8379_0690", getLong("mF8379_0700") + getLong("mF8379_0710"));

    // Exactly one of the two boxes must be checked, and both boxes get the error when the rule
    // fails.
    if (B("rbF8379_0030") && B("rbF8379_0060")) {
      addError("Can not both be X", "rbF8379_0030");
      addError("Can not both be X", "rbF8379_0060");
    } else if (!B("rbF8379_0030") && !B("rbF8379_0060")) {
      addError("Can not both be blank", "rbF8379_0030");
      addError("Can not both be blank", "rbF8379_0060");
    }

    if (!B("rbF8379_0150") && !B("rbF8379_0160")) {
      addError("You must answer this question", "rbF8379_0150");
    }
    // A checked rbF8379_0150 needs at least one of the nine state boxes, rbF8379_0161 through
    // rbF8379_0169.
    if (B("rbF8379_0150") && !B("rbF8379_0161") && !B("rbF8379_0162")
        && !B("rbF8379_0163") && !B("rbF8379_0164") && !B("rbF8379_0165")
        && !B("rbF8379_0166") && !B("rbF8379_0167") && !B("rbF8379_0168")
        && !B("rbF8379_0169")) {
      addError("Must select State below", "rbF8379_0150");
    }

    // These checks compare the totals set above with their parts again, and a total of zero or
    // less skips its check.
    if (getLong("mF8379_0210") > 0) {
      if (getLong("mF8379_0210") != getLong("mF8379_0220") + getLong("mF8379_0230")) {
        addError("Must equal total of 7b.(b) and 7b.(c)", "mF8379_0210");
      }
    }
    if (getLong("mF8379_0540") > 0) {
      if (getLong("mF8379_0540") != getLong("mF8379_0550") + getLong("mF8379_0560")) {
        addError("Must equal total of 9(b) and 9(c)", "mF8379_0540");
      }
    }
    if (getLong("mF8379_0570") > 0) {
      if (getLong("mF8379_0570") != getLong("mF8379_0580") + getLong("mF8379_0590")) {
        addError("Must equal total of 10(b) and 10(c)", "mF8379_0570");
      }
    }
    if (getLong("mF8379_0600") > 0) {
      if (getLong("mF8379_0600") != getLong("mF8379_0610") + getLong("mF8379_0620")) {
        addError("Must equal total of 11(b) and 11(c)", "mF8379_0600");
      }
    }
    if (getLong("mF8379_0690") > 0) {
      if (getLong("mF8379_0690") != getLong("mF8379_0700") + getLong("mF8379_0710")) {
        addError("Must equal total of 14(b) and 14(c)", "mF8379_0690");
      }
    }
  }
}
